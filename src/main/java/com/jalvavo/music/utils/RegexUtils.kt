/*
 * Whole-string regex checks, since Pattern.matches needs the entire input to fit: "012" fails the
 * positive check because the first digit must be 1-9.
 */
package com.jalvavo.music.utils

import java.util.regex.Pattern

const val Pattern_Is_PositiveIntNum = "[1-9]\\d*"
const val Pattern_Is_NegativeIntNum = "-[1-9]\\d*"
/**
 * A plus sign followed by zero or more digits, so "+" alone also passes.
 */
const val Pattern_Marni_Login_Phone = "^[+][0-9]*$"

fun isPositiveIntNumber(numStr : String): Boolean {
    return Pattern.matches(Pattern_Is_PositiveIntNum, numStr)
}

fun isNegativeIntNumber(numStr : String): Boolean {
    return Pattern.matches(Pattern_Is_NegativeIntNum, numStr)
}


fun isMarniPhone(marniPhone : String): Boolean {
    return Pattern.matches(Pattern_Marni_Login_Phone, marniPhone)
}

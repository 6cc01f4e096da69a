/*
 * Dialog priorities; DialogJourney lets the largest value show, so CheckIn outranks every warm-up
 * dialog.
 */
package com.jalvavo.music.dialog.base

object Priority {
    const val Min = Int.MIN_VALUE
    const val Max = Int.MAX_VALUE
    const val Default = 0
    const val CheckIn = 100
    const val WarmUp_Firends_0 = 99
    const val WarmUp_Firends_1 = 98
    const val WarmUp_WakeUp_3Day = 97
    const val WarmUp_WakeUp_7Day = 96
}

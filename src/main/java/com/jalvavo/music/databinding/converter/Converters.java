/*
 * An empty class with no fields or methods, placed beside the data-binding adapters.
 */
package com.jalvavo.music.databinding.converter;

public class Converters {
}

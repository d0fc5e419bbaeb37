/*
 * Declares an empty class with no fields or methods.
 */
package com.mirovio.util;

public class DynamicTextview {
}

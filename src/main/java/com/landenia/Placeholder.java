/*
 * Declares an empty public class with no fields or methods.
 */
package com.landenia;

public class Placeholder {
}

/*
 * Holds the ID of the sole raw resource, under type byte 0x05.
 */
package com.renlavan;

public final class R$raw {
    public static final int beep = 0x7f050000;
}

/*
 * Holds the ID of the sole menu resource; 0x0c marks its type.
 */
package com.renlavan;

public final class R$menu {
    public static final int main = 0x7f0c0000;
}

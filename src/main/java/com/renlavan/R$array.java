/*
 * Public static final int constants naming array entries; each field is a fixed value read
 * directly by callers, with no state or behaviour.
 */
package com.renlavan;

public final class R$array {
    /**
     * Values span 0x7f0b0000 to 0x7f0b000e but do not follow field order: evaluation is 0x7f0b0006
     * while emotion_array is 0x7f0b0000.
     */
    public static final int emotion_array = 0x7f0b0000;
    public static final int evaluation = 0x7f0b0006;
    public static final int figure = 0x7f0b000a;
    public static final int grade = 0x7f0b000b;
    public static final int guardian = 0x7f0b0004;
    public static final int leix = 0x7f0b0009;
    public static final int pay = 0x7f0b000d;
    public static final int popularity = 0x7f0b0005;
    public static final int price = 0x7f0b0007;
    public static final int quesType = 0x7f0b0003;
    public static final int question = 0x7f0b000e;
    public static final int search = 0x7f0b0002;
    public static final int spingarr = 0x7f0b0001;
    public static final int subject = 0x7f0b000c;
    public static final int xuqi = 0x7f0b0008;
}

/*
 * Int constants for dimension entries, each beginning with 0x7f07 and ranging from 0x7f070000 to
 * 0x7f070018. Callers only read the fields. Changing a value means recompiling every class that
 * reads it, since compile-time constants are inlined.
 */
package com.renlavan;

public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f070013;
    public static final int activity_vertical_margin = 0x7f070014;
    public static final int alphabet_size = 0x7f070016;
    public static final int bladeview_fontsize = 0x7f070010;
    public static final int bladeview_popup_fontsize = 0x7f070011;
    public static final int bladeview_popup_height = 0x7f07000f;
    public static final int selectcity_group_item_padding = 0x7f070012;
    /**
     * The number in a text_ name does not give its position: text_10 is 0x7f070000 and text_12 is
     * 0x7f070001, but text_11 is 0x7f070015, placed after the two margin ids.
     */
    public static final int text_10 = 0x7f070000;
    public static final int text_11 = 0x7f070015;
    public static final int text_12 = 0x7f070001;
    public static final int text_13 = 0x7f070002;
    public static final int text_14 = 0x7f070003;
    public static final int text_15 = 0x7f070004;
    public static final int text_16 = 0x7f070005;
    public static final int text_18 = 0x7f070006;
    public static final int text_20 = 0x7f070007;
    public static final int text_24 = 0x7f070008;
    public static final int text_26 = 0x7f070009;
    public static final int text_30 = 0x7f07000a;
    public static final int text_35 = 0x7f07000b;
    public static final int text_40 = 0x7f07000c;
    public static final int text_70 = 0x7f07000d;
    public static final int text_80 = 0x7f07000e;
    public static final int umeng_socialize_pad_window_height = 0x7f070017;
    public static final int umeng_socialize_pad_window_width = 0x7f070018;
}

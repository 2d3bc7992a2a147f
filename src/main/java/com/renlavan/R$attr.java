/*
 * Int constants for attribute entries, every one sharing the 0x7f01 prefix, in a final class with
 * no methods. Callers just read the fields. Because each is a compile-time constant, Java copies
 * its value into the code that reads it, so changing a value here means recompiling those readers
 * too.
 */
package com.renlavan;

public final class R$attr {
    /**
     * Declaration order is alphabetical, not by value: above_wave_color is 0x7f010024 and the next
     * field, blow_wave_color, is 0x7f010025, but borderRadius right after drops to 0x7f010002.
     */
    public static final int above_wave_color = 0x7f010024;
    public static final int blow_wave_color = 0x7f010025;
    public static final int borderRadius = 0x7f010002;
    public static final int border_color = 0x7f010001;
    /**
     * border_width holds the lowest value in the class, 0x7f010000, with border_color and
     * borderRadius following at 0x7f010001 and 0x7f010002.
     */
    public static final int border_width = 0x7f010000;
    public static final int centered = 0x7f010016;
    public static final int childHeight = 0x7f01000a;
    public static final int childWidth = 0x7f010009;
    public static final int drag_edge = 0x7f010028;
    public static final int fillColor = 0x7f01001a;
    public static final int frameDrawable = 0x7f01001f;
    public static final int labelerClass = 0x7f010007;
    public static final int labelerFormat = 0x7f010008;
    public static final int max = 0x7f010010;
    public static final int pageColor = 0x7f01001b;
    public static final int progress = 0x7f010026;
    public static final int radius = 0x7f01001c;
    public static final int right_width = 0x7f010013;
    public static final int roundColor = 0x7f01000b;
    public static final int roundProgressColor = 0x7f01000c;
    public static final int roundWidth = 0x7f01000d;
    public static final int selectedColor = 0x7f010017;
    /**
     * show_mode at 0x7f010029 is the highest value here, just after drag_edge at 0x7f010028,
     * although the two fields sit far apart in the listing.
     */
    public static final int show_mode = 0x7f010029;
    public static final int sliderDrawable = 0x7f010022;
    public static final int snap = 0x7f01001d;
    public static final int stateDrawable = 0x7f010020;
    public static final int stateMaskDrawable = 0x7f010021;
    public static final int strokeColor = 0x7f01001e;
    public static final int strokeWidth = 0x7f010018;
    public static final int style = 0x7f010012;
    public static final int textColor = 0x7f01000e;
    public static final int textIsDisplayable = 0x7f010011;
    public static final int textSize = 0x7f01000f;
    public static final int titleText = 0x7f010004;
    public static final int titleTextColor = 0x7f010005;
    public static final int titleTextSize = 0x7f010006;
    public static final int type = 0x7f010003;
    public static final int unselectedColor = 0x7f010019;
    public static final int vpiCirclePageIndicatorStyle = 0x7f010014;
    public static final int vpiIconPageIndicatorStyle = 0x7f010015;
    public static final int waveViewStyle = 0x7f010027;
    public static final int withTextInterval = 0x7f010023;
}

/*
 * Holds attribute tables for custom views: each int array lists attribute ids for one view or
 * style, and each int constant named with that array's prefix is a position inside that array.
 * Code that reads a view's attributes pairs an array with its constants, so the value at position
 * n belongs to the attribute whose constant equals n. Array order and constant values must change
 * together, because a constant that no longer matches its slot reads another attribute's value.
 */
package com.renlavan;

public final class R$styleable {
   //AUTHCODEVIEW 属性
   public static final int[] AuthCodeView = {
        0x7f010004, 0x7f010005, 0x7f010006
   };
   public static final int AuthCodeView_titleText = 0;
   public static final int AuthCodeView_titleTextColor = 1;
   public static final int AuthCodeView_titleTextSize = 2;
    
    public static final int[] CircleImageView = {
        0x7f010000, 0x7f010001
    };
    /**
     * Positions here run against declaration order: border_width is slot 0 and border_color slot
     * 1, so the constant, not the line order, decides which entry is read.
     */
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int[] CirclePageIndicator = {
        0x010100c4, 0x010100d4, 0x7f010016, 0x7f010018,
        0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
        0x7f01001e
    };
    /**
     * Nine entries map onto indices 0 to 8, each used once; strokeWidth is 3, the fourth entry,
     * although it is declared last.
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    public static final int CirclePageIndicator_strokeWidth = 3;
    public static final int[] RoundImageView = {
        0x7f010002, 0x7f010003
    };
    public static final int RoundImageView_borderRadius = 0;
    public static final int RoundImageView_type = 1;
    public static final int[] RoundProgressBar = {
        0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
        0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
    };
    /**
     * Eight entries take indices 0 to 7, one per attribute; max at 5 reads the sixth slot, and an
     * index of 8 or more would fall outside the array.
     */
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textColor = 3;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_textSize = 4;
    public static final int[] ScrollLayout = {
        0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a
    };
    public static final int ScrollLayout_childHeight = 3;
    public static final int ScrollLayout_childWidth = 2;
    public static final int ScrollLayout_labelerClass = 0;
    public static final int ScrollLayout_labelerFormat = 1;
    public static final int[] SwipeLayout = {
        0x7f010028, 0x7f010029
    };
    public static final int SwipeLayout_drag_edge = 0;
    public static final int SwipeLayout_show_mode = 1;
    public static final int[] SwitchButton = {
        0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
        0x7f010023
    };
    public static final int SwitchButton_frameDrawable = 0;
    /**
     * sliderDrawable takes slot 3 while stateDrawable and stateMaskDrawable take 1 and 2, so the
     * five constants cover 0 to 4 out of declaration order.
     */
    public static final int SwitchButton_sliderDrawable = 3;
    public static final int SwitchButton_stateDrawable = 1;
    public static final int SwitchButton_stateMaskDrawable = 2;
    public static final int SwitchButton_withTextInterval = 4;
    public static final int[] Themes = {
        0x7f010027
    };
    public static final int Themes_waveViewStyle = 0;
    public static final int[] ViewPagerIndicator = {
        0x7f010014, 0x7f010015
    };
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int[] WaveView = {
        0x7f010024, 0x7f010025, 0x7f010026
    };
    public static final int WaveView_above_wave_color = 0;
    public static final int WaveView_blow_wave_color = 1;
    public static final int WaveView_progress = 2;
    /**
     * This index is declared before the one-entry array it points into; 0 is its only valid
     * position.
     */
    public static final int swipelistviewstyle_right_width = 0;
    public static final int[] swipelistviewstyle = {
        0x7f010013
    };
}

/*
 * Holds one public static final int per animation entry and nothing else, so callers read the
 * fields directly with no shared mutable state and no call order to respect. Every value shares
 * the 0x7f04 prefix.
 */
package com.renlavan;

public final class R$anim {
    /**
     * Ids rise by one in declaration order, from 0x7f040000 here to 0x7f040012 for voice_right,
     * with no gaps in between.
     */
    public static final int animition = 0x7f040000;
    public static final int in_from_left = 0x7f040001;
    public static final int in_from_right = 0x7f040002;
    public static final int out_to_right = 0x7f040003;
    public static final int photo_dialog_in_anim = 0x7f040004;
    public static final int photo_dialog_in_anim2 = 0x7f040005;
    public static final int photo_dialog_out_anim = 0x7f040006;
    public static final int photo_dialog_out_anim2 = 0x7f040007;
    public static final int progress_round = 0x7f040008;
    public static final int timepicker_anim_enter_bottom = 0x7f040009;
    public static final int timepicker_anim_exit_bottom = 0x7f04000a;
    public static final int umeng_socialize_fade_in = 0x7f04000b;
    public static final int umeng_socialize_fade_out = 0x7f04000c;
    public static final int umeng_socialize_shareboard_animation_in = 0x7f04000d;
    public static final int umeng_socialize_shareboard_animation_out = 0x7f04000e;
    public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000f;
    public static final int umeng_socialize_slide_out_from_bottom = 0x7f040010;
    public static final int voice_left = 0x7f040011;
    public static final int voice_right = 0x7f040012;
}

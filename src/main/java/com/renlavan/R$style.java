/*
 * Maps each style and theme resource name to the int ID that Android APIs take where a style is
 * expected, such as Activity.setTheme or a Dialog constructor's theme argument. All IDs share the
 * prefix 0x7f0a, the app package plus the style type, and the low bytes index the entry;
 * declaration order does not follow ID order.
 */
package com.renlavan;

public final class R$style {
    /**
     * AppBaseTheme is entry 0 and AppTheme entry 1, the first two slots of the style table.
     */
    public static final int AppBaseTheme = 0x7f0a0000;
    public static final int AppTheme = 0x7f0a0001;
    public static final int ACPLDialog = 0x7f0a0014;
    public static final int ContentOverlay = 0x7f0a000c;
    public static final int CustomDialog = 0x7f0a0005;
    public static final int CustomProgressDialog = 0x7f0a0004;
    public static final int MyDialogStyle = 0x7f0a0009;
    public static final int MyRatingBar = 0x7f0a000e;
    public static final int MyRatingBar2 = 0x7f0a000f;
    public static final int NotificationContent = 0x7f0a000b;
    public static final int NotificationTitle = 0x7f0a000a;
    public static final int Scroller = 0x7f0a0002;
    public static final int StyleProgressBarMini = 0x7f0a0011;
    /**
     * A dot in a style's resource name cannot appear in a Java identifier, so the field name uses
     * an underscore instead; Theme_UMDefault names the style whose resource name has a dot there.
     */
    public static final int Theme_UMDefault = 0x7f0a001e;
    public static final int Theme_UMDialog = 0x7f0a001d;
    public static final int cart_dialog = 0x7f0a0010;
    public static final int loadDialog = 0x7f0a000d;
    public static final int main_menu_animstyle = 0x7f0a0007;
    public static final int main_menu_animstyle2 = 0x7f0a0008;
    public static final int style0 = 0x7f0a0012;
    public static final int style1 = 0x7f0a0013;
    public static final int timepopwindow_anim_style = 0x7f0a0003;
    public static final int transparentFrameWindowStyle = 0x7f0a0006;
    public static final int umeng_socialize_action_bar_item_im = 0x7f0a0016;
    public static final int umeng_socialize_action_bar_item_tv = 0x7f0a0017;
    public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a0015;
    public static final int umeng_socialize_dialog_anim_fade = 0x7f0a001b;
    public static final int umeng_socialize_dialog_animations = 0x7f0a001a;
    public static final int umeng_socialize_divider = 0x7f0a001f;
    public static final int umeng_socialize_edit_padding = 0x7f0a0021;
    public static final int umeng_socialize_list_item = 0x7f0a0020;
    public static final int umeng_socialize_popup_dialog = 0x7f0a0019;
    public static final int umeng_socialize_popup_dialog_anim = 0x7f0a0018;
    public static final int umeng_socialize_shareboard_animation = 0x7f0a001c;
}

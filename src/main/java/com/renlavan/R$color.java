/*
 * Public static final int constants, one per color entry, in a final class with no methods or
 * mutable state, so reading them needs no setup or ordering. Every value begins with 0x7f06,
 * ranging from 0x7f060000 to 0x7f0600f4. Fields are listed alphabetically, so a field's position
 * says nothing about its value. As compile-time constants, their values are inlined into the code
 * that reads them.
 */
package com.renlavan;

public final class R$color {
    public static final int activity_bg_color = 0x7f060026;
    public static final int activity_head = 0x7f06001b;
    public static final int activity_head2 = 0x7f06002e;
    /**
     * Neighbouring fields are not neighbouring ids: aliceblue is 0x7f060064 while antiquewhite,
     * the next field, is 0x7f06005a, so never infer one id from another by position.
     */
    public static final int aliceblue = 0x7f060064;
    public static final int antiquewhite = 0x7f06005a;
    public static final int aqua = 0x7f0600b9;
    public static final int aquamarine = 0x7f06009a;
    public static final int azure = 0x7f060062;
    public static final int beige = 0x7f06005f;
    public static final int beijx = 0x7f060015;
    public static final int bisque = 0x7f060045;
    public static final int black = 0x7f060017;
    public static final int blanchedalmond = 0x7f060043;
    /**
     * blue is a low value, 0x7f060012, while darkblue and mediumblue sit far higher at 0x7f0600c5
     * and 0x7f0600c4, so related names do not share a range.
     */
    public static final int blue = 0x7f060012;
    public static final int blueviolet = 0x7f060093;
    public static final int bottom_line1 = 0x7f06002c;
    public static final int brown = 0x7f060088;
    public static final int burlywood = 0x7f06006c;
    public static final int cadetblue = 0x7f0600a8;
    /**
     * The six category_tab_ fields take consecutive ids 0x7f060006 to 0x7f06000b, yet alphabetical
     * order puts the highlight_bg pair, 0x7f06000a and 0x7f06000b, first.
     */
    public static final int category_tab_highlight_bg = 0x7f06000a;
    public static final int category_tab_highlight_dark_bg = 0x7f06000b;
    public static final int category_tab_highlight_text = 0x7f060008;
    public static final int category_tab_highlight_text_dark = 0x7f060009;
    public static final int category_tab_text = 0x7f060006;
    public static final int category_tab_text_dark = 0x7f060007;
    public static final int challenge_text = 0x7f0600e7;
    public static final int chartreuse = 0x7f06009b;
    public static final int chat_tt = 0x7f060035;
    public static final int chocolate = 0x7f060077;
    public static final int color_15A0FA = 0x7f0600ca;
    /**
     * Ids 0x7f06001c to 0x7f060025 go, in order, to contents_text, encode_view,
     * possible_result_points, the four result_ fields, status_text, viewfinder_laser and
     * viewfinder_mask.
     */
    public static final int contents_text = 0x7f06001c;
    public static final int coral = 0x7f06004f;
    public static final int cornflowerblue = 0x7f0600a7;
    public static final int cornsilk = 0x7f06003f;
    /**
     * course_line, course_line2 and course_line3 are consecutive at 0x7f060032 to 0x7f060034,
     * while course_tt is far lower at 0x7f060005.
     */
    public static final int course_line = 0x7f060032;
    public static final int course_line2 = 0x7f060033;
    public static final int course_line3 = 0x7f060034;
    public static final int course_tt = 0x7f060005;
    public static final int crimson = 0x7f06006f;
    public static final int cyan = 0x7f0600ba;
    public static final int darkblue = 0x7f0600c5;
    public static final int darkcyan = 0x7f0600c0;
    public static final int darkgoldenrod = 0x7f06007f;
    /**
     * darkgray1 and darkgrey are two separate ids, 0x7f060086 and 0x7f060087, so pointing code at
     * one leaves whatever the other names untouched.
     */
    public static final int darkgray1 = 0x7f060086;
    public static final int darkgreen = 0x7f0600c3;
    public static final int darkgrey = 0x7f060087;
    public static final int darkkhaki = 0x7f06007c;
    public static final int darkmagenta = 0x7f060091;
    public static final int darkolivegreen = 0x7f0600a9;
    public static final int darkorange = 0x7f06004e;
    public static final int darkorchid = 0x7f06008a;
    public static final int darkred = 0x7f060092;
    public static final int darksalmon = 0x7f060069;
    public static final int darkseagreen = 0x7f06008f;
    public static final int darkslateblue = 0x7f0600ac;
    /**
     * The gray and grey spellings each get their own consecutive ids here, 0x7f0600b2 and
     * 0x7f0600b3. The same holds for dimgray and dimgrey, lightgray and lightgrey, lightslategray
     * and lightslategrey, and slategray and slategrey, so switching spelling switches to a
     * different constant.
     */
    public static final int darkslategray = 0x7f0600b2;
    public static final int darkslategrey = 0x7f0600b3;
    public static final int darkturquoise = 0x7f0600be;
    public static final int darkviolet = 0x7f06008c;
    public static final int deeppink = 0x7f060053;
    public static final int deepskyblue = 0x7f0600bf;
    public static final int dimgray = 0x7f0600a4;
    public static final int dimgrey = 0x7f0600a5;
    /**
     * Every field is a plain int, so the Java type system cannot tell this color id, 0x7f060028,
     * from an id in another group; only the 0x7f06 prefix distinguishes it.
     */
    public static final int divider = 0x7f060028;
    public static final int dodgerblue = 0x7f0600b7;
    public static final int encode_view = 0x7f06001d;
    public static final int feed_hint = 0x7f06002b;
    public static final int feed_speed = 0x7f060037;
    public static final int find_line = 0x7f060036;
    public static final int firebrick = 0x7f060080;
    public static final int floralwhite = 0x7f06003d;
    public static final int font = 0x7f0600cf;
    public static final int font_ys = 0x7f06001a;
    public static final int forestgreen = 0x7f0600b5;
    public static final int fuchsia = 0x7f060054;
    public static final int gainsboro = 0x7f06006e;
    public static final int ghostwhite = 0x7f06005c;
    public static final int gold = 0x7f060049;
    public static final int goldenrod = 0x7f060071;
    /**
     * gray and grey break that pairing: gray is 0x7f060096 but grey is 0x7f06000f, far apart in
     * value.
     */
    public static final int gray = 0x7f060096;
    public static final int green = 0x7f0600c2;
    public static final int greenyellow = 0x7f060084;
    public static final int grey = 0x7f06000f;
    public static final int head_color = 0x7f0600d1;
    /**
     * A suffix does not mean an adjacent id: home_bg is 0x7f060002, home_bg2 is 0x7f060030 and
     * home_bg_new is 0x7f0600d3.
     */
    public static final int home_bg = 0x7f060002;
    public static final int home_bg2 = 0x7f060030;
    public static final int home_bg_new = 0x7f0600d3;
    public static final int home_line = 0x7f060031;
    public static final int home_text = 0x7f0600db;
    public static final int home_text_new = 0x7f0600d4;
    public static final int home_text_tui = 0x7f0600d5;
    public static final int homework_tt = 0x7f060003;
    public static final int honeydew = 0x7f060063;
    public static final int hotpink = 0x7f060050;
    public static final int indianred = 0x7f060079;
    public static final int indigo = 0x7f0600aa;
    public static final int item_select = 0x7f06000c;
    public static final int ivory = 0x7f060039;
    public static final int khaki = 0x7f060065;
    public static final int lanse = 0x7f0600ce;
    public static final int lavender = 0x7f06006a;
    public static final int lavenderblush = 0x7f060041;
    public static final int lawngreen = 0x7f06009c;
    public static final int lemonchiffon = 0x7f06003e;
    public static final int lightblue = 0x7f060085;
    public static final int lightcoral = 0x7f060066;
    public static final int lightcyan = 0x7f06006b;
    public static final int lightgoldenrodyellow = 0x7f060058;
    public static final int lightgray = 0x7f060074;
    public static final int lightgreen = 0x7f06008e;
    public static final int lightgrey = 0x7f060075;
    public static final int lightpink = 0x7f06004b;
    public static final int lightsalmon = 0x7f06004d;
    public static final int lightseagreen = 0x7f0600b6;
    public static final int lightskyblue = 0x7f060094;
    public static final int lightslategray = 0x7f06009e;
    public static final int lightslategrey = 0x7f06009f;
    public static final int lightsteelblue = 0x7f060082;
    public static final int lightyellow = 0x7f06003a;
    public static final int lime = 0x7f0600bc;
    public static final int limegreen = 0x7f0600b1;
    public static final int line_bg = 0x7f0600cd;
    public static final int linen = 0x7f060059;
    public static final int loading_wave = 0x7f0600d0;
    public static final int magenta = 0x7f060055;
    public static final int manual_text = 0x7f0600e0;
    public static final int maroon = 0x7f060099;
    public static final int mediumaquamarine = 0x7f0600a6;
    public static final int mediumblue = 0x7f0600c4;
    public static final int mediumorchid = 0x7f06007e;
    public static final int mediumpurple = 0x7f06008d;
    public static final int mediumseagreen = 0x7f0600b0;
    public static final int mediumslateblue = 0x7f06009d;
    public static final int mediumspringgreen = 0x7f0600bd;
    public static final int mediumturquoise = 0x7f0600ab;
    public static final int mediumvioletred = 0x7f06007a;
    public static final int midnightblue = 0x7f0600b8;
    public static final int mintcream = 0x7f06005d;
    public static final int mistyrose = 0x7f060044;
    public static final int moccasin = 0x7f060046;
    public static final int navajowhite = 0x7f060047;
    public static final int navy = 0x7f0600c6;
    public static final int oldlace = 0x7f060057;
    public static final int olive = 0x7f060097;
    public static final int olivedrab = 0x7f0600a2;
    public static final int orange = 0x7f06004c;
    public static final int orangered = 0x7f060052;
    public static final int orchid = 0x7f060072;
    public static final int palegoldenrod = 0x7f060067;
    public static final int palegreen = 0x7f06008b;
    public static final int paleturquoise = 0x7f060083;
    public static final int palevioletred = 0x7f060070;
    public static final int papayawhip = 0x7f060042;
    public static final int pay_im = 0x7f0600d6;
    public static final int peachpuff = 0x7f060048;
    public static final int peru = 0x7f060078;
    public static final int picture_text = 0x7f06000d;
    public static final int pink = 0x7f06004a;
    public static final int plum = 0x7f06006d;
    public static final int possible_result_points = 0x7f06001e;
    public static final int powderblue = 0x7f060081;
    public static final int purple = 0x7f060098;
    public static final int qbg_color = 0x7f0600d7;
    public static final int rank_text = 0x7f0600e6;
    /**
     * red and red2 are unrelated in value, 0x7f060011 and 0x7f060056, so the digit is only part of
     * the name.
     */
    public static final int red = 0x7f060011;
    public static final int red2 = 0x7f060056;
    public static final int result_minor_text = 0x7f06001f;
    public static final int result_points = 0x7f060020;
    public static final int result_text = 0x7f060021;
    public static final int result_view = 0x7f060022;
    public static final int rosybrown = 0x7f06007d;
    public static final int royalblue = 0x7f0600ae;
    public static final int saddlebrown = 0x7f060090;
    public static final int salmon = 0x7f06005b;
    public static final int sandybrown = 0x7f060061;
    public static final int seagreen = 0x7f0600b4;
    public static final int search_color = 0x7f060013;
    public static final int seashell = 0x7f060040;
    public static final int shenlan = 0x7f060016;
    public static final int sienna = 0x7f060089;
    public static final int silver = 0x7f06007b;
    public static final int skyblue = 0x7f060095;
    public static final int slateblue = 0x7f0600a3;
    public static final int slategray = 0x7f0600a0;
    public static final int slategrey = 0x7f0600a1;
    public static final int snow = 0x7f06003c;
    public static final int springgreen = 0x7f0600bb;
    public static final int ssy_font = 0x7f060018;
    public static final int status_text = 0x7f060023;
    public static final int steelblue = 0x7f0600ad;
    public static final int sxian = 0x7f060014;
    public static final int sy_font = 0x7f060019;
    /**
     * Here the numbered names run against the values: table_co is 0x7f0600d9, but table_co2 is the
     * lower 0x7f0600d8 and table_co3 is 0x7f0600da.
     */
    public static final int table_co = 0x7f0600d9;
    public static final int table_co2 = 0x7f0600d8;
    public static final int table_co3 = 0x7f0600da;
    public static final int tan = 0x7f060076;
    public static final int teacher_bg = 0x7f060010;
    public static final int teacher_item_tt = 0x7f060029;
    public static final int teacher_tt = 0x7f06002a;
    public static final int teal = 0x7f0600c1;
    public static final int text_gray = 0x7f0600d2;
    /**
     * The number after textcolor_ is part of the name and not the id: the three fields hold the
     * consecutive values 0x7f0600c7, 0x7f0600c8 and 0x7f0600c9.
     */
    public static final int textcolor_216 = 0x7f0600c7;
    public static final int textcolor_221 = 0x7f0600c8;
    public static final int textcolor_255 = 0x7f0600c9;
    public static final int thistle = 0x7f060073;
    public static final int title_unselect_bg = 0x7f06002d;
    public static final int titlebar_bg = 0x7f0600cb;
    public static final int titlebar_bg_black = 0x7f0600cc;
    public static final int tomato = 0x7f060051;
    public static final int top_category_bar_background = 0x7f060027;
    public static final int transparent = 0x7f06000e;
    public static final int turquoise = 0x7f0600af;
    /**
     * The thirteen umeng_socialize_ fields fill the top of the range as one block, 0x7f0600e8
     * through 0x7f0600f4, though they are declared alphabetically rather than by value.
     */
    public static final int umeng_socialize_color_group = 0x7f0600e9;
    public static final int umeng_socialize_comments_bg = 0x7f0600e8;
    public static final int umeng_socialize_divider = 0x7f0600ec;
    public static final int umeng_socialize_edit_bg = 0x7f0600f3;
    public static final int umeng_socialize_grid_divider_line = 0x7f0600f4;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f0600eb;
    public static final int umeng_socialize_list_item_textcolor = 0x7f0600ea;
    public static final int umeng_socialize_text_friends_list = 0x7f0600ef;
    public static final int umeng_socialize_text_share_content = 0x7f0600f0;
    public static final int umeng_socialize_text_time = 0x7f0600ed;
    public static final int umeng_socialize_text_title = 0x7f0600ee;
    public static final int umeng_socialize_text_ucenter = 0x7f0600f2;
    public static final int umeng_socialize_ucenter_bg = 0x7f0600f1;
    /**
     * viewfinder_frame is 0x7f060038, well apart from viewfinder_laser and viewfinder_mask at
     * 0x7f060024 and 0x7f060025.
     */
    public static final int viewfinder_frame = 0x7f060038;
    public static final int viewfinder_laser = 0x7f060024;
    public static final int viewfinder_mask = 0x7f060025;
    public static final int violet = 0x7f060068;
    /**
     * The weak_ fields span 0x7f0600dc (weak_test) to 0x7f0600e5 (weak_status), and manual_text at
     * 0x7f0600e0 falls inside that span, so the prefix does not mark a closed block of ids.
     */
    public static final int weak = 0x7f0600de;
    public static final int weak_bg_selector = 0x7f0600e4;
    public static final int weak_content = 0x7f0600df;
    public static final int weak_result = 0x7f0600dd;
    public static final int weak_solve = 0x7f0600e2;
    public static final int weak_status = 0x7f0600e5;
    public static final int weak_test = 0x7f0600dc;
    public static final int weak_tt = 0x7f0600e1;
    public static final int weak_wait = 0x7f0600e3;
    public static final int wheat = 0x7f060060;
    /**
     * wheel_timebtn_nor and wheel_timebtn_pre hold the two lowest values in the class, 0x7f060000
     * and 0x7f060001.
     */
    public static final int wheel_timebtn_nor = 0x7f060000;
    public static final int wheel_timebtn_pre = 0x7f060001;
    public static final int white = 0x7f060004;
    public static final int whitesmoke = 0x7f06005e;
    public static final int yellow = 0x7f06003b;
    /**
     * ziti_ck is declared last, but its id, 0x7f06002f, lies near the bottom of the range; the
     * highest value, 0x7f0600f4, belongs to umeng_socialize_grid_divider_line.
     */
    public static final int ziti_ck = 0x7f06002f;
}

/*
 * Maps each string resource name to the int ID used to fetch its text, for example through
 * Context.getString or a TextView's setText(int). Every ID starts with 0x7f09, for the app package
 * and the string type, and the low bytes give the entry index. Unlike the layout IDs, the fields
 * are not declared in ID order. app_name is 0x0000 and action_settings is 0x0001, but button_ok
 * then sits at 0x0016 ahead of cancle at 0x000b. So neighbouring lines say nothing about
 * neighbouring IDs, and the constants are inlined into callers like any static final int.
 */
package com.renlavan;

public final class R$string {
    /**
     * Entry 0, the lowest string index: 0x7f090000 minus the base 0x7f090000 leaves 0.
     */
    public static final int app_name = 0x7f090000;
    public static final int action_settings = 0x7f090001;
    /**
     * button_ok is entry 0x16 (22), while the ok field further down is entry 0x0c (12). They are
     * two separate resources, so code that reads one does not see a text change made to the other.
     */
    public static final int button_ok = 0x7f090016;
    public static final int cancle = 0x7f09000b;
    public static final int hello_world = 0x7f090002;
    public static final int ll_service = 0x7f090018;
    public static final int message = 0x7f090017;
    public static final int msg_camera_framework_bug = 0x7f090015;
    public static final int ok = 0x7f09000c;
    /**
     * The pickerview_ fields fill entries 3 through 10 as one contiguous run of eight. Declared
     * alphabetically, their IDs appear out of sequence, for example day at 7 above month at 6.
     */
    public static final int pickerview_cancel = 0x7f090003;
    public static final int pickerview_day = 0x7f090007;
    public static final int pickerview_hours = 0x7f090008;
    public static final int pickerview_minutes = 0x7f090009;
    public static final int pickerview_month = 0x7f090006;
    public static final int pickerview_seconds = 0x7f09000a;
    public static final int pickerview_submit = 0x7f090004;
    public static final int pickerview_year = 0x7f090005;
    /**
     * The pull_to_refresh_ labels take 0x19 to 0x1c. The release label (0x1a) is numbered below
     * the refreshing label (0x1b) even though it is declared after it.
     */
    public static final int pull_to_refresh_pull_label = 0x7f090019;
    public static final int pull_to_refresh_refreshing_label = 0x7f09001b;
    public static final int pull_to_refresh_release_label = 0x7f09001a;
    public static final int pull_to_refresh_tap_label = 0x7f09001c;
    public static final int umeng_example_home_btn_plus = 0x7f09004d;
    public static final int umeng_socialize_back = 0x7f090020;
    public static final int umeng_socialize_cancel_btn_str = 0x7f090050;
    public static final int umeng_socialize_comment = 0x7f09001e;
    public static final int umeng_socialize_comment_detail = 0x7f09001f;
    public static final int umeng_socialize_content_hint = 0x7f09004f;
    public static final int umeng_socialize_friends = 0x7f090022;
    public static final int umeng_socialize_img_des = 0x7f090052;
    public static final int umeng_socialize_login = 0x7f09002d;
    public static final int umeng_socialize_login_qq = 0x7f09002c;
    public static final int umeng_socialize_mail = 0x7f090054;
    public static final int umeng_socialize_msg_hor = 0x7f090028;
    public static final int umeng_socialize_msg_min = 0x7f090027;
    public static final int umeng_socialize_msg_sec = 0x7f090026;
    public static final int umeng_socialize_near_At = 0x7f090021;
    /**
     * umeng_socialize_network_break_alert is 0x1d, the slot right after the pull-to-refresh labels
     * end at 0x1c, and it begins the block of prefixed strings that runs to the highest index.
     */
    public static final int umeng_socialize_network_break_alert = 0x7f09001d;
    public static final int umeng_socialize_send = 0x7f090023;
    public static final int umeng_socialize_send_btn_str = 0x7f090051;
    public static final int umeng_socialize_share = 0x7f090053;
    public static final int umeng_socialize_share_content = 0x7f09002b;
    public static final int umeng_socialize_sina = 0x7f090056;
    public static final int umeng_socialize_sms = 0x7f090055;
    public static final int umeng_socialize_text_add_custom_platform = 0x7f09004c;
    /**
     * The *_key fields are scattered across the range rather than grouped: this one is 0x67 (103),
     * while the one four lines below is 0x49 (73). So no key's ID can be derived from another's by
     * an offset.
     */
    public static final int umeng_socialize_text_alipay_key = 0x7f090067;
    public static final int umeng_socialize_text_authorize = 0x7f09002f;
    public static final int umeng_socialize_text_choose_account = 0x7f09002e;
    public static final int umeng_socialize_text_comment_hint = 0x7f090033;
    public static final int umeng_socialize_text_douban_key = 0x7f090049;
    public static final int umeng_socialize_text_evernote_key = 0x7f09005a;
    public static final int umeng_socialize_text_facebook_key = 0x7f09005c;
    public static final int umeng_socialize_text_flickr_key = 0x7f090065;
    public static final int umeng_socialize_text_foursquare_key = 0x7f090062;
    public static final int umeng_socialize_text_friend_list = 0x7f090034;
    public static final int umeng_socialize_text_googleplus_key = 0x7f090069;
    public static final int umeng_socialize_text_instagram_key = 0x7f09005e;
    public static final int umeng_socialize_text_kakao_key = 0x7f090068;
    public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f090059;
    public static final int umeng_socialize_text_line_key = 0x7f090064;
    public static final int umeng_socialize_text_linkedin_key = 0x7f090061;
    /**
     * The loading message is 0x43 and the waitting message further down is 0x42. Related texts can
     * still land on adjacent IDs in reverse declaration order.
     */
    public static final int umeng_socialize_text_loading_message = 0x7f090043;
    public static final int umeng_socialize_text_login_fail = 0x7f090032;
    public static final int umeng_socialize_text_pinterest_key = 0x7f09005f;
    public static final int umeng_socialize_text_pocket_key = 0x7f090060;
    public static final int umeng_socialize_text_qq_key = 0x7f090046;
    public static final int umeng_socialize_text_qq_zone_key = 0x7f090047;
    public static final int umeng_socialize_text_renren_key = 0x7f090048;
    public static final int umeng_socialize_text_sina_key = 0x7f090045;
    public static final int umeng_socialize_text_tencent_key = 0x7f090044;
    public static final int umeng_socialize_text_tencent_no_connection = 0x7f090036;
    public static final int umeng_socialize_text_tencent_no_install = 0x7f090039;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f090037;
    public static final int umeng_socialize_text_tencent_version_no_match = 0x7f090038;
    public static final int umeng_socialize_text_tumblr_key = 0x7f090066;
    public static final int umeng_socialize_text_twitter_key = 0x7f09005d;
    public static final int umeng_socialize_text_ucenter = 0x7f090031;
    public static final int umeng_socialize_text_unauthorize = 0x7f090030;
    public static final int umeng_socialize_text_visitor = 0x7f090035;
    public static final int umeng_socialize_text_waitting = 0x7f09003a;
    public static final int umeng_socialize_text_waitting_message = 0x7f090042;
    public static final int umeng_socialize_text_waitting_qq = 0x7f09003f;
    public static final int umeng_socialize_text_waitting_qzone = 0x7f090040;
    public static final int umeng_socialize_text_waitting_redirect = 0x7f090041;
    public static final int umeng_socialize_text_waitting_share = 0x7f09004e;
    public static final int umeng_socialize_text_waitting_weixin = 0x7f09003b;
    public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f09003c;
    public static final int umeng_socialize_text_waitting_yixin = 0x7f09003d;
    public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f09003e;
    public static final int umeng_socialize_text_weixin_circle_key = 0x7f09004b;
    public static final int umeng_socialize_text_weixin_key = 0x7f09004a;
    public static final int umeng_socialize_text_whatsapp_key = 0x7f090063;
    public static final int umeng_socialize_text_ydnote_key = 0x7f09005b;
    public static final int umeng_socialize_text_yixin_key = 0x7f090057;
    public static final int umeng_socialize_text_yixincircle_key = 0x7f090058;
    public static final int umeng_socialize_tip_blacklist = 0x7f090024;
    public static final int umeng_socialize_tip_loginfailed = 0x7f090025;
    public static final int umeng_socialize_ucenter_login_title_guide = 0x7f090029;
    public static final int umeng_socialize_ucenter_login_title_platform = 0x7f09002a;
    /**
     * viewfinderview_status_text1 and text2 are 0x13 and 0x14, adjacent in the table just as they
     * are adjacent here.
     */
    public static final int viewfinderview_status_text1 = 0x7f090013;
    public static final int viewfinderview_status_text2 = 0x7f090014;
    public static final int xlistview_footer_hint_normal = 0x7f090011;
    public static final int xlistview_footer_hint_ready = 0x7f090012;
    public static final int xlistview_header_hint_loading = 0x7f09000f;
    public static final int xlistview_header_hint_normal = 0x7f09000d;
    public static final int xlistview_header_hint_ready = 0x7f09000e;
    /**
     * Highest of the xlistview_ strings at 0x10. The largest index in this class is 0x69 (105),
     * held by a key field above, and the class declares 106 string fields.
     */
    public static final int xlistview_header_last_time = 0x7f090010;
}

/*
 * Maps each layout resource name to the int ID that Android uses to find that layout in the app's
 * packaged resource table. An ID from this class is the kind of value that calls such as
 * setContentView or LayoutInflater.inflate take. Every value shares the high bytes 0x7f03: 0x7f is
 * the application package and 0x03 is the type byte all these layout IDs share. The low 16 bits
 * are the entry index. The fields go up by exactly one, from 0x0000 on the first field to 0x00e7
 * on the last, and the names run in ascending order alongside them. The class runs no code; it
 * only holds compile-time constants.
 */
package com.renlavan;

/**
 * A final holder of static constants only; code reads each ID as R$layout.name and never needs an
 * instance.
 */
public final class R$layout {
    /**
     * Entry index 0: 0x7f030000 splits into package 0x7f, type 0x03 and entry 0x0000, the first
     * slot of the layout range. Each field is static final with a constant initializer, so the
     * Java compiler copies the number into every class that reads it. A changed value therefore
     * reaches those classes only after they are recompiled too. A value edited out of step with
     * the packaged resource table makes a lookup return a different layout or fail.
     */
    public static final int activity_about=0x7f030000;
    public static final int activity_account=0x7f030001;
    public static final int activity_achoose=0x7f030002;
    public static final int activity_action=0x7f030003;
    public static final int activity_addbank=0x7f030004;
    public static final int activity_addguar=0x7f030005;
    public static final int activity_address=0x7f030006;
    public static final int activity_analyse=0x7f030007;
    public static final int activity_analyse_detail=0x7f030008;
    public static final int activity_analyse_html=0x7f030009;
    public static final int activity_analyse_list=0x7f03000a;
    public static final int activity_award=0x7f03000b;
    public static final int activity_blackboard=0x7f03000c;
    public static final int activity_cash=0x7f03000d;
    public static final int activity_challen_some=0x7f03000e;
    public static final int activity_challengr_recorord=0x7f03000f;
    public static final int activity_cham_choose=0x7f030010;
    public static final int activity_chart=0x7f030011;
    public static final int activity_chat=0x7f030012;
    public static final int activity_city=0x7f030013;
    public static final int activity_class=0x7f030014;
    public static final int activity_class_detail=0x7f030015;
    public static final int activity_classroom=0x7f030016;
    public static final int activity_commonvi=0x7f030017;
    public static final int activity_course=0x7f030018;
    public static final int activity_coursedetail=0x7f030019;
    public static final int activity_courseop=0x7f03001a;
    public static final int activity_courseset=0x7f03001b;
    public static final int activity_editweak=0x7f03001c;
    public static final int activity_education=0x7f03001d;
    public static final int activity_enrol=0x7f03001e;
    public static final int activity_eval=0x7f03001f;
    public static final int activity_feed=0x7f030020;
    public static final int activity_find_detail=0x7f030021;
    public static final int activity_forget=0x7f030022;
    public static final int activity_forsec=0x7f030023;
    public static final int activity_guardetail=0x7f030024;
    public static final int activity_guardian=0x7f030025;
    public static final int activity_head=0x7f030026;
    public static final int activity_home=0x7f030027;
    public static final int activity_incom=0x7f030028;
    public static final int activity_login=0x7f030029;
    /**
     * activity_main is entry 0x2a, that is 42: 0x7f03002a minus the base 0x7f030000. Subtracting
     * the same base gives any field's position in the layout table.
     */
    public static final int activity_main=0x7f03002a;
    public static final int activity_myaction=0x7f03002b;
    public static final int activity_myatten=0x7f03002c;
    public static final int activity_mycourse=0x7f03002d;
    public static final int activity_mycourse_detail=0x7f03002e;
    public static final int activity_myeval=0x7f03002f;
    public static final int activity_myorder=0x7f030030;
    public static final int activity_myplan=0x7f030031;
    public static final int activity_order=0x7f030032;
    public static final int activity_payment=0x7f030033;
    public static final int activity_photograph=0x7f030034;
    public static final int activity_prompt_time=0x7f030035;
    public static final int activity_regist=0x7f030036;
    public static final int activity_report=0x7f030037;
    public static final int activity_reset=0x7f030038;
    public static final int activity_school=0x7f030039;
    public static final int activity_security=0x7f03003a;
    public static final int activity_service=0x7f03003b;
    public static final int activity_setting=0x7f03003c;
    public static final int activity_test=0x7f03003d;
    public static final int activity_test_answer=0x7f03003e;
    public static final int activity_test_deatil=0x7f03003f;
    public static final int activity_test_report=0x7f030040;
    public static final int activity_testhosi=0x7f030041;
    public static final int activity_text=0x7f030042;
    public static final int activity_update=0x7f030043;
    public static final int activity_user=0x7f030044;
    /**
     * activity_videoview and activity_videoview2 are separate resources at 0x45 and 0x46 (69 and
     * 70), so editing one layout does not change a screen inflated from the other.
     */
    public static final int activity_videoview=0x7f030045;
    public static final int activity_videoview2=0x7f030046;
    public static final int activity_wallet=0x7f030047;
    public static final int activity_weak_plan=0x7f030048;
    public static final int activity_weakanalyse=0x7f030049;
    public static final int activity_welcome=0x7f03004a;
    public static final int activity_work=0x7f03004b;
    public static final int activity_work_answer=0x7f03004c;
    public static final int activity_work_deatil=0x7f03004d;
    /**
     * The activity_ names end at 0x4d (entry 77), and this next name takes 0x4e. The index keeps
     * counting across name prefixes rather than restarting per prefix, because the numbering here
     * follows ascending name order and not any grouping by screen type.
     */
    public static final int ad_cycle_view=0x7f03004e;
    public static final int blackboard_button=0x7f03004f;
    public static final int capture=0x7f030050;
    public static final int cash_dialog=0x7f030051;
    public static final int category_tab=0x7f030052;
    public static final int catloading_main=0x7f030053;
    public static final int child_weak=0x7f030054;
    public static final int choose_dialog=0x7f030055;
    public static final int common_video_view=0x7f030056;
    public static final int create_view=0x7f030057;
    public static final int customprogressdialog=0x7f030058;
    public static final int dialog_copy=0x7f030059;
    public static final int dialog_loading=0x7f03005a;
    /**
     * The fragment_ layouts run without a gap from 0x5b (entry 91) to 0x85 (entry 133): 0x85 −
     * 0x5b + 1 gives 43 IDs.
     */
    public static final int fragment_action_all=0x7f03005b;
    public static final int fragment_alone=0x7f03005c;
    public static final int fragment_attcourse=0x7f03005d;
    public static final int fragment_base=0x7f03005e;
    public static final int fragment_cham=0x7f03005f;
    public static final int fragment_class=0x7f030060;
    public static final int fragment_classinfo=0x7f030061;
    public static final int fragment_compare=0x7f030062;
    public static final int fragment_compare_all=0x7f030063;
    public static final int fragment_contact=0x7f030064;
    public static final int fragment_course=0x7f030065;
    public static final int fragment_course_info=0x7f030066;
    public static final int fragment_course_tea=0x7f030067;
    public static final int fragment_coursead=0x7f030068;
    public static final int fragment_courselist=0x7f030069;
    public static final int fragment_day=0x7f03006a;
    public static final int fragment_day_list=0x7f03006b;
    public static final int fragment_exam=0x7f03006c;
    public static final int fragment_examad=0x7f03006d;
    public static final int fragment_fcourse=0x7f03006e;
    public static final int fragment_find=0x7f03006f;
    public static final int fragment_hall=0x7f030070;
    public static final int fragment_hall_right=0x7f030071;
    public static final int fragment_home=0x7f030072;
    public static final int fragment_homewrok=0x7f030073;
    public static final int fragment_mine=0x7f030074;
    public static final int fragment_month=0x7f030075;
    public static final int fragment_myplan=0x7f030076;
    public static final int fragment_news=0x7f030077;
    public static final int fragment_offline=0x7f030078;
    public static final int fragment_plan=0x7f030079;
    public static final int fragment_promote=0x7f03007a;
    public static final int fragment_rank=0x7f03007b;
    public static final int fragment_rank_now=0x7f03007c;
    public static final int fragment_record=0x7f03007d;
    public static final int fragment_right=0x7f03007e;
    public static final int fragment_session=0x7f03007f;
    public static final int fragment_study=0x7f030080;
    public static final int fragment_total=0x7f030081;
    public static final int fragment_weak_analyse=0x7f030082;
    public static final int fragment_weak_list=0x7f030083;
    public static final int fragment_weak_plan=0x7f030084;
    public static final int fragment_work=0x7f030085;
    /**
     * hall_head at 0x86 (entry 134) follows straight after the last fragment_ layout, with the
     * same 0x7f03 base, so entry = value − 0x7f030000 still holds here.
     */
    public static final int hall_head=0x7f030086;
    public static final int icon_test=0x7f030087;
    public static final int include_optionspicker=0x7f030088;
    public static final int include_timepicker=0x7f030089;
    /**
     * The item_ layouts span 0x8a (entry 138) to 0xc3 (entry 195), 58 consecutive IDs, the largest
     * single prefix run in the class.
     */
    public static final int item_all_action=0x7f03008a;
    public static final int item_analyse_list=0x7f03008b;
    public static final int item_analyse_plan=0x7f03008c;
    public static final int item_analyse_test=0x7f03008d;
    public static final int item_attencourse=0x7f03008e;
    public static final int item_awardlist=0x7f03008f;
    public static final int item_bucket_list=0x7f030090;
    public static final int item_cash_prompt=0x7f030091;
    public static final int item_challenge=0x7f030092;
    public static final int item_chat_left=0x7f030093;
    public static final int item_chat_list=0x7f030094;
    public static final int item_chat_menu=0x7f030095;
    public static final int item_chat_right=0x7f030096;
    public static final int item_chat_voice=0x7f030097;
    public static final int item_class=0x7f030098;
    public static final int item_clear_cache=0x7f030099;
    public static final int item_compare=0x7f03009a;
    public static final int item_contact=0x7f03009b;
    public static final int item_course=0x7f03009c;
    public static final int item_course_day=0x7f03009d;
    public static final int item_course_list=0x7f03009e;
    public static final int item_course_set=0x7f03009f;
    public static final int item_dialog=0x7f0300a0;
    public static final int item_educa=0x7f0300a1;
    public static final int item_emotion_gridview=0x7f0300a2;
    public static final int item_emotion_viewpager=0x7f0300a3;
    public static final int item_find=0x7f0300a4;
    public static final int item_guardian=0x7f0300a5;
    public static final int item_hall_now=0x7f0300a6;
    public static final int item_headportrait=0x7f0300a7;
    public static final int item_home_ho=0x7f0300a8;
    public static final int item_homework=0x7f0300a9;
    public static final int item_menu_gridview=0x7f0300aa;
    public static final int item_mine_wallet=0x7f0300ab;
    public static final int item_minecour=0x7f0300ac;
    public static final int item_myeval=0x7f0300ad;
    public static final int item_myorder=0x7f0300ae;
    public static final int item_myplan=0x7f0300af;
    public static final int item_offline=0x7f0300b0;
    public static final int item_payment=0x7f0300b1;
    public static final int item_plan=0x7f0300b2;
    public static final int item_promote=0x7f0300b3;
    public static final int item_province=0x7f0300b4;
    public static final int item_publish=0x7f0300b5;
    public static final int item_rank=0x7f0300b6;
    public static final int item_rank_choose=0x7f0300b7;
    public static final int item_rank_now=0x7f0300b8;
    public static final int item_school=0x7f0300b9;
    public static final int item_schoolplan=0x7f0300ba;
    public static final int item_session=0x7f0300bb;
    public static final int item_some_group=0x7f0300bc;
    public static final int item_spot=0x7f0300bd;
    public static final int item_teache_info=0x7f0300be;
    public static final int item_weak_analy=0x7f0300bf;
    public static final int item_weak_photo=0x7f0300c0;
    public static final int item_weak_plande=0x7f0300c1;
    public static final int item_workad=0x7f0300c2;
    public static final int item_worklist=0x7f0300c3;
    /**
     * The two jpush_ layouts take 0xc4 and 0xc5 (196 and 197), right after the item_ run ends at
     * 0xc3.
     */
    public static final int jpush_popwin_layout=0x7f0300c4;
    public static final int jpush_webview_layout=0x7f0300c5;
    public static final int layout_chat_bottom=0x7f0300c6;
    public static final int layout_popup_voice=0x7f0300c7;
    public static final int list_group_item=0x7f0300c8;
    public static final int map_video=0x7f0300c9;
    public static final int photo_window=0x7f0300ca;
    public static final int photoview=0x7f0300cb;
    public static final int pw_time=0x7f0300cc;
    public static final int rank_head=0x7f0300cd;
    /**
     * refresh_footer at 0xce sits before refresh_header at 0xcf, because footer sorts before
     * header. The xlistview_ pair at the end of the class is ordered the same way.
     */
    public static final int refresh_footer=0x7f0300ce;
    public static final int refresh_header=0x7f0300cf;
    /**
     * spiner_item_layout, spiner_item_layout2 and spiner_item_layout3 hold 0xd0, 0xd1 and 0xd2.
     * Nothing in this class binds them together, so code should name each field rather than add an
     * offset to the first.
     */
    public static final int spiner_item_layout=0x7f0300d0;
    public static final int spiner_item_layout2=0x7f0300d1;
    public static final int spiner_item_layout3=0x7f0300d2;
    public static final int spiner_window_layout=0x7f0300d3;
    public static final int time_layout=0x7f0300d4;
    /**
     * The umeng_socialize_ layouts occupy 0xd5 (entry 213) to 0xdf (entry 223), eleven consecutive
     * IDs.
     */
    public static final int umeng_socialize_base_alert_dialog=0x7f0300d5;
    public static final int umeng_socialize_base_alert_dialog_button=0x7f0300d6;
    public static final int umeng_socialize_failed_load_page=0x7f0300d7;
    public static final int umeng_socialize_full_alert_dialog=0x7f0300d8;
    public static final int umeng_socialize_full_alert_dialog_item=0x7f0300d9;
    public static final int umeng_socialize_full_curtain=0x7f0300da;
    public static final int umeng_socialize_oauth_dialog=0x7f0300db;
    public static final int umeng_socialize_post_share=0x7f0300dc;
    public static final int umeng_socialize_shareboard_item=0x7f0300dd;
    public static final int umeng_socialize_simple_spinner_item=0x7f0300de;
    public static final int umeng_socialize_titile_bar=0x7f0300df;
    public static final int view_custom=0x7f0300e0;
    public static final int wel_page1=0x7f0300e1;
    public static final int wel_page2=0x7f0300e2;
    public static final int wel_page3=0x7f0300e3;
    public static final int work_dialog=0x7f0300e4;
    public static final int work_viewpager=0x7f0300e5;
    public static final int xlistview_footer=0x7f0300e6;
    /**
     * Last entry: 0xe7 is 231, so the layout type holds 232 IDs. A value with this prefix above
     * 0x7f0300e7 matches no field here.
     */
    public static final int xlistview_header=0x7f0300e7;
}

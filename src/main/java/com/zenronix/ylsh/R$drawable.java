/*
 * Maps 299 drawable resource names to integer IDs held as static final constants, covering
 * 2130837504 to 2130837802 with one number per field. Apart from list_checked and list_default,
 * which take the two highest values, the numbers rise by one down the listing, so adjacency is
 * common here but not a rule of the class. No field is computed at run time; each is a literal
 * constant.
 */
package com.zenronix.ylsh;

public final class R$drawable
{
	/**
	 * First and lowest value, 2130837504; each later field up to list_bg adds one, for example add
	 * at 2130837505 and addr at 2130837510.
	 */
	public static final int about_ylsh=2130837504;
	public static final int add=2130837505;
	public static final int add_kq=2130837506;
	public static final int add_l=2130837507;
	public static final int add_m=2130837508;
	public static final int add_r=2130837509;
	public static final int addr=2130837510;
	/**
	 * android_dialog_bg is 2130837511, the entry after addr; because these are compile-time
	 * constants, a switch over drawable IDs can use them directly as case labels.
	 */
	public static final int android_dialog_bg=2130837511;
	public static final int arrow_down_w=2130837512;
	public static final int arrow_up_w=2130837513;
	public static final int back=2130837514;
	/**
	 * Differs from the color field background (2131361794); only the class qualifier tells the two
	 * apart where a caller names the field.
	 */
	public static final int background=2130837515;
	public static final int background_selector=2130837516;
	public static final int bianmin_radio=2130837517;
	/**
	 * The btn_ block runs from 2130837518 to 2130837541, twenty-four consecutive values ending at
	 * btn_style_normal.
	 */
	public static final int btn_blue_normal_shape=2130837518;
	public static final int btn_blue_pressed_shape=2130837519;
	public static final int btn_blue_selector=2130837520;
	public static final int btn_cancel_bj=2130837521;
	public static final int btn_cancel_normal_shape=2130837522;
	public static final int btn_cancel_pressed_shape=2130837523;
	public static final int btn_delete=2130837524;
	public static final int btn_delete_nor=2130837525;
	public static final int btn_delete_pressed=2130837526;
	public static final int btn_logout_normal_shape=2130837527;
	public static final int btn_logout_pressed_shape=2130837528;
	public static final int btn_normal_normal_shape=2130837529;
	public static final int btn_normal_pressed_shape=2130837530;
	/**
	 * The ten btn_style_alert_dialog_ fields take 2130837531 to 2130837540; btn_style_normal
	 * follows at 2130837541.
	 */
	public static final int btn_style_alert_dialog_background=2130837531;
	public static final int btn_style_alert_dialog_button=2130837532;
	public static final int btn_style_alert_dialog_button_normal=2130837533;
	public static final int btn_style_alert_dialog_button_pressed=2130837534;
	public static final int btn_style_alert_dialog_cancel=2130837535;
	public static final int btn_style_alert_dialog_cancel_normal=2130837536;
	public static final int btn_style_alert_dialog_special=2130837537;
	public static final int btn_style_alert_dialog_special1=2130837538;
	public static final int btn_style_alert_dialog_special_normal=2130837539;
	public static final int btn_style_alert_dialog_special_pressed=2130837540;
	public static final int btn_style_normal=2130837541;
	/**
	 * card_a, card_b and card_c are 2130837542 to 2130837544; code that steps from card_a by an
	 * offset relies on this adjacency, which the list_ entries show can be broken.
	 */
	public static final int card_a=2130837542;
	public static final int card_b=2130837543;
	public static final int card_c=2130837544;
	public static final int center_radio=2130837545;
	public static final int check_bg=2130837546;
	public static final int check_box=2130837547;
	public static final int date_bg=2130837548;
	public static final int deal_radio=2130837549;
	public static final int default_ptr_flip=2130837550;
	public static final int default_ptr_rotate=2130837551;
	public static final int detail_yy=2130837552;
	public static final int detal_buybg=2130837553;
	/**
	 * diancan and diancan2 are 2130837554 and 2130837555; the same one-apart pairing recurs for
	 * dingcan, fendian, huodong, jieshao, maidan, shangpin, tuangou, youhuiq and zzmd with their 2
	 * forms.
	 */
	public static final int diancan=2130837554;
	public static final int diancan2=2130837555;
	public static final int dingcan=2130837556;
	public static final int dingcan2=2130837557;
	public static final int dot_default=2130837558;
	public static final int dot_focused=2130837559;
	public static final int dot_normal=2130837560;
	public static final int dy=2130837561;
	public static final int edit_nor=2130837562;
	public static final int edit_person=2130837563;
	/**
	 * Its number 2130837564 follows edit_person because the listing is ordered by the names as
	 * spelled here.
	 */
	public static final int eidt_foucsed=2130837564;
	/**
	 * 2130837565 here, while the color field of the same name is 2131361801.
	 */
	public static final int feed_item_track=2130837565;
	public static final int fendian=2130837566;
	public static final int fendian2=2130837567;
	public static final int fenxiang=2130837568;
	public static final int focused_box=2130837569;
	public static final int gjbg=2130837570;
	public static final int gjbg_2=2130837571;
	public static final int goods_addr=2130837572;
	public static final int goods_phone=2130837573;
	public static final int gr_1=2130837574;
	public static final int gr_2=2130837575;
	public static final int guaguatop=2130837576;
	/**
	 * guide_1 to guide_5 hold 2130837577 to 2130837581, so guide_1 + 4 equals guide_5 while this
	 * listing stands; guide_butn comes next at 2130837582.
	 */
	public static final int guide_1=2130837577;
	public static final int guide_2=2130837578;
	public static final int guide_3=2130837579;
	public static final int guide_4=2130837580;
	public static final int guide_5=2130837581;
	public static final int guide_butn=2130837582;
	public static final int gwc=2130837583;
	public static final int help=2130837584;
	public static final int home1=2130837585;
	public static final int home2=2130837586;
	/**
	 * home_hd1 to home_hd4 are 2130837587 to 2130837590.
	 */
	public static final int home_hd1=2130837587;
	public static final int home_hd2=2130837588;
	public static final int home_hd3=2130837589;
	public static final int home_hd4=2130837590;
	public static final int huodong=2130837591;
	public static final int huodong2=2130837592;
	/**
	 * The ic_ fields run from ic_delete at 2130837593 to ic_ysy at 2130837603.
	 */
	public static final int ic_delete=2130837593;
	public static final int ic_dw50=2130837594;
	public static final int ic_edit=2130837595;
	public static final int ic_guiji=2130837596;
	public static final int ic_isdj=2130837597;
	public static final int ic_isgq=2130837598;
	public static final int ic_launcher=2130837599;
	public static final int ic_message=2130837600;
	public static final int ic_ok=2130837601;
	public static final int ic_wsy=2130837602;
	public static final int ic_ysy=2130837603;
	/**
	 * The icon_ block spans 2130837604 to 2130837638, thirty-five values; icon_message and
	 * icon_message1 are distinct constants, 2130837623 and 2130837624.
	 */
	public static final int icon_about=2130837604;
	public static final int icon_answer=2130837605;
	public static final int icon_bankcard=2130837606;
	public static final int icon_cancle=2130837607;
	public static final int icon_cards=2130837608;
	public static final int icon_cg=2130837609;
	public static final int icon_coupons=2130837610;
	public static final int icon_deselected=2130837611;
	public static final int icon_dw=2130837612;
	public static final int icon_en=2130837613;
	public static final int icon_gcoding=2130837614;
	public static final int icon_gm=2130837615;
	public static final int icon_gnjs=2130837616;
	public static final int icon_guaguaka=2130837617;
	public static final int icon_help=2130837618;
	public static final int icon_hui=2130837619;
	public static final int icon_jian=2130837620;
	public static final int icon_jx=2130837621;
	public static final int icon_kq=2130837622;
	public static final int icon_message=2130837623;
	public static final int icon_message1=2130837624;
	public static final int icon_msg=2130837625;
	public static final int icon_phone=2130837626;
	public static final int icon_qchc=2130837627;
	public static final int icon_questions=2130837628;
	public static final int icon_sb=2130837629;
	public static final int icon_selected=2130837630;
	public static final int icon_shop=2130837631;
	public static final int icon_specch_search=2130837632;
	public static final int icon_st=2130837633;
	public static final int icon_time=2130837634;
	public static final int icon_ts=2130837635;
	public static final int icon_wifi=2130837636;
	public static final int icon_zdzf=2130837637;
	public static final int icon_zhangdan=2130837638;
	/**
	 * The img_ fields cover 2130837639 to 2130837653; img_collect1 and img_phone1 each sit one
	 * above the name without the digit.
	 */
	public static final int img_address=2130837639;
	public static final int img_alterpass=2130837640;
	public static final int img_bussinesscircles=2130837641;
	public static final int img_categorys=2130837642;
	public static final int img_collect=2130837643;
	public static final int img_collect1=2130837644;
	public static final int img_guagua=2130837645;
	public static final int img_kb=2130837646;
	public static final int img_logo=2130837647;
	public static final int img_logo2=2130837648;
	public static final int img_mybill=2130837649;
	public static final int img_mypz=2130837650;
	public static final int img_phone=2130837651;
	public static final int img_phone1=2130837652;
	public static final int img_tx=2130837653;
	public static final int indicator_arrow=2130837654;
	public static final int indicator_bg_bottom=2130837655;
	public static final int indicator_bg_top=2130837656;
	public static final int item_coupon_back=2130837657;
	public static final int item_hd_bg=2130837658;
	public static final int item_kb=2130837659;
	public static final int item_zfq=2130837660;
	public static final int item_zjq=2130837661;
	public static final int jc_back2=2130837662;
	public static final int jcback1=2130837663;
	public static final int jd=2130837664;
	public static final int jiantou=2130837665;
	public static final int jiantou2=2130837666;
	public static final int jieshao=2130837667;
	public static final int jieshao2=2130837668;
	public static final int jrgwc=2130837669;
	public static final int jtwzjf=2130837670;
	public static final int jxsh=2130837671;
	public static final int ktv=2130837672;
	public static final int layout_background_selector=2130837673;
	public static final int left1=2130837674;
	public static final int left2=2130837675;
	/**
	 * 2130837676 here, while the color field line is 2131361823.
	 */
	public static final int line=2130837676;
	public static final int lines=2130837677;
	/**
	 * list_bg at 2130837678 is the last field in the unbroken run that starts at about_ylsh.
	 */
	public static final int list_bg=2130837678;
	/**
	 * Breaks the numbering: 2130837802 is the highest value in the class and is one above
	 * list_default, which is listed after it.
	 */
	public static final int list_checked=2130837802;
	/**
	 * 2130837801, the second highest value, so list_checked and list_default are adjacent to each
	 * other but not to list_bg or list_item_normal_selector.
	 */
	public static final int list_default=2130837801;
	/**
	 * Resumes the run at 2130837679, directly after list_bg, so every field from here to
	 * zzmd_guide5 is again one above the field before it.
	 */
	public static final int list_item_normal_selector=2130837679;
	public static final int list_selector=2130837680;
	/**
	 * The loading_ fields take 2130837681 to 2130837688, eight values, and nloading_n1 further
	 * down is a separate constant at 2130837719, not part of this run.
	 */
	public static final int loading_a=2130837681;
	public static final int loading_i=2130837682;
	public static final int loading_n1=2130837683;
	public static final int loading_n2=2130837684;
	public static final int loading_o=2130837685;
	public static final int loading_p=2130837686;
	public static final int loading_u=2130837687;
	public static final int loading_y=2130837688;
	/**
	 * The login_ fields are 2130837689 to 2130837694.
	 */
	public static final int login_95516=2130837689;
	public static final int login_btn=2130837690;
	public static final int login_id=2130837691;
	public static final int login_key=2130837692;
	public static final int login_labelbg=2130837693;
	public static final int login_ylqb=2130837694;
	/**
	 * The logo_ fields are 2130837695 to 2130837700, six consecutive values.
	 */
	public static final int logo_qq=2130837695;
	public static final int logo_qzone=2130837696;
	public static final int logo_sinaweibo=2130837697;
	public static final int logo_tencentweibo=2130837698;
	public static final int logo_wechat=2130837699;
	public static final int logo_wechatmoments=2130837700;
	public static final int lwzj=2130837701;
	public static final int lyg=2130837702;
	public static final int maidan=2130837703;
	public static final int maidan2=2130837704;
	public static final int menu_bottom_back=2130837705;
	public static final int menu_dropdown_panel=2130837706;
	public static final int menu_jfjl=2130837707;
	public static final int menu_radio=2130837708;
	public static final int menu_radio_btn=2130837709;
	public static final int menu_radio_btn2=2130837710;
	public static final int menu_wzjf=2130837711;
	public static final int menu_zysx=2130837712;
	public static final int moment_divider=2130837713;
	public static final int moment_dot_colored=2130837714;
	public static final int moment_smalldot=2130837715;
	public static final int money=2130837716;
	public static final int mprogress=2130837717;
	public static final int ms=2130837718;
	public static final int nloading_n1=2130837719;
	public static final int none_list_icon=2130837720;
	public static final int normal_box=2130837721;
	public static final int number=2130837722;
	public static final int other_login=2130837723;
	public static final int pach=2130837724;
	public static final int pei=2130837725;
	public static final int phone=2130837726;
	/**
	 * plus, plus_passed and plus_selector are 2130837727 to 2130837729, the same three-step
	 * pattern as subtract, subtract_passed and subtract_selector at 2130837758 to 2130837760.
	 */
	public static final int plus=2130837727;
	public static final int plus_passed=2130837728;
	public static final int plus_selector=2130837729;
	public static final int point=2130837730;
	public static final int point_normal=2130837731;
	public static final int point_select=2130837732;
	public static final int pop=2130837733;
	public static final int popup=2130837734;
	public static final int pssm=2130837735;
	public static final int qq=2130837736;
	public static final int qyzd=2130837737;
	public static final int radio_btn2=2130837738;
	public static final int radio_color_select=2130837739;
	public static final int register_label=2130837740;
	public static final int right1=2130837741;
	public static final int right2=2130837742;
	public static final int search=2130837743;
	public static final int search_bg=2130837744;
	public static final int sh_1=2130837745;
	public static final int sh_2=2130837746;
	public static final int shangpin=2130837747;
	public static final int shangpin2=2130837748;
	public static final int shoucang=2130837749;
	public static final int show_head_toast_bg=2130837750;
	public static final int shxx_1=2130837751;
	public static final int shzy_1=2130837752;
	public static final int sjfk=2130837753;
	public static final int splb_1=2130837754;
	public static final int splb_radio=2130837755;
	public static final int sssp=2130837756;
	public static final int store_radio=2130837757;
	public static final int subtract=2130837758;
	public static final int subtract_passed=2130837759;
	public static final int subtract_selector=2130837760;
	public static final int tab1_radio=2130837761;
	public static final int tab2_radio=2130837762;
	public static final int tab_color_select=2130837763;
	public static final int tabmenu_radio=2130837764;
	public static final int text_color_selector=2130837765;
	public static final int text_loading_bg=2130837766;
	public static final int tg=2130837767;
	public static final int tg1=2130837768;
	public static final int tg2=2130837769;
	public static final int thought_bubble=2130837770;
	public static final int title_back=2130837771;
	public static final int title_text_selector=2130837772;
	public static final int top_search=2130837773;
	public static final int top_search_bg=2130837774;
	public static final int tuangou=2130837775;
	public static final int tuangou2=2130837776;
	public static final int tui=2130837777;
	public static final int wdetail_topbg=2130837778;
	public static final int welcome=2130837779;
	public static final int xinlang=2130837780;
	public static final int xz=2130837781;
	public static final int yhj_1=2130837782;
	public static final int yhq=2130837783;
	public static final int yhsd=2130837784;
	public static final int yl2=2130837785;
	public static final int yl_1=2130837786;
	public static final int yl_2=2130837787;
	public static final int yl_select=2130837788;
	public static final int ylhd=2130837789;
	public static final int youhuiq=2130837790;
	public static final int youhuiq2=2130837791;
	public static final int yshoucang=2130837792;
	public static final int zd_bg=2130837793;
	public static final int zzmd=2130837794;
	public static final int zzmd2=2130837795;
	/**
	 * zzmd_guide1 to zzmd_guide5 hold 2130837796 to 2130837800 and share no numbers with guide_1
	 * to guide_5 at 2130837577 to 2130837581.
	 */
	public static final int zzmd_guide1=2130837796;
	public static final int zzmd_guide2=2130837797;
	public static final int zzmd_guide3=2130837798;
	public static final int zzmd_guide4=2130837799;
	/**
	 * Last listed field at 2130837800, two below the highest value because list_checked and
	 * list_default were numbered above it.
	 */
	public static final int zzmd_guide5=2130837800;

	/**
	 * The fields are static, so no instance is required to read them, and this constructor sets
	 * nothing.
	 */
	public  R$drawable()
	{
	}
}

/*
 * Declares 545 named int constants, each a public static final field set from a literal, so other
 * code can write a name such as R$id.btn_ok instead of the number 2131100049. The class has no
 * methods and no instance fields, and nothing here computes or changes a value at run time. Each
 * field is a constant variable, so a class that refers to one embeds its number when that class is
 * compiled. Editing a value here therefore reaches only the callers that are rebuilt with it.
 * Names are case-sensitive and several differ only by case or an underscore, so the exact spelling
 * decides which number is used.
 */
package com.zenronix.ylsh;

/**
 * Marked final, so it cannot be subclassed. With no declared constructor, Java supplies a public
 * no-argument one, but an instance would hold no state because every member is static. Reading one
 * of these fields does not initialize the class, because the language treats access to a constant
 * variable as a use of its value alone.
 */
public final class R$id {
    /**
     * The capital R is part of the name, and no lowercase spelling of it is declared. Its value,
     * 2131099988, sits directly below radio0, radio1 and radio2 at 2131099989 to 2131099991, but
     * nothing in the class ties those numbers together.
     */
    public static final int RadioGroup = 2131099988;
    public static final int about = 2131099850;
    public static final int about_layout = 2131099664;
    public static final int account = 2131099920;
    /**
     * The digit suffixes do not follow the values. activity_1 is 2131099855, activity_4 is
     * 2131099856, activity_lay is 2131099857, and activity_2 and activity_3 are 2131099858 and
     * 2131099859. Code that picks one of these must use the name; adding the suffix to a base
     * number would give the wrong one.
     */
    public static final int activity_1 = 2131099855;
    public static final int activity_2 = 2131099858;
    public static final int activity_3 = 2131099859;
    public static final int activity_4 = 2131099856;
    public static final int activity_edit_address = 2131099737;
    public static final int activity_lay = 2131099857;
    public static final int activity_overlay = 2131099734;
    public static final int activity_store_order_cookspecie_item_textView = 2131099995;
    public static final int activity_type = 2131100095;
    public static final int add_jq = 2131099674;
    public static final int add_l = 2131099863;
    public static final int add_m = 2131099864;
    public static final int add_r = 2131099865;
    public static final int addr = 2131099982;
    public static final int address_editText = 2131099743;
    public static final int address_layout = 2131099714;
    public static final int address_textView = 2131099715;   //地址显示
    public static final int adv_tv = 2131099881;    //广告
    public static final int alert_message = 2131100045; //提示语
    public static final int alert_tx = 2131099809;
    /**
     * all_money (2131099936) and money (2131099693) are separate constants, far apart, so picking
     * the wrong name selects a different number with no compile error.
     */
    public static final int all_money = 2131099936; //总额
    public static final int amonut_line = 2131099907;
    public static final int amount = 2131099906;
    public static final int amount_lay = 2131099905;
    public static final int answer = 2131100036; //答案
    public static final int area_textView = 2131099742;  //区域显示
    public static final int beizhu = 2131099929;
    /**
     * bill_no (2131100063) and bill_num (2131100081) differ only in their suffix yet hold
     * unrelated numbers.
     */
    public static final int bill_no = 2131100063;
    public static final int bill_num = 2131100081;
    public static final int bladeView = 2131099746;
    public static final int bmapView = 2131099977; //地图
    /**
     * both, disabled and manualOnly hold 2131099651, 2131099652 and 2131099653, directly before
     * the four pull names. The adjacency is just how the literals were written and is not a rule,
     * so compare against the names rather than against offsets.
     */
    public static final int both = 2131099651;
    public static final int bottom_bar = 2131099913; //底部控板
    public static final int box = 2131100062; //box
    public static final int box_tab = 2131099941;
    public static final int branch_store = 2131099787;
    public static final int btn_add_address = 2131099889;    //添加地址
    public static final int btn_alertpwd = 2131099833;  //修改密码
    public static final int btn_buy = 2131100130;
    public static final int btn_cancel = 2131100048;  //取消
    public static final int btn_commit = 2131099685;
    public static final int btn_del = 2131100083; //删除
    public static final int btn_find = 2131100177;
    public static final int btn_logout = 2131099852; //退出
    public static final int btn_ok = 2131100049;    //确定
    public static final int btn_pay = 2131099930;
    public static final int btn_pick_last = 2131100053;
    public static final int btn_pick_photo = 2131100052; //从相册选择
    public static final int btn_share = 2131100129; //分享
    public static final int btn_tab1 = 2131100065;
    public static final int btn_tab2 = 2131100066;
    public static final int btn_take_photo = 2131100051;    //拍照
    public static final int btn_use = 2131099731;
    public static final int bussinessCircles = 2131099760; //商圈
    public static final int button_layout = 2131099892;
    public static final int buy = 2131099716;
    public static final int buy_before = 2131099861;
    public static final int buy_money = 2131099862;
    public static final int buy_name = 2131099860;
    public static final int cancel = 2131099706;  //取消
    public static final int cancelLay = 2131099704;
    public static final int cancel_textView = 2131099699;   //取消
    /**
     * cardNo (2131099949) is one above card_layout (2131099948), although the two names sort far
     * apart alphabetically.
     */
    public static final int cardNo = 2131099949;
    public static final int card_layout = 2131099948;
    public static final int carry_out_address = 2131099935;
    public static final int category_listView = 2131100059;
    public static final int category_text = 2131100058;
    public static final int category_textView = 2131099805;
    public static final int categorys = 2131099759;
    public static final int cb_cbox = 2131099946;
    public static final int change_btn = 2131099698;
    public static final int checkBox = 2131100040;  //选择框
    public static final int check_net_layout = 2131099748; //检查网络
    public static final int choice1_layout = 2131099755;
    public static final int choice2_layout = 2131099757;
    public static final int city_wheelView = 2131099702; //城市
    public static final int clear_layout = 2131099669; //清除数据
    public static final int code = 2131099752;
    public static final int code_line = 2131099898;
    public static final int code_table = 2131099899;
    public static final int commit = 2131099675;
    public static final int conPwd = 2131099945;    //确认密码
    public static final int con_btn = 2131099908;
    public static final int consignee_editText = 2131099740; //收货人
    public static final int consumed = 2131100064;
    public static final int container = 2131099875;
    public static final int content = 2131099747;
    public static final int contentOrderImageView = 2131099996;
    public static final int contentOrderMoney_textView = 2131099998;
    public static final int contentOrderName_textView = 2131099997;
    public static final int contentOrderNumber_textView = 2131100000;
    /**
     * content_webView (2131100016) is a third name alongside webView and webview further down, and
     * each of the three has its own value.
     */
    public static final int content_webView = 2131100016;
    public static final int cookSpecie_listView = 2131099992;
    public static final int count = 2131100069;
    public static final int coupon = 2131099926;
    public static final int coupon_remark = 2131099728;
    public static final int coupons = 2131099712;
    public static final int coupontx = 2131099925;
    public static final int create_time = 2131099901;
    public static final int date = 2131100143;  //日期
    public static final int dateMonth = 2131100142;
    public static final int delete_textView = 2131100042;
    public static final int describe = 2131100179;
    public static final int descript = 2131099802;  //描述
    public static final int desktop_list_child_name = 2131100165;
    public static final int dialog = 2131099679;
    public static final int diff_price = 2131100106;
    public static final int disabled = 2131099652;
    public static final int distance = 2131099790;  //距离
    public static final int distanceForMe_textView = 2131099886; //距离多远
    public static final int distance_textView = 2131099806;
    public static final int district_wheelView = 2131099703; //区县
    public static final int dong_layout = 2131099779;
    public static final int dot_layout = 2131099778;
    public static final int down_tv = 2131100148;
    public static final int ed_search = 2131099745;
    public static final int edit = 2131100046;
    public static final int edit_person = 2131100156; //编辑个人信息
    public static final int edit_textView = 2131100041;
    public static final int email = 2131099751;
    public static final int enterprise_image = 2131100079; //企业图标
    public static final int enterprise_name = 2131100004; //企业名称
    public static final int feed_msg = 2131100123; //消息
    public static final int feed_msg_thread = 2131100124; //消息
    public static final int feed_post_body = 2131100086;
    public static final int fist_layout = 2131099750;
    public static final int fl_inner = 2131100167;
    public static final int flip = 2131099658;
    public static final int forget = 2131099870;
    public static final int frame_layout = 2131099853;
    public static final int function_layout = 2131099667;
    public static final int gdImgPath1 = 2131100110;
    public static final int gdMemo = 2131100112;
    public static final int gdName = 2131100111;
    public static final int getCode = 2131099753;
    /**
     * goodName (2131099897), good_name (2131100080) and goods_name (2131100025) are three distinct
     * constants that differ only by case, an underscore or a plural. The spelling used in code
     * decides the number.
     */
    public static final int goodName = 2131099897; //商品名称
    public static final int good_name = 2131100080;
    public static final int goods = 2131099896; //商品
    public static final int goodsTip = 2131099729;
    public static final int goods_before = 2131100089;
    public static final int goods_icon = 2131100024;
    public static final int goods_money = 2131100088;
    public static final int goods_name = 2131100025;
    public static final int goods_num = 2131100092;
    public static final int goods_type = 2131100094;
    public static final int goods_up_name = 2131099783; //商品名称
    /**
     * gridView is 2131099882, gridview is 2131099648 and grid_view further down is 2131099981.
     * Java treats the capital V as a different identifier, so a typo in case compiles cleanly but
     * selects a different number.
     */
    public static final int gridView = 2131099882;
    public static final int gridview = 2131099648;
    public static final int grid_image = 2131100117;
    public static final int grid_text = 2131100118;
    public static final int grid_view = 2131099981;
    public static final int groupContent = 2131099798;
    public static final int groupImages = 2131099800;
    /**
     * The group names mostly come in layout-then-text pairs: group_one 2131099766 and 2131099767,
     * group_two 2131099768 and 2131099769, group_three 2131099770 and 2131099771. group_four
     * breaks the pattern, with icon_textView (2131099773) between group_four_layout (2131099772)
     * and group_four_textView (2131099774).
     */
    public static final int group_four_layout = 2131099772;
    public static final int group_four_textView = 2131099774;
    public static final int group_one_layout = 2131099766;
    public static final int group_one_textView = 2131099767;
    public static final int group_three_layout = 2131099770;
    public static final int group_three_textView = 2131099771;
    public static final int group_two_layout = 2131099768;
    public static final int group_two_textView = 2131099769;
    public static final int guagua = 2131099972;
    public static final int guagua_view = 2131099807;
    public static final int guanzhu = 2131099979; //关注
    public static final int guide_img = 2131099931;
    public static final int head_text = 2131100057;
    public static final int help_layout = 2131099661;
    public static final int history_textView = 2131099854;
    public static final int horizon_listview = 2131099804;
    public static final int icon_textView = 2131099773;
    public static final int id_item_btn = 2131100077;
    public static final int image = 2131100047;
    public static final int imageLogo = 2131100037;
    public static final int imageView = 2131099764;
    /**
     * image_1 to image_4 are consecutive, 2131099983 to 2131099986, while image_count sits lower
     * at 2131099978.
     */
    public static final int image_1 = 2131099983;
    public static final int image_2 = 2131099984;
    public static final int image_3 = 2131099985;
    public static final int image_4 = 2131099986;
    public static final int image_count = 2131099978;
    public static final int image_gq = 2131100019;
    public static final int image_logo = 2131099723;
    public static final int image_logo1 = 2131100017;
    /**
     * Unlike image_1 to image_4, img_1 to img_4 step by three (2131099918, 2131099921, 2131099924,
     * 2131099927). The gaps hold paytx_1, account, paytx_2, phone_pay_edit, coupontx and coupon.
     * Stepping from one of these numbers to reach another lands on an unrelated name.
     */
    public static final int img_1 = 2131099918;
    public static final int img_2 = 2131099921;
    public static final int img_3 = 2131099924;
    public static final int img_4 = 2131099927;
    public static final int img_address = 2131099848;
    /**
     * img_card_a, img_card_b and img_card_c are 2131099909, 2131099910 and 2131099911, which gives
     * the letter suffixes the same order as their values.
     */
    public static final int img_card_a = 2131099909;
    public static final int img_card_b = 2131099910;
    public static final int img_card_c = 2131099911;
    public static final int img_collect = 2131099841;   //收藏图片
    public static final int img_delete = 2131099670;
    public static final int img_guagua = 2131099845;
    public static final int img_help = 2131099662;
    public static final int img_helpjt = 2131099663;
    public static final int img_jiaotou = 2131099820;
    public static final int img_jt = 2131100082;
    /**
     * Here the suffix numbers do not order the values. img_jt2 to img_jt5 rise by three from
     * 2131099823 to 2131099832, but img_jt11 is 2131099843, below img_jt10 at 2131099851, and
     * plain img_jt is much higher at 2131100082.
     */
    public static final int img_jt10 = 2131099851;
    public static final int img_jt11 = 2131099843;
    public static final int img_jt2 = 2131099823;
    public static final int img_jt3 = 2131099826;
    public static final int img_jt4 = 2131099829;
    public static final int img_jt5 = 2131099832;
    public static final int img_jt6 = 2131099847;
    public static final int img_jt7 = 2131099849;
    public static final int img_mybill = 2131099835;
    public static final int img_mypz = 2131099838;
    public static final int img_name = 2131099756;
    public static final int img_name1 = 2131099758;
    public static final int img_nick_name = 2131100163;
    public static final int img_none_icon = 2131100146;
    public static final int img_person = 2131100159;
    public static final int img_phone = 2131099672;
    public static final int img_pwd = 2131099665;
    public static final int img_pwd1 = 2131099668;
    public static final int include = 2131100015;
    public static final int info_about = 2131099666;
    public static final int info_tx = 2131100164;
    public static final int isHost = 2131100115;
    public static final int item_content = 2131100102;
    public static final int iv_qr_image = 2131100190;
    public static final int largeImage = 2131100178;
    public static final int layout_activity = 2131099780;
    /**
     * The ticket names pair a layout with the text view one above it: layout_ticketTitle
     * 2131099953 and ticketTitle_textView 2131099954, up to layout_ticketAddress 2131099963 and
     * ticketAddress_textView 2131099964. Even so, each pair must be looked up by name, because
     * nothing enforces the offset.
     */
    public static final int layout_ticketAddress = 2131099963;
    public static final int layout_ticketNumber = 2131099955;
    public static final int layout_ticketOffice = 2131099957;
    public static final int layout_ticketPerson = 2131099959;
    public static final int layout_ticketTime = 2131099961;
    public static final int layout_ticketTitle = 2131099953;
    public static final int line_top = 2131100043;
    public static final int linearLayout = 2131099812;
    /**
     * list is 2131099677, listView is 2131099705 and list_view is 2131099673. They are three
     * separate constants, so code must use the exact spelling it means.
     */
    public static final int list = 2131099677;
    public static final int listView = 2131099705;
    public static final int list_view = 2131099673;
    public static final int list_viewadress = 2131099890;
    public static final int ljgm = 2131100090;  //立即购买
    public static final int ljty = 2131100103;
    public static final int loading = 2131100132;
    public static final int loading_layout = 2131099708;
    public static final int loading_textView = 2131100108;
    /**
     * The eight loading_text_ names take the values 2131100133 to 2131100140, and text_loading
     * follows at 2131100141. Their value order is not the alphabetical order of their suffixes, so
     * code should refer to each by its full name.
     */
    public static final int loading_text_a = 2131100139;
    public static final int loading_text_i = 2131100135;
    public static final int loading_text_n1 = 2131100134;
    public static final int loading_text_n2 = 2131100137;
    public static final int loading_text_o = 2131100136;
    public static final int loading_text_p = 2131100138;
    public static final int loading_text_u = 2131100133;
    public static final int loading_text_y = 2131100140;
    public static final int login_95516 = 2131099873;
    public static final int login_layout = 2131099871;
    public static final int login_name = 2131099866; //登录名称
    public static final int login_pwd = 2131099867;
    public static final int login_ylqb = 2131099872;
    public static final int main = 2131099816;
    public static final int mainView = 2131099732;
    public static final int main_layout = 2131099874;
    public static final int main_msg = 2131100126;
    /**
     * main_msg is 2131100126, main_msg_time is 2131100127 and main_msg_points is 2131100128, so
     * the value order differs from the order written here.
     */
    public static final int main_msg_points = 2131100128;
    public static final int main_msg_time = 2131100127;
    public static final int manualOnly = 2131099653;
    public static final int map_view = 2131099707;
    public static final int menu = 2131100091;
    public static final int menuGood_listView = 2131099994;
    public static final int menu_gridView = 2131099813;
    public static final int menu_imageView = 2131099814;
    public static final int menu_item_linear_layout = 2131100116;
    public static final int menu_settings = 2131100192;
    public static final int menu_textView = 2131099815;
    public static final int merc = 2131099893;
    public static final int merc_name = 2131099894;
    public static final int merchant_name = 2131100100;
    public static final int mixed_feed_author_photo_overlay = 2131100120;
    public static final int mixed_feed_track = 2131100119;
    public static final int mixed_publish_time = 2131100121;
    public static final int moment_left_of_comment_button = 2131100122;
    public static final int moment_smalldot = 2131100085;
    public static final int moment_timeline = 2131100084;
    public static final int money = 2131099693;
    /**
     * money_TextView (2131099916) and money_textView (2131099938) differ only in the case of one
     * letter, and Java keeps them as two unrelated constants.
     */
    public static final int money_TextView = 2131099916;
    public static final int money_textView = 2131099938;
    public static final int msg_body = 2131100125;
    public static final int msg_text_key = 2131100158;
    public static final int mview = 2131100078;
    public static final int my_bill_layout = 2131099834;    //我的账单
    public static final int my_collect_layout = 2131099840; //我的收藏
    public static final int mybill_num = 2131099836;
    public static final int name = 2131099691;
    /**
     * name_TextView (2131099915) and name_textView (2131099765) are the same kind of case-only
     * pair. Choosing the wrong one compiles cleanly and yields the other number.
     */
    public static final int name_TextView = 2131099915;
    public static final int name_textView = 2131099765;
    public static final int name_title = 2131099690;
    public static final int need_carry_out = 2131099934;
    public static final int new_pwd = 2131099696;
    public static final int noActivity = 2131100014;
    public static final int none_list_layout = 2131099678;
    public static final int none_list_layoutadress = 2131099891;
    public static final int nor_list_view = 2131099736;
    public static final int null_layout = 2131099762;
    public static final int null_linearLayout = 2131100002;
    public static final int null_textView = 2131100109;
    public static final int num = 2131099687;
    public static final int num_title = 2131099686;
    public static final int number_textView = 2131099917;
    public static final int old_pwd = 2131099695;
    public static final int orderNo = 2131099900;
    public static final int order_image = 2131100150;
    public static final int order_money = 2131100152;
    public static final int order_name = 2131100151;
    public static final int order_num = 2131100153;
    public static final int oriCost = 2131100113;
    public static final int ori_money = 2131100093;
    public static final int parent_layout = 2131099775;
    public static final int pay = 2131099694;
    public static final int payMoney_textView = 2131099968;
    public static final int payment_ticket_layout = 2131099837;
    /**
     * paytx_1 (2131099919), paytx_2 (2131099922) and paytx_3 (2131099928) have gaps of three and
     * then six, so no fixed step leads from one to the next.
     */
    public static final int paytx_1 = 2131099919;
    public static final int paytx_2 = 2131099922;
    public static final int paytx_3 = 2131099928;
    public static final int pb = 2131100149;
    public static final int person_top_info = 2131099817;
    public static final int phone = 2131099671;
    public static final int phone_editText = 2131099741;
    public static final int phone_pay_edit = 2131099923;
    public static final int phone_textView = 2131100039;
    public static final int phone_title = 2131099692;
    public static final int pickMethod = 2131100114;
    public static final int plus_Button = 2131100001;
    public static final int point_layout = 2131099885;
    public static final int pop_layout = 2131100050;
    public static final int preCost = 2131100068;
    public static final int progressbar = 2131100131;   //圈圈进度
    /**
     * province_wheelView, city_wheelView and district_wheelView hold the consecutive values
     * 2131099701, 2131099702 and 2131099703.
     */
    public static final int province_wheelView = 2131099701; //省份
    /**
     * The four pull names take 2131099654 to 2131099657 in the order declared, and flip and rotate
     * follow at 2131099658 and 2131099659.
     */
    public static final int pullDownFromTop = 2131099654;
    public static final int pullFromEnd = 2131099655;
    public static final int pullFromStart = 2131099656;
    public static final int pullUpFromBottom = 2131099657;
    /**
     * pull_to_refresh_image, pull_to_refresh_progress, pull_to_refresh_text,
     * pull_to_refresh_sub_text and pull_to_update_sub_text run from 2131100168 to 2131100172 in
     * that order. The text entry comes before sub_text by value, although the lines here are
     * written the other way round.
     */
    public static final int pull_to_refresh_image = 2131100168;    //下拉刷新图标
    public static final int pull_to_refresh_progress = 2131100169;   //下拉刷新转圈圈进度
    public static final int pull_to_refresh_sub_text = 2131100171;
    public static final int pull_to_refresh_text = 2131100170;
    public static final int pull_to_update_sub_text = 2131100172;
    public static final int pwd = 2131099944;
    public static final int pz_num = 2131099839;
    public static final int quanbu = 2131099975;
    public static final int query_button = 2131099933;  //查询
    public static final int question = 2131100035;
    /**
     * Because these are constant variables, they can serve as switch case labels. A switch that
     * listed two names with the same number would fail to compile. radio0 to radio2 are distinct,
     * at 2131099989 to 2131099991.
     */
    public static final int radio0 = 2131099989;
    public static final int radio1 = 2131099990;
    public static final int radio2 = 2131099991;
    public static final int radio_center = 2131099880;
    /**
     * The radio_ names run radio_deal 2131099876, radio_tg 2131099877, radio_menu 2131099878,
     * radio_store 2131099879 and radio_center 2131099880, so their value order is not
     * alphabetical.
     */
    public static final int radio_deal = 2131099876;
    public static final int radio_menu = 2131099878;
    public static final int radio_store = 2131099879;
    public static final int radio_tg = 2131099877; //团购
    public static final int real_birth_layout = 2131099824;
    public static final int real_email_layout = 2131099821;
    public static final int real_guagua_layout = 2131099844;
    public static final int real_name_layout = 2131099818;
    public static final int real_phone_layout = 2131099830;
    public static final int real_sex_layout = 2131099827;
    public static final int record_listView = 2131099914;
    public static final int refresh_listView = 2131099763;
    public static final int refund = 2131099895;
    public static final int register = 2131099869;
    public static final int registerOrForget_layout = 2131099868;
    public static final int register_btn = 2131099739;
    public static final int repeat_button = 2131099810;
    public static final int restPass_layout = 2131099950;
    public static final int result_content = 2131099952;
    public static final int result_loading = 2131099951;
    public static final int rmb = 2131100087;
    public static final int rotate = 2131099659;
    public static final int row = 2131100067;
    public static final int s_name_layout = 2131100183;
    public static final int saleNum = 2131099786;  //销量
    public static final int score_text_key = 2131100173;
    public static final int score_text_value = 2131100174;
    public static final int scrollview = 2131099650;
    public static final int search = 2131099976;
    public static final int search_editText = 2131099709;  //搜索
    public static final int search_edx = 2131099676;
    public static final int second_layout = 2131099754;
    public static final int second_listView = 2131100060;
    public static final int select_btn = 2131100166;
    public static final int shop_content = 2131100023;
    public static final int sidrbar =2131099680;
    public static final int snow = 2131099749;
    public static final int splash_page = 2131099973;
    public static final int start_button = 2131099808;
    public static final int state = 2131100144;
    public static final int state_textView = 2131099940;
    /**
     * storeAddr (2131099791), storeAddress (2131099795) and store_address (2131099788) are three
     * separate constants. storeAddress_line (2131099794) and storeAddress_layout (2131099888)
     * extend the same stem with further unrelated values.
     */
    public static final int storeAddr = 2131099791;
    public static final int storeAddress = 2131099795;
    public static final int storeAddress_layout = 2131099888;
    public static final int storeAddress_line = 2131099794;
    public static final int storeName = 2131099789;
    public static final int storePhone = 2131099793;
    public static final int storePhone_layout = 2131099887;
    public static final int storePhone_line = 2131099792;
    public static final int store_address = 2131099788;  //商家地址
    public static final int store_describle = 2131100187;
    public static final int store_detail = 2131099987;
    public static final int store_icon = 2131100096;
    public static final int store_image = 2131100188;
    public static final int store_info = 2131099730;
    public static final int store_length = 2131100185;
    public static final int store_name = 2131100184; //商店名称
    public static final int store_text = 2131100189;
    public static final int store_type = 2131100186;
    public static final int store_up_name = 2131099782; //商家名称
    public static final int submit_button = 2131099744;
    public static final int submit_listView = 2131100003;
    public static final int submit_textView = 2131099700;
    public static final int subtract_Button = 2131099999;
    public static final int sv = 2131099776;
    public static final int table = 2131099710;
    public static final int tags_line = 2131100012;
    public static final int tags_listView = 2131100013;
    public static final int taocan = 2131099796;
    public static final int taocan_title = 2131099797;
    public static final int text_loading = 2131100141;
    public static final int tg_describle = 2131100105;
    public static final int tg_distance = 2131100101;
    public static final int tg_name = 2131100097;
    public static final int tg_now_price = 2131100098;  //现价
    public static final int tg_pre_price = 2131100099;  //原价
    public static final int tg_type = 2131100104;   //类型
    public static final int thumbImag = 2131100181;
    public static final int ticket = 2131100155;
    public static final int ticketAddress_textView = 2131099964;
    public static final int ticketCode_textView = 2131099967;
    public static final int ticketForfeit_textView = 2131099970;
    public static final int ticketMoney_textView = 2131099969;
    public static final int ticketNo_layout = 2131099965;
    public static final int ticketNo_textView = 2131099966;
    public static final int ticketNumber_textView = 2131099956;
    public static final int ticketOffice_textView = 2131099958;
    public static final int ticketPerson_textView = 2131099960;
    public static final int ticketTable = 2131100006;
    public static final int ticketTime_textView = 2131099962;
    public static final int ticketTitle_textView = 2131099954;
    public static final int ticketTotal_textView = 2131099971;
    public static final int ticket_count = 2131100154;
    public static final int time = 2131100180;
    public static final int time_TextView = 2131099939;
    public static final int timeline_track = 2131099733;
    public static final int tip_text = 2131100157;
    public static final int title = 2131100044;
    public static final int title_layout = 2131099761;
    public static final int title_textView = 2131099993;    //标题显示
    public static final int top = 2131099722;
    /**
     * top_bar (2131099660), topBar (2131099717) and topBar_layout (2131100007) differ only by
     * underscore and suffix, and each resolves to its own number.
     */
    public static final int topBar = 2131099717;
    public static final int topBar_layout = 2131100007;
    public static final int top_bar = 2131099660;
    public static final int top_buy_layout = 2131099803;
    public static final int top_fenxiang = 2131099721;    //分享
    public static final int top_layout = 2131099738;
    public static final int top_left = 2131099718;
    /**
     * top_right (2131100008) is far from top_left (2131099718), even though top_left, top_title,
     * top_shoucang, top_fenxiang and top run consecutively from 2131099718 to 2131099722.
     */
    public static final int top_right = 2131100008;
    public static final int top_search = 2131100010;
    public static final int top_search_ImageButton = 2131100011;
    public static final int top_search_layout = 2131100009;
    public static final int top_shoucang = 2131099720;  //收藏
    public static final int top_title = 2131099719; //标题
    public static final int totalPrice_tv = 2131100056;
    public static final int total_tv = 2131100055;
    public static final int true_new_pwd = 2131099697;
    public static final int tuangou = 2131099974;
    public static final int tucao = 2131099942; //吐槽
    public static final int tui_icon = 2131099784;
    public static final int tui_text = 2131099785;
    public static final int tuwen = 2131099799;
    public static final int tx_account = 2131100162;
    public static final int tx_activity = 2131099781;
    public static final int tx_address = 2131100191;
    public static final int tx_alert = 2131099947;
    public static final int tx_birth_day = 2131099825; //生日
    public static final int tx_cname = 2131099724;
    public static final int tx_code = 2131100027;
    public static final int tx_code_key = 2131100026;
    public static final int tx_content = 2131100054;
    public static final int tx_coupon_more = 2131099726;
    public static final int tx_djm = 2131100020;
    public static final int tx_dwcity = 2131099735; //定位城市
    public static final int tx_email = 2131099822;
    public static final int tx_flag = 2131100107;
    public static final int tx_guagua = 2131099846;
    public static final int tx_iswin = 2131100033;
    public static final int tx_iswin_key = 2131100032;
    public static final int tx_left_coupon = 2131099725;
    public static final int tx_left_score = 2131100175;
    public static final int tx_left_time = 2131099727;
    public static final int tx_mj = 2131100076;
    public static final int tx_my_collect = 2131099842;
    public static final int tx_nick_name = 2131100161;
    public static final int tx_phone = 2131099831;
    public static final int tx_pill_name = 2131099681;
    public static final int tx_pill_num = 2131099684;
    public static final int tx_pill_sheetno = 2131099682;
    public static final int tx_pill_unit = 2131099683;
    public static final int tx_real_name = 2131099819;
    public static final int tx_remark = 2131100022;
    public static final int tx_sex = 2131099828;
    public static final int tx_shop = 2131100029;
    public static final int tx_shop_key = 2131100028;
    public static final int tx_shop_name = 2131100018;
    public static final int tx_sm = 2131100075;
    public static final int tx_time = 2131100031;
    public static final int tx_time_key = 2131100030;
    public static final int tx_title = 2131100038;
    public static final int tx_used_score = 2131100176;
    public static final int tx_value = 2131100145;
    public static final int tx_yxq = 2131100021; //有效期
    public static final int txt_nodata = 2131100147;
    public static final int type = 2131100182;
    public static final int typeName_orderNo_textView = 2131099937; //业务类型-业务号
    public static final int type_line = 2131099980;
    public static final int unit = 2131099689;
    public static final int unit_title = 2131099688;
    public static final int update_line = 2131099902;
    public static final int update_time = 2131099903;
    public static final int update_view = 2131099904;
    public static final int userName = 2131099943;
    public static final int userNum_editText = 2131099932;
    public static final int username_layout = 2131100160;
    public static final int vPager = 2131099912;
    public static final int validTime = 2131100005;
    public static final int viewPager = 2131099884;
    public static final int viewPager_layout = 2131099883;
    /**
     * viewpager (2131099811), viewPager (2131099884), vPager (2131099912) and vp (2131099777) are
     * four distinct constants. viewPager_layout (2131099883) is one below viewPager.
     */
    public static final int viewpager = 2131099811; //viewpager
    public static final int vp = 2131099777;
    /**
     * webView is 2131100034 and webview is 2131099649. Java resolves them by exact case, so they
     * are not interchangeable.
     */
    public static final int webView = 2131100034;
    public static final int webview = 2131099649;
    public static final int xiaofei = 2131099801;
    /**
     * yhq_name, yhq_per, yhq_date, yhq_num and yhq_yh run from 2131100070 to 2131100074 in that
     * order, followed by tx_sm and tx_mj at 2131100075 and 2131100076.
     */
    public static final int yhq_date = 2131100072;
    public static final int yhq_name = 2131100070;
    public static final int yhq_num = 2131100073;
    public static final int yhq_per = 2131100071;
    public static final int yhq_yh = 2131100074;
    public static final int youhui_lay = 2131099711;
    public static final int youhui_line = 2131099713;
    /**
     * This is the last declaration. Fields set from literals do not depend on their order, so a
     * new constant can go anywhere in the body. A new name must not repeat an existing one, or the
     * class will not compile.
     */
    public static final int yuanyin = 2131100061;
}

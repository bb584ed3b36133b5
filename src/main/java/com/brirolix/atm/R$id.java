package com.brirolix.atm;

/**
 * Holds one int view identifier per id name. Each value has the platform's resource id layout
 * 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. For example,
 * action_bar_title is 2131558443, which is 0x7F0D002B: package 0x7F, type 0x0D, entry 0x2B (43).
 * Every field in this class shares the 0x7F0D prefix, so only the low entry index tells two ids
 * apart.
 */
public final class R$id {
	/**
	 * Every field is a static final int initialised with a literal, so javac copies the number
	 * into each class that reads it. Editing a value here does not reach callers compiled earlier.
	 * A number that no longer matches the packaged resource table makes findViewById return null,
	 * or a different view, rather than fail at build time.
	 */
	public static final int action0 = 2131558829;
	public static final int action_bar = 2131558472;
	/**
	 * This is the lowest value in the class, entry 0 (2131558400 = 0x7F0D0000). Each value must
	 * stay distinct, because two names sharing one number would resolve to the same view.
	 */
	public static final int action_bar_activity_content = 2131558400;
	public static final int action_bar_container = 2131558471;
	public static final int action_bar_root = 2131558467;
	public static final int action_bar_spinner = 2131558401;
	public static final int action_bar_subtitle = 2131558444;
	public static final int action_bar_title = 2131558443;
	public static final int action_context_bar = 2131558473;

	/**
	 * The order of fields in this file carries no meaning. These four entries run 799 to 802, but
	 * navibar_title (801) is listed after navibar_rightbtn (802) in number order terms, sitting
	 * last here although it falls between the two buttons. Moving or regrouping fields changes
	 * nothing at run time.
	 */
	public static final int navibar_layout = 2131558799;
	public static final int navibar_leftbtn = 2131558800;
	public static final int navibar_rightbtn = 2131558802;
	public static final int navibar_title = 2131558801;

	/**
	 * Views are looked up by the exact field name, so references must use each name as it is
	 * spelled here.
	 */
	public static final int downlaod_progress_horizontal = 2131558822;
	public static final int download_app_name = 2131558820;
	public static final int download_app_version = 2131558821;
	public static final int download_layout = 2131558816;
	public static final int setup_app_name = 2131558824;
	public static final int setup_app_version = 2131558825;
	public static final int setup_icon = 2131558827;
	public static final int setup_layout = 2131558823;
	public static final int setup_message = 2131558826;
	public static final int setup_text = 2131558828;
	public static final int status = 2131558817;
	public static final int status_img = 2131558818;
	public static final int status_txt = 2131558819;

	public static final int notification_background = 2131558803;
	public static final int notification_diffsize = 2131558813;
	public static final int notification_fullsize = 2131558812;
	public static final int notification_icon = 2131558805;
	public static final int notification_layout = 2131558804;
	public static final int notification_name = 2131558809;
	public static final int notification_right = 2131558806;
	public static final int notification_right_left = 2131558807;
	public static final int notification_right_top_left = 2131558808;
	public static final int notification_right_under_left = 2131558811;
	public static final int notification_update_icon = 2131558814;
	public static final int notification_update_text = 2131558815;
	public static final int notification_version = 2131558810;

	public static final int pull_to_refresh_load_progress = 2131558797;
	public static final int pull_to_refresh_loadmore_text = 2131558798;

	public static final int action_divider = 2131558833;
	public static final int action_menu_divider = 2131558402;
	public static final int action_menu_presenter = 2131558403;
	public static final int action_mode_bar = 2131558469;
	public static final int action_mode_bar_stub = 2131558468;
	public static final int action_mode_close_button = 2131558445;
	public static final int activity_chooser_view_content = 2131558446;
	public static final int ad_image = 2131558864;

	/**
	 * Screen-specific names carry the screen as a prefix, and each screen's navibar id is a
	 * separate value. Code that finds a bar under one screen's name will not find the bar of
	 * another screen's layout.
	 */
	public static final int advsettings_lv_advlist = 2131558489;
	public static final int advsettings_navibar = 2131558487;
	public static final int advsettings_tv_hint = 2131558488;

	public static final int advshowdetail_layout_middle = 2131558714;
	public static final int advshowdetail_layout_top = 2131558710;
	public static final int advshowdetail_navibar = 2131558490;
	public static final int advshowdetail_toplayout_times = 2131558711;
	public static final int advshowdetail_tv_amount = 2131558716;
	public static final int advshowdetail_tv_date = 2131558718;
	public static final int advshowdetail_tv_pingtaijiangli = 2131558715;
	public static final int advshowdetail_tv_reason = 2131558719;
	public static final int advshowdetail_tv_times = 2131558712;
	public static final int advshowdetail_tv_title = 2131558713;

	public static final int advshowdetail_tv_unit = 2131558717;

	public static final int advshowdetails_list = 2131558491;
	public static final int agreement_navibar = 2131558492;
	public static final int agreement_wv_html = 2131558493;

	public static final int alertTitle = 2131558456;

	public static final int always = 2131558433;
	public static final int app_logo = 2131558663;
	public static final int app_logo_province = 2131558664;
	public static final int app_name = 2131558665;
	public static final int app_name_title = 2131558662;
	public static final int app_need_size = 2131558668;
	public static final int app_progress = 2131558669;
	public static final int app_size = 2131558667;
	public static final int app_version = 2131558666;
	public static final int authnotpass_attention = 2131558499;
	public static final int authnotpass_btn_send = 2131558498;
	public static final int authnotpass_gridview = 2131558496;
	public static final int authnotpass_middlelayout = 2131558495;
	public static final int authnotpass_navibar = 2131558494;
	public static final int authnotpass_tv_reason = 2131558497;
	public static final int authsuccessed_carnum = 2131558503;
	public static final int authsuccessed_cartype = 2131558504;
	public static final int authsuccessed_iv_carphoto = 2131558501;
	public static final int authsuccessed_name = 2131558502;
	public static final int authsuccessed_navibar = 2131558500;
	public static final int beginning = 2131558430;

	public static final int bindzhifubao_btn_bind = 2131558507;
	public static final int bindzhifubao_et_account = 2131558506;
	public static final int bindzhifubao_navibar = 2131558505;

	public static final int buttonPanel = 2131558462;
	public static final int camera_btncapture = 2131558509;
	public static final int camera_changecamera = 2131558512;
	public static final int camera_controllayout = 2131558508;
	public static final int camera_realview = 2131558511;
	public static final int camera_surfaceview = 2131558510;
	public static final int cancel_action = 2131558830;

	public static final int chabo_handle = 2131558722;
	public static final int chabo_iv_more = 2131558723;
	public static final int chabo_layout_content = 2131558724;

	public static final int chabo_tv_content = 2131558725;
	public static final int chabo_tv_state = 2131558726;

	public static final int chabomenu_choose = 2131558728;
	public static final int chabomenu_edit = 2131558727;

	public static final int chabosettings_lv_chabolist = 2131558515;
	public static final int chabosettings_navibar = 2131558513;
	public static final int chabosettings_tv_hint = 2131558514;

	public static final int changephone1_btn_confirmbind = 2131558527;
	public static final int changephone1_btn_validatecode = 2131558525;
	public static final int changephone1_et_newphone = 2131558524;
	public static final int changephone1_et_validatecode = 2131558526;
	public static final int changephone1_layout_getvalidatecode = 2131558523;

	public static final int changephone1_navibar = 2131558522;

	public static final int changephone1_tv_contact = 2131558528;
	public static final int changephone2_btn_confirmbind = 2131558521;
	public static final int changephone2_btn_validatecode = 2131558519;
	public static final int changephone2_et_newphone = 2131558518;
	public static final int changephone2_et_validatecode = 2131558520;
	public static final int changephone2_layout_getvalidatecode = 2131558517;
	public static final int changephone2_navibar = 2131558516;

	public static final int checkbox = 2131558464;

	public static final int chezhuguanggao_iv_more = 2131558729;
	public static final int chezhuguanggao_layout_content = 2131558730;
	public static final int chezhuguanggao_tv_content = 2131558731;
	public static final int chezhuguanggao_tv_state = 2131558732;
	public static final int choosechabo_btnconfirm = 2131558530;

	public static final int choosechabo_checkbox = 2131558734;
	public static final int choosechabo_content = 2131558733;

	public static final int choosechabo_listview = 2131558531;

	public static final int choosechabo_navibar = 2131558529;

	public static final int chronometer = 2131558836;

	public static final int clickRemove = 2131558425;
	public static final int click_down = 2131558681;
	public static final int click_down_img = 2131558682;
	public static final int click_upload = 2131558670;
	public static final int close = 2131558709;
	public static final int collapseActionView = 2131558434;
	public static final int column_layout = 2131558746;
	public static final int column_tv_number = 2131558748;
	public static final int column_tv_title = 2131558747;
	public static final int column_tv_unit = 2131558749;

	public static final int contentPanel = 2131558457;
	public static final int custom = 2131558461;
	public static final int customPanel = 2131558460;
	public static final int decor_content_parent = 2131558470;
	public static final int default_activity_button = 2131558449;
	public static final int dialogview_btn_cancel = 2131558622;
	public static final int dialogview_btn_capture = 2131558624;
	public static final int dialogview_btn_choosefromablum = 2131558623;
	public static final int dialogview_imageview = 2131558621;
	public static final int disableHome = 2131558413;
	public static final int down_click_linearLayout = 2131558676;
	public static final int downloaddialog_ll_content = 2131558736;
	public static final int downloaddialog_ll_title = 2131558735;
	public static final int downloaddialog_progressbar = 2131558737;
	public static final int downloaddialog_tv_percent = 2131558738;
	public static final int edit_query = 2131558474;
	public static final int end = 2131558431;
	public static final int end_padder = 2131558841;
	public static final int expand_activities_button = 2131558447;
	public static final int expanded_menu = 2131558463;

	public static final int flingRemove = 2131558426;
	public static final int fullscreen = 2131558440;
	public static final int getui_big_bigtext_defaultView = 2131558660;
	public static final int getui_big_bigview_defaultView = 2131558659;
	public static final int getui_big_defaultView = 2131558651;
	public static final int getui_big_default_Content = 2131558650;
	public static final int getui_big_imageView_headsup = 2131558648;
	public static final int getui_big_imageView_headsup2 = 2131558643;
	public static final int getui_big_notification = 2131558655;
	public static final int getui_big_notification_content = 2131558658;
	public static final int getui_big_notification_date = 2131558653;
	public static final int getui_big_notification_icon = 2131558652;
	public static final int getui_big_notification_icon2 = 2131558654;
	public static final int getui_big_notification_title = 2131558656;
	public static final int getui_big_notification_title_center = 2131558657;
	public static final int getui_big_text_headsup = 2131558649;
	public static final int getui_bigview_banner = 2131558640;
	public static final int getui_bigview_expanded = 2131558639;
	public static final int getui_headsup_banner = 2131558642;
	public static final int getui_icon_headsup = 2131558644;
	public static final int getui_message_headsup = 2131558647;
	public static final int getui_notification__style2_title = 2131558633;
	public static final int getui_notification_bg = 2131558625;
	public static final int getui_notification_date = 2131558627;
	public static final int getui_notification_download_content = 2131558637;
	public static final int getui_notification_download_progressbar = 2131558638;
	public static final int getui_notification_headsup = 2131558641;
	public static final int getui_notification_icon = 2131558626;
	public static final int getui_notification_icon2 = 2131558628;
	public static final int getui_notification_style1 = 2131558629;
	public static final int getui_notification_style1_content = 2131558631;
	public static final int getui_notification_style1_title = 2131558630;
	public static final int getui_notification_style2 = 2131558632;
	public static final int getui_notification_style3 = 2131558634;
	public static final int getui_notification_style3_content = 2131558635;
	public static final int getui_notification_style4 = 2131558636;
	public static final int getui_time_headsup = 2131558646;
	public static final int getui_title_headsup = 2131558645;

	public static final int home = 2131558404;
	public static final int homeAsUp = 2131558414;
	public static final int icon = 2131558451;
	public static final int ifRoom = 2131558435;
	public static final int image = 2131558448;

	public static final int info = 2131558840;
	public static final int left = 2131558438;

	public static final int line1 = 2131558834;

	public static final int line3 = 2131558838;
	public static final int listMode = 2131558410;
	public static final int list_item = 2131558450;
	public static final int listdocs_tv = 2131558739;

	public static final int login_btn_login = 2131558546;
	public static final int login_btn_sendcode = 2131558540;
	public static final int login_cb_agree = 2131558544;
	public static final int login_et_validatecode = 2131558542;
	public static final int login_layout_checkbox = 2131558543;
	public static final int login_layout_main = 2131558537;
	public static final int login_layout_tel = 2131558538;
	public static final int login_layout_validate = 2131558541;
	public static final int login_navibar = 2131558536;
	public static final int login_tv_hint = 2131558547;
	public static final int login_tv_zhucexieyi = 2131558545;
	public static final int m_background = 2131558661;
	public static final int main_et_tel = 2131558539;
	public static final int main_iv_redpoint = 2131558549;
	public static final int main_layout_amount1 = 2131558551;
	public static final int main_layout_color = 2131558550;
	public static final int main_list_content = 2131558740;

	public static final int main_lv_qiyong = 2131558558;
	public static final int main_navibar = 2131558548;

	public static final int main_ll_btnmore = 2131558557;
	public static final int main_tv_hintleijishouru = 2131558554;
	public static final int main_tv_jinrishouru1 = 2131558552;
	public static final int main_tv_jinrishouru2 = 2131558553;
	public static final int main_tv_leijishouru1 = 2131558555;
	public static final int main_tv_leijishouru2 = 2131558556;
	public static final int manage_app = 2131558678;
	public static final int margin = 2131558441;
	public static final int maybe = 2131558683;
	public static final int maybe_list = 2131558684;
	public static final int media_actions = 2131558832;
	public static final int messagelist_iv_redpoint = 2131558742;
	public static final int messagelist_layout_title = 2131558741;
	public static final int messagelist_listview = 2131558560;
	public static final int messagelist_navibar = 2131558559;
	public static final int messagelist_tv_content = 2131558744;
	public static final int messagelist_tv_time = 2131558745;
	public static final int messagelist_tv_title = 2131558743;
	public static final int middle = 2131558432;
	public static final int modifyadv_btn_send = 2131558563;

	public static final int modifyadv_et_content = 2131558562;
	public static final int modifyadv_layout_divider = 2131558564;
	public static final int modifyadv_navibar = 2131558561;
	public static final int modifychabo_btn_send = 2131558567;
	public static final int modifychabo_et_content = 2131558566;

	public static final int modifychabo_layout_divider = 2131558568;
	public static final int modifychabo_navibar = 2131558565;
	public static final int moreqiyong_listview = 2131558570;

	public static final int moreqiyong_ll_btnless = 2131558569;
	public static final int multiply = 2131558420;

	public static final int mywallet_btn_tixian = 2131558572;

	public static final int mywallet_color_layout1 = 2131558581;
	public static final int mywallet_color_layout2 = 2131558583;
	public static final int mywallet_color_layout3 = 2131558585;
	public static final int mywallet_gv = 2131558587;
	public static final int mywallet_iv_help = 2131558577;
	public static final int mywallet_layout_color = 2131558574;
	public static final int mywallet_layout_money = 2131558578;
	public static final int mywallet_navibar = 2131558571;
	public static final int mywallet_refreshlayout = 2131558573;
	public static final int mywallet_sprintlayout = 2131558575;
	public static final int mywallet_tv_dongjiejine = 2131558586;
	public static final int mywallet_tv_yue1 = 2131558579;

	public static final int mywallet_tv_yue2 = 2131558580;
	public static final int mywallet_tv_yuehint = 2131558576;
	public static final int mywallet_tv_yugushouru = 2131558582;
	public static final int mywallet_tv_zuorishouru = 2131558584;

	public static final int never = 2131558436;
	public static final int next_time = 2131558680;
	public static final int none = 2131558415;

	public static final int normal = 2131558411;

	public static final int notauth_attention = 2131558591;
	public static final int notauth_btn_send = 2131558590;
	public static final int notauth_gridview = 2131558589;
	public static final int notauth_navibar = 2131558588;

	public static final int notauth_gridview_image = 2131558721;
	public static final int notauth_gridview_title = 2131558720;

	public static final int notifdownload_imageview = 2131558750;
	public static final int notifdownload_ll_content = 2131558751;
	public static final int notifdownload_progressbar = 2131558753;

	public static final int notifdownload_title = 2131558752;
	public static final int notifdownload_tv_percent = 2131558754;

	public static final int noupdatedialog_ll_content = 2131558756;
	public static final int noupdatedialog_ll_title = 2131558755;
	public static final int noupdatedialog_tv_ok = 2131558757;

	public static final int onDown = 2131558427;
	public static final int onLongPress = 2131558428;
	public static final int onMove = 2131558429;
	public static final int other_operation = 2131558677;
	public static final int parentPanel = 2131558453;

	public static final int popupwindow_btn_active = 2131558762;
	public static final int popupwindow_btn_delete = 2131558760;
	public static final int popupwindow_btn_modify = 2131558758;
	public static final int popupwindow_line1 = 2131558759;
	public static final int popupwindow_line2 = 2131558761;
	public static final int progress_circular = 2131558405;
	public static final int progress_horizontal = 2131558406;

	public static final int radio = 2131558466;
	/**
	 * The four numbered recommend blocks are each six consecutive entries: lin, logo, rec_install,
	 * pro, status, recommend. For example, block 1 spans 685 to 690 and block 2 starts at 691, so
	 * rec_install1 is 687 and rec_install2 is 693. That spacing holds only for these particular
	 * values. Use the named field for each index rather than adding 6 to the first one.
	 */
	public static final int rec_install1 = 2131558687;
	public static final int rec_install2 = 2131558693;
	public static final int rec_install3 = 2131558699;
	public static final int rec_install4 = 2131558705;
	public static final int recommend1 = 2131558690;
	public static final int recommend2 = 2131558696;
	public static final int recommend3 = 2131558702;
	public static final int recommend4 = 2131558708;
	public static final int recommend_lin1 = 2131558685;
	public static final int recommend_lin2 = 2131558691;
	public static final int recommend_lin3 = 2131558697;
	public static final int recommend_lin4 = 2131558703;
	public static final int recommend_logo1 = 2131558686;
	public static final int recommend_logo2 = 2131558692;
	public static final int recommend_logo3 = 2131558698;
	public static final int recommend_logo4 = 2131558704;
	public static final int recommend_pro1 = 2131558688;
	public static final int recommend_pro2 = 2131558694;
	public static final int recommend_pro3 = 2131558700;
	public static final int recommend_pro4 = 2131558706;
	public static final int right = 2131558439;
	public static final int screen = 2131558421;
	public static final int scrollView = 2131558458;
	public static final int search_badge = 2131558476;
	public static final int search_bar = 2131558475;

	public static final int search_button = 2131558477;
	public static final int search_close_btn = 2131558482;

	public static final int search_edit_frame = 2131558478;
	public static final int search_go_btn = 2131558484;

	public static final int search_mag_icon = 2131558479;
	public static final int search_plate = 2131558480;

	public static final int search_src_text = 2131558481;
	public static final int search_voice_btn = 2131558485;
	public static final int select_dialog_listview = 2131558486;
	public static final int selected_view = 2131558407;
	public static final int settings_layout_main = 2131558533;
	public static final int settings_lv_docs1 = 2131558534;
	public static final int settings_lv_docs2 = 2131558535;
	public static final int settings_navibar = 2131558532;
	public static final int shortcut = 2131558465;

	public static final int showCustom = 2131558416;
	public static final int showHome = 2131558417;
	public static final int showTitle = 2131558418;

	public static final int slidingmenu_iv_adv = 2131558850;

	public static final int slidingmenu_iv_chaboicon = 2131558848;
	public static final int slidingmenu_iv_details = 2131558844;
	public static final int slidingmenu_iv_helpicon = 2131558862;

	public static final int slidingmenu_iv_lawicon = 2131558860;
	public static final int slidingmenu_iv_messagearrow = 2131558855;

	public static final int slidingmenu_iv_messageicon = 2131558854;
	public static final int slidingmenu_iv_photo = 2131558843;

	public static final int slidingmenu_iv_redpoint = 2131558856;
	public static final int slidingmenu_iv_walleticon = 2131558852;
	public static final int slidingmenu_layout_userinfo = 2131558842;
	public static final int slidingmenu_ll_update = 2131558857;
	public static final int slidingmenu_rl_advsettings = 2131558849;

	public static final int slidingmenu_rl_chabosettings = 2131558847;
	public static final int slidingmenu_rl_help = 2131558861;
	public static final int slidingmenu_rl_law = 2131558859;
	public static final int slidingmenu_rl_messagecenter = 2131558853;
	public static final int slidingmenu_rl_mywallet = 2131558851;
	public static final int slidingmenu_tv_phone = 2131558846;
	public static final int slidingmenu_tv_username = 2131558845;

	public static final int slidingmenu_tv_versionname = 2131558858;

	public static final int slidingmenumain = 2131558863;
	public static final int split_action_bar = 2131558408;

	public static final int src_atop = 2131558422;
	public static final int src_in = 2131558423;
	public static final int src_over = 2131558424;
	/**
	 * status1 to status4 are tied to the recommend blocks above and also step by 6 (689, 695, 701,
	 * 707). They are not the same id as the single field named status (817).
	 */
	public static final int status1 = 2131558689;
	public static final int status2 = 2131558695;
	public static final int status3 = 2131558701;
	public static final int status4 = 2131558707;

	public static final int status_bar_latest_event_content = 2131558831;
	public static final int submit_area = 2131558483;
	public static final int tabMode = 2131558412;

	public static final int text = 2131558839;
	public static final int text2 = 2131558837;
	public static final int textSpacerNoButtons = 2131558459;
	public static final int time = 2131558835;
	public static final int title = 2131558452;
	public static final int title_template = 2131558455;

	public static final int tixian_btn_tixian = 2131558596;
	public static final int tixian_et_jine = 2131558595;
	public static final int tixian_layout_amounthint = 2131558593;
	public static final int tixian_navibar = 2131558592;
	public static final int tixian_tv_amounthint = 2131558594;
	public static final int tixian_webview = 2131558597;

	public static final int tixianlist_list = 2131558599;

	public static final int tixianlist_navibar = 2131558598;
	public static final int tixianrow_amount = 2131558764;
	public static final int tixianrow_date = 2131558765;
	public static final int tixianrow_leftpart = 2131558763;

	public static final int tixianrow_state = 2131558766;
	public static final int topPanel = 2131558454;
	public static final int umeng_common_icon_view = 2131558865;
	public static final int umeng_common_notification = 2131558869;
	public static final int umeng_common_notification_controller = 2131558866;
	public static final int umeng_common_progress_bar = 2131558872;
	public static final int umeng_common_progress_text = 2131558871;
	public static final int umeng_common_rich_notification_cancel = 2131558868;
	public static final int umeng_common_rich_notification_continue = 2131558867;
	public static final int umeng_common_title = 2131558870;
	public static final int umeng_update_content = 2131558876;
	public static final int umeng_update_frame = 2131558873;
	public static final int umeng_update_id_cancel = 2131558879;
	public static final int umeng_update_id_check = 2131558877;
	public static final int umeng_update_id_close = 2131558875;
	/**
	 * This is the highest value in the class: 2131558880 = 0x7F0D01E0, entry 480. The ids
	 * therefore use entries 0 through 480, far inside the 16-bit entry range that tops out at
	 * 65535.
	 */
	public static final int umeng_update_id_ignore = 2131558880;
	public static final int umeng_update_id_ok = 2131558878;
	public static final int umeng_update_wifi_indicator = 2131558874;
	public static final int up = 2131558409;
	public static final int update = 2131558672;

	public static final int update_msg = 2131558673;
	public static final int update_msg1 = 2131558674;
	public static final int update_msg2 = 2131558675;
	public static final int updatedialog_ll_content = 2131558768;
	public static final int updatedialog_ll_title = 2131558767;
	public static final int updatedialog_tv_cancel = 2131558772;
	public static final int updatedialog_tv_description = 2131558771;
	public static final int updatedialog_tv_ok = 2131558773;
	public static final int updatedialog_tv_size = 2131558770;
	public static final int updatedialog_tv_versionname = 2131558769;

	public static final int upload_status = 2131558671;

	public static final int useLogo = 2131558419;

	public static final int userinfo_btn_logout = 2131558614;
	public static final int userinfo_iv_alipayrightarrow = 2131558607;
	public static final int userinfo_iv_authchezhurightarrow = 2131558610;

	public static final int userinfo_iv_keepscreenon = 2131558613;
	public static final int userinfo_iv_phonerightarrow = 2131558604;

	public static final int userinfo_layout_alipay = 2131558606;
	public static final int userinfo_layout_authchezhu = 2131558609;
	public static final int userinfo_layout_keepscreenon = 2131558612;

	public static final int userinfo_layout_phone = 2131558603;

	public static final int userinfo_layout_username = 2131558601;
	public static final int userinfo_navibar = 2131558600;
	public static final int userinfo_tv_alipay = 2131558608;
	public static final int userinfo_tv_authstate = 2131558611;

	public static final int userinfo_tv_phone = 2131558605;

	public static final int userinfo_tv_username = 2131558602;

	/**
	 * viewpager_points (615) is followed by point1 to point4 at 616 to 619. Looking them up one by
	 * one keeps code correct if the numbering is ever not contiguous.
	 */
	public static final int viewpager_point1 = 2131558616;
	public static final int viewpager_point2 = 2131558617;
	public static final int viewpager_point3 = 2131558618;
	public static final int viewpager_point4 = 2131558619;
	public static final int viewpager_points = 2131558615;
	public static final int viewpager_viewpager = 2131558620;

	public static final int warningauthing_ll_content = 2131558775;

	public static final int warningauthing_ll_title = 2131558774;
	public static final int warningauthing_tv_ok = 2131558776;
	public static final int warningauthnotpass_ll_content = 2131558778;
	public static final int warningauthnotpass_ll_title = 2131558777;

	public static final int warningauthnotpass_tv_cancel = 2131558779;
	public static final int warningauthnotpass_tv_ok = 2131558780;
	public static final int warningbindingzfb_ll_content = 2131558782;
	public static final int warningbindingzfb_ll_title = 2131558781;

	public static final int warningbindingzfb_tv_cancel = 2131558783;
	public static final int warningbindingzfb_tv_ok = 2131558784;
	public static final int warningdelete_ll_content = 2131558786;

	public static final int warningdelete_ll_title = 2131558785;
	public static final int warningdelete_tv_cancel = 2131558787;
	public static final int warningdelete_tv_ok = 2131558788;
	public static final int warninggps_ll_content = 2131558790;

	public static final int warninggps_ll_title = 2131558789;
	public static final int warninggps_tv_cancel = 2131558791;
	public static final int warninggps_tv_ok = 2131558792;
	public static final int warningtoauth_ll_content = 2131558794;
	public static final int warningtoauth_ll_title = 2131558793;
	public static final int warningtoauth_tv_cancel = 2131558795;

	public static final int warningtoauth_tv_ok = 2131558796;
	public static final int wifi_download = 2131558679;
	public static final int withText = 2131558437;
	public static final int wrap_content = 2131558442;

}

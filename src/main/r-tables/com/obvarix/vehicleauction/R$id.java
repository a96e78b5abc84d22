/*
 * Maps view and element id names to int identifiers in public static non-final fields, listed in
 * text order of the names with values rising along the list. Since the fields are not compile-time
 * constants, code that branches on an id must compare with equality tests, not switch case labels.
 * The numbers have many gaps, so no id can be derived from a neighbour. The private constructor
 * blocks instances.
 */
package com.obvarix.vehicleauction;

public final class R$id {
  /**
   * The capitalised names FillInner, FillInnerArc and Normal come first because upper-case letters
   * sort before lower-case ones in text order. Their values, 2131230729, 2131230730 and
   * 2131230736, are also the lowest in the class.
   */
  public static int FillInner = 2131230729;
  
  public static int FillInnerArc = 2131230730;
  
  public static int Normal = 2131230736;
  
  /**
   * banner is 2131230822, eighty-six above Normal, so the ids here are sparse.
   */
  public static int banner = 2131230822;
  
  /**
   * The four cl_ fields are contiguous, 2131230865 to 2131230868.
   */
  public static int cl_deposit = 2131230865;
  
  public static int cl_my_price = 2131230866;
  
  public static int cl_price = 2131230867;
  
  public static int cl_title = 2131230868;
  
  public static int cv_details = 2131230894;
  
  public static int env_content_no_data = 2131230939;
  
  public static int env_content_reload = 2131230940;
  
  /**
   * The et_ fields run from 2131230941 to 2131230951. 2131230943 is skipped between
   * et_enterprise_registration_number and et_legal_person_id_card.
   */
  public static int et_enterprise_name = 2131230941;
  
  public static int et_enterprise_registration_number = 2131230942;
  
  public static int et_legal_person_id_card = 2131230944;
  
  public static int et_legal_person_name = 2131230945;
  
  public static int et_password = 2131230946;
  
  public static int et_password_again = 2131230947;
  
  public static int et_phone = 2131230948;
  
  public static int et_real_id_card = 2131230949;
  
  public static int et_real_name = 2131230950;
  
  public static int et_sms_code = 2131230951;
  
  /**
   * The fl_ fields are contiguous from 2131230967 to 2131230974.
   */
  public static int fl_car_license_plate = 2131230967;
  
  public static int fl_city = 2131230968;
  
  public static int fl_content = 2131230969;
  
  public static int fl_kilometer_mileage = 2131230970;
  
  public static int fl_main_content_frame = 2131230971;
  
  public static int fl_more = 2131230972;
  
  public static int fl_title = 2131230973;
  
  public static int fl_to_real_name_auth = 2131230974;
  
  /**
   * The four g_ fields take 2131230984 to 2131230987 without a gap.
   */
  public static int g_login = 2131230984;
  
  public static int g_pam_way = 2131230985;
  
  public static int g_password = 2131230986;
  
  public static int g_verification_code = 2131230987;
  
  public static int iv_about = 2131231035;
  
  public static int iv_avatar = 2131231036;
  
  public static int iv_back = 2131231037;
  
  public static int iv_background = 2131231038;
  
  /**
   * iv_business_licence (2131231039) and iv_business_license (2131231040) differ by one letter and
   * hold different ids. Using one spelling in place of the other refers to the other entry, not
   * the same one.
   */
  public static int iv_business_licence = 2131231039;
  
  public static int iv_business_license = 2131231040;
  
  /**
   * iv_car is 2131231046, six above iv_business_license at 2131231040.
   */
  public static int iv_car = 2131231046;
  
  public static int iv_car_image = 2131231047;
  
  public static int iv_car_license_plate = 2131231048;
  
  public static int iv_eye = 2131231049;
  
  public static int iv_front = 2131231050;
  
  public static int iv_is_read_agreement = 2131231052;
  
  public static int iv_layout_blue_fly_button_fly = 2131231053;
  
  public static int iv_main_tab_auction = 2131231054;
  
  public static int iv_main_tab_mine = 2131231055;
  
  /**
   * iv_next and iv_next_1 to iv_next_3 are four separate ids, 2131231056 to 2131231059.
   */
  public static int iv_next = 2131231056;
  
  public static int iv_next_1 = 2131231057;
  
  public static int iv_next_2 = 2131231058;
  
  public static int iv_next_3 = 2131231059;
  
  public static int iv_notice = 2131231060;
  
  public static int iv_order_car = 2131231061;
  
  /**
   * iv_setting is 2131231066, so 2131231062 to 2131231065 belong to no field here.
   */
  public static int iv_setting = 2131231066;
  
  public static int ll_about_us = 2131231082;
  
  public static int ll_account = 2131231083;
  
  public static int ll_auction_rules = 2131231084;
  
  public static int ll_contact_customer_service = 2131231085;
  
  public static int ll_main_bottom = 2131231086;
  
  public static int ll_main_tab_auction = 2131231087;
  
  public static int ll_main_tab_mine = 2131231088;
  
  public static int ll_my_order = 2131231089;
  
  public static int ll_price = 2131231091;
  
  public static int ll_shadow = 2131231092;
  
  public static int ll_status = 2131231093;
  
  public static int ll_update_userinfo = 2131231094;
  
  public static int loading = 2131231100;
  
  public static int main = 2131231106;
  
  /**
   * recyclerView and refreshLayout are written in camel case, unlike the snake case around them.
   * Lookups must use this exact case.
   */
  public static int recyclerView = 2131231252;
  
  public static int refreshLayout = 2131231254;
  
  public static int sv_content = 2131231341;
  
  /**
   * The tv_ run spans 2131231400 to 2131231590 with holes. For example, 2131231419 is skipped
   * between tv_auction_time and tv_auth_note, and 2131231462 between tv_current_mode and
   * tv_customer_num.
   */
  public static int tv_abandon_1 = 2131231400;
  
  public static int tv_abandon_2 = 2131231401;
  
  public static int tv_abandon_rights = 2131231402;
  
  public static int tv_account_name = 2131231403;
  
  public static int tv_agree = 2131231404;
  
  public static int tv_agreement = 2131231405;
  
  public static int tv_all_auction = 2131231406;
  
  public static int tv_an_pai = 2131231407;
  
  public static int tv_an_pai_desc = 2131231408;
  
  public static int tv_an_pai_model_desc = 2131231409;
  
  public static int tv_an_pai_win_desc = 2131231410;
  
  public static int tv_attention = 2131231411;
  
  public static int tv_auction = 2131231412;
  
  public static int tv_auction_announcement = 2131231413;
  
  public static int tv_auction_deposit = 2131231414;
  
  public static int tv_auction_mode = 2131231415;
  
  public static int tv_auction_model_desc = 2131231416;
  
  public static int tv_auction_rule = 2131231417;
  
  public static int tv_auction_time = 2131231418;
  
  public static int tv_auth_note = 2131231420;
  
  public static int tv_auth_status = 2131231421;
  
  public static int tv_available_deposit = 2131231422;
  
  public static int tv_bank_card_no = 2131231423;
  
  public static int tv_block_deposit = 2131231424;
  
  public static int tv_business_licence_lab = 2131231425;
  
  public static int tv_cancel = 2131231426;
  
  public static int tv_car = 2131231427;
  
  public static int tv_car_brand = 2131231428;
  
  public static int tv_car_count = 2131231429;
  
  public static int tv_car_desc = 2131231430;
  
  public static int tv_car_license_plate = 2131231431;
  
  public static int tv_car_mileage = 2131231432;
  
  public static int tv_car_name = 2131231433;
  
  public static int tv_car_nature = 2131231434;
  
  public static int tv_car_num = 2131231435;
  
  public static int tv_car_number = 2131231436;
  
  public static int tv_car_register_date = 2131231437;
  
  public static int tv_city = 2131231438;
  
  public static int tv_client_lab = 2131231439;
  
  public static int tv_client_name = 2131231440;
  
  public static int tv_compare_reserve_price = 2131231441;
  
  public static int tv_condition_1 = 2131231442;
  
  public static int tv_condition_2 = 2131231443;
  
  public static int tv_condition_title = 2131231444;
  
  public static int tv_confirm = 2131231445;
  
  public static int tv_confirm_price = 2131231446;
  
  public static int tv_contact_customer_service = 2131231447;
  
  public static int tv_content = 2131231448;
  
  public static int tv_copy = 2131231449;
  
  public static int tv_corporation_id = 2131231450;
  
  public static int tv_corporation_id_lab = 2131231451;
  
  public static int tv_corporation_name = 2131231452;
  
  public static int tv_corporation_name_lab = 2131231453;
  
  public static int tv_countdown = 2131231454;
  
  public static int tv_countdown_an_pai_desc = 2131231455;
  
  public static int tv_countdown_ming_pai_desc = 2131231456;
  
  public static int tv_create_time = 2131231457;
  
  public static int tv_credit_code = 2131231458;
  
  public static int tv_credit_code_lab = 2131231459;
  
  /**
   * tv_current_mode is 2131231461 because 2131231460 is not used after tv_credit_code_lab
   * (2131231459).
   */
  public static int tv_current_mode = 2131231461;
  
  public static int tv_customer_num = 2131231463;
  
  public static int tv_delete_account = 2131231465;
  
  public static int tv_deposit = 2131231466;
  
  public static int tv_deposit_lab = 2131231467;
  
  /**
   * tv_dxk_account_lab is 2131231469. 2131231468 is skipped after tv_deposit_lab.
   */
  public static int tv_dxk_account_lab = 2131231469;
  
  public static int tv_dxk_account_opening_bank = 2131231470;
  
  public static int tv_enterprise_certification = 2131231471;
  
  public static int tv_enterprise_info_auth = 2131231472;
  
  public static int tv_enterprise_name = 2131231473;
  
  public static int tv_enterprise_name_lab = 2131231474;
  
  public static int tv_enterprise_registration_number_lab = 2131231475;
  
  public static int tv_find_password = 2131231476;
  
  public static int tv_freeze_deposit = 2131231478;
  
  public static int tv_get_sms_code = 2131231479;
  
  public static int tv_go_on = 2131231480;
  
  public static int tv_i_know = 2131231481;
  
  public static int tv_id_card = 2131231482;
  
  public static int tv_id_card_lab = 2131231483;
  
  public static int tv_join_bidding = 2131231484;
  
  public static int tv_kilometer_mileage = 2131231485;
  
  public static int tv_lab = 2131231486;
  
  public static int tv_lab_auction_announcement = 2131231487;
  
  public static int tv_lab_auction_deposit = 2131231488;
  
  public static int tv_lab_create_time = 2131231489;
  
  public static int tv_lab_deposit = 2131231490;
  
  public static int tv_lab_enterprise_info_auth = 2131231491;
  
  public static int tv_lab_freeze_deposit = 2131231492;
  
  public static int tv_lab_my_price = 2131231493;
  
  public static int tv_lab_price = 2131231494;
  
  public static int tv_lab_recharge_deposit = 2131231495;
  
  public static int tv_lab_service_fee = 2131231496;
  
  public static int tv_lab_starting_price = 2131231497;
  
  public static int tv_lab_total_account = 2131231498;
  
  public static int tv_lab_total_deposit = 2131231499;
  
  public static int tv_layout_blue_fly_button_content = 2131231500;
  
  public static int tv_legal_person_id_card_lab = 2131231501;
  
  public static int tv_legal_person_name_lab = 2131231502;
  
  public static int tv_login = 2131231503;
  
  public static int tv_logout = 2131231504;
  
  public static int tv_low_balance = 2131231505;
  
  /**
   * tv_ming_pai is 2131231507, two above tv_low_balance (2131231505).
   */
  public static int tv_ming_pai = 2131231507;
  
  public static int tv_ming_pai_desc = 2131231508;
  
  public static int tv_ming_pai_model_desc = 2131231509;
  
  public static int tv_ming_pai_win_desc = 2131231510;
  
  public static int tv_more = 2131231511;
  
  public static int tv_msg = 2131231512;
  
  public static int tv_my_price = 2131231513;
  
  public static int tv_my_price_lab = 2131231514;
  
  public static int tv_name = 2131231515;
  
  public static int tv_name_lab = 2131231516;
  
  public static int tv_nature = 2131231517;
  
  public static int tv_no_1 = 2131231518;
  
  public static int tv_no_2 = 2131231519;
  
  public static int tv_no_3 = 2131231520;
  
  public static int tv_not_auth_notice = 2131231521;
  
  public static int tv_note = 2131231522;
  
  public static int tv_notice = 2131231523;
  
  public static int tv_notice_2 = 2131231524;
  
  public static int tv_offer_price = 2131231525;
  
  public static int tv_open_account_deposit = 2131231526;
  
  public static int tv_open_account_notice = 2131231527;
  
  public static int tv_pam_way = 2131231529;
  
  public static int tv_password_again_lab = 2131231530;
  
  public static int tv_password_lab = 2131231531;
  
  public static int tv_password_login = 2131231532;
  
  public static int tv_password_notice = 2131231533;
  
  public static int tv_phone = 2131231534;
  
  public static int tv_phone_lab = 2131231535;
  
  /**
   * tv_price_1000 (2131231536) comes before tv_price_200 (2131231537) because "1000" sorts before
   * "200" as text. The suffix says nothing about the order of the ids.
   */
  public static int tv_price_1000 = 2131231536;
  
  public static int tv_price_200 = 2131231537;
  
  public static int tv_price_2000 = 2131231538;
  
  public static int tv_price_300 = 2131231539;
  
  public static int tv_price_500 = 2131231540;
  
  public static int tv_privacy_agreement = 2131231541;
  
  /**
   * tv_real_name_status jumps to 2131231544, skipping 2131231542 and 2131231543 after
   * tv_privacy_agreement.
   */
  public static int tv_real_name_status = 2131231544;
  
  public static int tv_recharge = 2131231545;
  
  public static int tv_recharge_deposit = 2131231546;
  
  public static int tv_refuse = 2131231547;
  
  public static int tv_register = 2131231548;
  
  public static int tv_registration_date = 2131231549;
  
  public static int tv_remarks = 2131231550;
  
  public static int tv_remarks_lab = 2131231551;
  
  public static int tv_reset = 2131231552;
  
  /**
   * tv_service_agreement is 2131231555, so 2131231553 and 2131231554 go unused after tv_reset.
   */
  public static int tv_service_agreement = 2131231555;
  
  public static int tv_service_fee = 2131231556;
  
  public static int tv_service_fee_lab = 2131231557;
  
  public static int tv_session_name = 2131231558;
  
  public static int tv_sms_code_login = 2131231559;
  
  public static int tv_star = 2131231560;
  
  public static int tv_star_enterprise_registration_number = 2131231561;
  
  public static int tv_star_id_card = 2131231562;
  
  public static int tv_star_legal_person_id_card = 2131231563;
  
  public static int tv_star_legal_person_name = 2131231564;
  
  public static int tv_star_name = 2131231565;
  
  public static int tv_starting_price = 2131231566;
  
  public static int tv_starting_price_lab = 2131231567;
  
  public static int tv_status = 2131231568;
  
  public static int tv_stop_enterprise_auth = 2131231569;
  
  public static int tv_str = 2131231570;
  
  public static int tv_time = 2131231572;
  
  public static int tv_title = 2131231573;
  
  public static int tv_to_personal_auth = 2131231574;
  
  public static int tv_total_account = 2131231575;
  
  public static int tv_total_account_lab = 2131231576;
  
  public static int tv_total_deposit = 2131231577;
  
  /**
   * The name is kept as spelled. 2131231578 is skipped just before it.
   */
  public static int tv_uint = 2131231579;
  
  public static int tv_update_password = 2131231580;
  
  public static int tv_upload = 2131231581;
  
  public static int tv_upload_id_card = 2131231582;
  
  public static int tv_verification_code_lab = 2131231583;
  
  public static int tv_will_offer_price = 2131231584;
  
  public static int tv_yuan = 2131231585;
  
  public static int tv_zu_he_pai = 2131231586;
  
  public static int tv_zu_he_pai_an_pai_desc = 2131231587;
  
  public static int tv_zu_he_pai_desc = 2131231588;
  
  public static int tv_zu_he_pai_ming_pai_desc = 2131231589;
  
  public static int tv_zu_he_pai_win_desc = 2131231590;
  
  /**
   * The v_ fields form an unbroken run from 2131231604 to 2131231624, one number per field in list
   * order.
   */
  public static int v_bg_auction_all = 2131231604;
  
  public static int v_bg_status = 2131231605;
  
  public static int v_bg_top = 2131231606;
  
  public static int v_click_auction_announcement = 2131231607;
  
  public static int v_click_auction_desc = 2131231608;
  
  public static int v_click_auction_model = 2131231609;
  
  public static int v_deposit_not_enough = 2131231610;
  
  public static int v_divider_1 = 2131231611;
  
  public static int v_divider_2 = 2131231612;
  
  public static int v_divider_3 = 2131231613;
  
  public static int v_head = 2131231614;
  
  public static int v_line = 2131231615;
  
  public static int v_line_1 = 2131231616;
  
  public static int v_line_2 = 2131231617;
  
  public static int v_line_3 = 2131231618;
  
  public static int v_line_4 = 2131231619;
  
  public static int v_line_5 = 2131231620;
  
  public static int v_line_6 = 2131231621;
  
  public static int v_line_7 = 2131231622;
  
  public static int v_line_v1 = 2131231623;
  
  public static int v_line_v2 = 2131231624;
  
  /**
   * wv_content is 2131231656, thirty-two above v_line_v2, and is the last and highest id in the
   * class.
   */
  public static int wv_content = 2131231656;
  
  private R$id() {}
}

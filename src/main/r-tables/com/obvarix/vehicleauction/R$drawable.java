/*
 * Maps drawable names to int identifiers held in public static non-final fields. They are read at
 * runtime and cannot serve as switch case labels. The list is in text order of the names. The
 * values rise with it but leave gaps, so position in the list is not a usable index. The private
 * constructor blocks instances.
 */
package com.obvarix.vehicleauction;

public final class R$drawable {
  /**
   * The first value, 2131165307, is not where a contiguous run starts: bg_to_real_name_auth
   * follows at 2131165308, then the numbers skip to 2131165317.
   */
  public static int bg_auth = 2131165307;
  
  public static int bg_to_real_name_auth = 2131165308;
  
  /**
   * The name is used exactly as spelled here. Any lookup must use this same spelling.
   */
  public static int buttun_icon_plane_pressed = 2131165317;
  
  public static int check_red = 2131165318;
  
  public static int custom_bg = 2131165319;
  
  public static int eye_close = 2131165325;
  
  public static int eye_open = 2131165326;
  
  public static int ic_about_us = 2131165327;
  
  public static int ic_back = 2131165329;
  
  public static int ic_back_circle = 2131165330;
  
  public static int ic_bottom_tab_auction_nor = 2131165331;
  
  public static int ic_bottom_tab_auction_sel = 2131165332;
  
  public static int ic_bottom_tab_mine_nor = 2131165333;
  
  public static int ic_bottom_tab_mine_sel = 2131165334;
  
  public static int ic_close = 2131165337;
  
  public static int ic_customer_service = 2131165338;
  
  public static int ic_deal_completed = 2131165339;
  
  public static int ic_guize = 2131165340;
  
  /**
   * The two ic_launcher_ fields hold neighbouring values, 2131165342 and 2131165343, but each is a
   * separate id.
   */
  public static int ic_launcher_background = 2131165342;
  
  public static int ic_launcher_foreground = 2131165343;
  
  public static int ic_more = 2131165347;
  
  public static int ic_my_order = 2131165352;
  
  public static int ic_next_theme = 2131165353;
  
  public static int ic_no_real_name = 2131165354;
  
  public static int ic_notice = 2131165355;
  
  public static int ic_real_name = 2131165356;
  
  public static int ic_setting = 2131165358;
  
  public static int ic_to_pay = 2131165359;
  
  public static int ico_yyzz = 2131165360;
  
  public static int icon_end_new = 2131165361;
  
  public static int icon_next_nor = 2131165362;
  
  /**
   * idcard1 and idcard2 are distinct ids (2131165363 and 2131165364). Swapping them selects the
   * other drawable.
   */
  public static int idcard1 = 2131165363;
  
  public static int idcard2 = 2131165364;
  
  public static int img_about_us = 2131165368;
  
  public static int img_default_head = 2131165369;
  
  public static int img_empty = 2131165370;
  
  public static int img_loading = 2131165371;
  
  public static int img_wifi_currency = 2131165372;
  
  public static int main_shadow = 2131165385;
  
  /**
   * next_gray at 2131165434 follows main_shadow at 2131165385, a jump of forty-nine.
   */
  public static int next_gray = 2131165434;
  
  /**
   * From this field through tab_indicator, every number from 2131165520 to 2131165555 belongs to
   * exactly one field, in list order. That holds only inside this run.
   */
  public static int selector_bg_btn_offer_price = 2131165520;
  
  public static int selector_check_box_theme_select = 2131165521;
  
  public static int selector_get_sms_code = 2131165522;
  
  public static int selector_main_tab_auction = 2131165523;
  
  public static int selector_main_tab_mine = 2131165524;
  
  public static int selector_switch_password = 2131165525;
  
  public static int selector_tab_login = 2131165526;
  
  public static int shape_bg_auction_item_status = 2131165527;
  
  public static int shape_bg_auction_status = 2131165528;
  
  public static int shape_bg_btn_login = 2131165529;
  
  public static int shape_bg_btn_offer_price_disable = 2131165530;
  
  public static int shape_bg_btn_offer_price_enable = 2131165531;
  
  /**
   * shape_bg_btn_price is a separate id from the shape_bg_btn_offer_price_ fields above it.
   */
  public static int shape_bg_btn_price = 2131165532;
  
  public static int shape_bg_btn_radius_20_stroke_1 = 2131165533;
  
  public static int shape_bg_btn_register = 2131165534;
  
  public static int shape_bg_del_account = 2131165535;
  
  public static int shape_bg_deposit = 2131165536;
  
  public static int shape_bg_dialog_privacy_policy = 2131165537;
  
  public static int shape_bg_go_real_name = 2131165538;
  
  public static int shape_bg_iv_auction_session = 2131165539;
  
  public static int shape_bg_lab_over_reserve_price = 2131165540;
  
  public static int shape_bg_lab_undercut_reserve_price = 2131165541;
  
  public static int shape_bg_no_real_name = 2131165542;
  
  public static int shape_bg_number = 2131165543;
  
  public static int shape_bg_stroke_theme_corner_15 = 2131165544;
  
  public static int shape_bg_stroke_theme_corner_5 = 2131165545;
  
  public static int shape_bg_tab_login = 2131165546;
  
  public static int shape_bg_tab_login_check = 2131165547;
  
  public static int shape_bg_tv_car_license_plate = 2131165548;
  
  public static int shape_bg_tv_join_bidding = 2131165549;
  
  public static int shape_circle_brim_0_5_color_707070 = 2131165550;
  
  public static int shape_corner = 2131165551;
  
  public static int shape_error_note_view_again_load_bg = 2131165552;
  
  public static int shape_radius_2_5_brim_00a0e9 = 2131165553;
  
  public static int shape_stroke_btn_blue = 2131165554;
  
  public static int tab_indicator = 2131165555;
  
  private R$drawable() {}
}

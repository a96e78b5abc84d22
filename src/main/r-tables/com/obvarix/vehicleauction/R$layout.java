/*
 * Maps layout names to int identifiers in public static non-final fields, listed in text order,
 * with values rising along the list. The values form short contiguous runs per name prefix
 * separated by gaps, so ids cannot be computed from one another. The private constructor blocks
 * instances.
 */
package com.obvarix.vehicleauction;

public final class R$layout {
  /**
   * The activity_ fields run without a break from 2131427373 to 2131427394.
   */
  public static int activity_about_us = 2131427373;
  
  public static int activity_agreement = 2131427374;
  
  public static int activity_auction_announcement = 2131427375;
  
  public static int activity_auth_info = 2131427376;
  
  public static int activity_bundle_auction = 2131427377;
  
  public static int activity_delete_account = 2131427378;
  
  public static int activity_deposit = 2131427379;
  
  public static int activity_enterprise_auth_info = 2131427380;
  
  public static int activity_enterprise_auth_instructions = 2131427381;
  
  public static int activity_enterprise_certification = 2131427382;
  
  public static int activity_login = 2131427383;
  
  public static int activity_main = 2131427384;
  
  public static int activity_order = 2131427385;
  
  public static int activity_personal_auth_instructions = 2131427386;
  
  public static int activity_real_name_authentication = 2131427387;
  
  public static int activity_register = 2131427388;
  
  public static int activity_reset_password = 2131427389;
  
  public static int activity_rule = 2131427390;
  
  public static int activity_setting = 2131427391;
  
  public static int activity_single_auction = 2131427392;
  
  public static int activity_user_info = 2131427393;
  
  public static int activity_vehicle = 2131427394;
  
  /**
   * custom_dialog_two_layout is 2131427398, so 2131427395 to 2131427397 fall outside this class.
   */
  public static int custom_dialog_two_layout = 2131427398;
  
  /**
   * fragment_ and head_view_ fields together take 2131427415 to 2131427418.
   */
  public static int fragment_auction = 2131427415;
  
  public static int fragment_mine = 2131427416;
  
  public static int head_view_bundle_auction = 2131427417;
  
  public static int head_view_single_auction = 2131427418;
  
  /**
   * layout_ fields are contiguous from 2131427423 to 2131427429.
   */
  public static int layout_blue_fly_button = 2131427423;
  
  public static int layout_item_auction_session = 2131427424;
  
  public static int layout_item_car_bundle_auction = 2131427425;
  
  public static int layout_item_car_image_auction_session = 2131427426;
  
  public static int layout_item_car_single_auction = 2131427427;
  
  public static int layout_item_divider_height_0_3 = 2131427428;
  
  public static int layout_item_my_order = 2131427429;
  
  /**
   * The popup_ fields start at 2131427489, sixty above the last layout_ field, and run without a
   * break to 2131427494.
   */
  public static int popup_bottom_auction_desc = 2131427489;
  
  public static int popup_bottom_make_deposit = 2131427490;
  
  public static int popup_bottom_make_open_account_deposit = 2131427491;
  
  public static int popup_bottom_price = 2131427492;
  
  public static int popup_bottom_price_confirm = 2131427493;
  
  public static int popup_center_privacy_policy = 2131427494;
  
  private R$layout() {}
}

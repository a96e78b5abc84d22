/*
 * Maps each color name to an int identifier, a key for a named color and not a color value itself.
 * The fields are public, static and not final, so they are not compile-time constants. Each use
 * reads the field at runtime, and none can appear as a switch case label or an annotation value. A
 * write to any field would change it for every reader in the process. The private constructor
 * blocks instances.
 */
package com.obvarix.vehicleauction;

public final class R$color {
  public static int app_background_color = 2131034148;
  
  public static int app_button_color = 2131034149;
  
  public static int app_dividing_line_color = 2131034150;
  
  public static int app_lesser_text_color = 2131034151;
  
  public static int app_tab_color = 2131034152;
  
  public static int app_text_color = 2131034153;
  
  public static int app_theme_color = 2131034154;
  
  /**
   * The numbers skip from 2131034154 to 2131034159 before this field, so neighbouring names do not
   * always hold consecutive values.
   */
  public static int black = 2131034159;
  
  /**
   * The color_ fields run without a break from 2131034173 to 2131034208, one number per field in
   * list order.
   */
  public static int color_000000_alpha_07 = 2131034173;
  
  public static int color_000000_alpha_20 = 2131034174;
  
  public static int color_000000_alpha_31 = 2131034175;
  
  public static int color_000000_alpha_40 = 2131034176;
  
  public static int color_000000_alpha_50 = 2131034177;
  
  public static int color_000000_alpha_60 = 2131034178;
  
  public static int color_000000_alpha_73 = 2131034179;
  
  public static int color_000000_alpha_88 = 2131034180;
  
  public static int color_000000_alpha_98 = 2131034181;
  
  public static int color_00A0E9 = 2131034182;
  
  public static int color_2A90D7 = 2131034183;
  
  public static int color_65C168 = 2131034184;
  
  public static int color_707070 = 2131034185;
  
  public static int color_727272 = 2131034186;
  
  public static int color_969696 = 2131034187;
  
  public static int color_C0C0C0 = 2131034188;
  
  public static int color_C5C5C5 = 2131034189;
  
  public static int color_C61313 = 2131034190;
  
  public static int color_D5E9F7 = 2131034191;
  
  public static int color_E9E9E9 = 2131034192;
  
  public static int color_F0F0F0 = 2131034193;
  
  public static int color_F2F2F2 = 2131034194;
  
  public static int color_F9F9F9 = 2131034195;
  
  public static int color_FFFFFF_alpha_00 = 2131034196;
  
  public static int color_FFFFFF_alpha_05 = 2131034197;
  
  /**
   * This field sits between _05 and _14 both in the list and in value (2131034198, between
   * 2131034197 and 2131034199). The list follows the text order of the names rather than the
   * number in the suffix.
   */
  public static int color_FFFFFF_alpha_100 = 2131034198;
  
  public static int color_FFFFFF_alpha_14 = 2131034199;
  
  public static int color_FFFFFF_alpha_20 = 2131034200;
  
  public static int color_FFFFFF_alpha_37 = 2131034201;
  
  public static int color_FFFFFF_alpha_40 = 2131034202;
  
  public static int color_FFFFFF_alpha_50 = 2131034203;
  
  public static int color_FFFFFF_alpha_56 = 2131034204;
  
  public static int color_FFFFFF_alpha_60 = 2131034205;
  
  public static int color_FFFFFF_alpha_67 = 2131034206;
  
  public static int color_FFFFFF_alpha_70 = 2131034207;
  
  public static int color_FFFFFF_alpha_90 = 2131034208;
  
  /**
   * After color_FFFFFF_alpha_90 at 2131034208 the next value is 2131034258, a gap of fifty.
   */
  public static int item_view_normal_color = 2131034258;
  
  public static int item_view_selected_color = 2131034259;
  
  public static int purple_200 = 2131034947;
  
  public static int purple_500 = 2131034948;
  
  public static int purple_700 = 2131034949;
  
  public static int selector_main_tab_text_color = 2131034956;
  
  public static int selector_select_true_white_false_transparent = 2131034957;
  
  public static int selector_text_color_get_sms_code = 2131034958;
  
  public static int teal_200 = 2131034965;
  
  public static int teal_700 = 2131034966;
  
  public static int transparent = 2131034969;
  
  /**
   * white holds 2131034999, thirty above transparent at 2131034969, so the values are far too
   * sparse to use as indexes into an array.
   */
  public static int white = 2131034999;
  
  private R$color() {}
}

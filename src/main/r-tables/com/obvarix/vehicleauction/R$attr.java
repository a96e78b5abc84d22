/*
 * Holds one int identifier per custom attribute name, each in a public static field that callers
 * read by name: twenty cpv_ fields, then six more. The same numbers appear again, as literals in
 * the same order, inside the R$styleable arrays. A change here is therefore not picked up there
 * and has to be made in both places. The private constructor keeps the class from being
 * instantiated.
 */
package com.obvarix.vehicleauction;

public final class R$attr {
  public static int cpv_innerBackgroundColor = 2130903419;
  
  public static int cpv_innerPadding = 2130903420;
  
  public static int cpv_innerProgressColor = 2130903421;
  
  public static int cpv_outerColor = 2130903422;
  
  public static int cpv_outerSize = 2130903423;
  
  public static int cpv_progressNormalColor = 2130903424;
  
  public static int cpv_progressNormalSize = 2130903425;
  
  public static int cpv_progressReachColor = 2130903426;
  
  public static int cpv_progressReachSize = 2130903427;
  
  public static int cpv_progressStartArc = 2130903428;
  
  public static int cpv_progressStyle = 2130903429;
  
  public static int cpv_progressTextColor = 2130903430;
  
  public static int cpv_progressTextOffset = 2130903431;
  
  public static int cpv_progressTextPrefix = 2130903432;
  
  public static int cpv_progressTextSize = 2130903433;
  
  public static int cpv_progressTextSkewX = 2130903434;
  
  public static int cpv_progressTextSuffix = 2130903435;
  
  public static int cpv_progressTextVisible = 2130903436;
  
  public static int cpv_radius = 2130903437;
  
  public static int cpv_reachCapRound = 2130903438;
  
  /**
   * The values jump from 2130903438 to 2130903655 at this field, so the two groups are not one
   * contiguous run and no id can be found by adding an offset to another.
   */
  public static int image_margin_bottom = 2130903655;
  
  public static int mascot_image = 2130903814;
  
  public static int note_text = 2130903945;
  
  public static int note_text_color = 2130903946;
  
  public static int note_text_size = 2130903947;
  
  public static int show_login = 2130904069;
  
  private R$attr() {}
}

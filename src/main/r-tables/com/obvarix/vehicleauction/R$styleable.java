/*
 * Pairs two int arrays of attribute identifiers with index fields that give each attribute's
 * position in its array. A reader passes an array to a styled-attribute lookup and then picks
 * single values out of the result by these indexes. Each array repeats, as literals and in the
 * same order, the values of the matching R$attr fields, so the three tables have to change
 * together.
 */
package com.obvarix.vehicleauction;

public final class R$styleable {
  /**
   * The indexes 0 to 19 match positions in CircleProgressView. For example,
   * CircleProgressView_cpv_radius is 18, and CircleProgressView[18] is 2130903437, the value of
   * R$attr.cpv_radius. Moving an array element without updating its index would make that index
   * read a different attribute.
   */
  public static int CircleProgressView_cpv_innerBackgroundColor = 0;
  
  public static int CircleProgressView_cpv_innerPadding = 1;
  
  public static int CircleProgressView_cpv_innerProgressColor = 2;
  
  public static int CircleProgressView_cpv_outerColor = 3;
  
  public static int CircleProgressView_cpv_outerSize = 4;
  
  public static int CircleProgressView_cpv_progressNormalColor = 5;
  
  public static int CircleProgressView_cpv_progressNormalSize = 6;
  
  public static int CircleProgressView_cpv_progressReachColor = 7;
  
  public static int CircleProgressView_cpv_progressReachSize = 8;
  
  public static int CircleProgressView_cpv_progressStartArc = 9;
  
  public static int CircleProgressView_cpv_progressStyle = 10;
  
  public static int CircleProgressView_cpv_progressTextColor = 11;
  
  public static int CircleProgressView_cpv_progressTextOffset = 12;
  
  public static int CircleProgressView_cpv_progressTextPrefix = 13;
  
  public static int CircleProgressView_cpv_progressTextSize = 14;
  
  public static int CircleProgressView_cpv_progressTextSkewX = 15;
  
  public static int CircleProgressView_cpv_progressTextSuffix = 16;
  
  public static int CircleProgressView_cpv_progressTextVisible = 17;
  
  public static int CircleProgressView_cpv_radius = 18;
  
  public static int CircleProgressView_cpv_reachCapRound = 19;
  
  /**
   * These indexes restart at 0 because they point into ErrorNoteView, not CircleProgressView.
   * ErrorNoteView_show_login is 5, and ErrorNoteView[5] is 2130904069, the value of
   * R$attr.show_login.
   */
  public static int ErrorNoteView_image_margin_bottom = 0;
  
  public static int ErrorNoteView_mascot_image = 1;
  
  public static int ErrorNoteView_note_text = 2;
  
  public static int ErrorNoteView_note_text_color = 3;
  
  public static int ErrorNoteView_note_text_size = 4;
  
  public static int ErrorNoteView_show_login = 5;
  
  /**
   * Twenty elements, 2130903419 to 2130903438 in ascending order, the same numbers as the twenty
   * cpv_ fields of R$attr. They are literals, so editing R$attr leaves them unchanged. The array
   * itself is public and mutable, and a write to any element is seen by every reader.
   */
  public static int[] CircleProgressView = new int[] { 
      2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 
      2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438 };
  
  /**
   * Six elements in ascending order, the values of R$attr's last six fields from
   * image_margin_bottom to show_login.
   */
  public static int[] ErrorNoteView = new int[] { 2130903655, 2130903814, 2130903945, 2130903946, 2130903947, 2130904069 };
  
  private R$styleable() {}
}

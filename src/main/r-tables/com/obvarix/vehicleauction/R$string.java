/*
 * Maps eleven string names to int identifiers, which are keys for looking the text up and not the
 * text itself. The values are not contiguous: app_name is 2131820573, two above about_us at
 * 2131820571. The private constructor blocks instances.
 */
package com.obvarix.vehicleauction;

public final class R$string {
  public static int about_us = 2131820571;
  
  public static int app_name = 2131820573;
  
  public static int blind_auction = 2131820576;
  
  public static int click_me_fast_login = 2131820591;
  
  public static int combinatorial_auction = 2131820592;
  
  public static int error_note_view_again_load = 2131820596;
  
  public static int history_video_no_net_error = 2131820601;
  
  public static int main_tab_auction = 2131820623;
  
  public static int main_tab_mine = 2131820624;
  
  public static int news_detail_html = 2131820709;
  
  public static int open_auction = 2131820710;
  
  private R$string() {}
}

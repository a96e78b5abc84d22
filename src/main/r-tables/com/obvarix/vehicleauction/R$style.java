/*
 * Holds three style identifiers as public static non-final fields read by name. The private
 * constructor blocks instances.
 */
package com.obvarix.vehicleauction;

public final class R$style {
  public static int BaseDialog = 2131886370;
  
  public static int TabLayoutTextStyleSize16 = 2131886495;
  
  public static int Theme_VehicleAuction = 2131886718;
  
  private R$style() {}
}

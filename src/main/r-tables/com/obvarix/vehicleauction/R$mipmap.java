/*
 * Holds the one mipmap identifier, ic_launcher, and blocks instances.
 */
package com.obvarix.vehicleauction;

public final class R$mipmap {
  public static int ic_launcher = 2131623936;
  
  private R$mipmap() {}
}

/*
 * Holds three xml identifiers read by name. The value 2132017154 between data_extraction_rules and
 * network_security_config belongs to no field here.
 */
package com.obvarix.vehicleauction;

public final class R$xml {
  public static int backup_rules = 2132017152;
  
  public static int data_extraction_rules = 2132017153;
  
  public static int network_security_config = 2132017155;
  
  private R$xml() {}
}

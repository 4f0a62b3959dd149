/*
 * Holds Android resource IDs for XML resources under type 0x16, which Resources.getXml(id) returns
 * as an XmlResourceParser.
 */
package com.elranix.lib_base;

public final class R$xml {
  public static final int network_security_config = 0x7f160004;

  public static final int provider_paths = 0x7f160005;

  public static final int ps_file_paths = 0x7f160006;

  public static final int util_code_provider_paths = 0x7f160007;

  public static final int xiaomi_update_sdk_file_paths = 0x7f160008;

  private R$xml() {}
}

/*
 * Lists IDs of XML resources, type byte 0x16, entries 4 to 8; Resources.getXml opens one as an
 * XmlResourceParser.
 */
package com.dravivia.species;

public final class R$xml {
  public static final int network_security_config = 0x7f160004;

  public static final int provider_paths = 0x7f160005;

  public static final int ps_file_paths = 0x7f160006;

  public static final int util_code_provider_paths = 0x7f160007;

  public static final int xiaomi_update_sdk_file_paths = 0x7f160008;

  private R$xml() {}
}

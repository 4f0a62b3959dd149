/*
 * Holds XML resource IDs as @XmlRes int constants for APIs such as Resources.getXml. The values
 * rise from 2132148224 but skip 2132148225 before map_main_bottom_menu_scene, so no ID should be
 * derived from another by an offset.
 */
package com.dravivia.module_map;

import androidx.annotation.XmlRes;

public final class R$xml {

      @XmlRes
      public static final int accessibility_config = 2132148224;

      @XmlRes
      public static final int map_main_bottom_menu_scene = 2132148226;

      @XmlRes
      public static final int map_scene_01 = 2132148227;

      @XmlRes
      public static final int network_security_config = 2132148228;

      @XmlRes
      public static final int provider_paths = 2132148229;

      @XmlRes
      public static final int ps_file_paths = 2132148230;

      @XmlRes
      public static final int util_code_provider_paths = 2132148231;

      @XmlRes
      public static final int xiaomi_update_sdk_file_paths = 2132148232;

      private R$xml() {}
}

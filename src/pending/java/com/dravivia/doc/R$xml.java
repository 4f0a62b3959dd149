/*
 * Holds five consecutive resource identifier constants, 2132148228 through 2132148232; the private
 * constructor leaves the class usable only through its static fields.
 */
package com.dravivia.doc;

/**
 * <pre>
 *   desc  : App全局资源引用
 * </pre>
 */
public final class R$xml {
    private R$xml() {}

    public static final int network_security_config = 2132148228;

    public static final int provider_paths = 2132148229;

    public static final int ps_file_paths = 2132148230;

    public static final int util_code_provider_paths = 2132148231;

    public static final int xiaomi_update_sdk_file_paths = 2132148232;
}

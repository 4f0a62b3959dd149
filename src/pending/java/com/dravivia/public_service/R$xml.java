/*
 * Assigns IDs 2132148228 to 2132148232, one per XML resource name in alphabetical order, for
 * loading compiled XML through the resource APIs.
 */
package com.dravivia.public_service;

public final class R$xml {
    public static final int network_security_config = 2132148228;
    public static final int provider_paths = 2132148229;
    public static final int ps_file_paths = 2132148230;
    public static final int util_code_provider_paths = 2132148231;
    public static final int xiaomi_update_sdk_file_paths = 2132148232;

    private R$xml() {
    }
}

/*
 * Holds the integer IDs of the app's XML resources. Each field is a compile-time constant, so the
 * value is copied into every caller at compile time and stays stale there until that caller is
 * recompiled.
 */
package com.dravivia.dji.airport;

public final class R$xml {
    public static final int djiairport_project_workbench_motion_anim = 2132148225;
    public static final int network_security_config = 2132148228;
    public static final int provider_paths = 2132148229;
    public static final int ps_file_paths = 2132148230;
    public static final int util_code_provider_paths = 2132148231;
    public static final int xiaomi_update_sdk_file_paths = 2132148232;

    private R$xml() {
    }
}

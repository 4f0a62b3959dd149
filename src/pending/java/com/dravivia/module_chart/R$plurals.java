/*
 * Holds three identifiers for plural string entries as compile-time int constants, consecutive
 * from 2131820544 to 2131820546. The private constructor blocks instantiation.
 */
package com.dravivia.module_chart;

public final class R$plurals {
    public static final int exo_controls_fastforward_by_amount_description = 2131820544;
    public static final int exo_controls_rewind_by_amount_description = 2131820545;
    public static final int mtrl_badge_content_description = 2131820546;

    private R$plurals() {
    }
}

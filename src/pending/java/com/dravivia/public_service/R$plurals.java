/*
 * Maps three plural-string resource names to consecutive IDs 2131820544 to 2131820546, used to
 * choose wording by a count.
 */
package com.dravivia.public_service;

public final class R$plurals {
    public static final int exo_controls_fastforward_by_amount_description = 2131820544;
    public static final int exo_controls_rewind_by_amount_description = 2131820545;
    public static final int mtrl_badge_content_description = 2131820546;

    private R$plurals() {
    }
}

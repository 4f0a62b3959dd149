/*
 * Holds three consecutive resource identifier constants, 2131820544 through 2131820546; the
 * private constructor means callers read them only statically.
 */
package com.dravivia.doc;

/**
 * <pre>
 *   desc  : App全局资源引用
 * </pre>
 */
public final class R$plurals {
    private R$plurals() {}

    public static final int exo_controls_fastforward_by_amount_description = 2131820544;

    public static final int exo_controls_rewind_by_amount_description = 2131820545;

    public static final int mtrl_badge_content_description = 2131820546;
}

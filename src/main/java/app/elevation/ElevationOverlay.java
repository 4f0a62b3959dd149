/*
 * Resolves elevation-overlay theme settings once, then tints a color more strongly as elevation
 * rises. Only a color that equals surfaceColor, ignoring alpha, is changed, and only when enabled
 * is true. calculateOverlayFraction gives the strength that compositeOverlay applies.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

public class ElevationOverlay {
    /**
     * Math.round of 5.1… gives 5, used as the accent layer's alpha out of 255.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final boolean enabled;
    public final float displayDensity;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        // If a theme attribute is missing, the overlay is disabled and the missing colors become
        // 0.
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(boolean enabled, int overlayColor, int accentColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    public int compositeSurfaceOverlay(float elevation) {
        return compositeOverlayIfEnabled(this.surfaceColor, elevation);
    }

    public int compositeOverlayIfEnabled(int color, float elevation) {
        if (this.enabled && isSurfaceColor(color)) {
            return compositeOverlay(color, elevation);
        }
        return color;
    }

    /**
     * The input's alpha is forced to 255 before comparing, so a surfaceColor with alpha below 255
     * never matches.
     */
    public final boolean isSurfaceColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    public int compositeOverlay(int color, float elevation) {
        float overlayFraction = calculateOverlayFraction(elevation);
        int alpha = Color.alpha(color);
        // The fully opaque version of the color is layered, and the original alpha saved above is
        // put back at the end.
        color = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayFraction);
        // At zero elevation the fraction is 0, so no accent is added either.
        if (overlayFraction > 0.0f && this.accentColor != 0) {
            color = MaterialColors.layer(color, ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ACCENT_COLOR_ALPHA));
        }
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public float calculateOverlayFraction(float elevation) {
        // Zero or negative density or elevation gives no overlay and avoids dividing by zero.
        if (this.displayDensity <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // Example: elevation 8 at density 2 gives log1p(4)≈1.609, ×4.5 +2 ≈ 9.24, fraction ≈
        // 0.092; the cap keeps the result at most 1.
        return Math.min((((float) Math.log1p((double) (elevation / this.displayDensity))) * 4.5f) + 2.0f, 100.0f) / 100.0f;
    }
}

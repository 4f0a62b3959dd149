package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

/**
 * Tints a surface color with an overlay whose strength grows with elevation. Colors that do not
 * match the surface color pass through unchanged.
 */
public class ElevationOverlay {
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final boolean enabled;
    public final float displayDensity;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(boolean z, int i, int i2, int i3, float f) {
        this.enabled = z;
        this.overlayColor = i;
        this.accentColor = i2;
        this.surfaceColor = i3;
        this.displayDensity = f;
    }

    public int compositeSurfaceOverlay(float f) {
        return compositeOverlayIfEnabled(this.surfaceColor, f);
    }

    public int compositeOverlayIfEnabled(int i, float f) {
        if (this.enabled && isSurfaceColor(i)) {
            return compositeOverlay(i, f);
        }
        return i;
    }

    public final boolean isSurfaceColor(int i) {
        // Forces the argument opaque before comparing, so a translucent copy of the surface color
        // still counts as surface.
        return ColorUtils.setAlphaComponent(i, 255) == this.surfaceColor;
    }

    /**
     * Blends the opaque color with the overlay, then puts back the input's original alpha. The
     * accent is added only when the fraction is above zero and the accent is set.
     */
    public int compositeOverlay(int i, float f) {
        float calculateOverlayFraction = calculateOverlayFraction(f);
        int alpha = Color.alpha(i);
        i = MaterialColors.layer(ColorUtils.setAlphaComponent(i, 255), this.overlayColor, calculateOverlayFraction);
        if (calculateOverlayFraction > 0.0f && this.accentColor != 0) {
            i = MaterialColors.layer(i, ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ACCENT_COLOR_ALPHA));
        }
        return ColorUtils.setAlphaComponent(i, alpha);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public float calculateOverlayFraction(float f) {
        // Zero or negative density or elevation gives no overlay.
        if (this.displayDensity <= 0.0f || f <= 0.0f) {
            return 0.0f;
        }
        // For elevation equal to density: log1p(1)=0.693, times 4.5 plus 2 is 5.12, so 0.0512. The
        // result is capped at 1.0.
        return Math.min((((float) Math.log1p((double) (f / this.displayDensity))) * 4.5f) + 2.0f, 100.0f) / 100.0f;
    }
}

/*
 * Routes each value change of a Material Slider to the static SelectZoomPopup.onSliderChange,
 * passing along the popup captured at construction.
 */
package com.dravivia.module_map.widget;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class SliderZoomListener implements BaseOnChangeListener {

    public final SelectZoomPopup popup;

    public SliderZoomListener(SelectZoomPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onValueChange(
            Object slider,
            float value,
            boolean fromUser
    ) {
        // The raw interface passes the slider as Object. This cast requires the listener to be
        // registered on a Slider, and any other source throws ClassCastException.
        handleValueChange((Slider) slider, value, fromUser);
    }

    public final void handleValueChange(
            Slider slider,
            float value,
            boolean fromUser
    ) {
        SelectZoomPopup.onSliderChange(popup, slider, value, fromUser);
    }
}

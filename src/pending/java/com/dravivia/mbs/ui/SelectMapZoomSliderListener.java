/*
 * Forwards each Material Slider value change, with the slider, new value and user-initiated flag,
 * to a static method on SelectMapZoomPopup together with the popup given at construction.
 */
package com.dravivia.mbs.ui;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class SelectMapZoomSliderListener implements BaseOnChangeListener<Slider> {

    public final SelectMapZoomPopup popup;

    public SelectMapZoomSliderListener(SelectMapZoomPopup selectMapZoomPopup) {
        this.popup = selectMapZoomPopup;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        SelectMapZoomPopup.forwardSliderChange(popup, slider, f, z);
    }
}

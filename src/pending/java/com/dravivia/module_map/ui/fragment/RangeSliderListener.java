/*
 * Adapts a Material RangeSlider change callback to the static
 * TrackDetailFragment.dispatchSliderChange. Each event is forwarded together with the mapper and
 * fragment captured at construction.
 */
package com.dravivia.module_map.ui.fragment;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

public final class RangeSliderListener implements BaseOnChangeListener {

    public final TrackDetailFragment.TimeRangeMapper listener;
    public final TrackDetailFragment fragment;

    public RangeSliderListener(
            TrackDetailFragment.TimeRangeMapper listener,
            TrackDetailFragment fragment
    ) {
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(
            Object slider,
            float value,
            boolean fromUser
    ) {
        // The raw listener interface delivers the slider as Object, so registering this on
        // anything but a RangeSlider throws ClassCastException here.
        handleValueChange((RangeSlider) slider, value, fromUser);
    }

    public final void handleValueChange(
            RangeSlider slider,
            float value,
            boolean fromUser
    ) {
        // All handling, including what fromUser changes, lives in dispatchSliderChange. This class
        // keeps no state beyond its two fields.
        TrackDetailFragment.dispatchSliderChange(listener, fragment, slider, value, fromUser);
    }
}

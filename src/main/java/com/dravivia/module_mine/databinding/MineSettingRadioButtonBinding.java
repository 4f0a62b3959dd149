/*
 * Binds the mine_setting_radio_button layout, whose root is itself a RadioButton, so the binding
 * has no child fields and getRoot returns that button. inflate passes the root to bind, which only
 * checks it for null and casts it.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_mine.R;

public final class MineSettingRadioButtonBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private MineSettingRadioButtonBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MineSettingRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineSettingRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_setting_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineSettingRadioButtonBinding bind(@NonNull View rootView) {
        // The explicit null check throws before the cast, using the parameter name as its message;
        // a non-null root that is not a RadioButton throws ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MineSettingRadioButtonBinding((RadioButton) rootView);
    }
}

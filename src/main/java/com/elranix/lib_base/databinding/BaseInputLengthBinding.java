/*
 * Binds the base_input_length layout, a FrameLayout root holding an EditText and a length text
 * view; inflate creates the tree, and bind resolves the two ids and throws with the first missing
 * one.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseInputLengthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText et;

    @NonNull
    public final TextView tvLength;

    private BaseInputLengthBinding(@NonNull FrameLayout rootView, @NonNull EditText et,
            @NonNull TextView tvLength) {
        this.rootView = rootView;
        this.et = et;
        this.tvLength = tvLength;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseInputLengthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseInputLengthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens next and needs a non-null
        // parent when requested.
        View root = inflater.inflate(R.layout.base_input_length, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseInputLengthBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // et is checked before tvLength, so if both are absent the message names et.
        missingId: {
            id = R.id.et;
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.tvLength;
            TextView tvLength = ViewBindings.findChildViewById(rootView, id);
            if (tvLength == null) {
                break missingId;
            }

            // Needs a FrameLayout root for the cast to succeed.
            return new BaseInputLengthBinding((FrameLayout) rootView, et, tvLength);
        }
        // The numeric id is converted to its resource name so the message can identify the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

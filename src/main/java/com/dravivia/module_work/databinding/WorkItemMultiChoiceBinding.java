/*
 * Binds a layout whose root is itself an AppCompatCheckBox, so the binding has no child fields and
 * getRoot returns the whole view. bind does no id lookups; it only checks for null and casts.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_work.R;

public final class WorkItemMultiChoiceBinding implements ViewBinding {
    @NonNull
    private final AppCompatCheckBox rootView;

    private WorkItemMultiChoiceBinding(@NonNull AppCompatCheckBox rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkItemMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkItemMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.work_item_multi_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkItemMultiChoiceBinding bind(@NonNull View rootView) {
        // With no child views to look up, this null check is the only validation; a root that is
        // not a checkbox fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WorkItemMultiChoiceBinding((AppCompatCheckBox) rootView);
    }
}

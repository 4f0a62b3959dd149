/*
 * Binds the base_input_bottom_popup layout, a ConstraintLayout root with a text input, a back icon
 * and back text, a title, a confirm text and a length text view. Either inflate overload creates
 * the tree and calls bind. bind resolves six ids in order and returns a holder only when all are
 * present; otherwise it throws, naming the first missing id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

/**
 * Each field is fixed at bind time and never reassigned.
 */
public final class BaseInputBottomPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvConfirmText;

    @NonNull
    public final TextView tvLength;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private BaseInputBottomPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull TextView title,
            @NonNull TextView tvBack, @NonNull TextView tvConfirmText,
            @NonNull TextView tvLength) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.title = title;
        this.tvBack = tvBack;
        this.tvConfirmText = tvConfirmText;
        this.tvLength = tvLength;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseInputBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseInputBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; the manual addView below
        // is the only attaching step.
        View root = inflater.inflate(R.layout.base_input_bottom_popup, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseInputBottomPopupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The six lookups run in the order etContent, ivBack, title, tvBack, tvConfirmText,
        // tvLength; if tvBack is missing, title has already been found and the block breaks with
        // id set to tvBack.
        missingId: {
            id = R.id.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvConfirmText;
            TextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmText == null) {
                break missingId;
            }

            id = R.id.tvLength;
            TextView tvLength = ViewBindings.findChildViewById(rootView, id);
            if (tvLength == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; the cast fails for other root types.
            return new BaseInputBottomPopupBinding((ConstraintLayout) rootView, etContent, ivBack,
                    title, tvBack, tvConfirmText, tvLength);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the mbs_app_setting_fragment layout, a ConstraintLayout holding a guideline
 * and three text views, into one object of final fields. Both inflate overloads end in bind, which
 * fetches each child by ID and builds the instance through the private constructor. An instance
 * therefore exists only when every required view was found.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.mbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MbsAppSettingFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView tvAboutAppLabel;

    @NonNull
    public final TextView tvAboutAppLabel2;

    @NonNull
    public final TextView tvVersion;

    private MbsAppSettingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull TextView tvAboutAppLabel,
            @NonNull TextView tvAboutAppLabel2, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.tvAboutAppLabel = tvAboutAppLabel;
        this.tvAboutAppLabel2 = tvAboutAppLabel2;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbsAppSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsAppSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent afterwards only when asked. If
        // attachToParent is true, a null parent makes the addView call fail.
        View root = inflater.inflate(R.layout.mbs_app_setting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing ID, or ClassCastException when rootView is
     * not a ConstraintLayout.
     */
    @NonNull
    public static MbsAppSettingFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view just sought,
        // which skips the return and reaches the throw.
        missingId: {
            // The guideline is required just like the text views, so a layout without it fails
            // here before any TextView is checked.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tvAboutAppLabel;
            TextView tvAboutAppLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutAppLabel == null) {
                break missingId;
            }

            id = R.id.tvAboutAppLabel2;
            TextView tvAboutAppLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutAppLabel2 == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            return new MbsAppSettingFragmentBinding((ConstraintLayout) rootView, guideline,
                    tvAboutAppLabel, tvAboutAppLabel2, tvVersion);
        }
        // Example: with tvAboutAppLabel2 missing, the guideline and tvAboutAppLabel lookups pass
        // and the third one breaks. The message then names R.id.tvAboutAppLabel2 by its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

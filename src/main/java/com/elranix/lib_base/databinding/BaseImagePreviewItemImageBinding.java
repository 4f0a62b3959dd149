/*
 * Binds the base_image_preview_item_image layout, a ConstraintLayout root with a single PhotoView;
 * both inflate overloads end in bind, which returns the holder or throws when the PhotoView is
 * missing.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class BaseImagePreviewItemImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoView photoView;

    private BaseImagePreviewItemImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseImagePreviewItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseImagePreviewItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step, so a null parent is fine unless attachToParent is
        // true.
        View root = inflater.inflate(R.layout.base_image_preview_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseImagePreviewItemImageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With one required view, a miss here always reports photoView.
        missingId: {
            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the PhotoView is searched among its
            // descendants, not the root itself.
            return new BaseImagePreviewItemImageBinding((ConstraintLayout) rootView, photoView);
        }
        // A layout lacking the PhotoView yields "Missing required view with ID: " followed by the
        // resource name of photoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

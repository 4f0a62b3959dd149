/*
 * Binds the base_image_preview_item_audio layout, a FrameLayout root holding one ConstraintLayout
 * audio container; inflate and bind both end in bind, which fails fast if the container is absent.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseImagePreviewItemAudioBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout listItemContainerAudio;

    private BaseImagePreviewItemAudioBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout listItemContainerAudio) {
        this.rootView = rootView;
        this.listItemContainerAudio = listItemContainerAudio;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseImagePreviewItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseImagePreviewItemAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the next step, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.base_image_preview_item_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseImagePreviewItemAudioBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Only one view is required, so the container id is the only one that can reach the throw.
        missingId: {
            id = R.id.list_item_container_audio;
            ConstraintLayout listItemContainerAudio = ViewBindings.findChildViewById(rootView, id);
            if (listItemContainerAudio == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new BaseImagePreviewItemAudioBinding((FrameLayout) rootView,
                    listItemContainerAudio);
        }
        // Looks up the resource name for the error message, which names list_item_container_audio
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the base_image_preview_item_video layout, a FrameLayout root that also serves as the video
 * container, holding a play icon, a surface container and name and remark text views. inflate
 * creates the tree and passes it to bind. bind resolves four ids and reuses the root for
 * listItemContainerVideo. Because of that reuse, the two fields point at the same FrameLayout, so
 * changes made through one show through the other.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseImagePreviewItemVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivVideoPlay;

    /**
     * This is the same object that getRoot returns, not a separate child.
     */
    @NonNull
    public final FrameLayout listItemContainerVideo;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final TextView tvVideoName;

    @NonNull
    public final TextView tvVideoRemark;

    /**
     * Takes the root twice, once as rootView and once as listItemContainerVideo.
     */
    private BaseImagePreviewItemVideoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivVideoPlay, @NonNull FrameLayout listItemContainerVideo,
            @NonNull FrameLayout surfaceContainer, @NonNull TextView tvVideoName,
            @NonNull TextView tvVideoRemark) {
        this.rootView = rootView;
        this.ivVideoPlay = ivVideoPlay;
        this.listItemContainerVideo = listItemContainerVideo;
        this.surfaceContainer = surfaceContainer;
        this.tvVideoName = tvVideoName;
        this.tvVideoRemark = tvVideoRemark;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseImagePreviewItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseImagePreviewItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the returned view is the layout root, and the parent, if
        // given, only shapes its layout params.
        View root = inflater.inflate(R.layout.base_image_preview_item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseImagePreviewItemVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The video container is not looked up: findChildViewById searches only below the view it
        // is given, so the root is passed in for that field instead.
        missingId: {
            // The order is ivVideoPlay, surface_container, tvVideoName, tvVideoRemark; the first
            // absent one is named in the exception.
            id = R.id.ivVideoPlay;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.tvVideoName;
            TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoName == null) {
                break missingId;
            }

            id = R.id.tvVideoRemark;
            TextView tvVideoRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoRemark == null) {
                break missingId;
            }

            // The root view is itself the video container.
            return new BaseImagePreviewItemVideoBinding((FrameLayout) rootView, ivVideoPlay,
                    (FrameLayout) rootView, surfaceContainer, tvVideoName, tvVideoRemark);
        }
        // Reached only after a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

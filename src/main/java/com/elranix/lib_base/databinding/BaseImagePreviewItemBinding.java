/*
 * Binds the base_image_preview_item layout, a FrameLayout root holding a PhotoView, an audio
 * container, and a video container along with a surface container, a play icon and two text views.
 * inflate builds the view tree and hands it to bind. bind resolves seven ids in a fixed order and
 * constructs the holder only when every one is found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * All seven child fields are final and non-null, so code that reads them needs no null checks.
 */
public final class BaseImagePreviewItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final ConstraintLayout listItemContainerAudio;

    @NonNull
    public final FrameLayout listItemContainerVideo;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final TextView tvVideoName;

    @NonNull
    public final TextView tvVideoRemark;

    /**
     * Reachable only from bind, after every lookup has produced a view.
     */
    private BaseImagePreviewItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivVideoPlay, @NonNull ConstraintLayout listItemContainerAudio,
            @NonNull FrameLayout listItemContainerVideo, @NonNull PhotoView photoView,
            @NonNull FrameLayout surfaceContainer, @NonNull TextView tvVideoName,
            @NonNull TextView tvVideoRemark) {
        this.rootView = rootView;
        this.ivVideoPlay = ivVideoPlay;
        this.listItemContainerAudio = listItemContainerAudio;
        this.listItemContainerVideo = listItemContainerVideo;
        this.photoView = photoView;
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
    public static BaseImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself rather than the
        // parent; the root is then added by hand when asked.
        View root = inflater.inflate(R.layout.base_image_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseImagePreviewItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in declaration order and stop at the first miss, so when two views are
        // missing only the earlier one is reported; for example, ivVideoPlay is reported before
        // tvVideoName.
        missingId: {
            id = R.id.ivVideoPlay;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            id = R.id.list_item_container_audio;
            ConstraintLayout listItemContainerAudio = ViewBindings.findChildViewById(rootView, id);
            if (listItemContainerAudio == null) {
                break missingId;
            }

            id = R.id.list_item_container_video;
            FrameLayout listItemContainerVideo = ViewBindings.findChildViewById(rootView, id);
            if (listItemContainerVideo == null) {
                break missingId;
            }

            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // surface_container is searched from the root, not from the video container, so it may
            // sit anywhere below the root.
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

            // Casting to FrameLayout ties this holder to a layout whose root is a FrameLayout; any
            // other root type fails here.
            return new BaseImagePreviewItemBinding((FrameLayout) rootView, ivVideoPlay,
                    listItemContainerAudio, listItemContainerVideo, photoView, surfaceContainer,
                    tvVideoName, tvVideoRemark);
        }
        // getResourceName gives the package-qualified name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

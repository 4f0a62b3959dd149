/*
 * Binds the base_image_preview_item2 layout, whose root is a ConstraintLayout, to typed references
 * for a cover image, an audio container, a video container, a zoomable PhotoView and a
 * RecyclerGSYVideoPlayer. Both inflate overloads build the view tree and hand it to bind, and
 * callers with an existing view can call bind directly. bind looks up every child and builds the
 * holder only when all of them are present.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.RecyclerGSYVideoPlayer;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * The fields are never null after construction, because bind creates the holder only when every
 * lookup succeeded.
 */
public final class BaseImagePreviewItem2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ConstraintLayout listItemContainerAudio;

    @NonNull
    public final FrameLayout listItemContainerVideo;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final RecyclerGSYVideoPlayer videoPlayer;

    /**
     * Private, so bind is the only way to create an instance, which keeps the non-null promise on
     * every field.
     */
    private BaseImagePreviewItem2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cover, @NonNull ConstraintLayout listItemContainerAudio,
            @NonNull FrameLayout listItemContainerVideo, @NonNull PhotoView photoView,
            @NonNull RecyclerGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.cover = cover;
        this.listItemContainerAudio = listItemContainerAudio;
        this.listItemContainerVideo = listItemContainerVideo;
        this.photoView = photoView;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseImagePreviewItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseImagePreviewItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.base_image_preview_item2, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseImagePreviewItem2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup stores its id first, so the id left after a break is the one that failed;
        // for example, if cover and the audio container exist but the video container does not, id
        // holds list_item_container_video at the throw.
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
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

            id = R.id.videoPlayer;
            RecyclerGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new BaseImagePreviewItem2Binding((ConstraintLayout) rootView, cover,
                    listItemContainerAudio, listItemContainerVideo, photoView, videoPlayer);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds mbs_dir_file_item, a LinearLayoutCompat root holding a ConstraintLayout child, an image
 * view, two Material linear progress indicators and four text views. inflate builds the tree and
 * passes it to bind. bind finds each view by id in field order. The first absent view ends the
 * lookups with a NullPointerException that names its id. When every view is found, the private
 * constructor receives all eight views, so the public fields are never null.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.mbs.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class MbsDirFileItemBinding implements ViewBinding {

    /**
     * The root is a LinearLayoutCompat rather than a ConstraintLayout; the ConstraintLayout in
     * this layout is the child bound to item.
     */
    private final LinearLayoutCompat rootView;

    public final ConstraintLayout item;

    public final ImageView iv;

    /**
     * Both indicators have the same Material type but separate ids, progressBarError and
     * progress_horizontal, so each is bound to its own field.
     */
    public final LinearProgressIndicator progressBarError;

    public final LinearProgressIndicator progressHorizontal;

    public final TextView tvDownloadResult;

    public final TextView tvName;

    public final TextView tvSize;

    public final TextView tvSpeed;

    private MbsDirFileItemBinding(LinearLayoutCompat rootView, ConstraintLayout item, ImageView iv,
            LinearProgressIndicator progressBarError, LinearProgressIndicator progressHorizontal,
            TextView tvDownloadResult, TextView tvName, TextView tvSize, TextView tvSpeed) {
        this.rootView = rootView;
        this.item = item;
        this.iv = iv;
        this.progressBarError = progressBarError;
        this.progressHorizontal = progressHorizontal;
        this.tvDownloadResult = tvDownloadResult;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MbsDirFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsDirFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns this layout's own root even with a parent given, because attachToRoot is false;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.mbs_dir_file_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbsDirFileItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break leaves id at the view that failed; if tvSize is absent, tvSpeed is never
        // searched and the message names R.id.tvSize.
        missingId: {
            id = R.id.item;
            ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.progressBarError;
            LinearProgressIndicator progressBarError = ViewBindings.findChildViewById(rootView, id);
            if (progressBarError == null) {
                break missingId;
            }

            id = R.id.progress_horizontal;
            // The id is progress_horizontal with an underscore, while the field is
            // progressHorizontal.
            LinearProgressIndicator progressHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (progressHorizontal == null) {
                break missingId;
            }

            id = R.id.tvDownloadResult;
            TextView tvDownloadResult = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadResult == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root passed in is a LinearLayoutCompat.
            return new MbsDirFileItemBinding((LinearLayoutCompat) rootView, item, iv,
                    progressBarError, progressHorizontal, tvDownloadResult, tvName, tvSize, tvSpeed
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

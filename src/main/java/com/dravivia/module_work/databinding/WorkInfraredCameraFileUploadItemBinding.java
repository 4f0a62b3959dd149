/*
 * Inflates or wraps one upload row built on a ConstraintLayout and exposes its eight child views
 * as final fields, so callers reach them without searching by id. Both inflate overloads end in
 * bind. bind looks up every view once, in declaration order, and then either builds an instance
 * holding all eight or throws naming the first id it could not find. Nothing changes after
 * construction, so an instance stays tied to the one view tree it was built from.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class WorkInfraredCameraFileUploadItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final View line;

    /**
     * The id is progress_horizontal, with underscores, while the field is camel case, so renaming
     * the id in the layout must be matched in bind.
     */
    @NonNull
    public final LinearProgressIndicator progressHorizontal;

    @NonNull
    public final TextView tvDownloadResult;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSpeed;

    /**
     * Private so that instances only come from bind, which guarantees every argument was found in
     * the same tree and none is null.
     */
    private WorkInfraredCameraFileUploadItemBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ImageView iv, @NonNull ImageView ivReset,
                                                    @NonNull View line,
                                                    @NonNull LinearProgressIndicator progressHorizontal,
                                                    @NonNull TextView tvDownloadResult,
                                                    @NonNull TextView tvName, @NonNull TextView tvSize,
                                                    @NonNull TextView tvSpeed) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivReset = ivReset;
        this.line = line;
        this.progressHorizontal = progressHorizontal;
        this.tvDownloadResult = tvDownloadResult;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkInfraredCameraFileUploadItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attachToParent false so the row's XML layout parameters are
     * resolved against parent, then adds the view itself. This keeps root as the inflated row
     * rather than the parent that an attaching inflate returns. When attachToParent is true,
     * parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static WorkInfraredCameraFileUploadItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.work_infrared_camera_file_upload_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also wrap a row inflated elsewhere, as long as its root is a ConstraintLayout. Any other
     * root type passes the lookups and then fails with ClassCastException at the cast below.
     */
    @NonNull
    public static WorkInfraredCameraFileUploadItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id still holding the lookup that failed, and the code
        // after the block turns that id into the error message.
        missingId:
        {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivReset;
            ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.progress_horizontal;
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

            return new WorkInfraredCameraFileUploadItemBinding((ConstraintLayout) rootView, iv,
                    ivReset, line, progressHorizontal, tvDownloadResult, tvName, tvSize, tvSpeed);
        }
        // getResourceName gives the full package:type/entry name, so the message names the id
        // rather than a bare integer. Lookups stop at the first null, so only the first missing
        // view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the four views of mbs_device_dir_download_file, a ConstraintLayout with a list, a bottom
 * container and two text views. inflate builds the tree and passes it to bind, which checks each
 * required ID in order and constructs the object only when all are found.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.mbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MbsDeviceDirDownloadFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvDownloadList;

    @NonNull
    public final TextView tvFileCount;

    private MbsDeviceDirDownloadFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBottom, @NonNull RecyclerView rv, @NonNull TextView tvDownloadList,
            @NonNull TextView tvFileCount) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.rv = rv;
        this.tvDownloadList = tvDownloadList;
        this.tvFileCount = tvFileCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbsDeviceDirDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsDeviceDirDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.mbs_device_dir_download_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID, or ClassCastException if rootView
     * is not a ConstraintLayout; the cast is the last step.
     */
    @NonNull
    public static MbsDeviceDirDownloadFileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this block skips the return, and id still holds the ID that was not
        // found, which the message below reports.
        missingId: {
            id = R.id.flBottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvDownloadList;
            TextView tvDownloadList = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadList == null) {
                break missingId;
            }

            id = R.id.tvFileCount;
            TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFileCount == null) {
                break missingId;
            }

            // An instance is created only here, after all four lookups have succeeded, so none of
            // its fields is null.
            return new MbsDeviceDirDownloadFileBinding((ConstraintLayout) rootView, flBottom, rv,
                    tvDownloadList, tvFileCount);
        }
        // Example: if rv is missing, flBottom is found first and the rv lookup breaks with id
        // equal to R.id.rv. The message ends with that ID's resource name, and tvDownloadList and
        // tvFileCount are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

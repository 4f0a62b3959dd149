/*
 * Wraps the inflated mbs_device_dir_file_fragment layout and keeps direct references to eight of
 * its child views. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and creates the instance through the private
 * constructor only after every lookup succeeds. Because bind is the only caller of that
 * constructor, no field of an instance is ever null, and the root must be a ConstraintLayout or
 * the final cast fails.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.mbs.R;

public final class MbsDeviceDirFileFragmentBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot, which narrows the return type from View to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout downloadResultView;

    public final FrameLayout flBottom;

    public final LinearLayoutCompat llTop;

    public final RecyclerView rv;

    public final TextView tvCurrDownloadCount;

    public final TextView tvDownload;

    public final TextView tvDownloadResult;

    public final TextView tvTotalCount;

    /**
     * Private, so an instance exists only after bind has checked every view; the fields are final
     * and set once here.
     */
    private MbsDeviceDirFileFragmentBinding(ConstraintLayout rootView,
            ConstraintLayout downloadResultView, FrameLayout flBottom,
            LinearLayoutCompat llTop, RecyclerView rv, TextView tvCurrDownloadCount,
            TextView tvDownload, TextView tvDownloadResult, TextView tvTotalCount) {
        this.rootView = rootView;
        this.downloadResultView = downloadResultView;
        this.flBottom = flBottom;
        this.llTop = llTop;
        this.rv = rv;
        this.tvCurrDownloadCount = tvCurrDownloadCount;
        this.tvDownload = tvDownload;
        this.tvDownloadResult = tvDownloadResult;
        this.tvTotalCount = tvTotalCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbsDeviceDirFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsDeviceDirFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given: the parent still supplies
        // layout params, but the call returns this layout's own root rather than the parent, which
        // bind needs for its cast.
        View root = inflater.inflate(R.layout.mbs_device_dir_file_fragment, parent, false);
        if (attachToParent) {
            // Passing true for attachToParent needs a non-null parent, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbsDeviceDirFileFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each break leaves id set to the lookup that failed, so the code after the block names
        // exactly that view; if flBottom is absent, the later lookups never run and the message
        // names R.id.flBottom.
        missingId: {
            id = R.id.downloadResultView;
            // findChildViewById is generic, so its result is cast to the declared type; a view
            // with this id but another class throws ClassCastException instead of reaching the
            // null check.
            ConstraintLayout downloadResultView = ViewBindings.findChildViewById(rootView, id);
            if (downloadResultView == null) {
                break missingId;
            }

            id = R.id.flBottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvCurrDownloadCount;
            TextView tvCurrDownloadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrDownloadCount == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tvDownloadResult;
            TextView tvDownloadResult = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadResult == null) {
                break missingId;
            }

            id = R.id.tvTotalCount;
            TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCount == null) {
                break missingId;
            }

            return new MbsDeviceDirFileFragmentBinding((ConstraintLayout) rootView,
                    downloadResultView, flBottom, llTop, rv, tvCurrDownloadCount, tvDownload,
                    tvDownloadResult, tvTotalCount);
        }
        // getResourceName returns the package:type/entry form, so the text reads like "Missing
        // required view with ID: <package>:id/tvDownload".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the mine_login_out_sync_hint layout, a LinearLayout root holding an input field, a
 * LoadingView, cancel and confirm texts, a title and two divider views, and gives typed access to
 * each of them. Callers either use one of the inflate overloads, which end in bind, or pass an
 * already inflated root straight to bind. bind looks up every required child by id and builds an
 * instance only when all of them are found; otherwise it throws a NullPointerException naming the
 * first id it could not find. The fields are final and set once, so a binding always refers to the
 * views of a single inflated root.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;
import com.lxj.xpopup.widget.LoadingView;

public final class MineLoginOutSyncHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final LoadingView loadProgress;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View xpopupDivider1;

    @NonNull
    public final View xpopupDivider2;

    /**
     * Private so that instances come only from bind, after every child lookup has returned a
     * non-null view.
     */
    private MineLoginOutSyncHintBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull LoadingView loadProgress, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View xpopupDivider1, @NonNull View xpopupDivider2) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.loadProgress = loadProgress;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.xpopupDivider1 = xpopupDivider1;
        this.xpopupDivider2 = xpopupDivider2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MineLoginOutSyncHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineLoginOutSyncHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for it, while false stops the
        // inflater from adding the view; the view is added below, and attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.mine_login_out_sync_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineLoginOutSyncHintBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            // The LoadingView is looked up the same way as the other children, and its place in
            // this order decides what the exception reports: if both loadProgress and tv_title are
            // missing, only loadProgress is named.
            id = R.id.loadProgress;
            LoadingView loadProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadProgress == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.xpopup_divider1;
            View xpopupDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (xpopupDivider1 == null) {
                break missingId;
            }

            id = R.id.xpopup_divider2;
            View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (xpopupDivider2 == null) {
                break missingId;
            }

            return new MineLoginOutSyncHintBinding((LinearLayout) rootView, etInput, loadProgress,
                    tvCancel, tvConfirm, tvTitle, xpopupDivider1, xpopupDivider2);
        }
        // id still holds the id whose lookup failed, so getResourceName gives its full name in the
        // form package:id/tv_cancel when, for example, the cancel text is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

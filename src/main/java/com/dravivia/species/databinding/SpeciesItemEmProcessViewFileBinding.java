/*
 * Holds the root LinearLayout of one inflated layout with a nested LinearLayout, two ImageView
 * children and a TextView child. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the four children in order and constructs the binding only if all are found;
 * otherwise it throws with the first missing id.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesItemEmProcessViewFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivFile;

    /**
     * A child found by lookup below the root, so it is never the same object as getRoot().
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvFileName;

    private SpeciesItemEmProcessViewFileBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDel, @NonNull ImageView ivFile,
            @NonNull LinearLayout llContainer, @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivFile = ivFile;
        this.llContainer = llContainer;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeciesItemEmProcessViewFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeciesItemEmProcessViewFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.species_item_em_process_view_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeciesItemEmProcessViewFileBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // A failed lookup breaks out with id set to that child, skipping later lookups; if iv_file
        // and tv_file_name were both absent, only iv_file would be named.
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_file;
            ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
            if (ivFile == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so even though llContainer is a
            // LinearLayout like the root, the root itself cannot satisfy this lookup.
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            return new SpeciesItemEmProcessViewFileBinding((LinearLayout) rootView, ivDel, ivFile,
                    llContainer, tvFileName);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds mbs_err_loc_item, a LinearLayoutCompat root with a single text view that bind looks up by
 * id before creating the instance.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.mbs.R;

public final class MbsErrLocItemBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final TextView tv;

    private MbsErrLocItemBinding(LinearLayoutCompat rootView, TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MbsErrLocItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsErrLocItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root and not the parent, so the
        // cast in bind gets a LinearLayoutCompat.
        View root = inflater.inflate(R.layout.mbs_err_loc_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbsErrLocItemBinding bind(@NonNull View rootView) {
        // With only one lookup, the check and the throw are inline and no labelled block is used.
        int id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, id);
        if (tv == null) {
            // The message carries the package:type/entry name of the id that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            // Throws ClassCastException if the root is not a LinearLayoutCompat.
            return new MbsErrLocItemBinding((LinearLayoutCompat) rootView, tv);
        }
    }
}

/*
 * Binds the mine_record_item layout, a ConstraintLayout root with a name text and a value text, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * tvName first and tvValue second and throws a NullPointerException naming the first one it cannot
 * find; the instance is built only when both are present.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;

public final class MineRecordItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvValue;

    private MineRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MineRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and the view is attached below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineRecordItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            // A null result stops the lookup here, so a missing tvName is reported even when
            // tvValue is also missing.
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a root of any other type throws
            // ClassCastException.
            return new MineRecordItemBinding((ConstraintLayout) rootView, tvName, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

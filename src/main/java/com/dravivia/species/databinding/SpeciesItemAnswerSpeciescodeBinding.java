/*
 * Holds the root LinearLayout of one inflated layout with two ImageView children and two TextView
 * children. Both inflate overloads inflate the layout and pass the root to bind, and bind can also
 * wrap a root inflated elsewhere. An instance exists only once all four children have been found.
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

public final class SpeciesItemAnswerSpeciescodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView nameTxt;

    @NonNull
    public final TextView timeTxt;

    private SpeciesItemAnswerSpeciescodeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView delete, @NonNull ImageView img, @NonNull TextView nameTxt,
            @NonNull TextView timeTxt) {
        this.rootView = rootView;
        this.delete = delete;
        this.img = img;
        this.nameTxt = nameTxt;
        this.timeTxt = timeTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeciesItemAnswerSpeciescodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout attributes are not resolved against a container, and it is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeciesItemAnswerSpeciescodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; parent, when given,
        // only supplies layout parameters, and attaching happens below.
        View root = inflater.inflate(R.layout.species_item_answer_speciescode, parent, false);
        // Requires a non-null parent; a null one here makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeciesItemAnswerSpeciescodeBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // Lookups run in the order delete, img, nameTxt, timeTxt, and the first miss breaks out
        // with id still set to it, so the message names that child only.
        missingId: {
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.nameTxt;
            TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
            if (nameTxt == null) {
                break missingId;
            }

            id = R.id.timeTxt;
            TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
            if (timeTxt == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new SpeciesItemAnswerSpeciescodeBinding((LinearLayout) rootView, delete, img,
                    nameTxt, timeTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

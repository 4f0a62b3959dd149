/*
 * Holds the root LinearLayout of one inflated layout, two ImageView children and two TextView
 * children, and exposes the root a second time as llViewContent. Both inflate overloads inflate
 * the layout and pass the root to bind, which checks the four children in order and throws, naming
 * the first one absent.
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

public final class SpeciesItemAnswerDefaultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView img;

    /**
     * Refers to the same object as getRoot(); it is not a separate child.
     */
    @NonNull
    public final LinearLayout llViewContent;

    @NonNull
    public final TextView nameTxt;

    @NonNull
    public final TextView timeTxt;

    private SpeciesItemAnswerDefaultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView delete, @NonNull ImageView img, @NonNull LinearLayout llViewContent,
            @NonNull TextView nameTxt, @NonNull TextView timeTxt) {
        this.rootView = rootView;
        this.delete = delete;
        this.img = img;
        this.llViewContent = llViewContent;
        this.nameTxt = nameTxt;
        this.timeTxt = timeTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeciesItemAnswerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeciesItemAnswerDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned; with attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.species_item_answer_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeciesItemAnswerDefaultBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // Breaking out skips the return and reaches the throw with id holding the first missing
        // child; if img and timeTxt were both absent, only img would be reported.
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

            // Taken from rootView by cast instead of a lookup, because findChildViewById searches
            // only below the root and would never return the root itself. This step needs no id
            // check and can fail only with ClassCastException.
            LinearLayout llViewContent = (LinearLayout) rootView;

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

            return new SpeciesItemAnswerDefaultBinding((LinearLayout) rootView, delete, img,
                    llViewContent, nameTxt, timeTxt);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the root ConstraintLayout of one inflated layout with an AppCompatCheckBox, an ImageView
 * and two TextView children. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up the four children in order and constructs the binding only when all are
 * present; otherwise it throws with the first absent id.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesItemContactsSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView posts;

    private SpeciesItemContactsSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkbox, @NonNull ImageView img, @NonNull TextView name,
            @NonNull TextView posts) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.img = img;
        this.name = name;
        this.posts = posts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, already typed as ConstraintLayout so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static SpeciesItemContactsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeciesItemContactsSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout root rather than the
        // parent; parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.species_item_contacts_selector, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeciesItemContactsSelectorBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // The labeled block lets each failed lookup jump past the return to the throw, with id
        // holding the id just tried; if checkbox is missing, name and posts are never looked up.
        missingId: {
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.posts;
            TextView posts = ViewBindings.findChildViewById(rootView, id);
            if (posts == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException for any other
            // type.
            return new SpeciesItemContactsSelectorBinding((ConstraintLayout) rootView, checkbox, img,
                    name, posts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

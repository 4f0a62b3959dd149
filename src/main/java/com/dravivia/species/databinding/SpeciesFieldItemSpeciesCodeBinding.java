/*
 * Binds the species_field_item_species_code layout, a LinearLayout root with an add control, an
 * answer RecyclerView, a field name and tips text. inflate builds the tree and hands the root to
 * bind. bind requires all four children and throws naming the first missing id. These four ids and
 * view types repeat in the base binding, whose layout adds further views.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesFieldItemSpeciesCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than a Button; any click handling is attached by the caller.
   */
  @NonNull
  public final TextView btnAdd;

  /**
   * Needs an adapter and layout manager from the caller before it shows any answers.
   */
  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvTips;

  private SpeciesFieldItemSpeciesCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdd, @NonNull RecyclerView rvAnswer, @NonNull TextView tvFieldName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rvAnswer = rvAnswer;
    this.tvFieldName = tvFieldName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesFieldItemSpeciesCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemSpeciesCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, passing parent only so the root's layout params suit it.
    View root = inflater.inflate(R.layout.species_field_item_species_code, parent, false);
    // A parent must be given whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemSpeciesCodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run btn_add, rv_answer, tv_field_name, tv_tips. For example, with rv_answer missing,
    // btn_add is found, the block exits with id set to R.id.rv_answer, and tv_field_name and
    // tv_tips are never checked.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws once all four lookups succeed.
      return new SpeciesFieldItemSpeciesCodeBinding((LinearLayout) rootView, btnAdd, rvAnswer,
          tvFieldName, tvTips);
    }
    // Reached only after a break, so the message always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

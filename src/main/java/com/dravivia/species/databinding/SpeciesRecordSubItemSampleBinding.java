/*
 * Holds references to one sample row whose LinearLayoutCompat root contains a delete icon, an
 * arrow icon and a content text. The inflate methods build the row from
 * species_record_sub_item_sample and hand the root to bind. bind looks up the two icons and the
 * text by id, but takes the content container directly from the root instead of searching for it.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesRecordSubItemSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This is the same object as rootView and getRoot(), so padding, clicks or visibility set
   * through one apply to the whole row.
   */
  @NonNull
  public final LinearLayoutCompat llViewContent;

  @NonNull
  public final TextView tvViewContent;

  private SpeciesRecordSubItemSampleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView delete, @NonNull ImageView ivArrow,
      @NonNull LinearLayoutCompat llViewContent, @NonNull TextView tvViewContent) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivArrow = ivArrow;
    this.llViewContent = llViewContent;
    this.tvViewContent = tvViewContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesRecordSubItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout params are not resolved until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesRecordSubItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; it attaches only when the flag below is true.
    View root = inflater.inflate(R.layout.species_record_sub_item_sample, parent, false);
    // A true flag needs a non-null parent, or this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesRecordSubItemSampleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Only three lookups can break out; the root cast in between never returns null, so it never
    // triggers the error path.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root layout itself is the content container.
      LinearLayoutCompat llViewContent = (LinearLayoutCompat) rootView;

      id = R.id.tvViewContent;
      TextView tvViewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvViewContent == null) {
        break missingId;
      }

      // Both the root and llViewContent are cast from the same view, so a root that is not a
      // LinearLayoutCompat throws ClassCastException.
      return new SpeciesRecordSubItemSampleBinding((LinearLayoutCompat) rootView, delete, ivArrow,
          llViewContent, tvViewContent);
    }
    // id still holds the id of the lookup that returned null, and getResourceName renders it as a
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

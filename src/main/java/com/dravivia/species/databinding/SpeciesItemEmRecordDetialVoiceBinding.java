/*
 * Wraps the voice item layout, a ConstraintLayout with a CycleProgressView and two TextViews for
 * the file name and its description. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds the three children by ID in a fixed order and returns a holder that keeps
 * the root and each child. If a child is absent, a NullPointerException naming that ID is thrown
 * instead of returning a partly filled holder.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.widget.CycleProgressView;
import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesItemEmRecordDetialVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CycleProgressView cpvVoice;

  @NonNull
  public final TextView tvFileDesc;

  @NonNull
  public final TextView tvFileName;

  private SpeciesItemEmRecordDetialVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CycleProgressView cpvVoice, @NonNull TextView tvFileDesc,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.cpvVoice = cpvVoice;
    this.tvFileDesc = tvFileDesc;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesItemEmRecordDetialVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesItemEmRecordDetialVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // params. The later addView call runs only when attachToParent is true, and then the parent
    // must not be null.
    View root = inflater.inflate(R.layout.species_item_em_record_detial_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesItemEmRecordDetialVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cpv_voice, tv_file_desc, tv_file_name. id is set before each one,
    // so after a break it holds the first ID not found. For example, if only tv_file_desc is
    // missing, the message names tv_file_desc, and tv_file_name is never searched.
    missingId: {
      id = R.id.cpv_voice;
      CycleProgressView cpvVoice = ViewBindings.findChildViewById(rootView, id);
      if (cpvVoice == null) {
        break missingId;
      }

      id = R.id.tv_file_desc;
      TextView tvFileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new SpeciesItemEmRecordDetialVoiceBinding((ConstraintLayout) rootView, cpvVoice,
          tvFileDesc, tvFileName);
    }
    // getResourceName turns the integer ID back into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

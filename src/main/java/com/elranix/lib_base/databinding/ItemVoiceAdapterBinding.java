/*
 * Wraps the item_voice_adapter tree: a ConstraintLayout root with one required CycleProgressView.
 * It has the same shape as the video item binding but uses its own layout and the id cpv_voice.
 * The inflate overloads build the tree and hand it to bind. bind either returns the binding or
 * throws an exception naming the missing id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.CycleProgressView;

public final class ItemVoiceAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.cpv_voice, not the video item's id. A layout using the other id fails in
   * bind.
   */
  @NonNull
  public final CycleProgressView cpvVoice;

  private ItemVoiceAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CycleProgressView cpvVoice) {
    this.rootView = rootView;
    this.cpvVoice = cpvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and the caller must attach the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The manual addView keeps root as the inflated view
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This single check is the only way bind can reach the missing-id exception.
      id = R.id.cpv_voice;
      CycleProgressView cpvVoice = ViewBindings.findChildViewById(rootView, id);
      if (cpvVoice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after cpv_voice is found. Another root type
      // fails with ClassCastException.
      return new ItemVoiceAdapterBinding((ConstraintLayout) rootView, cpvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

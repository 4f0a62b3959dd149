/*
 * Binds base_audio_recording_fragment, a ConstraintLayout containing an AudioView, three
 * ImageViews and a duration TextView. Both inflate overloads build the tree detached from any
 * parent unless asked to attach, then pass it to bind. bind resolves the five children in a fixed
 * order inside a labeled block and constructs the binding only once every one is present;
 * otherwise it reports the first absent id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.AudioView;

/**
 * View binding for the {@code base_audio_recording_fragment} layout.
 */
public final class BaseAudioRecordingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvDuration;

  /**
   * The private constructor is called only from bind, after every lookup has succeeded, so no
   * field of an instance is null.
   */
  private BaseAudioRecordingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioView audioView, @NonNull ImageView ivCancel, @NonNull ImageView ivOk,
      @NonNull ImageView ivStart, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.ivCancel = ivCancel;
    this.ivOk = ivOk;
    this.ivStart = ivStart;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAudioRecordingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAudioRecordingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_audio_recording_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAudioRecordingFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break leaves it on the view that was not found.
    int id;
    missingId: {
      id = R.id.audioView;
      // findChildViewById is generic, so the cast to AudioView happens at this assignment; a view
      // with this id of another class throws ClassCastException rather than the missing-view
      // error.
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root cast happens last, after all children resolve, so a missing child is reported
      // even if the root type is also wrong.
      return new BaseAudioRecordingFragmentBinding((ConstraintLayout) rootView, audioView, ivCancel,
          ivOk, ivStart, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds base_audio_record, a layout that is nothing but a FrameLayout root exposed as
 * fragmentContainer; inflate produces the view tree and bind wraps it without any child lookup.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elranix.lib_base.R;

/**
 * View binding for the {@code base_audio_record} layout.
 */
public final class BaseAudioRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private BaseAudioRecordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAudioRecordBinding bind(@NonNull View rootView) {
    // The explicit check backs up @NonNull, which is not enforced at runtime; casting null does
    // not throw, so without it a null view would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and fragmentContainer are one object; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new BaseAudioRecordBinding((FrameLayout) rootView, fragmentContainer);
  }
}

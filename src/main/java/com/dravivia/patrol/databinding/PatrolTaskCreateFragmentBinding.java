/*
 * Gives typed, final access to every view of the patrol_task_create_fragment layout, so callers
 * reach them without repeated lookups. Both inflate overloads inflate that layout and then hand
 * the root to bind, and callers with an already-inflated root can call bind directly. bind looks
 * up each required child id, and it calls the private constructor only when all of them are found,
 * so an instance never holds a null view. getRoot returns the FrameLayout at the top of the
 * layout.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolTaskCreateFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout, kept as a FrameLayout because bind casts the passed root to that type;
   * it is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is assigned once by the constructor and is never null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView boxPriorityHigh;

  @NonNull
  public final ImageView boxPriorityLow;

  @NonNull
  public final ImageView boxPriorityMedium;

  /**
   * A custom text field from the base library; bind checks its id in the same way as the platform
   * widgets.
   */
  @NonNull
  public final NumberEditText etExecuteCycleCount;

  @NonNull
  public final EditText etTaskName;

  @NonNull
  public final LinearLayout llExecuteCycle;

  @NonNull
  public final LinearLayout llExecuteCycleCount;

  @NonNull
  public final LinearLayoutCompat llExecuteDate;

  @NonNull
  public final LinearLayout llPriorityHigh;

  @NonNull
  public final LinearLayout llPriorityLow;

  @NonNull
  public final LinearLayout llPriorityMedium;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExecuteCycle;

  @NonNull
  public final TextView tvExecuteCycleCountAdd;

  @NonNull
  public final TextView tvExecuteCycleCountSub;

  @NonNull
  public final TextView tvExecuteDate;

  @NonNull
  public final TextView tvHight;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvOk;

  /**
   * Private so that bind is the only way to create an instance; it stores its arguments without
   * checking them because bind has already rejected nulls.
   */
  private PatrolTaskCreateFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView boxPriorityHigh, @NonNull ImageView boxPriorityLow,
      @NonNull ImageView boxPriorityMedium, @NonNull NumberEditText etExecuteCycleCount,
      @NonNull EditText etTaskName, @NonNull LinearLayout llExecuteCycle,
      @NonNull LinearLayout llExecuteCycleCount, @NonNull LinearLayoutCompat llExecuteDate,
      @NonNull LinearLayout llPriorityHigh, @NonNull LinearLayout llPriorityLow,
      @NonNull LinearLayout llPriorityMedium, @NonNull RecyclerView rvForm,
      @NonNull RecyclerView rvInfo, @NonNull TextView tvCancel, @NonNull TextView tvExecuteCycle,
      @NonNull TextView tvExecuteCycleCountAdd, @NonNull TextView tvExecuteCycleCountSub,
      @NonNull TextView tvExecuteDate, @NonNull TextView tvHight, @NonNull TextView tvLow,
      @NonNull TextView tvMedium, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.boxPriorityHigh = boxPriorityHigh;
    this.boxPriorityLow = boxPriorityLow;
    this.boxPriorityMedium = boxPriorityMedium;
    this.etExecuteCycleCount = etExecuteCycleCount;
    this.etTaskName = etTaskName;
    this.llExecuteCycle = llExecuteCycle;
    this.llExecuteCycleCount = llExecuteCycleCount;
    this.llExecuteDate = llExecuteDate;
    this.llPriorityHigh = llPriorityHigh;
    this.llPriorityLow = llPriorityLow;
    this.llPriorityMedium = llPriorityMedium;
    this.rvForm = rvForm;
    this.rvInfo = rvInfo;
    this.tvCancel = tvCancel;
    this.tvExecuteCycle = tvExecuteCycle;
    this.tvExecuteCycleCountAdd = tvExecuteCycleCountAdd;
    this.tvExecuteCycleCountSub = tvExecuteCycleCountSub;
    this.tvExecuteDate = tvExecuteDate;
    this.tvHight = tvHight;
    this.tvLow = tvLow;
    this.tvMedium = tvMedium;
    this.tvOk = tvOk;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have nothing to resolve
   * against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static PatrolTaskCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTaskCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it; attaching is
    // always left false here and done explicitly below.
    View root = inflater.inflate(R.layout.patrol_task_create_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTaskCreateFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // A break from this labeled block skips the constructor and jumps to the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.boxPriorityHigh;
      ImageView boxPriorityHigh = ViewBindings.findChildViewById(rootView, id);
      if (boxPriorityHigh == null) {
        break missingId;
      }

      id = R.id.boxPriorityLow;
      ImageView boxPriorityLow = ViewBindings.findChildViewById(rootView, id);
      if (boxPriorityLow == null) {
        break missingId;
      }

      id = R.id.boxPriorityMedium;
      ImageView boxPriorityMedium = ViewBindings.findChildViewById(rootView, id);
      if (boxPriorityMedium == null) {
        break missingId;
      }

      id = R.id.etExecuteCycleCount;
      // The generic lookup casts to whatever type is assigned, so if the layout declared a
      // different widget type under this id, the assignment would throw a ClassCastException
      // rather than break out.
      NumberEditText etExecuteCycleCount = ViewBindings.findChildViewById(rootView, id);
      if (etExecuteCycleCount == null) {
        break missingId;
      }

      id = R.id.etTaskName;
      EditText etTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskName == null) {
        break missingId;
      }

      id = R.id.llExecuteCycle;
      LinearLayout llExecuteCycle = ViewBindings.findChildViewById(rootView, id);
      if (llExecuteCycle == null) {
        break missingId;
      }

      id = R.id.llExecuteCycleCount;
      LinearLayout llExecuteCycleCount = ViewBindings.findChildViewById(rootView, id);
      if (llExecuteCycleCount == null) {
        break missingId;
      }

      id = R.id.llExecuteDate;
      LinearLayoutCompat llExecuteDate = ViewBindings.findChildViewById(rootView, id);
      if (llExecuteDate == null) {
        break missingId;
      }

      id = R.id.llPriorityHigh;
      LinearLayout llPriorityHigh = ViewBindings.findChildViewById(rootView, id);
      if (llPriorityHigh == null) {
        break missingId;
      }

      id = R.id.llPriorityLow;
      LinearLayout llPriorityLow = ViewBindings.findChildViewById(rootView, id);
      if (llPriorityLow == null) {
        break missingId;
      }

      id = R.id.llPriorityMedium;
      LinearLayout llPriorityMedium = ViewBindings.findChildViewById(rootView, id);
      if (llPriorityMedium == null) {
        break missingId;
      }

      id = R.id.rvForm;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvExecuteCycle;
      TextView tvExecuteCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteCycle == null) {
        break missingId;
      }

      id = R.id.tvExecuteCycleCountAdd;
      TextView tvExecuteCycleCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteCycleCountAdd == null) {
        break missingId;
      }

      id = R.id.tvExecuteCycleCountSub;
      TextView tvExecuteCycleCountSub = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteCycleCountSub == null) {
        break missingId;
      }

      id = R.id.tvExecuteDate;
      TextView tvExecuteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteDate == null) {
        break missingId;
      }

      id = R.id.tvHight;
      TextView tvHight = ViewBindings.findChildViewById(rootView, id);
      if (tvHight == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvMedium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The passed root must itself be a FrameLayout, or this cast throws a ClassCastException
      // even though every child was found.
      return new PatrolTaskCreateFragmentBinding((FrameLayout) rootView, boxPriorityHigh,
          boxPriorityLow, boxPriorityMedium, etExecuteCycleCount, etTaskName, llExecuteCycle,
          llExecuteCycleCount, llExecuteDate, llPriorityHigh, llPriorityLow, llPriorityMedium,
          rvForm, rvInfo, tvCancel, tvExecuteCycle, tvExecuteCycleCountAdd, tvExecuteCycleCountSub,
          tvExecuteDate, tvHight, tvLow, tvMedium, tvOk);
    }
    // For example, if etTaskName is absent, id is R.id.etTaskName here, and the message ends with
    // its name in the package:id/etTaskName form. Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

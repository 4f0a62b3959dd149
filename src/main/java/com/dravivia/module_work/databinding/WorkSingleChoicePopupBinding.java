/*
 * Binds the work_single_choice_popup layout: a LinearLayout root containing a
 * HorizontalScrollView, a cascade title row, an ok TextView and a RecyclerView for the choices.
 * inflate builds the tree and hands it to bind. bind finds each child by id in order, uses the
 * root itself as llRoot, and throws naming the first missing id.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkSingleChoicePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LinearLayout llCascadeTitle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView ok;

  /**
   * Holds the list of choices; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSingleChoice;

  private WorkSingleChoicePopupBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsv, @NonNull LinearLayout llCascadeTitle,
      @NonNull LinearLayout llRoot, @NonNull TextView ok,
      @NonNull RecyclerView rvSingleChoice) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.llCascadeTitle = llCascadeTitle;
    this.llRoot = llRoot;
    this.ok = ok;
    this.rvSingleChoice = rvSingleChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkSingleChoicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkSingleChoicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The view joins parent through addView when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.work_single_choice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkSingleChoicePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups go hsv, ll_cascade_title, ok, rv_single_choice. For example, a layout lacking only
    // the RecyclerView passes the first three checks and reports rv_single_choice.
    missingId: {
      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ll_cascade_title;
      LinearLayout llCascadeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCascadeTitle == null) {
        break missingId;
      }

      // No lookup is done for llRoot: the root is cast, so llRoot equals getRoot(). A root that is
      // not a LinearLayout throws ClassCastException at this line.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rv_single_choice;
      RecyclerView rvSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleChoice == null) {
        break missingId;
      }

      return new WorkSingleChoicePopupBinding((LinearLayout) rootView, hsv, llCascadeTitle, llRoot,
          ok, rvSingleChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

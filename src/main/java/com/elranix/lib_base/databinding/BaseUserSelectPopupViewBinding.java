/*
 * Typed view holder for the base_user_select_popup_view layout: a ConstraintLayout with two
 * RecyclerViews, divider views, a select-all row with its check image and label, a count label, a
 * title, an OK control and a close area. Inflation feeds the root to bind, which resolves thirteen
 * children by ID in a fixed order. Only when every lookup succeeds does bind create the holder;
 * the first missing child ends the process with a NullPointerException naming it.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

/**
 * The thirteen public fields are final and set once in the constructor, so a binding cannot be
 * repointed at other views.
 */
public final class BaseUserSelectPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View allSelectLine;

  @NonNull
  public final ImageView boxCheck;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final LinearLayoutCompat llAllSelect;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvBar;

  @NonNull
  public final View rvBarLine;

  @NonNull
  public final View rvLine;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, so each of the thirteen child fields is non-null.
   */
  private BaseUserSelectPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View allSelectLine, @NonNull ImageView boxCheck, @NonNull TextView btnOk,
      @NonNull FrameLayout flClose, @NonNull LinearLayoutCompat llAllSelect,
      @NonNull LinearLayoutCompat llBottomView, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvBar, @NonNull View rvBarLine, @NonNull View rvLine,
      @NonNull TextView tvAllSelect, @NonNull TextView tvSelectCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allSelectLine = allSelectLine;
    this.boxCheck = boxCheck;
    this.btnOk = btnOk;
    this.flClose = flClose;
    this.llAllSelect = llAllSelect;
    this.llBottomView = llBottomView;
    this.rv = rv;
    this.rvBar = rvBar;
    this.rvBarLine = rvBarLine;
    this.rvLine = rvLine;
    this.tvAllSelect = tvAllSelect;
    this.tvSelectCount = tvSelectCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUserSelectPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUserSelectPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens through addView below, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.base_user_select_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUserSelectPopupViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Order runs allSelectLine through tvTitle; if rv and tvTitle are both absent, rv is reached
    // first and is the one reported.
    missingId: {
      id = R.id.allSelectLine;
      // allSelectLine, rvBarLine and rvLine are plain View, so any widget type under those IDs is
      // accepted.
      View allSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (allSelectLine == null) {
        break missingId;
      }

      id = R.id.boxCheck;
      ImageView boxCheck = ViewBindings.findChildViewById(rootView, id);
      if (boxCheck == null) {
        break missingId;
      }

      id = R.id.btnOk;
      // btnOk is typed as TextView, so a Button or any other TextView subclass under this ID also
      // passes.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.llAllSelect;
      LinearLayoutCompat llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayoutCompat llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rv;
      // rv and rvBar are separate IDs, and each must resolve to a RecyclerView or assignment
      // throws ClassCastException.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvBar;
      RecyclerView rvBar = ViewBindings.findChildViewById(rootView, id);
      if (rvBar == null) {
        break missingId;
      }

      id = R.id.rvBarLine;
      View rvBarLine = ViewBindings.findChildViewById(rootView, id);
      if (rvBarLine == null) {
        break missingId;
      }

      id = R.id.rvLine;
      View rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.tvAllSelect;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws even with all
      // children present.
      return new BaseUserSelectPopupViewBinding((ConstraintLayout) rootView, allSelectLine, boxCheck,
          btnOk, flClose, llAllSelect, llBottomView, rv, rvBar, rvBarLine, rvLine, tvAllSelect,
          tvSelectCount, tvTitle);
    }
    // Resolves the last checked ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

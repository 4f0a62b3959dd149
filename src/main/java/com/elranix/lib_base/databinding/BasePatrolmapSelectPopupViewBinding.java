/*
 * Holds typed references to the seven child views of the patrol map select popup layout: a check
 * box, OK and close controls, two lists and two text views. Its root must be a ConstraintLayout.
 * Both inflate overloads end in bind, which looks up each child by id in field order and throws on
 * the first one that is absent. The private constructor only stores the views bind found, so every
 * public field is non-null once an instance exists.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

/**
 * View binding for the {@code base_patrolmap_select_popup_view} layout: a tree picker with a path bar, the selection and an OK button.
 */
public final class BasePatrolmapSelectPopupViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox boxCheck;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final RecyclerView rv;

  /**
   * A second list, separate from rv, looked up by its own id.
   */
  @NonNull
  public final RecyclerView rvBar;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTitle;

  private BasePatrolmapSelectPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox boxCheck, @NonNull TextView btnOk, @NonNull FrameLayout flClose,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvBar, @NonNull TextView tvSelectCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.boxCheck = boxCheck;
    this.btnOk = btnOk;
    this.flClose = flClose;
    this.rv = rv;
    this.rvBar = rvBar;
    this.tvSelectCount = tvSelectCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePatrolmapSelectPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePatrolmapSelectPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and the view is added afterwards, so parent still shapes the
    // layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.base_patrolmap_select_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePatrolmapSelectPopupViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id of the
    // first view that could not be found.
    missingId: {
      id = R.id.boxCheck;
      CheckBox boxCheck = ViewBindings.findChildViewById(rootView, id);
      if (boxCheck == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvBar;
      RecyclerView rvBar = ViewBindings.findChildViewById(rootView, id);
      if (rvBar == null) {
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

      // Reached only when all seven lookups succeeded. The cast holds only if the layout root is a
      // ConstraintLayout.
      return new BasePatrolmapSelectPopupViewBinding((ConstraintLayout) rootView, boxCheck, btnOk,
          flClose, rv, rvBar, tvSelectCount, tvTitle);
    }
    // Example: a layout lacking rvBar breaks out after rv was found, with id equal to R.id.rvBar,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

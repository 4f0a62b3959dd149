/*
 * Binds the work_popup_single_choice layout: a LinearLayout root with a cascade title row, an ok
 * TextView, a RadioGroup and three title TextViews. inflate builds the tree and passes it to bind.
 * bind searches for the children in a fixed order and treats the root itself as llRoot. It either
 * returns a holder with every field set or throws, naming the first id it could not find.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkPopupSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCascadeTitle;

  /**
   * Refers to the root itself, so llRoot and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RadioGroup singleSelectGroup;

  /**
   * The three title fields are looked up separately, and all three must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  private WorkPopupSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCascadeTitle, @NonNull LinearLayout llRoot, @NonNull TextView ok,
      @NonNull RadioGroup singleSelectGroup, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.llCascadeTitle = llCascadeTitle;
    this.llRoot = llRoot;
    this.ok = ok;
    this.singleSelectGroup = singleSelectGroup;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPopupSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPopupSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. When attachToParent is true it is then added to
    // parent, which must be non-null on that path.
    View root = inflater.inflate(R.layout.work_popup_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPopupSingleChoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The order of checks decides the message. If tv_title2 and tv_title3 are both missing, the
    // block breaks with id equal to R.id.tv_title2, so only that name appears.
    missingId: {
      id = R.id.ll_cascade_title;
      LinearLayout llCascadeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCascadeTitle == null) {
        break missingId;
      }

      // llRoot is taken from the root by a cast rather than a lookup, so this step never breaks
      // out of the block. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.single_select_group;
      RadioGroup singleSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectGroup == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      return new WorkPopupSingleChoiceBinding((LinearLayout) rootView, llCascadeTitle, llRoot, ok,
          singleSelectGroup, tvTitle1, tvTitle2, tvTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

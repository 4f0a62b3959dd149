/*
 * Wraps the item_single_select_hint_text_arrow tree: a LinearLayout root with two required
 * TextViews. The inflate overloads build the tree and hand it to bind. bind looks up both text
 * views by id, in order, and either returns the binding or throws an exception naming the first
 * absent id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class ItemSingleSelectHintTextArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  /**
   * A second required TextView, distinct from tvDesc and resolved under its own id.
   */
  @NonNull
  public final TextView tvTips;

  private ItemSingleSelectHintTextArrowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleSelectHintTextArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches getRoot() itself and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSelectHintTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. The explicit addView keeps root as the inflated
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_select_hint_text_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSelectHintTextArrowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // tv_desc is checked before tv_tips. A layout missing both reports tv_desc.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. Another root type then
      // throws ClassCastException.
      return new ItemSingleSelectHintTextArrowBinding((LinearLayout) rootView, tvDesc, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

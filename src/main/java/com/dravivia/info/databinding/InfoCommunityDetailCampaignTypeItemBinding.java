/*
 * Wraps a layout whose whole content is one TextView. The root view is returned both as the root
 * and as tvTag; inflate builds the view and passes it to bind.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.info.R;

public final class InfoCommunityDetailCampaignTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private InfoCommunityDetailCampaignTypeItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailCampaignTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailCampaignTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. Attaching is then done by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.info_community_detail_campaign_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailCampaignTypeItemBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here, since no child lookup runs that would otherwise fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvTag are the same object. A root that is not a TextView fails here with a
    // ClassCastException.
    TextView tvTag = (TextView) rootView;

    return new InfoCommunityDetailCampaignTypeItemBinding((TextView) rootView, tvTag);
  }
}

/*
 * Binds the mine_fragment_notice_detail layout, a ScrollView root holding three TextViews. The
 * inflate overloads inflate the layout unattached, add it to parent only when asked, and pass the
 * root to bind. bind looks the ids up in the order tv_content, tv_time, tv_title and builds the
 * binding only when all three are found, so callers can use each field without null checks.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravivia.module_mine.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineFragmentNoticeDetailBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a ScrollView, so getRoot returns
   * one and bind casts to that type.
   */
  private final ScrollView rootView;

  public final TextView tvContent;

  public final TextView tvTime;

  public final TextView tvTitle;

  private MineFragmentNoticeDetailBinding(ScrollView rootView, TextView tvContent, TextView tvTime,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static MineFragmentNoticeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MineFragmentNoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineFragmentNoticeDetailBinding bind(View rootView) {
    // Looks up every child view; the first missing one ends the block and is reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineFragmentNoticeDetailBinding((ScrollView) rootView, tvContent, tvTime, tvTitle);
    }
    // If tv_content exists but tv_time does not, id still holds R.id.tv_time and the message names
    // that view; tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

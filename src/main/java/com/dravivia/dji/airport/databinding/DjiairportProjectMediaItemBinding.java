/*
 * Wraps the media item layout and gives callers typed references to its seven child views. The
 * root must be a LinearLayoutCompat. Both inflate overloads inflate the layout and pass the new
 * root to bind, and callers can also call bind on a view they inflated themselves. bind finds each
 * child by id and fails on the first one that is absent. Once built, the object holds no other
 * state.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.dji.airport.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportProjectMediaItemBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final ConstraintLayout item;

  public final ImageView iv;

  public final ImageView ivCheck;

  public final LinearProgressIndicator progressHorizontal;

  public final TextView tvDownloadResult;

  public final TextView tvName;

  public final TextView tvSpeed;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so none of the public
   * fields can be null.
   */
  private DjiairportProjectMediaItemBinding(LinearLayoutCompat rootView,
      ConstraintLayout item, ImageView iv, ImageView ivCheck,
      LinearProgressIndicator progressHorizontal, TextView tvDownloadResult,
      TextView tvName, TextView tvSpeed) {
    this.rootView = rootView;
    this.item = item;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.progressHorizontal = progressHorizontal;
    this.tvDownloadResult = tvDownloadResult;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DjiairportProjectMediaItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout width and height from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  public static DjiairportProjectMediaItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent for layout parameters, and returns the
    // root itself rather than parent. The addView below then does the attaching. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.djiairport_project_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DjiairportProjectMediaItemBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.item;
      ConstraintLayout item = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      LinearProgressIndicator progressHorizontal = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.tvDownloadResult;
      TextView tvDownloadResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadResult == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DjiairportProjectMediaItemBinding((LinearLayoutCompat) rootView, item, iv, ivCheck,
          progressHorizontal, tvDownloadResult, tvName, tvSpeed);
    }
    // This is reached only through a break, and id still holds the lookup that failed. For
    // example, with both iv and tvSpeed absent, the checks stop at iv and the message names iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

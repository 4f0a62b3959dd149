/*
 * Binds the info_community_add_fragment layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. Its eighteen required children are an EditText, a Guideline, three ImageViews,
 * four plain Views and nine TextViews, each exposed as a public final field. Both inflate
 * overloads inflate the layout and delegate to bind, which resolves every id in field order. bind
 * throws on the first missing id, so a returned holder always has all eighteen views.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.info.R;

public final class InfoCommunityAddFragmentBinding implements ViewBinding {
  /**
   * Holds the scroll container itself; getRoot returns it with its concrete type so callers can
   * use NestedScrollView methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etCommunityName;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivCommunityLevelType;

  @NonNull
  public final ImageView ivCommunityLoc;

  @NonNull
  public final ImageView ivCommunityType;

  @NonNull
  public final View lineCommunityLevelType;

  @NonNull
  public final View lineCommunityLoc;

  @NonNull
  public final View lineCommunityType;

  @NonNull
  public final View lineName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommunityLevelType;

  @NonNull
  public final TextView tvCommunityLevelTypeLabel;

  @NonNull
  public final TextView tvCommunityLoc;

  @NonNull
  public final TextView tvCommunityLocLabel;

  @NonNull
  public final TextView tvCommunityNameLabel;

  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final TextView tvCommunityTypeLabel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so the only way to obtain an instance is through bind or an inflate overload that
   * ends in bind. The parameter order matches the lookup order there.
   */
  private InfoCommunityAddFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etCommunityName, @NonNull Guideline guideLine,
      @NonNull ImageView ivCommunityLevelType, @NonNull ImageView ivCommunityLoc,
      @NonNull ImageView ivCommunityType, @NonNull View lineCommunityLevelType,
      @NonNull View lineCommunityLoc, @NonNull View lineCommunityType, @NonNull View lineName,
      @NonNull TextView tvCancel, @NonNull TextView tvCommunityLevelType,
      @NonNull TextView tvCommunityLevelTypeLabel, @NonNull TextView tvCommunityLoc,
      @NonNull TextView tvCommunityLocLabel, @NonNull TextView tvCommunityNameLabel,
      @NonNull TextView tvCommunityType, @NonNull TextView tvCommunityTypeLabel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etCommunityName = etCommunityName;
    this.guideLine = guideLine;
    this.ivCommunityLevelType = ivCommunityLevelType;
    this.ivCommunityLoc = ivCommunityLoc;
    this.ivCommunityType = ivCommunityType;
    this.lineCommunityLevelType = lineCommunityLevelType;
    this.lineCommunityLoc = lineCommunityLoc;
    this.lineCommunityType = lineCommunityType;
    this.lineName = lineName;
    this.tvCancel = tvCancel;
    this.tvCommunityLevelType = tvCommunityLevelType;
    this.tvCommunityLevelTypeLabel = tvCommunityLevelTypeLabel;
    this.tvCommunityLoc = tvCommunityLoc;
    this.tvCommunityLocLabel = tvCommunityLocLabel;
    this.tvCommunityNameLabel = tvCommunityNameLabel;
    this.tvCommunityType = tvCommunityType;
    this.tvCommunityTypeLabel = tvCommunityTypeLabel;
    this.tvOk = tvOk;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, which Java permits for an
   * overriding method.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so the inflater only uses parent for
    // layout params. The single addView below does the attaching, and with a null parent that call
    // fails.
    View root = inflater.inflate(R.layout.info_community_add_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityAddFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows the same pattern: set id, search under rootView, break on null. Only
    // the first missing view is ever reported, and the views after it are not searched.
    missingId: {
      id = R.id.etCommunityName;
      EditText etCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (etCommunityName == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivCommunityLevelType;
      ImageView ivCommunityLevelType = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityLevelType == null) {
        break missingId;
      }

      id = R.id.ivCommunityLoc;
      ImageView ivCommunityLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityLoc == null) {
        break missingId;
      }

      id = R.id.ivCommunityType;
      ImageView ivCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityType == null) {
        break missingId;
      }

      id = R.id.lineCommunityLevelType;
      View lineCommunityLevelType = ViewBindings.findChildViewById(rootView, id);
      if (lineCommunityLevelType == null) {
        break missingId;
      }

      id = R.id.lineCommunityLoc;
      View lineCommunityLoc = ViewBindings.findChildViewById(rootView, id);
      if (lineCommunityLoc == null) {
        break missingId;
      }

      id = R.id.lineCommunityType;
      View lineCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (lineCommunityType == null) {
        break missingId;
      }

      id = R.id.lineName;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      // The id here is R.id.tvCancel from com.dravivia.info.R, a separate resource from
      // R.id.tv_cancel in the facility bindings. Renaming one does not affect the other.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommunityLevelType;
      TextView tvCommunityLevelType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLevelType == null) {
        break missingId;
      }

      id = R.id.tvCommunityLevelTypeLabel;
      TextView tvCommunityLevelTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLevelTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvCommunityLoc;
      TextView tvCommunityLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLoc == null) {
        break missingId;
      }

      id = R.id.tvCommunityLocLabel;
      TextView tvCommunityLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLocLabel == null) {
        break missingId;
      }

      id = R.id.tvCommunityNameLabel;
      TextView tvCommunityNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityNameLabel == null) {
        break missingId;
      }

      id = R.id.tvCommunityType;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tvCommunityTypeLabel;
      TextView tvCommunityTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Casting to NestedScrollView assumes the layout root has that type. A different root throws
      // ClassCastException at this point, after all eighteen child lookups have passed.
      return new InfoCommunityAddFragmentBinding((NestedScrollView) rootView, etCommunityName,
          guideLine, ivCommunityLevelType, ivCommunityLoc, ivCommunityType, lineCommunityLevelType,
          lineCommunityLoc, lineCommunityType, lineName, tvCancel, tvCommunityLevelType,
          tvCommunityLevelTypeLabel, tvCommunityLoc, tvCommunityLocLabel, tvCommunityNameLabel,
          tvCommunityType, tvCommunityTypeLabel, tvOk);
    }
    // getResourceName maps the int id back to its package:type/entry name. If ivCommunityLoc were
    // absent, the message would end with ":id/ivCommunityLoc", so the failing view can be
    // identified without looking up raw numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a member item layout whose root is a LinearLayout. It exposes a Guideline, a user icon, a
 * divider-like View and eight TextViews. inflate creates the layout and optionally attaches it,
 * then delegates to bind. bind runs eleven lookups in a fixed order and builds the binding only
 * when every one succeeds. Otherwise it throws a NullPointerException carrying the resource name
 * of the first id not found. Callers then read and write the public fields directly; the binding
 * itself sets no content.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.info.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * therefore non-null once a binding exists.
 */
public final class InfoCommunityDetailMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline is still a view with an id, so bind requires it like any other child even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivUserIcon;

  /**
   * Declared as a plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdCardLabel;

  /**
   * tvMoblie and tvMoblieLabel must match the layout ids spelled the same way; renaming one side
   * without the other makes bind throw.
   */
  @NonNull
  public final TextView tvMoblie;

  @NonNull
  public final TextView tvMoblieLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvRole;

  private InfoCommunityDetailMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivUserIcon, @NonNull View line,
      @NonNull TextView tvIdCard, @NonNull TextView tvIdCardLabel, @NonNull TextView tvMoblie,
      @NonNull TextView tvMoblieLabel, @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivUserIcon = ivUserIcon;
    this.line = line;
    this.tvIdCard = tvIdCard;
    this.tvIdCardLabel = tvIdCardLabel;
    this.tvMoblie = tvMoblie;
    this.tvMoblieLabel = tvMoblieLabel;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this item's LinearLayout rather than the parent.
    // Attaching happens by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.info_community_detail_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run guideline, ivUserIcon, line, tvIdCard, tvIdCardLabel, tvMoblie, tvMoblieLabel,
    // tvName, tvRemark, tvRemarkLabel, tvRole. The break leaves id at the first failure. For
    // example, if tvName and tvRole are both missing, seven lookups succeed, the eighth breaks,
    // and only tvName is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      // Each lookup's declared type decides the cast; an id that resolves to a view of an
      // incompatible class throws ClassCastException instead of the missing-view error.
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvIdCardLabel;
      TextView tvIdCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardLabel == null) {
        break missingId;
      }

      id = R.id.tvMoblie;
      TextView tvMoblie = ViewBindings.findChildViewById(rootView, id);
      if (tvMoblie == null) {
        break missingId;
      }

      id = R.id.tvMoblieLabel;
      TextView tvMoblieLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoblieLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A layout whose top element is another type
      // throws ClassCastException after all eleven lookups have passed.
      return new InfoCommunityDetailMemberItemBinding((LinearLayout) rootView, guideline,
          ivUserIcon, line, tvIdCard, tvIdCardLabel, tvMoblie, tvMoblieLabel, tvName, tvRemark,
          tvRemarkLabel, tvRole);
    }
    // Reached only by a break, so id is the failing lookup's id and getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

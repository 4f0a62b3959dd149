/*
 * Wraps the views of the tour_resource_point_detail_fragment layout so callers reach them through
 * typed final fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind can also be called alone on a tree inflated elsewhere, and it is the
 * only caller of the private constructor. bind resolves nineteen child views by id in a fixed
 * order and throws at the first one absent, so any instance holds every view non-null. The root
 * must be a NestedScrollView, because bind casts it to that type.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dravivia.tour.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TourResourcePointDetailFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a NestedScrollView instead of a
   * plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvCommunityLabel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesLabel;

  /**
   * Typed as View, like tvRemarkLabelIcon, line and lineBottom, so text or image setters on it
   * need a cast even though the neighbouring label fields are TextViews.
   */
  @NonNull
  public final View tvDesLabelIcon;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final View tvRemarkLabelIcon;

  @NonNull
  public final TextView tvSmallSite;

  @NonNull
  public final TextView tvSmallSiteLabel;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference unchecked and
   * relies on bind having rejected nulls first.
   */
  private TourResourcePointDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner ivBanner, @NonNull View line, @NonNull View lineBottom,
      @NonNull TextView tvCommunity, @NonNull TextView tvCommunityLabel, @NonNull TextView tvDel,
      @NonNull TextView tvDes, @NonNull TextView tvDesLabel, @NonNull View tvDesLabelIcon,
      @NonNull TextView tvEdit, @NonNull TextView tvLoc, @NonNull TextView tvLocLabel,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull View tvRemarkLabelIcon, @NonNull TextView tvSmallSite,
      @NonNull TextView tvSmallSiteLabel, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.line = line;
    this.lineBottom = lineBottom;
    this.tvCommunity = tvCommunity;
    this.tvCommunityLabel = tvCommunityLabel;
    this.tvDel = tvDel;
    this.tvDes = tvDes;
    this.tvDesLabel = tvDesLabel;
    this.tvDesLabelIcon = tvDesLabelIcon;
    this.tvEdit = tvEdit;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkLabelIcon = tvRemarkLabelIcon;
    this.tvSmallSite = tvSmallSite;
    this.tvSmallSiteLabel = tvSmallSiteLabel;
    this.tvType = tvType;
  }

  /**
   * Returns the same NestedScrollView on every call, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the inflater does not turn the root element's layout_
   * attributes into layout params, and the view is left detached for the caller to add.
   */
  @NonNull
  public static TourResourcePointDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourcePointDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent, while the step below does the attaching. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.tour_resource_point_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Looks each id up in field order and returns a binding only if all nineteen are found. The
   * first absent id ends the search.
   */
  @NonNull
  public static TourResourcePointDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call. id is set
    // before each lookup, so after the jump it still holds the id that was not found.
    missingId: {
      id = R.id.ivBanner;
      // findChildViewById searches each child's subtree, not rootView itself. If rootView is not a
      // ViewGroup, or has no children, it returns null here and the first check already breaks
      // out. With duplicate ids, the match under the earliest child wins.
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvCommunityLabel;
      TextView tvCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLabel == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesLabel;
      TextView tvDesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDesLabel == null) {
        break missingId;
      }

      id = R.id.tvDesLabelIcon;
      View tvDesLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDesLabelIcon == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvLocLabel;
      TextView tvLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocLabel == null) {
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

      id = R.id.tvRemarkLabelIcon;
      View tvRemarkLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabelIcon == null) {
        break missingId;
      }

      id = R.id.tvSmallSite;
      TextView tvSmallSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSite == null) {
        break missingId;
      }

      id = R.id.tvSmallSiteLabel;
      TextView tvSmallSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSiteLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, even after all nineteen lookups succeed.
      return new TourResourcePointDetailFragmentBinding((NestedScrollView) rootView, ivBanner, line,
          lineBottom, tvCommunity, tvCommunityLabel, tvDel, tvDes, tvDesLabel, tvDesLabelIcon,
          tvEdit, tvLoc, tvLocLabel, tvName, tvRemark, tvRemarkLabel, tvRemarkLabelIcon,
          tvSmallSite, tvSmallSiteLabel, tvType);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a full name
    // of the form package:id/entry, so a missing tvType produces a message ending in id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A caller that wants to recover from a layout mismatch
    // has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

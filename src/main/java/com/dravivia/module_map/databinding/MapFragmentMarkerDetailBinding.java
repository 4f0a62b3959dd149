/*
 * Binds the map_fragment_marker_detail layout: sixteen views under a LinearLayoutCompat root,
 * namely thirteen text views, two LinearLayout containers and one RecyclerView, exposed as
 * non-null fields. Both inflate overloads end in bind. bind checks every id in order and builds
 * the object only when all are found, so callers never see a partly filled binding. The first
 * missing id ends binding with a NullPointerException carrying its resource name.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapFragmentMarkerDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayoutCompat, and getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView deleteTxt;

  @NonNull
  public final TextView editTxt;

  @NonNull
  public final LinearLayout llBtmContainer;

  @NonNull
  public final LinearLayout llImgContainer;

  /**
   * RecyclerView found by rv_img. This class only locates it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvHintImg;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPosTitle;

  @NonNull
  public final TextView tvRecorder;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so only bind constructs it. Thirteen of the parameters are TextView, so the argument
   * order in bind must follow this list exactly or widgets get silently swapped.
   */
  private MapFragmentMarkerDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView deleteTxt, @NonNull TextView editTxt, @NonNull LinearLayout llBtmContainer,
      @NonNull LinearLayout llImgContainer, @NonNull RecyclerView rvImg,
      @NonNull TextView tvHintImg, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvOpen, @NonNull TextView tvPoint, @NonNull TextView tvPosTitle,
      @NonNull TextView tvRecorder, @NonNull TextView tvRemark, @NonNull TextView tvTags,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.deleteTxt = deleteTxt;
    this.editTxt = editTxt;
    this.llBtmContainer = llBtmContainer;
    this.llImgContainer = llImgContainer;
    this.rvImg = rvImg;
    this.tvHintImg = tvHintImg;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvPoint = tvPoint;
    this.tvPosTitle = tvPosTitle;
    this.tvRecorder = tvRecorder;
    this.tvRemark = tvRemark;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Returns the root narrowed to LinearLayoutCompat, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static MapFragmentMarkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attachment happens here through
   * addView, so bind always receives the layout root; a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static MapFragmentMarkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_marker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout. Lookups stop at the first missing id in listed
   * order, so with tv_id and tv_type both absent the message names tv_id.
   */
  @NonNull
  public static MapFragmentMarkerDetailBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.deleteTxt;
      TextView deleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteTxt == null) {
        break missingId;
      }

      id = R.id.editTxt;
      TextView editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.ll_btm_container;
      LinearLayout llBtmContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtmContainer == null) {
        break missingId;
      }

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImgContainer == null) {
        break missingId;
      }

      // Typed as RecyclerView, so a view of another class under rv_img fails with
      // ClassCastException at this assignment.
      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_hint_img;
      TextView tvHintImg = ViewBindings.findChildViewById(rootView, id);
      if (tvHintImg == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pos_title;
      TextView tvPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTitle == null) {
        break missingId;
      }

      id = R.id.tv_recorder;
      TextView tvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast requires the root itself to be a
      // LinearLayoutCompat.
      return new MapFragmentMarkerDetailBinding((LinearLayoutCompat) rootView, deleteTxt, editTxt,
          llBtmContainer, llImgContainer, rvImg, tvHintImg, tvId, tvName, tvOpen, tvPoint,
          tvPosTitle, tvRecorder, tvRemark, tvTags, tvTime, tvType);
    }
    // Resolves the id left by the break to its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller holding a binding can rely on every
    // field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

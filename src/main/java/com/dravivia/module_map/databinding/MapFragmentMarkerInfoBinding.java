/*
 * Gives typed access to the views of the map_fragment_marker_info layout, so callers need no
 * findViewById calls of their own. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * child by id and builds an instance through the private constructor. If any child is absent, bind
 * throws a NullPointerException that names the first missing id. The root must be a LinearLayout,
 * and every field is set once and never changes.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

/**
 * Holds the root plus fifteen child views. bind fills all of them, so none is null on a returned
 * instance.
 */
public final class MapFragmentMarkerInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTag;

  @NonNull
  public final TextView back;

  @NonNull
  public final AppCompatEditText etInputTag;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llBtmContainer;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final Switch openSwitch;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvHintImg;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only references it has
   * already checked for null.
   */
  private MapFragmentMarkerInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addTag,
      @NonNull TextView back, @NonNull AppCompatEditText etInputTag, @NonNull EditText etName,
      @NonNull EditText etRemark, @NonNull ImageView ivArrow, @NonNull LinearLayout llBtmContainer,
      @NonNull LinearLayout llType, @NonNull NestedScrollView nsContent,
      @NonNull Switch openSwitch, @NonNull RecyclerView rvImg, @NonNull RecyclerView rvTag,
      @NonNull TextView save, @NonNull TextView tvHintImg, @NonNull TextView type) {
    this.rootView = rootView;
    this.addTag = addTag;
    this.back = back;
    this.etInputTag = etInputTag;
    this.etName = etName;
    this.etRemark = etRemark;
    this.ivArrow = ivArrow;
    this.llBtmContainer = llBtmContainer;
    this.llType = llType;
    this.nsContent = nsContent;
    this.openSwitch = openSwitch;
    this.rvImg = rvImg;
    this.rvTag = rvTag;
    this.save = save;
    this.tvHintImg = tvHintImg;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static MapFragmentMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToParent false, so its layout params still apply to
   * the root. The root is added with addView afterwards, which means parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static MapFragmentMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs in a fixed order inside the labelled block. A complete run returns from
   * inside the block, so reaching the code after it means one lookup returned null. The root is
   * cast to LinearLayout, which throws ClassCastException if the layout's root has another type.
   */
  @NonNull
  public static MapFragmentMarkerInfoBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_tag;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has this id but a different class fails here with
      // ClassCastException, not with the missing-view error.
      TextView addTag = ViewBindings.findChildViewById(rootView, id);
      if (addTag == null) {
        break missingId;
      }

      // Example: if the layout has add_tag but no back, id now holds R.id.back, the lookup returns
      // null, and the break skips the constructor. The error then names back, not add_tag.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_input_tag;
      AppCompatEditText etInputTag = ViewBindings.findChildViewById(rootView, id);
      if (etInputTag == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_btm_container;
      LinearLayout llBtmContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtmContainer == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.nsContent;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.open_switch;
      Switch openSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openSwitch == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_hint_img;
      TextView tvHintImg = ViewBindings.findChildViewById(rootView, id);
      if (tvHintImg == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new MapFragmentMarkerInfoBinding((LinearLayout) rootView, addTag, back, etInputTag,
          etName, etRemark, ivArrow, llBtmContainer, llType, nsContent, openSwitch, rvImg, rvTag,
          save, tvHintImg, type);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

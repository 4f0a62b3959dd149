/*
 * Gives typed access to the thirteen child views of an inflated patrol_task_create_form_item
 * layout under a LinearLayoutCompat root. The views include two AppCompatRadioButtons with a
 * RadioGroup, a NumberEditText, two FrameLayouts, two LinearLayoutCompat containers and five
 * TextViews. Both inflate overloads hand the inflated root to bind. bind resolves each id in a
 * fixed order and calls the private constructor only when all are found, so every field is
 * non-null. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolTaskCreateFormItemBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts its argument to LinearLayoutCompat last, so
   * another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * boxNo and boxYes must be AppCompatRadioButton or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton boxNo;

  @NonNull
  public final AppCompatRadioButton boxYes;

  /**
   * bind casts this view to NumberEditText from com.elranix.lib_base, so a plain EditText with
   * this id would fail the cast.
   */
  @NonNull
  public final NumberEditText etRuleCount;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final LinearLayoutCompat llPatrolForm;

  @NonNull
  public final LinearLayoutCompat llPatrolUploadProcess;

  /**
   * Found on its own by id. bind does not check that boxNo and boxYes are children of this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvPatrolForm;

  @NonNull
  public final TextView tvPatrolUploadProcess;

  @NonNull
  public final TextView tvRuleAdd;

  @NonNull
  public final TextView tvRuleSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only source of instances, and it supplies only views it has checked
   * for null.
   */
  private PatrolTaskCreateFormItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton boxNo, @NonNull AppCompatRadioButton boxYes,
      @NonNull NumberEditText etRuleCount, @NonNull FrameLayout flAdd, @NonNull FrameLayout flDel,
      @NonNull LinearLayoutCompat llPatrolForm,
      @NonNull LinearLayoutCompat llPatrolUploadProcess, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvPatrolForm, @NonNull TextView tvPatrolUploadProcess,
      @NonNull TextView tvRuleAdd, @NonNull TextView tvRuleSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.boxNo = boxNo;
    this.boxYes = boxYes;
    this.etRuleCount = etRuleCount;
    this.flAdd = flAdd;
    this.flDel = flDel;
    this.llPatrolForm = llPatrolForm;
    this.llPatrolUploadProcess = llPatrolUploadProcess;
    this.radioGroup = radioGroup;
    this.tvPatrolForm = tvPatrolForm;
    this.tvPatrolUploadProcess = tvPatrolUploadProcess;
    this.tvRuleAdd = tvRuleAdd;
    this.tvRuleSub = tvRuleSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolTaskCreateFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root lacks parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTaskCreateFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself. parent still determines
    // the LayoutParams type.
    View root = inflater.inflate(R.layout.patrol_task_create_form_item, parent, false);
    // Manual attach. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTaskCreateFormItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves the id of the view that failed. When
      // several views are absent, this order decides which one is reported.
      id = R.id.boxNo;
      AppCompatRadioButton boxNo = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (boxNo == null) {
        break missingId;
      }

      id = R.id.boxYes;
      AppCompatRadioButton boxYes = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (boxYes == null) {
        break missingId;
      }

      id = R.id.etRuleCount;
      // A view with this id of another class throws ClassCastException here, ahead of the null
      // check.
      NumberEditText etRuleCount = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (etRuleCount == null) {
        break missingId;
      }

      id = R.id.flAdd;
      FrameLayout flAdd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.flDel;
      FrameLayout flDel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.llPatrolForm;
      LinearLayoutCompat llPatrolForm = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llPatrolForm == null) {
        break missingId;
      }

      id = R.id.llPatrolUploadProcess;
      LinearLayoutCompat llPatrolUploadProcess = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llPatrolUploadProcess == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvPatrolForm;
      TextView tvPatrolForm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolForm == null) {
        break missingId;
      }

      id = R.id.tvPatrolUploadProcess;
      TextView tvPatrolUploadProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolUploadProcess == null) {
        break missingId;
      }

      id = R.id.tvRuleAdd;
      TextView tvRuleAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRuleAdd == null) {
        break missingId;
      }

      id = R.id.tvRuleSub;
      TextView tvRuleSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRuleSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The root cast is the last check.
      return new PatrolTaskCreateFormItemBinding((LinearLayoutCompat) rootView, boxNo, boxYes,
          etRuleCount, flAdd, flDel, llPatrolForm, llPatrolUploadProcess, radioGroup, tvPatrolForm,
          tvPatrolUploadProcess, tvRuleAdd, tvRuleSub, tvTitle);
    }
    // The numeric id becomes a package:type/entry resource name for the message. An unknown id
    // throws Resources.NotFoundException from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

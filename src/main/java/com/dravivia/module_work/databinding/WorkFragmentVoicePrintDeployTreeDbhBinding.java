/*
 * Holds typed references to the views of the work_fragment_voice_print_deploy_tree_dbh layout,
 * whose root is a NestedScrollView. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each required child by id and passes them all to the private constructor. Once built, the object
 * only hands out what it found, through its public fields and getRoot. A layout missing any of the
 * nineteen ids makes bind throw instead of returning a partly filled binding.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.dravivia.module_work.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkFragmentVoicePrintDeployTreeDbhBinding implements ViewBinding {
  /**
   * The root itself, kept private and reached through getRoot; it cannot be null once construction
   * has succeeded, because bind fails before the constructor when given a null root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View dbh1line;

  @NonNull
  public final View dbh2line;

  @NonNull
  public final View dbh3line;

  @NonNull
  public final View dbh4line;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvBtm;

  @NonNull
  public final TextView tvCancel;

  /**
   * Despite the tv prefix, tvDbh1 through tvDbh5 are typed as EditText, while each tvDbhNLabel
   * beside it is a plain TextView.
   */
  @NonNull
  public final EditText tvDbh1;

  @NonNull
  public final TextView tvDbh1Label;

  @NonNull
  public final EditText tvDbh2;

  @NonNull
  public final TextView tvDbh2Label;

  @NonNull
  public final EditText tvDbh3;

  @NonNull
  public final TextView tvDbh3Label;

  @NonNull
  public final EditText tvDbh4;

  @NonNull
  public final TextView tvDbh4Label;

  @NonNull
  public final EditText tvDbh5;

  @NonNull
  public final TextView tvDbh5Label;

  @NonNull
  public final View viewBg;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * field is assigned a non-null view exactly once.
   */
  private WorkFragmentVoicePrintDeployTreeDbhBinding(@NonNull NestedScrollView rootView,
      @NonNull View dbh1line, @NonNull View dbh2line, @NonNull View dbh3line,
      @NonNull View dbh4line, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull TextView tvBtm, @NonNull TextView tvCancel, @NonNull EditText tvDbh1,
      @NonNull TextView tvDbh1Label, @NonNull EditText tvDbh2, @NonNull TextView tvDbh2Label,
      @NonNull EditText tvDbh3, @NonNull TextView tvDbh3Label, @NonNull EditText tvDbh4,
      @NonNull TextView tvDbh4Label, @NonNull EditText tvDbh5, @NonNull TextView tvDbh5Label,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.dbh1line = dbh1line;
    this.dbh2line = dbh2line;
    this.dbh3line = dbh3line;
    this.dbh4line = dbh4line;
    this.divider = divider;
    this.guideline = guideline;
    this.tvBtm = tvBtm;
    this.tvCancel = tvCancel;
    this.tvDbh1 = tvDbh1;
    this.tvDbh1Label = tvDbh1Label;
    this.tvDbh2 = tvDbh2;
    this.tvDbh2Label = tvDbh2Label;
    this.tvDbh3 = tvDbh3;
    this.tvDbh3Label = tvDbh3Label;
    this.tvDbh4 = tvDbh4;
    this.tvDbh4Label = tvDbh4Label;
    this.tvDbh5 = tvDbh5;
    this.tvDbh5Label = tvDbh5Label;
    this.viewBg = viewBg;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static WorkFragmentVoicePrintDeployTreeDbhBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attachToRoot false; parent is passed only so the root's layout
   * params are built for it. When attachToParent is true, the root is added with addView
   * afterwards, which needs a non-null parent.
   */
  @NonNull
  public static WorkFragmentVoicePrintDeployTreeDbhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_fragment_voice_print_deploy_tree_dbh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only if all are found.
   * Each found view is cast to its field type on assignment, so a view of a different class under
   * an expected id throws ClassCastException.
   */
  @NonNull
  public static WorkFragmentVoicePrintDeployTreeDbhBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup skip the constructor call; id keeps the last id
    // tried, which is therefore the first missing one.
    missingId: {
      id = R.id.dbh1line;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is the only trigger for a break.
      View dbh1line = ViewBindings.findChildViewById(rootView, id);
      if (dbh1line == null) {
        break missingId;
      }

      id = R.id.dbh2line;
      View dbh2line = ViewBindings.findChildViewById(rootView, id);
      if (dbh2line == null) {
        break missingId;
      }

      id = R.id.dbh3line;
      View dbh3line = ViewBindings.findChildViewById(rootView, id);
      if (dbh3line == null) {
        break missingId;
      }

      id = R.id.dbh4line;
      View dbh4line = ViewBindings.findChildViewById(rootView, id);
      if (dbh4line == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_btm;
      TextView tvBtm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDbh1;
      EditText tvDbh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh1 == null) {
        break missingId;
      }

      id = R.id.tvDbh1Label;
      TextView tvDbh1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh1Label == null) {
        break missingId;
      }

      id = R.id.tvDbh2;
      EditText tvDbh2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh2 == null) {
        break missingId;
      }

      id = R.id.tvDbh2Label;
      TextView tvDbh2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh2Label == null) {
        break missingId;
      }

      id = R.id.tvDbh3;
      EditText tvDbh3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh3 == null) {
        break missingId;
      }

      id = R.id.tvDbh3Label;
      TextView tvDbh3Label = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh3Label == null) {
        break missingId;
      }

      id = R.id.tvDbh4;
      EditText tvDbh4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh4 == null) {
        break missingId;
      }

      id = R.id.tvDbh4Label;
      TextView tvDbh4Label = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh4Label == null) {
        break missingId;
      }

      id = R.id.tvDbh5;
      EditText tvDbh5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh5 == null) {
        break missingId;
      }

      id = R.id.tvDbh5Label;
      TextView tvDbh5Label = ViewBindings.findChildViewById(rootView, id);
      if (tvDbh5Label == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; the cast is the last step, so a root of another type
      // fails only after all children were found.
      return new WorkFragmentVoicePrintDeployTreeDbhBinding((NestedScrollView) rootView, dbh1line,
          dbh2line, dbh3line, dbh4line, divider, guideline, tvBtm, tvCancel, tvDbh1, tvDbh1Label,
          tvDbh2, tvDbh2Label, tvDbh3, tvDbh3Label, tvDbh4, tvDbh4Label, tvDbh5, tvDbh5Label,
          viewBg);
    }
    // Example: if tvDbh3 is missing, the lookups from dbh1line through tvDbh2Label succeed, id is
    // left at R.id.tvDbh3, and getResourceName turns it into a name of the form package:id/tvDbh3
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods yield either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

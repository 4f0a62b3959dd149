/*
 * Holds typed references to every view of the sample-plot detail layout: a scrolling root, a
 * guideline, an image list, value text views that mostly sit beside label text views, and the
 * tvEdit, tvDel and tvDetail text views. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up each required child by id in a fixed order and only then runs the
 * private constructor, so an instance exists only when every view was found. The first missing
 * view stops the lookups and raises NullPointerException naming that id. The object keeps no state
 * beyond these final references, which callers read directly.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * Implementing ViewBinding lets callers treat this object generically through getRoot. Every field
 * is final and set once in the constructor, so the references never change after bind returns.
 */
public final class Work2InsectSurveySamplePlotDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public final fields are read directly by callers; after bind succeeds none of them is null.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The binding only stores this list view; nothing in this class attaches an adapter or fills it.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * Most value fields have a matching ...Label field, such as tvCode with tvCodeLabel.
   * tvImageLabel has no plain text counterpart and sits with rvImage instead.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserLabel;

  /**
   * tvDel, tvDetail and tvEdit have no label counterparts, unlike the fields around them.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHabitatWaterType;

  @NonNull
  public final TextView tvHabitatWaterTypeLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvInterferenceStrength;

  @NonNull
  public final TextView tvInterferenceStrengthLabel;

  @NonNull
  public final TextView tvInterferenceType;

  @NonNull
  public final TextView tvInterferenceTypeLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvRecTime;

  @NonNull
  public final TextView tvRecTimeLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvSetTimeLabel;

  @NonNull
  public final TextView tvSurveyType;

  @NonNull
  public final TextView tvSurveyTypeLabel;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded. Almost all arguments share the type TextView, so the order here must match the call
   * in bind; swapping two would still compile and silently cross the references.
   */
  private Work2InsectSurveySamplePlotDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideline, @NonNull RecyclerView rvImage, @NonNull TextView tvCode,
      @NonNull TextView tvCodeLabel, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeLabel, @NonNull TextView tvCreateUser,
      @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel, @NonNull TextView tvDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvHabitatWaterType,
      @NonNull TextView tvHabitatWaterTypeLabel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvInterferenceStrength, @NonNull TextView tvInterferenceStrengthLabel,
      @NonNull TextView tvInterferenceType, @NonNull TextView tvInterferenceTypeLabel,
      @NonNull TextView tvLoc, @NonNull TextView tvLocLabel, @NonNull TextView tvRecTime,
      @NonNull TextView tvRecTimeLabel, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSetTime,
      @NonNull TextView tvSetTimeLabel, @NonNull TextView tvSurveyType,
      @NonNull TextView tvSurveyTypeLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rvImage = rvImage;
    this.tvCode = tvCode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDel = tvDel;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvHabitatWaterType = tvHabitatWaterType;
    this.tvHabitatWaterTypeLabel = tvHabitatWaterTypeLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvInterferenceStrength = tvInterferenceStrength;
    this.tvInterferenceStrengthLabel = tvInterferenceStrengthLabel;
    this.tvInterferenceType = tvInterferenceType;
    this.tvInterferenceTypeLabel = tvInterferenceTypeLabel;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvRecTime = tvRecTime;
    this.tvRecTimeLabel = tvRecTimeLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSetTime = tvSetTime;
    this.tvSetTimeLabel = tvSetTimeLabel;
    this.tvSurveyType = tvSurveyType;
    this.tvSurveyTypeLabel = tvSurveyTypeLabel;
  }

  /**
   * Returns the root as NestedScrollView rather than plain View, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes have no parent to build LayoutParams from,
   * so sizing is left to whatever container the root is later added to.
   */
  @NonNull
  public static Work2InsectSurveySamplePlotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams for the root. LayoutInflater.inflate with attach
   * true would return the parent rather than the layout root, which bind could not use.
   */
  @NonNull
  public static Work2InsectSurveySamplePlotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work2_insect_survey_sample_plot_detail, parent, false);
    // Passing attachToParent true with a null parent fails here with NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView and that contains all of these ids.
   * The root is cast only after every lookup succeeds, so a tree with all the ids but a different
   * root class gives ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static Work2InsectSurveySamplePlotDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump to the throw that follows it. The success
    // path returns from inside the block, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCode;
      // Worked case: if tvCode is absent, id still holds R.id.tvCode when the break happens, the
      // message names tvCode, and later lookups such as tvCodeLabel are never attempted.
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeLabel;
      TextView tvCreateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvCreateUserLabel;
      TextView tvCreateUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUserLabel == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHabitatWaterType;
      TextView tvHabitatWaterType = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatWaterType == null) {
        break missingId;
      }

      id = R.id.tvHabitatWaterTypeLabel;
      TextView tvHabitatWaterTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatWaterTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvInterferenceStrength;
      TextView tvInterferenceStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceStrength == null) {
        break missingId;
      }

      id = R.id.tvInterferenceStrengthLabel;
      TextView tvInterferenceStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceStrengthLabel == null) {
        break missingId;
      }

      id = R.id.tvInterferenceType;
      TextView tvInterferenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceType == null) {
        break missingId;
      }

      id = R.id.tvInterferenceTypeLabel;
      TextView tvInterferenceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceTypeLabel == null) {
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

      id = R.id.tvRecTime;
      TextView tvRecTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTime == null) {
        break missingId;
      }

      id = R.id.tvRecTimeLabel;
      TextView tvRecTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTimeLabel == null) {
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

      id = R.id.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.tvSetTimeLabel;
      TextView tvSetTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvSurveyType;
      TextView tvSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

      id = R.id.tvSurveyTypeLabel;
      TextView tvSurveyTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTypeLabel == null) {
        break missingId;
      }

      // Every lookup above returned non-null by this point, which satisfies the constructor's
      // non-null parameters.
      return new Work2InsectSurveySamplePlotDetailBinding((NestedScrollView) rootView, guideline,
          rvImage, tvCode, tvCodeLabel, tvCreateTime, tvCreateTimeLabel, tvCreateUser,
          tvCreateUserLabel, tvDel, tvDetail, tvEdit, tvHabitatWaterType, tvHabitatWaterTypeLabel,
          tvImageLabel, tvInterferenceStrength, tvInterferenceStrengthLabel, tvInterferenceType,
          tvInterferenceTypeLabel, tvLoc, tvLocLabel, tvRecTime, tvRecTimeLabel, tvRemark,
          tvRemarkLabel, tvSetTime, tvSetTimeLabel, tvSurveyType, tvSurveyTypeLabel);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvCode is reported with
    // a name ending in id/tvCode.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException raised on purpose, not a failed dereference, so code that
    // catches it should expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

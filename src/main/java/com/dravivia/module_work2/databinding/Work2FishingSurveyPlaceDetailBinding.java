/*
 * Wraps the work2_fishing_survey_place_detail layout in a holder whose public final fields point
 * straight at its views, so a screen can fill them without repeated lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. Every instance
 * therefore holds all seventeen views, already found and non-null. If the root is not a
 * NestedScrollView, or any listed id is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * View binding of the work2_fishing_survey_place_detail layout: one field per view with an id that the screen uses.
 */
public final class Work2FishingSurveyPlaceDetailBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot; it is the same object bind was given,
   * cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only child that is not a TextView. A view with this id but another type fails with a
   * ClassCastException at its lookup, not with the missing-id message.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFishFreq;

  @NonNull
  public final TextView tvFishTime;

  @NonNull
  public final TextView tvFishType;

  @NonNull
  public final TextView tvHabitatWaterType;

  @NonNull
  public final TextView tvInterferenceState;

  @NonNull
  public final TextView tvInterferenceStrength;

  @NonNull
  public final TextView tvInterferenceType;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvRecTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSetTime;

  /**
   * Stores bind's checked views unchanged. The parameter order must match the argument order in
   * bind's return statement, since swapping two TextViews would still compile and silently mix up
   * their fields.
   */
  private Work2FishingSurveyPlaceDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateUser,
      @NonNull TextView tvDel,
      @NonNull TextView tvEdit,
      @NonNull TextView tvFishFreq,
      @NonNull TextView tvFishTime,
      @NonNull TextView tvFishType,
      @NonNull TextView tvHabitatWaterType,
      @NonNull TextView tvInterferenceState,
      @NonNull TextView tvInterferenceStrength,
      @NonNull TextView tvInterferenceType,
      @NonNull TextView tvLoc,
      @NonNull TextView tvPlace,
      @NonNull TextView tvRecTime,
      @NonNull TextView tvRemark,
      @NonNull TextView tvSetTime) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvFishFreq = tvFishFreq;
    this.tvFishTime = tvFishTime;
    this.tvFishType = tvFishType;
    this.tvHabitatWaterType = tvHabitatWaterType;
    this.tvInterferenceState = tvInterferenceState;
    this.tvInterferenceStrength = tvInterferenceStrength;
    this.tvInterferenceType = tvInterferenceType;
    this.tvLoc = tvLoc;
    this.tvPlace = tvPlace;
    this.tvRecTime = tvRecTime;
    this.tvRemark = tvRemark;
    this.tvSetTime = tvSetTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes get no container to apply to,
   * which suits setContentView, where the window supplies the layout params.
   */
  @NonNull
  public static Work2FishingSurveyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called
   * otherwise.
   */
  @NonNull
  public static Work2FishingSurveyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds the root's layout params for that container without adding
    // the view; adding is done by hand just below.
    View root = inflater.inflate(R.layout.work2_fishing_survey_place_detail, parent, false);
    // The view is attached before bind runs, so if a required child is missing, the root stays in
    // parent even though bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and either returns a complete binding or throws;
   * it never returns null.
   */
  @NonNull
  public static Work2FishingSurveyPlaceDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so an early exit can still name the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, falling through to
    // the throw; reaching the block's end means all seventeen views were found.
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      // Example: if the layout lacks tvDel, the three earlier lookups succeed, id becomes
      // R.id.tvDel, this check breaks out, and the message ends with the package name followed by
      // ":id/tvDel".
      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFishFreq;
      TextView tvFishFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFishFreq == null) {
        break missingId;
      }

      id = R.id.tvFishTime;
      TextView tvFishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFishTime == null) {
        break missingId;
      }

      id = R.id.tvFishType;
      TextView tvFishType = ViewBindings.findChildViewById(rootView, id);
      if (tvFishType == null) {
        break missingId;
      }

      id = R.id.tvHabitatWaterType;
      TextView tvHabitatWaterType = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatWaterType == null) {
        break missingId;
      }

      id = R.id.tvInterferenceState;
      TextView tvInterferenceState = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceState == null) {
        break missingId;
      }

      id = R.id.tvInterferenceStrength;
      TextView tvInterferenceStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceStrength == null) {
        break missingId;
      }

      id = R.id.tvInterferenceType;
      TextView tvInterferenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceType == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvRecTime;
      TextView tvRecTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTime == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      // The cast is not checked until run time, so a root of another type passes every lookup and
      // then fails here with a ClassCastException.
      return new Work2FishingSurveyPlaceDetailBinding((NestedScrollView) rootView, rvImage, tvCreateTime, tvCreateUser, tvDel, tvEdit, tvFishFreq, tvFishTime, tvFishType, tvHabitatWaterType, tvInterferenceState, tvInterferenceStrength, tvInterferenceType, tvLoc, tvPlace, tvRecTime, tvRemark, tvSetTime);
    }
    // Turns the int id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the child views of the info_species_col_detail_base layout, whose root
 * must be a NestedScrollView. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind, and both routes end in bind. bind looks up
 * each required view by resource ID and hands them all to the private constructor. If any lookup
 * fails, bind stops at the first missing ID and throws a NullPointerException naming it, so a
 * binding object exists only when every one of its view fields was found.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;
import com.youth.banner.Banner;

/**
 * Instances cannot change after creation: every field is final and set once in the private
 * constructor, so each inflated root needs its own binding.
 */
public final class InfoSpeciesColDetailBaseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Banner ivBanner;

  /**
   * Typed only as View, like line1, so the lookup in bind accepts a view of any class with this ID
   * without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llCount;

  /**
   * rvCommonName and the five other RecyclerView fields get no adapter or layout manager from this
   * class; whatever the layout XML does not supply must be set by the caller before rows can
   * appear.
   */
  @NonNull
  public final RecyclerView rvCommonName;

  @NonNull
  public final RecyclerView rvErrorName;

  @NonNull
  public final RecyclerView rvLocalName;

  @NonNull
  public final RecyclerView rvOtherName;

  @NonNull
  public final RecyclerView rvProtectionGrade;

  @NonNull
  public final RecyclerView rvThreatenGrade;

  @NonNull
  public final TextView tvAuth;

  /**
   * Values and their captions are separate TextViews, for example tvCnName with tvCnNameLabel, so
   * code that changes one row's text or visibility has two views to handle.
   */
  @NonNull
  public final TextView tvCnName;

  @NonNull
  public final TextView tvCnNameLabel;

  @NonNull
  public final TextView tvColNameStatus;

  @NonNull
  public final TextView tvColNameStatusLabel;

  @NonNull
  public final TextView tvColSpecies;

  @NonNull
  public final TextView tvColSpeciesLabel;

  @NonNull
  public final TextView tvCommonNameLabel;

  @NonNull
  public final TextView tvErrorNameLabel;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyNameLabel;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvGenusName;

  @NonNull
  public final TextView tvGenusNameLabel;

  @NonNull
  public final TextView tvGuenee;

  @NonNull
  public final TextView tvGueneeLabel;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvLatName;

  @NonNull
  public final TextView tvLatName2;

  @NonNull
  public final TextView tvLatNameLabel;

  @NonNull
  public final TextView tvLocalNameLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherNameLabel;

  @NonNull
  public final TextView tvProtectionGradeLabel;

  @NonNull
  public final TextView tvSpecieInfoLevel;

  @NonNull
  public final TextView tvSpecieInfoLevelLabel;

  @NonNull
  public final TextView tvSubSpecie;

  @NonNull
  public final TextView tvSubSpecieLabel;

  @NonNull
  public final TextView tvSubgenusName;

  @NonNull
  public final TextView tvSubgenusNameLabel;

  @NonNull
  public final TextView tvThreatenGradeLabel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it does no checks
   * of its own and stores each argument in the field of the same name.
   */
  private InfoSpeciesColDetailBaseBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideline, @NonNull Banner ivBanner, @NonNull View line,
      @NonNull View line1, @NonNull LinearLayout llCount, @NonNull RecyclerView rvCommonName,
      @NonNull RecyclerView rvErrorName, @NonNull RecyclerView rvLocalName,
      @NonNull RecyclerView rvOtherName, @NonNull RecyclerView rvProtectionGrade,
      @NonNull RecyclerView rvThreatenGrade, @NonNull TextView tvAuth, @NonNull TextView tvCnName,
      @NonNull TextView tvCnNameLabel, @NonNull TextView tvColNameStatus,
      @NonNull TextView tvColNameStatusLabel, @NonNull TextView tvColSpecies,
      @NonNull TextView tvColSpeciesLabel, @NonNull TextView tvCommonNameLabel,
      @NonNull TextView tvErrorNameLabel, @NonNull TextView tvFamilyName,
      @NonNull TextView tvFamilyNameLabel, @NonNull TextView tvFileName,
      @NonNull TextView tvGenusName, @NonNull TextView tvGenusNameLabel,
      @NonNull TextView tvGuenee, @NonNull TextView tvGueneeLabel,
      @NonNull TextView tvImageCount, @NonNull TextView tvLatName, @NonNull TextView tvLatName2,
      @NonNull TextView tvLatNameLabel, @NonNull TextView tvLocalNameLabel,
      @NonNull TextView tvName, @NonNull TextView tvOtherNameLabel,
      @NonNull TextView tvProtectionGradeLabel, @NonNull TextView tvSpecieInfoLevel,
      @NonNull TextView tvSpecieInfoLevelLabel, @NonNull TextView tvSubSpecie,
      @NonNull TextView tvSubSpecieLabel, @NonNull TextView tvSubgenusName,
      @NonNull TextView tvSubgenusNameLabel, @NonNull TextView tvThreatenGradeLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivBanner = ivBanner;
    this.line = line;
    this.line1 = line1;
    this.llCount = llCount;
    this.rvCommonName = rvCommonName;
    this.rvErrorName = rvErrorName;
    this.rvLocalName = rvLocalName;
    this.rvOtherName = rvOtherName;
    this.rvProtectionGrade = rvProtectionGrade;
    this.rvThreatenGrade = rvThreatenGrade;
    this.tvAuth = tvAuth;
    this.tvCnName = tvCnName;
    this.tvCnNameLabel = tvCnNameLabel;
    this.tvColNameStatus = tvColNameStatus;
    this.tvColNameStatusLabel = tvColNameStatusLabel;
    this.tvColSpecies = tvColSpecies;
    this.tvColSpeciesLabel = tvColSpeciesLabel;
    this.tvCommonNameLabel = tvCommonNameLabel;
    this.tvErrorNameLabel = tvErrorNameLabel;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNameLabel = tvFamilyNameLabel;
    this.tvFileName = tvFileName;
    this.tvGenusName = tvGenusName;
    this.tvGenusNameLabel = tvGenusNameLabel;
    this.tvGuenee = tvGuenee;
    this.tvGueneeLabel = tvGueneeLabel;
    this.tvImageCount = tvImageCount;
    this.tvLatName = tvLatName;
    this.tvLatName2 = tvLatName2;
    this.tvLatNameLabel = tvLatNameLabel;
    this.tvLocalNameLabel = tvLocalNameLabel;
    this.tvName = tvName;
    this.tvOtherNameLabel = tvOtherNameLabel;
    this.tvProtectionGradeLabel = tvProtectionGradeLabel;
    this.tvSpecieInfoLevel = tvSpecieInfoLevel;
    this.tvSpecieInfoLevelLabel = tvSpecieInfoLevelLabel;
    this.tvSubSpecie = tvSubSpecie;
    this.tvSubSpecieLabel = tvSubSpecieLabel;
    this.tvSubgenusName = tvSubgenusName;
    this.tvSubgenusNameLabel = tvSubgenusNameLabel;
    this.tvThreatenGradeLabel = tvThreatenGradeLabel;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower NestedScrollView return type; this is the view
   * a caller passes to setContentView or returns from onCreateView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static InfoSpeciesColDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only so the root gets layout params suited to that parent, always
   * with attachToRoot false, and then adds the view itself when attachToParent is true; the
   * binding therefore always wraps the inflated root, never the parent. A true attachToParent with
   * a null parent fails with a NullPointerException at parent.addView.
   */
  @NonNull
  public static InfoSpeciesColDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_species_col_detail_base, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing ID, the view is
      // already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required IDs, whether it came from inflate or
   * from elsewhere. The final cast also requires rootView itself to be a NestedScrollView;
   * otherwise a ClassCastException is thrown after all lookups have passed.
   */
  @NonNull
  public static InfoSpeciesColDetailBaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID, which is reported below.
    int id;
    // A labelled block rather than a loop: break jumps straight to the reporting code after it,
    // and the normal path leaves only through the return at its end, so the lines after the block
    // run only on failure.
    missingId: {
      id = R.id.guideline;
      // findChildViewById returns null when no view with this ID is found under rootView. The
      // lookups run in field order, so when several views are missing only the first is reported;
      // with guideline absent, nothing after it is searched.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      // The target type comes from the declared variable: a view with this ID but of a class other
      // than Banner fails with a ClassCastException at this assignment, not with the missing-view
      // error.
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

        id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.rvCommonName;
      RecyclerView rvCommonName = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonName == null) {
        break missingId;
      }

      id = R.id.rvErrorName;
      RecyclerView rvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (rvErrorName == null) {
        break missingId;
      }

      id = R.id.rvLocalName;
      RecyclerView rvLocalName = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalName == null) {
        break missingId;
      }

      id = R.id.rvOtherName;
      RecyclerView rvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherName == null) {
        break missingId;
      }

      id = R.id.rvProtectionGrade;
      RecyclerView rvProtectionGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvProtectionGrade == null) {
        break missingId;
      }

      id = R.id.rvThreatenGrade;
      RecyclerView rvThreatenGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvThreatenGrade == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvCnName;
      TextView tvCnName = ViewBindings.findChildViewById(rootView, id);
      if (tvCnName == null) {
        break missingId;
      }

      id = R.id.tvCnNameLabel;
      TextView tvCnNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCnNameLabel == null) {
        break missingId;
      }

      id = R.id.tvColNameStatus;
      TextView tvColNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvColNameStatus == null) {
        break missingId;
      }

      id = R.id.tvColNameStatusLabel;
      TextView tvColNameStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvColNameStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvColSpecies;
      TextView tvColSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvColSpecies == null) {
        break missingId;
      }

      id = R.id.tvColSpeciesLabel;
      TextView tvColSpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvColSpeciesLabel == null) {
        break missingId;
      }

      id = R.id.tvCommonNameLabel;
      TextView tvCommonNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNameLabel == null) {
        break missingId;
      }

      id = R.id.tvErrorNameLabel;
      TextView tvErrorNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNameLabel == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvFamilyNameLabel;
      TextView tvFamilyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyNameLabel == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvGenusName;
      TextView tvGenusName = ViewBindings.findChildViewById(rootView, id);
      if (tvGenusName == null) {
        break missingId;
      }

      id = R.id.tvGenusNameLabel;
      TextView tvGenusNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenusNameLabel == null) {
        break missingId;
      }

      id = R.id.tvGuenee;
      TextView tvGuenee = ViewBindings.findChildViewById(rootView, id);
      if (tvGuenee == null) {
        break missingId;
      }

      id = R.id.tvGueneeLabel;
      TextView tvGueneeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGueneeLabel == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvLatName;
      TextView tvLatName = ViewBindings.findChildViewById(rootView, id);
      if (tvLatName == null) {
        break missingId;
      }

      id = R.id.tvLatName2;
      TextView tvLatName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLatName2 == null) {
        break missingId;
      }

      id = R.id.tvLatNameLabel;
      TextView tvLatNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLatNameLabel == null) {
        break missingId;
      }

      id = R.id.tvLocalNameLabel;
      TextView tvLocalNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalNameLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOtherNameLabel;
      TextView tvOtherNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNameLabel == null) {
        break missingId;
      }

      id = R.id.tvProtectionGradeLabel;
      TextView tvProtectionGradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionGradeLabel == null) {
        break missingId;
      }

      id = R.id.tvSpecieInfoLevel;
      TextView tvSpecieInfoLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecieInfoLevel == null) {
        break missingId;
      }

      id = R.id.tvSpecieInfoLevelLabel;
      TextView tvSpecieInfoLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecieInfoLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvSubSpecie;
      TextView tvSubSpecie = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSpecie == null) {
        break missingId;
      }

      id = R.id.tvSubSpecieLabel;
      TextView tvSubSpecieLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSpecieLabel == null) {
        break missingId;
      }

      id = R.id.tvSubgenusName;
      TextView tvSubgenusName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubgenusName == null) {
        break missingId;
      }

      id = R.id.tvSubgenusNameLabel;
      TextView tvSubgenusNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubgenusNameLabel == null) {
        break missingId;
      }

      id = R.id.tvThreatenGradeLabel;
      TextView tvThreatenGradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatenGradeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments must follow the
      // constructor's parameter order exactly; most of them are TextViews, so swapping two would
      // still compile but store views in the wrong fields.
      return new InfoSpeciesColDetailBaseBinding((NestedScrollView) rootView, guideline, ivBanner,
          line, line1, llCount, rvCommonName, rvErrorName, rvLocalName, rvOtherName,
          rvProtectionGrade, rvThreatenGrade, tvAuth, tvCnName, tvCnNameLabel, tvColNameStatus,
          tvColNameStatusLabel, tvColSpecies, tvColSpeciesLabel, tvCommonNameLabel,
          tvErrorNameLabel, tvFamilyName, tvFamilyNameLabel, tvFileName, tvGenusName,
          tvGenusNameLabel, tvGuenee, tvGueneeLabel, tvImageCount, tvLatName, tvLatName2,
          tvLatNameLabel, tvLocalNameLabel, tvName, tvOtherNameLabel, tvProtectionGradeLabel,
          tvSpecieInfoLevel, tvSpecieInfoLevelLabel, tvSubSpecie, tvSubSpecieLabel, tvSubgenusName,
          tvSubgenusNameLabel, tvThreatenGradeLabel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tvAuth is reported with a name ending in id/tvAuth.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the caller gets a NullPointerException whose message
    // carries the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the work_fish_survey_list_drawerlayout layout to typed, final fields so
 * callers can reach them without their own lookups. Both inflate overloads end in bind, which
 * looks up each required id in a fixed order. If all are found, bind builds the holder; otherwise
 * it throws on the first id it cannot find. A binding is only ever built with every field
 * non-null, and its root must be a ConstraintLayout.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * This class corresponds to the layout work_fish_survey_list_drawerlayout
 * <br/>It is a ViewBinding above ConstraintLayout
 */
public final class WorkFishSurveyListDrawerlayoutBinding implements ViewBinding {
  /**
   * Holds the view that bind received, which is also the view that inflate may have added to a
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed FrameLayout, not ImageView as the other iv-prefixed fields are, so code
   * that uses it must treat it as a container.
   */
  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final ImageView ivCreateUser;

  @NonNull
  public final ImageView ivFishType;

  @NonNull
  public final ImageView ivHabitatWaterType;

  @NonNull
  public final ImageView ivRecordGrid;

  @NonNull
  public final ImageView ivTimeRange;

  /**
   * These line views are typed as plain View, so only base View behaviour is available through
   * them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvFishType;

  @NonNull
  public final TextView tvFishTypeLabel;

  @NonNull
  public final TextView tvHabitatWaterType;

  @NonNull
  public final TextView tvHabitatWaterTypeLabel;

  @NonNull
  public final TextView tvRecordGrid;

  @NonNull
  public final TextView tvRecordGridLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTimeRangeLabel;

  /**
   * The constructor is private, so bind is the only way to build an instance, and its null checks
   * are what back the NonNull fields.
   */
  private WorkFishSurveyListDrawerlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ivClose, @NonNull ImageView ivCreateUser, @NonNull ImageView ivFishType,
      @NonNull ImageView ivHabitatWaterType, @NonNull ImageView ivRecordGrid,
      @NonNull ImageView ivTimeRange, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull TextView tvConfirm,
      @NonNull TextView tvCreateUser, @NonNull TextView tvCreateUserLabel,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvFishType,
      @NonNull TextView tvFishTypeLabel, @NonNull TextView tvHabitatWaterType,
      @NonNull TextView tvHabitatWaterTypeLabel, @NonNull TextView tvRecordGrid,
      @NonNull TextView tvRecordGridLabel, @NonNull TextView tvReset, @NonNull TextView tvTimeRange,
      @NonNull TextView tvTimeRangeLabel) {
    // Each argument is stored as the same reference, so these fields point at the live views in
    // the inflated tree.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCreateUser = ivCreateUser;
    this.ivFishType = ivFishType;
    this.ivHabitatWaterType = ivHabitatWaterType;
    this.ivRecordGrid = ivRecordGrid;
    this.ivTimeRange = ivTimeRange;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.tvConfirm = tvConfirm;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvFishType = tvFishType;
    this.tvFishTypeLabel = tvFishTypeLabel;
    this.tvHabitatWaterType = tvHabitatWaterType;
    this.tvHabitatWaterTypeLabel = tvHabitatWaterTypeLabel;
    this.tvRecordGrid = tvRecordGrid;
    this.tvRecordGridLabel = tvRecordGridLabel;
    this.tvReset = tvReset;
    this.tvTimeRange = tvTimeRange;
    this.tvTimeRangeLabel = tvTimeRangeLabel;
  }

  /**
   * Returns the root that bind was given, typed as ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Create a viewBinding by passing inflater
   * @param inflater - a inflater which is going to used for inflate the layout
   *  first inflate the xml file that associated with binding class and then
   *  binding views to the binding class variable fields using ViewBindings.findChildViewById(view, id)
   * @return the binding ref of the found layout
   */
  @NonNull
  public static WorkFishSurveyListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater gives the layout's root no layout params from a parent,
    // so its layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Create a viewBinding by passing inflater and a parent with attach to root
   * @param inflater - a inflater which is going to used for inflate the layout
   * @param parent - the root parent view of the layout
   * @param attachToParent - whether to attach parent and the layout view or not
   *  first inflate the xml file that associated with binding class and then
   *  binding views to the binding class variable fields using ViewBindings.findChildViewById(view, id)
   * @return the binding ref of the found layout
   */
  @NonNull
  public static WorkFishSurveyListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given. The parent still
    // supplies layout params, and the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.work_fish_survey_list_drawerlayout, parent, false);
    // Attaching here with addView keeps root pointing at the layout view. A true flag with a null
    // parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads pass through bind, so its checks and its exception apply to inflated
    // layouts too.
    return bind(root);
  }

  /**
   * Bind views to the binding instance
   * @param view - a view of the work_fish_survey_list_drawerlayout layout
   * @return the binding ref of the found layout
   * @throws NullPointerException if required id was missing then throw NullPointerException
   */
  @NonNull
  public static WorkFishSurveyListDrawerlayoutBinding bind(@NonNull View view) {
    // id always holds the id last looked up. After a break it therefore names the view that was
    // missing, for example R.id.ivCreateUser when ivClose was found but ivCreateUser was not.
    int id;
    // The labeled block lets any failed lookup jump past the return and straight to the throw
    // below, with no nesting of ifs.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById returns null when no view with the id is found, and each such null ends
      // the block at once, so later ids are not looked up.
      FrameLayout ivClose = ViewBindings.findChildViewById(view, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCreateUser;
      ImageView ivCreateUser = ViewBindings.findChildViewById(view, id);
      if (ivCreateUser == null) {
        break missingId;
      }

      id = R.id.ivFishType;
      ImageView ivFishType = ViewBindings.findChildViewById(view, id);
      if (ivFishType == null) {
        break missingId;
      }

      id = R.id.ivHabitatWaterType;
      ImageView ivHabitatWaterType = ViewBindings.findChildViewById(view, id);
      if (ivHabitatWaterType == null) {
        break missingId;
      }

      id = R.id.ivRecordGrid;
      ImageView ivRecordGrid = ViewBindings.findChildViewById(view, id);
      if (ivRecordGrid == null) {
        break missingId;
      }

      id = R.id.ivTimeRange;
      ImageView ivTimeRange = ViewBindings.findChildViewById(view, id);
      if (ivTimeRange == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(view, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(view, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(view, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(view, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(view, id);
      if (line5 == null) {
        break missingId;
      }

      // The resource id here is tv_confirm with an underscore, while the field is tvConfirm.
      // Renaming the id in the layout changes the R field this line needs.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(view, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = ViewBindings.findChildViewById(view, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvCreateUserLabel;
      TextView tvCreateUserLabel = ViewBindings.findChildViewById(view, id);
      if (tvCreateUserLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(view, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvFishType;
      TextView tvFishType = ViewBindings.findChildViewById(view, id);
      if (tvFishType == null) {
        break missingId;
      }

      id = R.id.tvFishTypeLabel;
      TextView tvFishTypeLabel = ViewBindings.findChildViewById(view, id);
      if (tvFishTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvHabitatWaterType;
      TextView tvHabitatWaterType = ViewBindings.findChildViewById(view, id);
      if (tvHabitatWaterType == null) {
        break missingId;
      }

      id = R.id.tvHabitatWaterTypeLabel;
      TextView tvHabitatWaterTypeLabel = ViewBindings.findChildViewById(view, id);
      if (tvHabitatWaterTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordGrid;
      TextView tvRecordGrid = ViewBindings.findChildViewById(view, id);
      if (tvRecordGrid == null) {
        break missingId;
      }

      id = R.id.tvRecordGridLabel;
      TextView tvRecordGridLabel = ViewBindings.findChildViewById(view, id);
      if (tvRecordGridLabel == null) {
        break missingId;
      }

      // As with tv_confirm, the id is tv_reset while the field is tvReset.
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(view, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvTimeRange = ViewBindings.findChildViewById(view, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.tvTimeRangeLabel;
      TextView tvTimeRangeLabel = ViewBindings.findChildViewById(view, id);
      if (tvTimeRangeLabel == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout. Any other root type
      // throws ClassCastException, but only after all the lookups have passed.
      return new WorkFishSurveyListDrawerlayoutBinding((ConstraintLayout) view, ivClose, ivCreateUser,
          ivFishType, ivHabitatWaterType, ivRecordGrid, ivTimeRange, line1, line2, line3, line4,
          line5, tvConfirm, tvCreateUser, tvCreateUserLabel, tvFilterTitle, tvFishType,
          tvFishTypeLabel, tvHabitatWaterType, tvHabitatWaterTypeLabel, tvRecordGrid,
          tvRecordGridLabel, tvReset, tvTimeRange, tvTimeRangeLabel);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than printing a bare number.
    String missingId = view.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not as a null dereference, and its
    // message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

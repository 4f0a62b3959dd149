/*
 * Gives typed, non-null references to the views of the
 * work2_vegetation_quadrat_survey_arbor_record_fill layout, whose root is a NestedScrollView.
 * Callers either use inflate, which builds the view tree and then hands its root to bind, or call
 * bind themselves on a root that is already inflated. bind looks up each child id in a fixed
 * order, stops at the first id it cannot find and throws a NullPointerException naming it. If
 * every id is found, bind passes all the views to the private constructor. The resulting object
 * only holds those references in final fields and never looks views up again.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;

/**
 * Instances are created only inside bind, through the private constructor, and only after every
 * lookup has succeeded. As a result, every public field points at a view that existed under the
 * root when bind ran, and no field changes afterwards.
 */
public final class Work2VegetationQuadratSurveyArborRecordFillBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomView;

  /**
   * The declared type matters. findChildViewById is generic, so the assignment in bind casts the
   * found view to EditTextLen. A view of another class under this id fails there with
   * ClassCastException, not with the missing-view NullPointerException.
   */
  @NonNull
  public final EditTextLen etRemark;

  /**
   * Typed as CodeGroupView even though the name starts with et. The same type is used for
   * tvRecordCode, so a layout change to either id must keep that class or bind fails on the cast.
   */
  @NonNull
  public final CodeGroupView etSpecimenNo;

  /**
   * This field and the next seven all share the NumberEditText type. The bind call and the
   * constructor pass them positionally in one run, so their order must stay aligned in both
   * places.
   */
  @NonNull
  public final NumberEditText etTreeCrownBreadthLen;

  @NonNull
  public final NumberEditText etTreeCrownBreadthWidth;

  @NonNull
  public final NumberEditText etTreeDbh;

  @NonNull
  public final NumberEditText etTreeHeight;

  @NonNull
  public final NumberEditText etTreeHeight2;

  @NonNull
  public final NumberEditText etTreeNo;

  @NonNull
  public final NumberEditText etTreeX;

  @NonNull
  public final NumberEditText etTreeY;

  /**
   * A ConstraintLayout Guideline is a layout helper that is not drawn. Callers that move it, for
   * example with setGuidelinePercent, change the positions of any views constrained to it.
   */
  @NonNull
  public final Guideline guideHalfLine;

  @NonNull
  public final ImageView iconAiSpecies;

  @NonNull
  public final ImageView ivHealthStatus;

  @NonNull
  public final ImageView ivPhenology;

  /**
   * Like bottomDivider, bottomView and the other fifteen line fields, this is typed as plain View.
   * bind therefore accepts any view class under these ids, and callers get only View methods such
   * as setVisibility.
   */
  @NonNull
  public final View lineHealthStatus;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View linePhenology;

  @NonNull
  public final View lineQuadratCode;

  @NonNull
  public final View lineRecordCode;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSpecies;

  @NonNull
  public final View lineSpeciesDes;

  @NonNull
  public final View lineTreeCrownBreadthLen;

  @NonNull
  public final View lineTreeCrownBreadthWidth;

  @NonNull
  public final View lineTreeDiameter;

  @NonNull
  public final View lineTreeHeight;

  @NonNull
  public final View lineTreeHeight2;

  @NonNull
  public final View lineTreeNo;

  @NonNull
  public final View lineTreeX;

  @NonNull
  public final View lineTreeY;

  /**
   * Only the reference is stored here. This class sets no adapter or layout manager, and a
   * RecyclerView shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * Held as a plain TextView. This class attaches no click listener to it or to tvOk, so any
   * response to taps is set by the code that owns the binding.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHealthStatus;

  @NonNull
  public final TextView tvHealthStatusLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhenology;

  @NonNull
  public final TextView tvPhenologyLabel;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvQuadratCodeLabel;

  /**
   * Typed as CodeGroupView despite the tv prefix. Treating it as a TextView would not compile
   * unless CodeGroupView is one.
   */
  @NonNull
  public final CodeGroupView tvRecordCode;

  @NonNull
  public final TextView tvRecordCodeLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSpecies;

  /**
   * Declared as EditText, not TextView, despite the tv prefix. The lookup in bind therefore
   * requires an EditText or a subclass under this id.
   */
  @NonNull
  public final EditText tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesLabel;

  @NonNull
  public final TextView tvSpecimenNoLabel;

  @NonNull
  public final TextView tvTreeCrownBreadthLenLabel;

  @NonNull
  public final TextView tvTreeCrownBreadthWidthLabel;

  @NonNull
  public final TextView tvTreeDiameterLabel;

  @NonNull
  public final TextView tvTreeHeight2Label;

  @NonNull
  public final TextView tvTreeHeightLabel;

  @NonNull
  public final TextView tvTreeNoLabel;

  @NonNull
  public final TextView tvTreeXLabel;

  @NonNull
  public final TextView tvTreeYLabel;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, such as sixteen View parameters in a row, so swapping two of them would still
   * compile but would silently bind the wrong views to fields.
   */
  private Work2VegetationQuadratSurveyArborRecordFillBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull View bottomDivider, @NonNull View bottomView,
      @NonNull EditTextLen etRemark, @NonNull CodeGroupView etSpecimenNo,
      @NonNull NumberEditText etTreeCrownBreadthLen, @NonNull NumberEditText etTreeCrownBreadthWidth,
      @NonNull NumberEditText etTreeDbh, @NonNull NumberEditText etTreeHeight,
      @NonNull NumberEditText etTreeHeight2, @NonNull NumberEditText etTreeNo,
      @NonNull NumberEditText etTreeX, @NonNull NumberEditText etTreeY,
      @NonNull Guideline guideHalfLine, @NonNull ImageView iconAiSpecies,
      @NonNull ImageView ivHealthStatus, @NonNull ImageView ivPhenology,
      @NonNull View lineHealthStatus, @NonNull View lineImage, @NonNull View linePhenology,
      @NonNull View lineQuadratCode, @NonNull View lineRecordCode, @NonNull View lineRemark,
      @NonNull View lineSpecies, @NonNull View lineSpeciesDes, @NonNull View lineTreeCrownBreadthLen,
      @NonNull View lineTreeCrownBreadthWidth, @NonNull View lineTreeDiameter,
      @NonNull View lineTreeHeight, @NonNull View lineTreeHeight2, @NonNull View lineTreeNo,
      @NonNull View lineTreeX, @NonNull View lineTreeY, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCancel, @NonNull TextView tvHealthStatus,
      @NonNull TextView tvHealthStatusLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvOk, @NonNull TextView tvPhenology,
      @NonNull TextView tvPhenologyLabel, @NonNull TextView tvQuadratCode,
      @NonNull TextView tvQuadratCodeLabel, @NonNull CodeGroupView tvRecordCode,
      @NonNull TextView tvRecordCodeLabel, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSpecies, @NonNull EditText tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvSpecimenNoLabel, @NonNull TextView tvTreeCrownBreadthLenLabel,
      @NonNull TextView tvTreeCrownBreadthWidthLabel, @NonNull TextView tvTreeDiameterLabel,
      @NonNull TextView tvTreeHeight2Label, @NonNull TextView tvTreeHeightLabel,
      @NonNull TextView tvTreeNoLabel, @NonNull TextView tvTreeXLabel,
      @NonNull TextView tvTreeYLabel) {
    // Each assignment only copies the reference it receives. No view is created, configured or
    // checked here, because bind has already rejected missing ones.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etRemark = etRemark;
    this.etSpecimenNo = etSpecimenNo;
    this.etTreeCrownBreadthLen = etTreeCrownBreadthLen;
    this.etTreeCrownBreadthWidth = etTreeCrownBreadthWidth;
    this.etTreeDbh = etTreeDbh;
    this.etTreeHeight = etTreeHeight;
    this.etTreeHeight2 = etTreeHeight2;
    this.etTreeNo = etTreeNo;
    this.etTreeX = etTreeX;
    this.etTreeY = etTreeY;
    this.guideHalfLine = guideHalfLine;
    this.iconAiSpecies = iconAiSpecies;
    this.ivHealthStatus = ivHealthStatus;
    this.ivPhenology = ivPhenology;
    this.lineHealthStatus = lineHealthStatus;
    this.lineImage = lineImage;
    this.linePhenology = linePhenology;
    this.lineQuadratCode = lineQuadratCode;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineTreeCrownBreadthLen = lineTreeCrownBreadthLen;
    this.lineTreeCrownBreadthWidth = lineTreeCrownBreadthWidth;
    this.lineTreeDiameter = lineTreeDiameter;
    this.lineTreeHeight = lineTreeHeight;
    this.lineTreeHeight2 = lineTreeHeight2;
    this.lineTreeNo = lineTreeNo;
    this.lineTreeX = lineTreeX;
    this.lineTreeY = lineTreeY;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvHealthStatus = tvHealthStatus;
    this.tvHealthStatusLabel = tvHealthStatusLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvPhenology = tvPhenology;
    this.tvPhenologyLabel = tvPhenologyLabel;
    this.tvQuadratCode = tvQuadratCode;
    this.tvQuadratCodeLabel = tvQuadratCodeLabel;
    this.tvRecordCode = tvRecordCode;
    this.tvRecordCodeLabel = tvRecordCodeLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesLabel = tvSpeciesLabel;
    this.tvSpecimenNoLabel = tvSpecimenNoLabel;
    this.tvTreeCrownBreadthLenLabel = tvTreeCrownBreadthLenLabel;
    this.tvTreeCrownBreadthWidthLabel = tvTreeCrownBreadthWidthLabel;
    this.tvTreeDiameterLabel = tvTreeDiameterLabel;
    this.tvTreeHeight2Label = tvTreeHeight2Label;
    this.tvTreeHeightLabel = tvTreeHeightLabel;
    this.tvTreeNoLabel = tvTreeNoLabel;
    this.tvTreeXLabel = tvTreeXLabel;
    this.tvTreeYLabel = tvTreeYLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type. Callers get
   * scroll methods without a cast, while code that sees only ViewBinding still gets a View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent, such as when the root is handed to
   * setContentView or a dialog.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyArborRecordFillBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater generates no LayoutParams for the root, so the root's own
    // layout_* attributes in the XML are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly. When attachToParent is false, parent may be null and is used only to resolve layout
   * parameters.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyArborRecordFillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The inflater then returns the
    // layout root itself rather than the parent, which is the view bind needs. A non-null parent
    // still lets the root's layout_* attributes become proper LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_arbor_record_fill, parent, false);
    // Attaching is done by hand after inflation. This keeps root pointing at the inflated
    // NestedScrollView instead of the container the inflater would otherwise return.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. A failure here therefore leaves the already attached root
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of this layout. Any other class fails with
   * ClassCastException at the final cast, after all lookups have passed. The method either returns
   * a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyArborRecordFillBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. The only
    // way to leave normally is the return at the end. Because id is assigned before every break,
    // it is definitely assigned where the exception message is built.
    missingId: {
      // Lookups run in alphabetical order of the field names, not in layout order. When several
      // ids are missing, only the first in this sequence is reported.
      id = R.id.arrowSpecies;
      // ViewBindings.findChildViewById searches the views under rootView rather than rootView
      // itself. The root is never matched against these ids.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSpecimenNo;
      CodeGroupView etSpecimenNo = ViewBindings.findChildViewById(rootView, id);
      if (etSpecimenNo == null) {
        break missingId;
      }

      id = R.id.etTreeCrownBreadthLen;
      NumberEditText etTreeCrownBreadthLen = ViewBindings.findChildViewById(rootView, id);
      if (etTreeCrownBreadthLen == null) {
        break missingId;
      }

      id = R.id.etTreeCrownBreadthWidth;
      NumberEditText etTreeCrownBreadthWidth = ViewBindings.findChildViewById(rootView, id);
      if (etTreeCrownBreadthWidth == null) {
        break missingId;
      }

      id = R.id.etTreeDbh;
      NumberEditText etTreeDbh = ViewBindings.findChildViewById(rootView, id);
      if (etTreeDbh == null) {
        break missingId;
      }

      id = R.id.etTreeHeight;
      NumberEditText etTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (etTreeHeight == null) {
        break missingId;
      }

      id = R.id.etTreeHeight2;
      NumberEditText etTreeHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (etTreeHeight2 == null) {
        break missingId;
      }

      id = R.id.etTreeNo;
      NumberEditText etTreeNo = ViewBindings.findChildViewById(rootView, id);
      if (etTreeNo == null) {
        break missingId;
      }

      id = R.id.etTreeX;
      NumberEditText etTreeX = ViewBindings.findChildViewById(rootView, id);
      if (etTreeX == null) {
        break missingId;
      }

      id = R.id.etTreeY;
      NumberEditText etTreeY = ViewBindings.findChildViewById(rootView, id);
      if (etTreeY == null) {
        break missingId;
      }

      // A Guideline has its own id like any other view, so a layout that removes or renames the
      // guideline makes bind throw even though the guideline is never drawn.
      id = R.id.guideHalfLine;
      Guideline guideHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfLine == null) {
        break missingId;
      }

      id = R.id.iconAiSpecies;
      ImageView iconAiSpecies = ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpecies == null) {
        break missingId;
      }

      id = R.id.ivHealthStatus;
      ImageView ivHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthStatus == null) {
        break missingId;
      }

      id = R.id.ivPhenology;
      ImageView ivPhenology = ViewBindings.findChildViewById(rootView, id);
      if (ivPhenology == null) {
        break missingId;
      }

      id = R.id.lineHealthStatus;
      View lineHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineHealthStatus == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.linePhenology;
      View linePhenology = ViewBindings.findChildViewById(rootView, id);
      if (linePhenology == null) {
        break missingId;
      }

      id = R.id.lineQuadratCode;
      View lineQuadratCode = ViewBindings.findChildViewById(rootView, id);
      if (lineQuadratCode == null) {
        break missingId;
      }

      id = R.id.lineRecordCode;
      View lineRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (lineRecordCode == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSpecies;
      View lineSpecies = ViewBindings.findChildViewById(rootView, id);
      if (lineSpecies == null) {
        break missingId;
      }

      id = R.id.lineSpeciesDes;
      View lineSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesDes == null) {
        break missingId;
      }

      id = R.id.lineTreeCrownBreadthLen;
      View lineTreeCrownBreadthLen = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeCrownBreadthLen == null) {
        break missingId;
      }

      id = R.id.lineTreeCrownBreadthWidth;
      View lineTreeCrownBreadthWidth = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeCrownBreadthWidth == null) {
        break missingId;
      }

      id = R.id.lineTreeDiameter;
      View lineTreeDiameter = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeDiameter == null) {
        break missingId;
      }

      id = R.id.lineTreeHeight;
      View lineTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeHeight == null) {
        break missingId;
      }

      id = R.id.lineTreeHeight2;
      View lineTreeHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeHeight2 == null) {
        break missingId;
      }

      id = R.id.lineTreeNo;
      View lineTreeNo = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeNo == null) {
        break missingId;
      }

      id = R.id.lineTreeX;
      View lineTreeX = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeX == null) {
        break missingId;
      }

      id = R.id.lineTreeY;
      View lineTreeY = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeY == null) {
        break missingId;
      }

      // A RecyclerView is found like any other child. Rows it creates later are not searched here,
      // because bind runs once and only on the static tree.
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHealthStatus;
      TextView tvHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatus == null) {
        break missingId;
      }

      id = R.id.tvHealthStatusLabel;
      TextView tvHealthStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvImageHintLabel;
      TextView tvImageHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageHintLabel == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPhenology;
      TextView tvPhenology = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenology == null) {
        break missingId;
      }

      id = R.id.tvPhenologyLabel;
      TextView tvPhenologyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenologyLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratCode;
      TextView tvQuadratCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCode == null) {
        break missingId;
      }

      id = R.id.tvQuadratCodeLabel;
      TextView tvQuadratCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCodeLabel == null) {
        break missingId;
      }

      // The variable's type decides the cast. If the view with id tvRecordCode were a plain
      // TextView, this line would throw ClassCastException before the null check runs.
      id = R.id.tvRecordCode;
      CodeGroupView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
        break missingId;
      }

      id = R.id.tvRecordCodeLabel;
      TextView tvRecordCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvSpecies;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      // Declared as EditText here and in the field. Changing one without the other breaks the
      // constructor call at compile time.
      id = R.id.tvSpeciesDes;
      EditText tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDes == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDesLabel;
      TextView tvSpeciesDesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDesLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeciesLabel;
      TextView tvSpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesLabel == null) {
        break missingId;
      }

      id = R.id.tvSpecimenNoLabel;
      TextView tvSpecimenNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNoLabel == null) {
        break missingId;
      }

      id = R.id.tvTreeCrownBreadthLenLabel;
      TextView tvTreeCrownBreadthLenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeCrownBreadthLenLabel == null) {
        break missingId;
      }

      id = R.id.tvTreeCrownBreadthWidthLabel;
      TextView tvTreeCrownBreadthWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeCrownBreadthWidthLabel == null) {
        break missingId;
      }

      id = R.id.tvTreeDiameterLabel;
      TextView tvTreeDiameterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeDiameterLabel == null) {
        break missingId;
      }

      id = R.id.tvTreeHeight2Label;
      TextView tvTreeHeight2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeight2Label == null) {
        break missingId;
      }

      id = R.id.tvTreeHeightLabel;
      TextView tvTreeHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeightLabel == null) {
        break missingId;
      }

      id = R.id.tvTreeNoLabel;
      TextView tvTreeNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeNoLabel == null) {
        break missingId;
      }

      id = R.id.tvTreeXLabel;
      TextView tvTreeXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeXLabel == null) {
        break missingId;
      }

      // This is the last of the sixty lookups. Reaching the return below means no break was taken,
      // so every local passed to the constructor is non-null.
      id = R.id.tvTreeYLabel;
      TextView tvTreeYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeYLabel == null) {
        break missingId;
      }

      // The cast runs only after all children were found. Argument order here is the constructor's
      // parameter order, not the lookup order above; both happen to be alphabetical today.
      return new Work2VegetationQuadratSurveyArborRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etRemark, etSpecimenNo, etTreeCrownBreadthLen,
          etTreeCrownBreadthWidth, etTreeDbh, etTreeHeight, etTreeHeight2, etTreeNo, etTreeX,
          etTreeY, guideHalfLine, iconAiSpecies, ivHealthStatus, ivPhenology, lineHealthStatus,
          lineImage, linePhenology, lineQuadratCode, lineRecordCode, lineRemark, lineSpecies,
          lineSpeciesDes, lineTreeCrownBreadthLen, lineTreeCrownBreadthWidth, lineTreeDiameter,
          lineTreeHeight, lineTreeHeight2, lineTreeNo, lineTreeX, lineTreeY, rvImage, tvCancel,
          tvHealthStatus, tvHealthStatusLabel, tvImageHintLabel, tvImageLabel, tvOk, tvPhenology,
          tvPhenologyLabel, tvQuadratCode, tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel,
          tvRemarkLabel, tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel,
          tvSpecimenNoLabel, tvTreeCrownBreadthLenLabel, tvTreeCrownBreadthWidthLabel,
          tvTreeDiameterLabel, tvTreeHeight2Label, tvTreeHeightLabel, tvTreeNoLabel, tvTreeXLabel,
          tvTreeYLabel);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, if every lookup before tvOk succeeded and tvOk is absent, id still holds R.id.tvOk
    // and the message ends with id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException instead of returning null keeps the method's NonNull
    // contract and reports the failure where the layout and the binding disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the work2_vegetation_quadrat_survey_grass_plant_record_fill layout to typed
 * public fields, so callers reach each child without their own findViewById calls. Control runs
 * from inflate to bind to the private constructor. inflate builds the view tree from the layout
 * resource, bind looks up every child by id under the root and casts it, and the constructor
 * stores the results. If any child is absent, bind stops at the first one missing and throws a
 * NullPointerException naming that id's resource entry, so a half-filled binding is never
 * returned. All fields are final and are set once, and getRoot returns the NestedScrollView the
 * layout inflates to.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through either inflate overload, because the
 * constructor is private. A caller either gets all view references or gets an exception.
 */
public final class Work2VegetationQuadratSurveyGrassPlantRecordFillBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the passed view to NestedScrollView, so
     * the layout's top element must be that type or bind fails with a ClassCastException.
     */
    private final NestedScrollView rootView;

    /**
     * Each public field points at a view inside rootView's tree. It stays valid only as long as
     * that tree is the one on screen, and a fresh inflate yields new view objects.
     */
    public final ImageView arrowSpecies;

    public final View bottomDivider;

    public final View bottomView;

    /**
     * The three NumberEditText fields come from the lib_base widget package; bind casts them to
     * that type, so the layout must declare them with the matching class.
     */
    public final NumberEditText etAbundance;

    public final NumberEditText etCoverage;

    public final NumberEditText etHeight;

    /**
     * Typed as EditTextLen from lib_base; bind's cast fails with a ClassCastException if the
     * layout uses a plain EditText here.
     */
    public final EditTextLen etRemark;

    /**
     * Declared as CodeGroupView despite the et prefix. Its behaviour lives in that class, and this
     * binding only stores the reference.
     */
    public final CodeGroupView etSpecimenNo;

    /**
     * A ConstraintLayout Guideline is a view with no drawing of its own. It is still looked up and
     * checked like the other children, so removing it from the layout breaks bind.
     */
    public final Guideline guideHalfLine;

    public final ImageView iconAiSpecies;

    public final ImageView ivClustering;

    public final ImageView ivGoodness;

    public final ImageView ivHealthStatus;

    public final ImageView ivPhenology;

    /**
     * All line* fields are typed as plain View, so bind stores them without a cast and any view
     * class in the layout is accepted for these ids.
     */
    public final View lineAbundance;

    public final View lineClimbHeight;

    public final View lineClustering;

    public final View lineCoverage;

    public final View lineDiameter;

    public final View lineGoodness;

    public final View lineHealthStatus;

    public final View lineImage;

    public final View linePhenological;

    public final View lineQuadratCode;

    public final View lineRecordCode;

    public final View lineRemark;

    public final View lineSpecies;

    public final View lineSpeciesDes;

    /**
     * Only the RecyclerView reference is held here. Its adapter and layout manager are not set by
     * this binding and must be supplied by the caller.
     */
    public final RecyclerView rvImage;

    public final TextView tvAbundanceLabel;

    public final TextView tvCancel;

    public final TextView tvClustering;

    public final TextView tvClusteringLabel;

    public final TextView tvCoverageLabel;

    public final TextView tvGoodness;

    public final TextView tvGoodnessLabel;

    public final TextView tvHealthStatus;

    public final TextView tvHealthStatusLabel;

    public final TextView tvHeightLabel;

    public final TextView tvImageHintLabel;

    public final TextView tvImageLabel;

    public final TextView tvOk;

    public final TextView tvPhenological;

    public final TextView tvPhenologicalLabel;

    public final TextView tvQuadratCode;

    public final TextView tvQuadratCodeLabel;

    /**
     * Typed as CodeGroupView, not TextView, even though the name starts with tv. Code using this
     * field must treat it as a CodeGroupView.
     */
    public final CodeGroupView tvRecordCode;

    public final TextView tvRecordCodeLabel;

    public final TextView tvRemarkLabel;

    public final TextView tvSpecies;

    /**
     * Declared as EditText, not TextView, so this field accepts text input even though its name
     * starts with tv.
     */
    public final EditText tvSpeciesDes;

    public final TextView tvSpeciesDesLabel;

    public final TextView tvSpeciesLabel;

    public final TextView tvSpecimenNoLabel;

    /**
     * Parameters are positional and many share a type. bind must pass the values in exactly this
     * order, or two fields of the same type would silently swap with no compile error.
     */
    private Work2VegetationQuadratSurveyGrassPlantRecordFillBinding(NestedScrollView rootView,
            ImageView arrowSpecies,
            View bottomDivider,
            View bottomView,
            NumberEditText etAbundance,
            NumberEditText etCoverage,
            NumberEditText etHeight,
            EditTextLen etRemark,
            CodeGroupView etSpecimenNo,
            Guideline guideHalfLine,
            ImageView iconAiSpecies,
            ImageView ivClustering,
            ImageView ivGoodness,
            ImageView ivHealthStatus,
            ImageView ivPhenology,
            View lineAbundance,
            View lineClimbHeight,
            View lineClustering,
            View lineCoverage,
            View lineDiameter,
            View lineGoodness,
            View lineHealthStatus,
            View lineImage,
            View linePhenological,
            View lineQuadratCode,
            View lineRecordCode,
            View lineRemark,
            View lineSpecies,
            View lineSpeciesDes,
            RecyclerView rvImage,
            TextView tvAbundanceLabel,
            TextView tvCancel,
            TextView tvClustering,
            TextView tvClusteringLabel,
            TextView tvCoverageLabel,
            TextView tvGoodness,
            TextView tvGoodnessLabel,
            TextView tvHealthStatus,
            TextView tvHealthStatusLabel,
            TextView tvHeightLabel,
            TextView tvImageHintLabel,
            TextView tvImageLabel,
            TextView tvOk,
            TextView tvPhenological,
            TextView tvPhenologicalLabel,
            TextView tvQuadratCode,
            TextView tvQuadratCodeLabel,
            CodeGroupView tvRecordCode,
            TextView tvRecordCodeLabel,
            TextView tvRemarkLabel,
            TextView tvSpecies,
            EditText tvSpeciesDes,
            TextView tvSpeciesDesLabel,
            TextView tvSpeciesLabel,
            TextView tvSpecimenNoLabel) {
        // Plain field stores with no checks; bind has already verified every argument is non-null
        // before this runs.
        this.rootView = rootView;
        this.arrowSpecies = arrowSpecies;
        this.bottomDivider = bottomDivider;
        this.bottomView = bottomView;
        this.etAbundance = etAbundance;
        this.etCoverage = etCoverage;
        this.etHeight = etHeight;
        this.etRemark = etRemark;
        this.etSpecimenNo = etSpecimenNo;
        this.guideHalfLine = guideHalfLine;
        this.iconAiSpecies = iconAiSpecies;
        this.ivClustering = ivClustering;
        this.ivGoodness = ivGoodness;
        this.ivHealthStatus = ivHealthStatus;
        this.ivPhenology = ivPhenology;
        this.lineAbundance = lineAbundance;
        this.lineClimbHeight = lineClimbHeight;
        this.lineClustering = lineClustering;
        this.lineCoverage = lineCoverage;
        this.lineDiameter = lineDiameter;
        this.lineGoodness = lineGoodness;
        this.lineHealthStatus = lineHealthStatus;
        this.lineImage = lineImage;
        this.linePhenological = linePhenological;
        this.lineQuadratCode = lineQuadratCode;
        this.lineRecordCode = lineRecordCode;
        this.lineRemark = lineRemark;
        this.lineSpecies = lineSpecies;
        this.lineSpeciesDes = lineSpeciesDes;
        this.rvImage = rvImage;
        this.tvAbundanceLabel = tvAbundanceLabel;
        this.tvCancel = tvCancel;
        this.tvClustering = tvClustering;
        this.tvClusteringLabel = tvClusteringLabel;
        this.tvCoverageLabel = tvCoverageLabel;
        this.tvGoodness = tvGoodness;
        this.tvGoodnessLabel = tvGoodnessLabel;
        this.tvHealthStatus = tvHealthStatus;
        this.tvHealthStatusLabel = tvHealthStatusLabel;
        this.tvHeightLabel = tvHeightLabel;
        this.tvImageHintLabel = tvImageHintLabel;
        this.tvImageLabel = tvImageLabel;
        this.tvOk = tvOk;
        this.tvPhenological = tvPhenological;
        this.tvPhenologicalLabel = tvPhenologicalLabel;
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
    }

    /**
     * Returns the stored root with the narrower NestedScrollView type rather than View, which
     * ViewBinding's contract allows through a covariant return.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     * The caller must set them or add the view to a container later.
     */
    public static Work2VegetationQuadratSurveyGrassPlantRecordFillBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is fine only when attachToParent is false. With attachToParent true,
     * parent.addView runs, so a null parent raises a NullPointerException.
     */
    public static Work2VegetationQuadratSurveyGrassPlantRecordFillBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
        // layout params from the parent type without adding the view yet. The returned view is
        // therefore the inflated root itself, not the parent.
        View view = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_grass_plant_record_fill, parent, false);
        if (attachToParent) {
            // Adding the view here, after inflating and before binding, has the same effect as
            // inflating with attachToRoot true. It keeps the returned view the layout root that
            // bind expects.
            parent.addView(view);
        }
        // Any missing child is found only in bind, so inflate can throw the same
        // NullPointerException described there.
        return bind(view);
    }

    /**
     * Works on any view already inflated from this layout, for example one created by a
     * RecyclerView or by include. It does not inflate anything itself.
     */
    public static Work2VegetationQuadratSurveyGrassPlantRecordFillBinding bind(View rootView) {
        // Holds the id of the lookup now in progress. When a lookup returns null, the break leaves
        // this set to that id, and the failure path after the block reads it.
        int id;
        // Any missing child view leaves the block with the id that was not found
        missingId: {
            // The 54 lookups run in a fixed order and stop at the first null. If several views are
            // missing, only the earliest in this order is reported.
            id = R.id.arrowSpecies;
            // ViewBindings.findChildViewById searches below rootView for the id. The cast throws a
            // ClassCastException, not the missing-view error, when a view exists but is of another
            // class.
            ImageView arrowSpecies = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowSpecies == null) {
                break missingId;
            }

            // Plain View lookups need no cast, so a view of any class with this id passes.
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

            // If this lookup returns null, id stays R.id.etAbundance. The break skips every later
            // lookup and the constructor, and the exception message ends with the resource name
            // for etAbundance.
            id = R.id.etAbundance;
            NumberEditText etAbundance = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
            if (etAbundance == null) {
                break missingId;
            }

            id = R.id.etCoverage;
            NumberEditText etCoverage = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
            if (etCoverage == null) {
                break missingId;
            }

            id = R.id.etHeight;
            NumberEditText etHeight = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.id.etRemark;
            EditTextLen etRemark = (EditTextLen) ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.etSpecimenNo;
            CodeGroupView etSpecimenNo = (CodeGroupView) ViewBindings.findChildViewById(rootView, id);
            if (etSpecimenNo == null) {
                break missingId;
            }

            // The Guideline is checked like a visible view. A layout variant that drops it makes
            // bind fail here.
            id = R.id.guideHalfLine;
            Guideline guideHalfLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideHalfLine == null) {
                break missingId;
            }

            id = R.id.iconAiSpecies;
            ImageView iconAiSpecies = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconAiSpecies == null) {
                break missingId;
            }

            id = R.id.ivClustering;
            ImageView ivClustering = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClustering == null) {
                break missingId;
            }

            id = R.id.ivGoodness;
            ImageView ivGoodness = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGoodness == null) {
                break missingId;
            }

            id = R.id.ivHealthStatus;
            ImageView ivHealthStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHealthStatus == null) {
                break missingId;
            }

            id = R.id.ivPhenology;
            ImageView ivPhenology = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhenology == null) {
                break missingId;
            }

            id = R.id.lineAbundance;
            View lineAbundance = ViewBindings.findChildViewById(rootView, id);
            if (lineAbundance == null) {
                break missingId;
            }

            id = R.id.lineClimbHeight;
            View lineClimbHeight = ViewBindings.findChildViewById(rootView, id);
            if (lineClimbHeight == null) {
                break missingId;
            }

            id = R.id.lineClustering;
            View lineClustering = ViewBindings.findChildViewById(rootView, id);
            if (lineClustering == null) {
                break missingId;
            }

            id = R.id.lineCoverage;
            View lineCoverage = ViewBindings.findChildViewById(rootView, id);
            if (lineCoverage == null) {
                break missingId;
            }

            id = R.id.lineDiameter;
            View lineDiameter = ViewBindings.findChildViewById(rootView, id);
            if (lineDiameter == null) {
                break missingId;
            }

            id = R.id.lineGoodness;
            View lineGoodness = ViewBindings.findChildViewById(rootView, id);
            if (lineGoodness == null) {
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

            id = R.id.linePhenological;
            View linePhenological = ViewBindings.findChildViewById(rootView, id);
            if (linePhenological == null) {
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

            // The cast makes the layout declare an androidx RecyclerView, or a subclass, for
            // rvImage.
            id = R.id.rvImage;
            RecyclerView rvImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tvAbundanceLabel;
            TextView tvAbundanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAbundanceLabel == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvClustering;
            TextView tvClustering = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClustering == null) {
                break missingId;
            }

            id = R.id.tvClusteringLabel;
            TextView tvClusteringLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClusteringLabel == null) {
                break missingId;
            }

            id = R.id.tvCoverageLabel;
            TextView tvCoverageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoverageLabel == null) {
                break missingId;
            }

            id = R.id.tvGoodness;
            TextView tvGoodness = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodness == null) {
                break missingId;
            }

            id = R.id.tvGoodnessLabel;
            TextView tvGoodnessLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodnessLabel == null) {
                break missingId;
            }

            id = R.id.tvHealthStatus;
            TextView tvHealthStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHealthStatus == null) {
                break missingId;
            }

            id = R.id.tvHealthStatusLabel;
            TextView tvHealthStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHealthStatusLabel == null) {
                break missingId;
            }

            id = R.id.tvHeightLabel;
            TextView tvHeightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeightLabel == null) {
                break missingId;
            }

            id = R.id.tvImageHintLabel;
            TextView tvImageHintLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvImageHintLabel == null) {
                break missingId;
            }

            id = R.id.tvImageLabel;
            TextView tvImageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvImageLabel == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvPhenological;
            TextView tvPhenological = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhenological == null) {
                break missingId;
            }

            id = R.id.tvPhenologicalLabel;
            TextView tvPhenologicalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhenologicalLabel == null) {
                break missingId;
            }

            id = R.id.tvQuadratCode;
            TextView tvQuadratCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuadratCode == null) {
                break missingId;
            }

            id = R.id.tvQuadratCodeLabel;
            TextView tvQuadratCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuadratCodeLabel == null) {
                break missingId;
            }

            // The id tvRecordCode must map to a CodeGroupView in the layout; a TextView there
            // fails the cast.
            id = R.id.tvRecordCode;
            CodeGroupView tvRecordCode = (CodeGroupView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecordCode == null) {
                break missingId;
            }

            id = R.id.tvRecordCodeLabel;
            TextView tvRecordCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecordCodeLabel == null) {
                break missingId;
            }

            id = R.id.tvRemarkLabel;
            TextView tvRemarkLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkLabel == null) {
                break missingId;
            }

            id = R.id.tvSpecies;
            TextView tvSpecies = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpecies == null) {
                break missingId;
            }

            // The id tvSpeciesDes must map to an EditText or subclass in the layout; a plain
            // TextView there fails the cast.
            id = R.id.tvSpeciesDes;
            EditText tvSpeciesDes = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciesDes == null) {
                break missingId;
            }

            id = R.id.tvSpeciesDesLabel;
            TextView tvSpeciesDesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciesDesLabel == null) {
                break missingId;
            }

            id = R.id.tvSpeciesLabel;
            TextView tvSpeciesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciesLabel == null) {
                break missingId;
            }

            // Last check. Reaching the return below means all 54 children were found, so no
            // constructor argument is null.
            id = R.id.tvSpecimenNoLabel;
            TextView tvSpecimenNoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpecimenNoLabel == null) {
                break missingId;
            }

            // Casts the root to NestedScrollView, which throws if the layout's top element is
            // another type. The arguments must follow the constructor's parameter order one for
            // one.
            return new Work2VegetationQuadratSurveyGrassPlantRecordFillBinding((NestedScrollView) rootView, arrowSpecies,
                    bottomDivider, bottomView, etAbundance, etCoverage, etHeight, etRemark, etSpecimenNo, guideHalfLine,
                    iconAiSpecies, ivClustering, ivGoodness, ivHealthStatus, ivPhenology, lineAbundance, lineClimbHeight,
                    lineClustering, lineCoverage, lineDiameter, lineGoodness, lineHealthStatus, lineImage, linePhenological,
                    lineQuadratCode, lineRecordCode, lineRemark, lineSpecies, lineSpeciesDes, rvImage, tvAbundanceLabel,
                    tvCancel, tvClustering, tvClusteringLabel, tvCoverageLabel, tvGoodness, tvGoodnessLabel,
                    tvHealthStatus, tvHealthStatusLabel, tvHeightLabel, tvImageHintLabel, tvImageLabel, tvOk,
                    tvPhenological, tvPhenologicalLabel, tvQuadratCode, tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel,
                    tvRemarkLabel, tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel, tvSpecimenNoLabel);
        }

        // Reached only through a break, with id holding the view that was not found.
        // getResourceName turns the numeric id into its package, type and entry name, for example
        // ending in id/tvOk. It throws Resources.NotFoundException if the id does not belong to
        // the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never get a
        // binding with unset fields. The message contains the resolved resource name, not the raw
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

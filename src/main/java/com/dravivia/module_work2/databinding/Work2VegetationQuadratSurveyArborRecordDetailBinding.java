/*
 * Turns an inflated record-detail layout into one object that holds a typed, non-null reference to
 * each of its named child views, so callers reach them as fields instead of searching by id.
 * Control runs from either inflate overload into bind, which looks up every child and passes them
 * all to the private constructor. A missing child stops construction with an exception that names
 * the id that failed. The fields are assigned once in the constructor and never change, so one
 * instance stays tied to the single view tree it was built from.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * Each instance is built only by bind, because the constructor is private, so no instance exists
 * unless every listed child was found. getRoot returns the same scroll view that was passed into
 * bind.
 */
public final class Work2VegetationQuadratSurveyArborRecordDetailBinding implements ViewBinding {
    /**
     * Top of the bound tree, cast from the view handed to bind. It is kept private and exposed
     * only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found by id below the root, so it is a descendant and never the root scroll view itself.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Guideline and Barrier are ConstraintLayout helpers that only position other views and show
     * no content, yet they are still required ids and bind fails without them.
     */
    @NonNull
    public final Guideline guideHalfLine;

    /**
     * Declared as a Barrier, so the view carrying this id in the layout must be a Barrier or a
     * subclass; any other type fails with a ClassCastException in bind.
     */
    @NonNull
    public final Barrier healthStatusBarrier;

    /**
     * The only list widget here; the binding finds it but sets no adapter or layout manager, so
     * the caller must supply both before it shows anything.
     */
    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final Barrier speciesBarrier;

    /**
     * The value and Label fields are separate views, and each one must exist for bind to succeed
     * even if the caller never writes to it.
     */
    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvCreateTimeLabel;

    @NonNull
    public final TextView tvCreateUser;

    @NonNull
    public final TextView tvCreateUserLabel;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvHealthStatus;

    @NonNull
    public final TextView tvHealthStatusLabel;

    @NonNull
    public final TextView tvImageLabel;

    @NonNull
    public final TextView tvPhenology;

    @NonNull
    public final TextView tvPhenologyLabel;

    @NonNull
    public final TextView tvQuadratCode;

    @NonNull
    public final TextView tvQuadratCodeLabel;

    /**
     * Typed as AppCompatTextView while its neighbours are plain TextView, so the layout view with
     * this id must be an AppCompatTextView or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvRecordCode;

    @NonNull
    public final TextView tvRecordCodeLabel;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRemarkLabel;

    @NonNull
    public final TextView tvSpecies;

    @NonNull
    public final TextView tvSpeciesDes;

    @NonNull
    public final TextView tvSpeciesDesLabel;

    @NonNull
    public final TextView tvSpeciesLabel;

    @NonNull
    public final TextView tvSpecimenNo;

    @NonNull
    public final TextView tvSpecimenNoLabel;

    @NonNull
    public final TextView tvTreeCrownBreadthLen;

    @NonNull
    public final TextView tvTreeCrownBreadthLenLabel;

    @NonNull
    public final TextView tvTreeCrownBreadthWidth;

    @NonNull
    public final TextView tvTreeCrownBreadthWidthLabel;

    @NonNull
    public final TextView tvTreeDbh;

    @NonNull
    public final TextView tvTreeDiameterLabel;

    /**
     * tvTreeHeight and tvTreeHeight2 are two distinct required views with their own labels, and
     * neither can stand in for the other.
     */
    @NonNull
    public final TextView tvTreeHeight;

    @NonNull
    public final TextView tvTreeHeight2;

    @NonNull
    public final TextView tvTreeHeight2Label;

    @NonNull
    public final TextView tvTreeHeightLabel;

    @NonNull
    public final TextView tvTreeNo;

    @NonNull
    public final TextView tvTreeNoLabel;

    @NonNull
    public final TextView tvTreeX;

    @NonNull
    public final TextView tvTreeXLabel;

    @NonNull
    public final TextView tvTreeY;

    @NonNull
    public final TextView tvTreeYLabel;

    /**
     * Stores references only; it does not check or change the views, since bind has already proven
     * each one non-null before calling it.
     */
    private Work2VegetationQuadratSurveyArborRecordDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideHalfLine,
            @NonNull Barrier healthStatusBarrier, @NonNull RecyclerView rvImage, @NonNull Barrier speciesBarrier,
            @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeLabel,
            @NonNull TextView tvCreateUser, @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel,
            @NonNull TextView tvDetail, @NonNull TextView tvEdit, @NonNull TextView tvHealthStatus,
            @NonNull TextView tvHealthStatusLabel, @NonNull TextView tvImageLabel, @NonNull TextView tvPhenology,
            @NonNull TextView tvPhenologyLabel, @NonNull TextView tvQuadratCode,
            @NonNull TextView tvQuadratCodeLabel, @NonNull AppCompatTextView tvRecordCode,
            @NonNull TextView tvRecordCodeLabel, @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
            @NonNull TextView tvSpecies, @NonNull TextView tvSpeciesDes, @NonNull TextView tvSpeciesDesLabel,
            @NonNull TextView tvSpeciesLabel, @NonNull TextView tvSpecimenNo, @NonNull TextView tvSpecimenNoLabel,
            @NonNull TextView tvTreeCrownBreadthLen, @NonNull TextView tvTreeCrownBreadthLenLabel,
            @NonNull TextView tvTreeCrownBreadthWidth, @NonNull TextView tvTreeCrownBreadthWidthLabel,
            @NonNull TextView tvTreeDbh, @NonNull TextView tvTreeDiameterLabel, @NonNull TextView tvTreeHeight,
            @NonNull TextView tvTreeHeight2, @NonNull TextView tvTreeHeight2Label, @NonNull TextView tvTreeHeightLabel,
            @NonNull TextView tvTreeNo, @NonNull TextView tvTreeNoLabel, @NonNull TextView tvTreeX,
            @NonNull TextView tvTreeXLabel, @NonNull TextView tvTreeY, @NonNull TextView tvTreeYLabel) {
        // Every assignment targets a final field, so the binding cannot be pointed at a different
        // tree after this point.
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.guideHalfLine = guideHalfLine;
        this.healthStatusBarrier = healthStatusBarrier;
        this.rvImage = rvImage;
        this.speciesBarrier = speciesBarrier;
        this.tvCreateTime = tvCreateTime;
        this.tvCreateTimeLabel = tvCreateTimeLabel;
        this.tvCreateUser = tvCreateUser;
        this.tvCreateUserLabel = tvCreateUserLabel;
        this.tvDel = tvDel;
        this.tvDetail = tvDetail;
        this.tvEdit = tvEdit;
        this.tvHealthStatus = tvHealthStatus;
        this.tvHealthStatusLabel = tvHealthStatusLabel;
        this.tvImageLabel = tvImageLabel;
        this.tvPhenology = tvPhenology;
        this.tvPhenologyLabel = tvPhenologyLabel;
        this.tvQuadratCode = tvQuadratCode;
        this.tvQuadratCodeLabel = tvQuadratCodeLabel;
        this.tvRecordCode = tvRecordCode;
        this.tvRecordCodeLabel = tvRecordCodeLabel;
        this.tvRemark = tvRemark;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvSpecies = tvSpecies;
        this.tvSpeciesDes = tvSpeciesDes;
        this.tvSpeciesDesLabel = tvSpeciesDesLabel;
        this.tvSpeciesLabel = tvSpeciesLabel;
        this.tvSpecimenNo = tvSpecimenNo;
        this.tvSpecimenNoLabel = tvSpecimenNoLabel;
        this.tvTreeCrownBreadthLen = tvTreeCrownBreadthLen;
        this.tvTreeCrownBreadthLenLabel = tvTreeCrownBreadthLenLabel;
        this.tvTreeCrownBreadthWidth = tvTreeCrownBreadthWidth;
        this.tvTreeCrownBreadthWidthLabel = tvTreeCrownBreadthWidthLabel;
        this.tvTreeDbh = tvTreeDbh;
        this.tvTreeDiameterLabel = tvTreeDiameterLabel;
        this.tvTreeHeight = tvTreeHeight;
        this.tvTreeHeight2 = tvTreeHeight2;
        this.tvTreeHeight2Label = tvTreeHeight2Label;
        this.tvTreeHeightLabel = tvTreeHeightLabel;
        this.tvTreeNo = tvTreeNo;
        this.tvTreeNoLabel = tvTreeNoLabel;
        this.tvTreeX = tvTreeX;
        this.tvTreeXLabel = tvTreeXLabel;
        this.tvTreeY = tvTreeY;
        this.tvTreeYLabel = tvTreeYLabel;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, which keeps its concrete
     * NestedScrollView type rather than a plain View.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout's root layout parameters are not
     * resolved against any container until the caller adds the root somewhere.
     */
    @NonNull
    public static Work2VegetationQuadratSurveyArborRecordDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegating with null and false keeps one inflation path; passing false matters, because
        // true with a null parent would reach parent.addView and throw.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * a NullPointerException after inflation.
     */
    @NonNull
    public static Work2VegetationQuadratSurveyArborRecordDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is always false here even when the caller asks to attach, so the
        // inflater only uses parent to build layout parameters and returns the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_arbor_record_detail, parent, false);
        // Attaching by hand after inflating keeps the returned root equal to the layout's own top
        // view, which is what bind expects to receive.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing child still throws even though the root
        // may already be attached to parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a NestedScrollView with all listed ids somewhere below it.
     * The child lookups run first and the cast runs only at the end, so a missing id is reported
     * before a wrong root type.
     */
    @NonNull
    public static Work2VegetationQuadratSurveyArborRecordDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block and is reported.
        int id;
        // The labeled block gives one exit for all failures. Every lookup writes its id to id
        // before searching, so on break id holds exactly the id that was not found.
        missingId: {
            // Lookups follow the field order, which decides which id is named when several are
            // absent. For example, if both tvDel and tvEdit are missing, tvDel is checked first
            // and is the one reported.
            id = R.id.constraintLayout;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when no descendant has the id. It also casts to the declared type,
            // so a view of the wrong class throws here rather than returning null.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.guideHalfLine;
            Guideline guideHalfLine = ViewBindings.findChildViewById(rootView, id);
            if (guideHalfLine == null) {
                break missingId;
            }

            id = R.id.healthStatusBarrier;
            Barrier healthStatusBarrier = ViewBindings.findChildViewById(rootView, id);
            if (healthStatusBarrier == null) {
                break missingId;
            }

            // A missing rvImage stops the lookup at this point, so all later ids go unchecked and
            // only this one appears in the message.
            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.speciesBarrier;
            Barrier speciesBarrier = ViewBindings.findChildViewById(rootView, id);
            if (speciesBarrier == null) {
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

            id = R.id.tvImageLabel;
            TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvImageLabel == null) {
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

            // The id is set before the lookup, as at every step, so a ClassCastException from the
            // AppCompatTextView cast below happens outside the missing-id path and carries no id
            // name.
            id = R.id.tvRecordCode;
            // Of all the lookups, this is the only one that requires AppCompatTextView.
            AppCompatTextView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordCode == null) {
                break missingId;
            }

            id = R.id.tvRecordCodeLabel;
            TextView tvRecordCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordCodeLabel == null) {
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

            id = R.id.tvSpecies;
            TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecies == null) {
                break missingId;
            }

            id = R.id.tvSpeciesDes;
            TextView tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvSpecimenNo;
            TextView tvSpecimenNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecimenNo == null) {
                break missingId;
            }

            id = R.id.tvSpecimenNoLabel;
            TextView tvSpecimenNoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecimenNoLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeCrownBreadthLen;
            TextView tvTreeCrownBreadthLen = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeCrownBreadthLen == null) {
                break missingId;
            }

            id = R.id.tvTreeCrownBreadthLenLabel;
            TextView tvTreeCrownBreadthLenLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeCrownBreadthLenLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeCrownBreadthWidth;
            TextView tvTreeCrownBreadthWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeCrownBreadthWidth == null) {
                break missingId;
            }

            id = R.id.tvTreeCrownBreadthWidthLabel;
            TextView tvTreeCrownBreadthWidthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeCrownBreadthWidthLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeDbh;
            TextView tvTreeDbh = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeDbh == null) {
                break missingId;
            }

            id = R.id.tvTreeDiameterLabel;
            TextView tvTreeDiameterLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeDiameterLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeHeight;
            TextView tvTreeHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeHeight == null) {
                break missingId;
            }

            id = R.id.tvTreeHeight2;
            TextView tvTreeHeight2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeHeight2 == null) {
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

            id = R.id.tvTreeNo;
            TextView tvTreeNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeNo == null) {
                break missingId;
            }

            id = R.id.tvTreeNoLabel;
            TextView tvTreeNoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeNoLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeX;
            TextView tvTreeX = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeX == null) {
                break missingId;
            }

            id = R.id.tvTreeXLabel;
            TextView tvTreeXLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeXLabel == null) {
                break missingId;
            }

            id = R.id.tvTreeY;
            TextView tvTreeY = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeY == null) {
                break missingId;
            }

            // This is the last check; when it passes, every local is non-null and control reaches
            // the return without visiting the code after the block.
            id = R.id.tvTreeYLabel;
            TextView tvTreeYLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeYLabel == null) {
                break missingId;
            }

            // The root cast happens only here, so a root of another type passes every lookup and
            // then throws ClassCastException instead of the missing-view error.
            return new Work2VegetationQuadratSurveyArborRecordDetailBinding((NestedScrollView) rootView,
                    constraintLayout, guideHalfLine, healthStatusBarrier, rvImage, speciesBarrier, tvCreateTime,
                    tvCreateTimeLabel, tvCreateUser, tvCreateUserLabel, tvDel, tvDetail, tvEdit, tvHealthStatus,
                    tvHealthStatusLabel, tvImageLabel, tvPhenology, tvPhenologyLabel, tvQuadratCode,
                    tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel, tvRemark, tvRemarkLabel, tvSpecies,
                    tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel, tvSpecimenNo, tvSpecimenNoLabel,
                    tvTreeCrownBreadthLen, tvTreeCrownBreadthLenLabel, tvTreeCrownBreadthWidth,
                    tvTreeCrownBreadthWidthLabel, tvTreeDbh, tvTreeDiameterLabel, tvTreeHeight, tvTreeHeight2,
                    tvTreeHeight2Label, tvTreeHeightLabel, tvTreeNo, tvTreeNoLabel, tvTreeX, tvTreeXLabel, tvTreeY,
                    tvTreeYLabel);
        }
        // Reached only through a break, when id still holds the failing id. getResourceName turns
        // it into a readable name of the form package:id/entry, for example ending in id/tvDel
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of a null binding, so callers never get a
        // partly filled instance, and the message names the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

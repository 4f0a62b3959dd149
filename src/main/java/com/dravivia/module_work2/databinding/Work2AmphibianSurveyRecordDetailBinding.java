/*
 * Binds the work2_amphibian_survey_record_detail layout: it inflates the layout or takes an
 * already inflated root, finds its 40 child views by id once, and keeps them in public final
 * fields so callers never search the hierarchy again. Control runs from either inflate overload,
 * through the inflater with attachment deferred, into bind, which looks up each id in a fixed
 * order and hands the results to the private constructor. The instance holds only view references
 * and has no state that changes later. bind succeeds only when the root is a NestedScrollView and
 * every id is found; otherwise it throws.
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

import com.dravivia.module_work2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Work2AmphibianSurveyRecordDetailBinding implements ViewBinding {
  /**
   * The inflated layout root itself. bind never looks it up by id; it casts the view passed to it,
   * and getRoot returns this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The lookup only checks that the guideline exists; its position comes from the layout, and
   * nothing here changes it.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The three RecyclerViews are stored bare; adapters and layout managers must be set by callers
   * before they show anything.
   */
  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Most text fields come in pairs such as tvAdultCount and tvAdultCountLabel; the binding treats
   * both alike, and any text beyond the layout's is set by callers.
   */
  @NonNull
  public final TextView tvAdultCount;

  @NonNull
  public final TextView tvAdultCountLabel;

  @NonNull
  public final TextView tvAudioLabel;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserLabel;

  /**
   * tvDel, tvDetail and tvEdit are plain TextView references; no listeners are attached in this
   * class.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEggCount;

  @NonNull
  public final TextView tvEggCountLabel;

  @NonNull
  public final TextView tvHabitatType;

  @NonNull
  public final TextView tvHabitatTypeLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvLarvaeCount;

  @NonNull
  public final TextView tvLarvaeCountLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRefLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSampleLineCode;

  @NonNull
  public final TextView tvSampleLineCodeLabel;

  @NonNull
  public final TextView tvSmallSiteName;

  @NonNull
  public final TextView tvSmallSiteNameLabel;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  @NonNull
  public final TextView tvSubadultCount;

  @NonNull
  public final TextView tvSubadultCountLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvVideoLabel;

  private Work2AmphibianSurveyRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideline, @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvAdultCount,
      @NonNull TextView tvAdultCountLabel, @NonNull TextView tvAudioLabel,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeLabel,
      @NonNull TextView tvCreateUser, @NonNull TextView tvCreateUserLabel,
      @NonNull TextView tvDel, @NonNull TextView tvDetail, @NonNull TextView tvEdit,
      @NonNull TextView tvEggCount, @NonNull TextView tvEggCountLabel,
      @NonNull TextView tvHabitatType, @NonNull TextView tvHabitatTypeLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvLarvaeCount,
      @NonNull TextView tvLarvaeCountLabel, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSampleLineCode, @NonNull TextView tvSampleLineCodeLabel,
      @NonNull TextView tvSmallSiteName, @NonNull TextView tvSmallSiteNameLabel,
      @NonNull TextView tvSpeciesDes, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvSubadultCount, @NonNull TextView tvSubadultCountLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvVideoLabel) {
    // Stores the references exactly as passed; the fields are final, so a binding never points at
    // a different view later.
    this.rootView = rootView;
    this.guideline = guideline;
    this.rvAudio = rvAudio;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvAdultCount = tvAdultCount;
    this.tvAdultCountLabel = tvAdultCountLabel;
    this.tvAudioLabel = tvAudioLabel;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDel = tvDel;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvEggCount = tvEggCount;
    this.tvEggCountLabel = tvEggCountLabel;
    this.tvHabitatType = tvHabitatType;
    this.tvHabitatTypeLabel = tvHabitatTypeLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvLarvaeCount = tvLarvaeCount;
    this.tvLarvaeCountLabel = tvLarvaeCountLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRef = tvRef;
    this.tvRefLabel = tvRefLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSampleLineCode = tvSampleLineCode;
    this.tvSampleLineCodeLabel = tvSampleLineCodeLabel;
    this.tvSmallSiteName = tvSmallSiteName;
    this.tvSmallSiteNameLabel = tvSmallSiteNameLabel;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvSubadultCount = tvSubadultCount;
    this.tvSubadultCountLabel = tvSubadultCountLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvVideoLabel = tvVideoLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2AmphibianSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachment off; with no parent the inflater has nothing to build
    // LayoutParams from, so the root's layout_ attributes take effect only once the returned root
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2AmphibianSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent still
    // supplies the LayoutParams, and the inflater returns the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.work2_amphibian_survey_record_detail, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout gets the same missing-view checks
    // as a root that a caller hands to bind directly.
    return bind(root);
  }

  @NonNull
  public static Work2AmphibianSurveyRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by its resource name.
    int id;
    // Labelled block: any failed lookup breaks out to the code after it, while success returns
    // from inside. The lines after the block therefore run only when a view is missing, and id
    // still holds the id of the view that failed.
    missingId: {
      id = R.id.guideline;
      // Example: if this first lookup returns null, the break leaves id equal to R.id.guideline,
      // and the exception message ends with id/guideline.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      // The three media lists are checked first, right after the guideline; their relative order
      // only decides which missing id is reported when more than one is absent.
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvAdultCount;
      TextView tvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCount == null) {
        break missingId;
      }

      id = R.id.tvAdultCountLabel;
      TextView tvAdultCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCountLabel == null) {
        break missingId;
      }

      id = R.id.tvAudioLabel;
      TextView tvAudioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLabel == null) {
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
      // Example: a layout without tvDel passes the first eleven checks, breaks here, and reports
      // tvDel. The lookups after this one are never run, so one exception names only one missing
      // view.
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

      id = R.id.tvEggCount;
      TextView tvEggCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEggCount == null) {
        break missingId;
      }

      id = R.id.tvEggCountLabel;
      TextView tvEggCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEggCountLabel == null) {
        break missingId;
      }

      id = R.id.tvHabitatType;
      TextView tvHabitatType = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatType == null) {
        break missingId;
      }

      id = R.id.tvHabitatTypeLabel;
      TextView tvHabitatTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvLarvaeCount;
      TextView tvLarvaeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLarvaeCount == null) {
        break missingId;
      }

      id = R.id.tvLarvaeCountLabel;
      TextView tvLarvaeCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLarvaeCountLabel == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRefLabel;
      TextView tvRefLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefLabel == null) {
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

      id = R.id.tvSampleLineCode;
      TextView tvSampleLineCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleLineCode == null) {
        break missingId;
      }

      id = R.id.tvSampleLineCodeLabel;
      TextView tvSampleLineCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleLineCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvSmallSiteName;
      TextView tvSmallSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSiteName == null) {
        break missingId;
      }

      id = R.id.tvSmallSiteNameLabel;
      TextView tvSmallSiteNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSiteNameLabel == null) {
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

      id = R.id.tvSpeciesName;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      id = R.id.tvSpeciesNameLabel;
      TextView tvSpeciesNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesNameLabel == null) {
        break missingId;
      }

      id = R.id.tvSubadultCount;
      TextView tvSubadultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubadultCount == null) {
        break missingId;
      }

      id = R.id.tvSubadultCountLabel;
      TextView tvSubadultCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubadultCountLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoLabel;
      // Last lookup; reaching the return below means all 40 ids resolved to non-null views.
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // The cast is unchecked until here: if the root of the inflated or passed view is not a
      // NestedScrollView, a ClassCastException is thrown after all lookups have passed.
      return new Work2AmphibianSurveyRecordDetailBinding((NestedScrollView) rootView, guideline,
          rvAudio, rvImage, rvVideo, tvAdultCount, tvAdultCountLabel, tvAudioLabel, tvCreateTime,
          tvCreateTimeLabel, tvCreateUser, tvCreateUserLabel, tvDel, tvDetail, tvEdit, tvEggCount,
          tvEggCountLabel, tvHabitatType, tvHabitatTypeLabel, tvImageLabel, tvLarvaeCount,
          tvLarvaeCountLabel, tvPlace, tvPlaceLabel, tvRef, tvRefLabel, tvRemark, tvRemarkLabel,
          tvSampleLineCode, tvSampleLineCodeLabel, tvSmallSiteName, tvSmallSiteNameLabel,
          tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvSubadultCount,
          tvSubadultCountLabel, tvTime, tvTimeLabel, tvVideoLabel);
    }
    // Turns the stored int id back into a resource name of the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

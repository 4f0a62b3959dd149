/*
 * Holds typed references to the views of the work_fragment_voice_print_sample_plan layout, rooted
 * in a NestedScrollView. Both inflate methods inflate that layout and delegate to bind, which
 * finds thirteen required children by id, in field order, and hands them to the private
 * constructor. If any is absent, bind throws, naming the first missing id, so no binding exists
 * with unset fields.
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

public final class WorkFragmentVoicePrintSamplePlanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names are camel-cased from the layout ids, so etRemarkLen comes from et_remark_len and
   * tvBtm from tv_btm; search the layout by the id, not the field name.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView etRemarkLen;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View sampleIntervalline;

  @NonNull
  public final TextView tvBtm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final EditText tvSampleInterval;

  @NonNull
  public final TextView tvSampleIntervalLabel;

  /**
   * tvSampleInterval and tvSamplingDuration are EditText, but tvWorkTime is a TextView, so it
   * cannot be treated as an editable field.
   */
  @NonNull
  public final EditText tvSamplingDuration;

  @NonNull
  public final TextView tvSamplingDurationLabel;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final TextView tvWorkTimeLabel;

  @NonNull
  public final View workTimeline;

  /**
   * Reached only from bind once all thirteen lookups have succeeded, so every field holds a
   * non-null view.
   */
  private WorkFragmentVoicePrintSamplePlanBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etRemark, @NonNull TextView etRemarkLen, @NonNull Guideline guideline,
      @NonNull View sampleIntervalline, @NonNull TextView tvBtm, @NonNull TextView tvCancel,
      @NonNull EditText tvSampleInterval, @NonNull TextView tvSampleIntervalLabel,
      @NonNull EditText tvSamplingDuration, @NonNull TextView tvSamplingDurationLabel,
      @NonNull TextView tvWorkTime, @NonNull TextView tvWorkTimeLabel, @NonNull View workTimeline) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etRemarkLen = etRemarkLen;
    this.guideline = guideline;
    this.sampleIntervalline = sampleIntervalline;
    this.tvBtm = tvBtm;
    this.tvCancel = tvCancel;
    this.tvSampleInterval = tvSampleInterval;
    this.tvSampleIntervalLabel = tvSampleIntervalLabel;
    this.tvSamplingDuration = tvSamplingDuration;
    this.tvSamplingDurationLabel = tvSamplingDurationLabel;
    this.tvWorkTime = tvWorkTime;
    this.tvWorkTimeLabel = tvWorkTimeLabel;
    this.workTimeline = workTimeline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment.
   */
  @NonNull
  public static WorkFragmentVoicePrintSamplePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater; a true attachToParent leads to addView on the
   * parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static WorkFragmentVoicePrintSamplePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_fragment_voice_print_sample_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an expected id is cast to the field's type on assignment, so a view of the
   * wrong class throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static WorkFragmentVoicePrintSamplePlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor; id still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_remark_len;
      TextView etRemarkLen = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkLen == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sampleIntervalline;
      View sampleIntervalline = ViewBindings.findChildViewById(rootView, id);
      if (sampleIntervalline == null) {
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

      id = R.id.tvSampleInterval;
      EditText tvSampleInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleInterval == null) {
        break missingId;
      }

      id = R.id.tvSampleIntervalLabel;
      TextView tvSampleIntervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleIntervalLabel == null) {
        break missingId;
      }

      id = R.id.tvSamplingDuration;
      EditText tvSamplingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingDuration == null) {
        break missingId;
      }

      id = R.id.tvSamplingDurationLabel;
      TextView tvSamplingDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.tvWorkTimeLabel;
      TextView tvWorkTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTimeLabel == null) {
        break missingId;
      }

      id = R.id.workTimeline;
      View workTimeline = ViewBindings.findChildViewById(rootView, id);
      if (workTimeline == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, so a root of another type fails after the
      // children are found.
      return new WorkFragmentVoicePrintSamplePlanBinding((NestedScrollView) rootView, etRemark,
          etRemarkLen, guideline, sampleIntervalline, tvBtm, tvCancel, tvSampleInterval,
          tvSampleIntervalLabel, tvSamplingDuration, tvSamplingDurationLabel, tvWorkTime,
          tvWorkTimeLabel, workTimeline);
    }
    // Example: with tvWorkTime absent, the ten lookups before it succeed, id remains
    // R.id.tvWorkTime, and the message ends with its full resource name of the form
    // package:id/tvWorkTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

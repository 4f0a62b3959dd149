/*
 * Gives direct, typed access to the views of the work_fragment_report layout, whose root is a
 * ConstraintLayout. Inflation through either inflate overload finishes in bind. bind looks up ten
 * children by id in a fixed order and throws on the first one absent; otherwise it passes them all
 * to the private constructor.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkFragmentReportBinding implements ViewBinding {
  /**
   * Private; exposed only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRelationRecord;

  @NonNull
  public final LinearLayout llRelationRecordContainer;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final RecyclerView rvRelationRecord;

  @NonNull
  public final TextView tvRelationRecord;

  /**
   * An EditText despite the tv prefix, so EditText methods such as getText returning an Editable
   * are available.
   */
  @NonNull
  public final EditText tvRemark;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTypeSelect;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private WorkFragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRelationRecord, @NonNull LinearLayout llRelationRecordContainer,
      @NonNull LinearLayout llRemark, @NonNull RecyclerView rvRelationRecord,
      @NonNull TextView tvRelationRecord, @NonNull EditText tvRemark,
      @NonNull TextView tvRemarkHint, @NonNull TextView tvReportType, @NonNull TextView tvSubmit,
      @NonNull TextView tvTypeSelect) {
    this.rootView = rootView;
    this.llRelationRecord = llRelationRecord;
    this.llRelationRecordContainer = llRelationRecordContainer;
    this.llRemark = llRemark;
    this.rvRelationRecord = rvRelationRecord;
    this.tvRelationRecord = tvRelationRecord;
    this.tvRemark = tvRemark;
    this.tvRemarkHint = tvRemarkHint;
    this.tvReportType = tvReportType;
    this.tvSubmit = tvSubmit;
    this.tvTypeSelect = tvTypeSelect;
  }

  /**
   * Returns the same ConstraintLayout root each time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false.
   */
  @NonNull
  public static WorkFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static WorkFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, while a non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.work_fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast runs only after the ten lookups succeed, and a
   * mismatch throws ClassCastException.
   */
  @NonNull
  public static WorkFragmentReportBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its id.
    int id;
    // Leaving this block by break skips construction and keeps id at the failed lookup.
    missingId: {
      // Only the first missing id is reported: with ll_remark and tv_submit both gone, the break
      // happens at ll_remark.
      id = R.id.ll_relation_record;
      LinearLayout llRelationRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRelationRecord == null) {
        break missingId;
      }

      id = R.id.ll_relation_record_container;
      LinearLayout llRelationRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRelationRecordContainer == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.rv_relation_record;
      RecyclerView rvRelationRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationRecord == null) {
        break missingId;
      }

      id = R.id.tv_relation_record;
      TextView tvRelationRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationRecord == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      // The lookup result is cast to EditText on assignment, so a plain TextView under tv_remark
      // throws ClassCastException rather than breaking out.
      EditText tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = R.id.tv_report_type;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type_select;
      TextView tvTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSelect == null) {
        break missingId;
      }

      return new WorkFragmentReportBinding((ConstraintLayout) rootView, llRelationRecord,
          llRelationRecordContainer, llRemark, rvRelationRecord, tvRelationRecord, tvRemark,
          tvRemarkHint, tvReportType, tvSubmit, tvTypeSelect);
    }
    // getResourceName turns the leftover id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the work_fragment_em_detail layout in an object that holds a typed, non-null reference to
 * each of its 27 child views plus the ConstraintLayout root. Callers either use one of the inflate
 * overloads, which build the view tree from the layout resource and pass it to bind, or call bind
 * directly on a tree they already have. bind resolves every child by id in a fixed order and calls
 * the private constructor only after all of them are found, so an instance exists only when the
 * whole set is present. If any id is absent, bind throws instead and names the first missing id.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

/**
 * Every public view field is final and set once by the constructor, so callers can read them
 * without null checks for the life of the instance.
 */
public final class WorkFragmentEmDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseInfo;

  @NonNull
  public final FrameLayout flBtmContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayout llBtnBack;

  @NonNull
  public final LinearLayout llBtnComment;

  @NonNull
  public final LinearLayout llBtnIComment;

  @NonNull
  public final LinearLayout llBtnMine;

  @NonNull
  public final LinearLayout llBtnOther;

  @NonNull
  public final LinearLayout llBtnPass;

  @NonNull
  public final LinearLayout llBtnReject;

  @NonNull
  public final LinearLayout llBtnUndo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvProcessState;

  @NonNull
  public final RecyclerView rvRelationRecord;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvIComment;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvProcessState;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRelationRecord;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final TextView tvUsrName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each argument is a view
   * already found under rootView; the constructor just stores them.
   */
  private WorkFragmentEmDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseInfo, @NonNull FrameLayout flBtmContainer,
      @NonNull ImageView ivMark, @NonNull LinearLayout llBtnBack, @NonNull LinearLayout llBtnComment,
      @NonNull LinearLayout llBtnIComment, @NonNull LinearLayout llBtnMine,
      @NonNull LinearLayout llBtnOther, @NonNull LinearLayout llBtnPass,
      @NonNull LinearLayout llBtnReject, @NonNull LinearLayout llBtnUndo,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvProcessState,
      @NonNull RecyclerView rvRelationRecord, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBack, @NonNull TextView tvComment, @NonNull TextView tvDatetime,
      @NonNull TextView tvIComment, @NonNull TextView tvPass, @NonNull TextView tvProcessState,
      @NonNull TextView tvReject, @NonNull TextView tvRelationRecord, @NonNull TextView tvRemark,
      @NonNull TextView tvTitle, @NonNull TextView tvUndo, @NonNull TextView tvUsrName) {
    this.rootView = rootView;
    this.clBaseInfo = clBaseInfo;
    this.flBtmContainer = flBtmContainer;
    this.ivMark = ivMark;
    this.llBtnBack = llBtnBack;
    this.llBtnComment = llBtnComment;
    this.llBtnIComment = llBtnIComment;
    this.llBtnMine = llBtnMine;
    this.llBtnOther = llBtnOther;
    this.llBtnPass = llBtnPass;
    this.llBtnReject = llBtnReject;
    this.llBtnUndo = llBtnUndo;
    this.llContent = llContent;
    this.rvProcessState = rvProcessState;
    this.rvRelationRecord = rvRelationRecord;
    this.scrollView = scrollView;
    this.tvBack = tvBack;
    this.tvComment = tvComment;
    this.tvDatetime = tvDatetime;
    this.tvIComment = tvIComment;
    this.tvPass = tvPass;
    this.tvProcessState = tvProcessState;
    this.tvReject = tvReject;
    this.tvRelationRecord = tvRelationRecord;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvUndo = tvUndo;
    this.tvUsrName = tvUsrName;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached; delegates to the three-argument overload with null and false.
   */
  @NonNull
  public static WorkFragmentEmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root; a null parent must come with false.
   */
  @NonNull
  public static WorkFragmentEmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attachToRoot to false lets the inflater derive layout params from
    // the parent without attaching, and makes inflate return the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.work_fragment_em_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the parent-derived layout params; bind then receives the
      // same root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not only from inflate; rootView must be a ConstraintLayout or
   * the final cast throws ClassCastException, and that cast runs only after all lookups succeed.
   */
  @NonNull
  public static WorkFragmentEmDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that failed; because
    // the order is fixed, if both tv_title and tv_undo are absent, tv_title is reported since it
    // is looked up first.
    missingId: {
      id = R.id.cl_base_info;
      // The result is assigned to the declared type without a check, so a view that has the right
      // id but a different class fails here with ClassCastException rather than being reported as
      // missing.
      ConstraintLayout clBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfo == null) {
        break missingId;
      }

      id = R.id.fl_btm_container;
      FrameLayout flBtmContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtmContainer == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ll_btn_back;
      LinearLayout llBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (llBtnBack == null) {
        break missingId;
      }

      id = R.id.ll_btn_comment;
      LinearLayout llBtnComment = ViewBindings.findChildViewById(rootView, id);
      if (llBtnComment == null) {
        break missingId;
      }

      id = R.id.ll_btn_i_comment;
      LinearLayout llBtnIComment = ViewBindings.findChildViewById(rootView, id);
      if (llBtnIComment == null) {
        break missingId;
      }

      id = R.id.ll_btn_mine;
      LinearLayout llBtnMine = ViewBindings.findChildViewById(rootView, id);
      if (llBtnMine == null) {
        break missingId;
      }

      id = R.id.ll_btn_other;
      LinearLayout llBtnOther = ViewBindings.findChildViewById(rootView, id);
      if (llBtnOther == null) {
        break missingId;
      }

      id = R.id.ll_btn_pass;
      LinearLayout llBtnPass = ViewBindings.findChildViewById(rootView, id);
      if (llBtnPass == null) {
        break missingId;
      }

      id = R.id.ll_btn_reject;
      LinearLayout llBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (llBtnReject == null) {
        break missingId;
      }

      id = R.id.ll_btn_undo;
      LinearLayout llBtnUndo = ViewBindings.findChildViewById(rootView, id);
      if (llBtnUndo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_process_state;
      RecyclerView rvProcessState = ViewBindings.findChildViewById(rootView, id);
      if (rvProcessState == null) {
        break missingId;
      }

      id = R.id.rv_relation_record;
      RecyclerView rvRelationRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationRecord == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_i_comment;
      TextView tvIComment = ViewBindings.findChildViewById(rootView, id);
      if (tvIComment == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_process_state;
      TextView tvProcessState = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessState == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_relation_record;
      TextView tvRelationRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationRecord == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      // The last required lookup; getting past it means all 27 children returned non-null.
      id = R.id.tv_usr_name;
      TextView tvUsrName = ViewBindings.findChildViewById(rootView, id);
      if (tvUsrName == null) {
        break missingId;
      }

      // The cast narrows rootView for getRoot; since it follows every lookup, a missing child is
      // always reported before a wrong root type.
      return new WorkFragmentEmDetailBinding((ConstraintLayout) rootView, clBaseInfo,
          flBtmContainer, ivMark, llBtnBack, llBtnComment, llBtnIComment, llBtnMine, llBtnOther,
          llBtnPass, llBtnReject, llBtnUndo, llContent, rvProcessState, rvRelationRecord,
          scrollView, tvBack, tvComment, tvDatetime, tvIComment, tvPass, tvProcessState, tvReject,
          tvRelationRecord, tvRemark, tvTitle, tvUndo, tvUsrName);
    }
    // Reached only through a break, so id holds the lookup that returned null; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in id/tv_usr_name
    // when that view is the first one missing; no binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

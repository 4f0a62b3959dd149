/*
 * Wraps the views of the public_service_volunteer_apply_approve_detail layout so callers reach
 * each child through a typed final field instead of repeated findViewById calls. Control enters
 * through inflate, which builds the view tree from the layout resource, or directly through bind
 * when a tree already exists. Both paths end in bind, which resolves every required child id in a
 * fixed order and hands the results to the private constructor. An instance can only come from a
 * successful bind, so every public field is non-null once an object exists. getRoot returns the
 * top ConstraintLayout that the caller attaches or displays.
 */
package com.dravivia.public_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.public_service.R;

/**
 * Instances are fixed bundles of view references tied to one inflated tree; a different tree needs
 * a new binding from bind or inflate.
 */
public final class PublicServiceVolunteerApplyApproveDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which fixes the type to ConstraintLayout;
     * bind casts the passed view to that type before storing it here.
     */
    private final ConstraintLayout rootView;

    public final TextView btnOk;

    public final TextView btnReject;

    public final Guideline guideline;

    public final ImageView ivFlag;

    /**
     * Typed as plain View because bind asks for no narrower class for R.id.line, so only View
     * methods are available on it without a cast.
     */
    public final View line;

    public final LinearLayout llBottomView;

    /**
     * Bound to the resource id ns_content rather than nsContent, so a search of the layout for
     * this field's name will not find the view.
     */
    public final NestedScrollView nsContent;

    public final TextView tvApplyTime;

    public final TextView tvApplyTimeLabel;

    public final TextView tvCity;

    public final TextView tvCityLabel;

    public final TextView tvContentTitle;

    public final TextView tvMobile;

    public final TextView tvMobileLabel;

    public final TextView tvName;

    public final TextView tvNameLabel;

    public final TextView tvRejectReason;

    public final TextView tvServiceContent;

    public final TextView tvServiceContentLabel;

    public final TextView tvServiceDuration;

    public final TextView tvServiceDurationLabel;

    public final TextView tvServiceTime;

    public final TextView tvServiceTimeLabel;

    /**
     * Private so that only bind can construct the binding, after each argument has passed its null
     * check; it only stores references and does no lookup or validation itself. Argument order
     * must match the call in bind exactly, because most parameters share the TextView type and a
     * swap would still compile but wire the wrong views.
     */
    private PublicServiceVolunteerApplyApproveDetailBinding(ConstraintLayout rootView, TextView btnOk,
            TextView btnReject, Guideline guideline, ImageView ivFlag, View line, LinearLayout llBottomView,
            NestedScrollView nsContent, TextView tvApplyTime, TextView tvApplyTimeLabel, TextView tvCity,
            TextView tvCityLabel, TextView tvContentTitle, TextView tvMobile, TextView tvMobileLabel, TextView tvName,
            TextView tvNameLabel, TextView tvRejectReason, TextView tvServiceContent, TextView tvServiceContentLabel,
            TextView tvServiceDuration, TextView tvServiceDurationLabel, TextView tvServiceTime,
            TextView tvServiceTimeLabel) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnReject = btnReject;
        this.guideline = guideline;
        this.ivFlag = ivFlag;
        this.line = line;
        this.llBottomView = llBottomView;
        this.nsContent = nsContent;
        this.tvApplyTime = tvApplyTime;
        this.tvApplyTimeLabel = tvApplyTimeLabel;
        this.tvCity = tvCity;
        this.tvCityLabel = tvCityLabel;
        this.tvContentTitle = tvContentTitle;
        this.tvMobile = tvMobile;
        this.tvMobileLabel = tvMobileLabel;
        this.tvName = tvName;
        this.tvNameLabel = tvNameLabel;
        this.tvRejectReason = tvRejectReason;
        this.tvServiceContent = tvServiceContent;
        this.tvServiceContentLabel = tvServiceContentLabel;
        this.tvServiceDuration = tvServiceDuration;
        this.tvServiceDurationLabel = tvServiceDurationLabel;
        this.tvServiceTime = tvServiceTime;
        this.tvServiceTimeLabel = tvServiceTimeLabel;
    }

    /**
     * Resolves each child of rootView by id one at a time, nesting every next lookup inside the
     * null check of the previous one, so the first missing view ends the chain. The local id is
     * overwritten before each lookup, so when the chain breaks it still holds the id that failed
     * and the code after the nesting can name it. rootView must be the root of this layout, since
     * it is cast to ConstraintLayout on success and another root type raises ClassCastException
     * there.
     */
    public static PublicServiceVolunteerApplyApproveDetailBinding bind(View rootView) {
        int id = R.id.btnOk;
        // findChildViewById returns null instead of throwing when no view carries the id, which is
        // what lets these null checks drive the control flow.
        TextView btnOk = ViewBindings.findChildViewById(rootView, id);
        if (btnOk != null) {
            id = R.id.btnReject;
            TextView btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject != null) {
                id = R.id.guideline;
                Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = R.id.ivFlag;
                    ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
                    if (ivFlag != null) {
                        id = R.id.line;
                        View line = ViewBindings.findChildViewById(rootView, id);
                        if (line != null) {
                            id = R.id.llBottomView;
                            LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
                            if (llBottomView != null) {
                                id = R.id.ns_content;
                                NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
                                if (nsContent != null) {
                                    id = R.id.tvApplyTime;
                                    TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
                                    if (tvApplyTime != null) {
                                        id = R.id.tvApplyTimeLabel;
                                        TextView tvApplyTimeLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (tvApplyTimeLabel != null) {
                                            id = R.id.tvCity;
                                            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
                                            if (tvCity != null) {
                                                id = R.id.tvCityLabel;
                                                TextView tvCityLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (tvCityLabel != null) {
                                                    id = R.id.tvContentTitle;
                                                    TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvContentTitle != null) {
                                                        id = R.id.tvMobile;
                                                        TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvMobile != null) {
                                                            id = R.id.tvMobileLabel;
                                                            TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvMobileLabel != null) {
                                                                id = R.id.tvName;
                                                                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvName != null) {
                                                                    id = R.id.tvNameLabel;
                                                                    TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvNameLabel != null) {
                                                                        id = R.id.tvRejectReason;
                                                                        TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvRejectReason != null) {
                                                                            id = R.id.tvServiceContent;
                                                                            TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvServiceContent != null) {
                                                                                id = R.id.tvServiceContentLabel;
                                                                                TextView tvServiceContentLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvServiceContentLabel != null) {
                                                                                    id = R.id.tvServiceDuration;
                                                                                    TextView tvServiceDuration = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvServiceDuration != null) {
                                                                                        id = R.id.tvServiceDurationLabel;
                                                                                        TextView tvServiceDurationLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvServiceDurationLabel != null) {
                                                                                            id = R.id.tvServiceTime;
                                                                                            TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvServiceTime != null) {
                                                                                                id = R.id.tvServiceTimeLabel;
                                                                                                TextView tvServiceTimeLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvServiceTimeLabel != null) {
                                                                                                    // Reached only when all 23 lookups returned non-null
                                                                                                    // views, in the same order as the constructor's
                                                                                                    // parameters.
                                                                                                    return new PublicServiceVolunteerApplyApproveDetailBinding((ConstraintLayout) rootView, btnOk, btnReject, guideline, ivFlag, line, llBottomView, nsContent, tvApplyTime, tvApplyTimeLabel, tvCity, tvCityLabel, tvContentTitle, tvMobile, tvMobileLabel, tvName, tvNameLabel, tvRejectReason, tvServiceContent, tvServiceContentLabel, tvServiceDuration, tvServiceDurationLabel, tvServiceTime, tvServiceTimeLabel);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. For example, if tvCity is absent, id still holds
        // R.id.tvCity, getResourceName turns it into a name of the form package:id/tvCity, and the
        // message becomes "Missing required view with ID: " followed by that name. Only the first
        // missing view is reported even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required view fail at binding time rather than
        // later, when a field would be read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container to build layout params from and
     * the root's layout_ attributes are not applied; a caller that later adds the root to a
     * container must supply params itself.
     */
    public static PublicServiceVolunteerApplyApproveDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false as attachToRoot, so the inflater returns the layout's own root rather
     * than the parent, which is the view bind needs. parent is still passed so the root gets
     * layout params generated by it. When attachToParent is true the root is added with addView
     * afterwards, which requires a non-null parent.
     */
    public static PublicServiceVolunteerApplyApproveDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_service_volunteer_apply_approve_detail, parent, false);
        if (attachToParent) {
            // Runs before bind, so if bind then throws, the partly unusable view stays attached to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that was passed to bind, the top of the tree that contains every other
     * field's view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Wraps the views of the public_service_volunteer_apply_approve_item layout as typed final fields,
 * built either by inflate from the layout resource or by bind on an existing tree. Both paths end
 * in bind, which checks every required child id in a fixed order and passes the results to the
 * private constructor, so an instance exists only when all fields are non-null. Compared with the
 * detail binding it has no buttons, scroll view, bottom bar, name or reject-reason views, and adds
 * tvApprove.
 */
package com.dravivia.public_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.public_service.R;

/**
 * Each instance belongs to one inflated tree; a different tree needs its own binding.
 */
public final class PublicServiceVolunteerApplyApproveItemBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; bind casts the root view to ConstraintLayout
     * before it is stored here.
     */
    private final ConstraintLayout rootView;

    public final Guideline guideline;

    public final ImageView ivFlag;

    /**
     * Typed as plain View because bind requests no narrower class for R.id.line.
     */
    public final View line;

    public final TextView tvApplyTime;

    public final TextView tvApplyTimeLabel;

    public final TextView tvApprove;

    public final TextView tvCity;

    public final TextView tvCityLabel;

    public final TextView tvContentTitle;

    public final TextView tvMobile;

    public final TextView tvMobileLabel;

    public final TextView tvServiceContent;

    public final TextView tvServiceContentLabel;

    public final TextView tvServiceDuration;

    public final TextView tvServiceDurationLabel;

    public final TextView tvServiceTime;

    public final TextView tvServiceTimeLabel;

    /**
     * Private so only bind constructs the object, after every argument has passed its null check.
     * Argument order must match the call in bind, since most parameters are TextViews and a swap
     * would compile but wire the wrong views.
     */
    private PublicServiceVolunteerApplyApproveItemBinding(ConstraintLayout rootView, Guideline guideline,
            ImageView ivFlag, View line, TextView tvApplyTime, TextView tvApplyTimeLabel, TextView tvApprove,
            TextView tvCity, TextView tvCityLabel, TextView tvContentTitle, TextView tvMobile, TextView tvMobileLabel,
            TextView tvServiceContent, TextView tvServiceContentLabel, TextView tvServiceDuration,
            TextView tvServiceDurationLabel, TextView tvServiceTime, TextView tvServiceTimeLabel) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivFlag = ivFlag;
        this.line = line;
        this.tvApplyTime = tvApplyTime;
        this.tvApplyTimeLabel = tvApplyTimeLabel;
        this.tvApprove = tvApprove;
        this.tvCity = tvCity;
        this.tvCityLabel = tvCityLabel;
        this.tvContentTitle = tvContentTitle;
        this.tvMobile = tvMobile;
        this.tvMobileLabel = tvMobileLabel;
        this.tvServiceContent = tvServiceContent;
        this.tvServiceContentLabel = tvServiceContentLabel;
        this.tvServiceDuration = tvServiceDuration;
        this.tvServiceDurationLabel = tvServiceDurationLabel;
        this.tvServiceTime = tvServiceTime;
        this.tvServiceTimeLabel = tvServiceTimeLabel;
    }

    /**
     * Looks up each child of rootView by id, nesting every next lookup in the previous null check
     * so the first missing view stops the chain. id is reassigned before each lookup and so still
     * names the failing view when the chain breaks. rootView must be this layout's
     * ConstraintLayout root or the final cast raises ClassCastException.
     */
    public static PublicServiceVolunteerApplyApproveItemBinding bind(View rootView) {
        int id = R.id.guideline;
        // findChildViewById yields null rather than throwing for an absent id, which drives the
        // checks below.
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.ivFlag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag != null) {
                id = R.id.line;
                View line = ViewBindings.findChildViewById(rootView, id);
                if (line != null) {
                    id = R.id.tvApplyTime;
                    TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvApplyTime != null) {
                        id = R.id.tvApplyTimeLabel;
                        TextView tvApplyTimeLabel = ViewBindings.findChildViewById(rootView, id);
                        if (tvApplyTimeLabel != null) {
                            id = R.id.tvApprove;
                            TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
                            if (tvApprove != null) {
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
                                                                            // Reached only when all 17 lookups succeeded, listed
                                                                            // in the constructor's parameter order.
                                                                            return new PublicServiceVolunteerApplyApproveItemBinding((ConstraintLayout) rootView, guideline, ivFlag, line, tvApplyTime, tvApplyTimeLabel, tvApprove, tvCity, tvCityLabel, tvContentTitle, tvMobile, tvMobileLabel, tvServiceContent, tvServiceContentLabel, tvServiceDuration, tvServiceDurationLabel, tvServiceTime, tvServiceTimeLabel);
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
        // Reached after any failed check. If tvApprove is absent, id still holds R.id.tvApprove,
        // getResourceName gives a name of the form package:id/tvApprove, and the exception message
        // ends with that name. Only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time so a layout missing a required view is caught before any field is
        // read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
     * a caller adding the root to a container later must supply them.
     */
    public static PublicServiceVolunteerApplyApproveItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false as attachToRoot so the inflater returns the layout's own root for bind; parent
     * is given so the root gets layout params from it. attachToParent true requires a non-null
     * parent, because addView is then called on it.
     */
    public static PublicServiceVolunteerApplyApproveItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_service_volunteer_apply_approve_item, parent, false);
        if (attachToParent) {
            // Happens before bind, so a failing bind leaves the view attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view passed to bind, the top of the tree holding every other field's view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

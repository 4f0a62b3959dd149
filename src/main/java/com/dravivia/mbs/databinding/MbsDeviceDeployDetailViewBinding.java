/*
 * Binds the views of mbs_device_deploy_detail_view, a ConstraintLayout of label and value text
 * views, a flag image and a guideline. It is used on its own through inflate or bind, and also for
 * a layout included in another screen, where the enclosing binding finds the included root and
 * passes it to bind. bind looks up every child by ID in a fixed order and builds the object only
 * once all of them are present. Its fields are final, so nothing changes after construction.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.mbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MbsDeviceDeployDetailViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guide;

    @NonNull
    public final AppCompatImageView ivPlaceFlag;

    /**
     * Refers to the root view itself rather than a child, so it is the same object as rootView;
     * bind sets it directly from rootView.
     */
    @NonNull
    public final ConstraintLayout top;

    @NonNull
    public final TextView tvBasic;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateLabel;

    @NonNull
    public final TextView tvDeployState;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationLabel;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvModelLabel;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRemarkLabel;

    @NonNull
    public final TextView tvSn;

    @NonNull
    public final TextView tvSnLabel;

    @NonNull
    public final TextView tvStatusLabel;

    private MbsDeviceDeployDetailViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guide, @NonNull AppCompatImageView ivPlaceFlag,
            @NonNull ConstraintLayout top, @NonNull TextView tvBasic, @NonNull TextView tvDate,
            @NonNull TextView tvDateLabel, @NonNull TextView tvDeployState,
            @NonNull TextView tvLocation, @NonNull TextView tvLocationLabel,
            @NonNull TextView tvModel, @NonNull TextView tvModelLabel, @NonNull TextView tvRemark,
            @NonNull TextView tvRemarkLabel, @NonNull TextView tvSn, @NonNull TextView tvSnLabel,
            @NonNull TextView tvStatusLabel) {
        this.rootView = rootView;
        this.guide = guide;
        this.ivPlaceFlag = ivPlaceFlag;
        this.top = top;
        this.tvBasic = tvBasic;
        this.tvDate = tvDate;
        this.tvDateLabel = tvDateLabel;
        this.tvDeployState = tvDeployState;
        this.tvLocation = tvLocation;
        this.tvLocationLabel = tvLocationLabel;
        this.tvModel = tvModel;
        this.tvModelLabel = tvModelLabel;
        this.tvRemark = tvRemark;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvSn = tvSn;
        this.tvSnLabel = tvSnLabel;
        this.tvStatusLabel = tvStatusLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbsDeviceDeployDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsDeviceDeployDetailViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and then attached by hand if requested, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mbs_device_deploy_detail_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a ConstraintLayout whose descendants carry all fifteen looked-up IDs. Otherwise it
     * throws ClassCastException or NullPointerException.
     */
    @NonNull
    public static MbsDeviceDeployDetailViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block ends either in the return or, through a break, in the throw after it,
        // and id carries the ID being sought across that exit.
        missingId: {
            id = R.id.guide;
            Guideline guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.ivPlaceFlag;
            AppCompatImageView ivPlaceFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceFlag == null) {
                break missingId;
            }

            // No lookup is made for top, because findChildViewById only searches below rootView,
            // so the root is taken by casting instead. If rootView is not a ConstraintLayout, this
            // cast throws ClassCastException before the remaining text views are checked.
            ConstraintLayout top = (ConstraintLayout) rootView;

            id = R.id.tvBasic;
            TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
            if (tvBasic == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDateLabel;
            TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDateLabel == null) {
                break missingId;
            }

            id = R.id.tvDeployState;
            TextView tvDeployState = ViewBindings.findChildViewById(rootView, id);
            if (tvDeployState == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvLocationLabel;
            TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationLabel == null) {
                break missingId;
            }

            id = R.id.tvModel;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tvModelLabel;
            TextView tvModelLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvModelLabel == null) {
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

            id = R.id.tvSn;
            TextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            id = R.id.tvSnLabel;
            TextView tvSnLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSnLabel == null) {
                break missingId;
            }

            id = R.id.tvStatusLabel;
            TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusLabel == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as top, so both fields reference one
            // object.
            return new MbsDeviceDeployDetailViewBinding((ConstraintLayout) rootView, guide,
                    ivPlaceFlag, top, tvBasic, tvDate, tvDateLabel, tvDeployState, tvLocation,
                    tvLocationLabel, tvModel, tvModelLabel, tvRemark, tvRemarkLabel, tvSn,
                    tvSnLabel, tvStatusLabel);
        }
        // Example: if only tvRemark is absent, ten lookups succeed (guide, ivPlaceFlag and eight
        // text views up to tvModelLabel). id stays at R.id.tvRemark, and its full resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the mine_user_info_detail_fragment layout, a FrameLayout root holding a guideline, an
 * avatar image and value and label texts for account and user details, with one final field per
 * view. The inflate overloads inflate the layout and hand its root to bind. bind looks up the
 * children one by one in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. Only when all twenty-four children are found
 * does bind call the private constructor, so every public field of a built instance is non-null
 * and stays tied to that one root.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;

public final class MineUserInfoDetailFragmentBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the given root to it; getRoot returns this view.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id like the other children; the assignment in bind casts the looked-up view to
     * Guideline, so a view of another type under that id throws ClassCastException.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The only image field; it is checked second, right after guideline.
     */
    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final TextView tvAccountInfoTitle;

    /**
     * Label texts are required lookups of their own, so a layout missing a label fails bind even
     * when the matching value text is present.
     */
    @NonNull
    public final TextView tvAvatarLabel;

    @NonNull
    public final TextView tvMobile;

    /**
     * Holds the view found under R.id.tvMobile; like every field here it is final and never
     * reassigned after bind.
     */
    @NonNull
    public final TextView tvMobileLabel;

    @NonNull
    public final TextView tvUserBirthday;

    @NonNull
    public final TextView tvUserBirthdayLabel;

    @NonNull
    public final TextView tvUserDept;

    @NonNull
    public final TextView tvUserDeptLabel;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final TextView tvUserEmailLabel;

    @NonNull
    public final TextView tvUserInfoTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserNameLabel;

    @NonNull
    public final TextView tvUserNumber;

    @NonNull
    public final TextView tvUserNumberLabel;

    @NonNull
    public final TextView tvUserPos;

    @NonNull
    public final TextView tvUserPosLabel;

    /**
     * A separate field from tvUserPos and tvUserPosLabel; bind checks it after those two and
     * before tvUserRole.
     */
    @NonNull
    public final TextView tvUserPositionTitle;

    @NonNull
    public final TextView tvUserRole;

    @NonNull
    public final TextView tvUserRoleLabel;

    @NonNull
    public final TextView tvUserSex;

    @NonNull
    public final TextView tvUserSexLabel;

    /**
     * Takes the root and all twenty-four children in the same order that bind looks them up; being
     * private, it can never produce a binding from a layout with missing children.
     */
    private MineUserInfoDetailFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView ivUserAvatar,
            @NonNull TextView tvAccountInfoTitle, @NonNull TextView tvAvatarLabel,
            @NonNull TextView tvMobile, @NonNull TextView tvMobileLabel,
            @NonNull TextView tvUserBirthday, @NonNull TextView tvUserBirthdayLabel,
            @NonNull TextView tvUserDept, @NonNull TextView tvUserDeptLabel,
            @NonNull TextView tvUserEmail, @NonNull TextView tvUserEmailLabel,
            @NonNull TextView tvUserInfoTitle, @NonNull TextView tvUserName,
            @NonNull TextView tvUserNameLabel, @NonNull TextView tvUserNumber,
            @NonNull TextView tvUserNumberLabel, @NonNull TextView tvUserPos,
            @NonNull TextView tvUserPosLabel, @NonNull TextView tvUserPositionTitle,
            @NonNull TextView tvUserRole, @NonNull TextView tvUserRoleLabel,
            @NonNull TextView tvUserSex, @NonNull TextView tvUserSexLabel) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivUserAvatar = ivUserAvatar;
        this.tvAccountInfoTitle = tvAccountInfoTitle;
        this.tvAvatarLabel = tvAvatarLabel;
        this.tvMobile = tvMobile;
        this.tvMobileLabel = tvMobileLabel;
        this.tvUserBirthday = tvUserBirthday;
        this.tvUserBirthdayLabel = tvUserBirthdayLabel;
        this.tvUserDept = tvUserDept;
        this.tvUserDeptLabel = tvUserDeptLabel;
        this.tvUserEmail = tvUserEmail;
        this.tvUserEmailLabel = tvUserEmailLabel;
        this.tvUserInfoTitle = tvUserInfoTitle;
        this.tvUserName = tvUserName;
        this.tvUserNameLabel = tvUserNameLabel;
        this.tvUserNumber = tvUserNumber;
        this.tvUserNumberLabel = tvUserNumberLabel;
        this.tvUserPos = tvUserPos;
        this.tvUserPosLabel = tvUserPosLabel;
        this.tvUserPositionTitle = tvUserPositionTitle;
        this.tvUserRole = tvUserRole;
        this.tvUserRoleLabel = tvUserRoleLabel;
        this.tvUserSex = tvUserSex;
        this.tvUserSexLabel = tvUserSexLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MineUserInfoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root is inflated without a container's layout parameters
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineUserInfoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; when attachToParent is true the root is added
        // afterwards with addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.mine_user_info_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineUserInfoDetailFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Lookups start with guideline and run in the order below; the first null ends the
            // block, so later views are never searched.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivUserAvatar;
            ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            // If tvAccountInfoTitle and tvUserSexLabel are both missing, the break here leaves id
            // at tvAccountInfoTitle and the message names only that id; after that view is
            // restored, a second bind would report tvUserSexLabel.
            id = R.id.tvAccountInfoTitle;
            TextView tvAccountInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountInfoTitle == null) {
                break missingId;
            }

            id = R.id.tvAvatarLabel;
            TextView tvAvatarLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarLabel == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvMobileLabel;
            TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileLabel == null) {
                break missingId;
            }

            id = R.id.tvUserBirthday;
            TextView tvUserBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvUserBirthday == null) {
                break missingId;
            }

            id = R.id.tvUserBirthdayLabel;
            TextView tvUserBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserBirthdayLabel == null) {
                break missingId;
            }

            id = R.id.tvUserDept;
            TextView tvUserDept = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDept == null) {
                break missingId;
            }

            id = R.id.tvUserDeptLabel;
            TextView tvUserDeptLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDeptLabel == null) {
                break missingId;
            }

            id = R.id.tvUserEmail;
            TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmail == null) {
                break missingId;
            }

            id = R.id.tvUserEmailLabel;
            TextView tvUserEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmailLabel == null) {
                break missingId;
            }

            // Title texts are required just like the value texts, so removing tvUserInfoTitle from
            // the layout makes bind throw even if every data field exists.
            id = R.id.tvUserInfoTitle;
            TextView tvUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoTitle == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvUserNameLabel;
            TextView tvUserNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameLabel == null) {
                break missingId;
            }

            id = R.id.tvUserNumber;
            TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNumber == null) {
                break missingId;
            }

            id = R.id.tvUserNumberLabel;
            TextView tvUserNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNumberLabel == null) {
                break missingId;
            }

            id = R.id.tvUserPos;
            TextView tvUserPos = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPos == null) {
                break missingId;
            }

            id = R.id.tvUserPosLabel;
            TextView tvUserPosLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPosLabel == null) {
                break missingId;
            }

            id = R.id.tvUserPositionTitle;
            TextView tvUserPositionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPositionTitle == null) {
                break missingId;
            }

            id = R.id.tvUserRole;
            TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRole == null) {
                break missingId;
            }

            id = R.id.tvUserRoleLabel;
            TextView tvUserRoleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRoleLabel == null) {
                break missingId;
            }

            id = R.id.tvUserSex;
            TextView tvUserSex = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSex == null) {
                break missingId;
            }

            // Last lookup; getting past it means every child was found, and the constructor below
            // receives only non-null views.
            id = R.id.tvUserSexLabel;
            TextView tvUserSexLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSexLabel == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all lookups, so a root of the wrong type with
            // every child present throws ClassCastException here instead of the missing-id error.
            return new MineUserInfoDetailFragmentBinding((FrameLayout) rootView, guideline, ivUserAvatar,
                    tvAccountInfoTitle, tvAvatarLabel, tvMobile, tvMobileLabel, tvUserBirthday,
                    tvUserBirthdayLabel, tvUserDept, tvUserDeptLabel, tvUserEmail, tvUserEmailLabel,
                    tvUserInfoTitle, tvUserName, tvUserNameLabel, tvUserNumber, tvUserNumberLabel,
                    tvUserPos, tvUserPosLabel, tvUserPositionTitle, tvUserRole, tvUserRoleLabel,
                    tvUserSex, tvUserSexLabel);
        }
        // id holds the id of the failed lookup because each step assigns it before searching;
        // getResourceName turns it into a name such as package:id/tvUserEmail for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

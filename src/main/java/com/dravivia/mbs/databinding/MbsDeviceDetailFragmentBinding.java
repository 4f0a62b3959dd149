/*
 * Binds the views of mbs_device_detail_fragment, whose root is a NestedScrollView, and holds a
 * nested binding for an included deploy-detail layout. bind walks every required ID in a fixed
 * order, hands the included layout to MbsDeviceDeployDetailViewBinding.bind, and only then calls
 * the private constructor. A failure anywhere in that chain surfaces as an exception from bind, so
 * a constructed instance has every field set. All fields are final, so the object is a fixed set
 * of references to the views on screen.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dravivia.mbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MbsDeviceDetailFragmentBinding implements ViewBinding {
    /**
     * The same object bind received, typed as NestedScrollView, which is what getRoot returns and
     * what bind casts the root to.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout flDeploy;

    @NonNull
    public final FrameLayout flPower;

    /**
     * Holds a whole binding for the included layout rather than a view. Its getRoot and top both
     * give the included ConstraintLayout, and its other fields give the children inside it.
     */
    @NonNull
    public final MbsDeviceDeployDetailViewBinding includeDeploy;

    @NonNull
    public final ImageView ivSetTime;

    @NonNull
    public final LinearLayoutCompat llMbsFile;

    @NonNull
    public final LinearLayoutCompat llMbsLog;

    @NonNull
    public final LinearLayoutCompat llStatue;

    @NonNull
    public final LinearLayoutCompat llSwitch;

    @NonNull
    public final ProgressBar powerProgressBar;

    @NonNull
    public final ConstraintLayout topView;

    @NonNull
    public final TextView tvDataRecycle;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvHumidity;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final TextView tvLoc;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvPmVersion;

    @NonNull
    public final TextView tvPower;

    @NonNull
    public final TextView tvPressure;

    @NonNull
    public final TextView tvStatue;

    @NonNull
    public final TextView tvSystemTime;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVoltage;

    private MbsDeviceDetailFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout flDeploy, @NonNull FrameLayout flPower,
            @NonNull MbsDeviceDeployDetailViewBinding includeDeploy, @NonNull ImageView ivSetTime,
            @NonNull LinearLayoutCompat llMbsFile, @NonNull LinearLayoutCompat llMbsLog,
            @NonNull LinearLayoutCompat llStatue, @NonNull LinearLayoutCompat llSwitch,
            @NonNull ProgressBar powerProgressBar, @NonNull ConstraintLayout topView,
            @NonNull TextView tvDataRecycle, @NonNull TextView tvDeviceName,
            @NonNull TextView tvHumidity, @NonNull TextView tvLight, @NonNull TextView tvLoc,
            @NonNull TextView tvMac, @NonNull TextView tvPmVersion, @NonNull TextView tvPower,
            @NonNull TextView tvPressure, @NonNull TextView tvStatue, @NonNull TextView tvSystemTime,
            @NonNull TextView tvTemperature, @NonNull TextView tvVersion,
            @NonNull TextView tvVoltage) {
        this.rootView = rootView;
        this.flDeploy = flDeploy;
        this.flPower = flPower;
        this.includeDeploy = includeDeploy;
        this.ivSetTime = ivSetTime;
        this.llMbsFile = llMbsFile;
        this.llMbsLog = llMbsLog;
        this.llStatue = llStatue;
        this.llSwitch = llSwitch;
        this.powerProgressBar = powerProgressBar;
        this.topView = topView;
        this.tvDataRecycle = tvDataRecycle;
        this.tvDeviceName = tvDeviceName;
        this.tvHumidity = tvHumidity;
        this.tvLight = tvLight;
        this.tvLoc = tvLoc;
        this.tvMac = tvMac;
        this.tvPmVersion = tvPmVersion;
        this.tvPower = tvPower;
        this.tvPressure = tvPressure;
        this.tvStatue = tvStatue;
        this.tvSystemTime = tvSystemTime;
        this.tvTemperature = tvTemperature;
        this.tvVersion = tvVersion;
        this.tvVoltage = tvVoltage;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, no container-based layout params are applied until the caller attaches the
     * root.
     */
    @NonNull
    public static MbsDeviceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsDeviceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the fresh root. Attaching happens
        // afterwards, only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.mbs_device_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for a missing ID here or in the included layout. Throws
     * ClassCastException when the root or the included root has the wrong type.
     */
    @NonNull
    public static MbsDeviceDetailFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so the throw after this block can name whichever
        // lookup broke out. Lookups stop at the first missing view.
        missingId: {
            id = R.id.flDeploy;
            FrameLayout flDeploy = ViewBindings.findChildViewById(rootView, id);
            if (flDeploy == null) {
                break missingId;
            }

            id = R.id.flPower;
            FrameLayout flPower = ViewBindings.findChildViewById(rootView, id);
            if (flPower == null) {
                break missingId;
            }

            id = R.id.includeDeploy;
            // Fetched as a plain View because only the nested bind below needs its type. Its
            // presence is checked here, and everything inside it is checked by that bind.
            View includeDeploy = ViewBindings.findChildViewById(rootView, id);
            if (includeDeploy == null) {
                break missingId;
            }
            // Runs the included layout's own checks before this screen's remaining lookups. A
            // missing view inside the included layout throws from that bind with its own ID and
            // never reaches the throw below. An included root that is not a ConstraintLayout
            // throws ClassCastException there.
            MbsDeviceDeployDetailViewBinding binding_includeDeploy = MbsDeviceDeployDetailViewBinding.bind(includeDeploy);

            id = R.id.ivSetTime;
            ImageView ivSetTime = ViewBindings.findChildViewById(rootView, id);
            if (ivSetTime == null) {
                break missingId;
            }

            id = R.id.llMbsFile;
            LinearLayoutCompat llMbsFile = ViewBindings.findChildViewById(rootView, id);
            if (llMbsFile == null) {
                break missingId;
            }

            id = R.id.llMbsLog;
            LinearLayoutCompat llMbsLog = ViewBindings.findChildViewById(rootView, id);
            if (llMbsLog == null) {
                break missingId;
            }

            id = R.id.llStatue;
            LinearLayoutCompat llStatue = ViewBindings.findChildViewById(rootView, id);
            if (llStatue == null) {
                break missingId;
            }

            id = R.id.llSwitch;
            LinearLayoutCompat llSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.powerProgressBar;
            ProgressBar powerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (powerProgressBar == null) {
                break missingId;
            }

            // topView is a descendant found by ID, unlike the deploy layout's top, which is that
            // layout's root.
            id = R.id.topView;
            ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvDataRecycle;
            TextView tvDataRecycle = ViewBindings.findChildViewById(rootView, id);
            if (tvDataRecycle == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvHumidity;
            TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidity == null) {
                break missingId;
            }

            id = R.id.tvLight;
            TextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }

            id = R.id.tvLoc;
            TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
            if (tvLoc == null) {
                break missingId;
            }

            id = R.id.tvMac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            id = R.id.tvPmVersion;
            TextView tvPmVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvPmVersion == null) {
                break missingId;
            }

            id = R.id.tvPower;
            TextView tvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPower == null) {
                break missingId;
            }

            id = R.id.tvPressure;
            TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvPressure == null) {
                break missingId;
            }

            id = R.id.tvStatue;
            TextView tvStatue = ViewBindings.findChildViewById(rootView, id);
            if (tvStatue == null) {
                break missingId;
            }

            id = R.id.tvSystemTime;
            TextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemTime == null) {
                break missingId;
            }

            id = R.id.tvTemperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tvVoltage;
            TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltage == null) {
                break missingId;
            }

            // The cast to NestedScrollView happens only after all twenty-four lookups and the
            // nested bind succeed. So if the root has the wrong type and a view is also missing,
            // the NullPointerException is thrown first.
            return new MbsDeviceDetailFragmentBinding((NestedScrollView) rootView, flDeploy,
                    flPower, binding_includeDeploy, ivSetTime, llMbsFile, llMbsLog, llStatue,
                    llSwitch, powerProgressBar, topView, tvDataRecycle, tvDeviceName, tvHumidity,
                    tvLight, tvLoc, tvMac, tvPmVersion, tvPower, tvPressure, tvStatue, tvSystemTime,
                    tvTemperature, tvVersion, tvVoltage);
        }
        // Example: if this screen lacks tvPower but the included layout is complete, the nested
        // bind returns normally, the lookups through tvPmVersion pass, and the message names
        // tvPower. If instead the included layout lacks tvSn, the nested bind throws naming tvSn
        // and this line is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the mine_schedule_detail_item layout, a LinearLayout root with map, project, time and
 * weekdays texts, to four typed fields. The inflate overloads inflate the layout and forward its
 * root to bind. bind looks up the four children in a fixed order and builds the instance only if
 * all of them are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;

public final class MineScheduleDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMap;

    @NonNull
    public final TextView tvProj;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWeekdays;

    /**
     * Private, and reached only from bind once all four lookups have returned non-null views.
     */
    private MineScheduleDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMap,
                                          @NonNull TextView tvProj, @NonNull TextView tvTime,
                                          @NonNull TextView tvWeekdays) {
        this.rootView = rootView;
        this.tvMap = tvMap;
        this.tvProj = tvProj;
        this.tvTime = tvTime;
        this.tvWeekdays = tvWeekdays;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MineScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout parameters but not attached by the inflater;
        // attachToParent true then calls addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_schedule_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineScheduleDetailItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.tv_map;
            TextView tvMap = ViewBindings.findChildViewById(rootView, id);
            if (tvMap == null) {
                break missingId;
            }

            id = R.id.tv_proj;
            TextView tvProj = ViewBindings.findChildViewById(rootView, id);
            if (tvProj == null) {
                break missingId;
            }

            // MineScheduleDateItemBinding uses the same tv_time id, but each bind searches only
            // under its own root, so the two bindings do not clash.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_weekdays;
            TextView tvWeekdays = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekdays == null) {
                break missingId;
            }

            return new MineScheduleDetailItemBinding((LinearLayout) rootView, tvMap, tvProj, tvTime,
                    tvWeekdays);
        }
        // Reached only through a break, so id is the one whose lookup failed; for example, a
        // missing tv_weekdays with the other three present gives a message ending in
        // id/tv_weekdays.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

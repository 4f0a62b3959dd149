/*
 * Binds base_calendar_days_select_item, whose root is a SquareCardView holding one TextView tvDay;
 * the inflate overloads create the tree and bind wraps it, failing if tvDay is absent.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.SquareCardView;

/**
 * View binding for the {@code base_calendar_days_select_item} layout.
 */
public final class BaseCalendarDaysSelectItemBinding implements ViewBinding {
  /**
   * Typed as the custom SquareCardView, so getRoot returns that type directly and the cast in bind
   * requires the layout root to be of that class.
   */
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final TextView tvDay;

  private BaseCalendarDaysSelectItemBinding(@NonNull SquareCardView rootView,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCalendarDaysSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCalendarDaysSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_calendar_days_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCalendarDaysSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDay;
      // findChildViewById looks only below the root, returning null when no descendant carries
      // tvDay.
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new BaseCalendarDaysSelectItemBinding((SquareCardView) rootView, tvDay);
    }
    // Reached only through the break above, with id still R.id.tvDay; getResourceName expands it
    // to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the map_marker_type_picker layout to typed fields: three WheelView instances, a picker
 * container, and cancel and confirm text views. inflate builds the tree and hands its root to
 * bind. bind finds the six views by id in field order and constructs the binding only if all of
 * them exist. Otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.dravivia.module_map.R;

public final class MapMarkerTypePickerBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the same object given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * options1, options2 and options3 are looked up separately, so bind succeeds only if the layout
   * holds all three.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmText;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private MapMarkerTypePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirmText) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvConfirmText = tvConfirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and no parent LayoutParams are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_marker_type_picker, parent, false);
    // A true attachToParent requires a non-null parent; the root is added before bind, so it stays
    // attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerTypePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so that a break carries the failing id; if options2 is missing,
    // the block exits with id equal to R.id.options2.
    missingId: {
      id = R.id.options1;
      // The WheelView type is inferred at this call, so a view with this id but of another class
      // throws ClassCastException instead of breaking.
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirmText;
      TextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      // Only a ConstraintLayout root is accepted; another root type fails at this cast.
      return new MapMarkerTypePickerBinding((ConstraintLayout) rootView, options1, options2,
          options3, optionspicker, tvCancel, tvConfirmText);
    }
    // getResourceName gives the readable name for the failing id, so the message names the id that
    // was absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the workbench layout, a LinearLayoutCompat root holding a content container and an
 * included bottom menu, to typed fields. bind looks up the bottom menu view first and builds a
 * nested menu binding from it, then looks up flContainer. Any missing view ends in a
 * NullPointerException that names its id.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportWorkbenchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DjiairportWorkbenchFloatBottomMenuBinding bottomMenu;

  @NonNull
  public final FrameLayout flContainer;

  private DjiairportWorkbenchLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DjiairportWorkbenchFloatBottomMenuBinding bottomMenu,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportWorkbenchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportWorkbenchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's root, not the parent; a
    // given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.djiairport_workbench_layout, parent, false);
    // A true attachToParent needs a non-null parent, which receives the root before it is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportWorkbenchLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one leaves the block
    // and is reported by name below.
    int id;
    missingId: {
      id = R.id.bottomMenu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The nested bind runs before flContainer is checked. A child missing inside the menu
      // therefore throws from the inner bind with the inner id, even if flContainer is also
      // absent. The nested bind also requires the menu view itself to be a LinearLayoutCompat.
      DjiairportWorkbenchFloatBottomMenuBinding binding_bottomMenu = DjiairportWorkbenchFloatBottomMenuBinding.bind(bottomMenu);

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayoutCompat.
      return new DjiairportWorkbenchLayoutBinding((LinearLayoutCompat) rootView, binding_bottomMenu,
          flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

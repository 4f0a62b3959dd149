/*
 * Holds the single radio group inside a popup whose root is a NestedScrollView. The inflate
 * methods build it from species_shadow_popup and pass the root to bind. bind looks up the group by
 * id and either returns the binding or throws, naming the id it could not find.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesShadowPopupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioGroup radioGroup;

  private SpeciesShadowPopupBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the scroll view's XML layout params are not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached, with parent used only for layout params; attaching happens below.
    View root = inflater.inflate(R.layout.species_shadow_popup, parent, false);
    // A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesShadowPopupBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // With only one lookup, any break here means the radio group is absent.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new SpeciesShadowPopupBinding((NestedScrollView) rootView, radioGroup);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

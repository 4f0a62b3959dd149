/*
 * Binds the mine_fragment_privacy_center layout to its ConstraintLayout root and two
 * LinearLayoutCompat children. The inflate overloads inflate the layout unattached, add the root
 * to parent only when asked, and then call bind. bind resolves llPrivacyProtocol before
 * llPrivacyProtocol2 and throws on the first one missing, so a returned binding always has both
 * fields set.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.module_mine.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineFragmentPrivacyCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat llPrivacyProtocol;

  public final LinearLayoutCompat llPrivacyProtocol2;

  /**
   * Private and unchecked; callers go through bind, which guarantees that neither child argument
   * is null.
   */
  private MineFragmentPrivacyCenterBinding(ConstraintLayout rootView,
      LinearLayoutCompat llPrivacyProtocol, LinearLayoutCompat llPrivacyProtocol2) {
    this.rootView = rootView;
    this.llPrivacyProtocol = llPrivacyProtocol;
    this.llPrivacyProtocol2 = llPrivacyProtocol2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MineFragmentPrivacyCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true value passes it straight to
   * addView.
   */
  public static MineFragmentPrivacyCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_privacy_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineFragmentPrivacyCenterBinding bind(View rootView) {
    // Looks up every child view; the first missing one ends the block and is reported by name.
    int id;
    missingId: {
      id = R.id.llPrivacyProtocol;
      LinearLayoutCompat llPrivacyProtocol = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.llPrivacyProtocol2;
      LinearLayoutCompat llPrivacyProtocol2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyProtocol2 == null) {
        break missingId;
      }

      return new MineFragmentPrivacyCenterBinding((ConstraintLayout) rootView, llPrivacyProtocol,
          llPrivacyProtocol2);
    }
    // If both views are missing, only llPrivacyProtocol is reported, because the block exits at
    // the first failed lookup and id is never reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a selector screen rooted in a ConstraintLayout: a breadcrumb view, two
 * lines, a list, a save text, a search field and a tab strip. The inflate methods build it from
 * species_selector_fragment and pass the root to bind. bind resolves the seven children by id in
 * order and returns a binding only when all exist, throwing with the first absent id otherwise.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.breadcrumbs.BreadcrumbsView;
import com.dravivia.species.R;
import com.google.android.material.tabs.TabLayout;

public final class SpeciesSelectorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BreadcrumbsView breadcrumbsView;

  /**
   * A plain View, while line2 below is a TextView, so only line2 can take text.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save;

  /**
   * Typed as EditText, so callers can read and watch the entered query without casting.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final TabLayout tabLayout;

  private SpeciesSelectorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BreadcrumbsView breadcrumbsView, @NonNull View line, @NonNull TextView line2,
      @NonNull RecyclerView recyclerView, @NonNull TextView save, @NonNull EditText search,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.breadcrumbsView = breadcrumbsView;
    this.line = line;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.save = save;
    this.search = search;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only informs layout params, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.species_selector_fragment, parent, false);
    // Attaching needs a non-null parent, or this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesSelectorFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before every lookup so the error path below can name the first child that came
    // back null.
    missingId: {
      id = R.id.breadcrumbs_view;
      // The lookup's generic return is assigned to BreadcrumbsView, so a view with this id of
      // another type throws ClassCastException.
      BreadcrumbsView breadcrumbsView = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbsView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new SpeciesSelectorFragmentBinding((ConstraintLayout) rootView, breadcrumbsView, line,
          line2, recyclerView, save, search, tabLayout);
    }
    // Reached only on a break; getResourceName converts the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

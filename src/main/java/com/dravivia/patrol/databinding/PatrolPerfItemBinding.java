package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.patrol.R;

/**
 * This class corresponds to the layout patrol_perf_item
 * <br/>It is a ViewBinding above ConstraintLayout
 */
public final class PatrolPerfItemBinding implements ViewBinding {
  /**
   * Root of the inflated item. All four fields below are set only after bind found each view, so
   * none is null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a layout helper, but it is still a child view and must exist under this id, or
   * bind throws.
   */
  @NonNull
  public final Guideline guide2;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  /**
   * Reached only from bind, after every lookup passed.
   */
  private PatrolPerfItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide2,
      @NonNull View line4, @NonNull TextView tvCount, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.guide2 = guide2;
    this.line4 = line4;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Create a viewBinding by passing inflater
   * @param inflater - a inflater which is going to used for inflate the layout
   *  first inflate the xml file that associated with binding class and then
   *  binding views to the binding class variable fields using ViewBindings.findChildViewById(view, id)
   * @return the binding ref of the found layout
   */
  @NonNull
  public static PatrolPerfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Create a viewBinding by passing inflater and a parent with attach to root
   * @param inflater - a inflater which is going to used for inflate the layout
   * @param parent - the root parent view of the layout
   * @param attachToParent - whether to attach parent and the layout view or not
   *  first inflate the xml file that associated with binding class and then
   *  binding views to the binding class variable fields using ViewBindings.findChildViewById(view, id)
   * @return the binding ref of the found layout
   */
  @NonNull
  public static PatrolPerfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root, not the parent, and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.patrol_perf_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views to the binding instance
   * @param view - a view of the patrol_perf_item layout
   * @return the binding ref of the found layout
   * @throws NullPointerException if required id was missing then throw NullPointerException
   */
  @NonNull
  public static PatrolPerfItemBinding bind(@NonNull View view) {
    // Remembers the current id, so the exception names the first view that was missing.
    int id;
    missingId: {
      // Lookups start with the children of view. A non-ViewGroup root fails here at guide2.
      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(view, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(view, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(view, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(view, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PatrolPerfItemBinding((ConstraintLayout) view, guide2, line4, tvCount, tvLabel);
    }
    // Reached only through a break; id still holds the failed lookup's id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

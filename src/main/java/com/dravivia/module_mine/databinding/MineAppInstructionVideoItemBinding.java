/*
 * Holds typed references to the views of the mine_app_instruction_video_item layout, so callers
 * can reach them without repeated lookups. Both inflate overloads lead into bind. bind resolves
 * each required child by id and either builds the holder or throws an error that names the first
 * absent id. The root must be a ConstraintLayout. It is stored privately, returned by getRoot, and
 * also exposed publicly as cl. All fields are final, so an instance never changes after bind
 * returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;

public final class MineAppInstructionVideoItemBinding implements ViewBinding {
  /**
   * This is the same object as cl, because bind passes the cast root view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child view: bind assigns the root itself here, so no lookup by a cl id
   * ever happens.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout flConver;

  @NonNull
  public final ImageView ivConver;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout listItemContainer;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private MineAppInstructionVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull FrameLayout flConver, @NonNull ImageView ivConver,
      @NonNull ImageView ivPlay, @NonNull View line, @NonNull FrameLayout listItemContainer,
      @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.flConver = flConver;
    this.ivConver = ivConver;
    this.ivPlay = ivPlay;
    this.line = line;
    this.listItemContainer = listItemContainer;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAppInstructionVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAppInstructionVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent, when given, only supplies layout
    // parameters. Attaching happens separately below, so passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.mine_app_instruction_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAppInstructionVideoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.flConver;
      FrameLayout flConver = ViewBindings.findChildViewById(rootView, id);
      if (flConver == null) {
        break missingId;
      }

      id = R.id.ivConver;
      ImageView ivConver = ViewBindings.findChildViewById(rootView, id);
      if (ivConver == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_item_container;
      FrameLayout listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineAppInstructionVideoItemBinding((ConstraintLayout) rootView, cl, flConver,
          ivConver, ivPlay, line, listItemContainer, tvSize, tvTitle);
    }
    // This line is reached only through a break. At that point id holds the id whose lookup
    // returned null. For example, if ivPlay is absent, flConver and ivConver were already found
    // and the message names the ivPlay resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image detail layout, a ConstraintLayout holding a preview image, a guideline and
 * eleven pairs of TextViews, where each value view has a matching label view. bind casts the root
 * first, then resolves halfLine, photoView and the text views in a fixed order, stopping at the
 * first id that is absent. Only when every view is found does it call the private constructor, so
 * every public field is non-null on any instance it returns. The two detail bindings above call
 * bind on the view they found under R.id.rootImage, so this class also serves as their nested
 * binding.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportMediaImageDetailFramentBinding implements ViewBinding {
  /**
   * The same object as clImage, since both come from the root view cast in bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Set from rootView itself rather than by a lookup, so it can never be missing and needs no null
   * check.
   */
  public final ConstraintLayout clImage;

  /**
   * A ConstraintLayout helper view; it is looked up like any other child and must exist in the
   * layout.
   */
  public final Guideline halfLine;

  public final ImageView photoView;

  /**
   * Value and label views come in pairs, and each pair is resolved value first, then label, so a
   * missing label is reported only after its value view was found.
   */
  public final TextView tvAirline;

  public final TextView tvAirlineLabel;

  public final TextView tvCreateTime;

  public final TextView tvCreateTimeLabel;

  public final TextView tvImageSource;

  public final TextView tvImageSourceLabel;

  public final TextView tvImageType;

  public final TextView tvImageTypeLabel;

  public final TextView tvLoc;

  public final TextView tvLocLabel;

  public final TextView tvName;

  public final TextView tvNameLabel;

  public final TextView tvPixel;

  public final TextView tvPixelLabel;

  public final TextView tvShootDevice;

  public final TextView tvShootDeviceLabel;

  public final TextView tvSize;

  public final TextView tvSizeLabel;

  public final TextView tvTag;

  public final TextView tvTagLabel;

  public final TextView tvTask;

  public final TextView tvTaskLabel;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DjiairportMediaImageDetailFramentBinding(ConstraintLayout rootView,
      ConstraintLayout clImage, Guideline halfLine, ImageView photoView,
      TextView tvAirline, TextView tvAirlineLabel, TextView tvCreateTime,
      TextView tvCreateTimeLabel, TextView tvImageSource,
      TextView tvImageSourceLabel, TextView tvImageType,
      TextView tvImageTypeLabel, TextView tvLoc, TextView tvLocLabel,
      TextView tvName, TextView tvNameLabel, TextView tvPixel,
      TextView tvPixelLabel, TextView tvShootDevice,
      TextView tvShootDeviceLabel, TextView tvSize,
      TextView tvSizeLabel, TextView tvTag, TextView tvTagLabel,
      TextView tvTask, TextView tvTaskLabel) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.halfLine = halfLine;
    this.photoView = photoView;
    this.tvAirline = tvAirline;
    this.tvAirlineLabel = tvAirlineLabel;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvImageSource = tvImageSource;
    this.tvImageSourceLabel = tvImageSourceLabel;
    this.tvImageType = tvImageType;
    this.tvImageTypeLabel = tvImageTypeLabel;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPixel = tvPixel;
    this.tvPixelLabel = tvPixelLabel;
    this.tvShootDevice = tvShootDevice;
    this.tvShootDeviceLabel = tvShootDeviceLabel;
    this.tvSize = tvSize;
    this.tvSizeLabel = tvSizeLabel;
    this.tvTag = tvTag;
    this.tvTagLabel = tvTagLabel;
    this.tvTask = tvTask;
    this.tvTaskLabel = tvTaskLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DjiairportMediaImageDetailFramentBinding inflate(LayoutInflater inflater) {
    // With no parent the root is neither given parent layout params nor attached; the caller
    // attaches getRoot.
    return inflate(inflater, null, false);
  }

  public static DjiairportMediaImageDetailFramentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only shapes the layout params; attachToParent
    // with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.djiairport_media_image_detail_frament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the checks, so an inflated layout missing any required view throws here
    // instead of returning.
    return bind(root);
  }

  /**
   * Called directly after inflate, and by the other bindings in this document with the view found
   * under R.id.rootImage; in either case the view must be a ConstraintLayout.
   */
  public static DjiairportMediaImageDetailFramentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if every child exists.
      ConstraintLayout clImage = (ConstraintLayout) rootView;

      id = R.id.halfLine;
      // The search excludes the root itself, so the guideline must be a child or a deeper
      // descendant of the root.
      Guideline halfLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (halfLine == null) {
        break missingId;
      }

      id = R.id.photoView;
      // Each cast throws ClassCastException if the view found under the id is not of the expected
      // type; only null results reach the break.
      ImageView photoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tvAirline;
      TextView tvAirline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirline == null) {
        break missingId;
      }

      id = R.id.tvAirlineLabel;
      TextView tvAirlineLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeLabel;
      TextView tvCreateTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvImageSource;
      TextView tvImageSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageSource == null) {
        break missingId;
      }

      id = R.id.tvImageSourceLabel;
      TextView tvImageSourceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageSourceLabel == null) {
        break missingId;
      }

      id = R.id.tvImageType;
      TextView tvImageType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageType == null) {
        break missingId;
      }

      id = R.id.tvImageTypeLabel;
      TextView tvImageTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvLocLabel;
      TextView tvLocLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPixel;
      TextView tvPixel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPixel == null) {
        break missingId;
      }

      id = R.id.tvPixelLabel;
      TextView tvPixelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPixelLabel == null) {
        break missingId;
      }

      id = R.id.tvShootDevice;
      TextView tvShootDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShootDevice == null) {
        break missingId;
      }

      id = R.id.tvShootDeviceLabel;
      TextView tvShootDeviceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShootDeviceLabel == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeLabel;
      TextView tvSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeLabel == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagLabel;
      TextView tvTagLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagLabel == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTaskLabel;
      TextView tvTaskLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLabel == null) {
        break missingId;
      }

      // rootView is cast again here, but it is the same object as clImage, so this cast cannot
      // fail once the earlier one has passed.
      return new DjiairportMediaImageDetailFramentBinding((ConstraintLayout) rootView, clImage,
          halfLine, photoView, tvAirline, tvAirlineLabel, tvCreateTime, tvCreateTimeLabel,
          tvImageSource, tvImageSourceLabel, tvImageType, tvImageTypeLabel, tvLoc, tvLocLabel,
          tvName, tvNameLabel, tvPixel, tvPixelLabel, tvShootDevice, tvShootDeviceLabel, tvSize,
          tvSizeLabel, tvTag, tvTagLabel, tvTask, tvTaskLabel);
    }
    // Example: if every view through tvTag is found but tvTagLabel is not, id is R.id.tvTagLabel
    // and the message ends with its package:id/tvTagLabel resource name. getResourceName throws
    // Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

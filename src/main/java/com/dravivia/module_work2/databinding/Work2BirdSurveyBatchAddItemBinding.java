/*
 * Binds the layout work2_bird_survey_batch_add_item to typed references for its nine required
 * child views, under a ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated view straight to
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first absent one, so a returned binding holds every view. All fields are final and set once
 * by the private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;

public final class Work2BirdSurveyBatchAddItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llCount;

  @NonNull
  public final NumberEditText numTxt;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final TextView tvFillFlag;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private Work2BirdSurveyBatchAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTxt, @NonNull ImageView ivDel, @NonNull View line,
      @NonNull LinearLayoutCompat llCount, @NonNull NumberEditText numTxt,
      @NonNull RecyclerView rvImage, @NonNull TextView subTxt, @NonNull TextView tvFillFlag,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.addTxt = addTxt;
    this.ivDel = ivDel;
    this.line = line;
    this.llCount = llCount;
    this.numTxt = numTxt;
    this.rvImage = rvImage;
    this.subTxt = subTxt;
    this.tvFillFlag = tvFillFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2BirdSurveyBatchAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout parameters from, so the
    // layout_ attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2BirdSurveyBatchAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters and attaching
    // is done by hand below; passing attachToParent as true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.work2_bird_survey_batch_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2BirdSurveyBatchAddItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.addTxt;
      TextView addTxt = ViewBindings.findChildViewById(rootView, id);
      if (addTxt == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // Example: if addTxt and ivDel were found but this lookup returns null, id is left as
      // R.id.line, and the thrown message ends with a name of the form package:id/line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayoutCompat llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.numTxt;
      NumberEditText numTxt = ViewBindings.findChildViewById(rootView, id);
      if (numTxt == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.tvFillFlag;
      TextView tvFillFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFillFlag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new Work2BirdSurveyBatchAddItemBinding((ConstraintLayout) rootView, addTxt, ivDel,
          line, llCount, numTxt, rvImage, subTxt, tvFillFlag, tvName);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the work2_vegetation_quadrat_settting layout, so callers
 * reach each child through a field instead of repeated id lookups. Either inflate method builds
 * the view tree from that layout and hands its root to bind; bind can also be called directly on a
 * tree inflated elsewhere. bind finds every required child by id and passes them all at once to
 * the private constructor, so a binding exists only when all 44 children were found and the root
 * is a LinearLayoutCompat. After construction the object only holds final references and does no
 * further work.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.InnerNestedScrollView;
import com.dravivia.module_work2.R;

public final class Work2VegetationQuadratSetttingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object bind received, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flRv;

  @NonNull
  public final View grayBushDividerLine;

  @NonNull
  public final View grayHerbaceousDividerLine;

  /**
   * A ConstraintLayout Group changes the visibility of all views it references at once. The three
   * groups line up with the three parallel sets of Area, Count and Box fields below.
   */
  @NonNull
  public final Group groupBush;

  @NonNull
  public final Group groupHerbaceous;

  @NonNull
  public final Group groupInterlayerPlant;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it like any
   * other child.
   */
  @NonNull
  public final Guideline guideHalfLine;

  @NonNull
  public final ImageView ivBushArea;

  @NonNull
  public final ImageView ivBushBox;

  @NonNull
  public final ImageView ivBushCount;

  @NonNull
  public final ImageView ivHerbaceousArea;

  @NonNull
  public final ImageView ivHerbaceousBox;

  @NonNull
  public final ImageView ivHerbaceousCount;

  @NonNull
  public final ImageView ivInterlayerPlantArea;

  @NonNull
  public final ImageView ivInterlayerPlantBox;

  @NonNull
  public final ImageView ivInterlayerPlantCount;

  @NonNull
  public final View lineBushArea;

  @NonNull
  public final View lineBushCount;

  @NonNull
  public final View lineHerbaceousArea;

  @NonNull
  public final View lineHerbaceousCount;

  @NonNull
  public final View lineInterlayerPlantArea;

  @NonNull
  public final View lineInterlayerPlantCount;

  @NonNull
  public final LinearLayoutCompat llSelectView;

  /**
   * InnerNestedScrollView comes from the base library; bind only requires a view of that type
   * under the id nsRv.
   */
  @NonNull
  public final InnerNestedScrollView nsRv;

  /**
   * Like every field here, rv is non-null because bind returns only after its lookup succeeded.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBushArea;

  @NonNull
  public final TextView tvBushAreaLabel;

  @NonNull
  public final TextView tvBushBoxLabel;

  @NonNull
  public final TextView tvBushCount;

  @NonNull
  public final TextView tvBushCountLabel;

  @NonNull
  public final TextView tvHerbaceousArea;

  @NonNull
  public final TextView tvHerbaceousAreaLabel;

  @NonNull
  public final TextView tvHerbaceousBoxLabel;

  @NonNull
  public final TextView tvHerbaceousCount;

  @NonNull
  public final TextView tvHerbaceousCountLabel;

  @NonNull
  public final TextView tvInterlayerPlantArea;

  @NonNull
  public final TextView tvInterlayerPlantAreaLabel;

  @NonNull
  public final TextView tvInterlayerPlantBoxLabel;

  @NonNull
  public final TextView tvInterlayerPlantCount;

  @NonNull
  public final TextView tvInterlayerPlantCountLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvUnSelectAll;

  /**
   * Only bind calls this, after every lookup returned non-null. Many parameters share a type
   * (View, ImageView, TextView), so arguments passed in the wrong order would still compile but
   * wire a field to the wrong view; the order must match the call in bind.
   */
  private Work2VegetationQuadratSetttingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flRv, @NonNull View grayBushDividerLine,
      @NonNull View grayHerbaceousDividerLine, @NonNull Group groupBush,
      @NonNull Group groupHerbaceous, @NonNull Group groupInterlayerPlant,
      @NonNull Guideline guideHalfLine, @NonNull ImageView ivBushArea, @NonNull ImageView ivBushBox,
      @NonNull ImageView ivBushCount, @NonNull ImageView ivHerbaceousArea,
      @NonNull ImageView ivHerbaceousBox, @NonNull ImageView ivHerbaceousCount,
      @NonNull ImageView ivInterlayerPlantArea, @NonNull ImageView ivInterlayerPlantBox,
      @NonNull ImageView ivInterlayerPlantCount, @NonNull View lineBushArea,
      @NonNull View lineBushCount, @NonNull View lineHerbaceousArea,
      @NonNull View lineHerbaceousCount, @NonNull View lineInterlayerPlantArea,
      @NonNull View lineInterlayerPlantCount, @NonNull LinearLayoutCompat llSelectView,
      @NonNull InnerNestedScrollView nsRv, @NonNull RecyclerView rv, @NonNull TextView tvBushArea,
      @NonNull TextView tvBushAreaLabel, @NonNull TextView tvBushBoxLabel,
      @NonNull TextView tvBushCount, @NonNull TextView tvBushCountLabel,
      @NonNull TextView tvHerbaceousArea, @NonNull TextView tvHerbaceousAreaLabel,
      @NonNull TextView tvHerbaceousBoxLabel, @NonNull TextView tvHerbaceousCount,
      @NonNull TextView tvHerbaceousCountLabel, @NonNull TextView tvInterlayerPlantArea,
      @NonNull TextView tvInterlayerPlantAreaLabel, @NonNull TextView tvInterlayerPlantBoxLabel,
      @NonNull TextView tvInterlayerPlantCount, @NonNull TextView tvInterlayerPlantCountLabel,
      @NonNull TextView tvOk, @NonNull TextView tvRandom, @NonNull TextView tvSelectAll,
      @NonNull TextView tvUnSelectAll) {
    // Each field is final and set exactly once here, so a binding keeps pointing at the views it
    // was built from.
    this.rootView = rootView;
    this.flRv = flRv;
    this.grayBushDividerLine = grayBushDividerLine;
    this.grayHerbaceousDividerLine = grayHerbaceousDividerLine;
    this.groupBush = groupBush;
    this.groupHerbaceous = groupHerbaceous;
    this.groupInterlayerPlant = groupInterlayerPlant;
    this.guideHalfLine = guideHalfLine;
    this.ivBushArea = ivBushArea;
    this.ivBushBox = ivBushBox;
    this.ivBushCount = ivBushCount;
    this.ivHerbaceousArea = ivHerbaceousArea;
    this.ivHerbaceousBox = ivHerbaceousBox;
    this.ivHerbaceousCount = ivHerbaceousCount;
    this.ivInterlayerPlantArea = ivInterlayerPlantArea;
    this.ivInterlayerPlantBox = ivInterlayerPlantBox;
    this.ivInterlayerPlantCount = ivInterlayerPlantCount;
    this.lineBushArea = lineBushArea;
    this.lineBushCount = lineBushCount;
    this.lineHerbaceousArea = lineHerbaceousArea;
    this.lineHerbaceousCount = lineHerbaceousCount;
    this.lineInterlayerPlantArea = lineInterlayerPlantArea;
    this.lineInterlayerPlantCount = lineInterlayerPlantCount;
    this.llSelectView = llSelectView;
    this.nsRv = nsRv;
    this.rv = rv;
    this.tvBushArea = tvBushArea;
    this.tvBushAreaLabel = tvBushAreaLabel;
    this.tvBushBoxLabel = tvBushBoxLabel;
    this.tvBushCount = tvBushCount;
    this.tvBushCountLabel = tvBushCountLabel;
    this.tvHerbaceousArea = tvHerbaceousArea;
    this.tvHerbaceousAreaLabel = tvHerbaceousAreaLabel;
    this.tvHerbaceousBoxLabel = tvHerbaceousBoxLabel;
    this.tvHerbaceousCount = tvHerbaceousCount;
    this.tvHerbaceousCountLabel = tvHerbaceousCountLabel;
    this.tvInterlayerPlantArea = tvInterlayerPlantArea;
    this.tvInterlayerPlantAreaLabel = tvInterlayerPlantAreaLabel;
    this.tvInterlayerPlantBoxLabel = tvInterlayerPlantBoxLabel;
    this.tvInterlayerPlantCount = tvInterlayerPlantCount;
    this.tvInterlayerPlantCountLabel = tvInterlayerPlantCountLabel;
    this.tvOk = tvOk;
    this.tvRandom = tvRandom;
    this.tvSelectAll = tvSelectAll;
    this.tvUnSelectAll = tvUnSelectAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2VegetationQuadratSetttingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no LayoutParams from any parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2VegetationQuadratSetttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build LayoutParams
    // suited to parent without adding the view. Attaching is done separately below because inflate
    // with attachToRoot true returns the parent rather than the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_settting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was just attached stays in parent.
    return bind(root);
  }

  @NonNull
  public static Work2VegetationQuadratSetttingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.flRv;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its generic result takes the type of the variable, so a view of a different class under
      // this id fails with ClassCastException at the assignment rather than a null.
      FrameLayout flRv = ViewBindings.findChildViewById(rootView, id);
      if (flRv == null) {
        break missingId;
      }

      id = R.id.grayBushDividerLine;
      View grayBushDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (grayBushDividerLine == null) {
        break missingId;
      }

      id = R.id.grayHerbaceousDividerLine;
      View grayHerbaceousDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (grayHerbaceousDividerLine == null) {
        break missingId;
      }

      id = R.id.groupBush;
      Group groupBush = ViewBindings.findChildViewById(rootView, id);
      if (groupBush == null) {
        break missingId;
      }

      id = R.id.groupHerbaceous;
      Group groupHerbaceous = ViewBindings.findChildViewById(rootView, id);
      if (groupHerbaceous == null) {
        break missingId;
      }

      id = R.id.groupInterlayerPlant;
      Group groupInterlayerPlant = ViewBindings.findChildViewById(rootView, id);
      if (groupInterlayerPlant == null) {
        break missingId;
      }

      id = R.id.guideHalfLine;
      Guideline guideHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfLine == null) {
        break missingId;
      }

      id = R.id.ivBushArea;
      ImageView ivBushArea = ViewBindings.findChildViewById(rootView, id);
      if (ivBushArea == null) {
        break missingId;
      }

      id = R.id.ivBushBox;
      ImageView ivBushBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBushBox == null) {
        break missingId;
      }

      id = R.id.ivBushCount;
      ImageView ivBushCount = ViewBindings.findChildViewById(rootView, id);
      if (ivBushCount == null) {
        break missingId;
      }

      id = R.id.ivHerbaceousArea;
      ImageView ivHerbaceousArea = ViewBindings.findChildViewById(rootView, id);
      if (ivHerbaceousArea == null) {
        break missingId;
      }

      id = R.id.ivHerbaceousBox;
      ImageView ivHerbaceousBox = ViewBindings.findChildViewById(rootView, id);
      if (ivHerbaceousBox == null) {
        break missingId;
      }

      id = R.id.ivHerbaceousCount;
      ImageView ivHerbaceousCount = ViewBindings.findChildViewById(rootView, id);
      if (ivHerbaceousCount == null) {
        break missingId;
      }

      id = R.id.ivInterlayerPlantArea;
      ImageView ivInterlayerPlantArea = ViewBindings.findChildViewById(rootView, id);
      if (ivInterlayerPlantArea == null) {
        break missingId;
      }

      id = R.id.ivInterlayerPlantBox;
      ImageView ivInterlayerPlantBox = ViewBindings.findChildViewById(rootView, id);
      if (ivInterlayerPlantBox == null) {
        break missingId;
      }

      id = R.id.ivInterlayerPlantCount;
      ImageView ivInterlayerPlantCount = ViewBindings.findChildViewById(rootView, id);
      if (ivInterlayerPlantCount == null) {
        break missingId;
      }

      id = R.id.lineBushArea;
      View lineBushArea = ViewBindings.findChildViewById(rootView, id);
      if (lineBushArea == null) {
        break missingId;
      }

      id = R.id.lineBushCount;
      View lineBushCount = ViewBindings.findChildViewById(rootView, id);
      if (lineBushCount == null) {
        break missingId;
      }

      id = R.id.lineHerbaceousArea;
      View lineHerbaceousArea = ViewBindings.findChildViewById(rootView, id);
      if (lineHerbaceousArea == null) {
        break missingId;
      }

      id = R.id.lineHerbaceousCount;
      View lineHerbaceousCount = ViewBindings.findChildViewById(rootView, id);
      if (lineHerbaceousCount == null) {
        break missingId;
      }

      id = R.id.lineInterlayerPlantArea;
      View lineInterlayerPlantArea = ViewBindings.findChildViewById(rootView, id);
      if (lineInterlayerPlantArea == null) {
        break missingId;
      }

      id = R.id.lineInterlayerPlantCount;
      View lineInterlayerPlantCount = ViewBindings.findChildViewById(rootView, id);
      if (lineInterlayerPlantCount == null) {
        break missingId;
      }

      id = R.id.llSelectView;
      LinearLayoutCompat llSelectView = ViewBindings.findChildViewById(rootView, id);
      if (llSelectView == null) {
        break missingId;
      }

      id = R.id.nsRv;
      InnerNestedScrollView nsRv = ViewBindings.findChildViewById(rootView, id);
      if (nsRv == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several ids are missing only the first one in this
      // sequence is reported. For example, if both rv and tvOk are absent, the error names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvBushArea;
      TextView tvBushArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBushArea == null) {
        break missingId;
      }

      id = R.id.tvBushAreaLabel;
      TextView tvBushAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBushAreaLabel == null) {
        break missingId;
      }

      id = R.id.tvBushBoxLabel;
      TextView tvBushBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBushBoxLabel == null) {
        break missingId;
      }

      id = R.id.tvBushCount;
      TextView tvBushCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBushCount == null) {
        break missingId;
      }

      id = R.id.tvBushCountLabel;
      TextView tvBushCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBushCountLabel == null) {
        break missingId;
      }

      id = R.id.tvHerbaceousArea;
      TextView tvHerbaceousArea = ViewBindings.findChildViewById(rootView, id);
      if (tvHerbaceousArea == null) {
        break missingId;
      }

      id = R.id.tvHerbaceousAreaLabel;
      TextView tvHerbaceousAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHerbaceousAreaLabel == null) {
        break missingId;
      }

      id = R.id.tvHerbaceousBoxLabel;
      TextView tvHerbaceousBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHerbaceousBoxLabel == null) {
        break missingId;
      }

      id = R.id.tvHerbaceousCount;
      TextView tvHerbaceousCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHerbaceousCount == null) {
        break missingId;
      }

      id = R.id.tvHerbaceousCountLabel;
      TextView tvHerbaceousCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHerbaceousCountLabel == null) {
        break missingId;
      }

      id = R.id.tvInterlayerPlantArea;
      TextView tvInterlayerPlantArea = ViewBindings.findChildViewById(rootView, id);
      if (tvInterlayerPlantArea == null) {
        break missingId;
      }

      id = R.id.tvInterlayerPlantAreaLabel;
      TextView tvInterlayerPlantAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterlayerPlantAreaLabel == null) {
        break missingId;
      }

      id = R.id.tvInterlayerPlantBoxLabel;
      TextView tvInterlayerPlantBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterlayerPlantBoxLabel == null) {
        break missingId;
      }

      id = R.id.tvInterlayerPlantCount;
      TextView tvInterlayerPlantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInterlayerPlantCount == null) {
        break missingId;
      }

      id = R.id.tvInterlayerPlantCountLabel;
      TextView tvInterlayerPlantCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterlayerPlantCountLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvRandom;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // This is the last of the 44 lookups; getting past it means every field of the binding can
      // be filled.
      id = R.id.tvUnSelectAll;
      TextView tvUnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSelectAll == null) {
        break missingId;
      }

      // The cast happens only after all children were found, so a layout whose root is not a
      // LinearLayoutCompat fails here with ClassCastException, not with the missing-view error.
      return new Work2VegetationQuadratSetttingBinding((LinearLayoutCompat) rootView, flRv,
          grayBushDividerLine, grayHerbaceousDividerLine, groupBush, groupHerbaceous,
          groupInterlayerPlant, guideHalfLine, ivBushArea, ivBushBox, ivBushCount,
          ivHerbaceousArea, ivHerbaceousBox, ivHerbaceousCount, ivInterlayerPlantArea,
          ivInterlayerPlantBox, ivInterlayerPlantCount, lineBushArea, lineBushCount,
          lineHerbaceousArea, lineHerbaceousCount, lineInterlayerPlantArea,
          lineInterlayerPlantCount, llSelectView, nsRv, rv, tvBushArea, tvBushAreaLabel,
          tvBushBoxLabel, tvBushCount, tvBushCountLabel, tvHerbaceousArea, tvHerbaceousAreaLabel,
          tvHerbaceousBoxLabel, tvHerbaceousCount, tvHerbaceousCountLabel, tvInterlayerPlantArea,
          tvInterlayerPlantAreaLabel, tvInterlayerPlantBoxLabel, tvInterlayerPlantCount,
          tvInterlayerPlantCountLabel, tvOk, tvRandom, tvSelectAll, tvUnSelectAll);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName gives the form package:type/entry, for example a name ending in :id/tvRandom
    // when tvRandom is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, for example "Missing required view with
    // ID: <package>:id/tvRandom", so the message identifies which child the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

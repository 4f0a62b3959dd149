/*
 * Binds the base_fragment_ai_recognize layout, collecting nineteen child views under a FrameLayout
 * root. They are a camera PreviewView, two AiFlowerFrameView instances, buttons built from
 * TextView, LinearLayout and FrameLayout, image views, a results RecyclerView, a scanLine View and
 * four container views named as states. inflate builds the tree and calls bind, which resolves
 * every child by id in alphabetical order and constructs the binding only when all nineteen are
 * found. The binding only stores the references; it changes no visibility, starts no camera and
 * sets no adapter.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.AiFlowerFrameView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseFragmentAiRecognizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnAlbum and btnShutter are containers rather than Button widgets, so any click listener goes
   * on the layout itself.
   */
  @NonNull
  public final LinearLayout btnAlbum;

  /**
   * btnCancel, btnConfirm, btnExit and btnRetry are TextViews; the binding sets no click listener
   * on them.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final FrameLayout btnShutter;

  /**
   * The two AiFlowerFrameView fields are separate instances with distinct ids; bind casts each to
   * this project's widget class, so the layout must declare that class for these ids.
   */
  @NonNull
  public final AiFlowerFrameView flowerFrameCamera;

  @NonNull
  public final AiFlowerFrameView flowerFrameRecognizing;

  @NonNull
  public final ImageView ivErrPlaceholder;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSuccessPlaceholder;

  /**
   * previewView is the CameraX PreviewView from androidx.camera.view; the binding only exposes it
   * and does not attach a camera.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecyclerView rvResults;

  /**
   * scanLine is stored as a plain View with no cast, so any view class with this id is accepted.
   */
  @NonNull
  public final View scanLine;

  /**
   * The four state fields are containers of three different classes; bind checks each separately,
   * so retyping one in the layout breaks only its own lookup.
   */
  @NonNull
  public final ConstraintLayout stateCamera;

  @NonNull
  public final LinearLayout stateFailed;

  @NonNull
  public final FrameLayout stateRecognizing;

  @NonNull
  public final LinearLayout stateResult;

  @NonNull
  public final TextView tvCameraHint;

  /**
   * Private: instances come only from bind, which passes every child already null-checked.
   */
  private BaseFragmentAiRecognizeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAlbum, @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull TextView btnExit, @NonNull TextView btnRetry, @NonNull FrameLayout btnShutter,
      @NonNull AiFlowerFrameView flowerFrameCamera,
      @NonNull AiFlowerFrameView flowerFrameRecognizing, @NonNull ImageView ivErrPlaceholder,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivSuccessPlaceholder,
      @NonNull PreviewView previewView, @NonNull RecyclerView rvResults, @NonNull View scanLine,
      @NonNull ConstraintLayout stateCamera, @NonNull LinearLayout stateFailed,
      @NonNull FrameLayout stateRecognizing, @NonNull LinearLayout stateResult,
      @NonNull TextView tvCameraHint) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.btnRetry = btnRetry;
    this.btnShutter = btnShutter;
    this.flowerFrameCamera = flowerFrameCamera;
    this.flowerFrameRecognizing = flowerFrameRecognizing;
    this.ivErrPlaceholder = ivErrPlaceholder;
    this.ivPhoto = ivPhoto;
    this.ivSuccessPlaceholder = ivSuccessPlaceholder;
    this.previewView = previewView;
    this.rvResults = rvResults;
    this.scanLine = scanLine;
    this.stateCamera = stateCamera;
    this.stateFailed = stateFailed;
    this.stateRecognizing = stateRecognizing;
    this.stateResult = stateResult;
    this.tvCameraHint = tvCameraHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentAiRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentAiRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached through the inflater; with attachToParent true the root is added by
    // addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.base_fragment_ai_recognize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentAiRecognizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its search, so a break leaves id on the first missing
      // view. If btnExit is absent, for example, the three views before it are found, id equals
      // R.id.btnExit, the message names it and the fifteen after it are never searched.
      id = R.id.btnAlbum;
      LinearLayout btnAlbum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnShutter;
      FrameLayout btnShutter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.flowerFrameCamera;
      // A view with this id of any class other than AiFlowerFrameView throws ClassCastException
      // here, not the missing-view NullPointerException.
      AiFlowerFrameView flowerFrameCamera = (AiFlowerFrameView) ViewBindings.findChildViewById(rootView, id);
      if (flowerFrameCamera == null) {
        break missingId;
      }

      id = R.id.flowerFrameRecognizing;
      AiFlowerFrameView flowerFrameRecognizing = (AiFlowerFrameView) ViewBindings.findChildViewById(rootView, id);
      if (flowerFrameRecognizing == null) {
        break missingId;
      }

      id = R.id.ivErrPlaceholder;
      ImageView ivErrPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivSuccessPlaceholder;
      ImageView ivSuccessPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessPlaceholder == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rvResults;
      RecyclerView rvResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.scanLine;
      View scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.stateCamera;
      ConstraintLayout stateCamera = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateCamera == null) {
        break missingId;
      }

      id = R.id.stateFailed;
      LinearLayout stateFailed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateFailed == null) {
        break missingId;
      }

      id = R.id.stateRecognizing;
      FrameLayout stateRecognizing = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateRecognizing == null) {
        break missingId;
      }

      id = R.id.stateResult;
      LinearLayout stateResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateResult == null) {
        break missingId;
      }

      id = R.id.tvCameraHint;
      TextView tvCameraHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHint == null) {
        break missingId;
      }

      // Every argument has passed its null check; only the root cast to FrameLayout can still
      // fail, with ClassCastException.
      return new BaseFragmentAiRecognizeBinding((FrameLayout) rootView, btnAlbum, btnCancel,
          btnConfirm, btnExit, btnRetry, btnShutter, flowerFrameCamera, flowerFrameRecognizing,
          ivErrPlaceholder, ivPhoto, ivSuccessPlaceholder, previewView, rvResults, scanLine,
          stateCamera, stateFailed, stateRecognizing, stateResult, tvCameraHint);
    }
    // Shared failure path for all nineteen lookups; getResourceName renders the int id as a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

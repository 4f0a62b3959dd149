/*
 * Binds base_autorun_config_hint, a LinearLayoutCompat root holding a nested LinearLayoutCompat,
 * four TextViews and a WebView. inflate builds the tree with the parent used only for layout
 * params and attaches by hand when requested; bind then resolves the six children by id. A failed
 * lookup exits the labeled block and turns the last assigned id into a NullPointerException naming
 * that resource, so the binding is either complete or never created.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

/**
 * View binding for the {@code base_autorun_config_hint} layout.
 */
public final class BaseAutorunConfigHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final TextView tvAutoRunSet;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFloatWindowToSet;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final WebView webView;

  private BaseAutorunConfigHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBottomView, @NonNull TextView tvAutoRunSet,
      @NonNull TextView tvBack, @NonNull TextView tvFloatWindowToSet, @NonNull TextView tvTop,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llBottomView = llBottomView;
    this.tvAutoRunSet = tvAutoRunSet;
    this.tvBack = tvBack;
    this.tvFloatWindowToSet = tvFloatWindowToSet;
    this.tvTop = tvTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAutorunConfigHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAutorunConfigHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps this call returning the layout root,
    // which bind needs as its search root.
    View root = inflater.inflate(R.layout.base_autorun_config_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAutorunConfigHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llBottomView;
      // findChildViewById skips the root itself and searches only its descendants, so an id placed
      // on the root would never match.
      LinearLayoutCompat llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.tvAutoRunSet;
      TextView tvAutoRunSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRunSet == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFloatWindowToSet;
      TextView tvFloatWindowToSet = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowToSet == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.webView;
      // WebView is looked up last; if it alone is missing, all five earlier views resolved and the
      // error names webView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; four adjacent parameters are
      // TextViews, so swapping two would still compile but bind the wrong views.
      return new BaseAutorunConfigHintBinding((LinearLayoutCompat) rootView, llBottomView,
          tvAutoRunSet, tvBack, tvFloatWindowToSet, tvTop, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a FrameLayout root and the one WebView inside it. inflate builds the tree,
 * adds it to the parent when asked, and passes it to bind, which throws a NullPointerException
 * naming the webView id if that child is absent.
 */
package com.dravivia.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.doc.R;

/**
 * Binds R.layout.info_doc_reference_preview: a FrameLayout holding the WebView that shows a file
 * preview.
 */
public final class InfoDocReferencePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private InfoDocReferencePreviewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDocReferencePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDocReferencePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout rather than the parent.
    // Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.info_doc_reference_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDocReferencePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // With only one lookup, reaching the error path can only mean webView was not found. The
      // cast here requires the root to be a FrameLayout.
      return new InfoDocReferencePreviewBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

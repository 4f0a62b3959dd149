/*
 * Wraps the inflated login_protocol_privacy layout: a LinearLayout root holding one WebView.
 * inflate always inflates without attaching, adds the root to the parent only when asked, and then
 * passes the view to bind. bind looks up the WebView by id and throws at once, naming the missing
 * resource, if the view is absent.
 */
package com.dravivia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_login.R;

/**
 * Binding for login_protocol_privacy: the user agreement or the privacy policy in a WebView.
 */
public final class LoginProtocolPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private LoginProtocolPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, so bind receives the
    // LinearLayout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_protocol_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProtocolPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, which
    // turns the id into its resource name for the message.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast relies on the root view being the layout's LinearLayout.
      return new LoginProtocolPrivacyBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main screen layout. inflate builds the view tree and passes it to bind, which looks up
 * the bottom bar, the syncTest view and the pager by id and stores them with the LinearLayout
 * root. A missing bottom bar or pager stops binding with a NullPointerException naming that id. A
 * missing syncTest only leaves its field null.
 */
package com.dravivia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.dravivia.module_main.R;

/**
 * Binding for main_activity_main: the page pager above the bottom bar. syncTest is optional, so a
 * layout without it binds with a null field.
 */
public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomBar;

  @Nullable
  public final View syncTest;

  @NonNull
  public final ViewPager2 viewPager2;

  private MainActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar bottomBar, @Nullable View syncTest,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.syncTest = syncTest;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching, so it only supplies layout params and the addView
    // below decides attachment. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break names exactly the view not
    // found. Checks run in field order, so with both bottomBar and viewPager2 absent only
    // bottomBar is reported.
    missingId: {
      id = R.id.bottomBar;
      BottomNavigationBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Optional: no check.
      id = R.id.syncTest;
      View syncTest = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new MainActivityMainBinding((LinearLayout) rootView, bottomBar, syncTest, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

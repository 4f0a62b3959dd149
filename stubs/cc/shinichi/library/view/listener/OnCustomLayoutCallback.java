// Stand-in for BigImageViewPager (cc.shinichi.library, not served by Maven Central): only the members this app calls.
package cc.shinichi.library.view.listener;

import android.view.View;

/** Called once with the root view of a custom preview layout, after it is inflated. */
public interface OnCustomLayoutCallback {

    void onLayout(View parentView);
}

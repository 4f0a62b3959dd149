/*
 * Opens the live video screen by ARouter path, forwarding the optional bundle.
 */
package app.nav

import android.os.Bundle

/** 直播视频 Activity 跳转 */
object LiveVideoNavigator {

  fun openLiveVideo(bundle: Bundle?) {
    RouteNavigator.navigateByPath("/videoControl/LiveVideoActivity", bundle)
  }
}

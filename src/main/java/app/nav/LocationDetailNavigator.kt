/*
 * Starts the shared container activity with extras that name the location detail fragment and
 * carry an optional bundle.
 */
package app.nav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity

/** 位置详情页跳转 */
object LocationDetailNavigator {

  fun openLocationDetail(context: Context, bundle: Bundle?) {
    val intent =
      Intent(context, ContainerFmActivity::class.java).apply {
        putExtra("fragment", "/map/LocationDetailFragment")
        // When the bundle is null, the extra is left out entirely rather than stored as null.
        bundle?.let { putExtra("bundle", it) }
      }
    context.startActivity(intent)
  }
}

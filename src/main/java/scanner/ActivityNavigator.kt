/*
 * Starts the scan screen through the fragment's own startActivityForResult, so the result comes
 * back to that fragment under requestCode.
 */
package scanner

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dravivia.scancode.activities.QrActivity

/**
 * 打开扫码页面；扫到的文本以 "SCAN_RESULT" 返回到发起页面的 onActivityResult。
 */
object ActivityNavigator {

    fun startScan(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(fragment.requireContext(), QrActivity::class.java), requestCode)
    }
}

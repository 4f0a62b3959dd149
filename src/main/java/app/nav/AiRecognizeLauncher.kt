package app.nav

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.elranix.lib_base.data.bean.AiRecognizeResult
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity

/**
 * AI 识别路由封装
 *
 * 通过 ContainerFmActivity 打开 AiRecognizeFragment，并借助 Activity Result API 接收识别结果。
 */
object AiRecognizeLauncher {

  /**
   * 创建 AI 识别参数 Bundle
   *
   * @param collectId 采集记录 ID
   * @return 包含 collect_id 的 Bundle
   */
  fun createBundle(collectId: String?): Bundle {
    // A null collectId is still stored, so the collect_id key is always present.
    return Bundle().apply {
      putString("collect_id", collectId)
    }
  }

  /**
   * 启动 AI 识别界面（带结果回调）
   *
   * @param launcher 由 [registerLauncher] 注册的 ActivityResultLauncher
   * @param fragment 当前 Fragment（用于获取 Context）
   * @param collectId 采集记录 ID
   * @param speciesType 物种类型（可选）
   */
  fun launch(
    launcher: ActivityResultLauncher<Intent>,
    fragment: Fragment,
    collectId: String?,
    speciesType: String? = null
  ) {
    val intent = Intent(fragment.requireContext(), ContainerFmActivity::class.java).apply {
      putExtra("fragment", "/base/AiRecognizeFragment")
      val bundle = createBundle(collectId)
      speciesType?.let { bundle.putString("speciesType", it) }
      putExtra("bundle", bundle)
    }
    launcher.launch(intent)
  }

  /**
   * 创建标准的 ActivityResultLauncher
   *
   * @param owner 当前 Fragment
   * @param onResult 结果回调，未取得结果时回传空的 AiRecognizeResult
   * @return ActivityResultLauncher
   */
  fun registerLauncher(
    owner: Fragment,
    onResult: (AiRecognizeResult) -> Unit
  ): ActivityResultLauncher<Intent> {
    // Must run before the fragment is created, for example as a field initializer. Registering
    // later throws IllegalStateException.
    return owner.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      val resCode = result.resultCode
      val data = result.data
      // Cancelled results, results without data and extras of the wrong type all reach onResult as
      // an empty AiRecognizeResult, so callers never get null.
      if (resCode == Activity.RESULT_OK && data != null) {
        val res = data.getSerializableExtra("ai_recognize_result") as? AiRecognizeResult
        onResult.invoke(res ?: AiRecognizeResult())
      } else {
        onResult.invoke(AiRecognizeResult())
      }
    }
  }
}

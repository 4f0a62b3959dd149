package app.remind

import com.elranix.lib_base.remind.RemindEvent
import com.elranix.lib_base.remind.RemindType

/**
 * 提醒渠道接口
 */
interface RemindChannel {
    /** 发送一条提醒 */
    fun onRemind(event: RemindEvent)

    /** 取消(或撤销)某一类提醒 */
    fun onCancel(type: RemindType)
}

/*
 * Holds an optional notice and an optional task message, plus a mutable time string defaulting to
 * empty.
 */
package app.model.state

import com.elranix.lib_base.data.bean.NoticeDataBean

data class NoticeVO(
    val notice: NoticeDataBean.NoticeData? = null,
    val taskMessage: NoticeDataBean.TaskMessage? = null,
    var time: String = ""
)

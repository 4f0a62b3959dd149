/*
 * Registers an INoticeProvider under the route path "/mine/NoticeProvider", and its init takes no
 * action.
 */
package com.dravivia.module_mine.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.INoticeProvider

@Route(path = "/mine/NoticeProvider")
class NoticeProvider : INoticeProvider {
    override fun init(context: Context?) {

    }
}

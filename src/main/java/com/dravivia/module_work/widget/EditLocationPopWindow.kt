/*
 * Bottom popup with an itemClick callback; reading itemClick before assigning it throws
 * UninitializedPropertyAccessException.
 */
package com.dravivia.module_work.widget

import com.lxj.xpopup.core.BottomPopupView

class EditLocationPopWindow protected constructor() : BottomPopupView(null) {
    lateinit var itemClick: (index: Int, id: Int) -> Unit
    override fun getImplLayoutId(): Int {
        return 0
    }

    override fun onCreate() {
    }
}

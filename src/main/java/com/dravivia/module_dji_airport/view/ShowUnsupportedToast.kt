/*
 * Handles a box tap by showing a long toast and changes no selection or DTO.
 */
package com.dravivia.module_dji_airport.view

import com.blankj.utilcode.util.ToastUtils

internal class ShowUnsupportedToast : Function1<TextViewBox, Unit> {
    override fun invoke(it: TextViewBox) {
        ToastUtils.showLong("暂不支持")
    }
}

/*
 * Fetches one project form by id from ProjectApi. A found form is saved through ItemDao before the
 * callback receives it, while a missing form shows a long toast and passes null.
 */
package com.lanlemex.species.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.dravivia.base.service.ServiceRegistry
import app.form.model.FormUiModel
import app.remote.ItemDao
import app.remote.ProjectApi

class FormDetailLoader(
    private val formId: String,
    private val callBack: (FormUiModel?) -> Unit,
) {

    suspend fun invoke() {
        val projectApi = ServiceRegistry.requireService(
            ProjectApi::class.java
        )
        val find = projectApi.getProjectFormDetail(formId)
        if (find == null) {
            ToastUtils.showLong("没有找到表单数据")
            callBack.invoke(
                null
            )
        } else {
            // Because saving comes first, the callback runs only after saveForms returns.
            val itemDao = ServiceRegistry.requireService(
                ItemDao::class.java
            )
            itemDao.saveForms(
                listOf(
                    find
                )
            )
            callBack.invoke(
                find
            )
        }
    }
}

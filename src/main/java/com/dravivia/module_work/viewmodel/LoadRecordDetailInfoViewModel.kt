/*
 * Open view model adding no members; it forwards the application and repository to
 * BaseMapViewModel, and NewRecordViewModel extends it.
 */
package com.dravivia.module_work.viewmodel

import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel

open class LoadRecordDetailInfoViewModel(
    application: BaseApplication,
    model: DataRepository,
) :
    BaseMapViewModel(application, model) {


}

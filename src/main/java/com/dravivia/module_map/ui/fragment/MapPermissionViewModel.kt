/*
 * View model for the permission screen; it adds nothing beyond the base class and its
 * DataRepository.
 */
package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.mvvm.BaseViewModel
import app.repository.DataRepository

class MapPermissionViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model)

/*
 * A map view model with no members of its own; all its behavior comes from BaseMapViewModel.
 */
package com.dravivia.module_map.viewmodel

import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel

class LocationViewModel(application: BaseApplication, model: DataRepository) :
    BaseMapViewModel(application, model) {

}

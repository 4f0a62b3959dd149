/*
 * Map view model that reuses MapViewModel unchanged and adds no members.
 */
package com.dravivia.module_map.viewmodel

import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication

class FastEnterAllViewModel(application: BaseApplication, model: DataRepository) : MapViewModel(application, model) {

}

package com.lanlemex.species.viewmodel

import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.mvvm.BaseViewModel
import app.repository.DataRepository

/**
 * Description: 基 MODEL
 *
 */
open class EMBaseModel(application: BaseApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model)

/*
 * No-op (Int, DjiFhTopologiesHostDTO?) callback that ignores both arguments.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesHostDTO

internal val EmptyHostCallback: (Int, DjiFhTopologiesHostDTO?) -> Unit = { _, _ -> }

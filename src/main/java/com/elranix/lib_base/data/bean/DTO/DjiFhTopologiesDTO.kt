/*
 * Pairs one required host with an optional list of parent hosts.
 */
package com.elranix.lib_base.data.bean.DTO

data class DjiFhTopologiesDTO(

    var host: DjiFhTopologiesHostDTO,

    var parents: MutableList<DjiFhTopologiesHostDTO>? = null,

)

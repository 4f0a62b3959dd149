/*
 * Pairs a plant collection configuration with a list of SoilCollectionManagerDTO entries, both
 * nullable.
 */
package com.elranix.lib_base.data.bean.DTO

import java.io.Serializable

class PlantCollectionManagerVO : Serializable{
     var colLibCollectionVO: PlantCollectionConfigVo? = null // json：colLibCollectionVO
     var investigationManagerVO:List<SoilCollectionManagerDTO>?=null//json:investigationManagerVO
}

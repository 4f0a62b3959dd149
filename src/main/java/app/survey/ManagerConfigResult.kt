/*
 * Holds two configuration flags, both false by default, and an optional collection.
 */
package app.survey

import com.elranix.lib_base.data.bean.CollectionBean

data class ManagerConfigResult (var configManagerResult:Boolean=false,var configCollection:Boolean=false){
    var collection:CollectionBean?=null
}

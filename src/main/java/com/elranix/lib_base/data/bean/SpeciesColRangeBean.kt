/*
 * Describes a species collection range with a name, type, year bounds and an edit flag, and nests
 * child ranges of the same type to form a tree; the nested Region holds one place's codes and
 * names from province down to station.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class SpeciesColRangeBean(
    var name: String? = null,
    var type: String? = null,
    var startYear: String? = null,
    var endYear: String? = null,
    var collectionName: String? = null,
    //true有编辑
    var isEdit: Boolean = false
) : PojoBean() {
    /**
     * Declared in the body, so unlike the constructor properties it is left out of the generated
     * equals, hashCode, toString and copy.
     */
    var collectionId: String? = null
    var childs : List<SpeciesColRangeBean>? = null

    data class Region(
        var code : String? = null,
        var parentCode : String? = null,
        var ancestors : String? = null,
        var name : String? = null,
        var provinceCode : String? = null,
        var provinceName : String? = null,
        var cityCode : String? = null,
        var cityName : String? = null,
        var districtCode : String? = null,
        var districtName : String? = null,
        var townCode : String? = null,
        var townName : String? = null,
        var villageCode : String? = null,
        var villageName : String? = null,
        var stationCode : String? = null,
        var stationName : String? = null,
        var level : Int? = null,
        var sort : Int? = null,
        var remark : String? = null
    ) : Serializable

}

/*
 * Holds taxonomy lists, one per level, and builds the options for one level.
 */
package com.dravivia.module_work.db

import com.elranix.lib_base.data.bean.CollectionTreeBean

data class ColSection(val kingdomList: List<CollectionTreeBean>) {
    var phylumList: List<CollectionTreeBean>? = null
    var classList: List<CollectionTreeBean>? = null
    var orderList: List<CollectionTreeBean>? = null
    var familyList: List<CollectionTreeBean>? = null
    /**
     * The result starts with "全部", followed by the names at that level. Levels 1–4 need their list
     * set beforehand, or !! throws. Any other level returns only "全部".
     */
    fun getParents(level:Int):ArrayList<String>{
        val list = ArrayList<String>()
        list.add("全部")
        when(level){
            0->{kingdomList.forEach { list.add(it.col_name_cn) } }
            1->{ phylumList!!.forEach { list.add(it.col_name_cn) } }
            2->{ classList!!.forEach { list.add(it.col_name_cn) } }
            3->{ orderList!!.forEach { list.add(it.col_name_cn) } }
            4->{ familyList!!.forEach { list.add(it.col_name_cn) } }
        }
        return list
    }


}

/*
 * One hint row: its description text, its image resource ids and a mutable type.
 */
package com.elranix.lib_base.adapter

data class KeepLiveHintItem(
    val des: String,
    val imageResList: List<Int>,
    var type: Int
) {
    companion object
}

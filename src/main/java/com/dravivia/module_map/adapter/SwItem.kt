package com.dravivia.module_map.adapter

/**
 * checked follows the switch, so a row bound again shows the state last chosen.
 */
data class SwItem(val name: String, var checked: Boolean, val key: String, val saveKey: String)

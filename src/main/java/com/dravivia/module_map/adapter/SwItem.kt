package com.dravivia.module_map.adapter

/**
 * All fields are read-only, so flipping a switch leaves checked unchanged.
 */
data class SwItem(val name: String, val checked: Boolean, val key: String, val saveKey: String)

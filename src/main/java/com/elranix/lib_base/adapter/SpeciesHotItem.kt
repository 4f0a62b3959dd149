/*
 * Wraps a species with a mutable selected flag; both are data-class properties, so equality and
 * hashCode include the flag.
 */
package com.elranix.lib_base.adapter

import app.species.SpeciesUiModel

/**
 * Bean实体
 */
data class SpeciesHotItem(private val species:SpeciesUiModel, private var seleted:Boolean=false) {

    public fun getSpecies():SpeciesUiModel{
        return species
    }

    public var isSelected:Boolean
        get() {
            return seleted
        }
        set(value){
            seleted=value
        }
}

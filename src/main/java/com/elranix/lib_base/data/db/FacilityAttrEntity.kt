/*
 * Declares an empty LitePal entity that is Serializable and has no columns of its own.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class FacilityAttrEntity():
    LitePalSupport(),Serializable{
}

/*
 * Holds one species record as immutable, nullable strings for names, aliases, pinyin, family and
 * cover image, plus numeric flag and sort values.
 */
package com.elranix.lib_base.data.bean

/**
 * Every property has a default, so a no-argument instance has isFlag 1, sort 0 and null everywhere
 * else.
 */
data class SpeciesColBean(
    val colId: String? = null,
    val collectId: String? = null,
    val firstPinyin: String? = null,
    val initPinyin: String? = null,
    val isFlag: Int? = 1,
    val lastPinyin: String? = null,
    val sort: Int? = 0,
    val speciesCoverImg: String? = null,
    val familyColId: String? = null,
    val familyName: String? = null,
    val speciesFamilyName: String? = null,
    val speciesInitPinyin: String? = null,
    val speciesLatinName: String? = null,
    val speciesName: String? = null,
    val speciesNameAlias: String? = null,
    val speciesNameCnAlias: String? = null

) : PojoBean()

/*
 * Persists several string lists as JSON in MmkvStore, each under a key prefixed with the current
 * tenant id. Setters that take a json string store it unchanged, while the list properties
 * serialize with Gson on set and parse on get.
 */
package app.prefs

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.gson.GsonManager
import com.elranix.lib_base.util.gson.TypeToken

object ListCache {

    /**
     * Example: tenant id t1 and key MapAtlas give the stored key t1_MapAtlas, so each tenant reads
     * only its own lists.
     */
    private fun withPrefix(key:String) = UserCache.instance.tenantId + "_" + key
    private fun setFactors(key:String,json: String) {
        MmkvStore.put(withPrefix(key),json)
    }

    private fun getFactors(key:String) : List<String>{
        val listType = object : TypeToken<List<String>>() {}.type
        // When Gson yields null for the stored text, an empty list is returned instead; malformed
        // JSON is not caught here.
        return GsonManager.getInstance().gson.fromJson(MmkvStore.getString(withPrefix(key)),listType) ?: arrayListOf()
    }

    fun setCollectionMediaList(json: String) {
        setFactors("ColLibCollectionMedia",json)
    }

    fun getCollectionMediaList() = getFactors("ColLibCollectionMedia")

    fun setMapAtlas(json: String) {
        setFactors("MapAtlas",json)
    }

    fun getMapAtlas() = getFactors("MapAtlas")

    fun setGrassVarieties(json: String) {
        setFactors("grassVarieties",json)
    }

    /**
     * Each read returns a new list parsed from the store, so changes to it are kept only when the
     * changed list is assigned back.
     */
    var grassVarieties: MutableList<String>
        get() = getFactors("grassVarieties").toMutableList()
        set(value) = setFactors("grassVarieties", GsonManager.getInstance().gson.toJson(value))

    fun setShrubVarieties(json: String) {
        setFactors("shrubVarieties",json)
    }

    var shrubVarieties: MutableList<String>
        get() = getFactors("shrubVarieties").toMutableList()
        set(value) = setFactors("shrubVarieties", GsonManager.getInstance().gson.toJson(value))

    fun setTreeVarieties(json: String) {
        setFactors("treeVarieties",json)
    }

    var treeVarieties: MutableList<String>
        get() = getFactors("treeVarieties").toMutableList()
        set(value) = setFactors("treeVarieties", GsonManager.getInstance().gson.toJson(value))
}

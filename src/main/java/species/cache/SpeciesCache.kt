/*
 * Keeps a per-tenant list of hot species as JSON in MmkvStore, and passes name lookups to a lazily
 * built SpeciesRepository. Writes put the new species in front, drop cached entries with the same
 * speciesId and cap the list at 50. Reads can trim the list to a count, and every key carries the
 * tenant id prefix added by cacheKey(String).
 */
package species.cache

import app.remote.HotSpeciesCache
import app.species.SpeciesUiModel
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.base.repo.SpeciesRepository

object SpeciesCache : HotSpeciesCache {

    /**
     * The repository is created only on the first queryHotSpeciesCache call.
     */
    private val repoLazy = lazy { SpeciesRepository() }
    private val repo get() = repoLazy.value

    override fun queryHotSpeciesCache(
        names: List<String>?,
        url: String?
    ): List<SpeciesUiModel>? {
        return repo.findSpeciesList(names, url)
    }

    override fun readHotSpeciesCache(num: Int?): List<SpeciesUiModel> {
        synchronized (this) {
            try {
                val key = cacheKey("hot_species_cache_list_json")
                val str = MmkvStore.getString(key)
                val result = JsonUtil.fromJsonList(str, SpeciesUiModel::class.java) ?: emptyList()
                // Example with 20 cached items: num 5 returns the first 5, null or 30 returns all
                // 20, and 0 returns an empty list. A negative num makes subList throw, and the
                // catch then returns an empty list.
                if (result.isEmpty() || (null == num)) {
                    return result
                }
                if (result.size <= num) {
                    return result
                }
                return result.subList(0, num)
            } catch (e: Exception) {
                e.printStackTrace()
                return emptyList()
            }
        }
    }

    override fun writeHotSpeciesCache(species: List<SpeciesUiModel>) {
        // If the read fails, it returns an empty list, so the new species replace whatever was
        // stored.
        val items = readHotSpeciesCache()
        if (items.isEmpty()) {
            val key = cacheKey("hot_species_cache_list_json")
            val valueJson = JsonUtil.toJson(species)
            MmkvStore.put(key, valueJson)
            return
        }

        // New species first, then the cached ones that are not among them
        val list = mutableListOf<SpeciesUiModel>()
        list.addAll(species)

        // Example: 45 cached and 10 new, 3 of which share a speciesId with cached ones. That gives
        // 10 + 42 = 52 entries, and only the first 50 are stored.
        for (item in items) {
            var isNewExist = false
            for (s in species) {
                if (s.speciesId == item.speciesId) {
                    isNewExist = true
                }
            }
            if (!isNewExist) {
                list.add(item)
            }
        }
        val max = 50
        if (list.size <= max) {
        }
        if (list.size > max) {
            val key = cacheKey("hot_species_cache_list_json")
            val valueJson = JsonUtil.toJson(list.subList(0, max))
            MmkvStore.put(key, valueJson)
        } else {
            val key = cacheKey("hot_species_cache_list_json")
            val valueJson = JsonUtil.toJson(list)
            MmkvStore.put(key, valueJson)
        }
    }

    /**
     * The value is stored under the tenant-prefixed col_url key with AppConfig.baseUrl appended,
     * so each pair of tenant and base URL keeps its own value.
     */
    override var cacheKey: String
    get() {
        val baseUrl = AppConfig.baseUrl
        val key = cacheKey("col_url")
        return MmkvStore.getString(key + baseUrl)
    }

    set(url) {
        val baseUrl = AppConfig.baseUrl
        val key = cacheKey("col_url")
        MmkvStore.put(key + baseUrl, url)
    }

    fun cacheKey(key: String): String = "${UserCache.tenantId}_$key"
}

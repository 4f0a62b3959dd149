/*
 * Stores the habitat form id in MMKV under a key prefixed with the current tenant id, so each
 * tenant reads back only its own value.
 */
package habitat.store

import app.remote.TokenStore
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.util.MmkvStore

object HabitatFormStore : TokenStore {
  override fun setToken(habitatFormId: String) {
    val key = "habitat_from_id"
    MmkvStore.put(cacheKey(key), habitatFormId)
  }

  override fun getToken(): String {
    return MmkvStore.getString(cacheKey("habitat_from_id"))
  }

  fun cacheKey(key: String): String =
    "${UserCache.instance.getTenantId()}_$key"
}

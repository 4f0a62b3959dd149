/*
 * Turns a Key into a hex string by hashing its disk-cache bytes, and keeps up to 1000 results in
 * an LRU map whose reads and writes each lock on the map itself.
 */
package app.cache.key

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.Util
import com.bumptech.glide.load.Key

/**
 * Generates String keys from arbitrary [Key] objects by hashing them with SHA-256,
 * caching the results of recently used keys.
 */
class SafeKeyGenerator {
    val cache = LruCache<Key, String?>(1000)

    fun toSafeKey(key: Key): String? {
        var safeKey: String?
        synchronized(cache) { safeKey = cache[key] }
        // On a miss the hashing runs outside the lock, so two threads can compute the same key at
        // once, and the later put overwrites the earlier one.
        if (safeKey == null) {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                key.updateDiskCacheKey(messageDigest)
                safeKey = Util.sha256BytesToHex(messageDigest.digest())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            synchronized(cache) { cache.put(key, safeKey) }
        }
        return safeKey
    }
}

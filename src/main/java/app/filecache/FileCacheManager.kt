package app.filecache

import android.app.Application
import android.content.Context
import app.config.AppPathProvider
import app.oss.OssConfig
import callback.TransferCallback
import com.elranix.lib_base.filecachemanager.storage.CloudStorage
import java.io.File
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import app.log.Logger
import app.storage.StorageFactory

object FileCacheManager {

    /**
     * Held weakly, so getAppContext returns null before init or once the Application is collected.
     */
    var applicationRef: WeakReference<Application>? = null

    fun getAppContext(): Context? = applicationRef?.get()

    /**
     * Cached storage instance with corresponding accessKeyId
     */
    data class StorageEntry(
        val accessKeyId: String,
        val storage: CloudStorage
    )

    /**
     * Keyed by "ossType:endPoint:bucket"; accessKeyId is stored to detect credential changes on a
     * hit.
     */
    val storageCache = ConcurrentHashMap<String, StorageEntry>()
    val lock = Any()

    /**
     * Initialize FileCacheManager. Call this before any upload.
     * @param application Application instance
     * @param debug Enable debug logging. Default is false.
     */
    fun init(application: Application, debug: Boolean = false) {
        applicationRef = WeakReference(application)
        Logger.setEnabled(debug)
    }

    /**
     * Mask accessKeyId for safe logging, show first 8 chars only
     */
    fun maskAccessKey(accessKeyId: String): String {
        // For example "ABCDEFGHIJ" becomes "ABCDEFGH****"; ids of 8 characters or fewer become
        // just "****".
        return if (accessKeyId.length > 8) accessKeyId.take(8) + "****" else "****"
    }

    /**
     * Compute MD5 hash of a file, returns lowercase hex string
     */
    fun computeMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (input.read(buffer).also { bytesRead = it } != -1) {
                digest.update(buffer, 0, bytesRead)
            }
        }
        // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32 characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Build objectKey from file: {dronePath}/{md5}.{extension}
     */
    fun buildObjectKey(filePath: String,dronePath:String?=null): String {
        val file = File(filePath)
        val md5 = computeMd5(file)
        val ext = file.extension
        // For "a.jpg" this yields "{dronePath}/{md5}.jpg"; without an extension no dot is added. A
        // null or empty dronePath falls back to the provider's path.
        return if (ext.isNotEmpty()) {

            if (dronePath.isNullOrEmpty()){
                "${AppPathProvider.getDronePath()}${File.separator}${md5}.$ext"
            }else{
                "${dronePath}${File.separator}${md5}.$ext"
            }

        } else {
            if (dronePath.isNullOrEmpty()){
                "${AppPathProvider.getDronePath()}${File.separator}${md5}"
            }else{
                "${dronePath}${File.separator}${md5}"
            }

        }
    }

    /**
     * Get or create storage instance based on config
     * Uses ossType + endPoint + bucket as cache key, checks accessKeyId on cache hit,
     * and updates credentials or recreates instance if accessKeyId has changed
     */
    fun getStorage(config: OssConfig): CloudStorage {
        val context = getAppContext()
            ?: throw IllegalStateException("FileCacheManager not initialized. Call FileCacheManager.init(application) first.")
        val cacheKey = "${config.ossType}:${config.endPoint}:${config.bucket}"
        // Lookup, refresh and creation share one lock so concurrent calls for the same key cannot
        // build two instances.
        synchronized(lock) {
            val cached = storageCache[cacheKey]
            if (cached != null && cached.accessKeyId == config.accessKeyId) {
                return cached.storage
            }
            // 凭证变化：优先原位升级凭证
            if (cached != null) {
                Logger.log("====credentials changed | key=$cacheKey | oldAK=${maskAccessKey(cached.accessKeyId)} | newAK=${maskAccessKey(config.accessKeyId)} | refreshing in place")
                try {
                    // If this throws, the entry is overwritten below with a freshly created
                    // instance.
                    cached.storage.updateConfig(config)
                    // Stores the new accessKeyId so later calls with it take the fast path above.
                    storageCache[cacheKey] = StorageEntry(config.accessKeyId, cached.storage)
                    return cached.storage
                } catch (e: Exception) {
                    Logger.logError("====refresh credentials failed, recreate storage | key=$cacheKey", e)
                }
            } else {
                Logger.log("====creating new storage instance | type=${config.ossType} | endpoint=${config.endPoint} | bucket=${config.bucket}")
            }
            // 兜底：原位更新失败或首次创建时再新建实例
            val storage = StorageFactory.create(context, config)
            storageCache[cacheKey] = StorageEntry(config.accessKeyId, storage)
            return storage
        }
    }

    /**
     * Upload file, objectKey is generated automatically from MD5 + extension.
     * Format: {dronePath}/{md5}.{extension}
     * @param config OSS configuration
     * @param filePath Local file path
     * @param listener Transfer callback
     */
    fun upload(
        config: OssConfig,
        filePath: String,
        objectKey: String =buildObjectKey(filePath),
        listener: TransferCallback
    ) {
        Logger.log("upload request | type=${config.ossType} | filePath=$filePath | objectKey=$objectKey")
        // Throws IllegalStateException when init has not been called.
        getStorage(config).upload(filePath, objectKey, listener)
    }



}

/*
 * Keeps one per-tenant list of patrol album records and turns records into flat album rows that
 * carry year, month and day header rows. The list lives in an in-memory LruCache under a single
 * key and as JSON in MmkvStore beside a save timestamp. saveCache merges new records into that
 * list, keeps the newest 1000 and writes both layers, while loadPage slices pages from memory and
 * falls back to disk. The builders parse each record's time, stamp recordTimestamp for sorting,
 * and put a header row before the media rows of any field that starts a new year, month or day.
 * The A and B builders keep their seen-maps across calls, so each must be reset with its clear
 * function before building a list from the start.
 */
package patrol.photoalbum

import android.util.Log
import android.util.LruCache
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumDTO
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.patrol.adapter.PhotoAlbumItem
import org.apache.commons.lang3.SerializationUtils
import java.util.Calendar
import java.util.concurrent.Executors

object PatrolPhotoAlbumsUtil {

    /**
     * The first and third names are suffixes for MmkvStore keys, each prefixed with
     * UserCache.getTenantId(), and hold the save time and the JSON list; the second is the one key
     * under which memoryCache holds the whole list.
     */
    private const val cache_expire_milli = "patrolphotoalbumdto_cache_cache_expire_milli"
    private const val key = "patrolphotoalbumdto_cache_memory"
    private const val list = "patrolphotoalbumdto_cache_list_json"

    private const val TAG = "PatrolPhotoAlbumsUtil"

    /** LRU 缓存：最大容量为最大内存（KB）的 1/8 */
    private val maxMemoryKb = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    /**
     * Budget in KB, the same unit sizeOf returns; with a 256 MB heap, maxMemory/1024 = 262144 and
     * this is 32768.
     */
    private val cacheSizeKb = maxMemoryKb / 8
    private class PhotoDtoLruCache(maxSize: Int) :
        LruCache<String, List<PatrolPhotoAlbumDTO>>(maxSize) {
        /**
         * Weighs a list by serializing each DTO and adding up whole KB, with each DTO rounded
         * down; DTOs of 2500, 900 and 4100 bytes give 2 + 0 + 4 = 6.
         */
        override fun sizeOf(key: String?, value: List<PatrolPhotoAlbumDTO>?): Int {
            val size = value?.sumOf {
                //按 KB 粒度估算
                val bytes = SerializationUtils.serialize(it)
                bytes.size / 1024
            } ?: 0
            // If every DTO is under 1 KB the sum is 0, so LruCache's default size of 1 is used
            // instead.
            return if (size <= 0) super.sizeOf(key, value) else size
        }
    }

    /**
     * Holds at most one entry, the full sorted list; LruCache evicts an entry right after put if
     * its size alone exceeds cacheSizeKb.
     */
    private val memoryCache = PhotoDtoLruCache(cacheSizeKb)

    /** 单线程执行器 */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Drops only the memory copy; the MMKV copy stays, so loadPage or saveCache reload it from
     * disk while it is under 24 hours old.
     */
    fun clearMemoryCache() {
        memoryCache.remove(key)
    }

    /**
     * The seen-maps are local, so each call starts with no headers emitted and no fields seen.
     */
    fun buildAlbumItems(records: List<PatrolPhotoAlbumDTO>):List<PhotoAlbumItem> {
        val albumList = ArrayList<PhotoAlbumItem>()

        // Keys: the year as Int, "year-month" as a string, the formatDay string, and the record
        // uuid joined to field_id.
        val yearsSeen = HashMap<Int, Boolean>()
        val monthsSeen = HashMap<String, Boolean>()
        val datesSeen = HashMap<String, Boolean>()
        val uuidFieldsSeen = HashMap<String, String>()
        // A record whose recordTime fails to parse adds no rows and keeps its old recordTimestamp.
        records.forEach { parent ->
            val time = DateUtil.parseDateTime(parent.recordTime) ?: return@forEach
            // 记录时间戳，排序时使用
            parent.recordTimestamp = time.time
            val parentcalendar = Calendar.getInstance()
            parentcalendar.time = time

            val data = parent.rawData
            data?.fields?.forEach {
                // Only VIDEO or IMAGE fields with a non-empty value list make rows.
                if (it.value.isNullOrEmpty() || (it.type != "VIDEO" && it.type != "IMAGE"))
                    return@forEach
                // A uuid plus field_id pair already handled is skipped, so a record repeated in
                // records adds its media once.
                if (uuidFieldsSeen[parent.uuid + it.field_id] != null) {
                    return@forEach
                }
                uuidFieldsSeen[parent.uuid + it.field_id] = parent.uuid + it.field_id
                val year = parentcalendar.get(Calendar.YEAR)
                // Calendar.MONTH starts at 0, so the first month gives 1 and a key such as "Y-1".
                val month = parentcalendar.get(Calendar.MONTH) + 1
                val yearLabelInserted = yearsSeen[year] != null
                if (!yearLabelInserted) {
                    yearsSeen[year] = true
                }
                val monthLabelInserted = monthsSeen[year.toString() + "-" + month] != null
                if (!monthLabelInserted) {
                    monthsSeen[year.toString() + "-" + month] = true
                }
                val dateLabelInserted = datesSeen[DateUtil.formatDay(time)] != null
                if (!dateLabelInserted) {
                    datesSeen[DateUtil.formatDay(time)] = true
                }

                // Adds one header row when any level is new, with a flag for each new level. A
                // second record on a new day in a known month gets only the day flag. The !! on
                // toTable throws if it returns null.
                if (!yearLabelInserted || !monthLabelInserted || !dateLabelInserted) {
                    val childItem = PatrolPhotoAlbumDTO.toTable(parent)!!
                    albumList.add(
                        PhotoAlbumItem(
                            time, null, childItem,
                            true,
                            !yearLabelInserted,
                            !monthLabelInserted,
                            !dateLabelInserted,
                            parent
                        )
                    )
                }
                // One row per media entry, with all three header flags false, so it follows its
                // header.
                it.value?.forEach {
                    val mediaItem = MediaBean.objectFromData(it)
                    val childItem = PatrolPhotoAlbumDTO.toTable(parent)!!
                    albumList.add(
                        PhotoAlbumItem(
                            time,
                            mediaItem,
                            childItem,
                            true,
                            false,
                            false,
                            false,
                            parent
                        )
                    )
                }
            }
        }
        return albumList
    }

    private val yearsSeenA = HashMap<Int, Boolean>()
    private val monthsSeenA = HashMap<String, Boolean>()
    private val datesSeenA = HashMap<String, Boolean>()
    private val uuidFieldsSeenA = HashMap<String, String>()
    /**
     * Like buildAlbumItems but with object-level seen-maps and a caller-chosen isHasLabel, so a
     * later call emits no header or field that an earlier call already did until
     * clearDedupeCachesA runs.
     */
    fun buildDedupedItemsA(
        records: List<PatrolPhotoAlbumDTO>,
        isHasLabel: Boolean
    ): MutableList<PhotoAlbumItem> {
        val albumList = ArrayList<PhotoAlbumItem>()
        records.forEach { parent ->
            val time = DateUtil.parseDateTime(parent.recordTime) ?: return@forEach
            // 记录时间戳，排序时使用
            parent.recordTimestamp = time.time
            val parentcalendar = Calendar.getInstance()
            parentcalendar.time = time

            val data = parent.rawData
            data?.fields?.forEach {
                if (it.value.isNullOrEmpty() || (it.type != "VIDEO" && it.type != "IMAGE"))
                    return@forEach
                // uuidFieldsSeenA outlives the call, so a field emitted by a previous call is
                // skipped here.
                if (uuidFieldsSeenA[parent.uuid + it.field_id] != null) {
                    return@forEach
                }
                uuidFieldsSeenA[parent.uuid + it.field_id] = parent.uuid + it.field_id
                val year = parentcalendar.get(Calendar.YEAR)
                val month = parentcalendar.get(Calendar.MONTH) + 1
                val yearLabelInserted = yearsSeenA[year] != null
                if (!yearLabelInserted) {
                    yearsSeenA[year] = true
                }
                val monthLabelInserted = monthsSeenA[year.toString() + "-" + month] != null
                if (!monthLabelInserted) {
                    monthsSeenA[year.toString() + "-" + month] = true
                }
                val dateLabelInserted = datesSeenA[DateUtil.formatDay(time)] != null
                if (!dateLabelInserted) {
                    datesSeenA[DateUtil.formatDay(time)] = true
                }

                // The header flags are measured against every call since the last clear, not just
                // this batch.
                if (!yearLabelInserted || !monthLabelInserted || !dateLabelInserted) {
                    val childItem = PatrolPhotoAlbumDTO.toTable(parent)!!
                    albumList.add(
                        PhotoAlbumItem(
                            time, null, childItem,
                            isHasLabel,
                            !yearLabelInserted,
                            !monthLabelInserted,
                            !dateLabelInserted,
                            parent
                        )
                    )
                }
                it.value?.forEach {
                    val mediaItem = MediaBean.objectFromData(it)
                    val childItem = PatrolPhotoAlbumDTO.toTable(parent)!!
                    albumList.add(
                        PhotoAlbumItem(
                            time,
                            mediaItem,
                            childItem,
                            isHasLabel,
                            false,
                            false,
                            false,
                            parent
                        )
                    )
                }
            }
        }

        return albumList
    }

    private val yearsSeenB = HashMap<Int, Boolean>()
    private val monthsSeenB = HashMap<String, Boolean>()
    private val datesSeenB = HashMap<String, Boolean>()
    private val uuidFieldsSeenB = HashMap<String, String>()
    /**
     * Same steps as buildDedupedItemsA, but with its own maps, reset by clearDedupeCachesB, so the
     * two builders track emitted headers apart.
     */
    fun buildDedupedItemsB(
        records: List<PatrolPhotoAlbumDTO>,
        isHasLabel: Boolean
    ): MutableList<PhotoAlbumItem> {
        val albumList = ArrayList<PhotoAlbumItem>()
        records.forEach { parent ->
            val time = DateUtil.parseDateTime(parent.recordTime) ?: return@forEach
            // 记录时间戳，排序时使用
            parent.recordTimestamp = time.time
            val parentcalendar = Calendar.getInstance()
            parentcalendar.time = time

            val data = parent.rawData
            data?.fields?.forEach {
                if (it.value.isNullOrEmpty() || (it.type != "VIDEO" && it.type != "IMAGE"))
                    return@forEach
                // Seen is checked against the B maps only; rows built by A do not affect this.
                if (uuidFieldsSeenB[parent.uuid + it.field_id] != null) {
                    return@forEach
                }
                uuidFieldsSeenB[parent.uuid + it.field_id] = parent.uuid + it.field_id
                val year = parentcalendar.get(Calendar.YEAR)
                val month = parentcalendar.get(Calendar.MONTH) + 1
                val yearLabelInserted = yearsSeenB[year] != null
                if (!yearLabelInserted) {
                    yearsSeenB[year] = true
                }
                val monthLabelInserted = monthsSeenB[year.toString() + "-" + month] != null
                if (!monthLabelInserted) {
                    monthsSeenB[year.toString() + "-" + month] = true
                }
                val dateLabelInserted = datesSeenB[DateUtil.formatDay(time)] != null
                if (!dateLabelInserted) {
                    datesSeenB[DateUtil.formatDay(time)] = true
                }

                if (!yearLabelInserted || !monthLabelInserted || !dateLabelInserted) {
                    val childItem = PatrolPhotoAlbumDTO.toTable(parent)!!
                    albumList.add(
                        PhotoAlbumItem(
                            time, null, childItem,
                            isHasLabel,
                            !yearLabelInserted,
                            !monthLabelInserted,
                            !dateLabelInserted,
                            parent
                        )
                    )
                }
                it.value?.forEach {
                    val mediaItem = MediaBean.objectFromData(it)
                    val childItem = PatrolPhotoAlbumDTO.toTable(parent)!!
                    albumList.add(
                        PhotoAlbumItem(
                            time,
                            mediaItem,
                            childItem,
                            isHasLabel,
                            false,
                            false,
                            false,
                            parent
                        )
                    )
                }
            }
        }

        return albumList
    }

    /** 读取指定页数据（按 record_time desc 排序的全量缓存） */
    fun loadPage(page: Int, pageSize: Int): List<PatrolPhotoAlbumDTO> {
        // Pages are 1-based over the cached list, which saveCache keeps sorted by recordTimestamp,
        // newest first.
        val memoryCached = memoryCache.get(key)
        if (!memoryCached.isNullOrEmpty()) {
            // With pageSize 20, page 3 gives offset 40; a list of 50 gives showingCount 50 and a
            // 10-item slice.
            val offset = (page - 1) * pageSize
            if (offset >= memoryCached.size) return emptyList()
            val showingCount = (offset + pageSize).coerceAtMost(memoryCached.size)
            Log.e(TAG, "=====loadCache= memoryCached===$page==")
            val pageItems = memoryCached.subList(offset, showingCount)
            // Only a full page is returned from memory; a shorter slice falls through to the disk
            // path.
            if (pageItems.size == pageSize) {
                return ArrayList(pageItems)
            }
        }
        // Reached when memory is empty or gave a short slice; an expired or unreadable disk cache
        // yields an empty list.
        val diskCached = loadDiskCache()
        if (diskCached.isNotEmpty()) {
            //写入内存缓存
            memoryCache.put(key, diskCached)
            val offset = (page - 1) * pageSize
            if (offset >= diskCached.size) return emptyList()
            val showingCount = (offset + pageSize).coerceAtMost(diskCached.size)
            Log.e(TAG, "=====loadCache= diskCached===$page==")
            val pageItems = diskCached.subList(offset, showingCount)
            // ArrayList copies the slice, so the caller gets no view into the cached list.
            if (pageItems.size == pageSize) {
                return ArrayList(pageItems)
            }
        }
        // Also the result when the disk list gives only a short last slice.
        return emptyList()
    }

    /**
     * 对两个 PatrolPhotoAlbumDTO 数组进行合并并排序：
     * 1. 按 uuid 合并两个列表，保证同一 uuid 只出现一次，新列表中的数据覆盖旧数据；
     * 2. 按 recordTimestamp 降序排序（最新在前）。
     *
     * 示例：
     * ```
     * val merged = list1.mergeDtoLists(list2)
     * ```
     *
     * @param newList 新的数据列表
     * @param comparator 新旧数据是否为同一条的判断（当前未使用）
     *
     */
    fun List<PatrolPhotoAlbumDTO>.mergeDtoLists(
        newList: List<PatrolPhotoAlbumDTO>,
        comparator: (PatrolPhotoAlbumDTO, PatrolPhotoAlbumDTO) -> Boolean = { a, b -> a.uuid == b.uuid }
    ): List<PatrolPhotoAlbumDTO> {
        // The map keeps insertion order, and a uuid from newList replaces the old value. Old
        // [a(5), b(3)] and new [b'(9)] give [b'(9), a(5)].
        return (this.associateBy { it.uuid }.toMutableMap()
            .apply {
                newList.forEach { put(it.uuid, it) }
            }
            .values
            .toList())
            .sortedByDescending { it.recordTimestamp }
    }

    fun List<PhotoAlbumItem>.mergeItemLists(
        newList: List<PhotoAlbumItem>,
        comparator: (PhotoAlbumItem, PhotoAlbumItem) -> Boolean = { a, b ->
            a.photoAlbumItem.uuid == b.photoAlbumItem.uuid
        }
    ): List<PhotoAlbumItem> {
        // Keyed only by the nested photoAlbumItem's uuid, so all rows sharing one record's uuid
        // reduce to the last one put, then sort newest first.
        return (this.associateBy { it.photoAlbumItem.uuid }.toMutableMap()
            .apply {
                newList.forEach { put(it.photoAlbumItem.uuid, it) }
            }
            .values
            .toList())
            .sortedByDescending { it.photoAlbumItem.recordTimestamp }
    }

    /** 从磁盘读取所有缓存记录（按 desc 排序） */
    private fun loadDiskCache(): List<PatrolPhotoAlbumDTO> = synchronized(this) {
        // Locks on the object, the same monitor saveCache holds when it calls this, which is fine
        // because the monitor is reentrant.
        val lastCacheTime = MmkvStore.getLong(UserCache.getTenantId() + cache_expire_milli)
        val cacheDuration = System.currentTimeMillis() - lastCacheTime
        // The disk copy counts only if saved less than 24 hours ago: 24*60*60*1000 = 86,400,000
        // ms.
        val isCacheValid = cacheDuration < 24L * 60 * 60 * 1000
        if (!isCacheValid) {
            return@synchronized emptyList()
        }
        // A parse error or a null result both give an empty list rather than an exception.
        try {
            JsonUtil.fromJsonList(
                MmkvStore.getString(UserCache.getTenantId() + list),
                PatrolPhotoAlbumDTO::class.java
            ) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Resets A's state, so the next buildDedupedItemsA call emits year, month and day headers
     * again.
     */
    fun clearDedupeCachesA() {
        yearsSeenA.clear()
        monthsSeenA.clear()
        datesSeenA.clear()
        uuidFieldsSeenA.clear()
    }

    /**
     * Resets B's state alone; A's maps are untouched.
     */
    fun clearDedupeCachesB() {
        yearsSeenB.clear()
        monthsSeenB.clear()
        datesSeenB.clear()
        uuidFieldsSeenB.clear()
    }

    /** 保存增量数据，并写入磁盘 */
    fun saveCache(newList: List<PatrolPhotoAlbumDTO>) {
        // 内存原缓存（若为空再读磁盘一次）
        val ts = System.currentTimeMillis()
        // Reading, merging and updating memory happen under one lock, so two saves cannot both
        // merge into the same old snapshot.
        val totalList = synchronized(this) {
            // Uses the disk copy only when the memory entry is missing; an expired disk cache
            // means starting from newList alone.
            val snapshot = memoryCache.get(key) ?: loadDiskCache()
            // Newer records replace older ones with the same uuid; the list is then sorted newest
            // first and only the newest 1000 are kept.
            val merged = snapshot.mergeDtoLists(newList)
            			.sortedByDescending { item -> item.recordTimestamp }
            //只保留最多1000条
            val trimmed = if (merged.size > 1000) merged.take(1000) else merged
            // 更新内存
            memoryCache.put(key, trimmed)
            // Serialized inside the lock from the same trimmed list that went into memory.
            JsonUtil.toJson(trimmed)
        }

        // A null JSON result skips the disk write, leaving the old saved list and timestamp in
        // place.
        if (totalList != null) {
            // 更新磁盘
            MmkvStore.put(UserCache.getTenantId() + cache_expire_milli, System.currentTimeMillis())
            // The timestamp is written first and restarts the 24-hour window that loadDiskCache
            // checks.
            MmkvStore.put(UserCache.getTenantId() + list, totalList)
        }
    }
}

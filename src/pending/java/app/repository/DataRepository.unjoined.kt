// Members of app.repository.DataRepository that were taken out of the class because the DAO queries they make
// exist in no DAO of the project, and nothing calls them: their record tables (records with a record code,
// upload status and user; track records by track, mission and form) have no entity in this version. They wait
// here (outside the build) until those tables are known; then they go back into the class. (The members that
// call the backend are back in the class.)
// package app.repository  /  class DataRepository

    /**
     * Highest numeric serial among the user's record codes (format a-b-c-d-serial)
     * and the third code segment of the first such code.
     */
    fun getRecordCodeCache(): CodeCache {
        val recordDao = RecordDao()
        var maxSerial = 0
        // Only the first 10000 records that are not yet uploaded (uploadStatus 0) and belong to
        // the current user are scanned, so serials beyond that page are never seen.
        val records = recordDao.queryPage(1, 10000, uploadStatus = 0, userId = UserCache.getUserId())
        var codeSegment: String? = null
        if (records != null) {
            for (record in records) {
                val recordCode = record.recordCode
                if (recordCode != null) {
                    val parts = recordCode.split("-")
                    // The segment comes from the first five-part code in query order, even if its
                    // serial fails the numeric check. Codes with any other number of parts feed
                    // neither value.
                    if (codeSegment == null && parts.size == 5) {
                        codeSegment = parts[2]
                    }
                    // The limit of nine characters keeps toInt() within Int range, since 999999999
                    // is below Int.MAX_VALUE. Longer or non-numeric serials are skipped rather
                    // than throwing.
                    if (parts.size == 5 && NumberChecker.isDigitsOnly(parts[4]) && parts[4].length <= 9
                        && parts[4].toInt() > maxSerial
                    ) {
                        // For example, "a-b-c-d-0042" yields 42, and it replaces maxSerial only if
                        // larger than every earlier serial.
                        maxSerial = parts[4].toInt()
                    }
                }
            }
        }
        // With no records, or none with a five-part code, this returns serial 0 and an empty
        // segment.
        return CodeCache(maxSerial, codeSegment ?: "")
    }

    /** 按轨迹ID和表单ID查询记录列表 */
    fun queryTrackRecords(
        trackId: String,
        missionCode: String?,
        recordCode: String?,
        formId: String,
        status: String?,
        recordType: Int?,
        userId: String?
    ): List<TrackRecord>? = TrackRecordDao().listByTrackId(UserCache.tenantId, trackId, missionCode, recordCode, formId, status, recordType, userId)

    // keyword is not forwarded; the fourth query argument keeps its default.
    fun queryTrackRecordsAndTasks(
        pageNum: Int,
        pageSize: Int,
        tasks: List<String>?,
        keyword: String?,
        param: TrackQueryDbParam?
    ): List<RecordAndTaskBean>? = TrackRecordDao().queryRecordsAndTasks(pageNum, pageSize, tasks, param = param)


package com.dravivia.work2.viewmodel

import app.dao.TrackPointDao2
import app.repository.DataRepository
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.util.NumberChecker

/**
 * Next mammal record code, read the same way as DataRepository.nextRecordCode but over this user's
 * status-0 mammal survey records: the third of five "-" parts is the prefix, the fifth the number.
 * Returns 0 and an empty prefix when nothing matches.
 */
internal fun DataRepository.computeNextRecordCode(): CodeCache {
    var maxNo = 0
    var prefix: String? = null
    TrackPointDao2().queryByPage(1, 10000, null, 0, UserCache.userId)?.forEach { item ->
        item.recordCode?.let { code ->
            val arr = code.split("-")
            if (prefix == null && arr.size == 5) {
                prefix = arr[2]
            }
            if (arr.size == 5 && NumberChecker.isDigitsOnly(arr[4]) && arr[4].length <= 9) {
                if (arr[4].toInt() > maxNo) {
                    maxNo = arr[4].toInt()
                }
            }
        }
    }
    return CodeCache(maxNo, prefix ?: "")
}

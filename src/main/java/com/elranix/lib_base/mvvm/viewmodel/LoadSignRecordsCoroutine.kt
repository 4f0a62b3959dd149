/*
 * Loads one page of location sign-in records for the map view model. The records come from the
 * server when the device is online and from the local database otherwise. Both paths fill the list
 * already attached to the returned event and set its hasMore flag, over a window from now back ten
 * years.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.util.DateTimeUtils
import java.util.Calendar

internal suspend fun loadSignRecordsCoroutine(
  model: BaseMapViewModel,
  current: Int,
  pageSize: Int,
): VMLiveEvent<List<LocSignRecordDTO>> {
  val event: VMLiveEvent<List<LocSignRecordDTO>> = VMLiveEvent(true, null)
  // Lower bound of the window: the current moment moved back ten calendar years.
  val end = Calendar.getInstance()
  end.time = DateTimeUtils.now()
  end.add(Calendar.YEAR, -10)

  val resultList = ArrayList<LocSignRecordDTO>()
  event.result = resultList
  if (NetworkUtils.isConnected()) {
    val responseData =
      model.locSignInRepo.getLocSignInRecordAllPage(
        current,
        pageSize,
        System.currentTimeMillis(),
        end.time.time,
        null,
        null,
        null,
        null,
        null
      )
    // On a failed response the event still carries an empty list, and hasMore keeps whatever the
    // constructor set.
    if (responseData.ok()) {
      event.hasMore = responseData.data?.hasNextPage() == true
      responseData.data?.dataList?.forEach {
        resultList.add(it)
      }
    }
  } else {
    // Offline: read the records from the local database
    val list: List<LocSignInRecord>? =
      model.locSignInRepo.getLocSignInRecordList(
        current,
        pageSize,
        null,
        DeleteStatus.UN_DEL.value,
        end.time.time,
        System.currentTimeMillis(),
        null,
        null,
        null,
        null,
        null
      )
    // Offline there is no page info, so a full page counts as more pending: with pageSize 20, 20
    // rows gives true and 19 gives false.
    event.hasMore = (list?.size ?: 0) >= pageSize
    list?.forEach {
      resultList.add(LocSignRecordDTO.toDTO(it))
    }
  }

  return event
}

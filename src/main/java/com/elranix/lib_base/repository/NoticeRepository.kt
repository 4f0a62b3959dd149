/*
 * Wraps NoticeApi so callers can page through notices and task messages, read the unread total and
 * mark single items read; each call builds a fresh API proxy and suspends until the response
 * arrives.
 */
package com.elranix.lib_base.repository

import app.net.RetrofitClient
import api.NoticeApi
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.NoticeDataBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean

/**
 * Does not extend BaseRepository, so network or parse exceptions from any method here reach the
 * caller uncaught.
 */
class NoticeRepository {
    
    private fun createApi(): NoticeApi {
        return RetrofitClient.retrofit().create(NoticeApi::class.java)
    }
    
    /**
     * Notices are paged as PageBean, while task messages below use RecordsPageBean.
     */
    suspend fun fetchNotices(page: Int, size: Int): BaseBean<PageBean<NoticeDataBean.NoticeData>> {
        return createApi().getNotices(page, size)
    }
    
    suspend fun fetchTaskMessages(page: Int, size: Int): BaseBean<RecordsPageBean<NoticeDataBean.TaskMessage>> {
        return createApi().getTaskMessages(page, size)
    }
    
    suspend fun fetchUnreadCount(): BaseBean<Int> {
        return createApi().getUnreadCount()
    }
    
    suspend fun markNoticeRead(id: String): BaseBean<Void> {
        return createApi().markNoticeRead(id)
    }
    
    suspend fun markMessageRead(id: String): BaseBean<Void> {
        return createApi().markMessageRead(id)
    }
}

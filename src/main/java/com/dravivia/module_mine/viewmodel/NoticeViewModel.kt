/*
 * Builds a paged notification feed by fetching notices and task messages from two separate paged
 * sources and merging them into one list sorted by time. It can also check whether a task
 * message's target exists locally and mark items as read. Paging state for both sources is kept in
 * two flags shared across calls, so pages must be requested in order starting from 1. Each method
 * returns the ResultLiveData produced by the request builder.
 */
package com.dravivia.module_mine.viewmodel

import app.model.state.NoticeVO
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.NoticeDataBean
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.core.LoadResult
import com.elranix.lib_base.mvvm.core.request
import com.elranix.lib_base.repository.NoticeRepository
import com.elranix.lib_base.repository.ProjectRepository
import com.dravivia.base.repo.PatrolMissionRepository
import livedata.ResultLiveData

class NoticeViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    val noticeLiveData = SingleLiveEvent<NoticeDataBean>()

    private val noticeRepository: NoticeRepository by lazy { NoticeRepository() }
    private val missionRepository: PatrolMissionRepository by lazy { PatrolMissionRepository() }
    private val projectRepository: ProjectRepository by lazy { ProjectRepository() }

    /**
     * Each flag records whether its source still has pages; once a source reports no next page,
     * later pages skip it while the other source keeps loading.
     */
    private var hasMoreNotices = false
    private var hasMoreTasks = false
    fun getNoticeList(
        current: Int
    ): ResultLiveData<LoadResult<VMLiveEvent<List<NoticeVO>>>> = request {
        // Page 1 resets both flags, so a refresh queries both sources again instead of leaving out
        // one that ran out earlier.
        if (current == 1) {
            hasMoreNotices = true
            hasMoreTasks = true
        }
        onRequest {
            val list = mutableListOf<NoticeVO>()
            val vmLiveEvent = VMLiveEvent<List<NoticeVO>>(true, list)
            if (hasMoreNotices) {
                val noticeBean = noticeRepository.fetchNotices(current, 30)
                // A response that is not ok leaves the flag unchanged, so this source is tried
                // again on the next page; an ok response with no data sets the flag to false.
                if (noticeBean.ok()) {
                    hasMoreNotices = noticeBean.data?.hasNextPage() == true
                    noticeBean.data?.dataList?.forEach { notice ->
                        list.add(
                            NoticeVO(notice, null, notice.time)
                        )
                    }
                }
            }
            if (hasMoreTasks) {
                val taskBean = noticeRepository.fetchTaskMessages(current, 30)
                if (taskBean.ok()) {
                    hasMoreTasks = taskBean.data?.hasNextPage() == true
                    taskBean.data?.dataList?.forEach { task ->
                        list.add(
                            NoticeVO(null, task, task.pushTime)
                        )
                    }
                }
            }
            // Notices and task messages are merged into one list, newest first
            vmLiveEvent.hasMore = hasMoreTasks || hasMoreNotices
            vmLiveEvent.result = list.sortedByDescending { it.time }
            vmLiveEvent
        }
    }

    fun hasLocTask(taskMsg: NoticeDataBean.TaskMessage): ResultLiveData<LoadResult<Boolean>> = request {
        onRequest {
            // Only these two business types are looked up by bizId; any other type gives false.
            when (taskMsg.bizType) {
                "patrol_mission" -> missionRepository.findMission(taskMsg.bizId) != null
                "proj" -> projectRepository.getProjectById(taskMsg.bizId) != null
                else -> false
            }
        }
    }

    fun readNotice(noticeVO: NoticeVO): ResultLiveData<LoadResult<Boolean>> = request {
        onRequest {
            var result = false
            noticeVO.notice?.let {
                result = noticeRepository.markNoticeRead(it.id)?.ok() ?: false
            }
            noticeVO.taskMessage?.let {
                // When both a notice and a task message are present, the task result overwrites
                // the notice result; a null response here keeps the earlier value.
                noticeRepository.markMessageRead(it.id)?.let { bean -> result = bean.ok() }
            }
            result
        }
    }
}

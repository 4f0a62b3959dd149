/*
 * Supports notification deep links by checking whether the task a notice refers to exists and by
 * marking notices as read. Each method wraps its work in request/onRequest and returns a
 * ResultLiveData of LoadResult<Boolean>. The three repositories are created lazily on first use.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.bean.NoticeDataBean
import com.elranix.lib_base.mvvm.core.LoadResult
import com.elranix.lib_base.mvvm.core.request
import com.elranix.lib_base.repository.NoticeRepository
import com.elranix.lib_base.repository.ProjectRepository
import com.dravivia.base.repo.PatrolMissionRepository
import livedata.ResultLiveData

class NotifyDeepLinkViewModel(application: BaseApplication) : AbsViewModel(application) {
    private val noticeRepository by lazy {
        NoticeRepository()
    }
    private val patrolRepository by lazy {
        PatrolMissionRepository()
    }
    private val projectRepository by lazy {
        ProjectRepository()
    }

    fun hasLocTask(taskMsg: NoticeDataBean.TaskMessage): ResultLiveData<LoadResult<Boolean>> {
        return request {
            onRequest {
                // The business type picks the repository, and a non-null lookup means the task
                // exists; any other type yields false without a lookup.
                when (taskMsg.bizType) {
                    "patrol_mission" -> patrolRepository.getPatrolMission(taskMsg.bizId) != null
                    "proj" -> projectRepository.getProjectById(taskMsg.bizId) != null
                    else -> false
                }
            }
        }
    }

    fun readNotice(id: String, bizType: String): ResultLiveData<LoadResult<Boolean>> {
        return request {
            onRequest {
                // The result is whatever ok() reports on the repository's response.
                noticeRepository.markNoticeRead(id).ok()
            }
        }
    }
}

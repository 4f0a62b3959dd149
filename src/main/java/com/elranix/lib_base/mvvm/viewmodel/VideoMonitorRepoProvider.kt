package com.elranix.lib_base.mvvm.viewmodel

import com.dravivia.base.repo.VideoMonitorRepository

/**
 * Supplies a new VideoMonitorRepository instance on every invoke call.
 */
internal object VideoMonitorRepoProvider : () -> VideoMonitorRepository {
    override fun invoke() = VideoMonitorRepository()
}

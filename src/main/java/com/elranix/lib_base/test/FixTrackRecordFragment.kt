package com.elranix.lib_base.test

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dao.ContactDao
import app.dao.TrackEntityDao
import app.net.RetrofitClient
import app.tracking.TrackingSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.db.TrackEntity
import com.elranix.lib_base.databinding.BaseFixTrackFragmentBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 轨迹修复（调试）
 *
 * Lists the tracks left marked bad (badTag 1: started but never ended and saved) on this device,
 * one row per user, and on "开始修复" closes each one and uploads it to data/track-main with the
 * user's token, counting down the pending tracks of the row.
 */
@Route(path = "/base/FixTrackRecordFragment")
class FixTrackRecordFragment : BaseFragment<BaseFixTrackFragmentBinding, CommonViewModel>() {

    private val adapter = FixTrackRecordAdapter()

    override fun initView() {
        super.initView()
        setFragmentTitle("轨迹修复")
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        binding.btnStartFix.text = "开始修复"
        binding.btnStartFix.clickWithTrigger { startFix() }
    }

    override fun initData() {
        super.initData()
        loadBadTracks()
    }

    private fun loadBadTracks() {
        lifecycleScope.launch {
            val models = withContext(Dispatchers.IO) {
                // The track being recorded now is bad-tagged too until it ends; it is left alone.
                val running = TrackingSession.getTrackingUiModel()?.track?.uuid
                val tracks = TrackEntityDao().findBadTagged().orEmpty().filter { it.uuid != running }
                tracks.groupBy { it.create_user ?: "" }.map { (userId, list) ->
                    TrackAdapterModel(
                        userId,
                        ContactDao().queryContacts(listOf(userId), null)?.firstOrNull(),
                        list.map { TrackVO.toTrackVo(it) }
                    ).apply { pendingCount = list.size }
                }
            }
            adapter.setList(models)
        }
    }

    private fun startFix() {
        val api = RetrofitClient.getInstance().create(ApiService::class.java)
        val token = UserCache.getToken()
        lifecycleScope.launch {
            for ((index, item) in adapter.data.withIndex()) {
                // A row without a user can't be handled; the adapter already says so.
                if (item.user == null) continue
                item.err = null
                for (track in item.trackList.orEmpty()) {
                    val error = withContext(Dispatchers.IO) { uploadFixed(api, token, track) }
                    if (error == null) {
                        item.pendingCount--
                    } else {
                        item.err = error
                    }
                }
                item.success = item.pendingCount == 0
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Ends the track, uploads it, and on success stores it locally as ended and uploaded with the
     * record id the server gave. Returns null on success, else the error text.
     */
    private suspend fun uploadFixed(api: ApiService, token: String, track: TrackVO): String? {
        track.status = TrackEntity.endStatus()
        track.badTag = 0
        val request = TrackVO.toTrackVo(TrackVO.toTrackTable(track)).apply { id = null }
        return try {
            val body = JsonUtils.toJson(request).toRequestBody("application/json".toMediaTypeOrNull())
            val result = api.uploadTrack(token, token, body)
            if (!result.ok()) return result.msg ?: "上传失败"
            val entity = TrackVO.toTrackTable(track)
            if (!result.data.isNullOrEmpty()) entity.record_id = result.data
            entity.sync = 0
            TrackEntityDao().update2(entity, true)
            null
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
    }
}

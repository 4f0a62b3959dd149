package com.lanlemex.species.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.dravivia.base.repo.RecordRepository
import com.dravivia.base.service.ServiceRegistry
import app.contacts.ContactUiModel
import app.form.RecordOrForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.data.mapper.FormMapper
import app.data.mapper.TrackConverter
import app.form.model.FormRecord
import app.form.model.ProjectUiModel
import patrol.model.PatrolMissionUiModel
import app.remote.ItemDao
import app.remote.PatrolMissionApi
import app.remote.ProjectApi
import app.remote.TrackApi

/**
 * Loads a record or form for display; contact, mission and project fields are filled as side
 * effects of the offline lookup.
 */
class RecordViewModel2: ViewModel() {

    private val recordOrFormLiveData: MediatorLiveData<RecordOrForm> = MediatorLiveData<RecordOrForm>()
    private val recordEntityLiveData: MediatorLiveData<FormRecord> = MediatorLiveData<FormRecord>()
    val projectField = ObservableField<ProjectUiModel?>(null)
    val contactsField = ObservableField<List<ContactUiModel>?>(null)
    val contactField = ObservableField<ContactUiModel?>(null)
    val missionField = ObservableField<PatrolMissionUiModel?>(null)

    private val recordRepo by lazy { RecordRepository() }

    fun querySubRecordOrForm(onLine: Boolean, uuid: String?, typeMissionProj: String?, fromId: String?, formFillCase: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (onLine) {
                // A null typeMissionProj is passed on as an empty string.
                loadOnlineSubRecords(uuid, typeMissionProj ?: "", SubRecordQueryCallback(uuid, fromId, formFillCase, typeMissionProj))
            } else {
                loadOfflineSubRecords(fromId, formFillCase) { subRecordData ->
                    val recordEntity = if (uuid.isNullOrEmpty()){
                        null
                    } else {
                        val recordEntity = recordRepo.findRecordDetail(uuid)
                        recordEntity?.apply {
                            // Contacts, track, mission and project come from the parent record
                            // found by puuid, not from the record itself.
                            recordRepo.findRecordDetail(recordEntity.puuid?:"")?.apply {
                                val listFormUiModel  = arrayListOf<ContactUiModel>()
                                // Falls back to createUser when userId is empty. This local
                                // shadows the uuid parameter.
                                val uuid = if (TextUtils.isEmpty(this.userId)) this.createUser else this.userId//userId
                                contactRepo.findContactsByUserIds(listOf(uuid?: ""), null)?.apply {
                                    // Only the first matching contact is shown.
                                    this.firstOrNull()?.let { contactField.set(it) } //用户
                                }
                                // Blocks this IO thread so the peer list is complete before
                                // contactsField is set.
                                runBlocking {
                                    ServiceRegistry.requireService(TrackApi::class.java).getTrackById(this@apply.trackUuid?:"")
                                }?.apply {
                                    val listPeer = ArrayList<String>()
                                    this.peers?.apply {
                                        // Peers are comma separated, e.g. "u1,u2" gives ["u1",
                                        // "u2"]; entries are not trimmed.
                                        val strings = this.split(",")
                                        strings.forEach {
                                            listPeer.add(it)
                                        }
                                    }
                                    if (listPeer.isNotEmpty()){
                                        contactRepo.findContactsByUserIds(listPeer, null)?.run{
                                            listFormUiModel.addAll(this)
                                        }
                                    }
                                }
                                // Set even when empty, replacing any earlier list.
                                contactsField.set(listFormUiModel)
                                //查询任务
                                this@apply.missionId?.apply {
                                    if (!TextUtils.isEmpty(this)){
                                        // Only the first id is used, e.g. "m1,m2" queries "m1".
                                        val missionId = this.split(",").firstOrNull()?:""
                                        //查询任务
                                        runBlocking {
                                            ServiceRegistry.requireService(PatrolMissionApi::class.java).getMissionById(missionId)
                                        }?.apply{
                                            missionField.set(this)
                                        }
                                    }
                                }
                                //查询项目
                                this@apply.projId?.apply {
                                    if (!TextUtils.isEmpty(this)){
                                        val projId = this.split(",").firstOrNull()?:""
                                        //查询项目
                                        viewModelScope.launch(Dispatchers.IO) {
                                            ServiceRegistry.requireService(ProjectApi::class.java).getProjectById(projId)?.apply {
                                                projectField.set(this)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                    val recordOrForm = RecordOrForm(subRecordData,recordEntity)
                    if (recordEntity== null){
                        recordOrForm.draft = recordRepo.findFormData(fromId)
                    }
                    // postValue because this runs off the main thread.
                    recordOrFormLiveData.postValue(recordOrForm)
                }
            }
        }
    }

    /**
     * 将服务端获取的表单缓存到本地
     */
    private fun remote2CacheForm(formTables:List<DataForm>) {
        viewModelScope.launch(Dispatchers.IO) {
            ServiceRegistry.requireService(ItemDao::class.java).saveForms(FormMapper.toFormModelsFromRecords(formTables))
        }
    }

    private fun remote2CacheTrack(trackDataService: TrackApi, trackVO: TrackVO) {
        viewModelScope.launch(Dispatchers.IO) {
            // Saves only when no track with this uuid exists yet, with badTag reset to 0.
            trackDataService.getTrackById(trackVO.uuid?:"")?: run {
                // 没有轨迹才添加
                val track = TrackVO.toTrackTable(trackVO).apply { badTag = 0 }
                trackDataService.saveOrUpdateTrack(TrackConverter.fromTrackTable(track)!!)
            }
        }
    }

}

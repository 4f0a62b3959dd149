/*
 * Loads the lists that picker screens offer (species, families, samples, contacts, devices, map
 * layers and departments) and hands each one to observers as a one-shot event held in the inner
 * holder class. Each loader starts a coroutine on the IO dispatcher. Contacts, departments and
 * devices are read from the local store first and return early when data is found. Otherwise they
 * subscribe to a network call, save a good response locally, and post either that response or a
 * fresh read of the store. Callers observe a field of getLiveData() and then call the matching
 * load method, because results arrive later through postValue.
 */
package com.lanlemex.species.viewmodel

import androidx.lifecycle.viewModelScope
import app.maplayer.MapLayerUiModel
import app.remote.LayerApi
import app.repository.DataRepository
import app.species.SpeciesUiModel
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.ContactsBean
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.DeviceBean
import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.data.db.SpeciesCodeTypeEntity
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import sample.SampleModel
import com.dravivia.base.service.ServiceRegistry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One SelectorLiveData instance lives as long as the view model, so every observer of a given
 * field shares the same event source.
 */
class SelectorViewModel(application: BaseApplication, model: DataRepository) : BaseViewModel<DataRepository>(application,model) {
    
    private val liveData:SelectorLiveData=SelectorLiveData()
    fun loadAllSpecies() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both filter arguments are null, and duplicates are removed by speciesId, keeping the
            // first row. Rows with ids A, A and B post two items.
            getLiveData().speciesList.postValue(model.listByFilter(null,null)?.distinctBy { it.speciesId })
        }
    }
    fun loadContacts() {
        viewModelScope.launch(Dispatchers.IO) {
            //优先读取本地
            val local= model.findNamedUsers(null, null)
            // Comparing against true makes a null result act like an empty one: both fall through
            // to the network request.
            if(local?.isNotEmpty()==true){
                getLiveData().contactsList.postValue(EntityConverter.toContactsEntities(local))
                return@launch
            }
            // The coroutine ends once the Rx chain is subscribed. The callbacks post with
            // postValue, which works from any thread.
            model.getContactsDetail(
                model.getSessionSecret(), model.getSessionSecret()
            ).compose(RxSchedulers.applyIoMainTransformerWithLoading(this@SelectorViewModel)).subscribe(object : ApiObserver<BaseBean<List<ContactsBean>>>() {
                override fun onFailed(errorMessage: String?, errorCode: Int?) {
                    // On failure an empty list is posted, so observers still receive an event.
                    getLiveData().contactsList.postValue(emptyList())
                }

                override fun onSuccess(baseBean: BaseBean<List<ContactsBean>>) {
                    if (baseBean.ok()) {
                        model.saveLocalContacts(EntityConverter.toContactsTables(baseBean.data))
                        // The store is read again after saving, so observers get the same entity
                        // type as the local path. A null read becomes an empty list.
                        getLiveData().contactsList.postValue(EntityConverter.toContactsEntities(model.findNamedUsers(null, null) ?: emptyList()))
                    } else {
                        // A response that is not ok posts null rather than an empty list, so
                        // observers must handle both.
                        getLiveData().contactsList.postValue(null)
                    }
                }
            })
        }
    }
    fun loadDepartments() {
        viewModelScope.launch(Dispatchers.IO) {
            val existing=model.findDepartmentEntity("")
            if (existing!=null){
                //本地存在
                val typeToken: Type = object : TypeToken<List<DepartmentBean>>(){}.type
                // The cached record keeps the whole department list as JSON. The TypeToken carries
                // the generic element type that Gson cannot get from List alone.
                val data=Gson().fromJson(existing.json,typeToken) as List<DepartmentBean>
                // An empty cached list posts nothing and falls through to the network.
                if(data.isNotEmpty()){
                    getLiveData().departmentList.postValue(data)
                    return@launch
                }
            }
            model.getDepartmentDetail(model.getSessionSecret(), model.getSessionSecret()).doOnSubscribe{ showLoading() }
                .compose(RxSchedulers.applyIoMainTransformerWithLoading(this@SelectorViewModel)).subscribe(object :
                ApiObserver<BaseBean<List<DepartmentBean>>>() {
                override fun onFailed(errorMessage: String?, errorCode: Int?) {
                    // A failure only hides the loading state and shows the error text. Nothing is
                    // posted, so departmentList observers get no event.
                    dismissLoading()
                    ToastUtils.showLong(errorMessage)
                }

                override fun onSuccess(baseBean: BaseBean<List<DepartmentBean>>) {
                    dismissLoading()
                    if(baseBean.ok()){
                        model.saveLocalDepartments(EntityConverter.toDepartmentTables(baseBean.data))
                        getLiveData().departmentList.postValue(baseBean.data)
                    }else{
                        // A response that is not ok also posts nothing and only shows a toast.
                        ToastUtils.showLong("加载部门信息错误")
                    }
                }
            })
        }

    }
   fun loadDevices(devType:String) {
        viewModelScope.launch(Dispatchers.IO) {
            val devList = model.getLocalDevicesByCategory(devType)
            if (!devList.isNullOrEmpty()) {
                // The category lookup is filtered again on categ_code, so only devices whose code
                // equals devType are posted.
                getLiveData().deviceList.postValue(devList.filter { it.categ_code == devType })
                return@launch
            }
            model.getDevice(
                model.getSessionSecret(), model.getSessionSecret()
            ).compose(RxSchedulers.applyIoMainTransformerWithLoading(this@SelectorViewModel))
                .subscribe(object : ApiObserver<BaseBean<List<DeviceBean>>>() {
                    override fun onFailed(errorMessage: String?, errorCode: Int?) {
                        getLiveData().deviceList.postValue(emptyList())
                    }

                    override fun onSuccess(baseBean: BaseBean<List<DeviceBean>>) {
                        if (baseBean.ok()) {
                            // The whole device list from the response is saved, whatever its
                            // category. Only the read that follows narrows it to devType.
                            model.saveOrUpdateItems(DeviceBean.toDeviceTable(baseBean.data),false)
                            // The store is read again with the same double filter as the local
                            // path, so both paths post the same shape of data.
                            getLiveData().deviceList.postValue(model.getLocalDevicesByCategory(devType)?.filter { it.categ_code==devType })
                        }else {
                            getLiveData().deviceList.postValue(emptyList())
                        }
                    }
                })
        }
   }

    fun loadMapLayers() {
        viewModelScope.launch(Dispatchers.IO) {
            val layerApi = ServiceRegistry.requireService(LayerApi::class.java)
            // The layer service is looked up from the registry at call time. A null or empty
            // result posts nothing.
            val layers = layerApi.getAllLayers()
            if (!layers.isNullOrEmpty()){
                getLiveData().mapLayerList.postValue(layers)
            }
        }
    }

    fun loadSamples(geomType:String) {
        viewModelScope.launch(Dispatchers.IO) {
            val samples= getRepository().findDetailsByIds(emptyList())
            // Only a non-empty result is posted. An empty or null lookup leaves sampleList silent.
            if (samples?.isNotEmpty()==true){
                getLiveData().sampleList.postValue(samples)
            }
        }
    }
    fun loadSamplesByProIds(proIds:List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val samples=getRepository().findDetailsByIds(emptyList(),proIds)
            // Unlike loadSamples, this posts the result even when it is null or empty.
            getLiveData().sampleList.postValue(samples)
        }
    }
    fun loadSpecies(collectionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A blank collection id skips the query and posts a new empty list, so observers are
            // cleared.
            if (collectionId.isNotBlank()){
                val species=model.listByFilter(null, collectionId)
                getLiveData().speciesList.postValue(species)
            }else getLiveData().speciesList.postValue(ArrayList())
        }
    }
    fun loadSpeciesFamilies(collectionId: String){
        viewModelScope.launch(Dispatchers.IO) {
            if (collectionId.isNotBlank()){
                // Each familyId is kept once, taken from its first species row. A blank id posts
                // nothing at all.
                getLiveData().familyList.postValue(model.listByFilter(null, collectionId)?.distinctBy { it.familyId })
                return@launch
            }
        }
    }
    fun getSpeciesCodeTypes():List<SpeciesCodeTypeEntity>{
        // This runs synchronously on the caller's thread, not in a coroutine, and drops null
        // entries from the result.
        return model.listSpeciesCodeTypes(null).filterNotNull()
    }
    fun getLiveData(): SelectorLiveData{return liveData}
    /**
     * Each field is a SingleLiveEvent, so a posted list is meant to reach observers once rather
     * than replay on resubscription.
     */
    inner class SelectorLiveData{
        val speciesList= SingleLiveEvent<List<SpeciesUiModel>>()
        val familyList= SingleLiveEvent<List<SpeciesUiModel>>()
        val sampleList= SingleLiveEvent<List<SampleModel>>()
        val contactsList= SingleLiveEvent<List<ContactsEntity>>()
        val deviceList= SingleLiveEvent<List<DeviceEntity>>()
        val mapLayerList= SingleLiveEvent<List<MapLayerUiModel>>()
        val departmentList= SingleLiveEvent<List<DepartmentBean>>()
        val emptySignal= SingleLiveEvent<Void>()
    }
}

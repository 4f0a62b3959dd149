/*
 * Drives tour resource screens. It loads a resource's detail and its full point list, uploads
 * resources and points, and deletes points. It also lazily caches tourism-type dictionary entries
 * and a community tree for lookups. Each network call runs through the RxSchedulers IO/main
 * loading transformer and posts a VMLiveEvent (success flag, data, message) to its own
 * SingleLiveEvent. Upload methods first collect local image paths and pass them to uploadFiles.
 * When there are no upload errors, they overwrite the DTO's image URLs with the returned remote
 * paths before posting it. The find methods read the caches and return null until the matching
 * load* method has filled them.
 */
package com.dravivia.tour.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.tour.R
import app.community.CommunityUiModel
import com.dravivia.base.repo.CommunityRepository
import app.repository.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TourResourceViewModel(application: BaseApplication, model: DataRepository) :
    BaseMapViewModel(application, model) {


    /**
     * 资源详情
     */
    private var resourceData = SingleLiveEvent<VMLiveEvent<TourResourceDTO>>();
    val resourceLiveData: SingleLiveEvent<VMLiveEvent<TourResourceDTO>>
        get() = resourceData


    /**
     * 资源上传
     */
    private var uploadResourceData = SingleLiveEvent<VMLiveEvent<TourResourceDTO>>();
    val uploadResourceLiveData: SingleLiveEvent<VMLiveEvent<TourResourceDTO>>
        get() = uploadResourceData

    /**
     * 巡游点位
     */
    private var pointListData = SingleLiveEvent<VMLiveEvent<List<TourResourcePointDTO>>>();
    val pointListLiveData: SingleLiveEvent<VMLiveEvent<List<TourResourcePointDTO>>>
        get() = pointListData

    /**
     * 点位上传
     */
    private var pointUploadData = SingleLiveEvent<VMLiveEvent<TourResourcePointDTO>>();
    val pointUploadLiveData: SingleLiveEvent<VMLiveEvent<TourResourcePointDTO>>
        get() = pointUploadData

    /**
     * 删除结果
     */
    private var deleteData = SingleLiveEvent<VMLiveEvent<Void>>();
    val deleteLiveData: SingleLiveEvent<VMLiveEvent<Void>>
        get() = deleteData


    /**
     * Posted true once the tourism-type load coroutine finishes, even if the local query returned
     * null, so observers know findTourismType results are now meaningful.
     */
    private var tourismLoadedData = SingleLiveEvent<Boolean>();
    val tourismLoadedLiveData: SingleLiveEvent<Boolean>
        get() = tourismLoadedData


    /**
     * Stays null until loadTourismTypes completes; findTourismType returns null for every uuid
     * before then.
     */
    val tourismTypeList = ObservableField<MutableList<SystemDict>>();


    val communityList = ObservableField<List<CommunityUiModel>>();


    fun loadResource() {
        // The type load runs in its own coroutine, so it is not ordered with the detail response
        // below; observers of resourceLiveData cannot assume types are cached yet.
        loadTourismTypes();

        model.getTourResourceDetail()
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .doOnSubscribe {
                showLoading()
            }
            .subscribe(object : ApiObserver<BaseBean<TourResourceDTO>>() {
                override fun onSuccess(t: BaseBean<TourResourceDTO>) {
                    // The flag comes from t.ok(), so a server-level failure still delivers the
                    // body's data and msg with false instead of going to onFailed.
                    resourceData.postValue(VMLiveEvent(t.ok(), t.data, t.msg));
                }

                override fun onFailed(msg: String?, code: Int?) {
                    resourceData.postValue(VMLiveEvent(false, null, msg));
                }
            })
    }


    fun loadResourcePoints() {
        // Requesting page 1 with size Int.MAX_VALUE asks for every point in a single page instead
        // of paging.
        model.getTourResourcePointPage(page = 1, size = Int.MAX_VALUE)
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .doOnSubscribe {
                showLoading()
            }
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<TourResourcePointDTO>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<TourResourcePointDTO>>) {
                    // A missing page body yields a null list, so observers must handle null even
                    // when the flag is true.
                    pointListData.postValue(VMLiveEvent(t.ok(), t.data?.dataList, t.msg));
                }

                override fun onFailed(msg: String?, code: Int?) {
                    pointListData.postValue(VMLiveEvent(false, null, msg));
                }
            })
    }

    /**
     * Linear scan that returns the first entry whose dic_key equals uuid; a null uuid matches only
     * an entry whose dic_key is also null.
     */
    fun findTourismType(uuid: String?): SystemDict? {
        tourismTypeList.get()?.let {
            for (temp in it) {
                if (uuid == temp.dic_key) {
                    return temp;
                }
            }
        }
        return null;
    }

    fun loadTourismTypes() {
        val list = tourismTypeList.get();
        // Reloads only when the cache is null or empty. Two calls made before the coroutine sets
        // the list will each launch a query.
        if (list.isNullOrEmpty()) {

            viewModelScope.launch(Dispatchers.IO) {
                val localList = model.findLocalProjects("tourism_type");
                // Set from the IO dispatcher; a null query result leaves the cache null, so the
                // next call queries again.
                tourismTypeList.set(localList?.toMutableList());

                tourismLoadedData.postValue(true);
            }

        }
    }


    /**
     * 先上传本地图片，成功后用远程地址替换再提交
     */
    fun uploadResource(requestDTO: TourResourceDTO) {

        // Only images flagged as local are uploaded; entries that already hold remote URLs are
        // sent unchanged.
        val files = mutableListOf<String>();
        requestDTO.imgUrl?.forEach {
            if (it.isLocalFile()) {
                files.add(it.url);
            }
        }


        // The lambda's files shadows the path list above and holds upload results carrying
        // localPath and remotePath.
        uploadFiles(files) { files, errors ->
            if (errors.isNotEmpty()) {
                uploadResourceData.postValue(
                    VMLiveEvent<TourResourceDTO>(
                        false, null,
                        BaseApplication.requireInstance.getString(R.string.base_upload_image_failed)
                    )
                );
                // Any single upload error aborts the whole submission; the resource is not posted,
                // and the failure message comes from the string resource.
                return@uploadFiles;
            }
            // Mutates the caller's DTO in place. For example, an image whose url equals an
            // uploaded file's localPath gets that file's remotePath. Images with no matching
            // result keep their url.
            files.forEach { file ->
                requestDTO.imgUrl?.forEach {
                    if (file.localPath == it.url) {
                        it.url = file.remotePath;
                    }
                }
            }


            // Posted only after every local URL has been swapped, so the server receives the
            // remote addresses.
            model.postTourResource(dto = requestDTO)
                .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
                .doOnSubscribe {
                    showLoading()
                }
                .subscribe(object : ApiObserver<BaseBean<TourResourceDTO>>() {
                    override fun onSuccess(t: BaseBean<TourResourceDTO>) {
                        uploadResourceData.postValue(VMLiveEvent(t.ok(), t.data, t.msg));
                    }

                    override fun onFailed(msg: String?, code: Int?) {
                        uploadResourceData.postValue(VMLiveEvent(false, null, msg));
                    }
                })
        };
    }

    fun uploadResourcePoint(requestDTO: TourResourcePointDTO) {

        val files = mutableListOf<String>();
        requestDTO.imgUrl?.forEach {
            // Point image entries are nullable, so null entries are skipped rather than
            // dereferenced.
            if (it?.isLocalFile() == true) {
                files.add(it.url);
            }
        }


        uploadFiles(files) { files, errors ->
            if (errors.isNotEmpty()) {
                pointUploadData.postValue(
                    VMLiveEvent(
                        false, null,
                        BaseApplication.requireInstance.getString(R.string.base_upload_image_failed)
                    )
                );
                return@uploadFiles;
            }
            // Same in-place localPath-to-remotePath replacement as uploadResource; null entries
            // are left untouched by the safe calls.
            files.forEach { file ->
                requestDTO.imgUrl?.forEach {
                    if (file.localPath == it?.url) {
                        it?.url = file.remotePath;
                    }
                }
            }


            // Runs only when every upload succeeded, with the rewritten URLs.
            model.postTourResourcePoint(dto = requestDTO)
                .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
                .doOnSubscribe {
                    showLoading()
                }
                .subscribe(object : ApiObserver<BaseBean<TourResourcePointDTO>>() {
                    override fun onSuccess(t: BaseBean<TourResourcePointDTO>) {
                        pointUploadData.postValue(VMLiveEvent(t.ok(), t.data, t.msg));
                    }

                    override fun onFailed(msg: String?, code: Int?) {
                        pointUploadData.postValue(VMLiveEvent(false, null, msg));
                    }
                })
        };
    }


    fun deleteResource(uuid: String) {

        // Sends the uuid to delTourResourcePoint. The posted event carries no data, only the ok
        // flag and message, and the Boolean body is ignored.
        model.delTourResourcePoint(uuid = uuid)
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .doOnSubscribe {
                showLoading()
            }
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    deleteData.postValue(VMLiveEvent(t.ok(), null, t.msg));
                }

                override fun onFailed(s: String?, i: Int?) {
                    deleteData.postValue(VMLiveEvent(false, null, s));
                }
            })
    }


    /**
     * Depth-first, pre-order search: each top-level node is checked before its subtree, and the
     * first id match is returned. An empty or unloaded cache gives null.
     */
    fun findCommunity(id: String?): CommunityUiModel? {
        communityList.get()?.forEach {
            if (it.id == id) {
                return it;
            } else {
                val found = findCommunityInList(it.children, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 递归查找子节点
     */
    fun findCommunityInList(commuList: MutableList<CommunityUiModel>?, id: String?): CommunityUiModel? {
        // A null children list ends that branch with null. Recursion depth equals tree depth.
        commuList?.forEach {
            if (it.id == id) {
                return it;
            } else {
                val found = findCommunityInList(it.children, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    fun loadCommunityList() {
        val list = communityList.get();
        if (list.isNullOrEmpty()) {

            // A new CommunityRepository is created for each load. As with the tourism types, the
            // result is set from the IO dispatcher, and concurrent calls before it lands each
            // query.
            viewModelScope.launch(Dispatchers.IO) {
                val localList = CommunityRepository().getAllCommunities()
                communityList.set(localList);
            }

        }
    }


}

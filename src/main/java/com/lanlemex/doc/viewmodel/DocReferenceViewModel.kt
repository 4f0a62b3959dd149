/*
 * Backs a reference-literature screen. It loads the database list, paged search results, a single
 * record, filter options and file preview URLs through the DataRepository, and downloads one
 * record as a RIS file into the public Downloads folder. Each fetch subscribes an Rx chain with a
 * loading transformer and delivers its outcome through a SingleLiveEvent. Both a failed call and a
 * response whose ok() is false post null, so observers must read null as failure. Only the
 * database list is also kept in an ObservableField for data binding.
 */
package com.lanlemex.doc.viewmodel

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextUtils
import androidx.databinding.ObservableField
import app.api.ApiService
import app.repository.DataRepository
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.DocReferenceDbBean
import com.elranix.lib_base.data.bean.DocReferenceFileBean
import com.elranix.lib_base.data.bean.DocRisPostBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.source.DocReferenceApi
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.elranix.lib_base.util.FileDownloader
import java.io.File

/**
 * 文献资料：数据库列表、文献检索、筛选项、预览地址与 RIS 导出
 */
class DocReferenceViewModel(application: BaseApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Set to the same value as dbListEvent in every branch of fetchDbList, so a bound layout and
     * the event's observers see the same list, or null.
     */
    val dbListState = ObservableField<List<DocReferenceDbBean>>()
    /**
     * Each private event is exposed through a public val that points at the same instance;
     * postValue, unlike setValue, may be called from a background thread.
     */
    private val dbListEvent = SingleLiveEvent<List<DocReferenceDbBean>>()
    val dbListLiveData = dbListEvent
    private val pageEvent = SingleLiveEvent<RecordsPageBean<DocReferenceBean>>()
    val pageLiveData = pageEvent
    private val detailEvent = SingleLiveEvent<DocReferenceBean>()
    val detailLiveData = detailEvent
    private val urlEvent = SingleLiveEvent<String>()
    val urlLiveData = urlEvent
    private val filterEvent = SingleLiveEvent<DocReferenceBean.FilterData>()
    val filterLiveData = filterEvent

    /**
     * Only exportRis writes this, setting it to false when the download completes or fails.
     */
    val loadingState = ObservableField<Boolean>()

    /**
     * Posts a JSON body holding the record id to the RIS endpoint, sends the session secret in two
     * auth headers, and writes the response to a file in Downloads. Either outcome dismisses
     * loading and shows a toast that includes the title.
     */
    @SuppressLint("MissingPermission")
    fun exportRis(doc: DocReferenceBean) {
        // A null or empty title falls back to TimeUtils.getNowString(); ".ris" is appended in both cases.
        var fileName = if (!TextUtils.isEmpty(doc.ti)) doc.ti else TimeUtils.getNowString()
        fileName += ".ris"
        // Slashes in the title become underscores so the name cannot point into a subfolder, e.g.
        // "A/B" gives "A_B.ris"; only the file name is changed, not the directory part.
        val fileSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + fileName.toString().replace('/', '_').replace('\\', '_')
        val headers = mapOf("x-token" to model.getSessionSecret(), "Blade-Auth" to model.getSessionSecret())
        // A null id is sent as an empty string, still inside a one-element list.
        val uuid = doc.id ?: ""
        val fileBody = ApiService.createJsonBody(JsonUtil.toJson(DocRisPostBean(listOf(uuid))))
        // Progress callbacks are ignored; only completion and error update the UI.
        FileDownloader.download(DocReferenceApi.risUrl, fileSavePath, headers, onComplete = {
            dismissLoading()
            loadingState.set(false)
            ToastUtils.showLong(doc.ti + " 导出完成 " + fileSavePath)
        }, onProgress = { _, _, _ ->

        }, onError = { code, msg ->
            loadingState.set(false)
            dismissLoading()
            ToastUtils.showLong(doc.ti + " 导出失败 " + msg)
        }, body = fileBody)
    }

    fun fetchDbList() {
        model.getDocReferenceDb().compose(RxSchedulers.applyIoMainTransformerWithLoading(this)).subscribe(object : ApiObserver<BaseBean<List<DocReferenceDbBean>>>() {
            override fun onFailed(msg: String?, code: Int?) {
                // A transport failure and a non-ok response are handled alike: the event and the
                // field are cleared to null and the message is shown as a toast.
                dbListEvent.postValue(null)
                dbListState.set(null)
                showErrorToast(msg)
            }

            override fun onSuccess(result: BaseBean<List<DocReferenceDbBean>>) {
                if (result.ok()) {
                    dbListEvent.postValue(result.data)
                    dbListState.set(result.data)
                } else {
                    dbListState.set(null)
                    dbListEvent.postValue(null)
                    showErrorToast(result.msg)
                }
            }
        })
    }


    /**
     * Unlike fetchDbList, failures here post null without showing a toast.
     */
    fun fetchDetail(id: String) {
        model.getDocReference(id = id).compose(RxSchedulers.applyIoMainTransformerWithLoading(this)).subscribe(object : ApiObserver<BaseBean<DocReferenceBean>>() {
            override fun onFailed(msg: String?, code: Int?) {
                detailEvent.postValue(null)
            }

            override fun onSuccess(result: BaseBean<DocReferenceBean>) {
                if (result.ok()) {
                    detailEvent.postValue(result.data)
                } else {
                    detailEvent.postValue(null)
                }
            }
        })
    }


    fun fetchFilterData() {
        // Uses a different transformer from the other fetches; its callbacks only post values and
        // query the local dictionary.
        model.getDocReferenceFilterData().compose(RxSchedulers.applyIoIoTransformerWithLoading(this)).subscribe(object : ApiObserver<BaseBean<DocReferenceBean.FilterData>>() {
            override fun onFailed(msg: String?, code: Int?) {
                filterEvent.postValue(null)
            }

            override fun onSuccess(result: BaseBean<DocReferenceBean.FilterData>) {
                if (result.ok()) {
                    // Filter types come from the paper-type dictionary rather than the server,
                    // e.g. entries with parent_id "0", "5", "5" give two values; a null dic_value
                    // adds "", and a null query result leaves the list empty.
                    var list = mutableListOf<String>()
                    // 字典中非顶级的条目作为类型筛选项
                    model.queryByParam(SystemDict.DIC_CODE_PAPER_TYPE)?.filter { it.parent_id != "0" }?.map { it.dic_value ?: "" }?.forEach {
                        list.add(it)
                    }
                    // Replaces the server's ty with the dictionary list; when data is null nothing
                    // is set and null is posted.
                    result.data?.ty = list
                    filterEvent.postValue(result.data)
                } else {
                    filterEvent.postValue(null)
                }
            }
        })
    }


    fun fetchPreviewUrl(item: DocReferenceFileBean) {
        // A null file id is sent as an empty string.
        model.getDocReferencePreViewUrl(fileId = item.id ?: "").compose(RxSchedulers.applyIoMainTransformerWithLoading(this)).subscribe(object : ApiObserver<BaseBean<DocReferenceFileBean>>() {
            override fun onFailed(msg: String?, code: Int?) {
                urlEvent.postValue(null)
                showErrorToast("获取预览地址失败：${msg}")
            }

            override fun onSuccess(result: BaseBean<DocReferenceFileBean>) {
                if (result.ok()) {
                    // A null data or url posts null without a toast.
                    urlEvent.postValue(result.data?.url)
                } else {
                    showErrorToast("获取预览地址失败：${result.msg}")
                    urlEvent.postValue(null)
                }
            }
        })
    }

    /**
     * Turns the filter object into the repository's numbered category parameters for one page of
     * results.
     */
    fun fetchPage(
        databaseId: String, pageNum: Int,
        pageSize: Int, filterParam: DocReferenceBean.FilterData
    ) {
        // Joins the species ids with commas, e.g. ids a, b, c give "a,b,c"; with no species the
        // empty string is sent, not null.
        val stb = StringBuilder()
        filterParam.species?.apply {
            forEachIndexed { index, speciesName ->
                if (index != 0) {
                    stb.append(",")
                    stb.append(speciesName.id)
                } else {
                    stb.append(speciesName.id)
                }
            }
        }
        // Empty jf and kw2 become null, only the first ty and au value is used, and the title and
        // date bounds pass through unchanged.
        model.getDocReferences(
            pageNum = pageNum,
            pageSize = pageSize,
            databaseId = databaseId,
            category2 = if (StringUtils.isEmpty(filterParam.jf)) null else filterParam.jf,
            category3 = if (StringUtils.isEmpty(filterParam.kw2)) null else filterParam.kw2,
            category4 = filterParam.ty?.let { it.firstOrNull() },
            category5 = filterParam.ti,
            category7 = filterParam.au?.let { it.firstOrNull() },
            category9 = stb.toString(),
            category10 = filterParam.releaseStartDate,
            category11 = filterParam.releaseEndDate
        ).compose(RxSchedulers.applyIoMainTransformerWithLoading(this)).subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DocReferenceBean>>>() {
            // Null is posted both here and on a non-ok response, so observers cannot tell the two
            // apart.
            override fun onFailed(msg: String?, code: Int?) {
                pageEvent.postValue(null)
            }

            override fun onSuccess(result: BaseBean<RecordsPageBean<DocReferenceBean>>) {
                if (result.ok()) {
                    pageEvent.postValue(result.data)
                } else {
                    pageEvent.postValue(null)
                }
            }
        })
    }
}

/*
 * Converts network response wrappers of video monitor data into the same wrapper holding UI
 * models, either directly or inside an RxJava map. The wrapper conversions copy errorCode, code,
 * msg and success unchanged and pass the payload to convertMonitor or convertMonitorList, which
 * copy each field one to one.
 */
package app.data.mapper

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.VideoMonitorBean
import facility.ui.VideoMonitorUiModel
import io.reactivex.Observable

object VideoMonitorMapper {
    /**
     * BaseBean<VideoMonitorBean> -> BaseBean<VideoMonitorUiModel>
     */
    fun convertBean(bean: BaseBean<VideoMonitorBean>?): BaseBean<VideoMonitorUiModel>? {
        if (bean == null) return null

        val result = BaseBean<VideoMonitorUiModel>()
        // A null data payload stays null in the result, while the status fields are still copied.
        result.data = convertMonitor(bean.data)
        result.errorCode = bean.errorCode
        result.code = bean.code
        result.msg = bean.msg
        result.success = bean.success
        return result
    }

    /**
     * BaseBean<VideoMonitorBean> -> BaseBean<VideoMonitorUiModel>
     */
    fun mapBeanObservable(bean: Observable<BaseBean<VideoMonitorBean>>): Observable<BaseBean<VideoMonitorUiModel>> {
        return bean.map {
            // RxJava does not emit null items, so convertBean always gets a wrapper here and the
            // non-null assertion never fails.
            convertBean(it)!!
        }
    }

    /**
     * VideoMonitorBean -> VideoMonitorUiModel
     */
    fun convertMonitor(bean: VideoMonitorBean?): VideoMonitorUiModel? {
        if (bean == null) return null

        return VideoMonitorUiModel(
            gbId = bean.gbId,
            id = bean.id,
            latitude = bean.latitude,
            longitude = bean.longitude,
            name = bean.name,
            protocol = bean.protocol,
            status = bean.status,
            type = bean.type,
            url = bean.url,
            groupId = bean.groupId
        )
    }

    /**
     * BaseBean<List<VideoMonitorBean>> -> BaseBean<List<VideoMonitorUiModel>>
     */
    fun convertBeanList(bean: BaseBean<List<VideoMonitorBean>>?): BaseBean<List<VideoMonitorUiModel>>? {
        if (bean == null) return null

        val result = BaseBean<List<VideoMonitorUiModel>>()
        result.data = convertMonitorList(bean.data)
        result.errorCode = bean.errorCode
        result.code = bean.code
        result.msg = bean.msg
        result.success = bean.success
        return result
    }

    /**
     * BaseBean<List<VideoMonitorBean>> -> BaseBean<List<VideoMonitorUiModel>>
     */
    fun mapBeanListObservable(bean: Observable<BaseBean<List<VideoMonitorBean>>>): Observable<BaseBean<List<VideoMonitorUiModel>>> {
        return bean.map {
            // Same reasoning as the single-item version: the input is never null here.
            convertBeanList(it)!!
        }
    }

    /**
     * List<VideoMonitorBean> -> List<VideoMonitorUiModel>
     */
    fun convertMonitorList(list: List<VideoMonitorBean>?): List<VideoMonitorUiModel>? {
        // A null list yields null rather than an empty list; mapNotNull skips any element that
        // convertMonitor turns into null.
        return list?.mapNotNull { convertMonitor(it) }
    }
}

package app.mapmark

import androidx.lifecycle.LiveData
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel

/**
 * Marker 渲染绑定。
 *
 * 将某个 LiveData 与对应的标记渲染函数关联。
 */
class MarkerBinding<P>(
    val liveData: (BaseMapViewModel) -> LiveData<P>,
    val renderer: (MapHost, P) -> Unit,
)

package com.elranix.lib_base.widget.map

/**
 * Overlay 上可携带额外业务数据的统一持有接口
 */
interface InfoDataHolder {

    /** 业务自定义的其它数据扩展 */
    val businessData: Any?

    val infoData: OverlayKind?
}

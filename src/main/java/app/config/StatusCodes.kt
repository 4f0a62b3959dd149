package app.config

/**
 * Four distinct Int states, numbered 0 to 3 in this order.
 */
object StatusCodes {
    // Callers reach this object as StatusCodes.instance.
    val instance get() = this

    //空闲
    val idle = 0
    //采集中
    val running = 1
    //完成
    val finished = 2
    //失败
    val failed = 3

    // Atlas downloads read the same values under these names: an interrupted download that can be
    // resumed shows "继续" like finished, and a completed one is refused again like failed.
    //暂停
    val paused = 2
    //已下载
    val downloaded = 3
}

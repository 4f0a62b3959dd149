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
}

package com.dravivia.mbs.model

/**
 * Listed from idle through wake-up to connected, with two wake-up outcomes.
 */
enum class ConnectStep {

    //未开始
    idle,

    //唤醒中
    wakeUpIng,

    //唤醒成功
    wakeUpSuccess,

    //唤醒失败
    wakeUpFailed,

    //连接中
    connectting,

    //连接成功
    connected
}

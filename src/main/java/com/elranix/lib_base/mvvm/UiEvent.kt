/*
 * A closed set of UI events: going back, dismissing, three toast kinds with a message, a loading
 * state, and navigation requests carrying a parameter map.
 */
package com.elranix.lib_base.mvvm

/**
 * UI事件定义
 */
sealed class  UiEvent {
    object NavigateBack : UiEvent()
    object Dismiss : UiEvent()
    data class ShowSuccessToast(val msg: String) : UiEvent()
    data class ShowErrorToast(val msg: String) : UiEvent()
    data class ShowNormalToast(val msg: String):UiEvent()
    /**
     * Omitting the argument uses the default loading text.
     */
    data class Loading(val msg: String = "加载中...") : UiEvent()

    data class StartFragmentEvent(val params: Map<String, Any>) : UiEvent()
    data class StartActivityEvent(val params: Map<String, Any>) : UiEvent()
    data class StartContainerActivityEvent(val params: Map<String, Any>) : UiEvent()

}

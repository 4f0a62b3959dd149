/*
 * Callback carrying a key, outcome flag, code and current/total progress.
 */
package app.listener

interface ResultListener {
    fun onResult(key: String?, success: Boolean, code: Int, current: Long, total: Long)
}

/*
 * Holds a process-wide log tag and switch, and logThrowable prints a stack trace only while
 * enabled, printing nothing for null.
 */
package app.net

object RetrofitLogger {
    @JvmField
    var logTag: String = "retrofit"
    @JvmField
    var enabled: Boolean = true
    
    fun configure(logTag: String, enabled: Boolean) {
        this.logTag = logTag
        this.enabled = enabled
    }
    
    fun setEnabled(enabled: Boolean) {
        configure(logTag, enabled)
    }
    
    @JvmStatic
    fun logThrowable(t: Throwable?) {
        if (!enabled) return
        t?.printStackTrace()
    }
}

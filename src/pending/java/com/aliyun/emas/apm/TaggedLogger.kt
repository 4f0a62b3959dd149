/*
 * Logger that forwards each level call to a LogcatLogger built with the same tag and enabled flag.
 * getLogger derives child loggers whose tags join the parent and child tags with "-", so "apm"
 * with "net" gives "apm-net".
 */
package com.aliyun.emas.apm

import android.text.TextUtils
import com.aliyun.emas.apm.logger.Logger

class TaggedLogger(
    private val tag: String,
    private val enabled: Boolean,
) : Logger {

    private val delegate = LogcatLogger(tag, enabled)

    override fun getLogger(tag: String): Logger {
        // An empty or null subtag returns this same logger unchanged.
        if (TextUtils.isEmpty(tag)) return this
        return TaggedLogger(this.tag + "-" + tag, enabled)
    }

    override fun d(msg: String) {
        delegate.debug(msg)
    }

    override fun d(msg: String, throwable: Throwable) {
        delegate.debug(msg, throwable)
    }

    override fun e(msg: String) {
        delegate.error(msg)
    }

    override fun e(msg: String, throwable: Throwable) {
        delegate.error(msg, throwable)
    }

    override fun i(msg: String) {
        delegate.info(msg)
    }

    override fun i(msg: String, throwable: Throwable) {
        delegate.info(msg, throwable)
    }

    override fun w(msg: String) {
        delegate.warn(msg)
    }

    override fun w(msg: String, throwable: Throwable) {
        delegate.warn(msg, throwable)
    }
}

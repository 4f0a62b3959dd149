/*
 * Callback contract for a file operation tied to an MbsFileClassify, with callbacks for its start,
 * its end, its progress and its errors.
 */
package com.elranix.lib_base.data.source.impl

import com.elranix.lib_base.data.bean.mbs.MbsFileClassify

interface MbsFileListener {
    fun onFileStart(deviceClass: MbsFileClassify);
    fun onFileEnd(deviceClass: MbsFileClassify);
    fun onFileProgress(
        deviceClass: MbsFileClassify,
        status: Int,
        progress: Float, chuckCurrentIndex: Int, chuckTotal: Int, chuckResendIndex: Int,
        flowAdded: Long, flowTotal: Long
    );
    /**
     * Both the error code and the message are nullable, so implementations must cope with either
     * one being absent.
     */
    fun onFileError(deviceClass: MbsFileClassify, errCode: Int?, errMsg: String?);
}

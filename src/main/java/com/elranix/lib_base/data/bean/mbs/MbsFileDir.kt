package com.elranix.lib_base.data.bean.mbs

import bf.c_2

class MbsFileDir {
    @c_2("FileDirectory")
    var fileDirectory: String = ""

    /**
     * Nullable despite the empty default, so callers must handle null.
     */
    @c_2("FileName")
    var fileList: List<MbsFile>? = emptyList()
}

package com.elranix.lib_base.data.bean.mbs

//移动广播站目录下的单个文件：name 文件名，date 文件日期，size 文件大小（文本）
class MbsFile {
    var name: String = ""
    var date: String = ""
    var size: String = ""
}

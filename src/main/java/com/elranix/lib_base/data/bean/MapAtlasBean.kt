/*
 * Describes one map file: constructor fields hold its listing data, while body fields track
 * download bytes, progress, state and local path.
 */
package com.elranix.lib_base.data.bean

import app.config.StatusCodes
import java.io.Serializable

 data class MapAtlasBean(
    var name: String,
    var type: String,
    var genDate: String,
    var url: String,
    var fileName:String? = null,
    var remark:String? = null,
    var tag:List<String>? = null,
):Serializable{
     /**
      * Body properties are excluded from the data class's equals, hashCode and toString.
      */
     var byte_read:Long = 0
     var byte_total:Long =  0
     var progress:Float=0F
     var dowloading:Int = StatusCodes.instance.idle

     var localPath:String?=null

}

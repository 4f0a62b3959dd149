/*
 * Describes one media item by name and url, and classifies it as local or remote and as image,
 * video or audio. The companion builds items from raw strings or objects: brace-wrapped JSON is
 * parsed with Gson, and anything else is taken as the url.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.google.gson.Gson
import java.io.Serializable

data class MediaBean(
	var name :String ="",

	var url :String ="",

	val duration :Long=0,
	var mimeType:String?=null,
):Serializable{
	var type:String?=null
	var path:String?=null

	var errRetryCount = 0
	var error:String?=null

	//相关fieldId
	var relFieldId:String?=null
	var relIndex:Int?=null

	/**
	 * Any url that does not start with "http" counts as local, including an empty one.
	 */
	fun isLocalFile():Boolean{
		return url?.startsWith("http") == false
	}

	fun isImage():Boolean{
		// Matches type exactly, or a lowercase mimeType such as "image/png"; "IMAGE/PNG" does not
		// match.
		return (type.toString()=="IMAGE") || (mimeType?.contains("IMAGE".lowercase())==true)
	}

	fun isVideo():Boolean{
		return (type.toString()=="VIDEO") || (mimeType?.contains("VIDEO".lowercase())==true)
	}

	fun isAudio():Boolean{
		return (type.toString()=="AUDIO") || (mimeType?.contains("AUDIO".lowercase())==true)
	}

	companion object {
		const val ERR_MAX_RETRY_COUNT = 20;

		fun objectFromData(str: String?): MediaBean {
			if (str==null){
				return MediaBean();
			}
			if (str.startsWith("{") && str.endsWith("}")) {
				return Gson().fromJson(str, MediaBean::class.java)
			}
			return MediaBean(url = str)
		}

		fun objectFromData(any: Any): MediaBean {
			if (any is String) {
				return MediaBean(url = any)
			} else {
				var obJ = JsonUtil.toJson(any)!!
				if (obJ.startsWith("{") && obJ.endsWith("}")) {
					return Gson().fromJson(obJ, MediaBean::class.java)
				}
				return MediaBean(url = obJ)
			}
		}
	}
}

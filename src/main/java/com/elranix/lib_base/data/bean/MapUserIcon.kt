package com.elranix.lib_base.data.bean

import android.graphics.Bitmap

/**
 * 类描述：用户自定义icon
 */
data class MapUserIcon(var avatarBm: Bitmap,var bgBm: Bitmap,var userName:String,var isDefaultAvatar:Boolean=false)

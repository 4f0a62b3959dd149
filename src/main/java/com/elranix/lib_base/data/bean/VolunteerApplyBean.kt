/*
 * Holds one volunteer application as Gson reads and writes it, and is Serializable so it can be
 * passed whole; every field but status may be null. The JSON key "timeIntervel" maps onto
 * timeInterval.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 志愿者申请信息
 */
data class VolunteerApplyBean(
   var tenantId: String? = null,
    var name: String? = null,
    var mobile: String? = null,//手机号码
    var address: String? = null,
    var serviceContent:List<String>?=null,//服务内容
    var serviceContentName: String? = null,//服务内容的文字
    var serviceDuration: Int? = null,//time
    @field:SerializedName("timeIntervel")
    var timeInterval: String? = null,
    var serviceTime :List<String>?= null,//服务周期
    var serviceTimeName: String? = null,//服务周期的文字
    var personDesc: String? = null,
    var reviewComments: String? = null,
    var status: Int = 1,
    var id: String? = null,
    var createTime: String? = null
): Serializable{

   /**
    * Values that status is compared with; a bean built without a status starts at 1, in review.
    */
   companion object{
      val STATUS_APPROVE = 1//审批中
      val STATUS_APPLY_SUCCESS = 2//申请成功
      val STATUS_APPLY_FAIL = 3//申请失败
   }
}

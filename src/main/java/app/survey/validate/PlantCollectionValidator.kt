/*
 * Checks a plant collection record in a fixed order: collection code, three-part suffix, latitude
 * and longitude, collection time, then an image URL. It returns false at the first failure, with a
 * long toast only when showToast is true, and returns true otherwise.
 */
package app.survey.validate

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.dravivia.module_work2.R

object PlantCollectionValidator {
    fun validate(context: Context, showToast: Boolean, vo: PlantCollectionDTO):Boolean{

        if(vo.collectionCode.isNullOrEmpty()) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_input_survey_collection_code))
            }
            return false
        }

        // For example, "P-10-2" splits into three parts and passes, while "P-10" fails with the
        // collection-code message.
        if(vo.getSuffixCode().isNullOrEmpty()|| vo.getSuffixCode().split("-").size != 3) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_input_survey_collection_code))
            }
            return false
        }

        if(vo.latitude==null || vo.longitude==null) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_sure_survey_record_loc))
            }
            return false
        }

        if(vo.collectionTime==null) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_sure_survey_record_time))
            }
            return false
        }
        // Unlike the fungus check, a plant record is rejected when imgUrl is null or empty, so the
        // image check runs last.
        if(vo.imgUrl.isNullOrEmpty()) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_sure_image))
            }
            return false
        }
        return true
    }
}

/*
 * Checks a fungus collection record in a fixed order: collection code, then suffix format,
 * location and collection time. It returns false at the first failure, showing a long toast only
 * when showToast is true, and returns true otherwise.
 */
package app.survey.validate

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.dravivia.module_work2.R

object FungusCollectionValidator {
    fun validate(context: Context, showToast: Boolean, vo: FungusCollectionDTO):Boolean{

        if(vo.collectionCode.isNullOrEmpty()) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_input_survey_collection_code))
            }
            return false
        }

        // The suffix must split on "-" into exactly three parts, for example "F-02-7". A malformed
        // suffix reuses the collection-code message.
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

        return true
    }
}

/*
 * Checks a reptile survey record in a fixed order: record code, three-part suffix, then latitude
 * and longitude, then record time. It returns false at the first failure, showing a long toast
 * only when showToast is true, and true when every check passes.
 */
package app.survey.validate

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.dravivia.module_work2.R

object ReptileSurveyValidator {
    fun validate(context: Context, showToast: Boolean, vo: ReptileSurveyRecordDTO):Boolean{

        if(vo.recordCode.isNullOrEmpty()) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_input_survey_record_code))
            }
            return false
        }

        // For example, a suffix such as "R-05-2" gives three parts and passes, while "R-05" fails
        // under the record-code message.
        if(vo.getSuffixCode().isNullOrEmpty()|| vo.getSuffixCode().split("-").size != 3) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_input_survey_record_code))
            }
            return false
        }

        if(vo.latitude==null || vo.longitude==null) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_sure_survey_record_loc))
            }
            return false
        }

        if(vo.recordTime==null) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_sure_survey_record_time))
            }
            return false
        }

        return true
    }
}

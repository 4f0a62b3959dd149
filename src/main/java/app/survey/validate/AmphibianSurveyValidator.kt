/*
 * Checks an amphibian survey record in a fixed order: record code, then latitude and longitude,
 * then record time. It stops at the first missing field and returns false, showing that field's
 * long toast only when showToast is true; a record passing all three checks returns true.
 */
package app.survey.validate

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.dravivia.module_work2.R

object AmphibianSurveyValidator {
    fun validate(context: Context, showToast: Boolean, vo: AmphibianSurveyRecordDTO):Boolean{

        if(vo.recordCode.isNullOrEmpty()) {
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

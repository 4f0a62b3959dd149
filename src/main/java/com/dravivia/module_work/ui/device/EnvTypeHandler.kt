/*
 * Stores a picked dictionary entry in the fragment's envTypeDict and shows its dic_value in
 * tvEnvType; a null entry clears both.
 */
package com.dravivia.module_work.ui.device

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.module_work.databinding.WorkVoicePrintMonitorDeployBinding

class EnvTypeHandler(
    private val fragment: VoicePrintMonitorDeployFragment,
    private val binding: WorkVoicePrintMonitorDeployBinding,
) : (SystemDict?) -> Unit {
    override fun invoke(dict: SystemDict?) {
        fragment.envTypeDict = dict
        binding.tvEnvType.text = dict?.dic_value
    }
}

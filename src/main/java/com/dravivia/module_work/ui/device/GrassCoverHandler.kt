/*
 * Stores a picked dictionary entry in the fragment's grassCoverDict and shows its dic_value in
 * tvGrassCover; a null entry clears both.
 */
package com.dravivia.module_work.ui.device

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.module_work.databinding.WorkVoicePrintMonitorDeployBinding

class GrassCoverHandler(
    private val fragment: VoicePrintMonitorDeployFragment,
    private val binding: WorkVoicePrintMonitorDeployBinding,
) : (SystemDict?) -> Unit {
    override fun invoke(dict: SystemDict?) {
        fragment.grassCoverDict = dict
        binding.tvGrassCover.text = dict?.dic_value
    }
}

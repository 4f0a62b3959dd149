/*
 * Handles the save tap: form values are checked in a fixed order, and the first missing one stops
 * the save with a toast. It then fills position, environment and deploy records, reusing those in
 * the fragment's deployInfo or creating new ones, and links the deploy to the other two by uuid. A
 * confirm popup follows; confirming shows loading and hands all three records to the view model's
 * saveDeploy, while cancelling does nothing. Existing deployInfo records are changed in place
 * before the popup, so a cancel leaves those edits in memory.
 */
package com.dravivia.module_work.ui.device

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkVoicePrintMonitorDeployBinding
import com.lxj.xpopup.XPopup

class DeploySaveClick(
    private val binding: WorkVoicePrintMonitorDeployBinding,
    private val fragment: VoicePrintMonitorDeployFragment
) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        // Trimmed first, so a name made only of spaces counts as empty.
        val name = binding.etDeployName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.showLong("请输入部署名称")
            return
        }
        val gps = fragment.gps
        if (gps == null) {
            ToastUtils.showLong("请选择部署位置")
            return
        }
        val alt = binding.etAlt.text.toString().trim()
        if (alt.isEmpty()) {
            ToastUtils.showLong("请输入海拔")
            return
        }
        if (fragment.device == null) {
            ToastUtils.showLong("请选择设备")
            return
        }
        val high = binding.etHigh.text.toString().trim()
        if (high.isEmpty()) {
            ToastUtils.showLong("请输入高度")
            return
        }
        if (fragment.installDate == null) {
            ToastUtils.showLong("请选择安装日期")
            return
        }
        val list = fragment.planAdapter.data
        if (list.isNullOrEmpty()) {
            ToastUtils.showLong("请添加采样计划")
            return
        }

        // Also rejected when mediaAdapter is null, since the safe call then yields null.
        val pathList = fragment.mediaAdapter?.getPathList()
        if (pathList.isNullOrEmpty()) {
            ToastUtils.showLong("请添加点位和环境图片")
            return
        }


        // 位置信息
        val p = fragment.deployInfo?.position ?: VcpPosition()

        // uuid and create_time are set only for a record without a uuid, so an edited record keeps
        // its identity while update_time is renewed on each save.
        p.run {
            if (uuid.isNullOrEmpty()) {
                uuid = CommonUtils.generateUuid()
                create_time = DateUtil.getNowDateTime()
            }
            this.name = name
            this.latitude = gps.lat
            this.longitude = gps.lng
            this.altitude = alt.toDouble()
            this.update_time = DateUtil.getNowDateTime()
            this.sync = 1
        }


        // 环境信息
        val env = fragment.deployInfo?.env ?: VegetationEnvTable()

        env.update_time = DateUtil.getNowDateTime()

        env.run {
            if (uuid.isNullOrEmpty()) {
                uuid = CommonUtils.generateUuid()
                create_time = DateUtil.getNowDateTime()
            }
            this.sync = 1
        }

        env.update_time = DateUtil.getNowDateTime()

        // 部署信息
        val deploy = fragment.deployInfo?.deploy ?: VoicePrintDeploy()
        deploy.run {
            if (uuid.isNullOrEmpty()) {
                uuid = CommonUtils.generateUuid()
                create_time = DateUtil.getNowDateTime()
            }

            sync = 1
            status = VoicePrintDeploy.statusDeploy
            update_time = DateUtil.getNowDateTime()

            device_id = fragment.device?.device_id
            device_uuid = fragment.device?.uuid

            // An existing link is kept; otherwise the deploy points at p.uuid, which the position
            // block above has filled.
            if (position_uuid.isNullOrEmpty()) {
                position_uuid = p.uuid
            }

            // installDate was checked non-null above and is stored as a day string.
            deploy_time = DateUtil.formatDay(fragment.installDate)
            sample_mode = JsonUtil.toJson(fragment.planAdapter.data)
            inst_height = high.toFloat()
            update_time = DateUtil.getNowDateTime()

            // Relies on the env block above having given env a uuid, so that block must stay
            // before this one.
            if (env_uuid.isNullOrEmpty()) {
                env_uuid = env.uuid
            }
        }

        // Single dictionary picks are stored as their dic_key, or as null when nothing was picked;
        // multi-value selections are stored as JSON strings.
        env.run {

            env_type = fragment.envType?.dic_key
            water_distance = fragment.waterDistance?.dic_key
            water_type = fragment.waterType?.dic_key
            threat_factor = JsonUtil.toJson(TextFormatUtils.collectDicKeys(fragment.threatFactors))
            vegetation_type = fragment.vegetationType?.dic_key

            tree_varieties = JsonUtil.toJson(fragment.treeVarieties)
            tree_type = fragment.treeType?.dic_key
            tree_density = fragment.treeDensity?.dic_key
            tree_avg_height = fragment.treeAvgHeight?.dic_key
            tree_dbh = JsonUtil.toJson(fragment.treeDbh)

            shrub_varieties = JsonUtil.toJson(fragment.shrubVarieties)
            shrub_avg_height = fragment.shrubAvgHeight?.dic_key
            shrub_cover = fragment.shrubCover?.dic_key
            shrub_type = fragment.shrubType?.dic_key

            grass_varieties = JsonUtil.toJson(fragment.grassVarieties)
            grass_cover = fragment.grassCover?.dic_key
            grass_type = fragment.grassType?.dic_key

            addr_url = JsonUtil.toJson(pathList)
        }


        // Outside taps do not close the popup, so the user must pick a button; the arguments are
        // the title, message, cancel and confirm labels, the confirm and cancel actions, false to
        // keep the cancel button, and a custom layout.
        XPopup.Builder(fragment.context)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "提醒",
                "确认进行保存操作吗？",
                "取消",
                "确定",
                { saveDeploy(fragment, p, deploy, env) },
                {
                    onCancelSave()
                },
                false,
                R.layout._xpopup_center_impl_confirm
            )
            .show()
    }

    companion object {
        private fun saveDeploy(
            fragment: VoicePrintMonitorDeployFragment,
            p: VcpPosition,
            deploy: VoicePrintDeploy,
            env: VegetationEnvTable
        ) {
            // Loading is shown before the records are handed off; this class never hides it.
            fragment.showLoading()
            fragment.viewModel.saveDeploy(p, deploy, env)
        }

        private fun onCancelSave() {}
    }
}

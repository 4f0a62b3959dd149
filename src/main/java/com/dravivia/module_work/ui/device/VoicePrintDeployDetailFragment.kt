/*
 * Shows the details of one voice-print monitor deployment at a position. It loads dictionary
 * entries first, then the deployment info for a position uuid. setPositionUuid calls
 * requestPositionData, which either fetches the dictionary or fetches the info directly. The
 * dictionary observer then requests the info, and the info observer stores it and calls
 * renderDeployDetail. The cached dictItems turn stored keys into display text. pendingLoad holds
 * back a load until the view is ready. Refresh-bus events and recycle results start a recycle or a
 * fresh load.
 */
package com.dravivia.module_work.ui.device

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.VoicePrintTreeDbh
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.TextFormatUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_work.R as WorkR
import com.dravivia.module_work.adapter.SamplePlanDetail
import com.dravivia.module_work.adapter.SamplePlanMultiAdapter
import com.dravivia.module_work.databinding.WorkVoicePrintMonitorDeployDetailBinding
import com.dravivia.module_work.viewmodel.DevVcpDeployViewModel
import app.nav.LocationDetailNavigator
import com.elranix.lib_base.util.ThemeColors

/**
 * Registered under this route path so it can be started by path string; the base class supplies
 * the binding and the view model that run the dictionary, info and recycle requests.
 */
@Route(path = "/work/VoicePrintMonitorDeployDetailFragment")
class VoicePrintDeployDetailFragment : BaseFragment<WorkVoicePrintMonitorDeployDetailBinding, DevVcpDeployViewModel>() {

    /**
     * Latest info from deployInfoEvent; stays null until the first result arrives, so the recycle
     * click and the "remove" event do nothing before then.
     */
    private var deployDetail: DevVcpDeployViewModel.VcpDeployInfo? = null
    /**
     * Created once and reused by every render of the image grid.
     */
    private val mediaAdapter by lazy { ImageSelectAdapter(this, null) }
    private val planAdapter by lazy { SamplePlanMultiAdapter() }
    /**
     * Dictionary cache filled by dictEvent; requestPositionData checks whether it is empty, and
     * rendering matches entries by both dic_key and code.
     */
    private val dictItems = mutableListOf<SystemDict>()

    /**
     * Set by setPositionUuid; a null value is sent to the view model as an empty string.
     */
    private var positionUuid: String? = null
    /**
     * True when a uuid arrived before the view was ready; onVisible then runs the deferred load.
     */
    private var pendingLoad = false

    override fun allowPullRefresh(): Boolean = false

    /**
     * Replays a load that setPositionUuid could not start because the view was not ready yet.
     */
    override fun onVisible() {
        super.onVisible()
        if (pendingLoad) {
            requestPositionData()
        }
    }

    // 字典未加载时先加载字典，否则直接加载点位详情
    private fun requestPositionData() {
        // Cleared first so a deferred load runs only once, whichever path starts it.
        pendingLoad = false
        if (dictItems.isEmpty()) {
            // The dictEvent observer requests the info after the dictionary arrives, so both
            // branches end at getVcpDeployInfo.
            viewModel.getDictData(SystemDict.DIC_CODE_VCP)
        } else {
            viewModel.getVcpDeployInfo(positionUuid ?: "")
        }
    }

    /**
     * May be called by a parent before this fragment's view exists; in that case the load waits
     * for onVisible.
     */
    fun setPositionUuid(positionUuid: String) {
        this.positionUuid = positionUuid
        if (isViewReady()) {
            requestPositionData()
        } else {
            pendingLoad = true
        }
    }

    /**
     * Builds one line per non-null diameter, then cuts at the last comma to drop the trailing
     * separator. For example, with dbh1=30 and dbh3=25 the buffer holds "胸径1:30cm,\n胸径3:25cm,\n",
     * and the shown text is "胸径1:30cm,\n胸径3:25cm".
     */
    private fun showTreeDbh(dbh: VoicePrintTreeDbh?) {
        val sb = StringBuffer()
        dbh?.let {
            if (dbh.dbh1 != null) {
                sb.append("胸径1:${dbh.dbh1}cm,\n")
            }
            if (dbh.dbh2 != null) {
                sb.append("胸径2:${dbh.dbh2}cm,\n")
            }
            if (dbh.dbh3 != null) {
                sb.append("胸径3:${dbh.dbh3}cm,\n")
            }
            if (dbh.dbh4 != null) {
                sb.append("胸径4:${dbh.dbh4}cm,\n")
            }
            if (dbh.dbh5 != null) {
                sb.append("胸径5:${dbh.dbh5}cm,")
            }
        }
        // A null dbh or all-null fields leave the buffer empty, so the text becomes an empty
        // string.
        binding.tvTreeDbh.text = if (sb.lastIndexOf(",") != -1) sb.substring(0, sb.lastIndexOf(",")) else sb.toString()
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        binding.run {
            // Opens the recycle page with the device uuid and the serialized device; does nothing
            // until deployDetail has a device.
            tvRecycleDevice.clickWithTrigger {
                deployDetail?.device?.let { device ->
                    val bundle = Bundle().apply {
                        putString("uuid", device.uuid)
                        putSerializable("device", device)
                    }
                    startFragment("/work/DeviceRecycleFragment", bundle)
                }
            }

            tvBtn?.clickWithTrigger {
                // Acts only when hosted in DeployParentFragment. Under any other
                // parent the button does nothing.
                if (parentFragment is DeployParentFragment) {
                    (parentFragment as DeployParentFragment).switchDeployPage(true, true)
                }
            }

            // Closes the whole host activity, not just this fragment.
            tvCancel?.clickWithTrigger {
                activity?.finish()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each result replaces the stored info and redraws every section.
        viewModel.deployInfoEvent.observe(this) {
            deployDetail = it
            renderDeployDetail()
        }
        // A null list keeps the previous cache, but the info request is still sent.
        viewModel.dictEvent.observe(this) {
            it?.let {
                dictItems.clear()
                dictItems.addAll(it)
            }
            viewModel.getVcpDeployInfo(positionUuid ?: "")
        }
        // Requested as soon as the observers are registered; if no uuid is set yet, the info
        // request that follows carries an empty string.
        viewModel.getDictData(SystemDict.DIC_CODE_VCP)

        // Reloads after recycling so the screen shows the recycled status.
        viewModel.recycleResultEvent.observe(this) {
            requestPositionData()
        }

        // A "remove" action recycles only when both position and deploy are present; every other
        // action code reloads.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (it.actionCode == "remove") {
                if (deployDetail?.position != null && deployDetail?.deploy != null) {
                    viewModel.recycleVcpDeviceDeploy(deployDetail!!)
                }
            } else {
                requestPositionData()
            }
        }
    }

    private fun renderDeployDetail() {
        deployDetail?.position?.let { position ->
            binding.etDeployName?.setText(position.name ?: "")
            // Stays null when latitude or longitude is missing; then the location click does
            // nothing and tvLocation keeps its previous text.
            var gps: Gps? = null
            if (position.latitude != null && position.longitude != null) {
                gps = Gps(
                    position.altitude,
                    position.latitude?.toDouble() ?: 0.0,
                    position.longitude?.toDouble() ?: 0.0
                ).apply {
                    this.alt = position.altitude
                }
                binding.tvLocation.text = LocationUtils.formatLocationWithAltitude(
                    position.latitude?.toDouble() ?: 0.0,
                    position.longitude?.toDouble() ?: 0.0,
                    gps.alt
                )
            }
            // The flag icon acts as a second trigger for the location click.
            binding.ivPlaceFlag?.clickWithTrigger {
                binding.tvLocation?.performClick()
            }
            binding.tvLocation.clickWithTrigger {
                gps?.let {
                    LocationDetailNavigator
                         .openLocationDetail(
                            requireContext(),
                            Bundle().apply {
                                putSerializable("location_in", gps)
                                putInt("icon", R.mipmap.base_icon_voice_print_monitor)
                                putString("icon_text", position.name)
                                // The mask drops the alpha byte, so a color of 0xFF333333 is
                                // passed as "#333333".
                                putString("text_color_str", String.format("#%06X", 0xFFFFFF and ThemeColors.textMainColor()))
                            })
                }
            }
        }

        deployDetail?.device?.let { device ->
            binding.tvDevice.text = "${device.model_name} ${device.sn}"
        }

        // Recycled deployments show the status label and status and hide the recycle and tvBtn
        // buttons; other deployments do the opposite.
        deployDetail?.deploy?.let { deploy: VoicePrintDeploy ->
            binding.tvRecycleDevice?.isVisible = (deploy.status != VoicePrintDeploy.STATUS_RECYCLEED)
            binding.tvStatusLabel?.isVisible = (deploy.status == VoicePrintDeploy.STATUS_RECYCLEED)
            binding.tvStatus?.isVisible = (deploy.status == VoicePrintDeploy.STATUS_RECYCLEED)

            if (deploy.status == VoicePrintDeploy.STATUS_RECYCLEED) {
                // Status text comes from the entry whose key equals the device's recycle_status
                // under the recycle-status code; with no match the text stays unchanged.
                dictItems.forEach { dict ->
                    if (dict.dic_key == deployDetail?.device?.recycle_status?.toString() && dict.code == SystemDict.DIC_CODE_VCP_INST_RECYCLE_STATUS) {
                        binding.tvStatus?.text = "已回收(${dict.dic_value})"
                    }
                }
            }

            binding.tvBtn?.isVisible = (deploy.status != VoicePrintDeploy.STATUS_RECYCLEED)
            binding.tvSetTime.text = deploy.deploy_time
            binding.etHigh.setText(deploy.inst_height?.toString() ?: "")

            binding.rvPlan.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(requireContext())
                adapter = planAdapter

                // A default-constructed entry always leads the list, followed by one TYPE_DETAIL
                // entry for each plan from the deploy.
                val planDataList = mutableListOf<SamplePlanDetail>()
                planDataList.add(SamplePlanDetail())
                deploy.toSamplePlans()?.forEach {
                    planDataList.add(SamplePlanDetail(SamplePlanDetail.TYPE_DETAIL, it))
                }
                planAdapter.setList(planDataList)
            }
        }

        deployDetail?.deployEnv?.let { envTable: VegetationEnvTable ->
            envTable.toTreeVarieties()?.let { binding.tvTreeType.text = TextFormatUtils.joinStrings(it) }
            envTable.toShrubVarieties()?.let { binding.tvShrubType.text = TextFormatUtils.joinStrings(it) }
            envTable.toGrassVarieties()?.let { binding.tvGrassType.text = TextFormatUtils.joinStrings(it) }

            envTable.toVoicePrintTreeDbh()?.let { dbh ->
                showTreeDbh(dbh)
            }

            // Holds the dictionary entries whose keys appear in the threat factor list under the
            // threat code; they follow dictItems order, not the factor order.
            val threatFactors = mutableListOf<SystemDict>()
            // For each entry the else-if chain sets at most one environment field, the first
            // branch whose key and code both match.
            dictItems.forEach { dict ->
                //威胁因素
                envTable.toThreatFactors()?.forEach { factor ->
                    if (dict.dic_key == factor && dict.code == SystemDict.DIC_CODE_VCP_ENV_THREAT_FACTOR) {
                        threatFactors.add(dict)
                    }
                }
                //监测环境类型
                if (dict.dic_key == envTable.env_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_TYPE) {
                    binding.tvEnvType?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.water_distance && dict.code == SystemDict.DIC_CODE_VCP_ENV_WATER_DISTANCE) {
                    //	水域距离
                    binding.tvWaterDistance?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.water_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_WATER_TYPE) {
                    //水域类型
                    binding.tvWaterType?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.vegetation_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_VEGETATION_TYPE) {
                    //植被类型
                    binding.tvVegetationType?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.tree_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_TREE_TYPE) {
                    //	树木种类
                    binding.tvTreeModel?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.tree_density && dict.code == SystemDict.DIC_CODE_VCP_ENV_TREE_DENSITY) {
                    //树木密度
                    binding.tvTreeDensity?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.tree_avg_height && dict.code == SystemDict.DIC_CODE_VCP_ENV_TREE_AVGHEIGHT) {
                    //树木高度
                    binding.tvAvgheight?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.tree_avg_height && dict.code == SystemDict.DIC_CODE_VCP_ENV_TREE_AVGHEIGHT) {
                    //树木高度
                    binding.tvAvgheight?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.shrub_avg_height && dict.code == SystemDict.DIC_CODE_VCP_ENV_SHRUB_AVGHEIGHT) {
                    //灌木平均高度
                    binding.tvShrubAvgHeight?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.shrub_cover && dict.code == SystemDict.DIC_CODE_VCP_ENV_SHRUB_COVER) {
                    //灌木覆盖率
                    binding.tvShrubCover?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.shrub_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_SHRUB_TYPE) {
                    //灌木种类
                    binding.tvShrubModel?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.grass_cover && dict.code == SystemDict.DIC_CODE_VCP_ENV_GRASS_COVER) {
                    //草本覆盖率
                    binding.tvGrassCover?.text = dict.dic_value ?: ""
                } else if (dict.dic_key == envTable.grass_type && dict.code == SystemDict.DIC_CODE_VCP_ENV_GRASS_TYPE) {
                    //草本种类
                    binding.tvGrassModel?.text = dict.dic_value ?: ""
                }
            }
            // Joins the matched threat entries; an empty list yields whatever joinDicValues gives
            // for no entries.
            binding.tvEnvThreatFactor.text = TextFormatUtils.joinDicValues(threatFactors)

            binding.rvImage.apply {
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(requireContext(), 3)
                // A render can run many times, so the spacing decoration is added only once to
                // avoid stacking gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpaceItemDecoration(4, activity?.resources?.getDimension(WorkR.dimen.dp_4)?.toInt() ?: 0, activity?.resources?.getDimension(WorkR.dimen.dp_4)?.toInt() ?: 0))
                }
                adapter = mediaAdapter

                // Only the url of each stored media item is copied into a new MediaBean for the
                // adapter.
                val datasMedia = mutableListOf<MediaBean>()
                envTable.toMediaBeans()?.forEach {
                    datasMedia.add(MediaBean(url = it.url))
                }
                mediaAdapter.setList(datasMedia)
            }
        }
    }
}

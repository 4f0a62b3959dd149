package com.dravivia.module_work.ui.device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.prefs.ListCache
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.util.TextFormatUtils
import com.elranix.lib_base.util.gson.GsonManager
import com.dravivia.module_work.databinding.WorkVoicePrintMonitorDeployBinding

/**
 * 声纹监测-监测点配置
 */
class VoicePrintMonitorDeployFragment : BaseBindingFragment<WorkVoicePrintMonitorDeployBinding>(){

    /**
     * These lists are only changed in place (clear/addAll) in the code shown here.
     */
    private var envThreatFactorList: MutableList<SystemDict> = mutableListOf()// 缓存勾选的环境威胁因子
    private var treeTypeList: MutableList<String> = mutableListOf()// 缓存勾选的乔木树种
    private var shrubTypeList: MutableList<String> = mutableListOf()// 灌木树种
    private var grassTypeList: MutableList<String> = mutableListOf()// 草地树种

    // 当前选中的字典项
    private var selectedWaterType: SystemDict? = null
    private var selectedWaterDistance: SystemDict? = null
    private var selectedTreeDensity: SystemDict? = null
    private var selectedAvgHeight: SystemDict? = null
    private var selectedTreeModel: SystemDict? = null
    private var selectedShrubCover: SystemDict? = null
    private var selectedShrubAvgHeight: SystemDict? = null
    private var selectedShrubModel: SystemDict? = null

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WorkVoicePrintMonitorDeployBinding {
        return WorkVoicePrintMonitorDeployBinding.inflate(inflater, container, false)
    }

    /**
     * This hides tvTreeType for any argument, null included. The selection is not stored in a
     * field.
     */
    private fun setVegetationType(vegetationType: SystemDict?) {
        binding.tvTreeType.visibility = View.GONE
    }

    private fun setWaterType(waterType: SystemDict?) {
        selectedWaterType = waterType
    }

    private fun setWaterDistance(waterDistance: SystemDict?) {
        selectedWaterDistance = waterDistance
    }

    private fun setTreeDensity(treeDensity: SystemDict?) {
        selectedTreeDensity = treeDensity
    }

    private fun setAvgHeight(avgHeight: SystemDict?) {
        selectedAvgHeight = avgHeight
    }

    private fun setTreeModel(treeModel: SystemDict?) {
        selectedTreeModel = treeModel
    }

    private fun setShrubCover(shrubCover: SystemDict?) {
        selectedShrubCover = shrubCover
    }

    private fun setShrubAvgHeight(shrubAvgHeight: SystemDict?) {
        selectedShrubAvgHeight = shrubAvgHeight
    }

    private fun setShrubModel(shrubModel: SystemDict?) {
        selectedShrubModel = shrubModel
    }

    internal inner class WaterTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        /**
         * A null p clears selectedWaterType and sets the text to null, so the field and the label
         * stay in step.
         */
        override fun invoke(p: SystemDict?) {
            setWaterType(p)
            binding.tvWaterType.text = p?.dic_value
        }
    }

    internal inner class WaterDistanceSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(p: SystemDict?) {
            setWaterDistance(p)
            binding.tvWaterDistance.text = p?.dic_value
        }
    }

    internal inner class EnvThreatFactorSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (List<SystemDict>?) -> Unit {
        /**
         * A null list clears the stored selection and the text. TreeTypeSetter behaves
         * differently: on null it returns early and keeps the previous selection.
         */
        override fun invoke(l: List<SystemDict>?) {
            envThreatFactorList.clear()
            l?.let { envThreatFactorList.addAll(l) }
            binding.tvEnvThreatFactor.text = TextFormatUtils.joinDicValues(envThreatFactorList)
        }
    }

    internal inner class VegetationTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(p: SystemDict?) {
            setVegetationType(p)
            binding.tvVegetationType.text = p?.dic_value
        }
    }

    internal inner class TreeTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (List<String>?) -> Unit {
        override fun invoke(l: List<String>?) {
            // On null, both treeTypeList and the text keep their previous values.
            if (l == null) return
            // Clearing before addAll replaces the cached selection instead of appending to it.
            treeTypeList.clear()
            treeTypeList.addAll(l)
            binding.tvTreeType.text = TextFormatUtils.joinStrings(l)
        }
    }

    internal inner class TreeDensitySetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(p: SystemDict?) {
            setTreeDensity(p)
            binding.tvTreeDensity.text = p?.dic_value
        }
    }

    /**
     * Only the SystemDict argument is forwarded and the Int argument is dropped. As a nested
     * class, it holds no reference to the fragment.
     */
    class DictItemSelectCallback(private val selectCallBack: ((SystemDict?) -> Unit)?) : (Int, SystemDict?) -> Unit {
        override fun invoke(p1: Int, p2: SystemDict?) {
            selectCallBack?.invoke(p2)
        }
    }

    internal inner class AvgHeightSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(p: SystemDict?) {
            setAvgHeight(p)
            binding.tvAvgheight.text = p?.dic_value
        }
    }

    internal inner class TreeModelSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(p: SystemDict?) {
            setTreeModel(p)
            binding.tvTreeModel.text = p?.dic_value
        }
    }

    internal inner class ShrubTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (List<String>?) -> Unit {
        override fun invoke(l: List<String>?) {
            // On null, both shrubTypeList and the text keep their previous values.
            if (l == null) return
            shrubTypeList.clear()
            shrubTypeList.addAll(l)
            binding.tvShrubType.text = TextFormatUtils.joinStrings(l)
        }
    }

    internal inner class ShrubCoverSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(p: SystemDict?) {
            setShrubCover(p)
            binding.tvShrubCover.text = p?.dic_value
        }
    }

    internal inner class ShrubAvgHeightSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(p: SystemDict?) {
            setShrubAvgHeight(p)
            binding.tvShrubAvgHeight.text = p?.dic_value
        }
    }

    internal inner class ShrubModelSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (SystemDict?) -> Unit {
        override fun invoke(p: SystemDict?) {
            setShrubModel(p)
            binding.tvShrubModel.text = p?.dic_value
        }
    }

    internal inner class GrassTypeSetter(private val binding: WorkVoicePrintMonitorDeployBinding) : (List<String>?) -> Unit {
        override fun invoke(l: List<String>?) {
            // On null, both grassTypeList and the text keep their previous values.
            if (l == null) return
            grassTypeList.clear()
            grassTypeList.addAll(l)
            binding.tvGrassType.text = TextFormatUtils.joinStrings(l)
        }
    }

    /**
     * The item list is passed through as-is. When selectCallBack is null, nothing happens.
     */
    class DictListSelectCallback(private val selectCallBack: ((List<SystemDict>) -> Unit)?) : (MutableList<SystemDict>) -> Unit {
        override fun invoke(items: MutableList<SystemDict>) {
            selectCallBack?.invoke(items)
        }
    }

    /**
     * When addNewLabel is null, the new label is dropped silently.
     */
    class AddNewLabelForwarder(private val addNewLabel: ((String) -> Unit)?) : (String) -> Unit {
        override fun invoke(it: String) {
            addNewLabel?.invoke(it)
        }
    }

    /**
     * Writes only when newLabel is non-null and not already present (exact string match). The new
     * label goes first, ahead of the existing items, and the whole list is stored as JSON.
     * Example: items ["a","b"] plus "c" gives ["c","a","b"]. With null items it gives just ["c"].
     */
    class TreeTypeAdder(private val items: List<String>?) : (String?) -> Unit {
        override fun invoke(newLabel: String?) {
            var exist = false
            items?.forEach { if (it == newLabel) exist = true }
            val list = arrayListOf<String>()
            if (newLabel != null && !exist) {
                list.add(newLabel)
                items?.let { list.addAll(it) }
                val json = GsonManager.getInstance().gson.toJson(list)
                ListCache.setTreeVarieties(json)
            }
        }
    }

    /**
     * Same rule as TreeTypeAdder (skip null or duplicate, prepend, store as JSON), but saved
     * through setShrubVarieties.
     */
    class ShrubTypeAdder(private val items: List<String>?) : (String?) -> Unit {
        override fun invoke(newLabel: String?) {

            var exist = false
            items?.forEach { if (it == newLabel) exist = true }
            val list = arrayListOf<String>()
            if (newLabel != null && !exist) {
                list.add(newLabel)
                items?.let { list.addAll(it) }
                val json = GsonManager.getInstance().gson.toJson(list)
                ListCache.setShrubVarieties(json)
            }
        }
    }

    /**
     * Same rule as TreeTypeAdder (skip null or duplicate, prepend, store as JSON), but saved
     * through setGrassVarieties.
     */
    class GrassTypeAdder(private val items: List<String>?) : (String?) -> Unit {
        override fun invoke(newLabel: String?) {

            var exist = false
            items?.forEach { if (it == newLabel) exist = true }
            val list = arrayListOf<String>()
            if (newLabel != null && !exist) {
                list.add(newLabel)
                items?.let { list.addAll(it) }
                val json = GsonManager.getInstance().gson.toJson(list)
                ListCache.setGrassVarieties(json)
            }
        }
    }

    class ShrubSelectCallback(private val selectCallBack: ((List<String>) -> Unit)?) : (MutableList<String>) -> Unit {
        override fun invoke(items: MutableList<String>) {
            selectCallBack?.invoke(items)
        }
    }

    /**
     * A no-op listener for places that need a callback but have no action to take.
     */
    object EmptyDictListListener: (MutableList<SystemDict>?) -> Unit{
        override fun invoke(p1: MutableList<SystemDict>?) {
        }
    }

    object EmptyStringListListener: (List<String>?) -> Unit{
        override fun invoke(items: List<String>?) {
        }
    }
}

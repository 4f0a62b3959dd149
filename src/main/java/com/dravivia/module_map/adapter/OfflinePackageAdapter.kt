/*
 * Binds OfflineMap records with a display name, creation date, version, a progress bar and an
 * action label. A text view is written only when its content differs from what it already shows.
 * The label depends first on dowloading compared with StatusCodes running and finished. Otherwise
 * it depends on new_version against version and on whether the update file exists on disk.
 */
package com.dravivia.module_map.adapter

import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.dravivia.module_map.R
import app.config.StatusCodes
import java.io.File
import java.text.DecimalFormat

class OfflinePackageAdapter() :
    BaseQuickAdapter<OfflineMap, BaseViewHolder>(R.layout.map_offline_package_item) {
    /**
     * Used only for the percentage shown while a download is running.
     */
    private val decimalFormat = DecimalFormat("#.##")

    override fun convert(helper: BaseViewHolder, item: OfflineMap) {
        val tvDate = helper.getView<TextView>(R.id.tvDate)
        val tvVer = helper.getView<TextView>(R.id.tvVer)
        val tvName = helper.getView<TextView>(R.id.tvName)
        // Uses type_value when StringUtils.isEmpty holds for custom_map_name or the name is the literal text
        // "null".
        val name:String? =if(StringUtils.isEmpty(item.custom_map_name) || item.custom_map_name=="null" ) item.type_value else item.custom_map_name ?:""

        // Writing only on change skips redundant text updates when a row is rebound with the same
        // data.
        if (tvName.text != name ) {
            tvName.text = name
        }
        if (tvDate.text != "制作日期：${item.create_time}") {
            tvDate.text = "制作日期：${item.create_time}"
        }
        // Shows the higher of the two numbers: new_version 3 with version 2 gives "V3"; equal
        // values show version.
        val ver= if (item.new_version>item.version) item.new_version.toString() else item.version.toString()

        if (tvVer.text != "版本：V${ver}") {
            tvVer.text = "版本：V${ver}"
        }

        val progressBar = helper.getView<ProgressBar>(R.id.progressBar)
        if (progressBar.progress != item.progress.toInt()) {
            progressBar.progress = item.progress.toInt()
        }

        when (item.dowloading) {
            StatusCodes.instance.running -> {
                helper.setText(R.id.tvProgress, "${decimalFormat.format(item.progress)}%")
            }
            StatusCodes.instance.finished -> {
                helper.setText(R.id.tvProgress, "继续")
            }
            else -> {

                // A newer version available takes priority over the other idle labels.
                if(item.new_version>item.version){
                    helper.setText(R.id.tvProgress, "更新")
                }else if(item.new_version==item.version && !StringUtils.isEmpty(item.path) && !StringUtils.isEmpty(item.new_ver_path)
                    && File(item.new_ver_path).exists()){
                        helper.setText(R.id.tvProgress, "已更新")
                        progressBar.progress=100
                }
                else{
                    // For example, when new_ver_path is set but the file is gone, the label falls
                    // back to "下载".
                    helper.setText(R.id.tvProgress, "下载")
                }
            }
        }
    }



}

/*
 * Binds a rejected step in a report's process timeline, as the refuse view type of
 * ProcessNodeAdapter. For the node it shows the step name and time, and the first user with a red
 * "拒绝" mark and an avatar. It also shows the copied users, a labelled remark, a five-column image
 * grid and a list of file names. Tapping a file name opens that file's URL with FileUtils2. The
 * file list and the name list are built in the same order, so a tapped position maps straight back
 * to item.files.
 */
package com.lanlemex.species.ui.event

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.SpanUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.lanlemex.species.adapter.ProcessFileAdapter
import com.dravivia.species.R
import java.io.File

class RefuseFlowItemProvider(var fragment: BaseFragment<*,*>,val reportInfoBean:ReportInfoBean) :
    BaseItemProvider<ReportInfoBean.ProcessNode>() {
    override val itemViewType: Int
        get()  = ProcessNodeAdapter.itemRefuse

    override val layoutId: Int
        get() = R.layout.species_em_flow_refuse_item

    /**
     * Runs for each bound node. Holders are recycled, so every view is set again on each call, and
     * the image and file lists get new adapters each time.
     */
    override fun convert(helper: BaseViewHolder, item: ReportInfoBean.ProcessNode) {
        with(helper){
            setText(R.id.tvNodeName,item.userType)
            setText(R.id.tvTime,item.updateTime)
            val userName=getView<TextView>(R.id.tvUserName)
            // Only the first user is shown. With no users the name text becomes just " 拒绝" and the
            // default avatar is used.
            val user=item.usrList?.firstOrNull()
            userName.text=SpanUtils.toColoredSpannable("${user?.n.orEmpty()} 拒绝","拒绝",
                Utils.getApp().getColor(R.color.errorColor))
            val ivUserIcon=getView<ImageView>(R.id.ivUserIcon)
            // A null or empty avatar value falls back to the default image, without calling
            // loadImage.
            if(user != null && !TextUtils.isEmpty(user.a)){
                ivUserIcon.loadImage(user.a,R.mipmap.default_avatar)
            }else{
                ivUserIcon.setImageResource(R.mipmap.default_avatar)
            }
            UserGridHelper.bindUserGrid(context,getView<RecyclerView>(R.id.rvCopy),item.ccList,null,item.processStatus)
            getView<TextView>(R.id.tvRemark).text=SpanUtils.toColoredSpannable("备注："+item.remark,"备注", Utils.getApp().getColor(R.color.text_assist_color))
            val rvImage=getView<RecyclerView>(R.id.rvImage)
            rvImage.layoutManager=GridLayoutManager(context,5)
            val mediaBean=ArrayList<MediaBean>()
            item.pictures?.forEach {
                mediaBean.add(MediaBean(url = it))
            }
            // A new ImageSelectAdapter over the fragment is made for each bind. Every picture URL
            // becomes a MediaBean with only its url set.
            val adapter= ImageSelectAdapter(fragment)
            rvImage .adapter=adapter
            // Decorations pile up on a recycled RecyclerView. The count check adds the 5-column
            // spacing only once per view.
            if(rvImage.itemDecorationCount==0){
                rvImage.addItemDecoration(GridSpaceItemDecoration(5,context.resources.getDimension(R.dimen.dp_4).toInt(),context.resources.getDimension(R.dimen.dp_4).toInt()))
            }
            adapter.setList(mediaBean)

            getView<RecyclerView>(R.id.rvFile).layoutManager= LinearLayoutManager(context)
            val fileAdp= FileNameAdapter()
            getView<RecyclerView>(R.id.rvFile).adapter=fileAdp
            // Looks up the file by position in item.files. A missing index or a null url does
            // nothing.
            fileAdp.setOnItemClickListener { adapter, view, position ->
                item.files?.getOrNull(position)?.url?.let {
                    FileUtils2.openFile(context, it)
                }
            }
            val fileNames=ArrayList<String>()
            item.files?.forEach {
                fileNames.add(it.name)
            }
            fileAdp.setList(fileNames)

        }
    }
    /**
     * Shows each file's name as the text after its last path separator. The delete icon is hidden
     * here because the adapter is built with false.
     */
    class FileNameAdapter :ProcessFileAdapter<String>(false){
        override fun convert(baseViewHolder: BaseViewHolder, item: String) {
            // If there is no separator, lastIndexOf returns -1 and +1 gives 0, so the whole string
            // is kept. "a/b/c.pdf" shows as "c.pdf".
            val name= item.substring(item.lastIndexOf(File.separator)+1)

            baseViewHolder.setText(R.id.tv_file_name, name)
                .setGone(R.id.iv_del, !deletable)
        }

    }
}

/*
 * Binds each reference file row by showing only its name, or empty text when the name is null.
 */
package doc.reference

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DocReferenceFileBean
import com.dravivia.doc.R

class ReferenceFileAdapter :
    BaseQuickAdapter<DocReferenceFileBean, BaseViewHolder>(R.layout.info_doc_reference_file_item) {

    override fun convert(holder: BaseViewHolder, item: DocReferenceFileBean) {
        holder.setText(R.id.tvTitle, item.name ?: "")
    }
}

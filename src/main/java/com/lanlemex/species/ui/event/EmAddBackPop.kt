package com.lanlemex.species.ui.event

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.lanlemex.species.adapter.ProcessFileAdapter
import com.lanlemex.species.viewmodel.EventManagerViewModel
import com.dravivia.species.R
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

/**
 * 拒绝 / 回退：填写意见、图片、附件和抄送人。
 * With a rollback list the node to go back to must be chosen first; without one (refuse) the node
 * row is hidden and the callback gets null for it.
 */
class EmAddBackPop(var fragment: BaseFragment<*, *>,
                   var viewModel: EventManagerViewModel,
                   var rollbackList: List<RollbackListBean>? = null,
                   var selectCallBack: (RollbackListBean?, List<Contact>, String, List<String>?, List<MediaBean>?) -> Unit

) : BottomPopupView(fragment.requireContext()) {
    override fun getImplLayoutId(): Int {
        return R.layout.species_em_flow_back_add
    }

    private var selectedNode: RollbackListBean? = null

    private var mediaAdapter: ProcessFileAdapter<MediaBean>? = null
    private var itemAdapter: ImageSelectAdapter? = null

    private var users: List<Contact>? = null
    private var selectedUsers= mutableListOf<Contact>()

    private lateinit var tvCopyUser: TextView
    private lateinit var etComment: EditText

    /**
     * A null path list adds nothing; each path becomes a MediaBean named by its file name and is
     * appended after the files already listed.
     */
    fun onFilesPicked(intent: Intent?) {
        val result = FileUtils2.getPathsFromIntent(intent)
        if (result != null) {
            val filePaths = mutableListOf<MediaBean>()
            result.forEach {
                filePaths.add(MediaBean(FileUtils.getFileName(it),it))
            }

            mediaAdapter?.addData(filePaths)
        }

    }

    override fun onCreate() {
        super.onCreate()

        // 文件列表
        mediaAdapter = object : ProcessFileAdapter<MediaBean>(true) {
            override fun convert(holder: BaseViewHolder, item: MediaBean) {
                holder.setText(R.id.tv_file_name, item.name ?: "")
            }
        }
        // Any child click in a row removes that row.
        mediaAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mediaAdapter?.removeAt(position)
        }


        findViewById<RecyclerView>(R.id.rvFile)?.apply {
            // With nested scrolling off, the list scrolls together with its parent container.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(fragment.requireContext())
            adapter = mediaAdapter
        }

        // 图片列表
        itemAdapter = ImageSelectAdapter(
            fragment,
            onAddClickListener = { _, position ->
                PictureHelper.selectMediaForFragment(
                    fragment,
                    SelectMimeType.ofImage(),
                    position,
                    resultCallback = MediaResultListener(itemAdapter!!, fragment)
                )
            },
            onDeleteListener = { _: Int, _: ImageSelectAdapter -> },
            initialMode = ImageSelectAdapter.getDefaultMode(),
        )

        tvCopyUser = findViewById(R.id.tvCopyUser)
        etComment = findViewById(R.id.etRemark)

        // 回退节点
        val tvBackUser = findViewById<TextView>(R.id.tvBackUser)
        if (rollbackList == null) {
            findViewById<TextView>(R.id.tvTitle)?.text = "拒绝"
            tvBackUser.visibility = View.GONE
            findViewById<View>(R.id.tvBackLabel)?.visibility = View.GONE
            findViewById<View>(R.id.ivBackArrow)?.visibility = View.GONE
            findViewById<View>(R.id.backUserLine)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTitle)?.text = "回退"
            tvBackUser.clickWithTrigger {
                val nodes = rollbackList ?: return@clickWithTrigger
                val options = nodes.map { SingleOpPopup.SingleOpBean(it.text, it) }
                XPopup.Builder(context)
                    .dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false)
                    .asCustom(SingleOpPopup(context,
                        confirmCallback = { _, node ->
                            selectedNode = node
                            tvBackUser.text = node?.text ?: ""
                        },
                        initialSelectIndex = selectedNode?.let { nodes.indexOf(it) }?.takeIf { it >= 0 } ?: 0,
                        title = "回退节点",
                        datas = options))
                    .show()
            }
        }


        findViewById<RecyclerView>(R.id.rvImage)?.apply {
            layoutManager =
                GridLayoutManager(fragment.requireContext(), 4)
            addItemDecoration(
                GridSpaceItemDecoration(
                    4, context.resources.getDimension(
                        R.dimen.dp_4
                    ).toInt(), context.resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            adapter = itemAdapter
        }

        findViewById<View>(R.id.tvAddFile)?.clickWithTrigger {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // The picked files come back to the fragment's onActivityResult under request code
            // 130, not to this popup; addFilesFromIntent takes that result intent.
            fragment.startActivityForResult(intent, 130)
        }


        findViewById<TextView>(R.id.tvCancel)?.clickWithTrigger {
            this.dismiss()
        }

        findViewById<TextView>(R.id.tvOK)?.clickWithTrigger {
            // A rollback needs its target node; refusing needs none.
            if (rollbackList != null && selectedNode == null) {
                ToastUtils.showShort("请选择回退节点")
                return@clickWithTrigger
            }
            var content = etComment.text.toString().trim()
            selectCallBack.invoke(selectedNode, selectedUsers, content, itemAdapter?.getSelectedUrls(), mediaAdapter?.data)
            this.dismiss()
        }

        // 抄送人
        tvCopyUser.clickWithTrigger {
            // users stays null until the contact load below finishes with a non-null result, so
            // tapping before that only shows the toast.
            if (users == null || users!!.isEmpty()) {
                ToastUtils.showShort("没有查询到人员数据")
                return@clickWithTrigger

            }
            (XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .asCustom(UserSelectPopup(
                    context,
                    fragment.lifecycleScope,
                    "抄送人员",
                    selectedUsers
                ) {
                    // Clear then addAll replaces the selection instead of adding to it, and keeps
                    // the same list instance that is handed to UserSelectPopup as the
                    // preselection.
                    selectedUsers.clear()
                    selectedUsers.addAll(it)

                    var ss = StringBuilder()
                    it.forEach {
                        ss.append("、").append(it.name)
                    }
                    // Each name is prefixed with "、", so the first character is dropped: [A, B]
                    // gives "、A、B", then "A、B". An empty selection leaves "" and clears the label.
                    var ssts = ss.toString().run {
                        if (length > 0) {
                            substring(1)
                        } else {
                            this
                        }

                    }
                    tvCopyUser.text = ssts

                })
                ).show()
        }

        fragment.lifecycleScope.launch {
            async(Dispatchers.IO) {
                viewModel.getContactsDetailData(ArrayList())
            }.await().apply {
                // A null result leaves users unchanged, so choosing copy recipients stays blocked.
                if (this != null) {
                    users = this
                }
            }
        }
    }

    inner class MediaResultListener(
        val itemAdapter: ImageSelectAdapter,
        val fragment: BaseFragment<*, *>
    ) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * A null result adds nothing; each picked item is appended to the image grid.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.let {
                val med = ArrayList<LocalMedia>()

                it.forEach {
                    itemAdapter.addData(
                        MediaBean(
                            it.fileName,
                            FileUtils2.asPath(it.availablePath),
                            it.duration,
                            mimeType = it.mimeType
                        )
                    )
                }

            }


        }

        override fun onCancel() {
        }
    }


}

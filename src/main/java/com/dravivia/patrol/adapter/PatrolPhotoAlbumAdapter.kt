/*
 * Binds a sectioned photo album. Header rows show year, month and day labels according to their
 * flags, and media rows show author, time and a thumbnail or upload-failure text. Tapping a media
 * row gathers that day's media rows with watermark text, stores them as JSON in MmkvStore and
 * opens the preview at the tapped position.
 */
package com.dravivia.patrol.adapter

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.base.ui.MediaPreviewBundle
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.extension.loadImageWithListener
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.MediaUrlUtil
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.patrol.R
import java.util.Calendar

/**
 * 巡护记录的相册
 */
class PatrolPhotoAlbumAdapter(
    private var fragment: BaseFragment<*, *>,
    list: MutableList<PhotoAlbumItem>? = null
) : BaseSectionQuickAdapter<PhotoAlbumItem, BaseViewHolder>(
    R.layout.patrol_photo_album_item_header,
    R.layout.patrol_photo_album_item,
    list
) {

    /**
     * One set for the whole adapter, passed as loadFailedUrls to every thumbnail load, so its
     * contents outlive any single row.
     */
    private val urlSet = HashSet<String>()
    override fun convert(holder: BaseViewHolder, item: PhotoAlbumItem) {
        holder.itemView.clickWithTrigger {
            openMediaPreview(item)
        }
        holder.setText(R.id.tvAuthor, "©${item.photoAlbumItem.createUserName ?: ""}")
            .setText(R.id.tvTime, item.photoAlbumItem.recordTime)
        val imageView = holder.getView<ImageView>(R.id.iv)
        val url = item.media?.url ?: ""
        // Only values beginning with http, which includes https, count as uploaded; an empty value
        // or a local path falls into the error branch.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            Log.e("TAG", "====多媒体上传异常===$url")
            val errorText = if (item.media?.isVideo() == true) {
                "视频未上传成功"
            } else "图片未上传成功"
            holder.setText(R.id.tvError, errorText)
                .setVisible(R.id.tvError, true)
                .setVisible(R.id.iv, false)
                .setVisible(R.id.ivPlay, false)
        } else {
            holder.setVisible(R.id.tvError, false).setVisible(R.id.iv, true)
            // Holders are recycled, so the pending Glide request for this view is cleared first to
            // keep an older row's thumbnail from landing here.
            Glide.with(imageView).clear(imageView)
            if (item.media?.isVideo() == true) {
                holder.setVisible(R.id.ivPlay, true)
                imageView.loadImageWithListener(MediaUrlUtil.videoThumbnailUrl(url, 150, 150), R.mipmap.base_species_no_picture, width = 150, loadFailedUrls = urlSet, height = 150)
            } else {
                holder.setVisible(R.id.ivPlay, false)
                imageView.loadImageWithListener(MediaUrlUtil.imageThumbnailUrl(url, 150, 150), R.mipmap.base_species_no_picture,width = 150, loadFailedUrls = urlSet, height = 150)
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: PhotoAlbumItem) {
        val calendar = Calendar.getInstance()
        calendar.time = item.date
        // Calendar.MONTH is zero-based, so March 5 shows as 3月 and 3月5日; each label is gone when
        // its flag is false.
        helper.setText(R.id.tvYear, "${DateTimeUtils.formatDate(item.date, "yyyy")}年")
            .setGone(R.id.tvYear, !item.showYear)
            .setText(R.id.tvMonth, "${calendar.get(Calendar.MONTH) + 1}月")
            .setGone(R.id.tvMonth, !item.showMonth)
            .setText(
                R.id.tvDate,
                "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DATE)}日"
            )
            .setGone(R.id.tvDate, !item.showDay)

    }

    /**
     * Watermark for one entry: the target name is the main text, the clock time and day are the
     * two time texts, then come a recorder line and a location line.
     */
    private fun buildWaterConfig(item: PhotoAlbumItem): RecordWaterTextConfig {
        val name = item.photoAlbumItem.targetName
        val mainText = name ?: ""
        val recorder = item.photoAlbumItem.createUserName ?: ""
        val sb = StringBuffer()
        // With recorder A and peerName "B,C" this becomes 记录：A | 同行： followed by
        // CommonUtils.joinStrings of [B, C]; without peers it stays 记录：A.
        sb.append("记录：").append(recorder)
        val peerNamesStr = item.photoAlbumItem.peerName
        if (!TextUtils.isEmpty(peerNamesStr)) {
            val peers = peerNamesStr?.split(",")
            if (!peers.isNullOrEmpty()) {
                sb.append(" | ").append("同行：")
                    .append(CommonUtils.joinStrings(peers))
            }
        }
        val subText2 = LocationUtils.formatLocationWithAltitude(
            item.photoAlbumItem.latitude ?: 0.0,
            item.photoAlbumItem.longitude ?: 0.0,
            item.photoAlbumItem.altitude ?: 0.0,
            false
        )
        var subText1 = ""
        var smallText = ""
        // When StringUtils.isEmpty returns true for recordTime, both time texts stay empty.
        if (!StringUtils.isEmpty(item.photoAlbumItem.recordTime)) {
            val time = DateTimeUtils.parseDateTime(item.photoAlbumItem.recordTime)
            smallText = DateTimeUtils.formatDay(time)
            subText1 = DateTimeUtils.formatTime(time)
        }
        return RecordWaterTextConfig(
            mainText,
            subText1,
            smallText,
            sb.toString(),
            subText2
        )
    }

    /**
     * Builds the preview list for the tapped entry's day by comparing formatted day strings, so
     * media rows from any hour of that day match, in adapter order.
     */
    private fun openMediaPreview(item: PhotoAlbumItem) {
        val previews = ArrayList<MediaPreviewBundle>()
        var index: Int? = null
        val day = DateTimeUtils.formatDay(item.date)
        val findRecords = mutableListOf<PhotoAlbumItem>()
        data.forEachIndexed { _, entity ->
            if (entity.media != null && day == DateTimeUtils.formatDay(entity.date)) {
                findRecords.add(entity)
            }

        }
        // item == entity is reference equality because PhotoAlbumItem does not override equals; if
        // nothing matches, index stays null and the preview opens at 0.
        findRecords.forEachIndexed { index2, entity ->
            if (item == entity) {
                index = index2
            }
            // All entities here have media, so index2 is also the preview position; tapping a
            // day's second photo gives index 1.
            entity.media?.let {
                previews.add(
                    MediaPreviewBundle(
                        mediaBean = it,
                        enableDownload = true,
                        recordTable = entity.record,
                        imageWaterTextConfig = buildWaterConfig(entity)
                    )
                )
            }
        }
        val bundle = Bundle()
        val json = JsonUtils.toJson(previews)
        // The full preview list goes through MmkvStore as JSON; the Bundle carries only the start
        // index, and the navigation uses request code 212.
        MmkvStore.saveJsonBundle(json)
        bundle.putInt("index", index ?: 0)
        fragment.navigate(path = "/base/MediaPreviewFragment", bundle = bundle, requestCode = 212)
    }
}

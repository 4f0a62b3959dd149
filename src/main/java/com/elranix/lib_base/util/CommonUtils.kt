/*
 * Holds stateless helpers with no fields of their own, so calls share no state and may come in any
 * order. Most list helpers turn a possibly null list into one string. Each item gets the separator
 * in front, and the first character is then cut off, so a null or empty list gives "". Two helpers
 * build option lists for MultiOpPopup: contacts with the selected ones placed first, and devices
 * in input order. The time check combines parseHhmm, getTimeCode and hasSeconds to compare the
 * current local time with a window. The other helpers hash text with MD5, validate input, compare
 * id lists, check the current process, and open the Download directory, falling back to a document
 * picker if that fails.
 */
package com.elranix.lib_base.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.provider.DocumentsContract
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.PostBean
import com.elranix.lib_base.data.bean.RoleBean
import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import app.community.CommunityUiModel
import app.contacts.ContactUiModel
import patrol.model.PatrolMapUiModel
import java.io.File
import java.security.MessageDigest
import java.util.Calendar
import java.util.Collections
import java.util.UUID

object CommonUtils {

    /**
     * 数组转字符串
     */
    fun joinPostNames(list: List<PostBean>?, separator: String = "、"): String {
        // Each item is prefixed with the separator, and substring(1) strips one leading character,
        // so this relies on the separator being one character. A null or empty list gives "".
        val buf = StringBuffer()
        list?.forEach {
            buf.append(separator).append(it.postName ?: "")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinRoleIds(list: List<RoleBean>?, separator: String = ","): String {
        // For ids 3 and 7 the buffer holds ",3,7" and substring(1) gives "3,7". A null id adds an
        // empty entry, so null and 7 give ",7".
        val buf = StringBuffer()
        list?.forEach {
            buf.append(separator).append("${it.id ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinRoleTitles(list: List<RoleBean>?, separator: String = "、"): String {
        // The elvis inside the template turns a null title into an empty segment instead of the
        // text "null".
        val buf = StringBuffer()
        list?.forEach {
            buf.append(separator).append("${it.title ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 解析时分
     */
    fun parseHhmm(time: String): Int {
        // Colons are removed first and the remaining digits are read as one decimal number, so
        // "08:30" gives 830 and "08:30:00" gives 83000. Text that is not an integer after this
        // makes toInt throw NumberFormatException.
        return time.replace(":", "").trim().toInt()
    }


    /**
     * 数组转字符串
     */
    fun joinGroupIds(list: List<CommunityUiModel>?, separator: String = ","): String {
        val buf = StringBuffer()
        list?.forEach {
            // The same one-character stripping applies, so the default "," is safe here.
            buf.append(separator).append("${it.id ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinGroupNames(list: List<CommunityUiModel>?, separator: String = "、"): String {
        val buf = StringBuffer()
        list?.forEach {
            buf.append(separator).append("${it.name ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinContactsIds(list: List<Contact>?, separator: String = ","): String {
        val buf = StringBuffer()
        list?.forEach {
            // Ids are joined in list order, with no sorting or removal of duplicates.
            buf.append(separator).append("${it.contacts_id ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 取出字典键列表
     */
    fun getDicKeys(list: List<SystemDict>?): MutableList<String> {
        val keys = mutableListOf<String>()
        list?.forEach {
            // Each element adds one key, and a null key becomes "", so the result is as long as
            // the input, and a null list gives an empty mutable list.
            keys.add("${it.dic_key ?: ""}")
        }
        return keys
    }

    /**
     * 数组转字符串
     */
    fun joinDicKeys(list: List<SystemDict>?, separator: String): String {
        // The separator has no default here, and only its first character is stripped from the
        // front.
        val buf = StringBuffer()
        list?.forEach {
            buf.append(separator).append("${it.dic_key ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinDicValues(list: List<SystemDict>?, separator: String = "、"): String {
        val buf = StringBuffer()
        list?.forEach {
            buf.append(separator).append("${it.dic_value ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    fun getContactIds(list: List<Contact>?): MutableList<String> {
        val ids = mutableListOf<String>()
        list?.forEach {
            // contacts_id is added as it is, with no "" substitution like the one in getDicKeys.
            ids.add(it.contacts_id)
        }
        return ids
    }

    /**
     * MD5 摘要函数
     */
    fun md5(str: String): String {
        // Kotlin's toByteArray encodes as UTF-8, so the same text gives the same digest on any
        // device.
        try {
            // 将字符串转换为字节数组
            val bytes = str.toByteArray()
            // 使用 MD5 算法计算字节数组的摘要
            val messageDigest = MessageDigest.getInstance("MD5")
            // An MD5 digest is 16 bytes. Java's formatter prints a negative Byte as unsigned with
            // %02x, so each byte becomes two lowercase hex digits, giving a 32-character result.
            val secretBytes = messageDigest.digest(bytes)
            // 将摘要字节数组转换为 16 进制的字符串表示
            return secretBytes.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }


    /**
     * The separator goes only between items, so it may be any length. For ["a","b"] this gives
     * "a、b".
     */
    fun joinStrings(list: List<String>?, separator: String = "、"): String {
        val buf = StringBuffer()
        // A null or empty list gives "".
        list?.forEachIndexed { i, s ->
            if (i == 0) {
                buf.append(s)
            } else {
                buf.append(separator).append(s)
            }
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinContactRealNames(list: List<Contact>?, separator: String = "、"): String {
        val buf = StringBuffer()
        list?.forEach {
            // The real name is preferred, then the plain name, then an empty segment.
            buf.append(separator).append("${it.realName ?: it.name ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinRealNames(list: List<ContactUiModel>?, separator: String = "、"): String {
        val buf = StringBuffer()
        list?.forEach {
            // Same fallback order as joinContactRealNames: realName, then name, then "".
            buf.append(separator).append("${it.realName ?: it.name ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 构建联系人多选列表数据，已选中的排在前面，其余排序
     */
    fun buildContactOptions(
        contacts: List<ContactsEntity>,
        selectedIds: List<String>?
    ): MutableList<MultiOpPopup.MultiOpBean<ContactsEntity>> {
        val fullMembers = mutableListOf<MultiOpPopup.MultiOpBean<ContactsEntity>>()
        val noSort = mutableListOf<MultiOpPopup.MultiOpBean<ContactsEntity>>()
        contacts.forEach {
            // Matching is by contacts_id with list contains, and a null selectedIds marks nothing
            // as selected.
            val isSelected =
                selectedIds != null && selectedIds.contains(it.contacts_id)
            if (isSelected) {
                // Selected entries keep their input order and are labelled with the contact name
                // only.
                noSort.add(MultiOpPopup.MultiOpBean(it.name, isSelected, it))
            } else {
                fullMembers.add(MultiOpPopup.MultiOpBean(it.name, isSelected, it))
            }
        }
        // Sorting happens before the selected items are inserted at index 0, so only the
        // unselected ones are ordered by the comparator.
        Collections.sort(fullMembers, MultiOpPopup.AlphabeticComparator())
        fullMembers.addAll(0, noSort)
        return fullMembers
    }

    /**
     * 数组转字符串
     */
    fun joinDepartmentIds(list: List<DepartmentBean>?, separator: String = ","): String {
        val buf = StringBuffer()
        list?.forEach {
            // The elvis turns a null id into an empty segment, so the number of separators still
            // matches the list size.
            buf.append(separator).append("${it.id ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinDepartmentNames(list: List<DepartmentBean>?, separator: String = "、"): String {
        val buf = StringBuffer()
        list?.forEach {
            buf.append(separator).append("${it.name ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 构建设备多选列表数据
     */
    fun buildDeviceOptions(
        contacts: List<DeviceEntity>,
        selectedIds: List<String>?
    ): MutableList<MultiOpPopup.MultiOpBean<DeviceEntity>> {
        val fullMembers = mutableListOf<MultiOpPopup.MultiOpBean<DeviceEntity>>()
        contacts.forEach {
            // Selection is decided by device_id, not by sn or by the label text.
            val isSelected =
                selectedIds != null && selectedIds.contains(it.device_id)
            // The label is the model name plus the serial number, for example "X1(sn:123)". Input
            // order is kept and nothing is sorted.
            fullMembers.add(MultiOpPopup.MultiOpBean("${it.model_name}(sn:${it.sn})", isSelected, it))
        }
        return fullMembers
    }


    /**
     * Packs the current local time as HHmmss digits, so 14:05:09 gives 140509 and midnight gives
     * 0.
     */
    fun getTimeCode():Int{
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY runs from 0 to 23, so the packed code ranges from 0 to 235959.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        return (hour*10000+minute*100+second)
    }


    fun generateUuid(): String{
        return UUID.randomUUID().toString()
    }


    /**
     * Wraps every id in single quotes and separates them with commas, so ["a","b"] gives
     * "'a','b'". An empty list gives "".
     */
    fun joinQuotedIds(ids: List<String?>): String{
        val builder = StringBuilder()
        ids.forEachIndexed { index, id ->
            if (index == ids.size-1){
                builder.append("'").append(id).append("'")
            }else{
                builder.append("'").append(id).append("',")
            }
        }
        return builder.toString()
    }

    /**
     * Both ends are inclusive, and the range cannot wrap past midnight, since a start after the
     * end is never matched. The result is on the HHmmss scale only when the arguments include
     * seconds, for example "08:30:00" gives 83000.
     */
    fun isNowBetween(startTime: String, endTime: String): Boolean {
        // Example: start "08:30", end "17:00:00" at 12:00:05. nowCode is 120005, so startNow is
        // 1200 and 830 <= 1200 holds, and endNow is 120005 and 120005 <= 170000 holds, giving
        // true.
        val startCode = CommonUtils.parseHhmm(startTime)
        val endCode = CommonUtils.parseHhmm(endTime)
        val nowCode = CommonUtils.getTimeCode()
        // Each bound is compared on its own scale, so one bound may have seconds and the other
        // not.
        val startNow = if (hasSeconds(startTime)) nowCode else nowCode / 100
        val endNow = if (hasSeconds(endTime)) nowCode else nowCode / 100
        return startCode <= startNow && endNow <= endCode
    }

    private fun hasSeconds(time: String): Boolean {
        // "08:30" leaves 4 digits and counts as without seconds, while "08:30:00" leaves 6. A
        // one-digit hour such as "8:30:00" leaves 5 and still counts as with seconds.
        return time.replace(":", "").trim().length > 4
    }

    //判断当前进程是否为应用主进程（进程名与包名相同）
    fun isAppProcessRunning(context: Context): Boolean{
        val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procList = activityMgr.runningAppProcesses
        val packageName = context.packageName
        val pid = Process.myPid()
        // The loop returns on the first entry whose pid and name both match the caller.
        for (si in procList) {
            // Both the pid and the name must match, so a secondary process named "package:suffix"
            // returns false.
            if (si.pid == pid && packageName == si.processName) {
                return true
            }
        }
        return false
    }


    //判断是否是——小数点和数字
    fun isDigitsOrDots(str: String?): Boolean {
        // These inputs are rejected before the loop, so a lone minus or a lone dot is never
        // accepted.
        if (str == null || str == "." || str == "-"){
            return false
        }
        val lastIndex = str.length - 1
        if (lastIndex >= 0) {
            for (i in 0 until str.length) {
                val char = str[i]
                // A minus is skipped only at index 0. A minus anywhere else fails the digit test
                // below.
                if (i == 0 && char == '-'){
                    if (i == lastIndex){
                        break
                    }
                    continue
                }
                if (char == '.'){

                }else{
                    // Character.isDigit accepts Unicode decimal digits, not only ASCII 0 to 9.
                    if (!Character.isDigit(str[i])){
                        return false
                    }
                }
                if (i == lastIndex){
                    break
                }
            }
        }

        return true
    }

    //验证邮箱
    fun isValidEmail(email: String): Boolean {
        // The whole string must match: the local part uses letters, digits and ._%+-, then "@", a
        // domain, a dot, and a final label of at least two letters.
        val emailPattern = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"
        val pattern = emailPattern.toRegex(RegexOption.IGNORE_CASE)
        return pattern.matches(email)
    }

    /**
     * Lists are compared by size and then by membership of each inId element in outId. Null and
     * empty count as the same.
     */
    fun isSameIdSet(inId: List<String>?, outId: List<String>?): Boolean{
        // Null and empty on both sides count as equal.
        if (inId.isNullOrEmpty()) {
            if (outId.isNullOrEmpty()) {
                return true
            }
        }

        // One side empty while the other has items means the two cannot match.
        if (inId.isNullOrEmpty() && !outId.isNullOrEmpty() && outId.isNotEmpty()) {
            return false
        }
        if (outId.isNullOrEmpty() && !inId.isNullOrEmpty() && inId.isNotEmpty()) {
            return false
        }
        val size1 = inId?.size ?: 0
        val size2 = outId?.size ?: 0
        // Different sizes fail early, before any membership counting.
        if (size1 != size2){
            return false
        }
        var sameCount = 0
        // Each inId element found in outId counts once. For ["a","b"] against ["b","a"] the count
        // is 2, so order does not matter.
        inId?.forEach {
            if (outId != null && outId.contains(it)) {
                sameCount++
            }
        }
        if (sameCount == size1) {
            return true
        }
        return false
    }

    /**
     * Any failure, including no app handling the intent, falls back to openFileChooser.
     */
    fun openDownloadDirectory(context: Context, cacheDir: String? = null) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // 获取公共 Download 目录的 URI
            val downloadDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // A null directory or null URI makes !! throw inside the try, which sends control to
            // openFileChooser.
            val downloadUri: Uri = FileUtils2.getFileUri(context, downloadDirectory!!)!!

            // 设置 Intent 的类型，确保能够匹配到支持的应用
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setType("*/*")

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // EXTRA_INITIAL_URI is only a starting location, and the receiving app may ignore it.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, downloadUri)
            context.startActivity(intent)
        } catch (e: Exception) {
            openFileChooser(context, cacheDir)
        }
    }

    fun openFileChooser(context: Context, cacheDir: String?) {
        try {
            // 创建用于打开文档的 Intent
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams.
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            var docFile: File? =null
            // An explicit cacheDir takes precedence over the public Download directory.
            if (cacheDir!=null){
                docFile = File(cacheDir)
            } else{
                docFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            }
            // Both branches above assign docFile, so the target is either the given cacheDir path
            // or the public Download directory.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, FileUtils2.getFileUri(context, docFile!!))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are only logged and shown as a toast, and nothing is rethrown to the
            // caller.
            Log.e("TAG","====openDownloadDirectory==Exception===${e.message}")
            ToastUtils.showLong("打开失败")
        }
    }

    /**
     * 数组转字符串
     */
    fun joinMapIds(list: List<PatrolMapUiModel>?, separator: String): kotlin.String {
        val buf = java.lang.StringBuffer()
        // The separator has no default, and as elsewhere only its first character is removed from
        // the front.
        list?.forEach {
            buf.append(separator).append("${it.mapId ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinMapNames(list: List<PatrolMapUiModel>?, separator: String = "、"): kotlin.String {
        val buf = java.lang.StringBuffer()
        // A null map name becomes an empty segment.
        list?.forEach {
            buf.append(separator).append("${it.name ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

    /**
     * 数组转字符串
     */
    fun joinPostIds(list: List<PostBean>?, separator: String = ","): kotlin.String {
        val buf = java.lang.StringBuffer()
        // For post ids 1 and 2 with "," the buffer holds ",1,2", and the result is "1,2".
        list?.forEach {
            buf.append(separator).append("${it.id ?: ""}")
        }
        if (buf.isNotEmpty()) {
            return buf.substring(1)
        }
        return buf.toString()
    }

}

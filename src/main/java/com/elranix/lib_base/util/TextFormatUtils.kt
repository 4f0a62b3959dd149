/*
 * Turns entity lists, HTML strings and numbers into display text. Most helpers join one field of
 * each item with "、": they add the separator before every item, then drop the leading one, so
 * ["a","b"] becomes "a、b". A null or empty list gives "".
 */
package com.elranix.lib_base.util

import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.data.db.MapLayerEntity
import com.elranix.lib_base.data.db.SpeciesCodeItemEntity
import com.elranix.lib_base.data.db.SpeciesEntity
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import app.species.SpeciesUiModel
import sample.SampleModel
import java.util.regex.Pattern

/**
 * Description 数据格式化相关工具类
 */
object TextFormatUtils {

    /**
     * 将联系人名称转化为、分割的文字
     */
    fun joinContactNames(contactList:List<ContactsEntity>?):String{
        val sbContacts = StringBuilder()
        if (contactList != null) {
            for (item in contactList) {
                sbContacts.append("、")
                sbContacts.append(item.name)
            }
        }

        var result = ""
        if (!contactList.isNullOrEmpty()) {
            // substring(1) removes the single leading "、". If a name is null, StringBuilder
            // appends the text "null".
            result = sbContacts.substring(1)
        }

        return result
    }

    /**
     * 将String按Html的图片标签拆分为文本和图片标签
     */
    fun splitHtmlImages(targetStr: String): MutableList<String> {
        val array = mutableListOf<String>()
        //注意：img标签有两种形式，一种是单标签形式，一种是有前就有后，这里需要注意，这里为了全面匹配，都进行了处理
        val regularExpression = "<img.*?src=\\\"(.*?)\\\".*?>"
        val pattern = Pattern.compile(regularExpression)
        val matcher = pattern.matcher(targetStr)
        var lastEnd = 0

        // Text and tags are emitted in source order. "hi<img src=\"a.png\">bye" becomes ["hi", the
        // tag, "bye"], and two adjacent tags add no empty piece between them.
        while (matcher.find()) {
            //如果只是匹配第一项，或者说第一项前面还有少量text文本的时候
            if (matcher.start() > lastEnd) {
                //将截取出来的不是图片标签的字符串，添加到集合中
                val text = targetStr.substring(lastEnd, matcher.start())
                array += text
            }
            //将图片标签添加到集合中
            val group = targetStr.substring(matcher.start(), matcher.end())
            array += group
            //更新lastEnd的位置
            lastEnd = matcher.end()
        }
        //如果说匹配完成之后，发现匹配到的位置还不是字符串的结尾，有少量text文本的时候
        if (lastEnd != targetStr.length) {
            val group = targetStr.substring(lastEnd, targetStr.length)
            array += group
        }
        return array
    }

    /**
     * 将指定数据转化为、分割的文字
     */
    fun joinDeviceNames(devicesList:List<DeviceEntity>?):String{
        val sbDevices = StringBuilder()
        if (devicesList != null) {
            for (item in devicesList) {
                sbDevices.append("、")
                sbDevices.append(item.model_name + " " + item.sn)
            }
        }
        var result = ""
        if (!devicesList.isNullOrEmpty()) {
            result = sbDevices.substring(1)
        }
        return result
    }

    /**
     * 将指定数据中的数据字典的KEY映射到List<String>
     */
    fun collectDicKeys(dictList: List<SystemDict>?): MutableList<String> {
        val dataList = mutableListOf<String>()

        // 遍历 dictList，将每个元素的 dic_key 添加到 dataList 中
        dictList?.forEach { item ->
            dataList.add(item.dic_key ?: "") // 如果 dic_key 为 null，则使用空字符串
        }

        return dataList
    }
    /**
     * 将指定数据中的数据字典的值取出来转化为、分割的文字
     */
    fun joinDicValues(dictList:List<SystemDict>?):String{
        val sbData = StringBuilder()
        if (dictList != null) {
            for (item in dictList) {
                sbData.append("、")
                sbData.append(item.dic_value)
            }
        }
        var result = ""
        if (!dictList.isNullOrEmpty()) {
            result = sbData.substring(1)
        }
        return result
    }
    /**
     * 格式化小数为指定位数的字符串
     * @param value 要格式化的浮点数（可为 null）
     * @param decimals 小数位数（默认2位）
     * @return 格式化后的字符串（null 转为 ""）
     */
    fun formatFloat(value: Float?, decimals: Int = 2): String {
        return value?.let {
            // Rounds to the given places using the default locale's number format: 3.14159 gives
            // "3.14", and decimals 0 gives "3".
            String.format("%.${decimals}f", it)
        } ?: ""
    }

    /**
     * 小数截取
     */
    fun truncateDecimals(input: String?, decimalPlaces: Int = 2): String? {
        // 如果 input 为 null 或空白，直接返回原值
        if (input == null || input.isBlank()) return input

        // 分割整数和小数部分
        val parts = input.split(".")
        // Inputs without a dot, such as "12", come back unchanged.
        if (parts.size <= 1) return input // 没有小数部分，直接返回原值

        val firstPart = StringBuilder()
        val secondPart = StringBuilder()

        // 遍历每个部分
        parts.forEachIndexed { index, part ->
            if (index == 0) {
                firstPart.append(part).append(".")
            } else if (index == 1) {
                // 截取小数部分
                if (part.length > decimalPlaces) {
                    secondPart.append(part.subSequence(0, decimalPlaces))
                } else {
                    secondPart.append(part)
                }
            }
        }

        return firstPart.append(secondPart).toString()
    }

    /**
     * 提取HTML中最后一个图片标签的src地址
     */
    fun extractLastImgSrc(html: String?): String? {
        val regex = "<(img|IMG)(.*?)(/>|></img>|>)"
        // A null html returns null before any matching.
        val matcher = Pattern.compile(regex).matcher(html ?: return null)
        var imgUrl: String? = null
        var found = matcher.find()
        if (found) {
            while (found) {
                // Group 2 holds the attributes between the tag name and its closing.
                val group = matcher.group(2)
                val rex = "(src|SRC)=(\"|')(.*?)(\"|')"
                val mat = Pattern.compile(rex).matcher(group)
                if (mat.find()) {
                    // Each tag with a quoted src overwrites the previous one, so the last such tag
                    // wins. A tag without src leaves the earlier value in place.
                    imgUrl = mat.group(3)
                }
                found = matcher.find()
            }
        }
        return imgUrl
    }

    /**
     * 将指定数据转化为、分割的文字
     */
    fun joinStrings(list:List<String>?):String{
        val sbText = StringBuilder()
        if (list != null) {
            for (item in list) {
                sbText.append("、")
                sbText.append(item)
            }
        }
        var result = ""
        if (!list.isNullOrEmpty()) {
            result = sbText.substring(1)
        }
        return result
    }


    /**
     * 将指定数据转化为、分割的文字
     */
    fun joinLayerNames(layerList:List<MapLayerEntity>?):String{
        val sbLayers = StringBuilder()
        if (layerList != null) {
            for (item in layerList) {
                sbLayers.append("、")
                sbLayers.append(item.layer_name)
            }
        }
        var result = ""
        if (!layerList.isNullOrEmpty()) {
            result = sbLayers.substring(1)
        }
        return result
    }
    /**
     * 将指定数据转化为、分割的文字
     */
    fun joinNames(list:List<SampleModel>?):String{
        val sbNames = StringBuilder()
        if (list != null) {
            for (item in list) {
                sbNames.append("、")
                sbNames.append(item.name)
            }
        }
        var result = ""
        if (!list.isNullOrEmpty()) {
            result = sbNames.substring(1)
        }
        return result
    }
    /**
     * 将指定数据转化为、分割的文字
     */
    fun joinSpeciesNames(list:List<SpeciesCodeItemEntity>?):String{
        val sbNames = StringBuilder()
        if (list != null) {
            for (item in list) {
                sbNames.append("、")
                sbNames.append(item.species_name)
            }
        }
        var result = ""
        if (!list.isNullOrEmpty()) {
            result = sbNames.substring(1)
        }
        return result
    }

    /**
     * 将指定数据转化为、分割的文字
     */
    fun joinFamilyNames(list:List<SpeciesEntity>?):String{
        val sbNames = StringBuilder()
        if (list != null) {
            for (item in list) {
                sbNames.append("、")
                sbNames.append(item.family_col_name)
            }
        }
        var result = ""
        if (!list.isNullOrEmpty()) {
            result = sbNames.substring(1)
        }
        return result
    }

    /**
     * 将指定数据转化为、分割的文字
     */
    fun joinChineseNames(list: List<SpeciesUiModel>?):String{
        val sbNames = StringBuilder()
        if (list != null) {
            for (item in list) {
                sbNames.append("、")
                sbNames.append(item.nameCn)
            }
        }
        var result = ""
        if (!list.isNullOrEmpty()) {
            result = sbNames.substring(1)
        }
        return result
    }

    /**
     * 补齐Long值到指定位数
     *
     * @param value  需要补齐的值
     * @param width  目标长度
     * @return 补齐后的字符串
     */
    fun padWithZeros(value: Long, width: Int): String {
        var numStr = value.toString()
        // Prepends zeros until the length reaches width, so 42 with width 5 gives "00042". A value
        // already longer, such as 123456 with width 3, stays as it is.
        while (numStr.length < width) {
            numStr = StringBuffer().append("0").append(numStr).toString()
        }
        return numStr
    }

}

/*
 * Serializes place marks into a KML file through an Android XmlSerializer and builds HTML tables
 * for place-mark descriptions. writeKml drives the output: it opens kml, Document and Folder,
 * writes the document metadata and five Style elements, then hands each KmlPlaceMark to
 * writePlacemark. writePlacemark chooses the point, line, polygon or track writer from
 * GeometryType. Every writer shares one FormatConfig whose indentLevel is raised by openElement
 * and lowered by closeElement, so opens and closes must pair up in nesting order for the
 * whitespace to line up. The style classes convert RRGGBB colours to KML byte order when they are
 * built, and buildDescriptionHtml renders typed KmlDescription rows into an HTML table string.
 */
package com.elranix.lib_base.util

import android.util.Xml
import java.io.File
import java.io.FileWriter
import java.util.Locale
import org.xmlpull.v1.XmlSerializer

object KmlWriter {

    /**
     * One coordinate. Every geometry writer emits it as longitude first, then latitude, then
     * altitude. time is read only by writeTrack, which substitutes a fixed timestamp literal when
     * it is null.
     */
    data class KmlPoint(
        var lat: Double,
        var lng: Double,
        var alt: Double = 0.0,
        var time: String? = null
    )

    /**
     * styleId is written as styleUrl "#styleId", so it must equal the id of one of the Style
     * elements written by writeKml. How points are read depends on geometryType, and each writer
     * has its own minimum count. desCDATA picks a CDATA section or escaped text for the
     * description.
     */
    data class KmlPlaceMark(
        var styleId: String,
        var geometryType: GeometryType,
        var name:String,
        val description:String? = null,
        var points: List<KmlPoint>,
        var extendedDataList: List<KmlExtendedData>? = null,
        var visibility:Int = 1,
        var desCDATA:Boolean = true
    )

    data class KmlDocument(
        var name: String,
        val description: String? = null,
        var extendedDataList: List<KmlExtendedData>? = null
    )

    data class KmlFolder(
        var name: String,
        val description: String? = null
    )

    /**
     * Mutable per-write state. writeKml creates one instance, and indentLevel changes as elements
     * open and close. maxCoordsPerLine is the divisor for line wrapping in writeLineString and
     * writePolygon, so a value of 0 throws ArithmeticException there, and writeKml reports that
     * exception through its callback as a failure.
     */
    data class FormatConfig(
        var serializer: XmlSerializer,
        var indentLevel: Int = 0,
        val indentString: String = "  ",
        val maxCoordsPerLine: Int = 10
    )

    data class KmlExtendedData(
        var name: String,
        var value: String
    )

    /**
     * One row of the table built by buildDescriptionHtml. name fills the first cell, and content
     * is rendered according to type.
     */
    data class KmlDescription(
        val type:DescriptionType,
        val name:String,
        val content:String
    )

    /*样式集*/
    data class KmlStyle(
        var startPointStyle:KmlIconStyle,
        var endPointStyle: KmlIconStyle,
        var iconStyle:KmlIconStyle,
        var lineStyle:KmlLineStyle,
        var polygonStyle:KmlPolygonStyle
    )

    /*图标样式*/
    data class KmlIconStyle(
        var id:String,
        var color:String?=null,
        var iconUrl:String?=null,
        var scale:Double = 1.0,
        var heading: Double? = null
    ){
        // KML colours are AABBGGRR, so a 6-character RRGGBB value is reversed and given opaque
        // alpha: "D56C00" becomes "FF006CD5". Values of any other length are kept as given.
        init{

            color?.let {
                if (it.length == 6) {
                    // 提取 RGB 分量
                    val r = it.substring(0, 2)
                    val g = it.substring(2, 4)
                    val b = it.substring(4, 6)
                    // 转换为 ABGR 格式
                    color = "FF$b$g$r"  // 透明度默认为 FF
                }
            }

        }

    }

    /*路线样式*/
    data class KmlLineStyle(
        var id:String,
        var color: String,
        val width: Float
    ){
        /**
         * Applies the same RRGGBB to AABBGGRR conversion as KmlIconStyle. Because the result has 8
         * characters, a copy() of an already converted style runs init again but leaves the colour
         * unchanged.
         */
        init{

            if (color.length == 6) {
                // 提取 RGB 分量
                val r = color.substring(0, 2)
                val g = color.substring(2, 4)
                val b = color.substring(4, 6)
                // 转换为 ABGR 格式
                color = "FF$b$g$r"  // 透明度默认为 FF
            }

        }
    }

    /*面样式*/
    data class KmlPolygonStyle(
        var id:String,
        var color: String,
        var outline: Int = 1
    ){
        /**
         * Converts a 6-character colour the same way as the line style. outline is written as
         * given, and 1 is the default.
         */
        init{

            if (color.length == 6) {
                // 提取 RGB 分量
                val r = color.substring(0, 2)
                val g = color.substring(2, 4)
                val b = color.substring(4, 6)
                // 转换为 ABGR 格式
                color = "FF$b$g$r"  // 透明度默认为 FF
            }

        }
    }

    /*几何类型*/
    enum class GeometryType{ POINT, LINE, POLYGON, TRACK }


    /*描述类型*/
    enum class DescriptionType {
        TEXT,    // 纯文本
        IMAGE,   // 图片
        VIDEO,   // 视频
        AUDIO    // 音频
    }


    /**
     * 生成默认样式
     * 返回中有定义 开始点、结束点的样式，建议使用这个方法作为样式使用
     */
    fun defaultStyle(): KmlStyle{
       // Placemarks reference these styles by their fixed ids, for example styleId = "lineStyle".
       // Both colours enter as "D56C00" and leave the constructors already converted.
       return KmlStyle(
            startPointStyle = KmlIconStyle("startPointStyle",
                iconUrl = "https://service.example/icon/location_start.png"),
            endPointStyle = KmlIconStyle("endPointStyle",
                iconUrl = "https://service.example/icon/location_end.png"),
            iconStyle = KmlIconStyle("pointIconStyle",
                iconUrl = "https://service.example/icon/location_point.png"),
            lineStyle = KmlLineStyle("lineStyle", "D56C00", 3F),
            polygonStyle = KmlPolygonStyle("polygonStyle","D56C00"),
        )
    }


    /**
     * 写入到 kml 中
     * @param filePath 文件路径
     * @param document 整个文件的描述
     * @param folder 文件的分类，包含的标签名称、描述
     * @param placeMarkList 占位标签
     * @param kmlStyle 样式，可以使用( defaultStyle() )来填入，如果保存的地点有定义开始和结束点样式，建议使用
     * @param callBack 写入后回调，true 就是成功，否则失败
     */
    fun writeKml(filePath:String,document: KmlDocument, folder:KmlFolder,
                 placeMarkList:List<KmlPlaceMark>, kmlStyle:KmlStyle,callBack: (Boolean,msg:String?) -> Unit){
        // Declared outside try so the catch block can close a writer that was opened before the
        // failure.
        var fileWriter: FileWriter? = null
        try{
            val serializer: XmlSerializer = Xml.newSerializer()
            val file = File(filePath)
            // FileWriter creates the file or truncates an existing one, so a write that fails
            // partway leaves a partial file behind.
            fileWriter = FileWriter(file)
            serializer.setOutput(fileWriter)

            // 初始化配置
            val config = FormatConfig(
                serializer = serializer,
                indentLevel = 0,
                indentString = "  ", // 2 空格缩进
                maxCoordsPerLine = 10
            )

            // startDocument must come before any tag. The true argument adds standalone="yes" to
            // the XML declaration.
            serializer
                .startDocument("UTF-8", true)
            // Attributes are legal only between startTag and the next text or child. For that
            // reason the xmlns attributes come right after openElement and before writeIndent adds
            // its newline text.
            serializer.openElement(config, "kml")

            // xmlns
            serializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2")
            // Declares the gx prefix that writeTrack uses for gx:Track and gx:coord.
            serializer.attribute("", "xmlns:gx", "http://www.google.com/kml/ext/2.2")

            serializer.writeIndent(config)
            serializer.openElement(config, "Document")

            /*写入文档名称*/
            serializer.writeElement(config, "name", document.name)

            // 写入 description（CDATA，如果 null 或空白就不写）
            document.description?.takeIf { it.isNotBlank() }?.let { desc ->
                serializer.writeElementContent(config, "description", desc)
            }

            // openElement, closeElement and writeElement each begin with their own newline, so
            // this call and the other bare writeIndent calls below only add blank lines between
            // sections.
            serializer.writeIndent(config)

            // A null list writes no ExtendedData at all, while an empty list writes an empty
            // ExtendedData element.
            document.extendedDataList?.let { dataList->
                serializer.openElement(config, "ExtendedData")
                dataList.forEach {
                    serializer.openElement(config, "Data")
                    // The name goes on Data as an attribute, so it must be set before writeElement
                    // writes the child's indent text.
                    serializer.attribute("", "name", it.name)
                    serializer.writeElement(config, "value", it.value)
                    serializer.closeElement(config, "Data")
                }
                serializer.closeElement(config, "ExtendedData")
            }

            /*样式*/
            kmlStyle.startPointStyle.let { serializer.writeIconStyle(config, it) } //开始点
            // Each style becomes a separate Style element directly under Document, in the order
            // start, end, point, line, polygon. None is skipped, even if no placemark uses it.
            kmlStyle.endPointStyle.let { serializer.writeIconStyle(config, it) } //结束点

            kmlStyle.iconStyle.let { serializer.writeIconStyle(config, it) }    // 应用点

            kmlStyle.lineStyle.let { serializer.writeLineStyle(config, it) }            // 应用线
            kmlStyle.polygonStyle.let { serializer.writePolyStyle(config, it) }         // 应用面


            serializer.openElement(config, "Folder")
            serializer.writeElement(config, "name", folder.name)

            folder.description?.takeIf { it.isNotBlank() }?.let { desc ->
                serializer.writeElementContent(config, "description", desc)
            }

            serializer.writeIndent(config)

            // Placemarks are written in list order. An empty list produces a Folder holding only
            // its name and optional description.
            placeMarkList.forEach {
                serializer.writePlacemark(config, it)
                serializer.writeIndent(config)
            }

            serializer.closeElement(config, "Folder")
            serializer.writeIndent(config)

            serializer.closeElement(config, "Document")
            serializer.writeIndent(config)

            serializer.closeElement(config, "kml")
            // endDocument closes any start tags still open and flushes output to the FileWriter.
            serializer.endDocument()

            // The writer is closed before the callback runs, so a true result means the file
            // content has been flushed.
            fileWriter.close()

            callBack(true, null)

        }catch (e:Exception){
            // runCatching stops a second failure during close from replacing the original
            // exception, whose message is the one passed to the callback.
            runCatching { fileWriter?.close() }
            callBack(false, e.message)
        }

    }


    /**
     * 通用写入方法：换行缩进后写入一个文本元素
     */
    private fun XmlSerializer.writeElement(config: FormatConfig, name: String, text: String) {
        // 写入起始标签
        writeIndent(config)
        // The start tag, text and end tag share one line because only the start tag is preceded by
        // indentation. XmlSerializer.text escapes characters such as < and &.
        this.startTag("", name)

        this.text(text)

        // 写入结束标签
        this.endTag("", name)
    }

    /**
     * 写入带 CDATA 的元素内容（不写属性）
     */
    private fun XmlSerializer.writeElementContent(
        config: FormatConfig,
        name: String,
        value: String,
        cdata:Boolean = true
    ) {
        // The start tag is written before the try block, so the fallback text still lands inside
        // this element.
        writeIndent(config)
        startTag("", name)
        // 写入 CDATA 或普通文本
        try {
            if (cdata){
                cdsect(value)
            }else {
                text(value)
            }
        } catch (_: IllegalArgumentException) {
            text(value) // 含有 "]]>" 时降级为普通文本
        }
        endTag("", name)
    }


    //写入图标样式
    private fun XmlSerializer.writeIconStyle(
        config: FormatConfig,
        style: KmlIconStyle
    ) {

        openElement(config, "Style")
        // The id attribute must follow the Style start tag directly. It is the value that
        // placemarks reference through "#id".
        attribute("", "id", style.id)

        openElement(config, "IconStyle")

        //是否有颜色
        style.color?.let {
            writeElement(config, "color",it)
        }

        // Always written. Double.toString turns the default 1.0 into "1.0".
        writeElement(config, "scale", style.scale.toString())

        //是否有 heading（航向）
        style.heading?.let {
            writeElement(config, "heading", it.toString())
        }

        // Icon wraps href as a nested element rather than an attribute.
        style.iconUrl?.let {
            openElement(config, "Icon")
            writeElement(config, "href", it)
            closeElement(config, "Icon")
        }

        closeElement(config, "IconStyle")

        closeElement(config, "Style")

    }


    //写入线样式
    private fun XmlSerializer.writeLineStyle(
        config: FormatConfig,
        style: KmlLineStyle
    ) {

        openElement(config, "Style")
        // Same ordering rule as the icon style: the attribute comes before the LineStyle child
        // opens.
        attribute("", "id", style.id)

        openElement(config, "LineStyle")

        writeElement(config, "color", style.color)
        // width is a Float, so 3F is written as "3.0".
        writeElement(config, "width", style.width.toString())

        closeElement(config, "LineStyle")

        closeElement(config, "Style")

    }


    //写入面样式
    private fun XmlSerializer.writePolyStyle(
        config: FormatConfig,
        style: KmlPolygonStyle
    ) {
        openElement(config, "Style")
        // Same ordering rule for the polygon style id.
        attribute("", "id", style.id)

        openElement(config, "PolyStyle")

        writeElement(config, "color", style.color)

        // The Int is written as is, with no range check.
        writeElement(config, "outline", style.outline.toString())

        closeElement(config, "PolyStyle")

        closeElement(config, "Style")

    }


    private fun XmlSerializer.writePlacemark(
        config: FormatConfig,
        placemark: KmlPlaceMark
    ) {
        this.openElement(config, "Placemark")

        writeElement(config, "name", placemark.name)

        // description 可选
        placemark.description?.takeIf { it.isNotBlank() }?.let { descContent ->
            // 根据 desCDATA 判断是否使用 CDATA
            writeElementContent(config, "description", descContent, placemark.desCDATA)
        }

        // visibility is written as the raw Int, 1 by default.
        writeElement(config,"visibility", placemark.visibility.toString())

        // The "#" prefix makes this a reference to a Style id inside the same file.
        writeElement(config,"styleUrl", "#${placemark.styleId}")

        // ExtendedData 可选
        placemark.extendedDataList?.let { dataList ->
            openElement(config, "ExtendedData")
            dataList.forEach { extendedData ->
                openElement(config, "Data")
                // The attribute follows the Data start tag directly, before the value child adds
                // indent text.
                attribute("", "name", extendedData.name)
                writeElement(config, "value", extendedData.value)
                closeElement(config, "Data")
            }
            closeElement(config, "ExtendedData")
        }

        // 写入几何对象
        when (placemark.geometryType) {
            // A geometry writer given too few points returns without output, which leaves a
            // Placemark with no geometry: fewer than 2 for LINE, fewer than 3 for POLYGON, and
            // none for POINT or TRACK.
            GeometryType.LINE -> writeLineString(config, placemark.points)
            GeometryType.POLYGON -> writePolygon(config, placemark.points)
            // POINT placemarks may carry several points, so they go through writeMultiGeometry
            // rather than straight to writePoint.
            GeometryType.POINT -> writeMultiGeometry(config, placemark.points)
            GeometryType.TRACK -> writeTrack(config, placemark.points)
        }

        this.closeElement(config, "Placemark")
    }

    // 点对象写入，多个点时包在 MultiGeometry 中
    private fun XmlSerializer.writeMultiGeometry(config: FormatConfig, points: List<KmlPoint>) {
        // An empty list writes nothing, while a single point is written as a bare Point without a
        // MultiGeometry wrapper.
        if (points.isEmpty()) return

        if (points.size > 1) {
            openElement(config, "MultiGeometry")
            points.forEach { writePoint(config, it) }
            closeElement(config, "MultiGeometry")
        } else {
            writePoint(config, points.first())
        }
    }

    // 线对象写入
    private fun XmlSerializer.writeLineString(
        config: FormatConfig,
        points: List<KmlPoint>
    ) {
        if (points.size < 2) return

        openElement(config, "LineString")
        openElement(config, "coordinates")

        // Each coordinate is "lng,lat,alt" with six decimals and a rounded altitude. For example,
        // lat 31.2, lng 121.5, alt 12.7 gives "121.500000,31.200000,13". Locale.US keeps the
        // decimal separator as a dot in any device locale.
        val coordinates = buildString {
            points.forEachIndexed { index, point ->
                append(
                    String.format(
                        Locale.US,
                        "%.6f,%.6f,%.0f",
                        point.lng,
                        point.lat,
                        point.alt
                    )
                )
                if (index < points.size - 1) {
                    // Breaks the line after every maxCoordsPerLine coordinates. With 25 points and
                    // a limit of 10, a newline follows indexes 9 and 19 and a space follows each
                    // other index except the last. indentLevel already counts the open coordinates
                    // element, so continuation lines sit one level deeper than the tag.
                    if ((index + 1) % config.maxCoordsPerLine == 0) {
                        append("\n")
                        repeat(config.indentLevel + 1) { append(config.indentString) }
                    } else {
                        append(" ")
                    }
                }
            }
        }
        text(coordinates)

        closeElement(config, "coordinates")
        closeElement(config, "LineString")
    }

    // 面对象写入
    private fun XmlSerializer.writePolygon(config: FormatConfig, points: List<KmlPoint>) {
        // A ring needs at least three distinct positions, so shorter lists write nothing.
        if (points.size < 3) return

        // 写入面层级结构
        openElement(config, "Polygon")
        openElement(config, "outerBoundaryIs")
        openElement(config, "LinearRing")
        openElement(config, "coordinates")

        // Builds and wraps coordinates exactly as writeLineString does, then closes the ring if
        // needed.
        val coordinates = buildString {
            points.forEachIndexed { index, point ->
                append(
                    String.format(
                        Locale.US,
                        "%.6f,%.6f,%.0f",
                        point.lng,
                        point.lat,
                        point.alt
                    )
                )
                if (index < points.size - 1) {
                    if ((index + 1) % config.maxCoordsPerLine == 0) {
                        append("\n")
                        repeat(config.indentLevel + 1) { append(config.indentString) }
                    } else {
                        append(" ")
                    }
                }
            }
            // 首尾点不同时补上首点，使面闭合
            val first = points.first()
            val last = points.last()
            // Compares all three values exactly. If the first and last points differ in any of
            // them, the first point is appended once more, so 3 open points become 4 written ones.
            // A list that already ends on its first point is written unchanged.
            if (points.size > 1 && (first.lat != last.lat || first.lng != last.lng || first.alt != last.alt)) {
                append(" ")
                append(
                    String.format(
                        Locale.US,
                        "%.6f,%.6f,%.0f",
                        first.lng,
                        first.lat,
                        first.alt
                    )
                )
            }
        }
        text(coordinates)

        closeElement(config, "coordinates")
        closeElement(config, "LinearRing")
        closeElement(config, "outerBoundaryIs")
        closeElement(config, "Polygon")
    }

    // 单个点写入
    private fun XmlSerializer.writePoint(config: FormatConfig, point: KmlPoint) {
        openElement(config, "Point")
        openElement(config, "coordinates")
        // A single coordinate, in the same lng,lat,alt format and precision as lines and polygons.
        text(String.format(Locale.US, "%.6f,%.6f,%.0f", point.lng, point.lat, point.alt))
        closeElement(config, "coordinates")
        closeElement(config, "Point")
    }

    // 轨迹写入
    private fun XmlSerializer.writeTrack(
        config: FormatConfig,
        points: List<KmlPoint>
    ) {
        if (points.isEmpty()) return

        // Writes every when element first and then every gx:coord, one of each per point. The n-th
        // timestamp therefore pairs with the n-th coordinate.
        openElement(config, "gx:Track")

        // Timestamps
        points.forEach {
            // A point without a time still gets a when element, because the fallback literal keeps
            // the two counts equal.
            it.time?.let { time ->
                writeElement(config, "when", time)
            } ?: writeElement(config, "when", "2023-01-01T00:00:00Z")
        }

        // Coordinates
        points.forEach {

            openElement(config, "gx:coord")
            // Unlike the other geometries, the values are separated by spaces and printed with
            // Double.toString, so there is no fixed precision or locale formatting.
            text("${it.lng} ${it.lat} ${it.alt}")
            closeElement(config, "gx:coord")

        }

        closeElement(config, "gx:Track")
    }





    /**
     * 将多条记录拼成一个 HTML 表格字符串。
     * 每一行展示：名称 | 内容（内容中会根据 type 自动渲染）
     */
    fun buildDescriptionHtml(desList: List<KmlDescription>): String {
        val sb = StringBuilder()
        sb.appendLine("<table border=\"1\" style=\"border-collapse: collapse; width: 100%;\">")
        sb.appendLine("  <thead>")
        sb.appendLine("    <tr><th>类型</th><th>内容</th></tr>")
        sb.appendLine("  </thead>")
        sb.appendLine("  <tbody>")

        // An empty list returns a table that has only the header row.
        for (item in desList) {
            sb.appendLine("    <tr>")
            // The result is plain HTML. writeElementContent with cdata on keeps it as markup
            // inside a CDATA section, while text() would escape the angle brackets.
            sb.appendLine("      <td>${item.name}</td>")
            sb.appendLine("      <td>${renderItem(item)}</td>")
            sb.appendLine("    </tr>")
        }

        sb.appendLine("  </tbody>")
        sb.appendLine("</table>")
        return sb.toString()
    }

    /**
     * 根据 KmlDescription 的 type，将 content 渲染成相应的 HTML 片段
     */
    private fun renderItem(item: KmlDescription): String {
        // Only TEXT content is HTML-escaped. The other types take a src value parsed out of
        // content.
        return when (item.type) {
            DescriptionType.TEXT -> escapeHtml(item.content)
            DescriptionType.IMAGE -> {
                // 从 <img ... /> 标签中取出 src 与宽高
                val (src, width, height) = parseImageTag(item.content)
                "<img src=\"$src\" width=\"$width\" height=\"$height\"/>"
            }
            // Width and height come from parseMediaTag and are fixed per type, not read from
            // content.
            DescriptionType.VIDEO -> {
                // 取出 src，宽高使用默认值
                val (src, width, height) = parseMediaTag(item.content, DescriptionType.VIDEO)
                """<video controls width="${width}" height="${height}"><source src="${src}" type="video/mp4"></video>"""
            }
            // Width and height are parsed here, but the audio element uses neither.
            DescriptionType.AUDIO -> {
                val (src, width, height) = parseMediaTag(item.content, DescriptionType.AUDIO)
                """<audio controls><source src="${src}" type="audio/mpeg"></audio>"""
            }
        }
    }

    /**
     * 解析 <img src="xxx" width="yyy" height="zzz"/> → (src, width, height)，宽高缺省为 200/150
     */
    private fun parseImageTag(content: String): Triple<String, Int, Int> {
        // 正则1：匹配 src="..." 或 src='...'
        val srcRegex = Regex("""src=["']([^"']+)["']""")
        // 正则2：匹配 width="123" 或 width=123
        val widthRegex = Regex("""width=["']?(\d+)["'\s]""")
        // 正则3：匹配 height="456" 或 height=456
        val heightRegex = Regex("""height=["']?(\d+)["'\s]""")

        // Only the first src match is used, and an absent src becomes an empty string. For
        // example, width="320" height='240' yields 320 and 240, while missing sizes give 200 and
        // 150.
        val src = srcRegex.find(content)?.groupValues?.get(1) ?: ""
        val width = widthRegex.find(content)?.groupValues?.get(1)?.toIntOrNull() ?: 200
        val height = heightRegex.find(content)?.groupValues?.get(1)?.toIntOrNull() ?: 150

        return Triple(src, width, height)
    }

    /**
     * 用于视频/音频：从 content 中取出 src，宽度固定为 300，高度按类型取默认值。
     */
    private fun parseMediaTag(content: String, type: DescriptionType): Triple<String, Int, Int> {
        val srcRegex = Regex("""src=["']([^"']+)["']""")
        // Only VIDEO and AUDIO reach this method from renderItem. The returned width is always
        // 300.
        val defaultHeight = when (type) {
            DescriptionType.IMAGE -> 100
            DescriptionType.VIDEO -> 150
            DescriptionType.TEXT, DescriptionType.AUDIO -> 50
        }
        val src = srcRegex.find(content)?.groupValues?.get(1) ?: ""
        return Triple(src, 300, defaultHeight)
    }

    /**
     * 简单的 HTML 转义（防止文本中包含 <, >, & 等特殊字符）
     */
    private fun escapeHtml(input: String): String {
        // "&" is replaced first so that the entities added by later replacements are not escaped
        // again. "a<b" becomes "a&lt;b".
        return input
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#x27;")
    }






    /**
     * indentLevel rises after the start tag, so the tag sits at the parent's level and its
     * children sit one level deeper.
     */
    private fun XmlSerializer.openElement(config: FormatConfig, name: String) {
        writeIndent(config)
        this.startTag("", name)
        config.indentLevel++
    }

    private fun XmlSerializer.closeElement(config: FormatConfig, name: String) {
        // indentLevel drops before indenting, so the end tag lines up with its start tag. Each
        // call must pair with an earlier openElement, because an unmatched close leaves
        // indentLevel wrong, and a negative value makes repeat write nothing.
        config.indentLevel--
        writeIndent(config)
        this.endTag("", name)
    }

    private fun XmlSerializer.writeIndent(config: FormatConfig) {
        // Indentation is written as real text nodes, so it becomes part of the document's content,
        // not just formatting.
        this.text("\n")
        repeat(config.indentLevel) { this.text(config.indentString) }
    }


}

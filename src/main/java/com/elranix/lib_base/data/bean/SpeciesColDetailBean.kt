/*
 * Holds one species record as read-only data: author and full name, ids and names at each rank
 * from kingdom down to family, then genus and lower ranks, status, rank, pinyin forms, cover
 * image, protection and threat grades, and tags. Nested types carry the parts that repeat or nest:
 * a tree of media entries, synonym groups that may hold further groups (a plain Serializable
 * rather than a PojoBean), and evaluation entries whose category can be matched against two
 * constant strings. Every field is nullable and defaults to null, so any subset may be supplied.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM. Only synonymsVOList is a var, so it alone can be replaced after construction; the
 * other fields change only through copy(). equals, hashCode and toString cover every parameter
 * here, including the nested lists, which are compared element by element.
 */
data class SpeciesColDetailBean(
    val colAuthor: String? = null,
    //命名人
    val colFullname: String? = null,
    //全名
    val kingdomColId: String? = null,
    //界id
    val colKingdomName: String? = null,
    //界名
    val colKingdomNameCn: String? = null,
    //界名中文
    val phylumColId: String? = null,
    //门Id
    val colPhylumName: String? = null,
    //门名
    val colPhylumNameCn: String? = null,
    //门名中文
    val classColId: String? = null,
    //纲Id
    val colClassName: String? = null,
    //纲名
    val colClassNameCn: String? = null,
    //纲名中文
    val orderColId: String? = null,
    //目Id
    val colOrderName: String? = null,
    //目名
    val colOrderNameCn: String? = null,
    //目名中文
    val colFamilyId: String? = null,
    //科Id
    val colFamilyName: String? = null,
    //科名
    val colFamilyNameCn: String? = null,
    //科名中文
    val colGenus: String? = null,
    //属名
    val colSubgenus: String? = null,
    //亚属
    val colSpecies: String? = null,
    //种加词
    val colInfraspecies: String? = null,
    //种下等级
    val colInfraspeciesMarker: String? = null,
    //种下等级标记
    val colId: String? = null,
    //collection主键
    val colIds: List<String>? = null,
    //同物异名的主键ID列表
    val colMediaSpecies: SpeciesColMedia? = null,
    val colNameStatus: String? = null,
    //状态
    val colNameStatusName: String? = null,
    //状态名
    val colRank: String? = null,
    //级别
    val colRankName: String? = null,
    //级别名
    val colcnId: String? = null,
    //column名称id
    val colName: String? = null,
    //column英文名称
    val colcnName: String? = null,
    //column中文名称
    val colcnNameCn: String? = null,
    //column中文名称
    val coverImg: String? = null,
    //封面图
    val firstPinyin: String? = null,
    //首选名称拼音缩写
    val initPinyin: String? = null,
    //首选名称拼音
    val lastPinyin: String? = null,
    //首选名称拼音全拼
    var synonymsVOList: List<SynonymsVO>? = null,
    val name: String? = null,
    //名字
    val protectionGrade: String? = null,
    //保护等级
    val protectionGradeName: String? = null,
    //保护等级名字
    val threatenGrade: String? = null,
    //受胁等级
    val threatenGradeName: String? = null,
    //受胁等级名字
    val speciesEvalList: List<ThreatenGrade>? = null,
    //评估等级信息
    val speciesGroup: String? = null,
    //物种属性
    val speciesRelGroup: String? = null,
    //物种属性代码
    val tags: String? = null,
    //专辑标签
) : PojoBean() {
    // childs is declared in the class body, not the constructor, so it is left out of equals,
    // hashCode, toString, copy and componentN. Two entries that differ only in their children
    // compare equal, and copy() gives the new object a null childs. Entries can nest to any depth
    // through childs.
    data class SpeciesColMedia(

        /**
         * col表id--所属物种记录id
         */
        var colId: String? = null,

        /**
         * 记录id
         */
        var collectionId: String? = null,

        /**
         * 记录id关联物种中文名称
         */
        var collectName: String? = null,

        var copyrightOwner: String? = null,

        /**
         * 物种表recordId
         */
        var recordId: String? = null,

        var mediaId: String? = null,

        /**
         * 类型
         */
        var type: String? = null,

        /**
         * 方式
         */
        var src: String? = null,

        /**
         * 地址
         */
        var url: String? = null,

        /**
         * 文件名称
         */
        var fileName: String? = null,

        var filType: String? = null,

        var tags: List<String>? = null
    ) : PojoBean() {
        /**
         * 子节点media species
         */
        var childs: List<SpeciesColMedia>? = null
    }
    //同物异名Bean
    data class SynonymsVO (
        var dictValueName: String? = null,
        var nameList: List<String>? = null,
        var nameType: Int? = null,
        var elseNameList: List<SynonymsVO>? = null,
        var typeValue: String? = null,
        var value: String? = null,
        var remark: String? = null,
        var languageType: String? = null,
        var languageValue: String? = null,
    ) : Serializable

    //评估等级
    data class ThreatenGrade(
        var category: String? = null,
        var categoryName: String? = null,
        var colId: String? = null,
        var gradeCode: String? = null,
        var gradeNameCn: String? = null,
        var scope: String? = null,
        var standard: String? = null,
        var standardId: String? = null,
        var version: String? = null,
        var versionId: String? = null,
    ) : PojoBean() {
        /**
         * These const vals are compile-time constants inlined where used. Compare a
         * ThreatenGrade's category with them to tell protection grade entries from threaten grade
         * entries.
         */
        companion object {
            /**
             * 保护等级
             */
            const val CATEGORY_PROTECTION_GRADE = "protection_grade"

            /**
             * 受胁等级
             */
            const val CATEGORY_THREATEN_GRADE = "threaten_grade"
        }
    }
}

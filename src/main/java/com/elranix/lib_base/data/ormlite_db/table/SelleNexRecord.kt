/*
 * Maps rows of the ORMLite table vege_survey_record, one vegetation survey entry per row. Each row
 * is tied to a track, a ground plot and a quadrat, with the plot and quadrat kept both by uuid and
 * by id. formId names the survey sub-form the row belongs to, and the companion constants give
 * those form ids and the layer names. Nearly every measure is nullable, so a field a form does not
 * use stays null rather than zero.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "vege_survey_record")
class SelleNexRecord: BaseEntity() {

    /**
     * Form ids are strings to match the String? type of formId, so sorting them as text puts "10"
     * before "2".
     */
    companion object{
        const val FORM_ID_FOREST_ARBOR = "1"//森林乔木层
        const val FORM_ID_FOREST_ARBOR_SUB = "2"//森林乔木层（亚层）
        const val FORM_ID_FOREST_BUSH = "3"//森林灌木层
        const val FORM_ID_FOREST_HERBAL = "4"//森林草本层
        const val FORM_ID_FOREST_LIANA = "5"//森林层间植物（藤本）
        const val FORM_ID_FOREST_PARASITE = "6"//森林层间植物（附生）
        const val FORM_ID_BUSH = "7"//灌丛层
        const val FORM_ID_BUSH_HERBAL = "8"//灌丛草本层
        const val FORM_ID_GRASS_PLANT = "9"//草地植物
        const val FORM_ID_GRASS_BUSH = "10"//灌木种
        const val FORM_ID_WETLAND_PLANT = "11"//湿地植物
        const val FORM_ID_WETLAND_BUSH = "12"

        /**
         * Layer names are plain lowercase strings, a separate set of values from the numeric form
         * ids above.
         */
        const val LEVEL_HERBACEOUS = "herbaceous"
        const val LEVEL_BUSH = "bush"
        const val LEVEL_INTERLAYER = "interlayer"
    }

    /**
     * The track is kept only by uuid. The ground plot and the quadrat each have a uuid column and
     * an id column, all nullable, and nothing in this class keeps a uuid and its id in step.
     */
    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    @DatabaseField(columnName = "ground_uuid")
    var groundUuid: String? = null

    @DatabaseField(columnName = "ground_id")
    var groundId: String? = null

    @DatabaseField(columnName = "quadrat_uuid")
    var quadratUuid: String? = null

    @DatabaseField(columnName = "quadrat_id")
    var quadratId: String? = null

    /**
     * The species is kept as an id plus a separate info string, so the row itself holds the
     * descriptive text alongside the key.
     */
    @DatabaseField(columnName = "species_id")
    var speciesId: String? = null

    @DatabaseField(columnName = "species_info")
    var speciesInfo: String? = null

    @DatabaseField(columnName = "record_code")
    var recordCode: String? = null    //记录编号

    @DatabaseField(columnName = "tree_sn")
    var treeSn: String? = null

    /**
     * quadratCode and subQuadratCode are Int, unlike the string keys, so they sort and compare as
     * numbers.
     */
    @DatabaseField(columnName = "quadrat_code")
    var quadratCode: Int? = null

    @DatabaseField(columnName = "form_id")
    var formId: String? = null// 数据所属调查小表id

    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    @DatabaseField(columnName = "sub_quadrat_code")
    var subQuadratCode: Int? = null  // 子样方编码

    @DatabaseField(columnName = "wetplant_type")
    var wetplantType: String? = null //  湿地挂牌类型

    /**
     * The host plant pair follows the same id-plus-info pattern as the species columns.
     */
    @DatabaseField(columnName = "species_host_id")
    var speciesHostId: String? = null //   所寄生主植物ID

    @DatabaseField(columnName = "species_host_info")
    var speciesHostInfo: String? = null  // 所寄生主植物名称

    /**
     * Counts such as abundance, coverage and quantity are Int, while sizes in metres or
     * centimetres are Float. An unset value stays null, which is distinct from a measured 0.
     */
    @DatabaseField(columnName = "abundance")
    var abundance: Int? = null  // 多度

    @DatabaseField(columnName = "phenological")
    var phenological: String? = null // 物候期

    @DatabaseField(columnName = "health_status")
    var healthStatus: String? = null  // 健康状况

    @DatabaseField(columnName = "clustering")
    var clustering: String? = null   // 聚生状况

    @DatabaseField(columnName = "height")
    var height: Float? = null    //  高度(m)

    @DatabaseField(columnName = "coverage")
    var coverage: Int? = null   //  盖度

    @DatabaseField(columnName = "diameter")
    var diameter: Float? = null    // 胸径(cm)

    @DatabaseField(columnName = "specimen_num")
    var specimenNum: String? = null   //  凭证标本号

    @DatabaseField(columnName = "coord_x")
    var coordX: Float? = null

    @DatabaseField(columnName = "coord_y")
    var coordY: Float? = null

    @DatabaseField(columnName = "height_maximum")
    var heightMaximum: Float? = null   //  最大高(m)

    @DatabaseField(columnName = "height_minimum")
    var heightMinimum: Float? = null   //  最小高(m)

    @DatabaseField(columnName = "goodness")
    var goodness: String? = null //  活力

    /**
     * The two sapling counts split stems at 3.3 cm diameter, one column for each side of that
     * limit.
     */
    @DatabaseField(columnName = "sapling_num_under33")
    var saplingNumUnder33: Int? = null  //  胸径 < 3.3cm(株)

    @DatabaseField(columnName = "sapling_num_above33")
    var saplingNumAbove33: Int? = null   //  胸径 > 3.3cm(株)

    @DatabaseField(columnName = "biomass")
    var biomass: Float? = null        //   总生物量(kg/m2)

    @DatabaseField(columnName = "quantity")
    var quantity: Int? = null        //    株

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    /**
     * The averages are stored values next to the single diameter and height, and are not computed
     * from them in this class.
     */
    @DatabaseField(columnName = "diameter_average")
    var diameterAverage: Float? = null      // 平均

    @DatabaseField(columnName = "height_average")
    var heightAverage: Float? = null       // 平均

    @DatabaseField(columnName = "branches_num")
    var branchesNum: Int? = null

    @DatabaseField(columnName = "height_climb")
    var heightClimb: Float? = null           // 攀援高

    @DatabaseField(columnName = "plants_num")
    var plantsNum: Int? = null

    @DatabaseField(columnName = "crown_length")
    var crownLength: Float? = null      //  冠幅长度

    @DatabaseField(columnName = "crown_width")
    var crownWidth: Float? = null      //  冠幅宽度

    @DatabaseField(columnName = "dbh ")
    var dbh: Float? = null

    @DatabaseField(columnName = "height_tree")
    var heightTree: Float? = null

    @DatabaseField(columnName = "height_under_branches")
    var heightUnderBranches: Float? = null
}

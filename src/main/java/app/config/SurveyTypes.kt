package app.config

/**
 * Uppercase string codes. Several are var, so they can be reassigned at runtime. The fish and
 * insect site, record and species codes reuse their main code as a prefix.
 */
object SurveyTypes {
    // Callers reach this object as SurveyTypes.instance.
    val instance get() = this

    //土壤
    val soil = "SOIL"

    //菌菇
    val fungus = "FUNGUS"

    //水域
    val water = "WATER"

    //植物
    val plant = "PLANT"

    //鱼
    val fish = "FISH"

    //哺乳动物
    val mammal = "MAMMAL"

    //两栖动物
    val amphibian = "AMPHIBIAN"

    //昆虫
    var insect = "INSECT"

    //爬行动物
    val reptile = "REPTILE"

    //鸟
    val bird = "BIRD"

    //高等真菌
    val fungi = "FUNGI"

    //鱼类调查-调查点
    val fishSite = "FISHSITE"

    //鱼类调查-采集记录
    var fishRecord = "FISHRECORD"

    //鱼类调查-物种
    var fishSp = "FISHSP"

    //昆虫调查-调查点
    val insectSite = "INSECTSITE"

    //昆虫调查-采集记录
    var insectRecord = "INSECTRECORD"

    //昆虫调查-物种
    var insectSp = "INSECTSP"

    //森林调查-调查点
    var forestSite = "FORESTSITE"

    //灌木调查-调查点
    var bushSite = "BUSHSITE"

    //草本调查-调查点
    var grassSite = "GRASSTSITE"

    //湿地调查-调查点
    var wetlandSite = "WETLANDSITE"

    //野生动植物疫病
    var wildDis = "WILDDIS"

    //外来入侵物种
    var invasive = "INVASIVE"

    //侵害林木病虫
    val pest = "PEST"

    //自然灾害
    val disaster = "DISASTER"
}

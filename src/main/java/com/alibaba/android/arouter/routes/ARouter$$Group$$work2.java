/*
 * Registers the navigation targets of the "work2" route group with the ARouter library. When
 * called, loadInto writes one RouteMeta per route path into the map it is given, and the router
 * resolves navigation requests for this group against those entries. The class holds no state of
 * its own: data flows only from the string and class literals here into the caller's atlas map.
 * Every entry but one describes a fragment; the single provider entry names SpeciesEsaNavProvider.
 * The entries are visible to a lookup only after loadInto has filled atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravivia.work2.provider.SpeciesEsaNavProvider;
import com.dravivia.work2.ui.amphibian.AmphibianSurveyRecordListFragment;
import com.dravivia.work2.ui.amphibian.AmphibianRecordTabFragment;
import com.dravivia.work2.ui.amphibian.AmphibianSurveyRecordAddFragment;
import com.dravivia.work2.ui.amphibian.AmphibianSurveyRecordBatchAddFragment;
import com.dravivia.work2.ui.amphibian.AmphibianSurveyRecordDetailFragment;
import com.dravivia.work2.ui.FishingSurveyDetailTabFragment;
import com.dravivia.work2.ui.FishSurveyListTabFragment;
import com.dravivia.work2.ui.InsectSurveyDetailFragment;
import com.dravivia.work2.ui.bird.BirdRecordTabFragment;
import com.dravivia.work2.ui.bird.BirdsSurveyRecordDetailFragment;
import com.dravivia.work2.ui.bird.BirdsSurveyRecordListFragment;
import com.dravivia.work2.ui.bird.BirdsSurveyRecordAddFragment;
import com.dravivia.work2.ui.bird.BirdsSurveyRecordBatchAddFragment;
import com.dravivia.work2.ui.InsectSurveyListTabFragment;
import com.dravivia.work2.ui.SoilCollectionDetailFragment;
import com.dravivia.work2.ui.WaterSampleCollectionListFragment;
import com.dravivia.work2.ui.WaterSampleCollectionDetailFragment;
import com.dravivia.work2.ui.fungus.FungusCollectionAddFragment;
import com.dravivia.work2.ui.fungus.FungusCollectionDetailFragment;
import com.dravivia.work2.ui.fungus.FungusCollectionListFragment;
import com.dravivia.work2.ui.fungus.FungusSurveyRecordBatchAddFragment;
import com.dravivia.work2.ui.FishingSurveyStatisticsAddFragment;
import com.dravivia.work2.ui.SignInFragment;
import com.dravivia.work2.ui.FishingSurveyDetailAddFragment;
import com.dravivia.work2.ui.InsectSurveyDetailInsectRecordFragment;
import com.dravivia.work2.ui.InsectSurveyDetailSpecimenAddFragment;
import com.dravivia.work2.ui.SoilCollectionListFragment;
import com.dravivia.work2.ui.mammal.MammalRecordTabFragment;
import com.dravivia.work2.ui.mammal.MammalSurveyRecordAddFragment;
import com.dravivia.work2.ui.mammal.MammalSurveyRecordBatchAddFragment;
import com.dravivia.work2.ui.mammal.MammalSurveyRecordDetailFragment;
import com.dravivia.work2.ui.mammal.MammalSurveyRecordListFragment;
import com.dravivia.work2.ui.plant.PlantCollectionAddFragment;
import com.dravivia.work2.ui.plant.PlantCollectionDetailFragment;
import com.dravivia.work2.ui.plant.PlantSurveyRecordBatchAddFragment;
import com.dravivia.work2.ui.plant.PlantsCollectionListFragment;
import com.dravivia.work2.ui.reptile.ReptileRecordTabFragment;
import com.dravivia.work2.ui.reptile.ReptileSurveyRecordAddFragment;
import com.dravivia.work2.ui.reptile.ReptileSurveyRecordBatchAddFragment;
import com.dravivia.work2.ui.reptile.ReptileSurveyRecordDetailFragment;
import com.dravivia.work2.ui.reptile.ReptileSurveyRecordListFragment;
import com.dravivia.work2.ui.FishingSurveySpecimenAddFragment;
import com.dravivia.work2.ui.LocationSignInRecordTabFragment;
import com.dravivia.work2.ui.WaterSampleCollectionFragment;
import com.dravivia.work2.ui.FishingSurveyStatisticsFragment;
import com.dravivia.work2.ui.FishingSurveyDetailFragment;
import com.dravivia.work2.ui.InsectSurveyDetailSpecimenFragment;
import com.dravivia.work2.ui.InsectSurveySamplePlotAddFragment;
import com.dravivia.work2.ui.SoilCollectionFillFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratForestBushRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratArborSubRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratWetlandPlantRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.VegetationSampleAreaDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratBushRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.GrassPlantRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratLianaRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratLianaRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratForestHerbalRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratLessTreeBushRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.VegetationSampleAreaFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexSampleAreaTabFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratHerbalRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratArborRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratArborSubRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratForestHerbalRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratLessTreeBushRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratRecordTabFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratForestBushRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratParasiteRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexParasiteRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.VegetationQuadratGridDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.HerbalRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratArborRecordDetailFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratWetlandPlantRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratBushRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.SelleNexQuadratGrassPlantRecordAddFragment;
import com.dravivia.work2.ui.vegetation_survey.VegetationQuadratSettingFragment;
import com.dravivia.work2.ui.FishingSurveySpecimenFragment;
import com.dravivia.work2.ui.LocationSignInDetailFragment;
import com.dravivia.work2.ui.InsectRecordAddFragment;
import com.dravivia.work2.ui.InsectSurveyDetailTabFragment;

import java.util.Map;

/**
 * Implementing IRouteGroup is what lets the library treat this class as the loader for one group.
 * It declares no fields and only the implicit no-argument constructor, so every instance and every
 * call produce the same set of entries.
 */
public class ARouter$$Group$$work2 implements IRouteGroup {
  /**
   * Fills the caller's map and returns nothing. Map.put replaces the value already stored under an
   * equal key, so a second call leaves the same entries in place rather than adding copies. For
   * the same reason, a new line whose key repeats an existing one would silently replace the
   * earlier route instead of failing. A null atlas throws NullPointerException at the first put,
   * before any entry is written.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry follows the same argument pattern. The route type comes first, then the class to
    // open, then a stored path that is the map key lowercased, then the group "work2", a null
    // parameter-type map, priority -1 and extra Integer.MIN_VALUE. For example, the key
    // "/work2/AmphibianRecordTabFragment" becomes the stored path
    // "/work2/amphibianrecordtabfragment". The last three values are identical on every line, so
    // no route here declares typed parameters or a route-specific priority.
    atlas.put("/work2/AmphibianRecordTabFragment", RouteMeta.build(RouteType.FRAGMENT, AmphibianRecordTabFragment.class, "/work2/amphibianrecordtabfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Amphibian routes come in a fixed set of five: tab, add, batch add, detail and list. The
    // bird, mammal and reptile blocks repeat that shape, so a new animal group would normally add
    // the same five keys.
    atlas.put("/work2/AmphibianSurveyRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, AmphibianSurveyRecordAddFragment.class, "/work2/amphibiansurveyrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The batch-add route is a separate key and class from the single add route. Callers pick
    // between them by path, and nothing in this map links the two.
    atlas.put("/work2/AmphibianSurveyRecordBatchAddFragment", RouteMeta.build(RouteType.FRAGMENT, AmphibianSurveyRecordBatchAddFragment.class, "/work2/amphibiansurveyrecordbatchaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/AmphibianSurveyRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, AmphibianSurveyRecordDetailFragment.class, "/work2/amphibiansurveyrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key and class name match here. The "/work2/" prefix and the "work2" group string are
    // kept in step on every line, which is why each key's first segment equals the group argument.
    atlas.put("/work2/AmphibianSurveyRecordListFragment", RouteMeta.build(RouteType.FRAGMENT, AmphibianSurveyRecordListFragment.class, "/work2/amphibiansurveyrecordlistfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The bird tab key uses the singular "Bird", while the other bird routes use "Birds". Callers
    // must spell each key exactly as it is stored, because the map compares whole strings and will
    // not match a near spelling.
    atlas.put("/work2/BirdRecordTabFragment", RouteMeta.build(RouteType.FRAGMENT, BirdRecordTabFragment.class, "/work2/birdrecordtabfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Add, batch add, detail and list follow the same key-equals-class naming as the amphibian
    // block. Renaming one of these classes means changing only the class literal if callers are to
    // keep the same key.
    atlas.put("/work2/BirdsSurveyRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, BirdsSurveyRecordAddFragment.class, "/work2/birdssurveyrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/BirdsSurveyRecordBatchAddFragment", RouteMeta.build(RouteType.FRAGMENT, BirdsSurveyRecordBatchAddFragment.class, "/work2/birdssurveyrecordbatchaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Callers use the key, so the key keeps its wording; the class is BirdsSurveyRecordDetailFragment.
    atlas.put("/work2/BirdsSurveyRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, BirdsSurveyRecordDetailFragment.class, "/work2/birdssurveyrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Last of the bird routes. After this line, each of the two animal groups registered so far
    // has its full set of five routes.
    atlas.put("/work2/BirdsSurveyRecordListFragment", RouteMeta.build(RouteType.FRAGMENT, BirdsSurveyRecordListFragment.class, "/work2/birdssurveyrecordlistfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The fishing block pairs each view with an add route: detail with detail add, specimen with
    // specimen add, and statistics with statistics add. It also has a tab route for the detail
    // screen and one for the survey list.
    atlas.put("/work2/FishingSurveyDetailAddFragment", RouteMeta.build(RouteType.FRAGMENT, FishingSurveyDetailAddFragment.class, "/work2/fishingsurveydetailaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/FishingSurveyDetailFragment", RouteMeta.build(RouteType.FRAGMENT, FishingSurveyDetailFragment.class, "/work2/fishingsurveydetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/FishingSurveyDetailTabFragment", RouteMeta.build(RouteType.FRAGMENT, FishingSurveyDetailTabFragment.class, "/work2/fishingsurveydetailtabfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key says "Fishing" but the class is FishSurveyListTabFragment. A caller looking up the
    // route by class name would build the wrong key; the map is reached only through
    // "/work2/FishingSurveyListTabFragment".
    atlas.put("/work2/FishingSurveyListTabFragment", RouteMeta.build(RouteType.FRAGMENT, FishSurveyListTabFragment.class, "/work2/fishingsurveylisttabfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/FishingSurveySpecimenAddFragment", RouteMeta.build(RouteType.FRAGMENT, FishingSurveySpecimenAddFragment.class, "/work2/fishingsurveyspecimenaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/FishingSurveySpecimenFragment", RouteMeta.build(RouteType.FRAGMENT, FishingSurveySpecimenFragment.class, "/work2/fishingsurveyspecimenfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Statistics has its own add route, separate from the detail add route. Each is keyed
    // independently, so removing one leaves the other reachable.
    atlas.put("/work2/FishingSurveyStatisticsAddFragment", RouteMeta.build(RouteType.FRAGMENT, FishingSurveyStatisticsAddFragment.class, "/work2/fishingsurveystatisticsaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/FishingSurveyStatisticsFragment", RouteMeta.build(RouteType.FRAGMENT, FishingSurveyStatisticsFragment.class, "/work2/fishingsurveystatisticsfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The fungus block has add, detail, list and batch add, but no tab route, unlike the animal
    // groups above. A caller expecting a fungus tab key would find no entry here.
    atlas.put("/work2/FungusCollectionAddFragment", RouteMeta.build(RouteType.FRAGMENT, FungusCollectionAddFragment.class, "/work2/funguscollectionaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/FungusCollectionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, FungusCollectionDetailFragment.class, "/work2/funguscollectiondetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/FungusCollectionListFragment", RouteMeta.build(RouteType.FRAGMENT, FungusCollectionListFragment.class, "/work2/funguscollectionlistfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The batch-add key uses "SurveyRecord" while the other fungus keys use "Collection". The
    // wording differs within the same block, so each must be copied exactly.
    atlas.put("/work2/FungusSurveyRecordBatchAddFragment", RouteMeta.build(RouteType.FRAGMENT, FungusSurveyRecordBatchAddFragment.class, "/work2/fungussurveyrecordbatchaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The insect routes mix keys and classes that differ in name. The next two lines and the
    // record-add line further down each map a "InsectSurveyDetail…" or "InsectSurvey…" key to a
    // class with a shorter name.
    atlas.put("/work2/InsectSurveyDetailInsectRecordFragment", RouteMeta.build(RouteType.FRAGMENT, InsectSurveyDetailInsectRecordFragment.class, "/work2/insectsurveydetailinsectrecordfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key carries "InsectSurveyDetailSamplePlotAdd", but the class is
    // InsectSurveySamplePlotAddFragment. The stored lowercase path still follows the key.
    atlas.put("/work2/InsectSurveyDetailSamplePlotAddFragment", RouteMeta.build(RouteType.FRAGMENT, InsectSurveySamplePlotAddFragment.class, "/work2/insectsurveydetailsampleplotaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key names a sample-plot screen, but the class is InsectSurveyDetailFragment. Callers
    // reach that class only through this sample-plot key, since no key named after the class
    // exists.
    atlas.put("/work2/InsectSurveyDetailSamplePlotFragment", RouteMeta.build(RouteType.FRAGMENT, InsectSurveyDetailFragment.class, "/work2/insectsurveydetailsampleplotfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/InsectSurveyDetailSpecimenAddFragment", RouteMeta.build(RouteType.FRAGMENT, InsectSurveyDetailSpecimenAddFragment.class, "/work2/insectsurveydetailspecimenaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/InsectSurveyDetailSpecimenFragment", RouteMeta.build(RouteType.FRAGMENT, InsectSurveyDetailSpecimenFragment.class, "/work2/insectsurveydetailspecimenfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Tab route for the insect detail screens, keyed by the same name as its class.
    atlas.put("/work2/InsectSurveyDetailTabFragment", RouteMeta.build(RouteType.FRAGMENT, InsectSurveyDetailTabFragment.class, "/work2/insectsurveydetailtabfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key "InsectSurveyInsectRecordAddFragment" maps to InsectRecordAddFragment. Changing the
    // class literal does not change what callers pass.
    atlas.put("/work2/InsectSurveyInsectRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, InsectRecordAddFragment.class, "/work2/insectsurveyinsectrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/InsectSurveyListTabFragment", RouteMeta.build(RouteType.FRAGMENT, InsectSurveyListTabFragment.class, "/work2/insectsurveylisttabfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The location sign-in routes form a group of three: detail, sign-in and record tab.
    atlas.put("/work2/LocationSignInDetailFragment", RouteMeta.build(RouteType.FRAGMENT, LocationSignInDetailFragment.class, "/work2/locationsignindetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key is "LocationSignInFragment", but the class is SignInFragment. This key, not the
    // class name, is the path callers must use.
    atlas.put("/work2/LocationSignInFragment", RouteMeta.build(RouteType.FRAGMENT, SignInFragment.class, "/work2/locationsigninfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/LocationSignInRecordTabFragment", RouteMeta.build(RouteType.FRAGMENT, LocationSignInRecordTabFragment.class, "/work2/locationsigninrecordtabfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Mammal routes repeat the amphibian set of five: tab, add, batch add, detail and list. Each
    // key is identical to its class name.
    atlas.put("/work2/MammalRecordTabFragment", RouteMeta.build(RouteType.FRAGMENT, MammalRecordTabFragment.class, "/work2/mammalrecordtabfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/MammalSurveyRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, MammalSurveyRecordAddFragment.class, "/work2/mammalsurveyrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/MammalSurveyRecordBatchAddFragment", RouteMeta.build(RouteType.FRAGMENT, MammalSurveyRecordBatchAddFragment.class, "/work2/mammalsurveyrecordbatchaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/MammalSurveyRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MammalSurveyRecordDetailFragment.class, "/work2/mammalsurveyrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Last mammal route. The next block switches to plant collection routes, which use
    // "Collection" rather than "SurveyRecord" except for batch add.
    atlas.put("/work2/MammalSurveyRecordListFragment", RouteMeta.build(RouteType.FRAGMENT, MammalSurveyRecordListFragment.class, "/work2/mammalsurveyrecordlistfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/PlantCollectionAddFragment", RouteMeta.build(RouteType.FRAGMENT, PlantCollectionAddFragment.class, "/work2/plantcollectionaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/PlantCollectionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, PlantCollectionDetailFragment.class, "/work2/plantcollectiondetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/PlantSurveyRecordBatchAddFragment", RouteMeta.build(RouteType.FRAGMENT, PlantSurveyRecordBatchAddFragment.class, "/work2/plantsurveyrecordbatchaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The list key uses "Plants" in the plural, while the add and detail keys use "Plant". Each
    // key must be used with its own spelling.
    atlas.put("/work2/PlantsCollectionListFragment", RouteMeta.build(RouteType.FRAGMENT, PlantsCollectionListFragment.class, "/work2/plantscollectionlistfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Reptile routes again follow the five-route animal shape, with keys equal to class names.
    atlas.put("/work2/ReptileRecordTabFragment", RouteMeta.build(RouteType.FRAGMENT, ReptileRecordTabFragment.class, "/work2/reptilerecordtabfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/ReptileSurveyRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, ReptileSurveyRecordAddFragment.class, "/work2/reptilesurveyrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/ReptileSurveyRecordBatchAddFragment", RouteMeta.build(RouteType.FRAGMENT, ReptileSurveyRecordBatchAddFragment.class, "/work2/reptilesurveyrecordbatchaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/ReptileSurveyRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, ReptileSurveyRecordDetailFragment.class, "/work2/reptilesurveyrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/ReptileSurveyRecordListFragment", RouteMeta.build(RouteType.FRAGMENT, ReptileSurveyRecordListFragment.class, "/work2/reptilesurveyrecordlistfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key says "SoilCollectionAdd", but the class is SoilCollectionFillFragment. The stored
    // path is lowercased from the key, giving "/work2/soilcollectionaddfragment".
    atlas.put("/work2/SoilCollectionAddFragment", RouteMeta.build(RouteType.FRAGMENT, SoilCollectionFillFragment.class, "/work2/soilcollectionaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/SoilCollectionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SoilCollectionDetailFragment.class, "/work2/soilcollectiondetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The soil block ends with three routes, add, detail and list, with no tab route.
    atlas.put("/work2/SoilCollectionListFragment", RouteMeta.build(RouteType.FRAGMENT, SoilCollectionListFragment.class, "/work2/soilcollectionlistfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Only this entry uses RouteType.PROVIDER; every other line registers a fragment. Its other
    // arguments follow the same pattern as the fragment lines, so only the type distinguishes it
    // in this map.
    atlas.put("/work2/SpeciesEsaNavProvider", RouteMeta.build(RouteType.PROVIDER, SpeciesEsaNavProvider.class, "/work2/speciesesanavprovider", "work2", null, -1, Integer.MIN_VALUE));
    // From here to the tab route further down, keys begin "VegeSurveyQuadrat" while most classes
    // begin "SelleNexQuadrat". Keys come in Add and Detail pairs for each record kind: arbor,
    // arbor sub, bush, forest bush, forest herbal, grass plant, herbal, less tree bush, liana,
    // parasite and wetland plant.
    atlas.put("/work2/VegeSurveyQuadratArborRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratArborRecordAddFragment.class, "/work2/vegesurveyquadratarborrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratArborRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratArborRecordDetailFragment.class, "/work2/vegesurveyquadratarborrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The arbor sub-record pair is keyed separately from the arbor pair above it. A caller opening
    // a sub-record must use the "ArborSub" key; "Arbor" alone reaches the other classes.
    atlas.put("/work2/VegeSurveyQuadratArborSubRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratArborSubRecordAddFragment.class, "/work2/vegesurveyquadratarborsubrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratArborSubRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratArborSubRecordDetailFragment.class, "/work2/vegesurveyquadratarborsubrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The plain bush pair and the forest bush pair that follows are distinct keys and distinct
    // classes. The same split exists for the herbal and forest herbal pairs.
    atlas.put("/work2/VegeSurveyQuadratBushRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratBushRecordAddFragment.class, "/work2/vegesurveyquadratbushrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratBushRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratBushRecordDetailFragment.class, "/work2/vegesurveyquadratbushrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratForestBushRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratForestBushRecordAddFragment.class, "/work2/vegesurveyquadratforestbushrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratForestBushRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratForestBushRecordDetailFragment.class, "/work2/vegesurveyquadratforestbushrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Forest herbal add and detail both keep the "SelleNexQuadrat" class prefix, unlike the plain
    // herbal detail route further down.
    atlas.put("/work2/VegeSurveyQuadratForestHerbalRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratForestHerbalRecordAddFragment.class, "/work2/vegesurveyquadratforestherbalrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratForestHerbalRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratForestHerbalRecordDetailFragment.class, "/work2/vegesurveyquadratforestherbalrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The grass-plant add route keeps the "SelleNexQuadrat" class prefix, while its detail partner
    // on the following entry does not.
    atlas.put("/work2/VegeSurveyQuadratGrassPlantRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratGrassPlantRecordAddFragment.class, "/work2/vegesurveyquadratgrassplantrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key has the "SelleNexQuadrat" prefix, but the class is GrassPlantRecordDetailFragment.
    // The lowercase stored path follows the key, not the class.
    atlas.put("/work2/VegeSurveyQuadratGrassPlantRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, GrassPlantRecordDetailFragment.class, "/work2/vegesurveyquadratgrassplantrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratHerbalRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratHerbalRecordAddFragment.class, "/work2/vegesurveyquadratherbalrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The herbal detail class is HerbalRecordDetailFragment, with no prefix, while its add partner
    // on the line before is SelleNexQuadratHerbalRecordAddFragment. The key pair still reads
    // "VegeSurveyQuadratHerbal…" for both.
    atlas.put("/work2/VegeSurveyQuadratHerbalRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, HerbalRecordDetailFragment.class, "/work2/vegesurveyquadratherbalrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Less-tree-bush add and detail both use prefixed classes, and their keys and lowercase paths
    // follow the same word order.
    atlas.put("/work2/VegeSurveyQuadratLessTreeBushRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratLessTreeBushRecordAddFragment.class, "/work2/vegesurveyquadratlesstreebushrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratLessTreeBushRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratLessTreeBushRecordDetailFragment.class, "/work2/vegesurveyquadratlesstreebushrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The liana pair maps directly onto "SelleNexQuadratLiana…" classes, with no naming gaps
    // between key and class.
    atlas.put("/work2/VegeSurveyQuadratLianaRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratLianaRecordAddFragment.class, "/work2/vegesurveyquadratlianarecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratLianaRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratLianaRecordDetailFragment.class, "/work2/vegesurveyquadratlianarecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The parasite add route uses SelleNexQuadratParasiteRecordAddFragment; its detail partner is
    // the next entry.
    atlas.put("/work2/VegeSurveyQuadratParasiteRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratParasiteRecordAddFragment.class, "/work2/vegesurveyquadratparasiterecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key has "Quadrat", but the class is SelleNexParasiteRecordDetailFragment, without it.
    // The Add route at the line before keeps "Quadrat" in both key and class.
    atlas.put("/work2/VegeSurveyQuadratParasiteRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexParasiteRecordDetailFragment.class, "/work2/vegesurveyquadratparasiterecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Tab route for quadrat records, mapping the "VegeSurveyQuadratRecordTab" key to
    // SelleNexQuadratRecordTabFragment.
    atlas.put("/work2/VegeSurveyQuadratRecordTabFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratRecordTabFragment.class, "/work2/vegesurveyquadratrecordtabfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The wetland plant pair closes the run of Add and Detail record routes. Both classes keep the
    // full "SelleNexQuadrat" prefix.
    atlas.put("/work2/VegeSurveyQuadratWetlandPlantRecordAddFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratWetlandPlantRecordAddFragment.class, "/work2/vegesurveyquadratwetlandplantrecordaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegeSurveyQuadratWetlandPlantRecordDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexQuadratWetlandPlantRecordDetailFragment.class, "/work2/vegesurveyquadratwetlandplantrecorddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The sample-area tab key has no "Quadrat" in it, and neither does its class,
    // SelleNexSampleAreaTabFragment. It is separate from the quadrat record tab two lines up.
    atlas.put("/work2/VegeSurveySampleAreaTabFragment", RouteMeta.build(RouteType.FRAGMENT, SelleNexSampleAreaTabFragment.class, "/work2/vegesurveysampleareatabfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The four "Vegetation…" routes use keys equal to their class names, unlike the "VegeSurvey…"
    // keys above. Sorted by key, "VegeSurvey" comes before "Vegetation" because uppercase "S"
    // sorts before lowercase "t".
    atlas.put("/work2/VegetationQuadratGridDetailFragment", RouteMeta.build(RouteType.FRAGMENT, VegetationQuadratGridDetailFragment.class, "/work2/vegetationquadratgriddetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegetationQuadratSettingFragment", RouteMeta.build(RouteType.FRAGMENT, VegetationQuadratSettingFragment.class, "/work2/vegetationquadratsettingfragment", "work2", null, -1, Integer.MIN_VALUE));
    // The sample-area detail and sample-area routes are separate keys for separate classes, even
    // though both belong to the vegetation block.
    atlas.put("/work2/VegetationSampleAreaDetailFragment", RouteMeta.build(RouteType.FRAGMENT, VegetationSampleAreaDetailFragment.class, "/work2/vegetationsampleareadetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/VegetationSampleAreaFragment", RouteMeta.build(RouteType.FRAGMENT, VegetationSampleAreaFragment.class, "/work2/vegetationsampleareafragment", "work2", null, -1, Integer.MIN_VALUE));
    // The key says "WaterSampleCollectionAdd", but the class is WaterSampleCollectionFragment. As
    // with the soil add route, callers use the "Add" key.
    atlas.put("/work2/WaterSampleCollectionAddFragment", RouteMeta.build(RouteType.FRAGMENT, WaterSampleCollectionFragment.class, "/work2/watersamplecollectionaddfragment", "work2", null, -1, Integer.MIN_VALUE));
    atlas.put("/work2/WaterSampleCollectionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, WaterSampleCollectionDetailFragment.class, "/work2/watersamplecollectiondetailfragment", "work2", null, -1, Integer.MIN_VALUE));
    // Last entry. Once it runs, this call has written 82 entries into atlas: 81 fragment routes
    // and one provider route, all in group "work2".
    atlas.put("/work2/WaterSampleCollectionListFragment", RouteMeta.build(RouteType.FRAGMENT, WaterSampleCollectionListFragment.class, "/work2/watersamplecollectionlistfragment", "work2", null, -1, Integer.MIN_VALUE));
  }
}

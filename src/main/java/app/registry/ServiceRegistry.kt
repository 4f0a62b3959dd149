/*
 * Wires implementations from many feature modules into the shared registry, which is imported
 * under the alias RouterService because this object has the same simple name, ServiceRegistry.
 * registerAll runs three passes in a fixed sequence: core interface bindings first, then
 * SyncCallback factories, then SyncTaskHandler factories. Two kinds of call are used.
 * registerService receives an object that has already been built. registerFactory receives a
 * lambda, whose body runs only when that lambda is invoked. Many registrations share one class
 * key, so the number and order of calls in this file decide which handlers the registry receives.
 * The object keeps no state of its own, and every call here only changes the registry.
 */
package app.registry

import com.elranix.lib_base.repository.ProjectRepository
import com.elranix.lib_base.sync.SyncCallback
import com.elranix.lib_base.sync.uploadexecutor.AmphibianRecordUploader
import com.elranix.lib_base.sync.uploadexecutor.BirdSurveyUploader
import com.elranix.lib_base.sync.uploadexecutor.CameraRecycleUploadExecutor
import com.elranix.lib_base.sync.uploadexecutor.DeployUploader
import com.elranix.lib_base.sync.uploadexecutor.DevRecycleLogUploader
import com.elranix.lib_base.sync.uploadexecutor.FishSurveyPlotUploader
import com.elranix.lib_base.sync.uploadexecutor.FishSurveySpecimenUploader
import com.elranix.lib_base.sync.uploadexecutor.FishSurveyStatisticsUploader
import com.elranix.lib_base.sync.uploadexecutor.FungusCollectionUploader
import com.elranix.lib_base.sync.uploadexecutor.DeviceUploadExecutor
import com.elranix.lib_base.sync.uploadexecutor.InsectRecordUploader
import com.elranix.lib_base.sync.uploadexecutor.InsectSpecimenUploadExecutor
import com.elranix.lib_base.sync.uploadexecutor.InsectSurveyUploader
import com.elranix.lib_base.sync.uploadexecutor.MammalSurveyUploader
import com.elranix.lib_base.sync.uploadexecutor.MapLayerUploader
import com.elranix.lib_base.sync.uploadexecutor.PendingMediaUploader
import com.elranix.lib_base.sync.uploadexecutor.PlantCollectionUploader
import com.elranix.lib_base.sync.uploadexecutor.LocSignInUploadExecutor
import com.elranix.lib_base.sync.uploadexecutor.RecordUploadExecutor
import com.elranix.lib_base.sync.uploadexecutor.RecordUploader
import com.elranix.lib_base.sync.uploadexecutor.ReptileSurveyUploadExecutor
import com.elranix.lib_base.sync.uploadexecutor.SoilCollectionUploader
import com.elranix.lib_base.sync.uploadexecutor.TrackPointUploadExecutor
import com.elranix.lib_base.sync.uploadexecutor.TrackUploadExecutor
import com.elranix.lib_base.sync.uploadexecutor.SampleTrackUploadExecutor
import com.elranix.lib_base.sync.uploadexecutor.UploadVcpDeployExecutor
import com.elranix.lib_base.sync.uploadexecutor.SelleNexUploader
import com.elranix.lib_base.sync.uploadexecutor.WaterCollectionUploadExecutor
import com.lanlemex.facility.sync.FacilityLogSync
import com.lanlemex.facility.sync.FacilityUploader
import com.lanlemex.species.provider.CollectionSyncHandler
import com.lanlemex.species.provider.SpeciesCodeSyncHandler
import com.lanlemex.species.provider.SpeciesInitProvider
import com.lanlemex.species.provider.SpeciesShorthandFormProvider
import com.lanlemex.species.provider.SpeciesShorthandRecordProvider
import com.lanlemex.species.provider.SpeciesShorthandRuleProvider
import com.dravivia.base.repo.CommunityRepository
import com.dravivia.base.repo.FacilityRepository
import com.dravivia.base.repo.FormDataRepository
import com.dravivia.base.repo.GeometryRepository
import com.dravivia.base.repo.MapLayerRepository
import com.dravivia.base.repo.PatrolMissionRepository
import com.dravivia.base.repo.TrackRepository
import com.dravivia.base.repo.VideoMonitorRepository
import com.dravivia.base.service.ServiceRegistry as RouterService
import com.dravivia.drm.provider.DrmSyncHandler
import com.dravivia.drm.repo.DRMDataRepo
import com.dravivia.module_main.provider.MainProvider
import com.dravivia.module_map.provider.CustomMapSyncProvider
import com.dravivia.module_map.provider.LineStringSyncProvider
import com.dravivia.module_map.provider.LocSignRecordProvider
import com.dravivia.module_map.provider.MapLayerSyncProvider
import com.dravivia.module_map.provider.MapModuleInitializer
import com.dravivia.module_map.provider.PointSyncProvider
import com.dravivia.module_map.provider.PolygonSyncProvider
import com.dravivia.module_map.provider.RasterSyncProvider
import com.dravivia.module_map.provider.TrackPoiRecordSyncProvider
import com.dravivia.module_map.provider.TrackRecordSyncProvider
import com.dravivia.work2.repo.EsaRepository
import app.sync.facility.FacilityLogSyncTask
import app.sync.facility.FacilitySyncTask
import species.cache.SpeciesCache
import app.mapmark.MarkerTypeProvider
import app.mapmark.Resettable
import app.mapmark.ToggleControl
import app.mapmark.TrackRelRecordSource
import app.remote.ItemApi
import app.remote.ItemDao
import app.remote.HotSpeciesCache
import app.remote.LayerApi
import app.remote.MonitorApi
import app.remote.PatrolMissionApi
import app.remote.ProjectApi
import app.remote.SignPointApi
import app.remote.TokenStore
import app.remote.TrackApi
import app.remote.UploadQueueDao
import app.dict.sync.ContactSyncTask
import app.dict.sync.DepartmentSyncTask
import app.dict.sync.DictSyncTask
import habitat.store.HabitatFormStore
import app.device.sync.DeploySync
import app.device.sync.DeviceModelSyncTask
import app.device.sync.DeviceRecycleLogSyncTask
import app.device.sync.DeviceSync
import app.device.sync.DeviceTypeSyncTask
import app.device.sync.HabitatFormSync
import app.device.sync.VcpDeployEnvSyncTask
import app.device.sync.VcpDeploySyncTask
import app.device.sync.VcpPositionSyncTask
import offline.task.SyncTaskHandler
import app.sellenex.sync.VegeQuadratConfigSyncTask
import app.sellenex.sync.SelleNexGroundSyncTask
import app.sellenex.sync.SelleNexQuadratSync
import app.sync.patrol.FormSync
import app.sync.patrol.PatrolExtInfoSync
import app.sync.patrol.PatrolFormRecordSync
import app.sync.patrol.PatrolFormSyncTask
import app.sync.patrol.PatrolMapSyncTask
import app.sync.patrol.PatrolMissionFormSync
import app.sync.patrol.PatrolMissionSync
import app.sync.patrol.PatrolShiftSync
import community.CommunitySync
import sync.ProjectSync
import sync.RecordSync

/**
 * 服务注册的统一入口。
 * 调用关系：注册结果保存在 `RouterService` 中。
 *
 * 入口清单：
 * - registerAll:注册所有模块或任务服务
 * - registerCoreServices:注册核心服务接口实现
 * - registerSyncServices:注册数据同步回调
 * - registerProviderServices:注册同步任务处理器
 */
object ServiceRegistry {

    /**
     * 注册所有服务
     */
    fun registerAll() {
        // The core bindings go first, then the SyncCallback factories, then the SyncTaskHandler
        // factories. This run order is not the order in which the three methods are declared
        // below. None of the methods checks what the registry already holds, so calling
        // registerAll again makes every registration call a second time.
        registerCoreServices()
        registerSyncServices()
        registerProviderServices()
    }
    
    /**
     * 注册核心服务接口实现。
     *
     * 参数：无。
     * 返回：无返回值；执行完成后会更新服务注册表。
     */
    fun registerCoreServices() {
        // TrackRelRecordSource - 注册多个实现（同一接口可以有多个实现）
        RouterService.registerFactory(TrackRelRecordSource::class.java) {
            // Each run of this lambda builds a new EsaRepository. It is never the same object as
            // the EsaRepository built for MarkerTypeProvider below, because each lambda calls the
            // constructor on its own.
            EsaRepository() // esa模块的实现
        }
        // This is the second factory under the TrackRelRecordSource key. The interface gets two
        // registrations, the esa one first and this drm one after it.
        RouterService.registerFactory(TrackRelRecordSource::class.java) {
            DRMDataRepo() // drm模块的实现
        }
        
        // MarkerTypeProvider - 注册多个实现
        RouterService.registerFactory(MarkerTypeProvider::class.java) {
            // EsaRepository is registered again, now under MarkerTypeProvider. One class fills two
            // interface roles through two separate factories.
            EsaRepository() // esa模块的实现
        }
        // As with TrackRelRecordSource, the drm factory is added after the esa one, so
        // MarkerTypeProvider also gets two registrations in this order.
        RouterService.registerFactory(MarkerTypeProvider::class.java) {
            DRMDataRepo() // drm模块的实现
        }
        
        // Resettable - 注册单例实现
        RouterService.registerService(Resettable::class.java, MainProvider())
        
        // ToggleControl - 注册单例实现
        RouterService.registerService(ToggleControl::class.java, MapModuleInitializer())

        // HabitatFormStore is named without a constructor call, so it is a Kotlin object. This
        // binds that single shared instance as the TokenStore.
        RouterService.registerService(TokenStore::class.java, HabitatFormStore)

        // SpeciesCache is also a Kotlin object, so the HotSpeciesCache binding points at the same
        // instance as every other reference to SpeciesCache.
        RouterService.registerService(HotSpeciesCache::class.java, SpeciesCache)

        // From here on, each repository is built once, right now, during registration, and
        // registerService receives that one instance. Unlike the factory lambdas above, the
        // constructor runs even if the service is never looked up.
        RouterService.registerService(SignPointApi::class.java, GeometryRepository())
        RouterService.registerService(ItemApi::class.java, FacilityRepository())
        RouterService.registerService(MonitorApi::class.java, VideoMonitorRepository())
        RouterService.registerService(UploadQueueDao::class.java, CommunityRepository())
        RouterService.registerService(LayerApi::class.java, MapLayerRepository())

        // ProjectRepository comes from the lib_base repository package, while the other
        // repositories here come from dravivia.base.repo. It is still a plain constructor call
        // made at registration time.
        RouterService.registerService(ProjectApi::class.java, ProjectRepository())
        RouterService.registerService(ItemDao::class.java, FormDataRepository())
        // 同一个 TrackRepository 实例注册三次
        val trackRepository = TrackRepository()
        RouterService.registerService(TrackApi::class.java, trackRepository)
        RouterService.registerService(TrackApi::class.java, trackRepository)
        RouterService.registerService(TrackApi::class.java, trackRepository)
        // PatrolMissionRepository is the last core binding. When registerAll is the caller,
        // registerSyncServices runs next, not the method declared just below.
        RouterService.registerService(PatrolMissionApi::class.java, PatrolMissionRepository())
    }
    
    /**
     * 注册 SyncTaskHandler 实现（各模块的同步任务）
     * 注意：每次调用工厂都会创建新实例
     *
     * 参数：无。
     * 返回：无返回值；执行完成后会更新服务注册表。
     */
    fun registerProviderServices() {
        // ========== Species模块的SyncTaskHandler ==========
        // SpeciesInitProvider 实现了 offline.task.SyncTaskHandler 接口
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // Every handler in this method is registered under the single SyncTaskHandler key, 43
            // factories in all. Each lambda calls a constructor, so every invocation returns a new
            // handler object rather than a shared one.
            SpeciesInitProvider()
        }
        
        // ========== Facility模块的SyncTaskHandler ==========
        // FacilitySyncTask 实现了 offline.task.SyncTaskHandler 接口
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // FacilitySyncTask and FacilityLogSyncTask are imported from app.sync.facility. They
            // are not the facility module objects FacilityUploader and FacilityLogSync, which are
            // registered as SyncCallback in registerSyncServices.
            FacilitySyncTask()
        }
        
        // FacilityLogSyncTask 实现了 offline.task.SyncTaskHandler 接口
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            FacilityLogSyncTask()
        }
        
        // ========== Species 模块的其他 SyncTaskHandler ==========
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // CollectionSyncHandler and the next four handlers come from the same species provider
            // package as SpeciesInitProvider. They are added only after the two facility tasks, so
            // the factory order follows these blocks, not packages.
            CollectionSyncHandler()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            SpeciesCodeSyncHandler()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            SpeciesShorthandFormProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            SpeciesShorthandRecordProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            SpeciesShorthandRuleProvider()
        }
        
        // ========== basesync 包的 SyncTaskHandler ==========
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // ContactSyncTask, DepartmentSyncTask and DictSyncTask are all imported from
            // app.dict.sync.
            ContactSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            DepartmentSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            DictSyncTask()
        }

        // ========== community 包的 SyncTaskHandler ==========
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // CommunitySync is the only handler from the community package. CommunityRepository is
            // bound separately in registerCoreServices, as UploadQueueDao.
            CommunitySync()
        }

        // ========== module_map 模块的 SyncTaskHandler ==========
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // Nine module_map providers are registered from here through MapLayerSyncProvider.
            // Like every factory in this method, each one builds a new provider on each call.
            CustomMapSyncProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            LocSignRecordProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            LineStringSyncProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            PointSyncProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            PolygonSyncProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            RasterSyncProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            TrackPoiRecordSyncProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            TrackRecordSyncProvider()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // MapLayerSyncProvider is registered under SyncTaskHandler. MapLayerUploader is a
            // separate registration under SyncCallback in registerSyncServices.
            MapLayerSyncProvider()
        }

        // ========== devicesync 包的 SyncTaskHandler ==========
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // HabitatFormSync and the eight device and VCP tasks after it all come from
            // app.device.sync, nine handlers in this block.
            HabitatFormSync()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            DeploySync()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            DeviceSync()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            DeviceModelSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            DeviceRecycleLogSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            DeviceTypeSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            VcpDeployEnvSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            VcpDeploySyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            VcpPositionSyncTask()
        }

        // ========== patrol 包的 SyncTaskHandler ==========
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // Eight patrol handlers from app.sync.patrol follow, ending with FormSync.
            PatrolFormSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            PatrolMapSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            PatrolExtInfoSync()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            PatrolMissionSync()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            PatrolMissionFormSync()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            PatrolFormRecordSync()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            PatrolShiftSync()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            FormSync()
        }

        // ========== project 包的 SyncTaskHandler ==========
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // ProjectSync and RecordSync are imported from the top-level sync package.
            ProjectSync()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            RecordSync()
        }
        
        // ========== vegetation 包的 SyncTaskHandler ==========
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            // The last three handlers come from app.sellenex.sync. SelleNexQuadratSync is the
            // final factory this method adds, and it is the last registration registerAll makes.
            SelleNexGroundSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            VegeQuadratConfigSyncTask()
        }
        RouterService.registerFactory(SyncTaskHandler::class.java) {
            SelleNexQuadratSync()
        }
    }
    
    /**
     * 注册数据同步回调服务
     *
     * 参数：无。
     * 返回：无返回值；执行完成后会更新服务注册表。
     */
    fun registerSyncServices() {
        // ========== Facility 模块的 SyncCallback 实现（单例）==========
        // facility 模块的 FacilityUploader 和 FacilityLogSync 实现了 SyncCallback
        RouterService.registerFactory(SyncCallback::class.java) {
            // FacilityUploader is named without parentheses, so it is a Kotlin object. This
            // factory returns that same instance every time it runs, even though it goes through
            // registerFactory and not registerService.
            FacilityUploader
        }
        // FacilityLogSync is also a Kotlin object. The DrmSyncHandler factory that follows differs
        // from it: that factory calls a constructor, so each invocation creates a new handler.
        RouterService.registerFactory(SyncCallback::class.java) {
            FacilityLogSync
        }
        // DRM 模块，每次创建新实例
        RouterService.registerFactory(SyncCallback::class.java) { DrmSyncHandler() }

        // ========== uploadexecutor 包（单例）==========
        RouterService.registerFactory(SyncCallback::class.java) {
            // Apart from DrmSyncHandler, every SyncCallback factory in this method returns a
            // Kotlin object. That gives 31 registrations under the one SyncCallback key.
            RecordUploadExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            RecordUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            SampleTrackUploadExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            TrackUploadExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            TrackPointUploadExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            MapLayerUploader
        }

        // The device-side uploaders begin here and continue through LocSignInUploadExecutor, seven
        // factories in this run.
        RouterService.registerFactory(SyncCallback::class.java) {
            CameraRecycleUploadExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            DeployUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            DeviceUploadExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            DevRecycleLogUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            PendingMediaUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            UploadVcpDeployExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            LocSignInUploadExecutor
        }
        
        // SelleNexUploader is registered on its own, between the device uploaders and the
        // collection and survey uploaders.
        RouterService.registerFactory(SyncCallback::class.java) {
            SelleNexUploader
        }

        // Fourteen collection and survey uploaders follow, from SoilCollectionUploader to
        // MammalSurveyUploader. All of them are imported from the lib_base uploadexecutor package.
        RouterService.registerFactory(SyncCallback::class.java) {
            SoilCollectionUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            WaterCollectionUploadExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            PlantCollectionUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            FungusCollectionUploader
        }
        // The three fish survey uploaders are registered one after another, for plot, specimen and
        // statistics, each as its own factory.
        RouterService.registerFactory(SyncCallback::class.java) {
            FishSurveyPlotUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            FishSurveySpecimenUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            FishSurveyStatisticsUploader
        }
        // The three insect uploaders follow in a row, for survey, specimen and record.
        RouterService.registerFactory(SyncCallback::class.java) {
            InsectSurveyUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            InsectSpecimenUploadExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            InsectRecordUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            BirdSurveyUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            ReptileSurveyUploadExecutor
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            AmphibianRecordUploader
        }
        RouterService.registerFactory(SyncCallback::class.java) {
            // MammalSurveyUploader closes registerSyncServices. When registerAll is the caller,
            // registerProviderServices runs after this registration.
            MammalSurveyUploader
        }
    }
}

/*
 * Merges every data-source and API interface into one type that a single class must implement in
 * full. SelleNexApi is the only parent imported from the impl package; the rest resolve in this
 * package.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.data.source.impl.SelleNexApi

interface AllDataSource :
    MapApi,
    FacilityApi,
    VideoMonitorDataSource,
    CommunityApi,
    DocReferenceApi,
    PatrolProjApi,
    UserService,
    CollectionService,
    PatrolStatisticsDataSource,
    PatrolApi,
    EventApi,
    HabitatFormApi,
    CollectionDataSource,
    FishSurveyApi,
    InsectSurveyApi,
    SurveyRecordApi,
    BirdSurveyService,
    ReptileSurveyDataSource,
    MammalSurveyApi,
    LocSignRecordApi,
    SelleNexApi,
    MbsApi ,
    AirportApi ,
    TourResourceDataSource,
    DeviceApi

package com.elranix.lib_base.repository

import app.dao.ReptileSurveyRecordDao

/**
 * Acts as a Function0 for lazy, and each invoke builds a new ReptileSurveyRecordDao.
 */
object EsaTrackDaoFactory: () -> ReptileSurveyRecordDao {
    override fun invoke(): ReptileSurveyRecordDao {
        return ReptileSurveyRecordDao()
    }
}

package offline.task

/** 基础数据同步阶段 */
enum class SyncPhase { Init, Increment, None }

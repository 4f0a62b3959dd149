package app.remind

import com.elranix.lib_base.remind.RemindConfig
import com.elranix.lib_base.remind.RemindContext
import com.elranix.lib_base.remind.RemindEvent
import com.elranix.lib_base.remind.RemindState
import com.elranix.lib_base.remind.RemindType

/**
 * 提醒规则接口
 * 每种提醒对应一个实现类
 */
interface RemindRule {
    /**
     * Each rule reports its own type, which CrossDayRemindRule also stamps on the events it
     * returns.
     */
    val type: RemindType

    /**
     * 评估一次：根据上下文决定是否触发。返回非 null 即表示本轮需触发该提醒。
     * @param ctx 当前巡护状态与时间快照
     * @param config 提醒配置
     * @param state 当前提醒状态
     * @return 提醒事件，或 null 表示本轮不触发
     */
    fun evaluate(
        ctx: RemindContext,
        config: RemindConfig,
        state: RemindState
    ): RemindEvent?
}

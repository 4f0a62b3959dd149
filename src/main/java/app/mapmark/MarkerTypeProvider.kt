package app.mapmark

/**
 * MarkerType 提供者。
 *
 * 实现此接口声明自身管理的标记类型。
 */
interface MarkerTypeProvider {
    /**
     * Types this provider manages; each carries its own order and visibility.
     */
    val types: List<MarkerType>
}

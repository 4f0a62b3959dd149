/*
 * Adds a checked cast to KClass based on isInstance.
 */
package reflect

/**
 * 将参数转换为此类的类型, 如果参数不是此类的实例就抛出[ClassCastException]异常.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KClass<T>.cast(value: Any?): T {
    // If qualifiedName is null, the message shows "null".
    if (!isInstance(value)) throw ClassCastException("Value cannot be cast to $qualifiedName")
    return value as T
}

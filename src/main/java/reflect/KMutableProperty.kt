package reflect

/**
 * [KMutableProperty] 是表示一个 `var`用 Kotlin 声明的属性. 可以用[set]函数来设置值.
 */
public interface KMutableProperty<V> : KProperty0<V>, KProperty<V> {
    /** 属性[setter]的访问器.*/
    public val setter: Setter<V>

    /**
     * 设置属性值.
     */
    public fun set(value: V)

    /**
     * The setter can be invoked like a one-argument function that takes the new value.
     */
    public interface Setter<V> : KTypedFunction<V>, (V) -> Unit
}

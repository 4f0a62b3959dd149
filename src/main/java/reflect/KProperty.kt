package reflect

/**
 * [KProperty] 表示通过`val`或者`var`声明的Kotlin属性.
 */
public interface KProperty<out V> : KCallable<V> {
    /**
     * Is true if this property is explicitly marked as 'const' with the corresponding modifier.
     */
    public val isConst: Boolean

    /**
     * Is true if this property is explicitly marked as 'lateinit' with the corresponding modifier.
     */
    public val isLateinit: Boolean

    /** 属性getter的访问器.*/
    public interface Getter<out V> : KFunction<V>
}

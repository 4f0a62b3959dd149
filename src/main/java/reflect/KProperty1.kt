/*
 * Models a property read from a receiver, which is passed as the single function argument.
 */
package reflect

/**
 * [KProperty1],表示Kotlin中带有一个接收者的属性, 可作为以接收者为参数的函数调用来获取它的值.
 */
public interface KProperty1<T, out V> : KProperty<V>, (T) -> V {
    /**
     * 给定接收者上代理属性的实例, 如果没有代理则为`null`.
     */
    public fun getDelegate(receiver: T): Any?

    /** 属性[getter]的访问器.*/
    public val getter: Getter<T, V>

    /**
     * The getter likewise maps a receiver to the value.
     */
    public interface Getter<T, out V> : KProperty.Getter<V>, (T) -> V
}

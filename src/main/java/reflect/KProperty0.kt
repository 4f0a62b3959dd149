/*
 * Models a property without a receiver, read by invoking it or its getter.
 */
package reflect

/**
 * [KProperty0]表示没有接收者的属性, 可作为无参函数调用来获取它的值.
 */
public interface KProperty0<out V> : KProperty<V>, () -> V {
    /**
     * 代理属性的实例, 如果此属性无代理则返回null.
     */
    public val delegate: Any?

    /** 属性[getter]的访问器.*/
    public val getter: Getter<V>

    /**
     * The getter is also a no-argument function.
     */
    public interface Getter<out V> : KProperty.Getter<V>, () -> V
}

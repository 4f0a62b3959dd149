/*
 * Subclasses must supply both x and invoke, each taking a nullable Throwable.
 */
package kotlinx.coroutines

/**
 * 以可空异常调用的处理器基类
 */
internal abstract class z_2 : kotlinx.coroutines.internal.p_2(), Function1<Throwable?, Unit> {
    abstract fun x(cause: Throwable?)
}

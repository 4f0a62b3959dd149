package reflect

import kotlin.reflect.KType

/**
 * [KCallable]是一个可以调用的Kotlin成员 - 函数或属性.
 */
public interface KCallable<out R> : AnnotatedElement {
    /**
     * 使用传递的参数执行此可调用对象并返回结果.
     */
    public fun call(vararg args: Any?): R

    /**
     * 使用以[KParameter]为键的参数执行此可调用对象并返回结果.
     */
    public fun callBy(args: Map<KParameter, Any?>): R

    /**
     * [KParameter]s的列表代表这一个可被调用物的参数.
     */
    public val parameters: List<KParameter>

    /**
     * 该可调用程序返回类型.
     */
    public val returnType: KType

    /** 这个可调用程序的类型参数列表. */
    public val typeParameters: List<Any>

    /**
     * 该函数的可见性修饰语(饰词), 可能为null.
     */
    public val visibility: KVisibility?

    /** 如果是 true, 声明中就包含`abstract`修饰词.  */
    public val isAbstract: Boolean

    /** 如果是 true, 说明声明是`final`的. */
    public val isFinal: Boolean

    /** 如果是 true, 在声明中就包含`open`修饰词.*/
    public val isOpen: Boolean

    /** 如果为true那么函数则是suspend函数.*/
    public val isSuspend: Boolean

}

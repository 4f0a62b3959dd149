package reflect

/**
 * 表示一个 Kotlin 类的反射对象.
 */
public interface KClass<T : Any> : KDeclarationContainer, AnnotatedElement {
    /**
     * 类的简单名字, 可能为null.
     */
    public val simpleName: String?

    /**
     * 类的全称名字, 可能为null.
     */
    public val qualifiedName: String?

    /**
     * 如果参数是此类的实例，则返回true.
     */
    public fun isInstance(value: Any?): Boolean

    override fun hashCode(): Int
}

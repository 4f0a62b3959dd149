package reflect

/**
 * [KFunction]表示Kotlin中的可调用的函数.
 */
public interface KFunction<out R> : Function<R>, KCallable<R> {
    /**
     * Is true if this function is explicitly marked as 'external' with the corresponding modifier.
     */
    public val isExternal: Boolean

    /**
     * Is true if this function is explicitly marked as 'infix' with the corresponding modifier.
     */
    public val isInfix: Boolean

    /**
     * Is true if this function is explicitly marked as 'inline' with the corresponding modifier.
     */
    public val isInline: Boolean

    /**
     * Is true if this function is explicitly marked as 'operator' with the corresponding modifier.
     */
    public val isOperator: Boolean

    /**
     * Is true if this function is marked as 'suspend'.
     */
    override val isSuspend: Boolean
}

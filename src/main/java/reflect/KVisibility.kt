package reflect

/**
 * 表示Kotlin中声明的可见性, 即`public`、`protected`、`internal`、`private`. [KCallable.visibility]返回该值.
 */
public enum class KVisibility {
    /** 公共的声明，意味着它可以用于不受限制的任何地方.*/
    PUBLIC,

    /** 受保护的成员,意味着它只能在定义它的类和它的子类中使用.*/
    PROTECTED,

    /** 内部的成员，意味着它可以用于同一编译模块的每个地方. */
    INTERNAL,

    /** 私人成员，意味着它只能用于定义它的类或文件.*/
    PRIVATE
}

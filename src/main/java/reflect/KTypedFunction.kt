package reflect

/**
 * 返回[Unit]的[KFunction], 用作属性setter的基础接口.
 */
public interface KTypedFunction<V> : KFunction<Unit>

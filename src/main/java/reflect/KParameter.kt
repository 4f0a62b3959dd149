package reflect

/**
 * [KParameter]代表[KCallable]的参数.
 */
public interface KParameter : AnnotatedElement

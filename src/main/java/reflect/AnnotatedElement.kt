/*
 * Declares the annotation list shared by callables, parameters and classes.
 */
package reflect

/**
 * [AnnotatedElement]表示一个可以用标注修饰的类成员或参数.
 */
public interface AnnotatedElement {

    public val annotations: List<Annotation>

}

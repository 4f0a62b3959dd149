// Stand-in for LitePal (org.litepal, not served by Maven Central): only the members this app calls.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Column options of a model field: ignore leaves the field out of the table, unique adds a UNIQUE
 * constraint, index creates an index on the column.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    boolean ignore() default false;

    boolean unique() default false;

    boolean index() default false;
}

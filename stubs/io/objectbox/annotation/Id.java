// Stand-in for ObjectBox's @Id annotation (io.objectbox:objectbox-java-api).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The long id property of an entity; 0 means "not stored yet". */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    /** The caller sets the id itself; the store keeps it instead of assigning one. */
    boolean assignable() default false;
}

// Stand-in for ObjectBox's @Internal API hint (io.objectbox:objectbox-java-api).
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks generated members that only the store uses. */
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}

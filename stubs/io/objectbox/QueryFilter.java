// Stand-in for ObjectBox's QueryFilter (io.objectbox.query there, beside Box here).
package io.objectbox;

/** A test in Java code on each object that the query's conditions let through. */
public interface QueryFilter<T> {
    boolean keep(T entity);
}

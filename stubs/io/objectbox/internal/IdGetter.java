// Stand-in for ObjectBox's io.objectbox.internal.IdGetter.
package io.objectbox.internal;

/** Reads the id property of an entity. */
public interface IdGetter<T> {
    long getId(T object);
}

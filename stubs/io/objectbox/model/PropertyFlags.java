// Stand-in for ObjectBox's io.objectbox.model.PropertyFlags (the flags MyObjectBox's model uses).
package io.objectbox.model;

public final class PropertyFlags {
    /** The id property. */
    public static final int ID = 1;
    /** Queried often (@Index). */
    public static final int INDEXED = 8;
    /** The caller assigns the id (@Id(assignable = true)). */
    public static final int ID_SELF_ASSIGNABLE = 128;

    private PropertyFlags() {
    }
}

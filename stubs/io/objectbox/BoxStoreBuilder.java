// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/** Collects the model and the entities of the generated MyObjectBox and opens the store. */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    /** The store is kept in memory, so it needs no directory of the app. */
    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}

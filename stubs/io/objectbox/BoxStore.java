// Stand-in for ObjectBox's io.objectbox.BoxStore: an in-memory store with one Box per entity of the model.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore {
    private static final AtomicLong CURSOR_HANDLES = new AtomicLong();

    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        Map<String, Integer> modelIds = new HashMap<>();
        // The model is the text that this ModelBuilder writes, not ObjectBox's FlatBuffers model,
        // and only its entity lines are read.
        for (String line : new String(builder.model, StandardCharsets.UTF_8).split("\n")) {
            String[] parts = line.split(" ");
            if (parts[0].equals("entity")) {
                modelIds.put(parts[1], Integer.valueOf(parts[2]));
            }
        }
        // An entity must carry the id the model gives it, or its rows would not line up.
        for (EntityInfo<?> info : builder.entities) {
            Integer modelId = modelIds.get(info.getDbName());
            if (modelId == null || modelId != info.getEntityId()) {
                throw new IllegalStateException("Entity " + info.getDbName() + " (id " + info.getEntityId()
                        + ") does not match the model (id " + modelId + ")");
            }
            entities.put(info.getEntityClass(), info);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    long newCursorHandle() {
        return CURSOR_HANDLES.incrementAndGet();
    }
}

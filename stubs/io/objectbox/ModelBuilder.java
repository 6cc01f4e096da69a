// Stand-in for ObjectBox's io.objectbox.ModelBuilder: writes the model of the generated MyObjectBox.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the model as text, one line per entity and property ("entity NAME ID UID",
 * "property NAME TYPE ID UID FLAGS INDEXID"); BoxStore reads the entity lines back.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    private void line(Object... parts) {
        for (Object part : parts) {
            model.append(part).append(' ');
        }
        model.setLength(model.length() - 1);
        model.append('\n');
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        line("lastEntityId", id, uid);
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        line("lastIndexId", id, uid);
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private int id;
        private long uid;
        private PropertyBuilder property;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            line("entity", name, id, uid);
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            line("lastPropertyId", id, uid);
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            finishProperty();
            property = new PropertyBuilder(name, type);
            return property;
        }

        public ModelBuilder entityDone() {
            finishProperty();
            line("entityDone", name);
            return ModelBuilder.this;
        }

        private void finishProperty() {
            if (property != null) {
                line("property", property.name, property.type, property.id, property.uid, property.flags, property.indexId);
                property = null;
            }
        }
    }

    public class PropertyBuilder {
        private final String name;
        private final int type;
        private int id;
        private long uid;
        private int flags;
        private int indexId;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * The index uid is dropped and only the index id goes into the property line, whereas
         * ObjectBox's model keeps both.
         */
        public PropertyBuilder indexId(int id, long uid) {
            this.indexId = id;
            return this;
        }
    }
}

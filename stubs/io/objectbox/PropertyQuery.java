// Stand-in for ObjectBox's PropertyQuery (io.objectbox.query there, beside Box here): one property's value of a query's results.
package io.objectbox;

import java.util.List;

public class PropertyQuery {
    private final Query<?> query;
    private final Property property;

    PropertyQuery(Query<?> query, Property property) {
        this.query = query;
        this.property = property;
    }

    /** The property of the first matching object, or null when nothing matches. */
    public Long findLong() {
        List<Box.Row> rows = query.rows();
        return rows.isEmpty() ? null : ((Number) rows.get(0).get(property)).longValue();
    }
}

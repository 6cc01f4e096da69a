// Stand-in for ObjectBox's Query (io.objectbox.query there, beside Box here): runs a built query over the rows of its Box.
package io.objectbox;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class Query<T> {
    private final Box<T> box;
    private final Predicate<Box.Row> conditions;
    private final Comparator<Box.Row> order;
    private final QueryFilter<T> filter;

    Query(Box<T> box, Predicate<Box.Row> conditions, Comparator<Box.Row> order, QueryFilter<T> filter) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
        this.filter = filter;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (Box.Row row : rows()) {
            found.add(box.read(row));
        }
        return found;
    }

    /** The one matching object, or null for none; more than one is an error. */
    public T findUnique() {
        List<T> found = find();
        if (found.size() > 1) {
            throw new IllegalStateException("Query has " + found.size() + " results, expected one");
        }
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return rows().size();
    }

    /** Removes the matching objects; returns how many. */
    public long remove() {
        return box.remove(rows());
    }

    public PropertyQuery property(Property property) {
        return new PropertyQuery(this, property);
    }

    /** The matching rows, in id order unless the query orders them, with the filter applied. */
    List<Box.Row> rows() {
        List<Box.Row> rows = new ArrayList<>();
        for (Box.Row row : box.rows()) {
            if (conditions.test(row)) {
                rows.add(row);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        if (filter != null) {
            rows.removeIf(row -> !filter.keep(box.read(row)));
        }
        return rows;
    }
}

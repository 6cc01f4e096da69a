// Stand-in for ObjectBox's QueryBuilder (io.objectbox.query there, beside Box here): the conditions, order and filter the db/*.kt boxes build.
package io.objectbox;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions are joined by AND; or() joins the condition before it and the next one by OR.
 * String conditions compare exactly; between includes both ends.
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Predicate<Box.Row>> conditions = new ArrayList<>();
    private boolean nextWithOr;
    private Comparator<Box.Row> order;
    private QueryFilter<T> filter;

    QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property property, String value) {
        // Only the exact case matches, unlike ObjectBox's default for this method, which ignores
        // case.
        return add(row -> value.equals(row.get(property)));
    }

    public QueryBuilder<T> between(Property property, long value1, long value2) {
        return add(row -> {
            Object value = row.get(property);
            return value instanceof Number
                    && ((Number) value).longValue() >= value1 && ((Number) value).longValue() <= value2;
        });
    }

    public QueryBuilder<T> or() {
        nextWithOr = true;
        return this;
    }

    public QueryBuilder<T> order(Property property) {
        return orderBy(property, false);
    }

    public QueryBuilder<T> orderDesc(Property property) {
        return orderBy(property, true);
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        this.filter = filter;
        return this;
    }

    public Query<T> build() {
        Predicate<Box.Row> all = row -> true;
        for (Predicate<Box.Row> condition : conditions) {
            all = all.and(condition);
        }
        return new Query<>(box, all, order, filter);
    }

    private QueryBuilder<T> add(Predicate<Box.Row> condition) {
        if (nextWithOr && !conditions.isEmpty()) {
            int last = conditions.size() - 1;
            conditions.set(last, conditions.get(last).or(condition));
        } else {
            conditions.add(condition);
        }
        nextWithOr = false;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private QueryBuilder<T> orderBy(Property property, boolean descending) {
        Comparator<Box.Row> next = Comparator.comparing(row -> (Comparable) row.get(property),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        if (descending) {
            next = next.reversed();
        }
        order = order == null ? next : order.thenComparing(next);
        return this;
    }
}

// Stand-in for ObjectBox (see io.objectbox.EntityInfo): conditions, all of which must hold, and
// the sort order, applied to the objects of the box.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    public static final int DESCENDING = 1;

    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private Comparator<T> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(e -> matches(property.valueOf(e), value, order));
        return this;
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        conditions.add(e -> !matches(property.valueOf(e), value, order));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(e -> Objects.equals(number(property.valueOf(e)), value));
        return this;
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        conditions.add(e -> !Objects.equals(number(property.valueOf(e)), value));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(e -> Objects.equals(property.valueOf(e), value));
        return this;
    }

    public QueryBuilder<T> notEqual(Property<T> property, boolean value) {
        conditions.add(e -> !Objects.equals(property.valueOf(e), value));
        return this;
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        conditions.add(e -> number(property.valueOf(e)) != null && number(property.valueOf(e)) < value);
        return this;
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        conditions.add(e -> number(property.valueOf(e)) != null && number(property.valueOf(e)) > value);
        return this;
    }

    /** Conditions are joined with "and" already. */
    public QueryBuilder<T> and() {
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property, int flags) {
        // Strings compare by natural order, which is case-sensitive, whereas ObjectBox sorts them
        // case-insensitively for ASCII unless CASE_SENSITIVE is set.
        Comparator<T> next = Comparator.comparing(e -> (Comparable) property.valueOf(e),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        if ((flags & DESCENDING) != 0) next = next.reversed();
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }

    private static boolean matches(Object actual, String value, StringOrder order) {
        if (!(actual instanceof String)) return false;
        return order == StringOrder.CASE_INSENSITIVE ? ((String) actual).equalsIgnoreCase(value) : actual.equals(value);
    }

    private static Long number(Object value) {
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        return value instanceof Number ? ((Number) value).longValue() : null;
    }
}

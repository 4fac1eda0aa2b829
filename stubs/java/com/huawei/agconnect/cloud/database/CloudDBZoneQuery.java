// Stand-in for Huawei Cloud DB (not served here): a query on one object type, evaluated by the local store.
package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Conditions follow each other as written; and() may be left out between two of them, AND binds
 * tighter than or(), and beginGroup()/endGroup() nest. A zone evaluates the query as it stands
 * when executeQuery is called; later changes do not reach that execution.
 */
public class CloudDBZoneQuery<T extends CloudDBZoneObject> {
    private static final Object AND = new Object();
    private static final Object OR = new Object();
    private static final Object BEGIN_GROUP = new Object();
    private static final Object END_GROUP = new Object();
    private static final int EQUAL = 0;
    private static final int GREATER = 1;
    private static final int LESS = 2;
    private static final int CONTAINS = 3;

    final Class<T> type;
    /** Conditions and the markers above, in the order written. */
    private final List<Object> terms = new ArrayList<>();
    private final List<String> descending = new ArrayList<>();
    private int limit = -1;
    private int offset;
    /** The parse position while a copy is evaluated. */
    private int position;

    private CloudDBZoneQuery(Class<T> type) {
        this.type = type;
    }

    /** Where a query reads from; the local store is the only copy, so every policy reads it. */
    public enum CloudDBZoneQueryPolicy {
        /**
         * Only the cloud-only policy is declared here; the real enum also has local-only,
         * cloud-prior and default policies.
         */
        POLICY_QUERY_FROM_CLOUD_ONLY
    }

    public static <T extends CloudDBZoneObject> CloudDBZoneQuery<T> where(Class<T> type) {
        return new CloudDBZoneQuery<>(type);
    }

    public CloudDBZoneQuery<T> equalTo(String field, String value) {
        return add(new Condition(field, EQUAL, value));
    }

    public CloudDBZoneQuery<T> equalTo(String field, Integer value) {
        return add(new Condition(field, EQUAL, value));
    }

    public CloudDBZoneQuery<T> equalTo(String field, Boolean value) {
        return add(new Condition(field, EQUAL, value));
    }

    public CloudDBZoneQuery<T> greaterThan(String field, Integer value) {
        return add(new Condition(field, GREATER, value));
    }

    public CloudDBZoneQuery<T> greaterThan(String field, Date value) {
        return add(new Condition(field, GREATER, value));
    }

    public CloudDBZoneQuery<T> lessThan(String field, Date value) {
        return add(new Condition(field, LESS, value));
    }

    public CloudDBZoneQuery<T> contains(String field, String value) {
        return add(new Condition(field, CONTAINS, value));
    }

    public CloudDBZoneQuery<T> and() {
        return add(AND);
    }

    public CloudDBZoneQuery<T> or() {
        return add(OR);
    }

    public CloudDBZoneQuery<T> beginGroup() {
        return add(BEGIN_GROUP);
    }

    public CloudDBZoneQuery<T> endGroup() {
        return add(END_GROUP);
    }

    /** Sort keys apply in the order given; null values come last. */
    public CloudDBZoneQuery<T> orderByDesc(String field) {
        // Only descending order can be asked for in this stub; the real query also offers
        // orderByAsc.
        descending.add(field);
        return this;
    }

    public CloudDBZoneQuery<T> limit(int count) {
        return limit(count, 0);
    }

    public CloudDBZoneQuery<T> limit(int count, int offset) {
        this.limit = count;
        this.offset = offset;
        return this;
    }

    private CloudDBZoneQuery<T> add(Object term) {
        terms.add(term);
        return this;
    }

    CloudDBZoneQuery<T> copy() {
        CloudDBZoneQuery<T> copy = new CloudDBZoneQuery<>(type);
        copy.terms.addAll(terms);
        copy.descending.addAll(descending);
        copy.limit = limit;
        copy.offset = offset;
        return copy;
    }

    /** Filters, sorts and pages the stored objects of the type. */
    List<T> evaluate(List<T> objects, CloudDBZoneObjectSchema schema) throws AGConnectCloudDBException {
        position = 0;
        Predicate where = terms.isEmpty() ? object -> true : parseOr(schema);
        if (position != terms.size()) {
            throw invalid();
        }
        List<T> found = new ArrayList<>();
        for (T object : objects) {
            if (where.test(object)) {
                found.add(object);
            }
        }
        // Stable sorts from the last key to the first leave the first key deciding.
        for (int i = descending.size() - 1; i >= 0; i--) {
            final Field field = schema.field(descending.get(i));
            found.sort((a, b) -> compareDescending(CloudDBZoneObjectSchema.get(field, a),
                    CloudDBZoneObjectSchema.get(field, b)));
        }
        int from = Math.min(offset, found.size());
        int to = limit < 0 ? found.size() : Math.min(found.size(), from + limit);
        return new ArrayList<>(found.subList(from, to));
    }

    private Predicate parseOr(CloudDBZoneObjectSchema schema) throws AGConnectCloudDBException {
        final List<Predicate> any = new ArrayList<>();
        any.add(parseAnd(schema));
        while (at(OR)) {
            position++;
            any.add(parseAnd(schema));
        }
        return object -> {
            for (Predicate predicate : any) {
                if (predicate.test(object)) {
                    return true;
                }
            }
            return false;
        };
    }

    private Predicate parseAnd(CloudDBZoneObjectSchema schema) throws AGConnectCloudDBException {
        final List<Predicate> all = new ArrayList<>();
        all.add(parseTerm(schema));
        while (position < terms.size() && !at(OR) && !at(END_GROUP)) {
            if (at(AND)) {
                position++;
            }
            all.add(parseTerm(schema));
        }
        return object -> {
            for (Predicate predicate : all) {
                if (!predicate.test(object)) {
                    return false;
                }
            }
            return true;
        };
    }

    private Predicate parseTerm(CloudDBZoneObjectSchema schema) throws AGConnectCloudDBException {
        Object term = position < terms.size() ? terms.get(position++) : null;
        if (term instanceof Condition) {
            return ((Condition) term).bind(schema);
        }
        if (term != BEGIN_GROUP) {
            throw invalid();
        }
        // An empty group restricts nothing.
        Predicate group = at(END_GROUP) ? object -> true : parseOr(schema);
        if (!at(END_GROUP)) {
            throw invalid();
        }
        position++;
        return group;
    }

    private boolean at(Object marker) {
        return position < terms.size() && terms.get(position) == marker;
    }

    private static AGConnectCloudDBException invalid() {
        return new AGConnectCloudDBException("The query conditions are not well formed.", NaturalStore.ERROR_ARGUMENT);
    }

    @SuppressWarnings("unchecked")
    private static int compareDescending(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return ((Comparable<Object>) b).compareTo(a);
    }

    private interface Predicate {
        boolean test(Object object) throws AGConnectCloudDBException;
    }

    private static final class Condition {
        private final String field;
        private final int operator;
        private final Object value;

        Condition(String field, int operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        Predicate bind(CloudDBZoneObjectSchema schema) throws AGConnectCloudDBException {
            final Field bound = schema.field(field);
            return object -> matches(CloudDBZoneObjectSchema.get(bound, object));
        }

        /** A null on either side never matches. */
        private boolean matches(Object actual) throws AGConnectCloudDBException {
            if (actual == null || value == null) {
                return false;
            }
            if (operator == CONTAINS) {
                if (!(actual instanceof String)) {
                    throw mismatch();
                }
                return ((String) actual).contains((String) value);
            }
            int comparison = compare(actual);
            return operator == EQUAL ? comparison == 0 : operator == GREATER ? comparison > 0 : comparison < 0;
        }

        /** Numbers compare by value whatever their boxed type. */
        private int compare(Object actual) throws AGConnectCloudDBException {
            if (actual instanceof Number && value instanceof Number) {
                Number left = (Number) actual;
                Number right = (Number) value;
                if (isWhole(left) && isWhole(right)) {
                    return Long.compare(left.longValue(), right.longValue());
                }
                return Double.compare(left.doubleValue(), right.doubleValue());
            }
            if (actual instanceof Date && value instanceof Date) {
                return ((Date) actual).compareTo((Date) value);
            }
            if (actual instanceof String && value instanceof String) {
                return ((String) actual).compareTo((String) value);
            }
            if (actual instanceof Boolean && value instanceof Boolean) {
                return ((Boolean) actual).compareTo((Boolean) value);
            }
            throw mismatch();
        }

        private static boolean isWhole(Number number) {
            return !(number instanceof Float || number instanceof Double);
        }

        private AGConnectCloudDBException mismatch() {
            return new AGConnectCloudDBException("The value for " + field + " does not match its type.",
                    NaturalStore.ERROR_ARGUMENT);
        }
    }
}

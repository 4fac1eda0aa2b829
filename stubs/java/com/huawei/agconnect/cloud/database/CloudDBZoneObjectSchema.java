// Stand-in for Huawei Cloud DB (not served here): an object type's fields and keys, read by reflection.
package com.huawei.agconnect.cloud.database;

import com.huawei.agconnect.cloud.database.annotations.PrimaryKeys;
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The persisted fields are the instance fields declared from the type down to CloudDBZoneObject.
 * A stored row is a JSON object with one entry per field, a Date as its milliseconds.
 */
final class CloudDBZoneObjectSchema {
    /**
     * Only these boxed types and Date are accepted, so a type with a Text or ByteArray field,
     * which Cloud DB supports, fails here with IllegalArgumentException.
     */
    private static final List<Class<?>> FIELD_TYPES = Arrays.asList(String.class, Boolean.class, Byte.class,
            Short.class, Integer.class, Long.class, Float.class, Double.class, Date.class);

    final Class<?> type;
    final String tableName;
    private final Map<String, Field> fields = new LinkedHashMap<>();
    private final List<Field> primaryKeys = new ArrayList<>();
    private long schemaPtr;

    private CloudDBZoneObjectSchema(Class<?> type) {
        this.type = type;
        this.tableName = TableNames.getName(type);
        for (Class<?> declaring = type; declaring != CloudDBZoneObject.class; declaring = declaring.getSuperclass()) {
            for (Field field : declaring.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                if (!FIELD_TYPES.contains(field.getType())) {
                    throw new IllegalArgumentException("Field " + field.getName() + " of " + tableName
                            + " has the unsupported type " + field.getType().getName() + ".");
                }
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        PrimaryKeys keys = type.getAnnotation(PrimaryKeys.class);
        if (keys == null || keys.value().length == 0) {
            throw new IllegalArgumentException(tableName + " has no primary key.");
        }
        for (String key : keys.value()) {
            if (!fields.containsKey(key)) {
                throw new IllegalArgumentException("Primary key " + key + " is not a field of " + tableName + ".");
            }
            primaryKeys.add(fields.get(key));
        }
    }

    static CloudDBZoneObjectSchema build(Class<?> type) {
        if (!CloudDBZoneObject.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " does not extend CloudDBZoneObject.");
        }
        CloudDBZoneObjectSchema schema = new CloudDBZoneObjectSchema(type);
        schema.schemaPtr = NaturalStore.newHandle(schema);
        return schema;
    }

    /** The handle the native createObjectType receives. */
    long getSchemaPtr() {
        return schemaPtr;
    }

    Field field(String name) throws AGConnectCloudDBException {
        Field field = fields.get(name);
        if (field == null) {
            throw new AGConnectCloudDBException(tableName + " has no field " + name + ".", NaturalStore.ERROR_ARGUMENT);
        }
        return field;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    JSONObject toRow(CloudDBZoneObject object) {
        JSONObject row = new JSONObject();
        try {
            for (Field field : fields.values()) {
                Object value = get(field, object);
                row.put(field.getName(), value == null ? JSONObject.NULL
                        : value instanceof Date ? (Object) ((Date) value).getTime() : value);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return row;
    }

    /** A field missing from the row (added to the type later) keeps the value the constructor gave it. */
    CloudDBZoneObject fromRow(JSONObject row) throws ReflectiveOperationException, JSONException {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object object = constructor.newInstance();
        for (Field field : fields.values()) {
            String name = field.getName();
            if (row.has(name)) {
                field.set(object, row.isNull(name) ? null : read(field.getType(), row, name));
            }
        }
        return (CloudDBZoneObject) object;
    }

    private static Object read(Class<?> fieldType, JSONObject row, String name) throws JSONException {
        if (fieldType == String.class) {
            return row.getString(name);
        } else if (fieldType == Boolean.class) {
            return row.getBoolean(name);
        } else if (fieldType == Date.class) {
            return new Date(row.getLong(name));
        } else if (fieldType == Long.class) {
            return row.getLong(name);
        } else if (fieldType == Double.class) {
            return row.getDouble(name);
        } else if (fieldType == Float.class) {
            return (float) row.getDouble(name);
        } else if (fieldType == Short.class) {
            return (short) row.getInt(name);
        } else if (fieldType == Byte.class) {
            return (byte) row.getInt(name);
        }
        return row.getInt(name);
    }

    void checkPrimaryKeys(JSONObject row) throws AGConnectCloudDBException {
        for (Field key : primaryKeys) {
            if (row.isNull(key.getName())) {
                throw new AGConnectCloudDBException("Primary key " + key.getName() + " of " + tableName
                        + " must not be null.", NaturalStore.ERROR_ARGUMENT);
            }
        }
    }

    boolean samePrimaryKeys(JSONObject row, JSONObject other) {
        for (Field key : primaryKeys) {
            if (!String.valueOf(row.opt(key.getName())).equals(String.valueOf(other.opt(key.getName())))) {
                return false;
            }
        }
        return true;
    }
}

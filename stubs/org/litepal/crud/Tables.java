// Part of the org.litepal stand-in: the database, one table a model class, and the row <-> object mapping.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Tables {

    /**
     * The database name is fixed in this stub, whereas LitePal takes it from the dbname entry of
     * litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;
    private static Context app;
    private static final Map<Class<?>, Model> models = new HashMap<>();

    private Tables() {
    }

    public static synchronized void init(Context context) {
        // a new application (as each test has) gets its own database
        if (helper != null && app != context.getApplicationContext()) {
            helper.close();
            helper = null;
            models.clear();
        }
        if (helper == null) {
            app = context.getApplicationContext();
            // The version is always 1 and onUpgrade does nothing. LitePal reads the version from
            // litepal.xml and changes its tables when that number rises. Here, instead, each table
            // is made, and given any columns it lacks, when its model class is first used.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are made as their model classes are first used
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public static SQLiteDatabase db() {
        SQLiteOpenHelper h;
        synchronized (Tables.class) {
            h = helper;
        }
        if (h == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return h.getWritableDatabase();
    }

    /** A model class: its table and the fields that are columns. */
    static final class Model {
        final Class<?> type;
        final String table;
        final List<Field> fields = new ArrayList<>();
        Field idField;
        Object[] defaults;

        Model(Class<?> type) {
            this.type = type;
            this.table = type.getSimpleName();
        }
    }

    static synchronized Model model(Class<?> type) {
        Model m = models.get(type);
        if (m != null) {
            return m;
        }
        m = new Model(type);
        Set<String> names = new HashSet<>();
        names.add("id");
        for (Class<?> k = type; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                Column column = f.getAnnotation(Column.class);
                if (column != null && column.ignore()) {
                    continue;
                }
                if (f.getName().equalsIgnoreCase("id")) {
                    Class<?> t = f.getType();
                    if (m.idField == null && (t == int.class || t == long.class || t == Integer.class || t == Long.class)) {
                        f.setAccessible(true);
                        m.idField = f;
                    }
                    continue;
                }
                // A field of a type that sqlType does not know, such as another model or a list of
                // models, gets no column and is skipped without notice. LitePal, by contrast, maps
                // such fields as associations.
                if (sqlType(f.getType()) == null || !names.add(f.getName().toLowerCase(Locale.ROOT))) {
                    continue;
                }
                f.setAccessible(true);
                m.fields.add(f);
            }
        }
        createTable(m);
        models.put(type, m);
        return m;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** Makes the table, and adds the columns that an older table lacks. */
    private static void createTable(Model m) {
        SQLiteDatabase db = db();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(m.table))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : m.fields) {
            sql.append(", ").append(q(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + q(m.table) + ")", null)) {
            while (c.moveToNext()) {
                have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        }
        for (Field f : m.fields) {
            if (!have.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + q(m.table) + " ADD COLUMN " + q(f.getName()) + " " + sqlType(f.getType()));
            }
        }
    }

    private static String q(String name) {
        return "\"" + name + "\"";
    }

    // ---- objects to rows

    static boolean save(LitePalSupport obj) {
        Model m = model(obj.getClass());
        long id = obj.baseObjId;
        if (id > 0 && write(m, obj, m.fields, "id = ?", String.valueOf(id)) > 0) {
            return true;
        }
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(q(m.table)).append(" (");
        StringBuilder marks = new StringBuilder();
        for (Field f : m.fields) {
            if (marks.length() > 0) {
                sql.append(", ");
                marks.append(", ");
            }
            sql.append(q(f.getName()));
            marks.append('?');
        }
        String text = m.fields.isEmpty() ? "INSERT INTO " + q(m.table) + " DEFAULT VALUES"
                : sql.append(") VALUES (").append(marks).append(')').toString();
        try (SQLiteStatement st = db().compileStatement(text)) {
            for (int i = 0; i < m.fields.size(); i++) {
                bind(st, i + 1, get(m.fields.get(i), obj));
            }
            long rowId = st.executeInsert();
            if (rowId <= 0) {
                return false;
            }
            setSavedId(m, obj, rowId);
            return true;
        }
    }

    /** Writes the fields that differ from a new instance's, and those set to default, to the matching rows. */
    static int update(LitePalSupport obj, String... conditions) {
        Model m = model(obj.getClass());
        Object[] defaults = defaults(m);
        List<Field> changed = new ArrayList<>();
        for (int i = 0; i < m.fields.size(); i++) {
            Field f = m.fields.get(i);
            if (!same(get(f, obj), defaults[i]) || named(obj.fieldsToSetToDefault, f.getName())) {
                changed.add(f);
            }
        }
        if (changed.isEmpty()) {
            return 0;
        }
        return write(m, obj, changed, conditions.length > 0 ? conditions[0] : null, rest(conditions));
    }

    private static int write(Model m, Object obj, List<Field> fields, String where, String... args) {
        if (fields.isEmpty()) {
            return 0;
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(q(m.table)).append(" SET ");
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(q(fields.get(i).getName())).append(" = ?");
        }
        if (where != null && !where.isEmpty()) {
            sql.append(" WHERE ").append(where);
        }
        try (SQLiteStatement st = db().compileStatement(sql.toString())) {
            int n = 1;
            for (Field f : fields) {
                bind(st, n++, get(f, obj));
            }
            for (String a : args) {
                bindArg(st, n++, a);
            }
            return st.executeUpdateDelete();
        }
    }

    static int delete(LitePalSupport obj) {
        Model m = model(obj.getClass());
        long id = savedId(m, obj);
        if (id <= 0) {
            return 0;
        }
        int rows = db().delete(q(m.table), "id = ?", new String[]{String.valueOf(id)});
        setSavedId(m, obj, 0);
        return rows;
    }

    // ---- class-level operations, used by LitePal and FluentQuery

    public static <T> List<T> find(Class<T> type, String where, String[] args, String order) {
        Model m = model(type);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(q(m.table));
        if (where != null && !where.isEmpty()) {
            sql.append(" WHERE ").append(where);
        }
        if (order != null && !order.isEmpty()) {
            sql.append(" ORDER BY ").append(order);
        }
        List<T> list = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql.toString(), args)) {
            while (c.moveToNext()) {
                list.add(fromRow(m, type, c));
            }
        }
        return list;
    }

    public static int count(Class<?> type, String where, String[] args) {
        Model m = model(type);
        String sql = "SELECT COUNT(*) FROM " + q(m.table) + (where != null && !where.isEmpty() ? " WHERE " + where : "");
        try (Cursor c = db().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public static int delete(Class<?> type, String where, String[] args) {
        return db().delete(q(model(type).table), where, args);
    }

    public static int update(Class<?> type, ContentValues values, String where, String[] args) {
        return db().update(q(model(type).table), values, where, args);
    }

    /** A raw query; a table that no model has made yet holds no rows. */
    public static Cursor query(String sql, String[] args) {
        try {
            return db().rawQuery(sql, args);
        } catch (SQLiteException e) {
            if (String.valueOf(e.getMessage()).contains("no such table")) {
                return new MatrixCursor(new String[0]);
            }
            throw e;
        }
    }

    public static String[] rest(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : new String[0];
    }

    // ---- field values

    private static <T> T fromRow(Model m, Class<T> type, Cursor c) {
        T obj = newInstance(type);
        try {
            for (Field f : m.fields) {
                int idx = columnIndex(c, f.getName());
                if (idx >= 0) {
                    set(f, obj, c, idx);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        setSavedId(m, obj, c.getLong(c.getColumnIndexOrThrow("id")));
        return obj;
    }

    private static int columnIndex(Cursor c, String name) {
        String[] names = c.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    private static void set(Field f, Object obj, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(obj, null);
            }
            return;
        }
        Object v;
        if (t == int.class || t == Integer.class) {
            v = c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            v = c.getLong(i);
        } else if (t == short.class || t == Short.class) {
            v = c.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            v = (byte) c.getInt(i);
        } else if (t == boolean.class || t == Boolean.class) {
            v = c.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            v = c.getFloat(i);
        } else if (t == double.class || t == Double.class) {
            v = c.getDouble(i);
        } else if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            v = s.isEmpty() ? '\0' : s.charAt(0);
        } else if (t == Date.class) {
            v = new Date(c.getLong(i));
        } else if (t == byte[].class) {
            v = c.getBlob(i);
        } else {
            v = c.getString(i);
        }
        f.set(obj, v);
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void bind(SQLiteStatement st, int i, Object v) {
        if (v == null) {
            st.bindNull(i);
        } else if (v instanceof Boolean) {
            st.bindLong(i, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            st.bindDouble(i, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            st.bindLong(i, ((Number) v).longValue());
        } else if (v instanceof Date) {
            st.bindLong(i, ((Date) v).getTime());
        } else if (v instanceof byte[]) {
            st.bindBlob(i, (byte[]) v);
        } else {
            st.bindString(i, String.valueOf(v));
        }
    }

    private static void bindArg(SQLiteStatement st, int i, String a) {
        if (a == null) {
            st.bindNull(i);
        } else {
            st.bindString(i, a);
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return Objects.equals(a, b);
    }

    private static boolean named(List<String> names, String field) {
        if (names != null) {
            for (String n : names) {
                if (field.equalsIgnoreCase(n)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The field values of a new instance, against which update() finds what was set. */
    private static synchronized Object[] defaults(Model m) {
        if (m.defaults == null) {
            Object fresh = newInstance(m.type);
            Object[] d = new Object[m.fields.size()];
            for (int i = 0; i < d.length; i++) {
                d[i] = get(m.fields.get(i), fresh);
            }
            m.defaults = d;
        }
        return m.defaults;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    /** The row id of a saved object, or of one that came back through serialization with its id field. */
    private static long savedId(Model m, LitePalSupport obj) {
        if (obj.baseObjId > 0) {
            return obj.baseObjId;
        }
        if (m.idField != null) {
            Object v = get(m.idField, obj);
            return v == null ? 0 : ((Number) v).longValue();
        }
        return 0;
    }

    private static void setSavedId(Model m, Object obj, long id) {
        if (obj instanceof LitePalSupport) {
            ((LitePalSupport) obj).baseObjId = id;
        }
        if (m.idField != null) {
            try {
                Class<?> t = m.idField.getType();
                m.idField.set(obj, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

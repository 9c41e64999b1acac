// Stands in for org.litepal.LitePal: the static query, update and delete calls on model tables (android.database.sqlite).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Tables;

import java.util.Collection;
import java.util.List;

/** Conditions are a clause with ? marks followed by its values, e.g. where("uid = ? and lockId = ?", uid, lockId). */
public class LitePal {

    /** Opens the app's database; call once, from the Application. */
    public static void initialize(Context context) {
        Tables.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Tables.find(modelClass, null, null, "id");
    }

    /** sql[0] is the statement, the rest its values. */
    public static Cursor findBySQL(String... sql) {
        return Tables.query(sql[0], Tables.rest(sql));
    }

    public static int delete(Class<?> modelClass, long id) {
        return Tables.delete(modelClass, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.delete(modelClass, conditions.length > 0 ? conditions[0] : null, Tables.rest(conditions));
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return Tables.update(modelClass, values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Tables.update(modelClass, values, conditions.length > 0 ? conditions[0] : null, Tables.rest(conditions));
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        boolean all = true;
        for (T model : models) {
            all &= model.save();
        }
        return all;
    }
}

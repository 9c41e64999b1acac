// Stands in for org.litepal.crud.LitePalSupport: a model whose fields are one row of its class's table.
package org.litepal.crud;

import java.util.ArrayList;
import java.util.List;

/**
 * save() inserts the row (or rewrites it when already saved); update(id) and updateAll(...) write
 * only the fields that differ from a new instance's, plus those named through setToDefault.
 */
public abstract class LitePalSupport {

    /** The row id once saved (also kept in a field named id, where the model has one). */
    transient long baseObjId;
    transient List<String> fieldsToSetToDefault;

    public boolean save() {
        return Tables.save(this);
    }

    public int update(long id) {
        int rows = Tables.update(this, "id = ?", String.valueOf(id));
        fieldsToSetToDefault = null;
        return rows;
    }

    public int updateAll(String... conditions) {
        int rows = Tables.update(this, conditions);
        fieldsToSetToDefault = null;
        return rows;
    }

    public int delete() {
        return Tables.delete(this);
    }

    /** The next update writes this field's default value too. */
    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) {
            fieldsToSetToDefault = new ArrayList<>();
        }
        fieldsToSetToDefault.add(fieldName);
    }
}

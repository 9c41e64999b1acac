// Stands in for org.litepal.FluentQuery: a where clause and order, then find or count on a model's table.
package org.litepal;

import org.litepal.crud.Tables;

import java.util.List;

public class FluentQuery {

    private String where;
    private String[] args = new String[0];
    private String order;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        if (conditions.length > 0) {
            where = conditions[0];
            args = Tables.rest(conditions);
        }
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.find(modelClass, where, args, order);
    }

    public int count(Class<?> modelClass) {
        return Tables.count(modelClass, where, args);
    }
}

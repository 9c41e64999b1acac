/*
 * Holds one page of results of any item type, with paging counters, extending ServerError.
 */
package com.quavatec.android.client.model;

import java.util.List;

public class ListObj<T> extends ServerError {

    public int pageNo;
    public int pageSize;
    public int pages;
    public int total;
    public List<T> list;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<T> getList() {
        return list;
    }
}

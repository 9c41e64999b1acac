/*
 * CommomRvAdapter subtype that adds nothing beyond passing its list and layout id to the parent.
 */
package com.brirozo.rvmvvmlib;

import java.util.List;

public abstract class  MultiTypeRvAdapter <T> extends CommomRvAdapter<T>{

    protected MultiTypeRvAdapter(List data, int layoutId) {
        super(data, layoutId);
    }
}

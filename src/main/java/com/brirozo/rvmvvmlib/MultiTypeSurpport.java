/*
 * Maps the item at a position to a view type, and each view type to the layout to inflate for it.
 */
package com.brirozo.rvmvvmlib;

public interface MultiTypeSurpport<T> {
    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}

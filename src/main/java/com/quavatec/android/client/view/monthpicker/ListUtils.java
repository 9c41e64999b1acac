/*
 * Reports whether a list is non-null and holds at least one element.
 */
package com.quavatec.android.client.view.monthpicker;

import java.util.List;

public class ListUtils {

    public static boolean notEmpty(List list){
        if(list!=null&&list.size()>0){
            return true;
        }
        return false;
    }
}

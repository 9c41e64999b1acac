/*
 * Holds the outcome of a permission import: how many items were attempted, how many succeeded and
 * failed, and the objects describing each failure.
 */
package com.quavatec.android.client.model;

import com.ttlock.bl.sdk.entity.ImportFailureObj;

import java.io.Serializable;
import java.util.List;

public class PermissionImportResultObj implements Serializable {
    /**
     * 导入数据总数
     */
    public int total;
    /**
     * 导入数据成功数
     */
    public int successCnt;
    /**
     * 导入数据失败数
     */
    public int failureCnt;

    /**
     * 失败的对象信息
     */
    public List<ImportFailureObj> failureObjs;

    /**
     * Leaves failureObjs out of the string, so only the three counts appear.
     */
    @Override
    public String toString() {
        return "PermissionImportResultObj{" +
                ", total=" + total +
                ", successCnt=" + successCnt +
                ", failureCnt=" + failureCnt +
                '}';
    }

}

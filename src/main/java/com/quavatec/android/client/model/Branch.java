package com.quavatec.android.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * Branches (apartments/companies) of a receiver that locks and gateways can be transferred to.
 */
public class Branch extends Error implements Serializable {

    /** branch picked in the list, 0 when none */
    public int selBranchId;

    private List<BranchListBean> branchList;

    public List<BranchListBean> getBranchList() {
        return branchList;
    }

    public static class BranchListBean implements Serializable {
        private int branchId;
        private String branchName;

        public int getBranchId() {
            return branchId;
        }

        public String getBranchName() {
            return branchName;
        }
    }
}

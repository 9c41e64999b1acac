/*
 * Keeps a full lock list and a filtered copy for display, and runs search, bulk ticking and id
 * export against that filtered copy. genSearchList rebuilds showList from list, so list must be
 * set first. The check helpers and getLockIdList then see only what the current filter leaves
 * visible.
 */
package com.quavatec.android.client.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransferLockModel implements Serializable {

    public int errorCode;
    public String alert;
    public int checkedNum;

    private List<ListBean> list;
    /**
     * This list is owned by this object and is never replaced, only cleared and refilled, so a
     * reference handed out by getShowList sees later filter changes.
     */
    private List<ListBean> showList = new ArrayList<>();

    public List<ListBean> getShowList() {
        return showList;
    }

    /**
     * An empty or null query copies every lock. Otherwise, matching ignores case and looks for a
     * substring: "fro" keeps an alias "Front Door" but drops "Garage". Every alias is lowercased,
     * so each lock needs a non-null alias.
     */
    public void genSearchList(String str) {
        if (TextUtils.isEmpty(str)) {
            setShowList(list);
        } else {
            clearShowList();
            for (ListBean item : list) {
                if (item.getLockAlias().toLowerCase().contains(str.toLowerCase())) {
                    addShowList(item);
                }
            }

        }
    }

    public void addShowList(ListBean showItem) {
        showList.add(showItem);
    }

    public void setShowList(List<ListBean> showList) {
        clearShowList();
        this.showList.addAll(showList);
    }

    public void clearShowList() {
        this.showList.clear();
    }

    /**
     * Returns null for a position at or past the end instead of throwing.
     */
    public ListBean getShowItem(int position) {
        return position < showList.size() ? showList.get(position) : null;
    }

    public int getShowSize() {
        return showList != null ? showList.size() : 0;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Uses the same bracket format as the plug export: ticked visible locks 12 and 40 give
     * "[12,40]", and nothing ticked gives "[]". Ticked locks hidden by the current filter are left
     * out.
     */
    public String getLockIdList() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (ListBean lock : showList) {
            if (lock.checked) {
                sb.append(String.valueOf(lock.getLockId()));
                sb.append(",");
            }
        }
        int length = sb.length();
        if (length > 1) {
            sb.replace(length - 1, length, "]");
        } else {
            sb.append("]");
        }
        return sb.toString();
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * An empty showList returns true, because there is no unticked item to find.
     */
    public boolean isAllChecked() {
        for (ListBean lock : showList) {
            if (!lock.checked) {
                return false;
            }
        }
        return true;
    }

    public void setAllCheckStatus(boolean check) {
        Iterator<ListBean> iterator = showList.iterator();
        while (iterator.hasNext()) {
            iterator.next().checked = check;
        }
        // checkedNum is set to the visible count, not to the size of the full list.
        checkedNum = check ? showList.size() : 0;
    }

    public static class ListBean implements Serializable {

        public boolean checked;
        private int lockId;
        private String lockAlias;
        private LockVersion lockVersion;

        public int getLockId() {
            return lockId;
        }

        public void setLockId(int lockId) {
            this.lockId = lockId;
        }


        public String getLockAlias() {
            return lockAlias;
        }

        public void setLockAlias(String lockAlias) {
            this.lockAlias = lockAlias;
        }

        public LockVersion getLockVersion() {
            return lockVersion;
        }

        public void setLockVersion(LockVersion lockVersion) {
            this.lockVersion = lockVersion;
        }

    }
}

/*
 * Describes one page of plugs with paging counters and tracks which plugs are ticked. It can be
 * passed between Android components as a Parcelable. getPlugIdList turns the ticked plugs into a
 * bracketed, comma-separated id string. The Parcel constructor reads the fields back in the exact
 * order that writeToParcel writes them.
 */
package com.quavatec.android.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TransferGatewayObj extends Error implements Parcelable {

    private int pageNo;
    private int pageSize;
    private int pages;
    private int total;
    private List<Plug> list;
    /**
     * This field is public, and getPlugIdList never updates it, so any code that ticks plugs must
     * keep it in step. It is parcelled along with the paging fields.
     */
    public int checkedNum;

    /**
     * Expects list to be set. Only plugs with checked set to true contribute, in list order. For
     * example, ticked ids 3 and 7 build "[3,7,", and the trailing comma becomes "]", giving
     * "[3,7]".
     */
    public String getPlugIdList() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (Plug plug : list) {
            if (plug.checked) {
                sb.append(String.valueOf(plug.getPlugId()));
                sb.append(",");
            }
        }
        int length = sb.length();
        // A length of 1 means only "[" was written, so no plug was ticked and the result becomes
        // "[]".
        if (length > 1) {
            sb.replace(length - 1, length, "]");
        } else {
            sb.append("]");
        }
        return sb.toString();
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Plug> getList() {
        return list;
    }

    public void setList(List<Plug> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract with the Parcel constructor: pageNo, pageSize, pages,
        // total, checkedNum, then the plug list. Reordering either side shifts every later value.
        dest.writeInt(this.pageNo);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        dest.writeInt(this.checkedNum);
        dest.writeTypedList(this.list);
    }

    public TransferGatewayObj() {
    }

    protected TransferGatewayObj(Parcel in) {
        this.pageNo = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
        this.checkedNum = in.readInt();
        this.list = in.createTypedArrayList(Plug.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransferGatewayObj> CREATOR = new Creator<TransferGatewayObj>() {
        @Override
        public TransferGatewayObj createFromParcel(Parcel source) {
            return new TransferGatewayObj(source);
        }

        @Override
        public TransferGatewayObj[] newArray(int size) {
            return new TransferGatewayObj[size];
        }
    };
}

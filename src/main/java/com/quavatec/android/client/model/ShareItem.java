/*
 * Maps a share-channel category ID to the string and image resource IDs used to show it. The
 * choice is made once, in the constructor.
 */
package com.quavatec.android.client.model;

import com.quavatec.android.client.R;

public class ShareItem {
    //分享类别ID
    public static final int WECHAT = 1;
    public static final int MSG = 2;
    public static final int EMAIL = 3;
    public static final int MESSENGER = 4;
    public static final int WHATSAPP = 5;
    public static final int LINE = 6;
    public static final int KAKAO = 7;

    //模块
    public static final String MODULE_ID = "module_id";

    private int category_Id;//ID
    private int string_Id;//文字资源ID
    private int img_Id;//图片资源ID

    /**
     * Each known category from WECHAT (1) to KAKAO (7) gets its own string and mipmap resource.
     * Any other ID, such as 0 or 8, sets both to -1, so callers should check for -1 before using
     * them in resource lookups.
     */
    public ShareItem(int category_Id){
        this.category_Id = category_Id;
        switch (category_Id){
            case WECHAT:
                this.string_Id = R.string.share_wechat;
                this.img_Id = R.mipmap.ic_wechat;
                break;
            case MSG:
                this.string_Id = R.string.share_message;
                this.img_Id = R.mipmap.ic_duanxin;
                break;
            case EMAIL:
                this.string_Id = R.string.youjian;
                this.img_Id = R.mipmap.icon_email;
                break;
            case MESSENGER:
                this.string_Id = R.string.words_messenger;
                this.img_Id = R.mipmap.icon_messenger;
                break;
            case WHATSAPP:
                this.string_Id = R.string.words_whatsapp;
                this.img_Id = R.mipmap.icon_whatsapp;
                break;
            case LINE:
                this.string_Id = R.string.line;
                this.img_Id = R.mipmap.ic_line;
                break;
            case KAKAO:
                this.string_Id = R.string.kakao;
                this.img_Id = R.mipmap.ic_kakao;
                break;
            default:
                this.string_Id = -1;
                this.img_Id = -1;
                break;
        }
    }

    /**
     * Returns -1 when the category was not recognized.
     */
    public int get_img_Id() {
        return img_Id;
    }

    public int getString_Id() {
        return string_Id;
    }

    /**
     * Returns the ID exactly as passed in, even when it was not recognized.
     */
    public int getCategory_Id() {
        return category_Id;
    }
}

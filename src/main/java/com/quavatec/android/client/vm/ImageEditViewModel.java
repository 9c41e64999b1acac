/*
 * Holds the images picked for a repair report and uploads them through QiniuUploadManager before
 * the report is sent. Added paths go both into the bound items and into needUploadUrlList.
 * uploadImg gets an upload token, uploads the first image, then the rest, and collects the
 * returned URLs in qiniuImgUrlList. Once all URLs have arrived, it sends the description with
 * those URLs, plus any http URLs already in items, through addRepair. Every upload callback shares
 * isUploadInterrupt, so a failure stops later results from being used.
 */
package com.quavatec.android.client.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.callback.onRequestResponse;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.qiniu.QiniuUploadManager;
import com.quavatec.android.client.qiniu.model.UploadObj;
import com.quavatec.android.client.utils.BitmapUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class ImageEditViewModel extends BaseViewModel implements AndroidImagePicker.OnImagePickCompleteListener {
    /**
     * Most images the screen allows; the add icon is hidden while exactly this many are listed.
     */
    private final int MAX_COUNT = 4;
    public ObservableArrayList<String> items = new ObservableArrayList<>();
    /**
     * URLs returned by uploads. Cleared at the start of each uploadImg call and read when the
     * report is sent.
     */
    private ArrayList<String> qiniuImgUrlList = new ArrayList<>();
    /**
     * Local paths waiting to be uploaded. uploadImg reads indexes 0 to size-1 from it.
     */
    public ArrayList<String> needUploadUrlList = new ArrayList<>();
    private final ObservableBoolean isImgChanged = new ObservableBoolean();
    private final ObservableBoolean isUploadInterrupt = new ObservableBoolean();
    private VirtualKey mDoorkey;
    private String description;

    @NonNull
    public final MutableLiveData<Boolean> showAddIcon = new MutableLiveData<>();

    public ImageEditViewModel(@NonNull Application application) {
        super(application);
        showAddIcon.setValue(true);
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    public void addImage(String path) {
        items.add(path);
        enableAddAction();
        getCompressImgUrl(path);
        isImgChanged.set(true);
    }

    public void deleteImage(int position) {
        items.remove(position);
        enableAddAction();
    }


    /**
     * Removing by path also drops the path from the pending upload list, which the index variant
     * does not do.
     */
    public void deleteImage(String path) {
        items.remove(path);
        enableAddAction();
        if (!needUploadUrlList.isEmpty()) {
            needUploadUrlList.remove(path);
        }
        isImgChanged.set(true);
    }

    public void addImages(List<String> paths) {
        items.addAll(paths);
        enableAddAction();
    }

    /**
     * Updates showAddIcon only when its value would change. Example: with 3 items, adding one
     * makes 4 and hides the icon; deleting one makes 3 and shows it again.
     */
    private void enableAddAction() {
        boolean show = showAddIcon.getValue();
        if (show != (items.size() != MAX_COUNT)) {
            showAddIcon.setValue(items.size() != MAX_COUNT);
        }
    }

    @Override
    public void onImagePickComplete(List<ImageItem> images) {
        if (images != null && images.size() > 0) {
            List<String> paths = new ArrayList<>();
            for (ImageItem imageItem : images) {

                paths.add(imageItem.path);
                getCompressImgUrl(imageItem.path);
            }
            addImages(paths);
            isImgChanged.set(true);
        }

    }

    /**
     * Only queues the path; compression happens at upload time in compressPic.
     */
    private void getCompressImgUrl(String imgUrl) {
        needUploadUrlList.add(imgUrl);

    }

    /**
     * Falls back to the original path when BitmapUtil returns an empty or null result.
     */
    private String compressPic(String imgUrl) {
        String url = BitmapUtil.scalePictureBitmap(imgUrl);
        if (!TextUtils.isEmpty(url)) {
            return url;
        } else {
            return imgUrl;
        }
    }

    /**
     * Key and description are kept in fields because uploadImgUrl2Server runs later from upload
     * callbacks.
     */
    public void uploadImg(VirtualKey mDoorkey, String description, onRequestResponse callBack) {
        this.mDoorkey = mDoorkey;
        this.description = description;
        if (needUploadUrlList.isEmpty()) {
            //如果图片列表是空的，那就只上传一下备注
            if (!TextUtils.isEmpty(description)) {
                qiniuImgUrlList.clear();
                uploadImgUrl2Server(callBack);
            } else {
                // Neither images nor a description: report failure without any request.
                callBack.onResult(false);
            }
            return;
        }
        if (!NetworkUtil.isNetConnected()) {
            callBack.onResult(false);
            return;
        }
        qiniuImgUrlList.clear();
        // Captured before any upload starts; completion is detected when qiniuImgUrlList reaches
        // this count.
        int uploadImgSize = needUploadUrlList.size();
        isUploadInterrupt.set(false);

        QiniuUploadManager.getInstance()
                .callApiGetUploadToken("1", new QiniuUploadManager.GetTokenListener() {
                    @Override
                    public void onGetToken(UploadObj uploadObj) {
                        if (uploadObj.errorCode == 0) {
                            uploadFirstPic(uploadObj, uploadImgSize, callBack);
                        } else {
                           callBack.onResult(false);
                        }
                    }

                    @Override
                    public void onGetTokenNetworkFail(Exception e) {
                        callBack.onResult(false);
                    }
                });
    }

    /**
     * Uploads index 0 alone, and the rest start only after it succeeds. Example: with 3 queued
     * images, the first success makes the count 1 of 3 and calls uploadLeftPics; with 1 queued
     * image, the report is sent directly.
     */
    private void uploadFirstPic(final UploadObj obj, final int uploadImgSize, final onRequestResponse callBack) {
        String path = compressPic(needUploadUrlList.get(0));//优先上传第一张图片

        QiniuUploadManager.getInstance().upload(obj, path, new QiniuUploadManager.FileUploadListener() {
            @Override
            public void uploadSuccess(String url, int startTime, int finishTime) {
                if (!isUploadInterrupt.get()) {
                    qiniuImgUrlList.add(url);

                    if (qiniuImgUrlList.size() == uploadImgSize) {

                        uploadImgUrl2Server(callBack);
                    } else {
                        //开始上传剩余的图片
                        uploadLeftPics(obj, uploadImgSize, callBack);
                    }
                }

            }

            @Override
            public void uploadFail(String reason) {
                // Setting the shared flag makes the callbacks of the other images ignore their
                // results.
                isUploadInterrupt.set(true);
                callBack.onResult(false);
            }
        }, null);
    }

    /**
     * Starts uploads for indexes 1 to uploadImgSize-1 in one loop. The interrupt flag is checked
     * only before each start, so uploads already started keep running. URLs are appended in the
     * order their success callbacks arrive, and the callback that brings the count to
     * uploadImgSize sends the report.
     */
    private void uploadLeftPics(final UploadObj obj, final int uploadImgSize, final onRequestResponse callBack) {
        for (int i = 1; i < uploadImgSize; i++) {
            if (isUploadInterrupt.get()) {
                callBack.onResult(false);
                break;
            }
            String path = compressPic(needUploadUrlList.get(i));
            QiniuUploadManager.getInstance().upload(obj, path, new QiniuUploadManager.FileUploadListener() {
                @Override
                public void uploadSuccess(String url, int startTime, int finishTime) {
                    if (!isUploadInterrupt.get()) {
                        qiniuImgUrlList.add(url);
                        if (qiniuImgUrlList.size() == uploadImgSize) {

                            uploadImgUrl2Server(callBack);
                        }
                    }

                }

                @Override
                public void uploadFail(String reason) {
                    // Only the first failure reports false; later failures find the flag already
                    // set.
                    if (!isUploadInterrupt.get()) {
                        isUploadInterrupt.set(true);
                        callBack.onResult(false);
                    }
                }
            }, null);
        }


    }

    /**
     * Sends key id, company id, description and the URL list as JSON. The result is true only when
     * the parsed response has errorCode 0.
     */
    private void uploadImgUrl2Server(final onRequestResponse callBack) {
        ScienerApi.addRepair(mDoorkey.getKeyId(), mDoorkey.getCompanyId(), description, GsonUtil.toJson(getAllRoomPicUrl()))
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean success, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                        com.quavatec.android.client.model.Error error = GsonUtil.toObject(response.body().string().trim(), com.quavatec.android.client.model.Error.class);
                        if (error.errorCode == 0) {
                            callBack.onResult(true);
                        } else {
                            CommonUtils.showLongMessage(error.alert);
                            callBack.onResult(false);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        callBack.onResult(false);

                    }
                });

    }

    /**
     * Returns qiniuImgUrlList itself after putting the http URLs from items at its front in their
     * original order. Example: items [http1, local, http2] and uploads [q1] give [http1, http2,
     * q1], because walking backwards and inserting each at index 0 restores the order.
     */
    private ArrayList<String> getAllRoomPicUrl() {
        //判断压缩之后的有没有http请求，如果有就放在最前面，就是顶部的图片是当前房间的图片
        for (int i = items.size() - 1; i > -1; i--) {
            String url = items.get(i);
            if (url.startsWith("http")) {
                qiniuImgUrlList.add(0, url);
            }
        }
        return qiniuImgUrlList;
    }
}

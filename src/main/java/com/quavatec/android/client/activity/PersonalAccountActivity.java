/*
 * Profile screen for the signed-in user: it shows the avatar, nickname, account and the bound
 * mobile or email, and opens the screens that change them. Values are read from SPUtils
 * preferences and the local user record, and on every resume the server's user info is fetched and
 * written back to the same preferences. Changing the avatar runs in stages: onClick opens the
 * gallery through CreateBmpFactory, onActivityResult checks storage permission, upLoadImage scales
 * and uploads the picture, updateUserinfo saves the returned key as headUrl, and mHandler reports
 * the outcome on the main thread. Nickname changes made on another screen arrive as an EventBus
 * event with flag 2.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityMyinfoBinding;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.qiniu.QiniuUploadManager;
import com.quavatec.android.client.qiniu.model.UploadObj;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.BitmapUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.CreateBmpFactory;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.utils.ImageDownLoader;
import com.quavatec.android.client.utils.Mylog;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改账号设置界面
 */
public class PersonalAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Label beside emailtext, switched between the mobile and email captions by initData depending
     * on the account type.
     */
    private TextView email_tv;// 邮件/手机
    private TextView emailtext;
    private TextView nickNametext;
    private TextView passwordText;
    private String nickname;
    private ImageDownLoader mImageDownLoader;
    private ImageView avatarImageView;
    private CreateBmpFactory createBmpFactory;
    private static final String POINT = "point";
    private int point;
    private String userName;
    private String email;
    private String mobile;
    private String msg;

    /**
     * The two message codes mHandler handles; upload listeners and the server callback send them
     * so the UI work runs on the handler's looper.
     */
    private static final int HANDLER_UPLOAD_SUCCESS = 1;
    private static final int HANDLER_UPLOAD_FAILD = 2;
    private ActivityMyinfoBinding binding;

    /**
     * Drag state for the moveLl panel: lastY is the previous raw touch Y, and priTop/priBottom are
     * the panel's resting bounds that a drag is clamped to and snaps back to.
     */
    private int bottom;
    private int lastY;
    private int priTop;
    private int priBottom;

    /**
     * Created while the activity is constructed, so it is bound to the main looper and callbacks
     * from other threads can update views through it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_UPLOAD_FAILD:
                    CommonUtils.showShortMessage(mContext, getResources().getString(R.string.Upload_avatar_fail));
                    pd.cancel();
                    break;
                case HANDLER_UPLOAD_SUCCESS:
                    // A success message can arrive after the screen is closing, and Glide refuses
                    // to load into a destroyed activity, so the reload is skipped then; the
                    // failure branch needs no such guard because it only shows a toast.
                    if (!isFinishing() && !isDestroyed()) {
                        // updateUserinfo stores the new headUrl before sending this message, so
                        // the value read here is the one just uploaded.
                        String mImageUrl = (String) SPUtils.get(getApplicationContext(), "headUrl", "");
                        LogUtil.d("mImageUrl:" + mImageUrl);
                        Glide.with(mContext).load(mImageUrl).asBitmap().
                                diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop().error(R.mipmap.portrait).into(avatarImageView);
                        CommonUtils.showShortMessage(mContext, getResources().getString(R.string.Upload_avatar_suc));
                        pd.cancel();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myinfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // init is shared with onNewIntent so a reused instance refreshes its views and data the
        // same way.
        init(getIntent());

        //注册event
        EventBus.getDefault().register(this);
        // Called here only to ask for storage permission early; the result is ignored, and
        // onActivityResult checks again before any upload.
        checkWriteExternal();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        init(intent);
    }

    /**
     * Looks up the views, fills them from preferences through initData, then overrides the
     * nickname and account header with the local database record when one exists for the cached
     * user id.
     */
    private void init(Intent intent) {
        initActionBar("", getResources().getColor(R.color.white));
        mImageDownLoader = ImageDownLoader.getInstance();
        avatarImageView = (ImageView) getView(R.id.activity_myinfo_headimage);
        email_tv = (TextView) getView(R.id.myinfo_email_tv);
        nickNametext = (TextView) getView(R.id.ic_rename_edit);
        emailtext = (TextView) getView(R.id.myinfo_email_edit);
        passwordText = (TextView) getView(R.id.myinfo_password_edit);

        initData();
        User user = DBService.getInstance(mContext).getUserByUid(MyApplication.appCache.getUserId());
        if (user != null) {
            binding.nickname.setText(user.getNickname());
            binding.account.setText(getString(R.string.left_menu_words_account) + user.getAccount());
        }

        //设置点击监听
        nickNametext.setOnClickListener(this);
        emailtext.setOnClickListener(this);
        passwordText.setOnClickListener(this);
        avatarImageView.setOnClickListener(this);
    }

    private void moveUI() {
        // Resting bounds are read after a 300 ms delay because getTop and getBottom are still zero
        // until the first layout pass has run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                priBottom = binding.moveLl.getBottom();
                priTop = binding.moveLl.getTop();

            }
        }, 300);
        binding.moveLl.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event1) {
                switch (event1.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // The starting raw Y is kept so each ACTION_MOVE moves the panel only by
                        // the distance since the previous event.
                        lastY = (int) event1.getRawY();
                        LogUtil.d("lastY:" + lastY, DBG);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        //手指相对上一次位置移动的距离，记为dy
                        int dy = (int) (event1.getRawY() - lastY);
                        LogUtil.d("dy:" + dy, DBG);
                        //获取控件的起始位置
                        int top2 = v.getTop();
                        //根据dy计算控件移动后的起始位置
                        int top = top2 + dy;
                        //计算控件的底端位置
                        bottom = v.getBottom() + dy;
                        // Clamps downward drags at the resting bottom, so the panel can only move
                        // up. Example: priBottom 400, panel at top 100 and bottom 400, finger
                        // moves 30 px down; bottom becomes 430, then top is reduced by 30 back to
                        // 100 and bottom set to 400, so the panel stays put.
                        if (bottom >= priBottom) {
                            top -= (bottom - priBottom);
                            bottom = priBottom;
                        }
                        //将新的top和bottom传入控件
                        v.layout(0, top, v.getRight(), bottom);
                        // Updated after each move so the next dy is relative, not the total since
                        // ACTION_DOWN.
                        lastY = (int) event1.getRawY();

                        break;
                    case MotionEvent.ACTION_UP:
                        animation();

                        break;
                }
                // Returning true consumes the whole gesture, so the panel keeps receiving MOVE and
                // UP events.
                return true;
            }
        });
    }

    private void animation() {
        // Nothing to animate when the panel already sits at its resting top, for example after a
        // tap with no drag.
        if (binding.moveLl.getTop() == priTop) {
            return;
        }
        LogUtil.d("binding.moveLl.getTop():" + binding.moveLl.getTop(), DBG);
        LogUtil.d("priTop:" + priTop, DBG);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                binding.moveLl.getTop(), priTop);
        translateAnimation.setDuration(2000);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation only changes where the panel is drawn, not its layout bounds,
                // so the bounds are reset to the resting values when it ends.
                binding.moveLl.layout(0, priTop, binding.moveLl.getRight(), priBottom);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.moveLl.startAnimation(translateAnimation);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        nickname = (String) SPUtils.get(mContext, "nickname", "");
        //初始化界面
        nickNametext.setText(nickname);
        userName = (String) SPUtils.get(mContext, "userName", "");
        LogUtil.d("userName:" + userName, DBG);
        // When the account name contains "@" it is an email account, so the secondary field offers
        // the mobile number; otherwise it offers the email.
        if (userName == null) {
            return;
        }
        if (userName.contains("@")) {
            //邮件账号，显示手机
            email_tv.setText(getResources().getString(R.string.mobilephone));
            mobile = (String) SPUtils.get(mContext, "mobile", "");
            emailtext.setText(mobile);
        } else {
            //手机账号，显示邮件
            email_tv.setText(getResources().getString(R.string.email));
            email = (String) SPUtils.get(mContext, "email", "");
            emailtext.setText(email);
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onResume, so clearing the field here when a stored value is empty
        // is followed by onResume's server fetch, which refills it when the server has a value.
        String mobile = (String) SPUtils.get(mContext, "mobile", "");

        String email = (String) SPUtils.get(mContext, "email", "");
        if (TextUtils.isEmpty(mobile)) {
            emailtext.setText("");
        }
        if (TextUtils.isEmpty(email)) {
            emailtext.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // 头像
            case R.id.activity_myinfo_headimage:
                // A fresh factory is kept in the field because onActivityResult later asks this
                // same instance to resolve the picked file's path.
                createBmpFactory = new CreateBmpFactory(this);
                createBmpFactory.OpenGallery();


                break;

            // 昵称
            case R.id.ic_rename_edit:
                intent = new Intent(mContext, ModifyNickNameActivity.class);
                intent.putExtra("nickname", nickname);
                start_activity(intent);
                break;

            // 邮件/手机
            case R.id.myinfo_email_edit:
                // Uses the same "@" rule as initData, so the tap opens the binding screen for
                // whichever value the field is showing.
                if (userName == null) {
                    return;
                }
                if (userName.contains("@")) {
                    //邮件账号，绑定手机
                    intent = new Intent(mContext, BindMoblileActivity.class);
                    intent.putExtra("mobile", mobile);
                    start_activity(intent);
                } else {
                    //手机账号，绑定邮件
                    intent = new Intent(mContext, BindEmailActivity.class);
                    // Re-read from preferences because onResume may have stored a newer email
                    // since initData ran.
                    email = (String) SPUtils.get(mContext, "email", "");
                    intent.putExtra("email", email);
                    start_activity(intent);

                }
                break;



            //修改密码
            case R.id.myinfo_password_edit:
                intent = new Intent(mContext, ModifyPasswordActivity.class);
                start_activity(intent);
                break;

            case R.id.safe_question:
                // When a safety answer already exists the user must confirm their login password
                // before seeing it; otherwise the editing screen opens directly.
                boolean hasSafeAnswer = (boolean) SPUtils.get(mContext, "has_safe_answer", false);
                if (hasSafeAnswer) {
                    showCheckDialog();
                } else { //直接进入编辑
                    RegisterSuccessActivity.launch(this, false);
                }
                break;
            case R.id.tv_rule:
                start_activity(UserXiyiActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the login password and verifies it with the server before opening the safety
     * question screen. An errorCode other than 0 shows the server's alert and keeps the dialog
     * open for another try; a network error only shows a toast.
     */
    private void showCheckDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_check_login);
        dialog.setEditInputHint(R.string.words_input_checkpassword);
        final String operatorUid = MyApplication.appCache.getUserId();
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String password) {
                // Checked before showing the progress dialog, so an offline tap leaves the
                // password dialog open with no spinner.
                if (!CommonUtils.isNetworkAvailable(mContext)) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                    return;
                }
                pd.show();
                ScienerApi.checkPassword(operatorUid, password).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // The body is parsed as the model Error type; an errorCode of 0 means the
                        // password matched.
                        com.quavatec.android.client.model.Error error = GsonUtil.toObject(response.body().string(), com.quavatec.android.client.model.Error.class);
                        if (error.errorCode != 0) {
                            CommonUtils.showLongMessage(error.alert);
                        } else {
                            dialog.cancel();
                            start_activity(ShowSafeQuestionActivity.class);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        if (pd != null) {
                            pd.cancel();
                        }
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        msg = event.getMsg();
        // Only flag 2, a nickname change, is handled; it updates both nickname views and the
        // stored preference so initData shows the new name next time. Other flags are ignored.
        switch (event.getFlag()) {
            case 2:
                nickname = msg;
                nickNametext.setText(nickname);
                binding.nickname.setText(nickname);
                SPUtils.put(mContext, "nickname", nickname);
                break;
        }
    }


    /**
     * 加载bitmap的选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery pick ends here and nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        // If storage permission is missing, checkWriteExternal starts a request and the picked
        // image is dropped; the user has to pick again after granting it.
        if (checkWriteExternal()) {
            upLoadImage(requestCode, resultCode, data);
        }


    }

    private void upLoadImage(int requestCode, int resultCode, Intent data) {
        if (null == createBmpFactory) {
            return;
        }
        // requestCode, resultCode and data are handed to the factory, which turns the gallery
        // result into a file path; a null or empty path is reported with the permission-denied
        // message.
        String originalPath = createBmpFactory.getBitmapFilePath(requestCode, resultCode,
                data);
        if (originalPath == null || originalPath.length() == 0) {
            CommonUtils.showLongMessage(R.string.permission_denied);
            return;
        }
        Mylog.i(TAG, "originalPath：" + originalPath, true);
        pd.show();
        final Bitmap localImg = BitmapUtil.getLoacalBitmap(originalPath);
        // Scales the image to 200 dp by 200 dp bounds; when scaling yields no path, the original
        // file is uploaded unchanged.
        String path = BitmapUtil.scalePictureBitmap(originalPath,
                DisplayUtil.dip2px(this, 200), DisplayUtil.dip2px(this, 200));
        String imgPath = originalPath;
        if (!TextUtils.isEmpty(path)) {
            imgPath = path;
        }

        // Upload results are sent through mHandler, except success, which first calls
        // updateUserinfo so the server record points at the new key.
        QiniuUploadManager.getInstance().getTokenAndUpload("2", imgPath, new QiniuUploadManager.UpLoadListener() {

            @Override
            public void onGetToken(UploadObj obj) {


            }

            @Override
            public void onGetTokenNetworkFail(Exception e) {
                mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAILD);
            }

            @Override
            public void uploadSuccess(String key, int avatarType, int userId) {
                //上传成功后把key更新到用户信息
                if (localImg != null) {
                    updateUserinfo(key);
                }

            }

            @Override
            public void uploadFail(String error) {
                mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAILD);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes email and mobile from the server each time the screen becomes visible and
        // stores them in preferences, where initData, onRestart and onClick read them.
        new ScienerApi(mContext, OkHttpUtils.getInstance()).getUserInfo(MyApplication.appCache.getUserId()).execute(new JsonCallback(RequestInfo.class) {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                String userInfo = response.body().string();
                JSONObject object = new JSONObject(userInfo);
                email = object.optString("email", "");
                mobile = object.optString("mobile", "");
                object.optString("headUrl", "");
                SPUtils.put(mContext, "email", email);
                SPUtils.put(mContext, "mobile", mobile);
                // The field is overwritten only with a non-empty value, so an unbound contact
                // keeps whatever text it already shows.
                if (userName == null) {
                    return;
                }
                if (userName.contains("@")) {
                    if (!TextUtils.isEmpty(mobile)) {
                        emailtext.setText(mobile);
                    }
                } else {
                    if (!TextUtils.isEmpty(email)) {
                        emailtext.setText(email);
                    }
                }
            }

        });

        // Runs right away from the cached headUrl and does not wait for the user-info request
        // above.
        displayUserIcon();

    }


    @Override
    protected void onDestroy() {
        // Drops pending upload messages so the handler does not touch views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 检查是否有打开sd卡的权限
     */
    @TargetApi(23)
    private boolean checkWriteExternal() {
        // Returns true when storage access is granted or the device is below API 23; otherwise it
        // requests the permission with request code 1 and returns false.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 先判断有没有权限 ，没有就在这里进行权限的申请
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, is ignored.
        if (permissions == null || grantResults == null || permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 1: {
                // For request code 1 nothing happens on grant; on denial a note explains why
                // storage access is needed.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // 用户不同意，向用户展示该权限作用
                    CommonUtils.showLongMessage(R.string.access_device_storage_note);

                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows the cached headUrl through Glide with the default portrait as placeholder and error
     * image; with no stored URL the default portrait is set directly.
     */
    private void displayUserIcon() {
        LogUtil.d("" ,DBG);
        String mImageUrl = (String) SPUtils.get(getApplicationContext(), "headUrl", "");

        if (mImageUrl != null && !mImageUrl.equals("")) {


            Glide.with(mContext).load(mImageUrl).asBitmap().
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().placeholder(R.mipmap.portrait).error(R.mipmap.portrait).into(avatarImageView);

        } else {

            avatarImageView.setImageDrawable(getResources().getDrawable(R.mipmap.portrait));
        }

    }

    /**
     * Sends the uploaded key to the server as the new headUrl. On HTTP 200 with errorCode 0 the
     * key is stored in preferences and a success message is sent; a non-zero errorCode shows the
     * server's alert, while any other status code or no network connection sends the failure
     * message.
     */
    private void updateUserinfo(final String filePath) {
        if (NetworkUtil.isNetConnected()) {
            ApiService apiService = RetrofitAPIManager.provideClientApi();
            Map<String, String> infoMap = new HashMap<>();

            infoMap.put("headUrl", filePath);
            retrofit2.Call<ServerError> call = apiService.updateUserInfo(infoMap);
            // This loading dialog is separate from pd, which upLoadImage showed; the handler
            // messages cancel pd.
            showLoadingDialog();
            call.enqueue(new retrofit2.Callback<ServerError>() {
                @Override
                public void onResponse(retrofit2.Call<ServerError> call, retrofit2.Response<ServerError> response) {
                    dismissLoadingDialog();
                    if (response.code() == 200) {
                        ServerError serverError = response.body();
                        if (serverError.errorCode == 0) {
                            // Must be stored before the success message, because the handler reads
                            // headUrl from preferences to reload the avatar.
                            SPUtils.put(mContext, "headUrl", filePath);
                            mHandler.sendEmptyMessage(HANDLER_UPLOAD_SUCCESS);
                        } else {
                            CommonUtils.showLongMessage(serverError.alert);
                            pd.cancel();
                        }
                    } else {
                        mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAILD);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ServerError> call, Throwable t) {
                    dismissLoadingDialog();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        } else {
            mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAILD);
        }


    }

}

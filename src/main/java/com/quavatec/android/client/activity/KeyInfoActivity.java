/*
 * Shows one electronic key of a lock and lets the user rename it, change its validity, ID number,
 * remote-unlock and face-auth switches, open its records, delete it, and freeze, unfreeze,
 * authorize or unauthorize it. The key arrives as a serializable Intent extra, which init reads
 * into keyInfo and pairs with the current user's locally stored key for the same lock; that stored
 * key decides which switches are shown. Switch and ID changes go through KeyInfoViewModel and
 * rebind keyInfo into the layout when the callback returns. Naming, deletion, freezing and
 * authorization call ScienerApi directly and read the errorCode field of the JSON reply. Turning
 * face auth on is a chain of dialogs: purchase check, ID input, name-and-ID confirmation, then the
 * ID update, and a payment success event re-enters the chain at ID input.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityKeyInfoBinding;
import com.quavatec.android.client.eventmodel.FaceAuthPaySuccessEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.FaceAuthUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.vm.KeyInfoViewModel;
import com.quavatec.android.client.widgets.dialog.CommonDeleteDialog;
import com.quavatec.android.client.widgets.dialog.FaceAuthConfirmDialog;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyInfoActivity extends BaseActivity {
  /**
   * Carries out the ID, remote-unlock and face-auth updates; init fetches it again each time it
   * runs.
   */
  private KeyInfoViewModel viewModel;
  /**
   * Layout binding; calling setKeyInfo on it is how each change is redrawn.
   */
  private ActivityKeyInfoBinding binding;
  /**
   * The key being shown, read from the Intent and changed in place (its name in init and
   * modifyName) before rebinding.
   */
  private UserEkeyManager keyInfo;
  /**
   * The current user's stored key for this lock; its feature value and face-auth check decide
   * whether the two switch rows are visible, and its key id and name are overwritten before it
   * goes to the record screen.
   */
  private VirtualKey mDoorkey;

  /**
   * Binds the layout, subscribes to the event bus for FaceAuthPaySuccessEvent, then fills the
   * screen from the launching Intent.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_key_info);

    registerEventBus();
    init(getIntent());
  }

  /**
   * Rereads the new Intent so a launch onto an existing instance shows the new key; init reassigns
   * every field and listener, so running it again replaces the earlier state.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    init(intent);
  }

  /**
   * After a face-auth payment succeeds, opens the ID input dialog so enabling can go on; with the
   * input_id title, that dialog's cancel button flips the switch back.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
  public void onEventMainThread(FaceAuthPaySuccessEvent event) {
    if (event != null) {
      showUpdateIDDialog(R.string.input_id);
    }
  }

  /**
   * Reads the key from the extra written by launch, so the Intent must carry it under the
   * UserEkeyManager class name.
   */
  private void init(Intent intent) {
    keyInfo = (UserEkeyManager) intent.getSerializableExtra(UserEkeyManager.class.getName());
    viewModel = obtainViewModel(KeyInfoViewModel.class);

    // A blank key name falls back to the user's nickname, then to the user id, so the name row and
    // the confirm dialog have text whenever either of those is set.
    if (TextUtils.isEmpty(keyInfo.getKeyname())) {
      if (TextUtils.isEmpty(keyInfo.getUsernickName())) {
        keyInfo.setKeyname(keyInfo.getUserId());
      } else {
        keyInfo.setKeyname(keyInfo.getUsernickName());
      }
    }

    if (keyInfo != null && viewModel != null) {
      viewModel.setKeyInfo(keyInfo);
    }

    // Looked up in the local database by the current user id and this key's lock id; the
    // visibility checks below read from it.
    mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndLockId(MyApplication.appCache.getUserId(), keyInfo.getLockId());

    binding.setKeyInfo(keyInfo);
    initActionBar(R.string.title_ekey_info);
    // The remote-unlock row appears only when the lock's feature value reports that support.
    binding.rlRemoteUnlock.setVisibility(DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeatureValue()) ? View.VISIBLE : View.GONE);
    binding.clFaceAuth.setVisibility(FaceAuthUtil.showLockFaceAuthFunction(mDoorkey) ? View.VISIBLE : View.GONE);

    // The checkbox has already toggled when the click arrives, so updateRemoteUnlock sends its new
    // state.
    binding.cbRemoteUnlock.setOnClickListener(v -> {
      updateRemoteUnlock();
    });

    // Checking starts the enable chain; unchecking turns face auth off at once.
    binding.cbFaceAuth.setOnClickListener((v) -> {
      if (binding.cbFaceAuth.isChecked()) {
        // Asks for the lock's face-auth count; a null result leaves the checkbox as the click set
        // it.
        FaceAuthUtil.getLockFaceAuthTimes(mDoorkey.getLockId(), obj -> {
          if (obj != null) {
            // When a purchase is needed, a stored key with isAuthAdmin true only gets the
            // contact-admin notice, and any other key gets the purchase dialog.
            if (obj.isNeedPurchase()) {
              if (mDoorkey.isAuthAdmin()) {
                showContactAdmin2PayDialog();
              } else {
                showPurchaseDialog();
              }
            } else {
              showUpdateIDDialog(R.string.input_id);
            }
          }
        });
      } else {
        closeFaceAuth();
      }
    });

    // The sender shown is the admin nickname, or the admin field when the nickname is blank.
    String adminNickName = keyInfo.adminNickname;
    if (TextUtils.isEmpty(adminNickName)) {
      adminNickName = keyInfo.admin;
    }
    binding.senderName.setText(adminNickName);
    setValidity();
  }

  /**
   * Builds the validity text by key type: type 4 shows a day range plus a daily time range and
   * weekday list, a zero start or end shows the permanent text, and otherwise start and end
   * date-times appear on two lines.
   */
  private void setValidity() {
    String validity;
    if (keyInfo.getKeyType() == 4) { //周期钥匙
      validity = DateUtil.getyyMMdd(keyInfo.startDay) + "-" + DateUtil.getyyMMdd(keyInfo.endDay);
      binding.llCyclicContent.setVisibility(View.VISIBLE);
      // The time-of-day bounds come from the full start and end dates, while the day range above
      // uses startDay and endDay.
      String validTime = DateUtil.getHHmm(keyInfo.getStartDate()) + "-" + DateUtil.getHHmm(keyInfo.getEndDate());
      binding.tvValidTime.setText(validTime);
      try {
        String[] weekDays = getResources().getStringArray(R.array.simple_day);
        // weekDays holds 1-based day numbers, so [1,3] becomes simple_day[0] + '、' +
        // simple_day[2]; the loop runs only for a non-empty array and a seven-entry day table.
        JSONArray jsonArray = new JSONArray(keyInfo.getWeekDays());
        if (jsonArray.length() > 0 && weekDays.length == 7) {
          StringBuilder stringBuilder = new StringBuilder();
          for (int i = 0; i < jsonArray.length(); i++) {
            stringBuilder.append(weekDays[jsonArray.getInt(i) - 1]).append('、');
          }
          // Cuts the last '、' added by the loop.
          stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
          binding.tvValidDay.setText(stringBuilder.toString());
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if (keyInfo.startDate == 0 || keyInfo.endDate == 0) {
      // Either bound being zero means no time limit, so the permanent text replaces any dates.
      validity = getResources().getString(R.string.words_pwd_permanent);
    } else {
      validity = DateUtil.getyyMMddHHmm(keyInfo.startDate) + "\n" + DateUtil.getyyMMddHHmm(keyInfo.endDate);

      // An end date of 1 swaps in the single-use string and makes the validity row unclickable;
      // the options menu is left out for the same value.
      if (keyInfo.getEndDate() == 1) {
        binding.rlValidity.setClickable(false);
        validity = getResources().getString(R.string.words_pwd_single);
      }
    }

    binding.textValidity.setText(validity);
  }

  /**
   * Stores the key under the class-name key that init reads back.
   */
  public static void launch(Activity activity, UserEkeyManager ekey) {
    Intent intent = new Intent(activity, KeyInfoActivity.class);
    intent.putExtra(UserEkeyManager.class.getName(), ekey);
    activity.startActivity(intent);
  }

  /**
   * Dispatches clicks by view id; ids not listed here do nothing beyond the log line.
   */
  public void onClick(View v) {
    LogUtil.e("view:" + v.getId(), DBG);
    switch (v.getId()) {
      case R.id.rl_name:
        modifyNameDialog();
        break;
      case R.id.rl_id:
        showUpdateIDDialog(R.string.modify_id);
        break;
      case R.id.rl_validity:
        // Type 4 keys edit their period on their own screen; the others pass the key in a Bundle
        // under "userEkeyManager", not the class-name key used by launch.
        if (keyInfo.getKeyType() == 4) {
          CyclicKeyPeriodActivity.launch(this, keyInfo);
        } else {
          Bundle bundle = new Bundle();
          bundle.putSerializable("userEkeyManager", keyInfo);
          Intent intent = new Intent(this, ModifyEkeyTimeActivity.class);
          intent.putExtras(bundle);
          start_activity(intent);
        }
        break;
      case R.id.rl_record://锁操作记录
        // Copies this key's id and display name onto the stored key so the record screen receives
        // them; the name fallback is the same as in init.
        mDoorkey.setKeyId(keyInfo.getKeyId());
        String name = keyInfo.getKeyname();
        if (TextUtils.isEmpty(name)) {
          name = keyInfo.getUsernickName();
          if (TextUtils.isEmpty(name))
            name = keyInfo.getUserId();
        }
        mDoorkey.setKeyName(name);
        UserUnlockRecordActivity.launch(this, mDoorkey);
        break;
      case R.id.delete:
        deleteKeyDialog();
        break;
    }
  }

  /**
   * One input dialog serves two flows, told apart by title: modify_id saves the entered ID at
   * once, and any other title first asks to confirm name and ID. Empty input shows a message and
   * leaves the dialog open.
   */
  private void showUpdateIDDialog(int title) {
    DialogUtils.showDialogWithEditHintAndContent(this, title, R.string.please_input, keyInfo.getIdNumber(), input -> {
      if (TextUtils.isEmpty(input)) {
        CommonUtils.showLongMessage(R.string.common_not_null);
      } else {
        DialogUtils.dismissDialog();

        if (title == R.string.modify_id) {
          updateID(input);
        } else {
          showNameAndIDConfirmDialog(input);
        }
      }
    });
    //点击取消按钮置为关闭状态
    if (title == R.string.input_id) {
      // Only on the enable path: the click had already checked the switch, so flipping it on
      // cancel turns it back off.
      DialogUtils.setLeftBtnClickListener(() -> {
        DialogUtils.dismissDialog();
        binding.cbFaceAuth.setChecked(!binding.cbFaceAuth.isChecked());
      });
    }
  }

  /**
   * On success, rebinding shows the updated keyInfo; on failure, the face-auth switch is reset to
   * the key's isFaceAuth value.
   */
  private void updateID(String id) {
    showLoadingDialog();
    viewModel.updateID(id, success -> {
      dismissLoadingDialog();
      if (success) {
        binding.setKeyInfo(keyInfo);
      } else {
        binding.cbFaceAuth.setChecked(keyInfo.isFaceAuth());
      }
    });
  }

  private void updateRemoteUnlock() {
    showLoadingDialog();
    // Sends 1 when the switch is checked and 2 when it is not, and rebinds keyInfo whether or not
    // the update succeeded.
    viewModel.updateRemoteUnlock(binding.cbRemoteUnlock.isChecked() ? 1 : 2, success -> {
      dismissLoadingDialog();
      binding.setKeyInfo(keyInfo);
    });
  }

  private void closeFaceAuth() {
    showLoadingDialog();
    // Same pattern: hides the loading dialog and rebinds keyInfo whatever the outcome.
    viewModel.closeFaceAuth(success -> {
      dismissLoadingDialog();
      binding.setKeyInfo(keyInfo);
    });
  }

  /**
   * keyRight 1 shows the authorized-admin wording with its explanation, and any other value hides
   * the content; the dialog's choice reaches deleteEKey as 1 or 0.
   */
  private void deleteKeyDialog() {
    CommonDeleteDialog deleteDialog = new CommonDeleteDialog(mContext);
    deleteDialog.show();
    if (keyInfo.getKeyRight() == 1) {
      deleteDialog.setTitle(R.string.words_is_delete_auth_admin_key);
      deleteDialog.setContext(R.string.words_delete_auth_admin_key_info);
    } else {
      deleteDialog.setTitle(R.string.words_operator_deleteekey_remind);
      deleteDialog.hideContent();
    }
    deleteDialog.setPositiveClickListener(new CommonDeleteDialog.PositiveClickListener() {
      @Override
      public void onPositiveClick(boolean isDeleteAuthorization) {
        deleteDialog.close();
        deleteEKey(isDeleteAuthorization ? 1 : 0);
      }
    });
  }

  private void modifyNameDialog() {
    final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
    dialog.show();
    dialog.setEditInputHint(R.string.words_input_name);
    dialog.setDialogTitle(R.string.title_modify_name);
    dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
      @Override
      public void onPositiveClick(String s) {
        // Empty names are rejected with a message, and the dialog stays open.
        if (CommonUtils.isEmpty(s)) {
          CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
          return;
        }
        dialog.cancel();
        modifyName(s);
      }
    });
  }

  private void modifyName(final String name) {
    pd.show();
    // Success is errorCode 0, and since optInt returns 0 for a missing field, a reply without one
    // also counts; the new name is then written into keyInfo and rebound.
    ScienerApi.modifyKeynameForAdmin(keyInfo.getKeyId(), name).execute(new JsonCallback() {
      @Override
      public void onResponse(boolean isFromCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
        if (pd != null) {
          pd.cancel();
          LogUtil.d("pd.isShowing():" + pd.isShowing(), true);
        }
        String result = response.body().string();
        JSONObject jsonObject = new JSONObject(result);
        if (jsonObject.optInt("errorCode") == 0) {
          CommonUtils.showLongMessage(R.string.words_operator_success);
          keyInfo.setKeyname(name);
          binding.setKeyInfo(keyInfo);
        } else {
          ErrorUtil.showErrorMsg(jsonObject);
        }
      }

      @Override
      public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onError(isFromCache, call, response, e);
        pd.cancel();
        // A 504 status or an exception whose text contains "timeout" gets the time-out message,
        // and everything else gets the generic network error.
        if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout")) {
          CommonUtils.showLongMessage(R.string.common_time_out);
        } else {
          CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
        }
      }
    });
  }

  /**
   * Checks connectivity first; on errorCode 0 the screen closes and a success toast appears,
   * otherwise the server error is shown.
   */
  private void deleteEKey(int isDeleteAuthorization) {
    if (CommonUtils.isNetworkAvailable(mContext)) {
      pd.show();
      ScienerApi.deleteEkey(keyInfo.getUid(), keyInfo.getLockId(), keyInfo.getKeyId(), isDeleteAuthorization).execute(new JsonCallback() {
        @Override
        public void onResponse(boolean isFromCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
          String result = response.body().string();
          JSONObject jsonObject = new JSONObject(result);
          int errorCode = jsonObject.optInt("errorCode", 0);
          if (pd != null) {
            pd.dismiss();
          }
          if (errorCode != 0) {
            ErrorUtil.showErrorMsg(jsonObject);
          } else {
            finish();
            CommonUtils.showLongMessage(R.string.words_operator_success);
          }

        }


      });

    } else {
      CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The operation menu is inflated only when the end date is not 1.
    if (keyInfo.getEndDate() != 1) {

      getMenuInflater().inflate(R.menu.menu_ekey_operate, menu);
    }
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Same guard as onCreateOptionsMenu, so findItem runs only on an inflated menu.
    if (keyInfo.getEndDate() != 1) {

      MenuItem itemBlock = menu.findItem(R.id.action_block);
      MenuItem itemAuth = menu.findItem(R.id.action_auth);
      // The authorize item is hidden when the stored key's user type is "110304" or this is a type
      // 4 key.
      if (mDoorkey.getUserType().equals("110304") || keyInfo.getKeyType() == 4) {
        itemAuth.setVisible(false);
      }

      // Either of these two status codes makes the block item read unfreeze; onOptionsItemSelected
      // checks the same codes, so the title and the action match.
      if (keyInfo.getKeyStatus().equals("110404")
        || keyInfo.getKeyStatus().equals("110405")) {
        itemBlock.setTitle(R.string.words_unfreeze);

      } else {
        itemBlock.setTitle(R.string.words_block);
      }

      // keyRight 0 offers authorize and any other value offers unauthorize, mirrored in
      // onOptionsItemSelected.
      if (keyInfo.getKeyRight() == 0) {
        itemAuth.setTitle(R.string.words_authorize);
      } else {
        itemAuth.setTitle(R.string.words_unAuthorize);

      }
    }

    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * Handled items return true; others go to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case R.id.action_block:

        if (keyInfo.getKeyStatus().equals("110404")
          || keyInfo.getKeyStatus().equals("110405")) {
          showUnbolockDialog();
        } else {
          showBolockDialog();
        }

        break;
      case R.id.action_auth:
        if (keyInfo.getKeyRight() == 0) {
          showAuthDialog();
        } else {
          showUnauthDialog();
        }

        break;

      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  /**
   * The unauthorize, authorize, freeze and unfreeze confirmation dialogs each dismiss and then
   * call the matching request method; the string passed to the listener is not used.
   */
  private void showUnauthDialog() {
    final MultiButtonDialog dialog = new MultiButtonDialog(this);
    dialog.show();
    dialog.setContentText(R.string.words_operator_unauthorze);
    dialog.setRightBtnText(R.string.words_unAuthorize);
    dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
      @Override
      public void onPositiveClick(String password) {
        dialog.dismiss();
        unauthEKey();
      }
    });
  }

  private void showAuthDialog() {
    final MultiButtonDialog dialog = new MultiButtonDialog(this);
    dialog.show();
    dialog.setContentText(R.string.words_operator_authorze);
    dialog.setRightBtnText(R.string.words_authorize);
    dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
      @Override
      public void onPositiveClick(String password) {
        dialog.dismiss();
        authEKey();
      }
    });
  }

  /**
   * Checks the current user's login password with the server, then authorizes; a wrong password
   * shows the error and keeps the dialog open.
   */
  private void showCheckDialog() {
    final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
    dialog.show();
    dialog.setDialogTitle(R.string.words_check_login);
    dialog.setEditInputHint(R.string.words_input_checkpassword);
    String operatorUid = MyApplication.appCache.getUserId();
    dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
      @Override
      public void onPositiveClick(String s) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
          CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
          return;
        }
        pd.show();
        ScienerApi.checkPassword(operatorUid, s).execute(
          new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
              String result = response.body().string();
              JSONObject jsonObject = new JSONObject(result);
              // A nonzero code dismisses the progress dialog and shows the error; on success pd
              // stays up and authEKey shows it again.
              int errorCode = jsonObject.optInt("errorCode", 0);
              if (errorCode != 0) {
                if (pd != null) {
                  pd.dismiss();
                }
                ErrorUtil.showErrorMsg(jsonObject);
              } else {
                dialog.cancel();
                // Skips authorizing when the activity is already finishing.
                if (!isFinishing())
                  authEKey();
              }

            }
          });
      }
    });
  }

  private void showBolockDialog() {
    final MultiButtonDialog dialog = new MultiButtonDialog(this);
    dialog.show();
    dialog.setContentText(R.string.words_operator_freeze_remind);
    dialog.setRightBtnText(R.string.words_block);
    dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
      @Override
      public void onPositiveClick(String password) {
        dialog.dismiss();
        blockEKey();
      }
    });
  }

  /**
   * Freeze, unfreeze, authorize and unauthorize share one pattern: check connectivity, show pd,
   * build a ScienerApi on the shared OkHttpUtils instance, send the operator id with the lock and
   * key ids, and close the screen on errorCode 0.
   */
  private void blockEKey() {
    if (CommonUtils.isNetworkAvailable(mContext)) {
      pd.show();
      ScienerApi scienerApi = new ScienerApi(mContext, OkHttpUtils.getInstance());

      scienerApi.freezeEkey(MyApplication.appCache.getUserId(), String.valueOf(keyInfo.getUid()), keyInfo.getLockId(), keyInfo.getKeyId()).execute(new JsonCallback() {
        @Override
        public void onResponse(boolean isFromCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
          // Read or parse errors are caught and only printed.
          try {
            String result = response.body().string();
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.optInt("errorCode");
            pd.cancel();
            if (errorCode != 0) {
              ErrorUtil.showErrorMsg(jsonObject);

            } else {
              CommonUtils.showLongMessage(R.string.words_operator_success);
              finish();
            }
          } catch (Exception e) {

            e.printStackTrace();
          }

        }
      });
    } else {
      CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
    }
  }

  private void unblockEKey() {
    if (CommonUtils.isNetworkAvailable(mContext)) {
      pd.show();
      ScienerApi scienerApi = new ScienerApi(mContext, OkHttpUtils.getInstance());

      // Same request shape as blockEKey, including the key uid sent as a string, but with the
      // unfreeze call.
      scienerApi.unfreezeEKey(MyApplication.appCache.getUserId(), String.valueOf(keyInfo.getUid()), keyInfo.getLockId(), keyInfo.getKeyId()).execute(new JsonCallback() {
        @Override
        public void onResponse(boolean isFromCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
          try {
            String result = response.body().string();
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.optInt("errorCode");
            pd.cancel();
            if (errorCode != 0) {
              ErrorUtil.showErrorMsg(jsonObject);

            } else {
              CommonUtils.showLongMessage(R.string.words_operator_success);
              finish();
            }
          } catch (Exception e) {

            e.printStackTrace();
          }

        }
      });
    } else {
      CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
    }
  }

  private void authEKey() {
    if (CommonUtils.isNetworkAvailable(mContext)) {
      pd.show();
      ScienerApi scienerApi = new ScienerApi(mContext, OkHttpUtils.getInstance());

      // Unlike freeze and unfreeze, no key uid is sent, only the operator, lock and key ids.
      scienerApi.authorizeKeyForUser(MyApplication.appCache.getUserId(), keyInfo.getLockId(), keyInfo.getKeyId()).execute(new JsonCallback() {
        @Override
        public void onResponse(boolean isFromCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
          try {
            String result = response.body().string();
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.optInt("errorCode");
            pd.cancel();
            if (errorCode != 0) {
              ErrorUtil.showErrorMsg(jsonObject);

            } else {
              CommonUtils.showLongMessage(R.string.words_operator_success);
              finish();
            }
          } catch (Exception e) {

            e.printStackTrace();
          }

        }
      });
    } else {
      CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
    }
  }

  private void unauthEKey() {
    if (CommonUtils.isNetworkAvailable(mContext)) {
      pd.show();
      ScienerApi scienerApi = new ScienerApi(mContext, OkHttpUtils.getInstance());

      // Mirror of authEKey with the unauthorize call.
      scienerApi.unAuthorizeKeyForUser(MyApplication.appCache.getUserId(), keyInfo.getLockId(), keyInfo.getKeyId()).execute(new JsonCallback() {
        @Override
        public void onResponse(boolean isFromCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
          try {
            String result = response.body().string();
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.optInt("errorCode");
            pd.cancel();
            if (errorCode != 0) {
              ErrorUtil.showErrorMsg(jsonObject);

            } else {
              CommonUtils.showLongMessage(R.string.words_operator_success);
              finish();
            }
          } catch (Exception e) {

            e.printStackTrace();
          }

        }
      });
    } else {
      CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));

    }
  }

  private void showUnbolockDialog() {
    final MultiButtonDialog dialog = new MultiButtonDialog(this);
    dialog.show();
    dialog.setContentText(R.string.words_operator_unfreeze_remind);
    dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
      @Override
      public void onPositiveClick(String password) {
        dialog.dismiss();
        unblockEKey();
      }
    });
  }

  /**
   * Confirming dismisses the dialog, opens the face-auth settings screen and clears the switch.
   */
  private void showPurchaseDialog() {
    DialogUtils.showMultiButtonDialog(mContext, R.string.pay_face_auth_fee, R.string.purchase, input -> {
      DialogUtils.dismissDialog();
      start_activity(FaceAuthSettingActivity.class);
      binding.cbFaceAuth.setChecked(false);
    });

    DialogUtils.setLeftBtnClickListener(() -> {
      //点击取消按钮置为当前状态
      binding.cbFaceAuth.setChecked(binding.cbFaceAuth.isChecked());
    });
  }

  /**
   * Single-button notice shown instead of the purchase dialog when the stored key is an authorized
   * admin.
   */
  private void showContactAdmin2PayDialog() {
    DialogUtils.showSingleButtonDialog(mContext, R.string.contact_admin_to_pay_face_auth_fee, () -> {
      //确定
      binding.cbFaceAuth.setChecked(binding.cbFaceAuth.isChecked());
    });
  }

  /**
   * Last step of enabling: shows the key name and the entered ID; confirming saves the ID through
   * updateID, and cancelling flips the switch back like the ID dialog's cancel.
   */
  private void showNameAndIDConfirmDialog(String id) {
    FaceAuthConfirmDialog confirmDialog = new FaceAuthConfirmDialog(mContext);
    confirmDialog.show();
    confirmDialog.setName(keyInfo.getKeyname());
    confirmDialog.setID(id);
    confirmDialog.setPositiveClickListener(() -> {
      confirmDialog.cancel();
      updateID(id);
    });
    confirmDialog.setLeftClickListener(() -> {
      confirmDialog.cancel();
      //两个对话框取消都把按钮置为关闭状态
      binding.cbFaceAuth.setChecked(!binding.cbFaceAuth.isChecked());
    });
  }
}

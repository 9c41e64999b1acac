package com.quavatec.android.client;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps binding ids to their property names.
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(65);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "FRInfo");
      sKeys.put(2, "data");
      sKeys.put(3, "imagePath");
      sKeys.put(4, "showText");
      sKeys.put(5, "keyFob");
      sKeys.put(6, "ICInfo");
      sKeys.put(7, "attendancItem");
      sKeys.put(8, "branch");
      sKeys.put(9, "dueKey");
      sKeys.put(10, "resultObj");
      sKeys.put(11, "qrCode");
      sKeys.put(12, "enable");
      sKeys.put(13, "record");
      sKeys.put(14, "attendRecord");
      sKeys.put(15, "checked");
      sKeys.put(16, "lock");
      sKeys.put(17, "lockName");
      sKeys.put(18, "day");
      sKeys.put(19, "attendancRecord");
      sKeys.put(20, "info");
      sKeys.put(21, "isAdable");
      sKeys.put(22, "bill");
      sKeys.put(23, "check");
      sKeys.put(24, "failed");
      sKeys.put(25, "onClickListener");
      sKeys.put(26, "isFailure");
      sKeys.put(27, "isChecked");
      sKeys.put(28, "wirelessKeyboard");
      sKeys.put(29, "isPermanent");
      sKeys.put(30, "isPaid");
      sKeys.put(31, "unlockRecordEntity");
      sKeys.put(32, "iCInfo");
      sKeys.put(33, "name");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "plug");
      sKeys.put(36, "detail");
      sKeys.put(37, "device");
      sKeys.put(38, "isReply");
      sKeys.put(39, "updateInfo");
      sKeys.put(40, "numberContent");
      sKeys.put(41, "repair");
      sKeys.put(42, "nbData");
      sKeys.put(43, "show");
      sKeys.put(44, "keyInfo");
      sKeys.put(45, "fRInfo");
      sKeys.put(46, "vacation");
      sKeys.put(47, "company");
      sKeys.put(48, "department");
      sKeys.put(49, "clickListener");
      sKeys.put(50, "importFailureObj");
      sKeys.put(51, "pwdInfo");
      sKeys.put(52, "branchName");
      sKeys.put(53, "staff");
      sKeys.put(54, "passageMode");
      sKeys.put(55, "lockname");
      sKeys.put(56, "isSupportRemoteUnlock");
      sKeys.put(57, "service");
      sKeys.put(58, "allCheck");
      sKeys.put(59, "progress");
      sKeys.put(60, "isOffline");
      sKeys.put(61, "user");
      sKeys.put(62, "account");
      sKeys.put(63, "customer");
    }
  }
}

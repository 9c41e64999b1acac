/*
 * Tracks an import of passcodes and cards from another lock into the current one and reports the
 * result to the server. setPermissionDataObj stores the fetched data and sizes one success flag
 * per passcode and per card. Callers then report each item's outcome through pwdImportItem and
 * cardImportItem, which collect the ids that succeeded and the names that failed.
 * importDataSuccess sends the collected ids as JSON, and the counters turn the same state into
 * progress and summary numbers.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.PermissionDataObj;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.entity.ImportFailureObj;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermissionImportViewModel extends BaseViewModel {
    public int importLockId;
    public VirtualKey mDoorkey;
    private PermissionDataObj permissionDataObj;
    public ObservableArrayList<VirtualKey> items = new ObservableArrayList<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();

    /**
     * One flag per passcode in keyboardPwdList, set once an index has succeeded so that later
     * reports for it neither add its id again nor record it as failed.
     */
    private boolean[] pwdImportSuccess;
    private boolean[] cardImportSuccess;
    private List<Integer> cardIdList=new ArrayList<>();
    private List<Integer> pwdIdList=new ArrayList<>();
    /**
     * Failed items in report order, each holding an icon string resource and the item's name.
     */
    public List<ImportFailureObj> failureObjs=new ArrayList<>();
    /**
     * Number of items handled so far; it is not changed in this class, and getProgress divides it
     * by getBleImportTotal.
     */
    public int importCnt=0;
    public PermissionImportViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null object leaves both flag arrays as they were. A null list leaves its array unset, in
     * which case the success checks return false for that kind.
     */
    public void setPermissionDataObj(PermissionDataObj obj){
        this.permissionDataObj=obj;


        if(permissionDataObj!=null ){
            if(permissionDataObj.keyboardPwdList!=null){
                pwdImportSuccess=new boolean[permissionDataObj.keyboardPwdList.size()];
            }

            if( permissionDataObj.identityCardList!=null){
                cardImportSuccess=new boolean[permissionDataObj.identityCardList.size()];

            }

        }

    }

    /**
     * Does nothing, and never calls the listener, when mDoorkey is null or importLockId is still
     * 0. The listener gets true only when the server body exists and reports success.
     */
    public void importDataSuccess(OnSuccessListener onSuccessListener){
        if(mDoorkey!=null&&importLockId!=0){

            RetrofitAPIManager.provideClientApi()
                    .importDataSuccess(  mDoorkey.getLockId(),importLockId,GsonUtil.toJson(pwdIdList),GsonUtil.toJson(cardIdList))
                    .enqueue(new Callback<ServerError>() {
                        @Override
                        public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                            ServerError serverError=response.body();
                            if(serverError==null){
                                if(onSuccessListener!=null){
                                    onSuccessListener.onSuccess(false);
                                }
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                                return;
                            }
                            if(serverError.isSuccess()){
                                if(onSuccessListener!=null){
                                    onSuccessListener.onSuccess(true);
                                }
                            }else{
                                if(onSuccessListener!=null){
                                    onSuccessListener.onSuccess(false);
                                }
                                CommonUtils.showLongMessage(serverError.alert);
                            }

                        }

                        @Override
                        public void onFailure(Call<ServerError> call, Throwable t) {
                            if(onSuccessListener!=null){
                                onSuccessListener.onSuccess(false);
                            }
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    });
        }
    }

    public int getPwdCount(){
        return permissionDataObj!=null?permissionDataObj.keyboardPwdNum:0;
    }


    public int getCardCount(){
        return permissionDataObj!=null? permissionDataObj.cardNum:0;
    }

    /**
     * Returns true only when the key supports feature 0 and there is at least one passcode.
     * Otherwise every passcode index below keyboardPwdNum is reported as failed so the summary
     * counts it; for example, an unsupported lock with 3 passcodes, none yet imported, adds 3
     * failure entries.
     */
    public boolean needImportPasscode(){
        if(mDoorkey==null){
            return false;
        }
        boolean support= FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(),0);
        if(support){
            if(getPwdCount()>0){
                return true;
            }
        }

        for (int i = 0; i < getPwdCount(); i++) {
            pwdImportItem(i,false);
        }

        return false;
    }

    /**
     * Same decision as needImportPasscode, using feature 1 and cardNum, and marking each card
     * failed when it will not be imported.
     */
    public boolean needImportCard(){
        if(mDoorkey==null){
            return false;
        }
        boolean support=FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(),1);
        if(support){
            if(getCardCount()>0){
                return true;
            }
        }

        for (int i = 0; i < getCardCount(); i++) {
            cardImportItem(i,false);
        }

        return false;
    }


    /**
     * Falls back to the string "{}" when there is no data or no passcode list.
     */
    public String getPwdJson(){
        if(permissionDataObj!=null&& permissionDataObj.keyboardPwdList!=null){
            return GsonUtil.toJson(permissionDataObj.keyboardPwdList);
        }

        return "{}";
    }

    public String getCardJson(){
        if(permissionDataObj!=null&& permissionDataObj.identityCardList!=null){
            return GsonUtil.toJson(permissionDataObj.identityCardList);
        }

        return "{}";
    }
    public int getBleImportTotal(){
        return permissionDataObj!=null?permissionDataObj.keyboardPwdNum+permissionDataObj.cardNum:0;
    }

    /**
     * Integer percentage of handled items, or 0 when there is nothing to import; for example, 3 of
     * 8 items gives 300 / 8 = 37.
     */
    public int getProgress(){
        return getBleImportTotal() !=0? importCnt *100/getBleImportTotal() :0;
    }

    /**
     * The index must be valid in keyboardPwdList and permissionDataObj must be set; neither is
     * checked here.
     */
    public int getPwdId(int i){
        return permissionDataObj.keyboardPwdList.get(i).keyboardPwdId;
    }
    public int getCardId(int i){
        return permissionDataObj.identityCardList.get(i).cardId;
    }

    public String getPwdName(int i){
        return permissionDataObj.keyboardPwdList.get(i).keyboardPwdName;
    }

    public String getCardName(int i){
        return permissionDataObj.identityCardList.get(i).cardName;
    }

    /**
     * A success adds the passcode's id to pwdIdList and sets its flag, so reporting the same index
     * twice keeps one id. A failure is recorded only while the index has not succeeded, so a late
     * failure cannot override an earlier success.
     */
    public void pwdImportItem(int i,boolean result){
        if(result){
            if(!pwdBeforeImportSuccess(i)){
                pwdIdList.add(getPwdId(i));
                setPwdImportSuccess(i);
            }

        }else{
            if(!pwdBeforeImportSuccess(i)){
                failureObjs.add(new ImportFailureObj(R.string.icon_passcode_manage,getPwdName(i)));
            }
        }
    }

    /**
     * Indexes at or past the array length, or a missing array, are ignored.
     */
    public void setPwdImportSuccess(int i) {
        if(pwdImportSuccess!=null&&i<pwdImportSuccess.length){
            pwdImportSuccess[i]= true;
        }
    }

    public boolean  pwdBeforeImportSuccess(int i) {
        if(pwdImportSuccess!=null&&i<pwdImportSuccess.length){
            return pwdImportSuccess[i];
        }
        return false;
    }

    public void setCardImportSuccess(int i) {
        if(cardImportSuccess!=null&&i<cardImportSuccess.length){
            cardImportSuccess[i]= true;
        }
    }

    public boolean  cardBeforeImportSuccess(int i) {
        if(cardImportSuccess!=null&&i<cardImportSuccess.length){
            return cardImportSuccess[i];
        }
        return false;
    }

    /**
     * Card counterpart of pwdImportItem, keeping ids in cardIdList and using R.string.icon_ic for
     * failures.
     */
    public void cardImportItem(int i,boolean result){
        if(result){
            if(!cardBeforeImportSuccess(i)){
                cardIdList.add(getCardId(i));
                setCardImportSuccess(i);
            }

        }else{
            if(!cardBeforeImportSuccess(i)){
                failureObjs.add(new ImportFailureObj(R.string.icon_ic,getCardName(i)));
            }
        }
    }

    public int getAllPermissionCnt(){
        return permissionDataObj!=null ?permissionDataObj.keyNum+permissionDataObj.keyboardPwdNum+permissionDataObj.cardNum:0;
    }

    /**
     * Keys from keyNum all count as succeeded, while passcodes and cards count only once imported.
     * For example, keyNum 2 with 3 imported cards and 1 imported passcode gives 6.
     */
    public int getSuccessCnt(){
        return permissionDataObj!=null ?permissionDataObj.keyNum+cardIdList.size()+pwdIdList.size():0;
    }

    public int getFailureCnt(){
        return failureObjs.size();
    }


    @Override
    public void loadData(boolean isRefresh) {
    }

}

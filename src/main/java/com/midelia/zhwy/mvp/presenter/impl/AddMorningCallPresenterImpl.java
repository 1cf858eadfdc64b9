/*
 * Saves a wake-up schedule entered in the view. saveMorningCall reads the stored house info and
 * chooses a family id, then passes it to mProvider.saveMorningCall along with the form fields and
 * the provider's customer global id. It reports the result to mContract. One branch uses
 * ApiKey.familyId directly. The other first asks the TV box API singleton for the family of the
 * stored house number and project, then saves with the returned id, or with an empty id when the
 * response has no data.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.mvp.contract.IAddMorningCallContract;
import com.midelia.zhwy.mvp.data.IAddMorningCallProvider;
import com.midelia.zhwy.mvp.presenter.IAddMorningCallPresenter;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves a morning call through mProvider and calls mContract.saveSuc() only when the save response
 * is successful and its code equals DataValue.SUCCESS; a failed save response or error tells the
 * user 保存失败，请重试. When loadFamily fails nothing is saved, and its error is only printed. The
 * provider call takes the family id after terminalList and the customer global id after sceneImg.
 */
public class AddMorningCallPresenterImpl extends BasePresenterImpl implements IAddMorningCallPresenter {

    /**
     * The provider performs the save request and supplies the customer global id; the contract
     * receives saveSuc or the failure toast.
     */
    private IAddMorningCallProvider mProvider;
    private IAddMorningCallContract mContract;


    /**
     * BasePresenterImpl's constructor has already run at this point and checked the stored login
     * info.
     */
    public AddMorningCallPresenterImpl(IAddMorningCallProvider iAddMorningCallProvider, IAddMorningCallContract iAddMorningCallContract) {
        mProvider=iAddMorningCallProvider;
        mContract=iAddMorningCallContract;
    }

            /**
             * Written only by the loadFamily branch; the fixed-id branch declares a local of the
             * same name, which leaves this field unchanged.
             */
            String familyId="";
    @Override
    public void saveMorningCall(String realName,String memberId,String wakeTimeList, String weekDay, String terminalList, String musicName, String musicUrl, String sceneId, String sceneDesc,String sceneImg,String trackRouteStart,String trackRouteEnd,String healthTip,String remark,String extVideoId,String videoSourceId,String status,String userVideoId) {
        // Both stay empty strings unless the house info and both of its values are non-null; they
        // are only used for the loadFamily request.
        UserHouseVo userHouseVo= PreferencesProvider.getUserInfo().getUserHouseVo();
        String houseNum ="";
        String projectId="";
        if (userHouseVo!=null&&userHouseVo.getHouseNum()!=null&&userHouseVo.getProjectId()!=null){
            houseNum = userHouseVo.getHouseNum();
            projectId = userHouseVo.getProjectId();
        }

        if ("gswl".equals("gswl")){
            // this flavour uses the fixed family id instead of loading it from the server
            String familyId = ApiKey.familyId;
            mProvider.saveMorningCall(realName, memberId, wakeTimeList, weekDay, terminalList, familyId, musicName, musicUrl, sceneId, sceneDesc, sceneImg, mProvider.getCustGlobalId(), trackRouteStart, trackRouteEnd, healthTip, remark, extVideoId, videoSourceId, status, userVideoId).subscribe(nullReturnValue -> {
                        // A response flagged successful but carrying any code other than
                        // DataValue.SUCCESS still counts as a failure.
                        if (nullReturnValue.isSuccess()&& DataValue.SUCCESS.equals(nullReturnValue.getCode())){
                            mContract.saveSuc();
                        } else {
                            mContract.showToast("保存失败，请重试");
                        }
            }, throwable -> {
                // Request errors give the same toast as a rejected response, so the view cannot
                // tell the two apart.
                throwable.printStackTrace();
                mContract.showToast("保存失败，请重试");
            });
        }else {
            // The lookup runs on an io thread and its result is handled on the main thread.
            SelrorelFactory.getsTvboxApiSingleton().loadFamily(houseNum, projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(returnValue -> {
                    // If this response is not successful, nothing is saved and the view shows no
                    // message.
                    if (returnValue.isSuccess()&&DataValue.SUCCESS.equals(returnValue.getCode())){
                        if (returnValue.getData()!=null){
                            // The field is set before the save, so it keeps the last family id
                            // that was loaded.
                            familyId = returnValue.getData().getId();
                            mProvider.saveMorningCall(realName, memberId, wakeTimeList, weekDay, terminalList, familyId, musicName, musicUrl, sceneId, sceneDesc, sceneImg, mProvider.getCustGlobalId(), trackRouteStart, trackRouteEnd, healthTip, remark, extVideoId, videoSourceId, status, userVideoId).subscribe(nullReturnValue -> {
                                    if (nullReturnValue.isSuccess()&& DataValue.SUCCESS.equals(nullReturnValue.getCode())){
                                        mContract.saveSuc();
                                    } else {
                                        mContract.showToast("保存失败，请重试");
                                    }
                            }, throwable -> {
                                throwable.printStackTrace();
                                mContract.showToast("保存失败，请重试");
                            });
                        }else{
                            // Without family data the save still goes ahead, with an empty family
                            // id.
                            mProvider.saveMorningCall(realName, memberId, wakeTimeList, weekDay, terminalList, "", musicName, musicUrl, sceneId, sceneDesc, sceneImg, mProvider.getCustGlobalId(), trackRouteStart, trackRouteEnd, healthTip, remark, extVideoId, videoSourceId, status, userVideoId).subscribe(nullReturnValue -> {
                                    if (nullReturnValue.isSuccess()&& DataValue.SUCCESS.equals(nullReturnValue.getCode())){
                                        mContract.saveSuc();
                                    } else {
                                        mContract.showToast("保存失败，请重试");
                                    }
                            }, throwable -> {
                                throwable.printStackTrace();
                                mContract.showToast("保存失败，请重试");
                            });
                        }


                    }

            }, throwable -> throwable.printStackTrace());

        }
    }

}

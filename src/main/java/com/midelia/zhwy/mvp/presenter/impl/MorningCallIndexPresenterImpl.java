/*
 * Loads, refreshes, deletes and saves morning-call entries through the provider and reports each
 * outcome to the view contract. A response counts as success only when its success flag holds and
 * its code equals DataValue.SUCCESS; otherwise the view is not called, and errors only print a
 * stack trace. Paging treats a page of fewer than four entries as the last one. Saving sends the
 * family id taken from ApiKey along with the entry and the status.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.mvp.contract.IMorningCallIndexContract;
import com.midelia.zhwy.mvp.data.IMorningCallIndexProvider;
import com.midelia.zhwy.mvp.presenter.IMorningCallIndexPresenter;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MorningCallIndexPresenterImpl extends BasePresenterImpl implements IMorningCallIndexPresenter {

    /**
     * Holds the family id last used for a save; it stays empty until saveMorningCall runs.
     */
    String familyId = "";

    private IMorningCallIndexProvider mProvider;
    private IMorningCallIndexContract mContact;

    public MorningCallIndexPresenterImpl(IMorningCallIndexProvider mProvider, IMorningCallIndexContract mContact) {
        this.mProvider = mProvider;
        this.mContact = mContact;
    }

    @Override
    public void loadData(int pageNo) {
        // An empty or missing page ends paging only after page 1; an empty first page tells the
        // view nothing. Example: a page of 3 entries calls loadMoreEnd with them, and a page of 4
        // or more calls loadMoreComplete.
        mProvider.getMorningCallList(pageNo).subscribe(value -> {
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                if (value.getDataList() == null || value.getDataList().size() == 0) {
                    if (pageNo != 1) mContact.loadMoreEnd();
                    return;
                }

                if (value.getDataList().size() < 4) {
                    mContact.loadMoreEnd(value.getDataList());
                } else {
                    mContact.loadMoreComplete(value.getDataList());
                }
            }
        }, err -> err.printStackTrace());
    }

    @Override
    public void refrshData() {
        // Always reloads page 1; an empty result leaves the current list on screen.
        mProvider.getMorningCallList(1).subscribe(value -> {
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                if (value.getDataList() == null || value.getDataList().size() == 0) return;
                mContact.refrashData(value.getDataList());
            }
        }, err -> err.printStackTrace());
    }

    @Override
    public void deleteMorningCall(String id, int position) {
        // position is passed back unchanged so the view can remove that row on success.
        mProvider.deleteMorningCall(id).subscribe(value -> {
            if (value.isSuccess() & DataValue.SUCCESS.equals(value.getCode())) {

                mContact.deleSuc(position);
            }
        }, err -> err.printStackTrace());
    }

    @Override
    public void saveMorningCall(MorningCallVo item, final String status, final int position) {

        // houseNum and projectId are taken from the stored house only when both are non-null;
        // otherwise both stay empty.
        UserHouseVo userHouseVo = PreferencesProvider.getUserInfo().getUserHouseVo();
        String houseNum = "";
        String projectId = "";
        if (userHouseVo != null) {
            if (userHouseVo.getHouseNum() != null && userHouseVo.getProjectId() != null) {
                houseNum = userHouseVo.getHouseNum();
                projectId = userHouseVo.getProjectId();

            }
        }

        if ("gswl".equals("gswl")) {
            familyId = ApiKey.familyId;
            // On success the view gets the requested status and position back, not data from the
            // response.
            mProvider.saveMorningCall(item, familyId, status).subscribe(value -> {
                if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {

                    mContact.changeStaus(status, position);
                }
            }, err -> err.printStackTrace());
        } else {

            SelrorelFactory.getsTvboxApiSingleton().loadFamily(houseNum, projectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {

                        if (s.isSuccess() && DataValue.SUCCESS.equals(s.getCode())) {
                            if (s.getData() != null) {
                                familyId = s.getData().getId();
                                mProvider.saveMorningCall(item, familyId, status).subscribe(value -> {
                                    if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {

                                        mContact.changeStaus(status, position);
                                    }
                                }, err -> err.printStackTrace());
                            }
                        }

                    }, err -> err.printStackTrace());
        }
    }
}

/*
 * Paged morning-call list contract: refresh, load a page by number, and delete an entry by global
 * id or save a MorningCallVo with a status; both take the entry's list position.
 */
package com.midelia.zhwy.mvp.presenter;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;

public interface IMorningCallIndexPresenter extends IBaseActivityPresenter {

    void refrshData();

    void loadData(int pageNo);

    void deleteMorningCall(String morningCallGlobalId, int position);

    void saveMorningCall(MorningCallVo morningCallVo,String status,int position);
}

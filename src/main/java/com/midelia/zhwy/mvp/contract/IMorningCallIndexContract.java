/*
 * Extends the base view for a paged list of MorningCallVo items. It declares a full refresh, a
 * load-more completion that carries the new items, and two load-more-end forms.
 */
package com.midelia.zhwy.mvp.contract;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;

import java.util.List;

public interface IMorningCallIndexContract extends IBaseContract {
    void refrashData(List<MorningCallVo> datas);

    void loadMoreComplete(List<MorningCallVo> datas);

    void loadMoreEnd();

    /**
     * This overload also hands over a final batch, so implementers must handle both the empty and
     * the data-carrying end.
     */
    void loadMoreEnd(List<MorningCallVo> data);


    /**
     * Status changes and deletions are keyed by list position.
     */
    void changeStaus(String status, int position);

    void deleSuc(int position);
}

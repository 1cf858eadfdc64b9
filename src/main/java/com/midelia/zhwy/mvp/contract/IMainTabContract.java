package com.midelia.zhwy.mvp.contract;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.midelia.zhwy.vo.TabInfo;

import java.util.List;

public interface IMainTabContract extends IBaseContract {
    /**
     * Tab entries and their fragments arrive as separate lists through separate calls.
     */
    void refleshTabs(List<CustomTabEntity> tabs);

    void refleshFragmentAdapter(List<TabInfo> tabsFragment);

    /**
     * Marks are addressed by tab index. updateMark sets a count and hideMark clears it.
     */
    void updateMark(int count, int index);

    void hideMark(int index);
}

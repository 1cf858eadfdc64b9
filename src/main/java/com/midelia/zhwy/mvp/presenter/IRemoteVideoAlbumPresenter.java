/*
 * Paged album contract: loadData fetches a page by number, and getList returns the MediaFileItem
 * list.
 */
package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.vo.MediaFileItem;

import java.util.List;

public interface IRemoteVideoAlbumPresenter extends IBaseActivityPresenter {

    void loadData(int pageNo);

    List<MediaFileItem> getList();
}

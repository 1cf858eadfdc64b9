/*
 * Builds its own RemoteVideoAlbumProviderImpl from the view's context, so the view must supply a
 * context during construction. loadData swaps mList for the provider's result and asks the view to
 * rebuild. getList returns that same list.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.mvp.contract.IRemoteVideoAlbumContract;
import com.midelia.zhwy.mvp.data.IRemoteVideoAlbumProvider;
import com.midelia.zhwy.mvp.data.impl.RemoteVideoAlbumProviderImpl;
import com.midelia.zhwy.mvp.presenter.IRemoteVideoAlbumPresenter;
import com.midelia.zhwy.vo.MediaFileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's files: 1 the snapshots, 2 the recordings; the view builds its list once they are
 * read.
 */
public class RemoteVideoAlbumImpl extends BasePresenterImpl implements IRemoteVideoAlbumPresenter {

    private final IRemoteVideoAlbumContract mView;
    private final IRemoteVideoAlbumProvider mProvider;
    private List<MediaFileItem> mList = new ArrayList<>();

    public RemoteVideoAlbumImpl(IRemoteVideoAlbumContract view) {
        mView = view;
        mProvider = new RemoteVideoAlbumProviderImpl(view.getActivityContext());
    }

    /**
     * Page 2 loads the recordings and any other number the snapshots; the list is then replaced,
     * not merged.
     */
    @Override
    public void loadData(int pageNo) {
        (pageNo == 2 ? mProvider.getVideo() : mProvider.getPhoto()).subscribe(list -> {
            mList = list;
            mView.initList();
        }, Throwable::printStackTrace);
    }

    @Override
    public List<MediaFileItem> getList() {
        return mList;
    }
}

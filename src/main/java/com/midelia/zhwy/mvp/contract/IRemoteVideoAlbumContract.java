/*
 * Adds a single initList call to the base view operations.
 */
package com.midelia.zhwy.mvp.contract;

/**
 * @purpose V层
 */
public interface IRemoteVideoAlbumContract extends IBaseContract {
    void initList();
}

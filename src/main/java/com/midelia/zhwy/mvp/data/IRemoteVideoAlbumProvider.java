/*
 * Declares two calls without parameters that emit lists of MediaFileItem, one for videos and one
 * for photos.
 */
package com.midelia.zhwy.mvp.data;

import com.midelia.zhwy.vo.MediaFileItem;

import java.util.List;

import rx.Observable;

public interface IRemoteVideoAlbumProvider {

    Observable<List<MediaFileItem>> getVideo();

    Observable<List<MediaFileItem>> getPhoto();
}

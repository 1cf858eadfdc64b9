/*
 * One method per content kind, each taking the bean and an untyped API object; the implementation
 * picks the platform by the object's runtime type.
 */
package com.calsalio.share.listener;

import com.calsalio.share.model.CommonShareBaseBean;
import com.calsalio.share.model.CommonShareMusic;
import com.calsalio.share.model.CommonShareTextOnly;
import com.calsalio.share.model.CommonShareVideo;
import com.calsalio.share.model.CommonShareWebpage;

/**
 * Sends a share through the platform's API object (IWXAPI, Tencent or IWeiboShareAPI).
 */
public interface IShareOperate {
    void shareText(CommonShareTextOnly bean, Object api);

    void sharePic(CommonShareBaseBean bean, Object api);

    void shareWebPage(CommonShareWebpage bean, Object api);

    void shareMusic(CommonShareMusic bean, Object api);

    void shareVideo(CommonShareVideo bean, Object api);
}

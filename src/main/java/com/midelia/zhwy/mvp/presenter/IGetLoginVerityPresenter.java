/*
 * Inherits the verification-code contract of IHandleVerityPresenter without adding any methods.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IGetLoginVerityPresenter extends IHandleVerityPresenter {

}

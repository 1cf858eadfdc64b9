/*
 * Base contract that every presenter interface here inherits. It declares callbacks mirroring the
 * Activity lifecycle, hooks for saved state and activity results, and login checks (hasUserInfo,
 * resetToLogin, isNeedLogin) that take the view contract.
 */
package com.midelia.zhwy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.midelia.zhwy.mvp.contract.IBaseContract;

public interface IBaseActivityPresenter {

    void onCreate(Bundle savedInstanceState);

    boolean hasUserInfo(IBaseContract baseActivityView);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void resetToLogin(IBaseContract baseActivityView);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean isNeedLogin();

}

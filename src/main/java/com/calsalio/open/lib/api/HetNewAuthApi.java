package com.calsalio.open.lib.api;

import android.content.Context;

import com.calsalio.open.lib.biz.auth.AuthBiz;
import com.calsalio.open.lib.callback.AuthCallback;

/**
 * Thin entry point: every method forwards its arguments unchanged to AuthBiz, so any behaviour
 * change belongs there.
 */
public class HetNewAuthApi {

    private static HetNewAuthApi mInstance;

    private HetNewAuthApi() {

    }

    /**
     * The constructor is private, so this is the only way to get an instance; it is created on the
     * first call and reused afterwards.
     */
    public static HetNewAuthApi getInstance() {
        if (mInstance == null) {
            synchronized (HetNewAuthApi.class) {
                mInstance = new HetNewAuthApi();
            }
        }
        return mInstance;
    }

    /**
     * 打开登录页面接口，并提供回调方法(直接登录)
     * @param context
     * @param listener
     * @param phone
     * @param navigationColor       顶部导航的颜色
     * @param navBackground         顶部导航的样式（背景图片）
     * @param specifyTitle          指定页面标题
     */
    public void authorize(Context context, AuthCallback listener, String phone, int navigationColor, int navBackground, String specifyTitle) {
        // The overloads differ only in which styling arguments are passed on; AuthBiz decides how
        // the shorter forms fill the rest.
        AuthBiz.authorize(context, listener, phone, navigationColor, navBackground, specifyTitle);
    }

    /**
     * 打开登录页面接口，并提供回调方法(直接登录)
     * @param context
     * @param listener
     * @param phone
     * @param navigationColor       顶部导航的颜色
     * @param navBackground         顶部导航的样式（背景图片）
     */
    public void authorize(Context context, AuthCallback listener, String phone, int navigationColor, int navBackground) {
        AuthBiz.authorize(context, listener, phone, navigationColor, navBackground);
    }

    /**
     * 打开登录页面接口，并提供回调方法(直接登录)
     * @param context
     * @param listener
     * @param phone
     */
    public void authorize(Context context, AuthCallback listener, String phone) {
        AuthBiz.authorize(context, listener, phone);
    }


    /**
     * 修改密码
     *
     * @param listener
     * @param specifyTitle   指定页面标题
     * @param navigationColor
     * @param navBackground
     */
    public void alterPassword(Context context, AuthCallback listener, String phone, String specifyTitle, int navigationColor, int navBackground) {
        // The argument order differs from authorize: here specifyTitle comes before the colour and
        // background, while authorize takes it last.
        AuthBiz.alterPassword(context, listener, phone, specifyTitle, navigationColor, navBackground);
    }

    /**
     * 修改密码
     *
     * @param listener
     * @param specifyTitle   指定页面标题
     */
    public void alterPassword(Context context, AuthCallback listener, String phone, String specifyTitle) {
        AuthBiz.alterPassword(context, listener, phone, specifyTitle);
    }
}

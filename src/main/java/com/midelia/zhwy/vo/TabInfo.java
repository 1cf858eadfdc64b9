/*
 * Implements the tab library's CustomTabEntity, so the tab layout can ask each entry for its title
 * and two icons, while the screen keeps the Fragment for each tab. The raised-indicator flag and
 * its sizes are plain fields with setters. Until set they stay false and 0.
 */
package com.midelia.zhwy.vo;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of a main screen: title, icons, page and the optional raised indicator.
 */
public class TabInfo implements CustomTabEntity {

    /**
     * Public and also returned by getTabTitle, so a direct write changes what the next read shows.
     */
    public String title;
    /**
     * Boxed resource ids. The icon getters unbox them into int, so a null icon throws
     * NullPointerException when the tab layout asks for it.
     */
    private Integer selectedIcon;
    private Integer unselectedIcon;
    private Fragment fragment;
    private boolean supperr;
    private float supWidth;
    private float supHeight;
    private float tabHeight;

    public TabInfo(String title, Integer selectedIcon, Integer unselectedIcon, Fragment fragment) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.fragment = fragment;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isSupperr() {
        return supperr;
    }

    public void setSupperr(boolean supperr) {
        this.supperr = supperr;
    }

    public float getSupWidth() {
        return supWidth;
    }

    public void setSupWidth(float supWidth) {
        this.supWidth = supWidth;
    }

    public float getSupHeight() {
        return supHeight;
    }

    public void setSupHeight(float supHeight) {
        this.supHeight = supHeight;
    }

    public float getTabHeight() {
        return tabHeight;
    }

    public void setTabHeight(float tabHeight) {
        this.tabHeight = tabHeight;
    }
}

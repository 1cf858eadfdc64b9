/*
 * Adds to the base view a save-success callback and a current-time getter.
 */
package com.midelia.zhwy.mvp.contract;

public interface IAddMorningCallContract extends IBaseContract {
    void saveSuc();

    String getCurrentTime();
}

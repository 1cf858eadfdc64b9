/*
 * Declares no members, so implementers supply only the base view operations.
 */
package com.midelia.zhwy.mvp.contract;

public interface IChangePhoneContract extends IBaseContract {
}

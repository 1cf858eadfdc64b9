/*
 * Adds nothing to BaseProviderImpl, so its callers get only the stored user's ids.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.mvp.data.IAromatherapyMachineProvider;

public class AromatherapyMachineProviderImpl extends BaseProviderImpl implements IAromatherapyMachineProvider {
}

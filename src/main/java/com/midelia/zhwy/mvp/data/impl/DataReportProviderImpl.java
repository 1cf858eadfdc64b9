/*
 * Adds nothing to BaseProviderImpl; it only exposes the stored user's ids.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.mvp.data.IDataReportProvider;

public class DataReportProviderImpl extends BaseProviderImpl implements IDataReportProvider {
}

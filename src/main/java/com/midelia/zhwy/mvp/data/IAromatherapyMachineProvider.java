package com.midelia.zhwy.mvp.data;

/**
 * 一体机业务交互接口
 */

public interface IAromatherapyMachineProvider extends IBaseProvider{

}

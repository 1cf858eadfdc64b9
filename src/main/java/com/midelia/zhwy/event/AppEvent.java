package com.midelia.zhwy.event;

/**
 * 应用级事件
 */

public class AppEvent {
}

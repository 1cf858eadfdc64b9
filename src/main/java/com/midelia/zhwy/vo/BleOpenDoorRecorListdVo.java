package com.midelia.zhwy.vo;

/**
 * Bluetooth door openings kept on the phone.
 */
public class BleOpenDoorRecorListdVo {
}

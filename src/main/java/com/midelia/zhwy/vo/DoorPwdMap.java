/*
 * A named HashMap type; each key is a serial number and each value a password.
 */
package com.midelia.zhwy.vo;

import java.util.HashMap;

/**
 * Bluetooth door passwords by device serial number.
 */
public class DoorPwdMap extends HashMap<String, String> {
    private static final long serialVersionUID = 1L;
}

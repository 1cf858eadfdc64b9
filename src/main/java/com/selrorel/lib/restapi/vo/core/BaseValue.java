/*
 * Makes every value object Serializable; each subclass declares its own serialVersionUID.
 */
package com.selrorel.lib.restapi.vo.core;

import java.io.Serializable;

/**
 * Serializable base of the REST value objects.
 */
public class BaseValue implements Serializable {
    private static final long serialVersionUID = 1L;
}

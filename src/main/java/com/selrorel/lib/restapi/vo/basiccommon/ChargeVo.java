/*
 * Holds a charge's id, channel, order number, amount, subject, paid flag and credential map; only
 * getId reads a field, so the rest matter only when the whole object is serialized.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.Map;

/**
 * A payment charge made by the server for Ping++: the app hands it on as JSON to Pingpp.createPayment.
 */
public class ChargeVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String id;
    private String channel;
    private String orderNo;
    private long amount;
    private String subject;
    private boolean paid;
    private Map<String, Object> credential;

    public String getId() {
        return id;
    }
}

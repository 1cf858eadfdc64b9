/*
 * Declares no fields beyond its inherited serializable base, so instances carry no data.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A customer certificate.
 */
public class CustCertificateVo extends BaseValue {
    private static final long serialVersionUID = 1L;
}

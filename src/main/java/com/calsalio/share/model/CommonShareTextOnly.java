/*
 * Marks a text share that carries only the fields of CommonShareBaseBean.
 */
package com.calsalio.share.model;

public class CommonShareTextOnly extends CommonShareBaseBean {
}

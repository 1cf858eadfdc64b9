/*
 * Marks a share whose link is music and adds no fields to CommonShareBaseBean.
 */
package com.calsalio.share.model;

public class CommonShareMusic extends CommonShareBaseBean {
}

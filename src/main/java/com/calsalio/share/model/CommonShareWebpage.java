/*
 * Marks a share whose link is a web page and adds no fields to CommonShareBaseBean.
 */
package com.calsalio.share.model;

public class CommonShareWebpage extends CommonShareBaseBean {
}

/*
 * Marks a share whose link is a video and adds no fields to CommonShareBaseBean.
 */
package com.calsalio.share.model;

public class CommonShareVideo extends CommonShareBaseBean {
}

/*
 * Follows the reply's nesting: the family id sits inside data, so check getData() for null before
 * reading getFamilyId().
 */
package com.midelia.zhwy.vo;

/**
 * A family box answering the LAN search ("rip").
 */
public class BoxIpBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String familyId;

        public String getFamilyId() {
            return familyId;
        }
    }
}

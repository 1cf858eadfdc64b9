// Stand-in for the Baidu Map SDK's BitmapDescriptor: names the drawable of a marker, written for this project.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}

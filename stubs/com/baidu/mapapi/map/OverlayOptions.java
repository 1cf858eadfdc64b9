// Stand-in for the Baidu Map SDK's OverlayOptions: what an overlay is built from, written for this project.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay build();
}

// Stand-in for the Baidu Map SDK's Overlay: something drawn on a BaiduMap, written for this project.
package com.baidu.mapapi.map;

public abstract class Overlay {

    int zIndex;
}

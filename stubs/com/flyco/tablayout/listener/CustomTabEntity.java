// Stand-in for FlycoTabLayout's CustomTabEntity: the data of one tab, written for this project.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

package com.seldenor.dashboard;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of HomeScreen's left menu: its label (string resource), its icon (drawable resource)
 * and, for a group, its sub-entries. divider marks a group that is expanded.
 */
public class DashBoradGroupClass {
    public int menuName;
    public int menuImgId;
    public boolean divider;
    public List<DashBoradGroupClass> subgroupList = new ArrayList<>();

    public DashBoradGroupClass(int menuName, int menuImgId) {
        this.menuName = menuName;
        this.menuImgId = menuImgId;
    }
}

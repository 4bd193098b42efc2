package com.solvero.luoyang.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the all-services list: item type 0 is a category title, 1 is a service entry.
 */
public class RightBean implements MultiItemEntity {

    private int itemType;
    private String name;
    private String imgsrc;

    public RightBean() {
    }

    public RightBean(int itemType, String name, String imgsrc) {
        this.itemType = itemType;
        this.name = name;
        this.imgsrc = imgsrc;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getImgsrc() {
        return imgsrc;
    }
}

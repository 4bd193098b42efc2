/*
 * Pairs a category's display name with an int image value, which WorkCategoryAdapter passes to
 * Glide as the tile's drawable resource.
 */
package com.solvero.luoyang.work.bean;

/**
 * Category tile of the work screen.
 */
public class WorkCategoryBean {

    private String name;
    private int img;

    public WorkCategoryBean() {
    }

    public WorkCategoryBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}

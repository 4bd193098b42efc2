package com.solvero.luoyang.my.bean;

/**
 * Tile of the services list on the my screen.
 */
public class MyServicesBean {

    private int img;
    private String title;

    public MyServicesBean() {
    }

    public MyServicesBean(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}

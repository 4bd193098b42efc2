package com.solvero.luoyang.home.bean;

import java.util.List;

/**
 * Banner list of the home and life screens (request 512).
 */
public class HomeBannerBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner. imgResult is a local drawable id for the fallback banner; Gson skips it.
     */
    public static class DataBean {

        private String imgUrl;
        private String title;
        private transient int imgResult;

        public DataBean() {
        }

        public DataBean(int imgResult) {
            this.imgResult = imgResult;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getImgResult() {
            return imgResult;
        }
    }
}

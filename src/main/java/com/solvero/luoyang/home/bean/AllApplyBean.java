/*
 * Parsed reply of request 517: a status code, a message and a list of categories, each with a name
 * and its entries.
 */
package com.solvero.luoyang.home.bean;

import java.util.List;

/**
 * All services, grouped by category.
 */
public class AllApplyBean {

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
     * The name becomes the title row of AllApplyActivity's right grid; list holds the category's
     * entries.
     */
    public static class DataBean {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each entry's name and imgsrc fill one tile in AllApplyActivity.
         */
        public static class ListBean {

            private String name;
            private String imgsrc;
            private String url;
            private String type;

            public String getName() {
                return name;
            }

            public String getImgsrc() {
                return imgsrc;
            }

            public String getUrl() {
                return url;
            }

            public String getType() {
                return type;
            }
        }
    }
}

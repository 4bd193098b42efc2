/*
 * Holds the reply of the top-video request: a status code, a message and one data object that
 * wraps the list of videos. Each video carries the poster's name, a cover, a photo and an address
 * to open, all as plain strings.
 */
package com.solvero.luoyang.home.bean;

import java.util.List;

/**
 * Top videos shown on the home screen (request 533).
 */
public class HomeVideoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The data is a single object, not a list, so callers reach the videos through
     * getData().getVideos() and have to check both steps for null.
     */
    public static class DataBean {

        private List<VideosBean> videos;

        public List<VideosBean> getVideos() {
            return videos;
        }

        public static class VideosBean {

            private String username;
            private String cover;
            private String photo;
            private String redirectUrl;

            public String getUsername() {
                return username;
            }

            public String getCover() {
                return cover;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }
        }
    }
}

/*
 * Holds the reply of the weather request: a status code, a message and one data object with the
 * city, weather, temperature and weather-image fields, all kept as received strings.
 */
package com.solvero.luoyang.home.bean;

/**
 * Current weather of one city (request 519).
 */
public class WeatherBean {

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

    public static class DataBean {

        private String city;
        private String wea;
        /**
         * The temperature stays a string, so any unit or sign is exactly what the server sent.
         */
        private String tem;
        private String wea_img;

        public String getCity() {
            return city;
        }

        public String getWea() {
            return wea;
        }

        public String getTem() {
            return tem;
        }

        public String getWea_img() {
            return wea_img;
        }
    }
}

/*
 * Reply to starting a live session. Besides code and message it returns the record id of the new
 * session and the RTMP address the broadcaster pushes to.
 */
package com.solvero.luoyang.live.bean;

public class CreateLiveBean {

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

        private String liveRecordId;
        private String pushRtmpUrl;

        public String getLiveRecordId() {
            return liveRecordId;
        }

        public String getPushRtmpUrl() {
            return pushRtmpUrl;
        }
    }
}

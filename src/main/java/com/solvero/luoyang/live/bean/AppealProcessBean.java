/*
 * Reply describing one appeal: the anchor it concerns, the remark, the reject reason, the images
 * and a status integer. AnchorCenterActivity shows status -1 as rejected, 0 as under review and
 * any other value as success, and treats a non-200 code or null data as no appeal.
 */
package com.solvero.luoyang.live.bean;

/**
 * State of an anchor appeal; image holds comma-separated URLs.
 */
public class AppealProcessBean {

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

        private String anchorId;
        private String mark;
        private String rejectCause;
        private String image;
        private int status;

        public String getAnchorId() {
            return anchorId;
        }

        public String getMark() {
            return mark;
        }

        public String getRejectCause() {
            return rejectCause;
        }

        public String getImage() {
            return image;
        }

        public int getStatus() {
            return status;
        }
    }
}

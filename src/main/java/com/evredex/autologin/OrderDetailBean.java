/*
 * Response model for order/detail: code and msg describe the outcome, and data holds the game
 * name, id, zone, price and start and end times, all as strings.
 */
package com.evredex.autologin;

/**
 * 订单详情接口的响应
 */
public class OrderDetailBean {
    /**
     * There are no setters, so values arrive only through the converter Retrofit uses for
     * getOrderDetail.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gameName;
        private String gameId;
        private String gameZone;
        private String price;
        /**
         * ResultHandler parses startTime and endTime in the "yyyy-MM-dd HH:mm:ss" form.
         */
        private String startTime;
        private String endTime;

        public String getGameName() {
            return gameName;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameZone() {
            return gameZone;
        }

        public String getPrice() {
            return price;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}

/*
 * Holds an order id, an integer type and message text. All three are set once in the constructor
 * and read through getters; there are no setters.
 */
package com.evbevio.yundanche.main.model;

public class AutoSettleEvent {
    private String orderId;
    private int type;
    private String msgContent;

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public AutoSettleEvent(String orderId, int type, String msgContent) {
        this.orderId = orderId;
        this.type = type;
        this.msgContent = msgContent;
    }
}

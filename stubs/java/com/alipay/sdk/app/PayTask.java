// Stand-in for the Alipay SDK's PayTask (billing): answers cancelled (6001) unless a test calls answerPaid().
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile String sPaidResult;

    public PayTask(Activity activity) {
    }

    /**
     * No cashier screen appears, unlike Alipay's PayTask.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String paid = sPaidResult;
        sPaidResult = null;
        if (paid != null) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&" + paid + "}";
        }
        return "resultStatus={6001};memo={操作已经取消。};result={}";
    }

    /** Test hook: the next pay() answers paid; its result is the order info, '&' and this (no ';'). */
    public static void answerPaid(String result) {
        sPaidResult = result;
    }

    /** Test hook: pay() answers cancelled again. */
    public static void reset() {
        sPaidResult = null;
    }
}

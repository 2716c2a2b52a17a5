/*
 * Splits a raw Alipay answer on semicolons and keeps the values of the resultStatus and result
 * parts. Any other part, such as memo, is dropped. A null input leaves both fields null.
 */
package com.evbevio.yundanche.ucenter.model;

/**
 * Alipay's answer "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus={")) {
                resultStatus = getValue(param, "resultStatus={");
            } else if (param.startsWith("result={")) {
                result = getValue(param, "result={");
            }
        }
    }

    private String getValue(String param, String prefix) {
        // Takes the text between the prefix and the last closing brace: for "resultStatus={9000}"
        // that is indices 14 to 18, which gives "9000".
        return param.substring(prefix.length(), param.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /** 支付宝同步返回的结果串; 9000 时提交服务器验证 */
    public String getResult() {
        return result;
    }
}

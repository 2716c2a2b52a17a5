/*
 * Builds payment request parts: an order number made of the current time as yyMMddHHmmss (12
 * digits, default locale) followed by the absolute value of a random int, so its length varies,
 * and a fixed sign_type="RSA" fragment with the quotes included.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PayUtils {
    /**
     * 获取商户订单号
     */
    public static String getOrderNo() {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + Math.abs(r.nextInt());
        return key;
    }

    /**
     * 获取签名方式，如get strsign_type="RSA"
     */
    public static String getSignType() {
        String getSignType = "sign_type=\"RSA\"";
        return getSignType;
    }
}

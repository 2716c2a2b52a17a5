/*
 * String constants shared by the user-center code: keys for the logged-in user and amount entries,
 * plus a WeChat app identifier.
 */
package com.evbevio.yundanche.ucenter.util;

public class UserConstants {
    public static final String LOGIN_USER = "loginUser";
    public static final String WX_APP_KEY = "YOUR_WX_APP_ID";
    public static final String USER_AMOUNT = "userAmount";
    public static final String FIXED_GIVE_AMOUNT =  "fixedGiveAmount";
    public static final String FIXED_DEPOSIT_AMOUNT =  "fixedDepositAmount";
    public static final String FIXED_CHARGE_AMOUNT =  "fixedChargeAmount";
}

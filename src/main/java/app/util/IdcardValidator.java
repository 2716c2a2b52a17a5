package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Checks PRC resident ID numbers: 18 digits (the last may be X) with the mod-11 check character,
 * or the old 15 digits; both need a known province and a real birth date.
 */
public class IdcardValidator {
    /**
     * The first two digits of the body must be one of these codes.
     */
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91");

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the weighted sum mod 11: a remainder of 0 gives '1' and a remainder of 2 gives
     * 'X'.
     */
    private static final String CHECK_CODES = "10X98765432";

    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        // Upper-casing lets a trailing lowercase x match the check character 'X'.
        idcard = idcard.trim().toUpperCase();
        if (idcard.matches("\\d{15}")) {
            // The old form has a 2-digit year of the 1900s and no check character.
            String body = idcard.substring(0, 6) + "19" + idcard.substring(6);
            // Example: 110105491231002 becomes 11010519491231002, which gives the birth date
            // 19491231.
            return isValidBody(body);
        }
        // Because of the short-circuit, checkCode sees only the 17 digits the regex has already
        // checked.
        return idcard.matches("\\d{17}[\\dX]") && isValidBody(idcard.substring(0, 17))
                && checkCode(idcard.substring(0, 17)) == idcard.charAt(17);
    }

    private boolean isValidBody(String body) {
        if (!PROVINCES.contains(body.substring(0, 2))) {
            return false;
        }
        // A new format is made per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing makes 19990230 fail instead of rolling over into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(body.substring(6, 14));
            // A birth date of today passes; only future dates fail.
            return !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private char checkCode(String body) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only digits reach this point, so charAt minus '0' is always in the range 0 to 9.
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11);
    }
}

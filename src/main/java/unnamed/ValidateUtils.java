/*
 * Static format checks by regular expression. String.matches requires the whole string to match,
 * and null returns false instead of throwing.
 */
package unnamed;

/** Formats of the bill's driver data: a Chinese licence plate and a resident ID card number. */
public class ValidateUtils {

    /** Province character, the authority's letter, then 5 letters/digits (6 for new-energy plates). */
    public static boolean isCarNumber(String carNumber) {
        // A plate of 7 or 8 characters can pass, lower-case letters fail, and surrounding spaces
        // fail.
        return carNumber != null && carNumber.matches(
                "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}");
    }

    /** 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCard(String idCard) {
        // An 18-character number ending in a lower-case x also passes.
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}

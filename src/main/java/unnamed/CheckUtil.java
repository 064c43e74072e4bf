/*
 * Thin wrappers that pass plate and ID-card checks to ValidateUtils unchanged.
 */
package unnamed;

/** The bill screen's names for {@link ValidateUtils}. */
public class CheckUtil {

    public static boolean isValidCarNo(String carNumber) {
        return ValidateUtils.isCarNumber(carNumber);
    }

    public static boolean isValidIdCard(String idCard) {
        return ValidateUtils.isIdCard(idCard);
    }
}

/*
 * Checks a password against one regex; null fails.
 */
package unnamed;

/** The password rule: 6 to 20 characters with an upper-case letter, a lower-case letter and a digit. */
public class PasswordUtils {

    public static boolean isValid(String password) {
        // Each lookahead demands one character class, and matches requires the whole string to be
        // 6 to 20 characters. Abc123 passes; abc123 fails for want of an upper-case letter.
        return password != null && password.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{6,20}");
    }
}

/*
 * Static text helpers: pretty-printing JSON, hex-encoding a string's bytes, and an InputFilter
 * that rejects inserted text containing emoji-range characters.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
    /**
     * 转成json格式字符串
     */
    public static String formatJson(String jsonStr) {
        // A leading space or newline, as in " {}", skips both branches, since only the first
        // character is tested.
        try {
            // Only text starting with "{" or "[" is re-indented, by 4 spaces. Invalid JSON and
            // other text come back unchanged. A null argument throws.
            if (jsonStr.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                jsonStr = jsonObject.toString(4);
            } else if (jsonStr.startsWith("[")) {
                // toString(4) indents each nesting level by four spaces, so [1,[2]] comes back
                // spread over several lines.
                JSONArray jsonArray = new JSONArray(jsonStr);
                jsonStr = jsonArray.toString(4);
            }
        } catch (JSONException ignored) {
        }
        return jsonStr;
    }

    /**
     * 获取16进制
     */
    public static String toHexString(String text) {
        char[] HEX_CHAR_TABLE = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        StringBuilder sb = new StringBuilder();
        // Uses the platform default charset. Each byte becomes two upper-case hex digits, e.g. "A"
        // (0x41) gives "41".
        byte[] bytes = text.getBytes();
        // Each byte yields exactly two characters. For example, byte 0xE4 (-28) gives (0xE4 &
        // 0xF0) >> 4 = 14, which is "E", then 0xE4 & 0x0F = 4, which is "4".
        int bit;
        for (int i = 0; i < bytes.length; i++) {
            // Masking to an int before shifting keeps negative bytes from sign-extending past the
            // table.
            bit = (bytes[i] & 0x0f0) >> 4;
            // The high nibble is appended first, so the digits read in the usual order.
            sb.append(HEX_CHAR_TABLE[bit]);
            bit = bytes[i] & 0x0f;
            sb.append(HEX_CHAR_TABLE[bit]);
        }
        return sb.toString().trim();
    }

    /**
     * 禁止输入emoji
     */
    public static final InputFilter EMOJI_FILTER = new InputFilter() {

        // Covers U+1F000–U+1F3FF and U+1F400–U+1F7FF, written as surrogate pairs, plus
        // U+2600–U+27FF.
        public Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        //输入字符过滤
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher scans all of source, not only the start to end range.
            Matcher matcher = pattern.matcher(source);
            // One match anywhere in the inserted text rejects the whole insertion. Returning null
            // keeps the input unchanged.
            if (matcher.find()) {
                return "";
            } else {
                //没有表情字符，不过滤
                return null;
            }
        }
    };
}

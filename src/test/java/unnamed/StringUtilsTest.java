/*
 * Fixes the output of StringUtils' JSON re-indenting, its hex encoding and its emoji input filter,
 * and the width of RoundedBackgroundSpan. It runs under Robolectric so that the Android text and
 * paint classes work.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void formatJsonReindentsObjectsAndArraysAndKeepsOtherText() {
        assertEquals("{\n    \"a\": 1\n}", StringUtils.formatJson("{\"a\":1}"));
        assertEquals("[\n    1,\n    2\n]", StringUtils.formatJson("[1,2]"));
        // Text that opens like JSON but does not parse comes back unchanged, and so does text with
        // no brackets at all.
        assertEquals("{not json", StringUtils.formatJson("{not json"));
        assertEquals("plain", StringUtils.formatJson("plain"));
    }

    @Test
    public void toHexStringWritesTwoUpperCaseDigitsPerByte() {
        // 'A' is 0x41 and 'J' is 0x4A, so each byte must give two digits and the letters must be
        // upper case.
        assertEquals("414A", StringUtils.toHexString("AJ"));
    }

    @Test
    public void emojiFilterRefusesEmojiAndKeepsPlainText() {
        SpannableStringBuilder dest = new SpannableStringBuilder("ab");
        String emoji = "x\uD83D\uDE00";
        // Any emoji in the source replaces the whole source with the empty string, so the plain
        // 'x' is lost too. A null result, by InputFilter's contract, keeps the input as it was
        // typed.
        assertEquals("", StringUtils.EMOJI_FILTER.filter(emoji, 0, emoji.length(), dest, 2, 2));
        assertNull(StringUtils.EMOJI_FILTER.filter("hello", 0, 5, dest, 2, 2));
    }

    @Test
    public void roundedBackgroundSpanPadsTextByTheWidthOfT() {
        Paint paint = new Paint();
        paint.setTextSize(40);
        // The expected width is the text plus one 't' on each side, cut to int only after the sum,
        // which getSize must match.
        int expected = (int) (paint.measureText("hello") + 2 * paint.measureText("t"));
        assertEquals(expected, new RoundedBackgroundSpan(0xFF00FF00).getSize(paint, "hello", 0, 5, null));
    }
}

/*
 * Server amounts are whole cents and are shown as yuan with two decimals. Typed yuan text is read
 * back as cents, and text that does not parse becomes 0.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amounts in cents as the server sends them, shown in yuan, and typed yuan read back to cents. */
@RunWith(RobolectricTestRunner.class)
public class MoneyFormatTest {

    @Test
    public void priceTextShowsCentsAsYuan() {
        // 1250 cents is 12.50 yuan, with the ¥ sign.
        assertEquals("¥12.50", PriceSpans.formatPrice(1250L).toString());
        // A null amount prints as zero, not an error.
        assertEquals("¥0.00", PriceSpans.formatPrice((Long) null).toString());
        // The unit is appended after a slash.
        assertEquals("¥12.00/m", PriceSpans.formatPrice(1200L, "m").toString());
        // MoneyUtil.format keeps the sign and adds no ¥: -305 cents gives "-3.05".
        assertEquals("-3.05", MoneyUtil.format(-305L));
        assertEquals("7.00", MoneyUtil.formatMoney("700"));
    }

    @Test
    public void typedYuanBecomeCentsAndBadInputIsZero() {
        assertEquals(1250L, MoneyUtil.parseMoney("12.5"));
        // Surrounding spaces are ignored, and the third decimal does not carry into the cents:
        // 1.234 yuan gives 123.
        assertEquals(123L, MoneyUtil.toCents(" 1.234 "));
        // ArtisanChangeCraftsmanDetailActivity refuses an amount that parses to 0 or less
        assertEquals(0L, MoneyUtil.parseMoney("12元"));
        assertEquals(0L, MoneyUtil.parseMoney(null));
    }

    @Test
    public void idsAndAmountsFromTextOrNumbers() {
        assertEquals(1024L, AmountParser.parse("1024"));
        assertEquals(88L, AmountParser.parseLong(88));
        // TaskRouter passes "" + a missing map value, that is "null"
        assertEquals(0L, AmountParser.parse("" + null));
        assertEquals(0L, AmountParser.parseId(""));
        assertEquals(0L, AmountParser.parseAmount("abc"));
    }

    @Test
    public void anAmountCountsOnlyAboveZero() {
        assertTrue(MoneyUtil.hasValue(1L));
        assertTrue(MoneyUtil.isPositiveNumber(new BigDecimal("0.5")));
        // Zero is not an amount; only values above zero count.
        assertFalse(MoneyUtil.hasAmount(0));
        assertFalse(MoneyUtil.isValid(null));
        assertFalse(MoneyUtil.isValidMoney("-100"));
        // Non-numeric text counts as empty.
        assertTrue(AmountParser.isEmpty("x"));
        assertTrue(AmountParser.isNotEmpty("300"));
    }
}

package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** A quantity times a unit price in cents, exact until the result is read in whole cents. */
public final class PriceCalculator {
    private BigDecimal value;

    public PriceCalculator(Object quantity) {
        // When AmountParser gives null the start value is zero, so every later product is zero
        // too.
        value = orZero(quantity);
    }

    public PriceCalculator multiply(Object factor) {
        // A factor that parses to null also counts as zero, so the whole result becomes 0.
        value = value.multiply(orZero(factor));
        return this;
    }

    /** The result in whole cents, rounded half up: 2.5 × 301 gives 753. */
    public long longValue() {
        // HALF_UP rounds away from zero on a half: 752.5 gives 753 and -752.5 gives -753.
        return value.setScale(0, RoundingMode.HALF_UP).longValue();
    }

    public long total() {
        return longValue();
    }

    public long toLong() {
        return longValue();
    }

    private static BigDecimal orZero(Object number) {
        BigDecimal decimal = AmountParser.toDecimal(number);
        return decimal == null ? BigDecimal.ZERO : decimal;
    }
}

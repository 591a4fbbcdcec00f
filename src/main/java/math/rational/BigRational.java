/*
 * Each operation returns a new instance and leaves its operands unchanged, so one factor can be
 * reused across terms; equality cross-multiplies rather than comparing fields.
 */
package math.rational;

import java.math.BigDecimal;

/**
 * An exact fraction of two BigDecimals, as the series build their factors. Products are exact and
 * nothing is reduced.
 */
public class BigRational {
    public static final BigRational ONE = new BigRational(BigDecimal.ONE, BigDecimal.ONE);

    public final BigDecimal numerator;
    public final BigDecimal denominator;

    private BigRational(BigDecimal numerator, BigDecimal denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public static BigRational of(BigDecimal numerator, BigDecimal denominator) {
        return new BigRational(numerator, denominator);
    }

    /**
     * Scales only the numerator: 3/4 times 2 gives 6/4, left unreduced.
     */
    public BigRational multiply(int value) {
        return new BigRational(numerator.multiply(BigDecimal.valueOf(value)), denominator);
    }

    public BigRational multiply(BigRational value) {
        return new BigRational(numerator.multiply(value.numerator), denominator.multiply(value.denominator));
    }

    /**
     * Swaps the two fields, so 3/4 becomes 4/3.
     */
    public BigRational reciprocal() {
        return new BigRational(denominator, numerator);
    }

    /**
     * The sign moves onto the numerator; the denominator keeps its own sign.
     */
    public BigRational negate() {
        return new BigRational(numerator.negate(), denominator);
    }

    // Equal in value: 2/4 equals 1/2
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BigRational)) {
            return false;
        }
        BigRational that = (BigRational) other;
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so
        // 1.0 and 1.00 would differ there.
        return numerator.multiply(that.denominator).compareTo(that.numerator.multiply(denominator)) == 0;
    }
}

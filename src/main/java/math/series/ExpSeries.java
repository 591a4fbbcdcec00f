/*
 * Generates the factors (2n)!/(4^n·(n!)^2·(2n+1)) and pairs them with the odd powers from
 * SeriesAccumulator, one term per loop step. Three running products are kept: numerator holds
 * (2n)!, denominator holds n! and scale holds 4^n. They are combined only when a factor is read.
 */
package math.series;

import app.common.Delegate;

import java.math.BigDecimal;
import java.math.MathContext;

import math.rational.BigRational;

public class ExpSeries extends SeriesBase {
    public static final ExpSeries INSTANCE = new ExpSeries();

    public int termIndex = 0;
    public BigRational numerator = BigRational.ONE;
    public BigRational denominator = BigRational.ONE;
    public BigRational scale = BigRational.ONE;

    public ExpSeries() {
        super(false);
    }

    @Override
    public Delegate createAccumulator(BigDecimal argument, MathContext mctx) {
        return new SeriesAccumulator(argument, mctx);
    }

    @Override
    public void advance() {
        ++termIndex;
        // For n = 2, numerator becomes 2·3·4 = 24, denominator becomes 2 and scale becomes 16.
        numerator = numerator
                .multiply(2 * termIndex - 1)
                .multiply(2 * termIndex);
        denominator = denominator.multiply(termIndex);
        scale = scale.multiply(4);
    }

    // Factor (2n)! / (4^n * (n!)^2 * (2n + 1)) for the current term n
    @Override
    public BigRational nextFactor() {
        BigRational current = numerator;
        BigRational divisor = scale.multiply(denominator).multiply(denominator).multiply(2 * termIndex + 1);
        // The division is done by cross-multiplying numerators and denominators. For n = 0 the
        // divisor is exactly one, so current is returned unchanged. For n = 1 the factor is
        // 2/(4·1·3) = 1/6, and for n = 2 it is 24/(16·4·5) = 3/40.
        return !divisor.equals(BigRational.ONE)
                ? BigRational.of(current.numerator.multiply(divisor.denominator), current.denominator.multiply(divisor.numerator))
                : current;
    }
}

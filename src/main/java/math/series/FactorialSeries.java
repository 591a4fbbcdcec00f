/*
 * Generates the factors 1/n! for n = 0, 1, 2… by dividing a running fraction by each new index. It
 * takes one term per loop step, with powers supplied by ComponentFactory.
 */
package math.series;

import app.common.Delegate;

import app.install.ComponentFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

import math.rational.BigRational;

public class FactorialSeries extends SeriesBase {
    public static final FactorialSeries INSTANCE = new FactorialSeries();
    public int termIndex = 0;
    public BigRational fraction = BigRational.ONE;

    public FactorialSeries() {
        super(false);
    }

    // Divides the fraction by the new term index
    @Override
    public void advance() {
        ++termIndex;
        BigRational current = fraction;
        BigInteger divisor = BigInteger.valueOf(termIndex);
        // Dividing by one would change nothing, so the rebuild is skipped for n = 1; the factors
        // run 1, 1, 1/2, 1/6.
        if (!divisor.equals(BigInteger.ONE)) {
            // Only the denominator grows: after three calls it is 6 while the numerator stays 1.
            current = BigRational.of(current.numerator, current.denominator.multiply(new BigDecimal(divisor)));
        }
        fraction = current;
    }

    @Override
    public Delegate createAccumulator(BigDecimal argument, MathContext mctx) {
        return new ComponentFactory(argument, mctx);
    }

    @Override
    public BigRational nextFactor() {
        return fraction;
    }
}

/*
 * Generates the factors ±1/(2n+1)!, alternating in sign from +1, and pairs them with the odd
 * powers from SeriesAccumulator, giving x − x^3/3! + x^5/5! − ….
 */
package math.series;

import app.common.Delegate;

import java.math.BigDecimal;
import java.math.MathContext;

import math.rational.BigRational;

public class AtanSeries extends SeriesBase {
    public static final AtanSeries INSTANCE = new AtanSeries();
    public int termIndex = 0;
    public boolean negate = false;
    public BigRational fraction = BigRational.ONE;

    public AtanSeries() {
        super(true);
    }

    @Override
    public void advance() {
        ++termIndex;
        fraction = fraction.multiply(2 * termIndex);
        fraction = fraction.multiply(2 * termIndex + 1);
        // The sign flips on every advance, so the factors run 1, −1/6, +1/120.
        negate = !negate;
    }

    @Override
    public Delegate createAccumulator(BigDecimal argument, MathContext mctx) {
        return new SeriesAccumulator(argument, mctx);
    }

    @Override
    public BigRational nextFactor() {
        BigRational f = fraction.reciprocal();
        // Negates the reciprocal rather than the stored fraction, so fraction stays positive.
        return negate ? f.negate() : f;
    }
}

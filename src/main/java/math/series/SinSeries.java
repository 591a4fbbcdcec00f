package math.series;

import app.common.Delegate;

import java.math.BigDecimal;
import java.math.MathContext;

import math.rational.BigRational;

/**
 * Generates the factors ±1/(2n)!, alternating in sign from +1, and combines each with the power
 * that EvenPowers supplies for that term.
 */
public class SinSeries extends SeriesBase {
    public static final SinSeries INSTANCE = new SinSeries();
    public int termIndex = 0;
    public boolean negate = false;
    public BigRational fraction = BigRational.ONE;

    public SinSeries() {
        super(true);
    }

    @Override
    public void advance() {
        ++termIndex;
        fraction = fraction
                .multiply(2 * termIndex - 1)
                .multiply(2 * termIndex);
        // The sign flips on every advance, so the factors run 1, −1/2, +1/24.
        negate = !negate;
    }

    @Override
    public Delegate createAccumulator(BigDecimal argument, MathContext mctx) {
        return new EvenPowers(argument, mctx);
    }

    @Override
    public BigRational nextFactor() {
        BigRational f = fraction.reciprocal();
        // Negates only the returned copy of the reciprocal, so fraction stays positive for the
        // next product.
        return negate ? f.negate() : f;
    }
}

/*
 * Generates the rational factors 1/(2n+1)! for n = 0, 1, 2… and pairs them with the odd powers
 * from SeriesAccumulator, giving x + x^3/3! + x^5/5! + ….
 */
package math.series;

import app.common.Delegate;

import java.math.BigDecimal;
import java.math.MathContext;

import math.rational.BigRational;

public class AsinSeries extends SeriesBase {
    public static final AsinSeries INSTANCE = new AsinSeries();
    public int termIndex = 0;
    public BigRational fraction = BigRational.ONE;

    public AsinSeries() {
        super(true);
    }

    @Override
    public void advance() {
        ++termIndex;
        // After n calls, fraction equals (2n+1)!: for example, two calls give 1·2·3·4·5 = 120, so
        // the factor is 1/120.
        fraction = fraction.multiply(2 * termIndex);
        fraction = fraction.multiply(2 * termIndex + 1);
    }

    @Override
    public Delegate createAccumulator(BigDecimal argument, MathContext mctx) {
        return new SeriesAccumulator(argument, mctx);
    }

    @Override
    public BigRational nextFactor() {
        return fraction.reciprocal();
    }
}

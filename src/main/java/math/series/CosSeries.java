/*
 * Generates the factors 1/(2n)! for n = 0, 1, 2… and combines each one with the power that
 * EvenPowers supplies for that term.
 */
package math.series;

import app.common.Delegate;

import java.math.BigDecimal;
import java.math.MathContext;

import math.rational.BigRational;

public class CosSeries extends SeriesBase {
    public static final CosSeries INSTANCE = new CosSeries();
    public int termIndex = 0;
    public BigRational fraction = BigRational.ONE;

    public CosSeries() {
        super(true);
    }

    @Override
    public void advance() {
        ++termIndex;
        // After n calls, fraction equals (2n)!: one call gives 1·2 = 2, and two give 2·3·4 = 24,
        // so the factors run 1, 1/2, 1/24.
        fraction = fraction
                .multiply(2 * termIndex - 1)
                .multiply(2 * termIndex);
    }

    @Override
    public Delegate createAccumulator(BigDecimal argument, MathContext mctx) {
        return new EvenPowers(argument, mctx);
    }

    @Override
    public BigRational nextFactor() {
        return fraction.reciprocal();
    }
}

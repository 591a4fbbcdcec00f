/*
 * Evaluates a power series to a MathContext's precision. Subclasses produce rational factors one
 * at a time through nextFactor() and advance(). factorAt caches the factors in order in a list
 * shared by all calls on the instance. evaluate pairs each factor with the next power from the
 * subclass's accumulator and sums the terms until one is at most 10^-(precision+1).
 */
package math.series;

import app.common.Delegate;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import math.rational.BigRational;

public abstract class SeriesBase {
    /**
     * Grows only at its end, in series order, so a factor computed once is reused across
     * evaluations and precisions.
     */
    public final List<BigRational> factors = new ArrayList<>();
    public final boolean advanceTwice;

    public SeriesBase(boolean advanceTwice) {
        this.advanceTwice = advanceTwice;
    }

    public BigDecimal evaluate(BigDecimal argument, MathContext mctx) {
        // Keep adding terms until increment is less than unit
        // in the next place: ulp = 10 ^ (-precision - 1)
        BigDecimal ulp = BigDecimal.ONE.movePointLeft(mctx.getPrecision() + 1);
        Delegate acc = createAccumulator(argument, mctx);
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal term;
        int index = 0;
        // For precision 10, ulp is 1E-11; a term exactly that size also ends the loop, because
        // only larger terms continue it.
        do {
            BigRational f = factorAt(index++);
            // The power must be read before advance() moves it on.
            BigDecimal power = acc.power();
            acc.advance();
            // The product is rounded only by the division: factor 1/6 with power 0.125 gives
            // 0.125/6, rounded to the context.
            BigDecimal res = f.numerator
                    .multiply(power)
                    .divide(f.denominator, mctx);
            term = res;
            // With two terms per step, the stop test sees their sum, so terms of opposite sign
            // partly cancel before the comparison.
            if (advanceTwice) {
                f = factorAt(index++);
                power = acc.power();
                acc.advance();
                res = f.numerator
                        .multiply(power)
                        .divide(f.denominator, mctx);
                term = term.add(res);
            }
            sum = sum.add(term);
        } while (term.abs().compareTo(ulp) > 0);
        // The running sum can carry more digits than requested; rounding once at the end gives the
        // context's precision.
        return sum.round(mctx);
    }

    // Returns factor for given series number
    public synchronized BigRational factorAt(int index) {
        while (factors.size() <= index) {
            // Render factor
            BigRational factor = nextFactor();
            // Store in list
            factors.add(Objects.requireNonNull(factor, "Factor cannot be null"));
            // Advance series
            advance();
        }
        return factors.get(index);
    }

    public abstract void advance();
    public abstract Delegate createAccumulator(BigDecimal argument, MathContext mctx);
    public abstract BigRational nextFactor();
}

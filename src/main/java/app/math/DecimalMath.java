package app.math;

import java.math.BigDecimal;
import java.math.MathContext;

import math.series.AsinSeries;
import math.series.AtanSeries;
import math.series.CosSeries;
import math.series.ExpSeries;
import math.series.FactorialSeries;
import math.series.SinSeries;

/**
 * The calculator's arithmetic and functions in BigDecimal, to the MathContext given. The series
 * stop on an absolute test, so arguments are reduced to small values first and the work carries
 * guard digits. A value outside a function's domain throws ArithmeticException.
 */
public final class DecimalMath {
    private static final BigDecimal TWO = BigDecimal.valueOf(2);
    private static final BigDecimal HALF = new BigDecimal("0.5");
    private static final BigDecimal QUARTER = new BigDecimal("0.25");
    private static final BigDecimal EIGHTH = new BigDecimal("0.125");

    // e at the highest precision computed so far; CalcScreen fills it under eCacheLock
    public static BigDecimal eCache;
    public static final Object eCacheLock = new Object();

    // Ten guard digits on top of the caller's precision, plus extra digits lost to cancellation
    private static MathContext work(MathContext mc, int extra) {
        return new MathContext(mc.getPrecision() + 10 + Math.max(0, extra));
    }

    // Digits before the point: 3 for 123.4, -2 for 0.00123
    private static int digits(BigDecimal x) {
        return x.precision() - x.scale();
    }

    // The series need a finite precision for their stopping test
    public static void checkContext(MathContext mc) {
        if (mc.getPrecision() == 0) {
            throw new IllegalArgumentException("Unlimited precision is not supported");
        }
    }

    // pi = 6 asin(1/2)
    public static BigDecimal pi(MathContext mc) {
        return ExpSeries.INSTANCE.evaluate(HALF, work(mc, 0)).multiply(BigDecimal.valueOf(6)).round(mc);
    }

    // Reads "1.5E3" or "9.869232667160128e-6"
    public static BigDecimal parse(String text, MathContext mc) {
        return new BigDecimal(text, mc);
    }

    // The mantissa in [1, 10): 12345.6 gives 1.23456
    public static BigDecimal normalize(BigDecimal value) {
        return value.scaleByPowerOfTen(1 - digits(value));
    }

    public static BigDecimal reciprocal(BigDecimal x, MathContext mc) {
        return BigDecimal.ONE.divide(x, mc);
    }

    // x is halved k times to at most 1/8, summed, and the sum squared k times
    public static BigDecimal exp(BigDecimal x, MathContext mc) {
        // From 10^10 up, e^x is beyond BigDecimal's exponent range either way
        if (digits(x) > 10) {
            throw new ArithmeticException(x.signum() > 0 ? "Overflow" : "Underflow");
        }
        BigDecimal r = x;
        int k = 0;
        while (r.abs().compareTo(EIGHTH) > 0) {
            r = r.multiply(HALF);
            k++;
        }
        // Each squaring doubles the relative error, about a digit per three squarings
        MathContext wc = work(mc, k / 3 + 1);
        BigDecimal result = FactorialSeries.INSTANCE.evaluate(r.round(wc), wc);
        for (int i = 0; i < k; i++) {
            result = result.multiply(result, wc);
        }
        return result.round(mc);
    }

    // Halley steps y += 2 (x - e^y) / (x + e^y) from a double estimate; each triples the digits
    public static BigDecimal ln(BigDecimal x, MathContext mc) {
        if (x.signum() <= 0) {
            throw new ArithmeticException("Logarithm of a number that is not positive");
        }
        // Near 1 the result is small, so the leading zeros of x - 1 are carried as well
        MathContext wc = work(mc, -digits(x.subtract(BigDecimal.ONE, mc)));
        BigDecimal tolerance = BigDecimal.ONE.movePointLeft(wc.getPrecision() / 3 + 1);
        BigDecimal y = new BigDecimal(Math.log(normalize(x).doubleValue()) + (digits(x) - 1) * Math.log(10));
        BigDecimal step;
        do {
            BigDecimal e = exp(y, wc);
            step = x.subtract(e).multiply(TWO).divide(x.add(e), wc);
            y = y.add(step, wc);
        } while (step.abs().compareTo(tolerance) > 0);
        return y.round(mc);
    }

    public static BigDecimal log10(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        return ln(x, wc).divide(ln(BigDecimal.TEN, wc), mc);
    }

    public static BigDecimal log2(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        return ln(x, wc).divide(ln(TWO, wc), mc);
    }

    public static BigDecimal sqrt(BigDecimal x, MathContext mc) {
        return x.sqrt(mc);
    }

    // The index-th root; an odd whole index also takes a negative radicand: root(-8, 3) is -2
    public static BigDecimal root(BigDecimal radicand, BigDecimal index, MathContext mc) {
        if (radicand.signum() < 0 && index.remainder(TWO).abs().compareTo(BigDecimal.ONE) == 0) {
            return root(radicand.negate(), index, mc).negate();
        }
        return pow(radicand, reciprocal(index, work(mc, 0)), mc);
    }

    public static BigDecimal pow(BigDecimal base, BigDecimal exponent, MathContext mc) {
        // The ten extra digits cover e^y for any y short of overflow
        MathContext wc = work(mc, 10);
        BigDecimal whole = exponent.stripTrailingZeros();
        // A whole exponent of up to nine digits goes to BigDecimal.pow, which takes any base
        if (whole.scale() <= 0 && digits(whole) <= 9) {
            return base.pow(whole.intValueExact(), wc).round(mc);
        }
        if (base.signum() == 0 && exponent.signum() > 0) {
            return BigDecimal.ZERO;
        }
        return exp(exponent.multiply(ln(base, wc), wc), mc);
    }

    // Whole numbers from 0 up; intValueExact throws on a fraction
    public static BigDecimal factorial(BigDecimal x, MathContext mc) {
        int n = x.intValueExact();
        if (n < 0) {
            throw new ArithmeticException("Factorial of a negative number");
        }
        MathContext wc = work(mc, 0);
        BigDecimal result = BigDecimal.ONE;
        for (int i = 2; i <= n; i++) {
            result = result.multiply(BigDecimal.valueOf(i), wc);
        }
        return result.round(mc);
    }

    // x reduced into [-pi, pi]
    private static BigDecimal reduce(BigDecimal x, BigDecimal pi, MathContext wc) {
        BigDecimal twoPi = pi.multiply(TWO);
        BigDecimal r = x.remainder(twoPi, wc);
        if (r.abs().compareTo(pi) > 0) {
            r = r.signum() > 0 ? r.subtract(twoPi) : r.add(twoPi);
        }
        return r;
    }

    public static BigDecimal sin(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, digits(x));
        BigDecimal pi = pi(wc);
        BigDecimal r = reduce(x, pi, wc);
        // sin r = sin(pi - r) brings r within pi/2
        if (r.abs().compareTo(pi.multiply(HALF)) > 0) {
            r = (r.signum() > 0 ? pi : pi.negate()).subtract(r);
        }
        return AtanSeries.INSTANCE.evaluate(r, wc).round(mc);
    }

    public static BigDecimal cos(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, digits(x));
        BigDecimal pi = pi(wc);
        BigDecimal r = reduce(x, pi, wc).abs();
        BigDecimal quarterPi = pi.multiply(QUARTER);
        if (r.compareTo(quarterPi) <= 0) {
            return SinSeries.INSTANCE.evaluate(r, wc).round(mc);
        }
        // Past 3pi/4, cos r = -cos(pi - r)
        if (r.compareTo(pi.subtract(quarterPi)) >= 0) {
            return SinSeries.INSTANCE.evaluate(pi.subtract(r), wc).negate().round(mc);
        }
        // In between, cos r = sin(pi/2 - r), which keeps its digits near the zero at pi/2
        return AtanSeries.INSTANCE.evaluate(pi.multiply(HALF).subtract(r), wc).round(mc);
    }

    public static BigDecimal tan(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        return sin(x, wc).divide(cos(x, wc), mc);
    }

    public static BigDecimal cot(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        return cos(x, wc).divide(sin(x, wc), mc);
    }

    // The series up to 1/2; above, asin x = pi/2 - 2 asin(sqrt((1 - x) / 2))
    public static BigDecimal asin(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        BigDecimal a = x.abs();
        if (a.compareTo(BigDecimal.ONE) > 0) {
            throw new ArithmeticException("Arcsine beyond 1");
        }
        BigDecimal y = a.compareTo(HALF) <= 0 ? ExpSeries.INSTANCE.evaluate(a, wc)
                : pi(wc).multiply(HALF).subtract(TWO.multiply(
                        ExpSeries.INSTANCE.evaluate(BigDecimal.ONE.subtract(a).multiply(HALF).sqrt(wc), wc)));
        return (x.signum() < 0 ? y.negate() : y).round(mc);
    }

    public static BigDecimal acos(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        // Near 1, pi/2 - asin x would cancel, so acos x = 2 asin(sqrt((1 - x) / 2)) above 1/2
        if (x.compareTo(HALF) > 0) {
            return TWO.multiply(asin(BigDecimal.ONE.subtract(x).multiply(HALF).sqrt(wc), wc)).round(mc);
        }
        return pi(wc).multiply(HALF).subtract(asin(x, wc)).round(mc);
    }

    // asin(x / sqrt(1 + x^2)) up to 1; beyond, pi/2 - atan(1/x) with the sign of x
    public static BigDecimal atan(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        if (x.abs().compareTo(BigDecimal.ONE) > 0) {
            BigDecimal y = pi(wc).multiply(HALF).subtract(atan(reciprocal(x.abs(), wc), wc));
            return (x.signum() < 0 ? y.negate() : y).round(mc);
        }
        return asin(x.divide(BigDecimal.ONE.add(x.multiply(x)).sqrt(wc), wc), mc);
    }

    // pi/2 - atan x, in (0, pi); a large x cancels its leading digits, so they are carried
    public static BigDecimal acot(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, digits(x));
        return pi(wc).multiply(HALF).subtract(atan(x, wc)).round(mc);
    }

    // The angle of the point (x, y) in (-pi, pi]; the origin has none
    public static BigDecimal atan2(BigDecimal y, BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        if (x.signum() == 0) {
            if (y.signum() == 0) {
                throw new ArithmeticException("Angle of the origin");
            }
            BigDecimal halfPi = pi(wc).multiply(HALF);
            return (y.signum() > 0 ? halfPi : halfPi.negate()).round(mc);
        }
        BigDecimal a = atan(y.divide(x, wc), wc);
        if (x.signum() > 0) {
            return a.round(mc);
        }
        return (y.signum() >= 0 ? a.add(pi(wc)) : a.subtract(pi(wc))).round(mc);
    }

    // The series up to 1; beyond, (e^x - e^-x) / 2
    public static BigDecimal sinh(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        if (x.abs().compareTo(BigDecimal.ONE) <= 0) {
            return AsinSeries.INSTANCE.evaluate(x, wc).round(mc);
        }
        BigDecimal e = exp(x, wc);
        return e.subtract(reciprocal(e, wc)).multiply(HALF).round(mc);
    }

    // The series up to 1; beyond, (e^x + e^-x) / 2
    public static BigDecimal cosh(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        if (x.abs().compareTo(BigDecimal.ONE) <= 0) {
            return CosSeries.INSTANCE.evaluate(x, wc).round(mc);
        }
        BigDecimal e = exp(x, wc);
        return e.add(reciprocal(e, wc)).multiply(HALF).round(mc);
    }

    public static BigDecimal tanh(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        return sinh(x, wc).divide(cosh(x, wc), mc);
    }

    public static BigDecimal coth(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        return cosh(x, wc).divide(sinh(x, wc), mc);
    }

    // ln(a + sqrt(a^2 + 1)) for a = |x|; it loses the digits of a small a, so one Newton step on
    // sinh follows
    public static BigDecimal asinh(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        BigDecimal a = x.abs();
        BigDecimal y = ln(a.add(a.multiply(a).add(BigDecimal.ONE, wc).sqrt(wc), wc), wc);
        y = y.subtract(sinh(y, wc).subtract(a).divide(cosh(y, wc), wc));
        return (x.signum() < 0 ? y.negate() : y).round(mc);
    }

    // ln(x + sqrt(x^2 - 1)); near 1 the root is small, so the leading zeros of x - 1 are carried
    public static BigDecimal acosh(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, -digits(x.subtract(BigDecimal.ONE, mc)));
        return ln(x.add(x.multiply(x).subtract(BigDecimal.ONE, wc).sqrt(wc), wc), mc);
    }

    // asinh(x / sqrt(1 - x^2)); |x| >= 1 throws in sqrt or divide
    public static BigDecimal atanh(BigDecimal x, MathContext mc) {
        MathContext wc = work(mc, 0);
        return asinh(x.divide(BigDecimal.ONE.subtract(x.multiply(x), wc).sqrt(wc), wc), mc);
    }

    // atanh(1/x); near |x| = 1 the leading zeros of |x| - 1 are carried
    public static BigDecimal acoth(BigDecimal x, MathContext mc) {
        return atanh(reciprocal(x, work(mc, -digits(x.abs().subtract(BigDecimal.ONE, mc)))), mc);
    }
}

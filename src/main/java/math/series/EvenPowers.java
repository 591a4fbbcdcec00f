package math.series;

import app.common.Delegate;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * For series use, the even powers 1, x^2, x^4 of the argument. ServiceGraph also builds one from
 * three providers (context, worker and binder).
 */
public class EvenPowers implements Delegate {
    public final Object mctx;
    public Object square;
    public Object power;

    /**
     * square is x^2 rounded to mctx and power starts at 1.
     */
    public EvenPowers(BigDecimal argument, MathContext mctx) {
        this.mctx = mctx;
        this.square = argument.multiply(argument, mctx);
        this.power = BigDecimal.ONE;
    }

    public EvenPowers(Delegate context, Delegate worker, Delegate binder) {
        this.mctx = context;
        this.square = worker;
        this.power = binder;
    }

    @Override
    public BigDecimal power() {
        return (BigDecimal) power;
    }

    // Advances to the next even power of the argument
    @Override
    public void advance() {
        power = ((BigDecimal) power).multiply((BigDecimal) square, (MathContext) mctx);
    }
}

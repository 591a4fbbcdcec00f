package androidx.fragment.app;

import androidx.lifecycle.g_2;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * For series use, the even powers 1, x^2, x^4 of the argument. ServiceGraph also builds one from
 * three providers (context, worker and binder).
 */
public class h0_2 implements g_2 {
    public final Object mctx;
    public Object square;
    public Object power;

    /**
     * square is x^2 rounded to mctx and power starts at 1.
     */
    public h0_2(BigDecimal argument, MathContext mctx) {
        this.mctx = mctx;
        this.square = argument.multiply(argument, mctx);
        this.power = BigDecimal.ONE;
    }

    public h0_2(g_2 context, g_2 worker, g_2 binder) {
        this.mctx = context;
        this.square = worker;
        this.power = binder;
    }

    @Override
    public BigDecimal G() {
        return (BigDecimal) power;
    }

    // Advances to the next even power of the argument
    @Override
    public void q() {
        power = ((BigDecimal) power).multiply((BigDecimal) square, (MathContext) mctx);
    }
}

package app.install;

/** The work that kind selects, on target and value; no kind's work is part of these fragments. */
public final class DelegatingRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public DelegatingRunnable(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        throw new UnsupportedOperationException();
    }
}

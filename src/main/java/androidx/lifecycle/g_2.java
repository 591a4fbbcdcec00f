package androidx.lifecycle;

import java.math.BigDecimal;

/**
 * One renamed interface that several unrelated classes share: series accumulators (G, q),
 * providers (zza_3), task listeners (onSuccess, onFailure) and a card-view delegate (z, x, g, D).
 * Each implementer overrides only its own part.
 */
public interface g_2 {
    /** The accumulator's current power. */
    default BigDecimal G() {
        throw new UnsupportedOperationException();
    }

    /** Steps the accumulator to its next power. */
    default void q() {
        throw new UnsupportedOperationException();
    }

    /** The provided value. */
    default Object zza_3() {
        throw new UnsupportedOperationException();
    }

    default void onSuccess(Object result) {
    }

    default void onFailure(Exception e) {
    }

    default boolean z() {
        throw new UnsupportedOperationException();
    }

    default boolean x() {
        throw new UnsupportedOperationException();
    }

    default void g(int left, int top, int right, int bottom) {
        throw new UnsupportedOperationException();
    }

    default Object D() {
        throw new UnsupportedOperationException();
    }
}

package app.common;

import java.math.BigDecimal;

/**
 * One interface that several unrelated classes share: series accumulators (power, advance),
 * providers (get), task listeners (onSuccess, onFailure) and a card-view delegate (the padding
 * and background members). Each implementer overrides only its own part.
 */
public interface Delegate {
    /** The accumulator's current power. */
    default BigDecimal power() {
        throw new UnsupportedOperationException();
    }

    /** Steps the accumulator to its next power. */
    default void advance() {
        throw new UnsupportedOperationException();
    }

    /** The provided value. */
    default Object get() {
        throw new UnsupportedOperationException();
    }

    default void onSuccess(Object result) {
    }

    default void onFailure(Exception e) {
    }

    default boolean getUseCompatPadding() {
        throw new UnsupportedOperationException();
    }

    default boolean getPreventCornerOverlap() {
        throw new UnsupportedOperationException();
    }

    default void setShadowPadding(int left, int top, int right, int bottom) {
        throw new UnsupportedOperationException();
    }

    default Object getCardBackground() {
        throw new UnsupportedOperationException();
    }
}

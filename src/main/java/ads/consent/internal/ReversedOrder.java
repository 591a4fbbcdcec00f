package ads.consent.internal;

/**
 * Marker type: a parameter of this type only selects the constructors of TaskRunnable and
 * MultiTaskRunnable that take their two values in reverse order.
 */
public final class ReversedOrder {
}

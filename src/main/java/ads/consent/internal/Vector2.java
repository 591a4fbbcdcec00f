package ads.consent.internal;

/**
 * A 2D vector that ValueProvider.updateFrame takes. Nothing reads its members.
 */
public final class Vector2 {
}

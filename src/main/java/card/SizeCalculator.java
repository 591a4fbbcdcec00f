/*
 * Both paddings add the part of the corner the rounding leaves uncovered, (1 - cos 45°) times the
 * radius, when corner padding is asked for; only the vertical one scales the shadow by
 * SHADOW_MULTIPLIER.
 */
package card;

/** A card's shadow padding, as CardView computes it. */
public final class SizeCalculator {
    public static final double COS_45 = Math.cos(Math.toRadians(45));
    public static final float SHADOW_MULTIPLIER = 1.5f;

    public static float verticalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Example: shadow 4 and radius 8 give 6 + 0.293 * 8, about 8.34.
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}

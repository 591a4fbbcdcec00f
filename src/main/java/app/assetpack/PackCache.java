/*
 * An empty type with no fields or methods.
 */
package app.assetpack;

public final class PackCache {
}

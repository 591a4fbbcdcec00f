/*
 * An empty type; AssetPackClient holds one instance as its session.
 */
package app.assetpack;

public final class DefaultSession {
}

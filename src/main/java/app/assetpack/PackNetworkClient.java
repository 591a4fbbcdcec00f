/*
 * An empty type; PackExtractor and PackListenerRegistry each hold one.
 */
package app.assetpack;

public final class PackNetworkClient {
}

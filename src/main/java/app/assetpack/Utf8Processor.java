/*
 * An empty type without fields or methods.
 */
package app.assetpack;

public final class Utf8Processor {
}

/*
 * Holds one shared Utf8Processor, created when the class is first loaded.
 */
package wire;

import app.assetpack.Utf8Processor;

public final class Utf8Schema {
    public static final Utf8Processor processor = new Utf8Processor();
}

/*
 * Hands out a new empty iterator on every iterator call.
 */
package wire;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return new EmptyIterator();
    }
}

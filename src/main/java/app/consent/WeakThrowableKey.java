package app.consent;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak map key for a throwable. Two keys are equal when they refer to the same throwable object,
 * so a lookup key finds the entry stored under another key for it.
 */
public final class WeakThrowableKey extends WeakReference<Throwable> {
	public final int hash;
	public WeakThrowableKey(Throwable throwable, ReferenceQueue<Throwable> queue) {
		super(throwable, queue);
		this.hash = System.identityHashCode(throwable);
	}
	@Override
	public int hashCode() {
		return hash;
	}
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		WeakThrowableKey other = (WeakThrowableKey) obj;
		return hash == other.hash && get() == other.get();
	}
}

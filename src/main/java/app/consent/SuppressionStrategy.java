package app.consent;

/**
 * Records that one throwable was suppressed on behalf of another.
 */
public abstract class SuppressionStrategy {
	public abstract void addSuppressed(Throwable exception, Throwable suppressed);
}

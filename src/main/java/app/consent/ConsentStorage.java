package app.consent;

/**
 * The consent storage that ConsentDependencies holds. Nothing reads from it.
 */
public final class ConsentStorage {
}

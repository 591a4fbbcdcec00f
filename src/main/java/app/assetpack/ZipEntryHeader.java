package app.assetpack;

/** The local header of one ZIP entry, as LocalHeaderReader builds it. */
public abstract class ZipEntryHeader {
}

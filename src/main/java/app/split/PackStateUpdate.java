package app.split;

import androidx.annotation.Nullable;

/**
 * Extraction task that also carries an error code, a size in bytes and an optional detail.
 */
public final class PackStateUpdate extends ExtractionTask {
    public final int errorCode;
    public final long sizeBytes;
    @Nullable
    public final String detail;

    /**
     * The state and pack name go to the parent task; detail may be null.
     */
    public PackStateUpdate(int state, String packName, int errorCode, long sizeBytes, @Nullable String detail) {
        super(state, packName);
        this.errorCode = errorCode;
        this.sizeBytes = sizeBytes;
        this.detail = detail;
    }
}

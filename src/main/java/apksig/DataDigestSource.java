package apksig;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * Source of data over which to compute one or more digests.
 */
public interface DataDigestSource {

    /** Returns the size (in bytes) of this data source. */
    long getLength();

    /**
     * Updates the provided instances of {@link MessageDigest} with {@code size} bytes of data
     * obtained from this data source starting from {@code offset}-th byte.
     */
    void updateDigests(MessageDigest[] digests, long offset, int size) throws IOException;
}

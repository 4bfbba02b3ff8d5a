package net.milenix.avif.nativeapi;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct avifSignedFraction {
 *     int32_t n;
 *     uint32_t d;
 * }
 * }
 */
public class avifSignedFraction {

    avifSignedFraction() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_INT.withName("n"),
        LibAvif.C_INT.withName("d")
    ).withName("avifSignedFraction");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}

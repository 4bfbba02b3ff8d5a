package net.milenix.avif.nativeapi;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * {@snippet lang=c :
 * struct avifImageRotation {
 *     uint8_t angle;
 * }
 * }
 */
public class avifImageRotation {

    avifImageRotation() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_CHAR.withName("angle")
    ).withName("avifImageRotation");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfByte angle$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("angle"));

    private static final long angle$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t angle
     * }
     */
    public static byte angle(MemorySegment struct) {
        return struct.get(angle$LAYOUT, angle$OFFSET);
    }
}

package net.milenix.avif.nativeapi;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * {@snippet lang=c :
 * struct avifImageMirror {
 *     uint8_t axis;
 * }
 * }
 */
public class avifImageMirror {

    avifImageMirror() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_CHAR.withName("axis")
    ).withName("avifImageMirror");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfByte axis$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("axis"));

    private static final long axis$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t axis
     * }
     */
    public static byte axis(MemorySegment struct) {
        return struct.get(axis$LAYOUT, axis$OFFSET);
    }
}

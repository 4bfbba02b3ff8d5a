package net.milenix.avif.nativeapi;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet :
 * struct avifIOStats {
 *     int64_t colorOBUSize;
 *     int64_t alphaOBUSize;
 * };
 * }
 */
public class avifIOStats {

    /**
     * Package-private; all members are static and operate on a caller-supplied segment.
     */
    avifIOStats() {
        // Should not be called directly
    }

    /**
     * Two 8-byte fields with no padding between them: colorOBUSize at offset 0 and alphaOBUSize at
     * 8, 16 bytes in total.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_LONG_LONG.withName("colorOBUSize"),
        LibAvif.C_LONG_LONG.withName("alphaOBUSize")
    ).withName("avifIOStats");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * $LAYOUT must stay above this line, because static fields initialise in textual order.
     */
    private static final ValueLayout.OfLong colorOBUSize$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("colorOBUSize"));

    /**
     * Layout for field:
     * {@snippet :
     * int64_t colorOBUSize;
     * }
     */
    public static final ValueLayout.OfLong colorOBUSize$layout() {
        return colorOBUSize$LAYOUT;
    }

    private static final long colorOBUSize$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("colorOBUSize"));

    /**
     * Offset for field:
     * {@snippet :
     * int64_t colorOBUSize;
     * }
     */
    public static final long colorOBUSize$offset() {
        return colorOBUSize$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int64_t colorOBUSize;
     * }
     */
    public static long colorOBUSize(MemorySegment struct) {
        return struct.get(colorOBUSize$LAYOUT, colorOBUSize$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int64_t colorOBUSize;
     * }
     */
    public static void colorOBUSize(MemorySegment struct, long fieldValue) {
        // Any long is stored as given, including a negative value; nothing here checks the range.
        struct.set(colorOBUSize$LAYOUT, colorOBUSize$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong alphaOBUSize$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alphaOBUSize"));

    /**
     * Layout for field:
     * {@snippet :
     * int64_t alphaOBUSize;
     * }
     */
    public static final ValueLayout.OfLong alphaOBUSize$layout() {
        return alphaOBUSize$LAYOUT;
    }

    private static final long alphaOBUSize$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alphaOBUSize"));

    /**
     * Offset for field:
     * {@snippet :
     * int64_t alphaOBUSize;
     * }
     */
    public static final long alphaOBUSize$offset() {
        return alphaOBUSize$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int64_t alphaOBUSize;
     * }
     */
    public static long alphaOBUSize(MemorySegment struct) {
        return struct.get(alphaOBUSize$LAYOUT, alphaOBUSize$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int64_t alphaOBUSize;
     * }
     */
    public static void alphaOBUSize(MemorySegment struct, long fieldValue) {
        struct.set(alphaOBUSize$LAYOUT, alphaOBUSize$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has the same lifecycle and access features as {@code array}.
     * The returned segment's {@code address} is the {@code address} of
     * this array plus {@code (index * sizeof(avifIOStats))}
     *
     * @implNote This method does not perform any bounds check on the specified
     * array. It is the responsibility of clients to perform bounds checks
     * and/or emit the appropriate guards.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 3 starts at byte 48, and the slice extends to the end of the array rather than
        // covering 16 bytes.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // Memory from an Arena starts zeroed, so both sizes read as 0 until native code writes
        // them.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Restricted method, so native access must be enabled. An elementCount of 0 yields a
        // zero-length segment.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

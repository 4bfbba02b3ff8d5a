package net.milenix.avif.nativeapi;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct avifScalingMode {
 *     avifFraction horizontal;
 *     avifFraction vertical;
 * }
 * }
 */
public class avifScalingMode {

    /**
     * Every member is static, so no instance is needed.
     */
    avifScalingMode() {
        // Should not be called directly
    }

    /**
     * structLayout adds no padding, so the field order here fixes each offset and must match the C
     * struct.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        avifFraction.layout().withName("horizontal"),
        avifFraction.layout().withName("vertical")
    ).withName("avifScalingMode");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds only while avifFraction.layout() is a group layout; otherwise class
     * initialization fails.
     */
    private static final GroupLayout horizontal$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("horizontal"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifFraction horizontal
     * }
     */
    public static final GroupLayout horizontal$layout() {
        return horizontal$LAYOUT;
    }

    private static final long horizontal$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("horizontal"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifFraction horizontal
     * }
     */
    public static final long horizontal$offset() {
        return horizontal$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifFraction horizontal
     * }
     */
    public static MemorySegment horizontal(MemorySegment struct) {
        // The slice shares memory with struct rather than copying it, so writes through it change
        // the struct in place.
        return struct.asSlice(horizontal$OFFSET, horizontal$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifFraction horizontal
     * }
     */
    public static void horizontal(MemorySegment struct, MemorySegment fieldValue) {
        // This copies a whole avifFraction from the start of fieldValue, which must be at least
        // horizontal$LAYOUT.byteSize() bytes long.
        MemorySegment.copy(fieldValue, 0L, struct, horizontal$OFFSET, horizontal$LAYOUT.byteSize());
    }

    private static final GroupLayout vertical$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vertical"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifFraction vertical
     * }
     */
    public static final GroupLayout vertical$layout() {
        return vertical$LAYOUT;
    }

    private static final long vertical$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vertical"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifFraction vertical
     * }
     */
    public static final long vertical$offset() {
        return vertical$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifFraction vertical
     * }
     */
    public static MemorySegment vertical(MemorySegment struct) {
        return struct.asSlice(vertical$OFFSET, vertical$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifFraction vertical
     * }
     */
    public static void vertical(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, vertical$OFFSET, vertical$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // asSlice with only an offset keeps everything up to the end of array, so the result spans
        // element index and all later ones. An index past the end throws
        // IndexOutOfBoundsException.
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
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount is rejected when the sequence layout is built.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1L, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The new segment takes the lifetime of arena, and cleanup runs when that arena closes.
        // Reinterpret is a restricted method and needs native access enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

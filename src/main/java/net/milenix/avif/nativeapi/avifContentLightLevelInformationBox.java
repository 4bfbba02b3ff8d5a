package net.milenix.avif.nativeapi;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.*;

/**
 * {@snippet lang=c :
 * struct avifContentLightLevelInformationBox {
 *     short maxCLL;
 *     short maxPALL;
 * }
 * }
 */
public class avifContentLightLevelInformationBox {

    /**
     * Never instantiated; all accessors are static over a MemorySegment.
     */
    avifContentLightLevelInformationBox() {
        // Should not be called directly
    }

    /**
     * Two 2-byte shorts with no padding: maxCLL at byte 0 and maxPALL at byte 2, 4 bytes in all.
     * Swapping them would make each accessor read the other's bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_SHORT.withName("maxCLL"),
        LibAvif.C_SHORT.withName("maxPALL")
    ).withName("avifContentLightLevelInformationBox");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfShort maxCLL$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(groupElement("maxCLL"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * short maxCLL
     * }
     */
    public static final ValueLayout.OfShort maxCLL$layout() {
        return maxCLL$LAYOUT;
    }

    private static final long maxCLL$OFFSET = $LAYOUT.byteOffset(groupElement("maxCLL"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * short maxCLL
     * }
     */
    public static final long maxCLL$offset() {
        return maxCLL$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * short maxCLL
     * }
     */
    public static short maxCLL(MemorySegment struct) {
        // Java short is signed, so a stored bit pattern above 32767 comes back negative. Widen
        // with Short.toUnsignedInt when the value must be read as 0..65535.
        return struct.get(maxCLL$LAYOUT, maxCLL$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * short maxCLL
     * }
     */
    public static void maxCLL(MemorySegment struct, short fieldValue) {
        // struct must span at least this offset plus 2 bytes. The value is stored bit for bit,
        // with no range check.
        struct.set(maxCLL$LAYOUT, maxCLL$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort maxPALL$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(groupElement("maxPALL"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * short maxPALL
     * }
     */
    public static final ValueLayout.OfShort maxPALL$layout() {
        return maxPALL$LAYOUT;
    }

    private static final long maxPALL$OFFSET = $LAYOUT.byteOffset(groupElement("maxPALL"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * short maxPALL
     * }
     */
    public static final long maxPALL$offset() {
        return maxPALL$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * short maxPALL
     * }
     */
    public static short maxPALL(MemorySegment struct) {
        return struct.get(maxPALL$LAYOUT, maxPALL$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * short maxPALL
     * }
     */
    public static void maxPALL(MemorySegment struct, short fieldValue) {
        struct.set(maxPALL$LAYOUT, maxPALL$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 4, so index 5 begins at byte 20. The slice runs to the end of
        // array, not just one element.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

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
        // The size is elementCount times 4 bytes. This method does not verify that the native
        // memory behind addr is that large.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

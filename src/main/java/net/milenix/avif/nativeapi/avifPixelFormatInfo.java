package net.milenix.avif.nativeapi;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct avifPixelFormatInfo {
 *     int monochrome;
 *     int chromaShiftX;
 *     int chromaShiftY;
 * }
 * }
 */
public class avifPixelFormatInfo {

    avifPixelFormatInfo() {
        // Should not be called directly
    }

    /**
     * Three 4-byte ints give offsets 0, 4 and 8 and a 12-byte struct. The offset constants below
     * are written out by hand, so changing the order or adding a field here means rewriting each
     * of them to match.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_INT.withName("monochrome"),
        LibAvif.C_INT.withName("chromaShiftX"),
        LibAvif.C_INT.withName("chromaShiftY")
    ).withName("avifPixelFormatInfo");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast is checked once, at class initialization. A changed layout type for this field
     * makes the class fail to load with ClassCastException.
     */
    private static final ValueLayout.OfInt monochrome$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("monochrome"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int monochrome
     * }
     */
    public static final ValueLayout.OfInt monochrome$layout() {
        return monochrome$LAYOUT;
    }

    /**
     * This must equal monochrome's byte position in $LAYOUT. Nothing checks that the two agree.
     */
    private static final long monochrome$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int monochrome
     * }
     */
    public static final long monochrome$offset() {
        return monochrome$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int monochrome
     * }
     */
    public static int monochrome(MemorySegment struct) {
        // Throws IndexOutOfBoundsException if struct is shorter than offset plus 4 bytes, and
        // IllegalStateException if its arena is closed.
        return struct.get(monochrome$LAYOUT, monochrome$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int monochrome
     * }
     */
    public static void monochrome(MemorySegment struct, int fieldValue) {
        // The value is stored unchecked, so any int, including negatives, is written as-is.
        struct.set(monochrome$LAYOUT, monochrome$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt chromaShiftX$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("chromaShiftX"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int chromaShiftX
     * }
     */
    public static final ValueLayout.OfInt chromaShiftX$layout() {
        return chromaShiftX$LAYOUT;
    }

    private static final long chromaShiftX$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int chromaShiftX
     * }
     */
    public static final long chromaShiftX$offset() {
        return chromaShiftX$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int chromaShiftX
     * }
     */
    public static int chromaShiftX(MemorySegment struct) {
        return struct.get(chromaShiftX$LAYOUT, chromaShiftX$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int chromaShiftX
     * }
     */
    public static void chromaShiftX(MemorySegment struct, int fieldValue) {
        struct.set(chromaShiftX$LAYOUT, chromaShiftX$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt chromaShiftY$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("chromaShiftY"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int chromaShiftY
     * }
     */
    public static final ValueLayout.OfInt chromaShiftY$layout() {
        return chromaShiftY$LAYOUT;
    }

    private static final long chromaShiftY$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int chromaShiftY
     * }
     */
    public static final long chromaShiftY$offset() {
        return chromaShiftY$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int chromaShiftY
     * }
     */
    public static int chromaShiftY(MemorySegment struct) {
        return struct.get(chromaShiftY$LAYOUT, chromaShiftY$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int chromaShiftY
     * }
     */
    public static void chromaShiftY(MemorySegment struct, int fieldValue) {
        struct.set(chromaShiftY$LAYOUT, chromaShiftY$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at the element and extends to the end of array. With the 12-byte size,
        // index 2 starts at byte 24, and an index past the end throws IndexOutOfBoundsException.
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
        // A negative elementCount throws IllegalArgumentException, and zero yields an empty
        // segment. For example, 5 elements take 5 × 12 = 60 bytes.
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
        // reinterpret is a restricted method, so the calling module needs native access enabled.
        // The size is not checked against real memory, so addr must point to at least elementCount
        // structs. cleanup may be null; if given, it runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

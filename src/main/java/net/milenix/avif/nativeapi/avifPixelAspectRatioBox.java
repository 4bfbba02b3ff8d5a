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
 * struct avifPixelAspectRatioBox {
 *     int hSpacing;
 *     int vSpacing;
 * }
 * }
 */
public class avifPixelAspectRatioBox {

    avifPixelAspectRatioBox() {
        // Should not be called directly
    }

    /**
     * Field order here fixes the native memory layout: two 4-byte ints make an 8-byte struct. The
     * offsets below are constants rather than values read from this layout, so reordering or
     * inserting a field means updating every offset by hand.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_INT.withName("hSpacing"),
        LibAvif.C_INT.withName("vSpacing")
    ).withName("avifPixelAspectRatioBox");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast is checked once, when the class initializes. If this field's layout type ever
     * changes, loading the class fails with ClassCastException.
     */
    private static final ValueLayout.OfInt hSpacing$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("hSpacing"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int hSpacing
     * }
     */
    public static final ValueLayout.OfInt hSpacing$layout() {
        return hSpacing$LAYOUT;
    }

    /**
     * This must equal hSpacing's byte position in $LAYOUT. Nothing checks that the two agree.
     */
    private static final long hSpacing$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int hSpacing
     * }
     */
    public static final long hSpacing$offset() {
        return hSpacing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int hSpacing
     * }
     */
    public static int hSpacing(MemorySegment struct) {
        // Throws IndexOutOfBoundsException if struct is shorter than offset plus 4 bytes, and
        // IllegalStateException if its arena is already closed.
        return struct.get(hSpacing$LAYOUT, hSpacing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int hSpacing
     * }
     */
    public static void hSpacing(MemorySegment struct, int fieldValue) {
        // There is no range or sign check, so any int is written as-is.
        struct.set(hSpacing$LAYOUT, hSpacing$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt vSpacing$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vSpacing"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int vSpacing
     * }
     */
    public static final ValueLayout.OfInt vSpacing$layout() {
        return vSpacing$LAYOUT;
    }

    private static final long vSpacing$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int vSpacing
     * }
     */
    public static final long vSpacing$offset() {
        return vSpacing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int vSpacing
     * }
     */
    public static int vSpacing(MemorySegment struct) {
        return struct.get(vSpacing$LAYOUT, vSpacing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int vSpacing
     * }
     */
    public static void vSpacing(MemorySegment struct, int fieldValue) {
        struct.set(vSpacing$LAYOUT, vSpacing$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the chosen element to the end of array, not just one element. With
        // the 8-byte size, index 3 starts at byte 24, and an index past the end throws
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
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Precondition: addr must point at native memory holding at least one full struct, because
        // the new size is taken on trust.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

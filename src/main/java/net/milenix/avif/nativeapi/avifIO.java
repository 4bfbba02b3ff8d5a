package net.milenix.avif.nativeapi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet :
 * struct avifIO {
 *     void* destroy;
 *     void* read;
 *     void* write;
 *     int64_t sizeHint;
 *     avifBool persistent;
 *     void* data;
 * };
 * }
 */
public class avifIO {

    /**
     * Package-private so the class is never instantiated from outside the package. Every member is
     * static and works on a MemorySegment that holds the struct.
     */
    avifIO() {
        // Should not be called directly
    }

    /**
     * The four padding bytes after persistent put data on an 8-byte boundary. structLayout rejects
     * a misaligned member, so removing them makes class initialisation fail. With 8-byte pointers
     * the offsets are destroy 0, read 8, write 16, sizeHint 24, persistent 32 and data 40, and the
     * size is 48.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_POINTER.withName("destroy"),
        LibAvif.C_POINTER.withName("read"),
        LibAvif.C_POINTER.withName("write"),
        LibAvif.C_LONG_LONG.withName("sizeHint"),
        LibAvif.C_INT.withName("persistent"),
        MemoryLayout.paddingLayout(4),
        LibAvif.C_POINTER.withName("data")
    ).withName("avifIO");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static fields initialise in textual order, so $LAYOUT must stay above every select and
     * byteOffset call that reads it. Otherwise they run on null and class initialisation fails.
     */
    private static final AddressLayout destroy$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("destroy"));

    /**
     * Layout for field:
     * {@snippet :
     * void* destroy;
     * }
     */
    public static final AddressLayout destroy$layout() {
        return destroy$LAYOUT;
    }

    private static final long destroy$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("destroy"));

    /**
     * Offset for field:
     * {@snippet :
     * void* destroy;
     * }
     */
    public static final long destroy$offset() {
        return destroy$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * void* destroy;
     * }
     */
    public static MemorySegment destroy(MemorySegment struct) {
        return struct.get(destroy$LAYOUT, destroy$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * void* destroy;
     * }
     */
    public static void destroy(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. Whatever it points to, such as an upcall stub, must stay
        // alive for as long as native code may call through this struct.
        struct.set(destroy$LAYOUT, destroy$OFFSET, fieldValue);
    }

    private static final AddressLayout read$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("read"));

    /**
     * Layout for field:
     * {@snippet :
     * void* read;
     * }
     */
    public static final AddressLayout read$layout() {
        return read$LAYOUT;
    }

    private static final long read$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("read"));

    /**
     * Offset for field:
     * {@snippet :
     * void* read;
     * }
     */
    public static final long read$offset() {
        return read$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * void* read;
     * }
     */
    public static MemorySegment read(MemorySegment struct) {
        return struct.get(read$LAYOUT, read$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * void* read;
     * }
     */
    public static void read(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(read$LAYOUT, read$OFFSET, fieldValue);
    }

    private static final AddressLayout write$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("write"));

    /**
     * Layout for field:
     * {@snippet :
     * void* write;
     * }
     */
    public static final AddressLayout write$layout() {
        return write$LAYOUT;
    }

    private static final long write$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("write"));

    /**
     * Offset for field:
     * {@snippet :
     * void* write;
     * }
     */
    public static final long write$offset() {
        return write$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * void* write;
     * }
     */
    public static MemorySegment write(MemorySegment struct) {
        return struct.get(write$LAYOUT, write$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * void* write;
     * }
     */
    public static void write(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(write$LAYOUT, write$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong sizeHint$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sizeHint"));

    /**
     * Layout for field:
     * {@snippet :
     * int64_t sizeHint;
     * }
     */
    public static final ValueLayout.OfLong sizeHint$layout() {
        return sizeHint$LAYOUT;
    }

    private static final long sizeHint$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sizeHint"));

    /**
     * Offset for field:
     * {@snippet :
     * int64_t sizeHint;
     * }
     */
    public static final long sizeHint$offset() {
        return sizeHint$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int64_t sizeHint;
     * }
     */
    public static long sizeHint(MemorySegment struct) {
        return struct.get(sizeHint$LAYOUT, sizeHint$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int64_t sizeHint;
     * }
     */
    public static void sizeHint(MemorySegment struct, long fieldValue) {
        struct.set(sizeHint$LAYOUT, sizeHint$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt persistent$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("persistent"));

    /**
     * Layout for field:
     * {@snippet :
     * avifBool persistent;
     * }
     */
    public static final ValueLayout.OfInt persistent$layout() {
        return persistent$LAYOUT;
    }

    private static final long persistent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("persistent"));

    /**
     * Offset for field:
     * {@snippet :
     * avifBool persistent;
     * }
     */
    public static final long persistent$offset() {
        return persistent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifBool persistent;
     * }
     */
    public static int persistent(MemorySegment struct) {
        // avifBool is a C int, so the raw value is returned rather than a boolean; compare it
        // against zero.
        return struct.get(persistent$LAYOUT, persistent$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifBool persistent;
     * }
     */
    public static void persistent(MemorySegment struct, int fieldValue) {
        struct.set(persistent$LAYOUT, persistent$OFFSET, fieldValue);
    }

    private static final AddressLayout data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Layout for field:
     * {@snippet :
     * void* data;
     * }
     */
    public static final AddressLayout data$layout() {
        return data$LAYOUT;
    }

    private static final long data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Offset for field:
     * {@snippet :
     * void* data;
     * }
     */
    public static final long data$offset() {
        return data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * void* data;
     * }
     */
    public static MemorySegment data(MemorySegment struct) {
        return struct.get(data$LAYOUT, data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * void* data;
     * }
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        // Same rule as destroy: the memory behind this address must outlive any native use of the
        // struct.
        struct.set(data$LAYOUT, data$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has the same lifecycle and access features as {@code array}.
     * The returned segment's {@code address} is the {@code address} of
     * this array plus {@code (index * sizeof(avifIO))}
     *
     * @implNote This method does not perform any bounds check on the specified
     * array. It is the responsibility of clients to perform bounds checks
     * and/or emit the appropriate guards.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the element to the end of the array, not over one element only. With
        // a 48-byte struct, index 2 starts at byte 96. An offset past the array size makes asSlice
        // throw IndexOutOfBoundsException.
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
        // An Arena returns zeroed memory, so every pointer starts as NULL and persistent as 0.
        // Other allocators need not zero it.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws IllegalArgumentException for a negative count or for one whose
        // total size overflows a long.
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
        // reinterpret is a restricted method and needs native access enabled. The result lives as
        // long as arena, and cleanup, which may be null, runs when that arena closes. With a
        // 48-byte struct, elementCount 2 gives 96 bytes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

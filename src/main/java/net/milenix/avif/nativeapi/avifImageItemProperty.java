package net.milenix.avif.nativeapi;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet :
 * struct avifImageItemProperty {
 *     char boxtype[4];
 *     char usertype[16];
 *     avifRWData boxPayload;
 * };
 * }
 */
public class avifImageItemProperty {

    avifImageItemProperty() {
        // Should not be called directly
    }

    /**
     * boxtype fills bytes 0 to 3 and usertype bytes 4 to 19. The four padding bytes move
     * boxPayload to offset 24, an 8-byte boundary, which structLayout requires when the nested
     * layout is 8-byte aligned. Building this layout initialises avifRWData first. Both arrays are
     * fixed-width, with no extra byte reserved for a terminator.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(4, LibAvif.C_CHAR).withName("boxtype"),
        MemoryLayout.sequenceLayout(16, LibAvif.C_CHAR).withName("usertype"),
        MemoryLayout.paddingLayout(4),
        avifRWData.layout().withName("boxPayload")
    ).withName("avifImageItemProperty");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final SequenceLayout boxtype$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("boxtype"));

    /**
     * Layout for field:
     * {@snippet :
     * char boxtype[4];
     * }
     */
    public static final SequenceLayout boxtype$layout() {
        return boxtype$LAYOUT;
    }

    private static final long boxtype$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("boxtype"));

    /**
     * Offset for field:
     * {@snippet :
     * char boxtype[4];
     * }
     */
    public static final long boxtype$offset() {
        return boxtype$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * char boxtype[4];
     * }
     */
    public static MemorySegment boxtype(MemorySegment struct) {
        // Returns a view into struct, not a copy. Writes to it change the struct, and it stays
        // valid only while struct does.
        return struct.asSlice(boxtype$OFFSET, boxtype$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * char boxtype[4];
     * }
     */
    public static void boxtype(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly 4 bytes from the start of fieldValue. A shorter source throws
        // IndexOutOfBoundsException, and any bytes beyond the fourth are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, boxtype$OFFSET, boxtype$LAYOUT.byteSize());
    }

    private static long[] boxtype$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * char boxtype[4];
     * }
     */
    public static long[] boxtype$dimensions() {
        return boxtype$DIMS;
    }
    /**
     * The handle takes the segment, a base offset and an element index. The index is checked
     * against the 4-element sequence.
     */
    private static final VarHandle boxtype$ELEM_HANDLE = boxtype$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * char boxtype[4];
     * }
     */
    public static byte boxtype(MemorySegment struct, long index0) {
        // The cast fixes the call-site return type of the signature-polymorphic get to byte, so
        // the access needs no boxing.
        return (byte)boxtype$ELEM_HANDLE.get(struct, boxtype$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * char boxtype[4];
     * }
     */
    public static void boxtype(MemorySegment struct, long index0, byte fieldValue) {
        // An index outside 0 to 3 throws IndexOutOfBoundsException.
        boxtype$ELEM_HANDLE.set(struct, boxtype$OFFSET, index0, fieldValue);
    }

    private static final SequenceLayout usertype$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("usertype"));

    /**
     * Layout for field:
     * {@snippet :
     * char usertype[16];
     * }
     */
    public static final SequenceLayout usertype$layout() {
        return usertype$LAYOUT;
    }

    private static final long usertype$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("usertype"));

    /**
     * Offset for field:
     * {@snippet :
     * char usertype[16];
     * }
     */
    public static final long usertype$offset() {
        return usertype$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * char usertype[16];
     * }
     */
    public static MemorySegment usertype(MemorySegment struct) {
        return struct.asSlice(usertype$OFFSET, usertype$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * char usertype[16];
     * }
     */
    public static void usertype(MemorySegment struct, MemorySegment fieldValue) {
        // Same rule as boxtype, with 16 bytes: a shorter source throws, and extra bytes are
        // ignored.
        MemorySegment.copy(fieldValue, 0L, struct, usertype$OFFSET, usertype$LAYOUT.byteSize());
    }

    private static long[] usertype$DIMS = { 16 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * char usertype[16];
     * }
     */
    public static long[] usertype$dimensions() {
        return usertype$DIMS;
    }
    private static final VarHandle usertype$ELEM_HANDLE = usertype$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * char usertype[16];
     * }
     */
    public static byte usertype(MemorySegment struct, long index0) {
        return (byte)usertype$ELEM_HANDLE.get(struct, usertype$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * char usertype[16];
     * }
     */
    public static void usertype(MemorySegment struct, long index0, byte fieldValue) {
        usertype$ELEM_HANDLE.set(struct, usertype$OFFSET, index0, fieldValue);
    }

    private static final GroupLayout boxPayload$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("boxPayload"));

    /**
     * Layout for field:
     * {@snippet :
     * avifRWData boxPayload;
     * }
     */
    public static final GroupLayout boxPayload$layout() {
        return boxPayload$LAYOUT;
    }

    private static final long boxPayload$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("boxPayload"));

    /**
     * Offset for field:
     * {@snippet :
     * avifRWData boxPayload;
     * }
     */
    public static final long boxPayload$offset() {
        return boxPayload$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifRWData boxPayload;
     * }
     */
    public static MemorySegment boxPayload(MemorySegment struct) {
        // View of the nested avifRWData. Read and write it with the avifRWData accessors; changes
        // land directly in this struct.
        return struct.asSlice(boxPayload$OFFSET, boxPayload$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifRWData boxPayload;
     * }
     */
    public static void boxPayload(MemorySegment struct, MemorySegment fieldValue) {
        // Raw byte copy of the nested struct. Any address inside it is copied as-is, so both
        // structs then refer to the same memory. The previous bytes in boxPayload are overwritten
        // without any release.
        MemorySegment.copy(fieldValue, 0L, struct, boxPayload$OFFSET, boxPayload$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has the same lifecycle and access features as {@code array}.
     * The returned segment's {@code address} is the {@code address} of
     * this array plus {@code (index * sizeof(avifImageItemProperty))}
     *
     * @implNote This method does not perform any bounds check on the specified
     * array. It is the responsibility of clients to perform bounds checks
     * and/or emit the appropriate guards.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is a multiple of sizeof(), which includes the padding. The slice runs from
        // that element to the end of the array.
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

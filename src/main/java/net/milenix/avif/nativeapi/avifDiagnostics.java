package net.milenix.avif.nativeapi;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.*;

/**
 * {@snippet lang=c :
 * struct avifDiagnostics {
 *     char error[256];
 * }
 * }
 */
public class avifDiagnostics {

    /**
     * Never instantiated; all accessors are static over a MemorySegment.
     */
    avifDiagnostics() {
        // Should not be called directly
    }

    /**
     * A single 256-element array of one-byte chars at offset 0, so the whole struct is 256 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(256, LibAvif.C_CHAR).withName("error")
    ).withName("avifDiagnostics");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final SequenceLayout error$LAYOUT = (SequenceLayout)$LAYOUT.select(groupElement("error"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char error[256]
     * }
     */
    public static final SequenceLayout error$layout() {
        return error$LAYOUT;
    }

    private static final long error$OFFSET = $LAYOUT.byteOffset(groupElement("error"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char error[256]
     * }
     */
    public static final long error$offset() {
        return error$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char error[256]
     * }
     */
    public static MemorySegment error(MemorySegment struct) {
        // Returns a view over the same 256 bytes, not a copy. Writes through it change the struct,
        // and the view stops working once the struct's arena closes.
        return struct.asSlice(error$OFFSET, error$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char error[256]
     * }
     */
    public static void error(MemorySegment struct, MemorySegment fieldValue) {
        // Always copies exactly 256 bytes from the start of fieldValue. A shorter source throws
        // IndexOutOfBoundsException, and no terminating zero is added.
        MemorySegment.copy(fieldValue, 0, struct, error$OFFSET, error$LAYOUT.byteSize());
    }

    /**
     * Must stay equal to the sequence length declared in the layout.
     */
    private static long[] error$DIMS = { 256 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char error[256]
     * }
     */
    public static long[] error$dimensions() {
        return error$DIMS;
    }
    /**
     * The handle takes the segment, a base offset and an element index. The index is
     * bounds-checked against 0..255.
     */
    private static final VarHandle error$ELEM_HANDLE = error$LAYOUT.varHandle(sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char error[256]
     * }
     */
    public static byte error(MemorySegment struct, long index0) {
        return (byte)error$ELEM_HANDLE.get(struct, error$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char error[256]
     * }
     */
    public static void error(MemorySegment struct, long index0, byte fieldValue) {
        // An index outside 0..255 throws rather than writing past the array.
        error$ELEM_HANDLE.set(struct, error$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 256, so index 1 begins at byte 256. The slice runs to the end
        // of array.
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
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

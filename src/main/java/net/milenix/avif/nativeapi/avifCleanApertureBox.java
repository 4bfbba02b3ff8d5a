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
 * struct avifCleanApertureBox {
 *     int widthN;
 *     int widthD;
 *     int heightN;
 *     int heightD;
 *     int horizOffN;
 *     int horizOffD;
 *     int vertOffN;
 *     int vertOffD;
 * }
 * }
 */
public class avifCleanApertureBox {

    /**
     * Never instantiated; every accessor is static and works on a MemorySegment that holds the
     * native struct.
     */
    avifCleanApertureBox() {
        // Should not be called directly
    }

    /**
     * Member order must match the native struct exactly. structLayout adds no padding, so eight
     * 4-byte ints sit at offsets 0, 4, ..., 28, for 32 bytes in all. Moving or removing a member
     * shifts every later offset, and every accessor would then read the wrong bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_INT.withName("widthN"),
        LibAvif.C_INT.withName("widthD"),
        LibAvif.C_INT.withName("heightN"),
        LibAvif.C_INT.withName("heightD"),
        LibAvif.C_INT.withName("horizOffN"),
        LibAvif.C_INT.withName("horizOffD"),
        LibAvif.C_INT.withName("vertOffN"),
        LibAvif.C_INT.withName("vertOffD")
    ).withName("avifCleanApertureBox");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * If the member is ever declared with a non-int layout, this cast throws ClassCastException
     * during class initialization, before any field can be misread.
     */
    private static final ValueLayout.OfInt widthN$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("widthN"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int widthN
     * }
     */
    public static final ValueLayout.OfInt widthN$layout() {
        return widthN$LAYOUT;
    }

    /**
     * Resolved once at class load; widthN is at byte 0.
     */
    private static final long widthN$OFFSET = $LAYOUT.byteOffset(groupElement("widthN"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int widthN
     * }
     */
    public static final long widthN$offset() {
        return widthN$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int widthN
     * }
     */
    public static int widthN(MemorySegment struct) {
        // struct must span at least this offset plus 4 bytes, and its arena must still be open, or
        // the access throws instead of reading.
        return struct.get(widthN$LAYOUT, widthN$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int widthN
     * }
     */
    public static void widthN(MemorySegment struct, int fieldValue) {
        // Writes the value as given. Nothing checks its sign or any relation between this member
        // and its partner.
        struct.set(widthN$LAYOUT, widthN$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt widthD$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("widthD"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int widthD
     * }
     */
    public static final ValueLayout.OfInt widthD$layout() {
        return widthD$LAYOUT;
    }

    /**
     * widthD is at byte 4; each later member adds 4, up to vertOffD at byte 28.
     */
    private static final long widthD$OFFSET = $LAYOUT.byteOffset(groupElement("widthD"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int widthD
     * }
     */
    public static final long widthD$offset() {
        return widthD$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int widthD
     * }
     */
    public static int widthD(MemorySegment struct) {
        return struct.get(widthD$LAYOUT, widthD$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int widthD
     * }
     */
    public static void widthD(MemorySegment struct, int fieldValue) {
        struct.set(widthD$LAYOUT, widthD$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt heightN$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("heightN"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int heightN
     * }
     */
    public static final ValueLayout.OfInt heightN$layout() {
        return heightN$LAYOUT;
    }

    private static final long heightN$OFFSET = $LAYOUT.byteOffset(groupElement("heightN"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int heightN
     * }
     */
    public static final long heightN$offset() {
        return heightN$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int heightN
     * }
     */
    public static int heightN(MemorySegment struct) {
        return struct.get(heightN$LAYOUT, heightN$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int heightN
     * }
     */
    public static void heightN(MemorySegment struct, int fieldValue) {
        struct.set(heightN$LAYOUT, heightN$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt heightD$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("heightD"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int heightD
     * }
     */
    public static final ValueLayout.OfInt heightD$layout() {
        return heightD$LAYOUT;
    }

    private static final long heightD$OFFSET = $LAYOUT.byteOffset(groupElement("heightD"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int heightD
     * }
     */
    public static final long heightD$offset() {
        return heightD$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int heightD
     * }
     */
    public static int heightD(MemorySegment struct) {
        return struct.get(heightD$LAYOUT, heightD$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int heightD
     * }
     */
    public static void heightD(MemorySegment struct, int fieldValue) {
        struct.set(heightD$LAYOUT, heightD$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt horizOffN$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("horizOffN"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int horizOffN
     * }
     */
    public static final ValueLayout.OfInt horizOffN$layout() {
        return horizOffN$LAYOUT;
    }

    private static final long horizOffN$OFFSET = $LAYOUT.byteOffset(groupElement("horizOffN"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int horizOffN
     * }
     */
    public static final long horizOffN$offset() {
        return horizOffN$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int horizOffN
     * }
     */
    public static int horizOffN(MemorySegment struct) {
        return struct.get(horizOffN$LAYOUT, horizOffN$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int horizOffN
     * }
     */
    public static void horizOffN(MemorySegment struct, int fieldValue) {
        struct.set(horizOffN$LAYOUT, horizOffN$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt horizOffD$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("horizOffD"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int horizOffD
     * }
     */
    public static final ValueLayout.OfInt horizOffD$layout() {
        return horizOffD$LAYOUT;
    }

    private static final long horizOffD$OFFSET = $LAYOUT.byteOffset(groupElement("horizOffD"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int horizOffD
     * }
     */
    public static final long horizOffD$offset() {
        return horizOffD$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int horizOffD
     * }
     */
    public static int horizOffD(MemorySegment struct) {
        return struct.get(horizOffD$LAYOUT, horizOffD$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int horizOffD
     * }
     */
    public static void horizOffD(MemorySegment struct, int fieldValue) {
        struct.set(horizOffD$LAYOUT, horizOffD$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt vertOffN$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("vertOffN"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int vertOffN
     * }
     */
    public static final ValueLayout.OfInt vertOffN$layout() {
        return vertOffN$LAYOUT;
    }

    private static final long vertOffN$OFFSET = $LAYOUT.byteOffset(groupElement("vertOffN"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int vertOffN
     * }
     */
    public static final long vertOffN$offset() {
        return vertOffN$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int vertOffN
     * }
     */
    public static int vertOffN(MemorySegment struct) {
        return struct.get(vertOffN$LAYOUT, vertOffN$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int vertOffN
     * }
     */
    public static void vertOffN(MemorySegment struct, int fieldValue) {
        struct.set(vertOffN$LAYOUT, vertOffN$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt vertOffD$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("vertOffD"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int vertOffD
     * }
     */
    public static final ValueLayout.OfInt vertOffD$layout() {
        return vertOffD$LAYOUT;
    }

    private static final long vertOffD$OFFSET = $LAYOUT.byteOffset(groupElement("vertOffD"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int vertOffD
     * }
     */
    public static final long vertOffD$offset() {
        return vertOffD$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int vertOffD
     * }
     */
    public static int vertOffD(MemorySegment struct) {
        return struct.get(vertOffD$LAYOUT, vertOffD$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int vertOffD
     * }
     */
    public static void vertOffD(MemorySegment struct, int fieldValue) {
        struct.set(vertOffD$LAYOUT, vertOffD$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The start offset is index times 32, so index 3 begins at byte 96. The one-argument
        // asSlice keeps everything to the end of array, so the result is one struct long only for
        // the last element. An offset beyond array's size throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        // Returns 32 for this layout. Using it instead of a literal lets a layout change carry
        // through.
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
        // sequenceLayout rejects a negative elementCount or one whose total byte size overflows a
        // long, so no allocation is attempted in those cases.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Passes a count of 1, so the result is exactly 32 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and only resizes the view. It cannot confirm that
        // native memory really extends elementCount times 32 bytes, so the caller must guarantee
        // that. If cleanup is non-null, it runs when arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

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
 * struct avifImageTiming {
 *     int64_t timescale;
 *     double pts;
 *     int64_t ptsInTimescales;
 *     double duration;
 *     int64_t durationInTimescales;
 * };
 * }
 */
public class avifImageTiming {

    /**
     * Package-private; all members are static and operate on a caller-supplied segment.
     */
    avifImageTiming() {
        // Should not be called directly
    }

    /**
     * Every member is 8 bytes, so no padding is needed: timescale 0, pts 8, ptsInTimescales 16,
     * duration 24, durationInTimescales 32, and the size is 40. Each setter writes its own field
     * only; no field here is derived from another.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_LONG_LONG.withName("timescale"),
        LibAvif.C_DOUBLE.withName("pts"),
        LibAvif.C_LONG_LONG.withName("ptsInTimescales"),
        LibAvif.C_DOUBLE.withName("duration"),
        LibAvif.C_LONG_LONG.withName("durationInTimescales")
    ).withName("avifImageTiming");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * $LAYOUT must stay above this line, because static fields initialise in textual order.
     */
    private static final ValueLayout.OfLong timescale$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("timescale"));

    /**
     * Layout for field:
     * {@snippet :
     * int64_t timescale;
     * }
     */
    public static final ValueLayout.OfLong timescale$layout() {
        return timescale$LAYOUT;
    }

    private static final long timescale$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("timescale"));

    /**
     * Offset for field:
     * {@snippet :
     * int64_t timescale;
     * }
     */
    public static final long timescale$offset() {
        return timescale$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int64_t timescale;
     * }
     */
    public static long timescale(MemorySegment struct) {
        return struct.get(timescale$LAYOUT, timescale$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int64_t timescale;
     * }
     */
    public static void timescale(MemorySegment struct, long fieldValue) {
        // Any value is stored, including zero or a negative number. Nothing here validates it, so
        // code that divides by timescale must check it first.
        struct.set(timescale$LAYOUT, timescale$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble pts$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pts"));

    /**
     * Layout for field:
     * {@snippet :
     * double pts;
     * }
     */
    public static final ValueLayout.OfDouble pts$layout() {
        return pts$LAYOUT;
    }

    private static final long pts$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pts"));

    /**
     * Offset for field:
     * {@snippet :
     * double pts;
     * }
     */
    public static final long pts$offset() {
        return pts$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double pts;
     * }
     */
    public static double pts(MemorySegment struct) {
        return struct.get(pts$LAYOUT, pts$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double pts;
     * }
     */
    public static void pts(MemorySegment struct, double fieldValue) {
        // Writes pts only. ptsInTimescales is left unchanged, so callers who set one must update
        // the other themselves if both are used.
        struct.set(pts$LAYOUT, pts$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong ptsInTimescales$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ptsInTimescales"));

    /**
     * Layout for field:
     * {@snippet :
     * int64_t ptsInTimescales;
     * }
     */
    public static final ValueLayout.OfLong ptsInTimescales$layout() {
        return ptsInTimescales$LAYOUT;
    }

    private static final long ptsInTimescales$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ptsInTimescales"));

    /**
     * Offset for field:
     * {@snippet :
     * int64_t ptsInTimescales;
     * }
     */
    public static final long ptsInTimescales$offset() {
        return ptsInTimescales$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int64_t ptsInTimescales;
     * }
     */
    public static long ptsInTimescales(MemorySegment struct) {
        return struct.get(ptsInTimescales$LAYOUT, ptsInTimescales$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int64_t ptsInTimescales;
     * }
     */
    public static void ptsInTimescales(MemorySegment struct, long fieldValue) {
        // Writes the integer field only; pts is not recomputed from it.
        struct.set(ptsInTimescales$LAYOUT, ptsInTimescales$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble duration$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("duration"));

    /**
     * Layout for field:
     * {@snippet :
     * double duration;
     * }
     */
    public static final ValueLayout.OfDouble duration$layout() {
        return duration$LAYOUT;
    }

    private static final long duration$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("duration"));

    /**
     * Offset for field:
     * {@snippet :
     * double duration;
     * }
     */
    public static final long duration$offset() {
        return duration$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double duration;
     * }
     */
    public static double duration(MemorySegment struct) {
        return struct.get(duration$LAYOUT, duration$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double duration;
     * }
     */
    public static void duration(MemorySegment struct, double fieldValue) {
        // Writes duration only; durationInTimescales is left unchanged.
        struct.set(duration$LAYOUT, duration$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong durationInTimescales$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("durationInTimescales"));

    /**
     * Layout for field:
     * {@snippet :
     * int64_t durationInTimescales;
     * }
     */
    public static final ValueLayout.OfLong durationInTimescales$layout() {
        return durationInTimescales$LAYOUT;
    }

    private static final long durationInTimescales$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("durationInTimescales"));

    /**
     * Offset for field:
     * {@snippet :
     * int64_t durationInTimescales;
     * }
     */
    public static final long durationInTimescales$offset() {
        return durationInTimescales$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int64_t durationInTimescales;
     * }
     */
    public static long durationInTimescales(MemorySegment struct) {
        return struct.get(durationInTimescales$LAYOUT, durationInTimescales$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int64_t durationInTimescales;
     * }
     */
    public static void durationInTimescales(MemorySegment struct, long fieldValue) {
        // Writes the integer field only; duration is not recomputed from it.
        struct.set(durationInTimescales$LAYOUT, durationInTimescales$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has the same lifecycle and access features as {@code array}.
     * The returned segment's {@code address} is the {@code address} of
     * this array plus {@code (index * sizeof(avifImageTiming))}
     *
     * @implNote This method does not perform any bounds check on the specified
     * array. It is the responsibility of clients to perform bounds checks
     * and/or emit the appropriate guards.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 2 starts at byte 80, and the slice extends to the end of the array rather than
        // covering 40 bytes.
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
        // Memory from an Arena starts zeroed, so every count reads as 0 and both doubles as 0.0.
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
        // Restricted method, so native access must be enabled. An elementCount of 3 gives 120
        // bytes; 0 gives a zero-length segment.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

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
 * structure providing the layout of {@code avifRGBImage}
 * {@snippet lang=c :
 * struct avifRGBImage {
 *     int width;
 *     int height;
 *     int depth;
 *     int format;
 *     int chromaUpsampling;
 *     int chromaDownsampling;
 *     int avoidLibYUV;
 *     int ignoreAlpha;
 *     int alphaPremultiplied;
 *     int isFloat;
 *     int maxThreads;
 *     uint8_t padding[4];
 *     void *pixels;
 *     int rowBytes;
 *     uint8_t padding[4];
 * }
 * }
 */
public class avifRGBImage {

    /**
     * Only the static members are used, each working on a caller-supplied segment, so no instances
     * are needed.
     */
    avifRGBImage() {
        // Should not be called directly
    }

    /**
     * Eleven ints fill bytes 0 to 43. The first padding moves pixels to byte 48, so the 8-byte
     * pointer these offsets assume sits on an 8-byte boundary; structLayout rejects a misaligned
     * member with IllegalArgumentException. The trailing padding after rowBytes (bytes 56 to 59)
     * rounds the size up to 64, a multiple of the pointer alignment, so every element of an array
     * keeps pixels aligned. Removing either padding breaks class initialization or array
     * allocation.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_INT.withName("width"),
        LibAvif.C_INT.withName("height"),
        LibAvif.C_INT.withName("depth"),
        LibAvif.C_INT.withName("format"),
        LibAvif.C_INT.withName("chromaUpsampling"),
        LibAvif.C_INT.withName("chromaDownsampling"),
        LibAvif.C_INT.withName("avoidLibYUV"),
        LibAvif.C_INT.withName("ignoreAlpha"),
        LibAvif.C_INT.withName("alphaPremultiplied"),
        LibAvif.C_INT.withName("isFloat"),
        LibAvif.C_INT.withName("maxThreads"),
        MemoryLayout.paddingLayout(4),
        LibAvif.C_POINTER.withName("pixels"),
        LibAvif.C_INT.withName("rowBytes"),
        MemoryLayout.paddingLayout(4)
    ).withName("avifRGBImage");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast is checked once, at class initialization. If this field's layout type changes, the
     * class fails to load with ClassCastException.
     */
    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static final ValueLayout.OfInt width$layout() {
        return width$LAYOUT;
    }

    /**
     * The offsets are constants, not values read from $LAYOUT. Any change to the field list above
     * must be mirrored in every offset below.
     */
    private static final long width$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static int width(MemorySegment struct) {
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        // There is no range or sign check, so any int is written as-is. The same holds for every
        // int setter in this class.
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static final ValueLayout.OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static int height(MemorySegment struct) {
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt depth$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("depth"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int depth
     * }
     */
    public static final ValueLayout.OfInt depth$layout() {
        return depth$LAYOUT;
    }

    private static final long depth$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int depth
     * }
     */
    public static final long depth$offset() {
        return depth$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int depth
     * }
     */
    public static int depth(MemorySegment struct) {
        return struct.get(depth$LAYOUT, depth$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int depth
     * }
     */
    public static void depth(MemorySegment struct, int fieldValue) {
        struct.set(depth$LAYOUT, depth$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt format$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int format
     * }
     */
    public static final ValueLayout.OfInt format$layout() {
        return format$LAYOUT;
    }

    private static final long format$OFFSET = 12;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int format
     * }
     */
    public static final long format$offset() {
        return format$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int format
     * }
     */
    public static int format(MemorySegment struct) {
        return struct.get(format$LAYOUT, format$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int format
     * }
     */
    public static void format(MemorySegment struct, int fieldValue) {
        struct.set(format$LAYOUT, format$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt chromaUpsampling$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("chromaUpsampling"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int chromaUpsampling
     * }
     */
    public static final ValueLayout.OfInt chromaUpsampling$layout() {
        return chromaUpsampling$LAYOUT;
    }

    private static final long chromaUpsampling$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int chromaUpsampling
     * }
     */
    public static final long chromaUpsampling$offset() {
        return chromaUpsampling$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int chromaUpsampling
     * }
     */
    public static int chromaUpsampling(MemorySegment struct) {
        return struct.get(chromaUpsampling$LAYOUT, chromaUpsampling$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int chromaUpsampling
     * }
     */
    public static void chromaUpsampling(MemorySegment struct, int fieldValue) {
        struct.set(chromaUpsampling$LAYOUT, chromaUpsampling$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt chromaDownsampling$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("chromaDownsampling"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int chromaDownsampling
     * }
     */
    public static final ValueLayout.OfInt chromaDownsampling$layout() {
        return chromaDownsampling$LAYOUT;
    }

    private static final long chromaDownsampling$OFFSET = 20;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int chromaDownsampling
     * }
     */
    public static final long chromaDownsampling$offset() {
        return chromaDownsampling$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int chromaDownsampling
     * }
     */
    public static int chromaDownsampling(MemorySegment struct) {
        return struct.get(chromaDownsampling$LAYOUT, chromaDownsampling$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int chromaDownsampling
     * }
     */
    public static void chromaDownsampling(MemorySegment struct, int fieldValue) {
        struct.set(chromaDownsampling$LAYOUT, chromaDownsampling$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt avoidLibYUV$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("avoidLibYUV"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int avoidLibYUV
     * }
     */
    public static final ValueLayout.OfInt avoidLibYUV$layout() {
        return avoidLibYUV$LAYOUT;
    }

    private static final long avoidLibYUV$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int avoidLibYUV
     * }
     */
    public static final long avoidLibYUV$offset() {
        return avoidLibYUV$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int avoidLibYUV
     * }
     */
    public static int avoidLibYUV(MemorySegment struct) {
        return struct.get(avoidLibYUV$LAYOUT, avoidLibYUV$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int avoidLibYUV
     * }
     */
    public static void avoidLibYUV(MemorySegment struct, int fieldValue) {
        struct.set(avoidLibYUV$LAYOUT, avoidLibYUV$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt ignoreAlpha$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ignoreAlpha"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int ignoreAlpha
     * }
     */
    public static final ValueLayout.OfInt ignoreAlpha$layout() {
        return ignoreAlpha$LAYOUT;
    }

    private static final long ignoreAlpha$OFFSET = 28;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int ignoreAlpha
     * }
     */
    public static final long ignoreAlpha$offset() {
        return ignoreAlpha$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int ignoreAlpha
     * }
     */
    public static int ignoreAlpha(MemorySegment struct) {
        return struct.get(ignoreAlpha$LAYOUT, ignoreAlpha$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int ignoreAlpha
     * }
     */
    public static void ignoreAlpha(MemorySegment struct, int fieldValue) {
        struct.set(ignoreAlpha$LAYOUT, ignoreAlpha$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt alphaPremultiplied$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alphaPremultiplied"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int alphaPremultiplied
     * }
     */
    public static final ValueLayout.OfInt alphaPremultiplied$layout() {
        return alphaPremultiplied$LAYOUT;
    }

    private static final long alphaPremultiplied$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int alphaPremultiplied
     * }
     */
    public static final long alphaPremultiplied$offset() {
        return alphaPremultiplied$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int alphaPremultiplied
     * }
     */
    public static int alphaPremultiplied(MemorySegment struct) {
        return struct.get(alphaPremultiplied$LAYOUT, alphaPremultiplied$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int alphaPremultiplied
     * }
     */
    public static void alphaPremultiplied(MemorySegment struct, int fieldValue) {
        struct.set(alphaPremultiplied$LAYOUT, alphaPremultiplied$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt isFloat$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("isFloat"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int isFloat
     * }
     */
    public static final ValueLayout.OfInt isFloat$layout() {
        return isFloat$LAYOUT;
    }

    private static final long isFloat$OFFSET = 36;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int isFloat
     * }
     */
    public static final long isFloat$offset() {
        return isFloat$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int isFloat
     * }
     */
    public static int isFloat(MemorySegment struct) {
        return struct.get(isFloat$LAYOUT, isFloat$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int isFloat
     * }
     */
    public static void isFloat(MemorySegment struct, int fieldValue) {
        struct.set(isFloat$LAYOUT, isFloat$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt maxThreads$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("maxThreads"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int maxThreads
     * }
     */
    public static final ValueLayout.OfInt maxThreads$layout() {
        return maxThreads$LAYOUT;
    }

    private static final long maxThreads$OFFSET = 40;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int maxThreads
     * }
     */
    public static final long maxThreads$offset() {
        return maxThreads$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int maxThreads
     * }
     */
    public static int maxThreads(MemorySegment struct) {
        return struct.get(maxThreads$LAYOUT, maxThreads$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int maxThreads
     * }
     */
    public static void maxThreads(MemorySegment struct, int fieldValue) {
        struct.set(maxThreads$LAYOUT, maxThreads$OFFSET, fieldValue);
    }

    /**
     * This cast requires pixels to stay a pointer-typed member. An int layout here would fail
     * class initialization.
     */
    private static final AddressLayout pixels$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pixels"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *pixels
     * }
     */
    public static final AddressLayout pixels$layout() {
        return pixels$LAYOUT;
    }

    /**
     * The offset is 48, not 44, because of the 4 padding bytes after maxThreads.
     */
    private static final long pixels$OFFSET = 48;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *pixels
     * }
     */
    public static final long pixels$offset() {
        return pixels$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *pixels
     * }
     */
    public static MemorySegment pixels(MemorySegment struct) {
        // Returns the stored address as a segment, and a null pointer comes back as
        // MemorySegment.NULL. The segment's size follows pixels$LAYOUT, so reading pixel bytes may
        // first need reinterpret with a length.
        return struct.get(pixels$LAYOUT, pixels$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *pixels
     * }
     */
    public static void pixels(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored, not its contents. The memory it points to must
        // stay alive for as long as native code may read this struct. A heap segment throws
        // IllegalArgumentException, because only native addresses can be written.
        struct.set(pixels$LAYOUT, pixels$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt rowBytes$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rowBytes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int rowBytes
     * }
     */
    public static final ValueLayout.OfInt rowBytes$layout() {
        return rowBytes$LAYOUT;
    }

    /**
     * This is 48 + 8, directly after the pointer.
     */
    private static final long rowBytes$OFFSET = 56;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int rowBytes
     * }
     */
    public static final long rowBytes$offset() {
        return rowBytes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int rowBytes
     * }
     */
    public static int rowBytes(MemorySegment struct) {
        // Throws IndexOutOfBoundsException if struct is shorter than 60 bytes, and
        // IllegalStateException if its arena is closed.
        return struct.get(rowBytes$LAYOUT, rowBytes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int rowBytes
     * }
     */
    public static void rowBytes(MemorySegment struct, int fieldValue) {
        struct.set(rowBytes$LAYOUT, rowBytes$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice extends from the element to the end of array. With the 64-byte size, index 2
        // starts at byte 128, and an index past the end throws IndexOutOfBoundsException.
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
        // Requests 64 bytes with the layout's alignment, so the pointer field lands on an aligned
        // address.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount throws IllegalArgumentException, and zero gives an empty
        // segment. For example, 3 elements take 3 × 64 = 192 bytes.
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
        // reinterpret is a restricted method, so native access must be enabled for the caller. The
        // size is not verified, so addr must point to at least elementCount full structs. cleanup
        // may be null; if given, it runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

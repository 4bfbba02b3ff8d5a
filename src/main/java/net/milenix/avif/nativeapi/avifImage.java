package net.milenix.avif.nativeapi;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;
import static java.lang.foreign.MemoryLayout.PathElement.sequenceElement;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct avifImage {
 *     uint32_t width;
 *     uint32_t height;
 *     uint32_t depth;
 *     avifPixelFormat yuvFormat;
 *     avifRange yuvRange;
 *     avifChromaSamplePosition yuvChromaSamplePosition;
 *     uint8_t *yuvPlanes[3];
 *     uint32_t yuvRowBytes[3];
 *     avifBool imageOwnsYUVPlanes;
 *     uint8_t *alphaPlane;
 *     uint32_t alphaRowBytes;
 *     avifBool imageOwnsAlphaPlane;
 *     avifBool alphaPremultiplied;
 *     struct avifRWData icc;
 *     uint16_t colorPrimaries;
 *     uint16_t transferCharacteristics;
 *     uint16_t matrixCoefficients;
 *     struct avifContentLightLevelInformationBox clli;
 *     uint32_t transformFlags;
 *     struct avifPixelAspectRatioBox pasp;
 *     struct avifCleanApertureBox clap;
 *     struct avifImageRotation irot;
 *     struct avifImageMirror imir;
 *     struct avifRWData exif;
 *     struct avifRWData xmp;
 *     avifProperty * properties;
 *     int64_t numProperties;
 *     avifGainMap * gainMap;
 * };
 * }
 */
public class avifImage {

    /**
     * Instances carry no state; every accessor is static and works on a MemorySegment holding the
     * struct.
     */
    avifImage() {
        // Should not be called directly
    }

    /**
     * Member order and padding must match the native struct byte for byte, because every offset
     * below is read from this layout. structLayout rejects a member whose offset is not a multiple
     * of its alignment, so a wrong padding can make class initialization fail instead of silently
     * shifting fields. With a 4-byte C_INT and an 8-byte C_POINTER, the six leading ints fill
     * bytes 0 to 24 and yuvPlanes fills 24 to 48. yuvRowBytes then fills 48 to 60,
     * imageOwnsYUVPlanes 60 to 64, and alphaPlane 64 to 72. The three ints after alphaPlane end at
     * 84, and the 4 padding bytes lift icc to 88, a multiple of 8. The 2 bytes after clli and the
     * 6 bytes after imir bring transformFlags and exif to their alignment; where they fall depends
     * on the sizes of the nested layouts.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_INT.withName("width"),
        LibAvif.C_INT.withName("height"),
        LibAvif.C_INT.withName("depth"),
        LibAvif.C_INT.withName("yuvFormat"),
        LibAvif.C_INT.withName("yuvRange"),
        LibAvif.C_INT.withName("yuvChromaSamplePosition"),
        MemoryLayout.sequenceLayout(3, LibAvif.C_POINTER).withName("yuvPlanes"),
        MemoryLayout.sequenceLayout(3, LibAvif.C_INT).withName("yuvRowBytes"),
        LibAvif.C_INT.withName("imageOwnsYUVPlanes"),
        LibAvif.C_POINTER.withName("alphaPlane"),
        LibAvif.C_INT.withName("alphaRowBytes"),
        LibAvif.C_INT.withName("imageOwnsAlphaPlane"),
        LibAvif.C_INT.withName("alphaPremultiplied"),
        MemoryLayout.paddingLayout(4),
        avifRWData.layout().withName("icc"),
        LibAvif.C_SHORT.withName("colorPrimaries"),
        LibAvif.C_SHORT.withName("transferCharacteristics"),
        LibAvif.C_SHORT.withName("matrixCoefficients"),
        avifContentLightLevelInformationBox.layout().withName("clli"),
        MemoryLayout.paddingLayout(2),
        LibAvif.C_INT.withName("transformFlags"),
        avifPixelAspectRatioBox.layout().withName("pasp"),
        avifCleanApertureBox.layout().withName("clap"),
        avifImageRotation.layout().withName("irot"),
        avifImageMirror.layout().withName("imir"),
        MemoryLayout.paddingLayout(6),
        avifRWData.layout().withName("exif"),
        avifRWData.layout().withName("xmp"),
        LibAvif.C_POINTER.withName("properties"),
        LibAvif.C_LONG_LONG.withName("numProperties"),
        LibAvif.C_POINTER.withName("gainMap")
    ).withName("avifImage");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast must match the member type declared in $LAYOUT. If that member becomes another
     * layout kind, this line throws ClassCastException during class initialization and the whole
     * class becomes unusable.
     */
    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static final ValueLayout.OfInt width$layout() {
        return width$LAYOUT;
    }

    /**
     * Every offset is computed once from $LAYOUT, so inserting or resizing an earlier member
     * shifts this offset and every later one with no other edit. width sits at 0.
     */
    private static final long width$OFFSET = $LAYOUT.byteOffset(groupElement("width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static int width(MemorySegment struct) {
        // The uint32_t is read into a signed int, so a stored 4294967295 reads as -1; use
        // Integer.toUnsignedLong before comparing or multiplying. This throws
        // IndexOutOfBoundsException if struct is shorter than the offset plus 4, and
        // IllegalStateException if its arena is closed.
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        // A negative int is stored as its unsigned bit pattern, so passing -1 writes 4294967295.
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static final ValueLayout.OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(groupElement("height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static int height(MemorySegment struct) {
        // The same unsigned rule as width applies, so a height above 2147483647 reads as negative.
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt depth$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("depth"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t depth
     * }
     */
    public static final ValueLayout.OfInt depth$layout() {
        return depth$LAYOUT;
    }

    private static final long depth$OFFSET = $LAYOUT.byteOffset(groupElement("depth"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t depth
     * }
     */
    public static final long depth$offset() {
        return depth$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t depth
     * }
     */
    public static int depth(MemorySegment struct) {
        return struct.get(depth$LAYOUT, depth$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t depth
     * }
     */
    public static void depth(MemorySegment struct, int fieldValue) {
        struct.set(depth$LAYOUT, depth$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt yuvFormat$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("yuvFormat"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifPixelFormat yuvFormat
     * }
     */
    public static final ValueLayout.OfInt yuvFormat$layout() {
        return yuvFormat$LAYOUT;
    }

    private static final long yuvFormat$OFFSET = $LAYOUT.byteOffset(groupElement("yuvFormat"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifPixelFormat yuvFormat
     * }
     */
    public static final long yuvFormat$offset() {
        return yuvFormat$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifPixelFormat yuvFormat
     * }
     */
    public static int yuvFormat(MemorySegment struct) {
        return struct.get(yuvFormat$LAYOUT, yuvFormat$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifPixelFormat yuvFormat
     * }
     */
    public static void yuvFormat(MemorySegment struct, int fieldValue) {
        // The enum value goes through as a plain int with no range check, so any int can be
        // written and read back.
        struct.set(yuvFormat$LAYOUT, yuvFormat$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt yuvRange$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("yuvRange"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifRange yuvRange
     * }
     */
    public static final ValueLayout.OfInt yuvRange$layout() {
        return yuvRange$LAYOUT;
    }

    private static final long yuvRange$OFFSET = $LAYOUT.byteOffset(groupElement("yuvRange"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifRange yuvRange
     * }
     */
    public static final long yuvRange$offset() {
        return yuvRange$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifRange yuvRange
     * }
     */
    public static int yuvRange(MemorySegment struct) {
        return struct.get(yuvRange$LAYOUT, yuvRange$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifRange yuvRange
     * }
     */
    public static void yuvRange(MemorySegment struct, int fieldValue) {
        struct.set(yuvRange$LAYOUT, yuvRange$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt yuvChromaSamplePosition$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("yuvChromaSamplePosition"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifChromaSamplePosition yuvChromaSamplePosition
     * }
     */
    public static final ValueLayout.OfInt yuvChromaSamplePosition$layout() {
        return yuvChromaSamplePosition$LAYOUT;
    }

    private static final long yuvChromaSamplePosition$OFFSET = $LAYOUT.byteOffset(groupElement("yuvChromaSamplePosition"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifChromaSamplePosition yuvChromaSamplePosition
     * }
     */
    public static final long yuvChromaSamplePosition$offset() {
        return yuvChromaSamplePosition$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifChromaSamplePosition yuvChromaSamplePosition
     * }
     */
    public static int yuvChromaSamplePosition(MemorySegment struct) {
        return struct.get(yuvChromaSamplePosition$LAYOUT, yuvChromaSamplePosition$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifChromaSamplePosition yuvChromaSamplePosition
     * }
     */
    public static void yuvChromaSamplePosition(MemorySegment struct, int fieldValue) {
        struct.set(yuvChromaSamplePosition$LAYOUT, yuvChromaSamplePosition$OFFSET, fieldValue);
    }

    private static final SequenceLayout yuvPlanes$LAYOUT = (SequenceLayout)$LAYOUT.select(groupElement("yuvPlanes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *yuvPlanes[3]
     * }
     */
    public static final SequenceLayout yuvPlanes$layout() {
        return yuvPlanes$LAYOUT;
    }

    /**
     * With 4-byte ints this is 6 * 4 = 24, already a multiple of 8, so no padding precedes the
     * pointer array.
     */
    private static final long yuvPlanes$OFFSET = $LAYOUT.byteOffset(groupElement("yuvPlanes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *yuvPlanes[3]
     * }
     */
    public static final long yuvPlanes$offset() {
        return yuvPlanes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *yuvPlanes[3]
     * }
     */
    public static MemorySegment yuvPlanes(MemorySegment struct) {
        // This returns a view, not a copy: writes to it change struct, and it stops being usable
        // when the arena of struct closes. With 8-byte pointers it spans 3 * 8 = 24 bytes.
        return struct.asSlice(yuvPlanes$OFFSET, yuvPlanes$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *yuvPlanes[3]
     * }
     */
    public static void yuvPlanes(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly byteSize bytes are copied from the start of fieldValue. A shorter fieldValue
        // throws IndexOutOfBoundsException, and the tail of a longer one is ignored. Only the
        // three addresses are copied, never the planes behind them.
        MemorySegment.copy(fieldValue, 0L, struct, yuvPlanes$OFFSET, yuvPlanes$LAYOUT.byteSize());
    }

    private static long[] yuvPlanes$DIMS = { 3 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * uint8_t *yuvPlanes[3]
     * }
     */
    public static long[] yuvPlanes$dimensions() {
        return yuvPlanes$DIMS;
    }

    /**
     * The handle takes the struct, a base offset and an element index, which is why the indexed
     * accessors pass yuvPlanes$OFFSET explicitly.
     */
    private static final VarHandle yuvPlanes$ELEM_HANDLE = yuvPlanes$LAYOUT.varHandle(sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * uint8_t *yuvPlanes[3]
     * }
     */
    public static MemorySegment yuvPlanes(MemorySegment struct, long index0) {
        // index0 must be 0, 1 or 2; any other value throws IndexOutOfBoundsException. With 8-byte
        // pointers, element 1 is read at 24 + 1 * 8 = 32. The returned segment carries the stored
        // address, and its usable size comes from LibAvif.C_POINTER, so reinterpret it to the
        // plane's real byte count before reading pixels. A null native pointer comes back as a
        // segment whose address() is 0, not as Java null.
        return (MemorySegment)yuvPlanes$ELEM_HANDLE.get(struct, yuvPlanes$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * uint8_t *yuvPlanes[3]
     * }
     */
    public static void yuvPlanes(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored, so the memory behind it must stay alive for as
        // long as native code may read this struct.
        yuvPlanes$ELEM_HANDLE.set(struct, yuvPlanes$OFFSET, index0, fieldValue);
    }

    private static final SequenceLayout yuvRowBytes$LAYOUT = (SequenceLayout)$LAYOUT.select(groupElement("yuvRowBytes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t yuvRowBytes[3]
     * }
     */
    public static final SequenceLayout yuvRowBytes$layout() {
        return yuvRowBytes$LAYOUT;
    }

    /**
     * This offset follows the three pointers: 24 + 3 * 8 = 48 with 8-byte pointers.
     */
    private static final long yuvRowBytes$OFFSET = $LAYOUT.byteOffset(groupElement("yuvRowBytes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t yuvRowBytes[3]
     * }
     */
    public static final long yuvRowBytes$offset() {
        return yuvRowBytes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t yuvRowBytes[3]
     * }
     */
    public static MemorySegment yuvRowBytes(MemorySegment struct) {
        // This is a 3 * 4 = 12-byte view with the same write-through behavior as
        // yuvPlanes(struct).
        return struct.asSlice(yuvRowBytes$OFFSET, yuvRowBytes$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t yuvRowBytes[3]
     * }
     */
    public static void yuvRowBytes(MemorySegment struct, MemorySegment fieldValue) {
        // A fieldValue shorter than 12 bytes throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, yuvRowBytes$OFFSET, yuvRowBytes$LAYOUT.byteSize());
    }

    private static long[] yuvRowBytes$DIMS = { 3 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * uint32_t yuvRowBytes[3]
     * }
     */
    public static long[] yuvRowBytes$dimensions() {
        return yuvRowBytes$DIMS;
    }

    private static final VarHandle yuvRowBytes$ELEM_HANDLE = yuvRowBytes$LAYOUT.varHandle(sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * uint32_t yuvRowBytes[3]
     * }
     */
    public static int yuvRowBytes(MemorySegment struct, long index0) {
        // index0 is limited to 0 through 2; element 2 is read at 48 + 2 * 4 = 56. Values above
        // 2147483647 read as negative, as with width.
        return (int)yuvRowBytes$ELEM_HANDLE.get(struct, yuvRowBytes$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * uint32_t yuvRowBytes[3]
     * }
     */
    public static void yuvRowBytes(MemorySegment struct, long index0, int fieldValue) {
        yuvRowBytes$ELEM_HANDLE.set(struct, yuvRowBytes$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfInt imageOwnsYUVPlanes$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("imageOwnsYUVPlanes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifBool imageOwnsYUVPlanes
     * }
     */
    public static final ValueLayout.OfInt imageOwnsYUVPlanes$layout() {
        return imageOwnsYUVPlanes$LAYOUT;
    }

    private static final long imageOwnsYUVPlanes$OFFSET = $LAYOUT.byteOffset(groupElement("imageOwnsYUVPlanes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifBool imageOwnsYUVPlanes
     * }
     */
    public static final long imageOwnsYUVPlanes$offset() {
        return imageOwnsYUVPlanes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifBool imageOwnsYUVPlanes
     * }
     */
    public static int imageOwnsYUVPlanes(MemorySegment struct) {
        return struct.get(imageOwnsYUVPlanes$LAYOUT, imageOwnsYUVPlanes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifBool imageOwnsYUVPlanes
     * }
     */
    public static void imageOwnsYUVPlanes(MemorySegment struct, int fieldValue) {
        struct.set(imageOwnsYUVPlanes$LAYOUT, imageOwnsYUVPlanes$OFFSET, fieldValue);
    }

    private static final AddressLayout alphaPlane$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("alphaPlane"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *alphaPlane
     * }
     */
    public static final AddressLayout alphaPlane$layout() {
        return alphaPlane$LAYOUT;
    }

    private static final long alphaPlane$OFFSET = $LAYOUT.byteOffset(groupElement("alphaPlane"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *alphaPlane
     * }
     */
    public static final long alphaPlane$offset() {
        return alphaPlane$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *alphaPlane
     * }
     */
    public static MemorySegment alphaPlane(MemorySegment struct) {
        // A null native pointer comes back as a segment whose address() is 0, not as Java null. If
        // the plane holds height rows of alphaRowBytes each, reinterpret it to alphaRowBytes *
        // height bytes before reading, for example 1024 * 768 = 786432.
        return struct.get(alphaPlane$LAYOUT, alphaPlane$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *alphaPlane
     * }
     */
    public static void alphaPlane(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, so the plane memory must outlive every native use of this
        // struct.
        struct.set(alphaPlane$LAYOUT, alphaPlane$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt alphaRowBytes$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("alphaRowBytes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t alphaRowBytes
     * }
     */
    public static final ValueLayout.OfInt alphaRowBytes$layout() {
        return alphaRowBytes$LAYOUT;
    }

    private static final long alphaRowBytes$OFFSET = $LAYOUT.byteOffset(groupElement("alphaRowBytes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t alphaRowBytes
     * }
     */
    public static final long alphaRowBytes$offset() {
        return alphaRowBytes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t alphaRowBytes
     * }
     */
    public static int alphaRowBytes(MemorySegment struct) {
        return struct.get(alphaRowBytes$LAYOUT, alphaRowBytes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t alphaRowBytes
     * }
     */
    public static void alphaRowBytes(MemorySegment struct, int fieldValue) {
        struct.set(alphaRowBytes$LAYOUT, alphaRowBytes$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt imageOwnsAlphaPlane$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("imageOwnsAlphaPlane"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifBool imageOwnsAlphaPlane
     * }
     */
    public static final ValueLayout.OfInt imageOwnsAlphaPlane$layout() {
        return imageOwnsAlphaPlane$LAYOUT;
    }

    private static final long imageOwnsAlphaPlane$OFFSET = $LAYOUT.byteOffset(groupElement("imageOwnsAlphaPlane"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifBool imageOwnsAlphaPlane
     * }
     */
    public static final long imageOwnsAlphaPlane$offset() {
        return imageOwnsAlphaPlane$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifBool imageOwnsAlphaPlane
     * }
     */
    public static int imageOwnsAlphaPlane(MemorySegment struct) {
        return struct.get(imageOwnsAlphaPlane$LAYOUT, imageOwnsAlphaPlane$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifBool imageOwnsAlphaPlane
     * }
     */
    public static void imageOwnsAlphaPlane(MemorySegment struct, int fieldValue) {
        struct.set(imageOwnsAlphaPlane$LAYOUT, imageOwnsAlphaPlane$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt alphaPremultiplied$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("alphaPremultiplied"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifBool alphaPremultiplied
     * }
     */
    public static final ValueLayout.OfInt alphaPremultiplied$layout() {
        return alphaPremultiplied$LAYOUT;
    }

    private static final long alphaPremultiplied$OFFSET = $LAYOUT.byteOffset(groupElement("alphaPremultiplied"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifBool alphaPremultiplied
     * }
     */
    public static final long alphaPremultiplied$offset() {
        return alphaPremultiplied$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifBool alphaPremultiplied
     * }
     */
    public static int alphaPremultiplied(MemorySegment struct) {
        return struct.get(alphaPremultiplied$LAYOUT, alphaPremultiplied$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifBool alphaPremultiplied
     * }
     */
    public static void alphaPremultiplied(MemorySegment struct, int fieldValue) {
        struct.set(alphaPremultiplied$LAYOUT, alphaPremultiplied$OFFSET, fieldValue);
    }

    private static final GroupLayout icc$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("icc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct avifRWData icc
     * }
     */
    public static final GroupLayout icc$layout() {
        return icc$LAYOUT;
    }

    private static final long icc$OFFSET = $LAYOUT.byteOffset(groupElement("icc"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct avifRWData icc
     * }
     */
    public static final long icc$offset() {
        return icc$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct avifRWData icc
     * }
     */
    public static MemorySegment icc(MemorySegment struct) {
        // The view covers only the nested struct's own icc$LAYOUT.byteSize() bytes. Any data those
        // bytes point to is neither included nor copied.
        return struct.asSlice(icc$OFFSET, icc$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct avifRWData icc
     * }
     */
    public static void icc(MemorySegment struct, MemorySegment fieldValue) {
        // The nested struct is overwritten byte for byte. Anything the previous value referred to
        // is not released here, and a fieldValue shorter than icc$LAYOUT.byteSize() throws
        // IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, icc$OFFSET, icc$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfShort colorPrimaries$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(groupElement("colorPrimaries"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t colorPrimaries
     * }
     */
    public static final ValueLayout.OfShort colorPrimaries$layout() {
        return colorPrimaries$LAYOUT;
    }

    private static final long colorPrimaries$OFFSET = $LAYOUT.byteOffset(groupElement("colorPrimaries"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t colorPrimaries
     * }
     */
    public static final long colorPrimaries$offset() {
        return colorPrimaries$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t colorPrimaries
     * }
     */
    public static short colorPrimaries(MemorySegment struct) {
        // The uint16_t is read into a signed short, so 65535 reads as -1; use Short.toUnsignedInt
        // for the real value.
        return struct.get(colorPrimaries$LAYOUT, colorPrimaries$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t colorPrimaries
     * }
     */
    public static void colorPrimaries(MemorySegment struct, short fieldValue) {
        // Values from 32768 to 65535 must be passed as negative shorts; for example, (short) 40000
        // stores 40000.
        struct.set(colorPrimaries$LAYOUT, colorPrimaries$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort transferCharacteristics$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(groupElement("transferCharacteristics"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t transferCharacteristics
     * }
     */
    public static final ValueLayout.OfShort transferCharacteristics$layout() {
        return transferCharacteristics$LAYOUT;
    }

    private static final long transferCharacteristics$OFFSET = $LAYOUT.byteOffset(groupElement("transferCharacteristics"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t transferCharacteristics
     * }
     */
    public static final long transferCharacteristics$offset() {
        return transferCharacteristics$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t transferCharacteristics
     * }
     */
    public static short transferCharacteristics(MemorySegment struct) {
        // The same unsigned rule as colorPrimaries applies.
        return struct.get(transferCharacteristics$LAYOUT, transferCharacteristics$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t transferCharacteristics
     * }
     */
    public static void transferCharacteristics(MemorySegment struct, short fieldValue) {
        struct.set(transferCharacteristics$LAYOUT, transferCharacteristics$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort matrixCoefficients$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(groupElement("matrixCoefficients"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t matrixCoefficients
     * }
     */
    public static final ValueLayout.OfShort matrixCoefficients$layout() {
        return matrixCoefficients$LAYOUT;
    }

    private static final long matrixCoefficients$OFFSET = $LAYOUT.byteOffset(groupElement("matrixCoefficients"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t matrixCoefficients
     * }
     */
    public static final long matrixCoefficients$offset() {
        return matrixCoefficients$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t matrixCoefficients
     * }
     */
    public static short matrixCoefficients(MemorySegment struct) {
        // The same unsigned rule as colorPrimaries applies.
        return struct.get(matrixCoefficients$LAYOUT, matrixCoefficients$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t matrixCoefficients
     * }
     */
    public static void matrixCoefficients(MemorySegment struct, short fieldValue) {
        struct.set(matrixCoefficients$LAYOUT, matrixCoefficients$OFFSET, fieldValue);
    }

    private static final GroupLayout clli$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("clli"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct avifContentLightLevelInformationBox clli
     * }
     */
    public static final GroupLayout clli$layout() {
        return clli$LAYOUT;
    }

    private static final long clli$OFFSET = $LAYOUT.byteOffset(groupElement("clli"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct avifContentLightLevelInformationBox clli
     * }
     */
    public static final long clli$offset() {
        return clli$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct avifContentLightLevelInformationBox clli
     * }
     */
    public static MemorySegment clli(MemorySegment struct) {
        // This returns a write-through view of the nested struct, valid only while the arena of
        // struct is open.
        return struct.asSlice(clli$OFFSET, clli$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct avifContentLightLevelInformationBox clli
     * }
     */
    public static void clli(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, clli$OFFSET, clli$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt transformFlags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("transformFlags"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t transformFlags
     * }
     */
    public static final ValueLayout.OfInt transformFlags$layout() {
        return transformFlags$LAYOUT;
    }

    private static final long transformFlags$OFFSET = $LAYOUT.byteOffset(groupElement("transformFlags"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t transformFlags
     * }
     */
    public static final long transformFlags$offset() {
        return transformFlags$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t transformFlags
     * }
     */
    public static int transformFlags(MemorySegment struct) {
        // The same unsigned rule as width applies, so test flag bits with masks rather than sign
        // or magnitude.
        return struct.get(transformFlags$LAYOUT, transformFlags$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t transformFlags
     * }
     */
    public static void transformFlags(MemorySegment struct, int fieldValue) {
        struct.set(transformFlags$LAYOUT, transformFlags$OFFSET, fieldValue);
    }

    private static final GroupLayout pasp$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("pasp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct avifPixelAspectRatioBox pasp
     * }
     */
    public static final GroupLayout pasp$layout() {
        return pasp$LAYOUT;
    }

    private static final long pasp$OFFSET = $LAYOUT.byteOffset(groupElement("pasp"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct avifPixelAspectRatioBox pasp
     * }
     */
    public static final long pasp$offset() {
        return pasp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct avifPixelAspectRatioBox pasp
     * }
     */
    public static MemorySegment pasp(MemorySegment struct) {
        return struct.asSlice(pasp$OFFSET, pasp$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct avifPixelAspectRatioBox pasp
     * }
     */
    public static void pasp(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, pasp$OFFSET, pasp$LAYOUT.byteSize());
    }

    private static final GroupLayout clap$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("clap"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct avifCleanApertureBox clap
     * }
     */
    public static final GroupLayout clap$layout() {
        return clap$LAYOUT;
    }

    private static final long clap$OFFSET = $LAYOUT.byteOffset(groupElement("clap"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct avifCleanApertureBox clap
     * }
     */
    public static final long clap$offset() {
        return clap$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct avifCleanApertureBox clap
     * }
     */
    public static MemorySegment clap(MemorySegment struct) {
        return struct.asSlice(clap$OFFSET, clap$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct avifCleanApertureBox clap
     * }
     */
    public static void clap(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, clap$OFFSET, clap$LAYOUT.byteSize());
    }

    private static final GroupLayout irot$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("irot"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct avifImageRotation irot
     * }
     */
    public static final GroupLayout irot$layout() {
        return irot$LAYOUT;
    }

    private static final long irot$OFFSET = $LAYOUT.byteOffset(groupElement("irot"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct avifImageRotation irot
     * }
     */
    public static final long irot$offset() {
        return irot$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct avifImageRotation irot
     * }
     */
    public static MemorySegment irot(MemorySegment struct) {
        return struct.asSlice(irot$OFFSET, irot$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct avifImageRotation irot
     * }
     */
    public static void irot(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, irot$OFFSET, irot$LAYOUT.byteSize());
    }

    private static final GroupLayout imir$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("imir"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct avifImageMirror imir
     * }
     */
    public static final GroupLayout imir$layout() {
        return imir$LAYOUT;
    }

    private static final long imir$OFFSET = $LAYOUT.byteOffset(groupElement("imir"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct avifImageMirror imir
     * }
     */
    public static final long imir$offset() {
        return imir$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct avifImageMirror imir
     * }
     */
    public static MemorySegment imir(MemorySegment struct) {
        return struct.asSlice(imir$OFFSET, imir$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct avifImageMirror imir
     * }
     */
    public static void imir(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, imir$OFFSET, imir$LAYOUT.byteSize());
    }

    private static final GroupLayout exif$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("exif"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct avifRWData exif
     * }
     */
    public static final GroupLayout exif$layout() {
        return exif$LAYOUT;
    }

    private static final long exif$OFFSET = $LAYOUT.byteOffset(groupElement("exif"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct avifRWData exif
     * }
     */
    public static final long exif$offset() {
        return exif$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct avifRWData exif
     * }
     */
    public static MemorySegment exif(MemorySegment struct) {
        // This returns a view of the nested struct's own bytes only, in the same way as
        // icc(struct).
        return struct.asSlice(exif$OFFSET, exif$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct avifRWData exif
     * }
     */
    public static void exif(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, exif$OFFSET, exif$LAYOUT.byteSize());
    }

    private static final GroupLayout xmp$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("xmp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct avifRWData xmp
     * }
     */
    public static final GroupLayout xmp$layout() {
        return xmp$LAYOUT;
    }

    private static final long xmp$OFFSET = $LAYOUT.byteOffset(groupElement("xmp"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct avifRWData xmp
     * }
     */
    public static final long xmp$offset() {
        return xmp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct avifRWData xmp
     * }
     */
    public static MemorySegment xmp(MemorySegment struct) {
        return struct.asSlice(xmp$OFFSET, xmp$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct avifRWData xmp
     * }
     */
    public static void xmp(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, xmp$OFFSET, xmp$LAYOUT.byteSize());
    }

    private static final AddressLayout properties$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("properties"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifProperty *properties
     * }
     */
    public static final AddressLayout properties$layout() {
        return properties$LAYOUT;
    }

    private static final long properties$OFFSET = $LAYOUT.byteOffset(groupElement("properties"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifProperty *properties
     * }
     */
    public static final long properties$offset() {
        return properties$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifProperty *properties
     * }
     */
    public static MemorySegment properties(MemorySegment struct) {
        // Only the address is returned, with no element count attached. numProperties is a
        // separate field, and these accessors never check one against the other.
        return struct.get(properties$LAYOUT, properties$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifProperty *properties
     * }
     */
    public static void properties(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(properties$LAYOUT, properties$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong numProperties$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("numProperties"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t numProperties
     * }
     */
    public static final ValueLayout.OfLong numProperties$layout() {
        return numProperties$LAYOUT;
    }

    private static final long numProperties$OFFSET = $LAYOUT.byteOffset(groupElement("numProperties"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t numProperties
     * }
     */
    public static final long numProperties$offset() {
        return numProperties$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t numProperties
     * }
     */
    public static long numProperties(MemorySegment struct) {
        // The signed int64 is returned as is, and nothing here keeps it in step with properties.
        return struct.get(numProperties$LAYOUT, numProperties$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t numProperties
     * }
     */
    public static void numProperties(MemorySegment struct, long fieldValue) {
        struct.set(numProperties$LAYOUT, numProperties$OFFSET, fieldValue);
    }

    private static final AddressLayout gainMap$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("gainMap"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * avifGainMap *gainMap
     * }
     */
    public static final AddressLayout gainMap$layout() {
        return gainMap$LAYOUT;
    }

    private static final long gainMap$OFFSET = $LAYOUT.byteOffset(groupElement("gainMap"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * avifGainMap *gainMap
     * }
     */
    public static final long gainMap$offset() {
        return gainMap$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * avifGainMap *gainMap
     * }
     */
    public static MemorySegment gainMap(MemorySegment struct) {
        // A null native pointer comes back as a segment whose address() is 0, not as Java null.
        return struct.get(gainMap$LAYOUT, gainMap$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * avifGainMap *gainMap
     * }
     */
    public static void gainMap(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(gainMap$LAYOUT, gainMap$OFFSET, fieldValue);
    }

    /**
     * Slice of {@code array} starting at the element with the given {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * sizeof() and runs to the end of array, so it covers that
        // element and every later one. For example, index 3 starts at 3 * sizeof(). An index equal
        // to the element count gives an empty slice. A negative index or one past that count
        // throws IndexOutOfBoundsException.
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
        // Size and alignment come from layout(), so the segment is aligned for every member.
        // Whether its bytes start as zero depends on the allocator.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws IllegalArgumentException for a negative elementCount or for a
        // total size that overflows a long. A count of 0 gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} as a single struct, using {@code arena} and {@code cleanup}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} as an array of {@code elementCount} structs, using {@code arena} and {@code cleanup}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted FFM call, so it warns or throws unless native access is enabled for
        // the calling module. The new size is taken as given and is not checked against the native
        // allocation, so elementCount must not exceed the structs really present at addr. For
        // example, 2 structs reinterpret to 2 * sizeof() bytes. The result lives as long as arena,
        // and cleanup, which may be null, runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}

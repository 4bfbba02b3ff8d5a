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
 * struct avifDecoder {
 *     int codecChoice;
 *     int maxThreads;
 *     int requestedSource;
 *     int allowProgressive;
 *     int allowIncremental;
 *     int ignoreExif;
 *     int ignoreXMP;
 *     int imageSizeLimit;
 *     int imageDimensionLimit;
 *     int imageCountLimit;
 *     int strictFlags;
 *     avifImage *image;
 *     int imageIndex;
 *     int imageCount;
 *     int progressiveState;
 *     avifImageTiming imageTiming;
 *     int64_t timescale;
 *     double duration;
 *     int64_t durationInTimescales;
 *     int repetitionCount;
 *     avifBool alphaPresent;
 *     avifIOStats ioStats;
 *     avifDiagnostics diag;
 *     avifIO *io;
 *     avifDecoderData *data;
 *     avifBool imageSequenceTrackPresent;
 *     avifDecoderItemCategory imageContentToDecode;
 * }
 * }
 */
public class avifDecoder {

    /**
     * All access goes through static methods that take the struct as a MemorySegment, so an
     * instance is never needed.
     */
    avifDecoder() {
        // Should not be called directly
    }

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout()
    {
        // Every call returns the same layout object, so offsets cached from it stay consistent for
        // all callers.
        return $LAYOUT;
    }
    /**
     * Static fields initialize in text order, so this layout must stay above every field below
     * that selects from it. If it moved lower, those initializers would read null and class
     * loading would fail. The member list must match the native struct member for member, because
     * every offset below is derived from it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_INT.withName("codecChoice"),
        LibAvif.C_INT.withName("maxThreads"),
        LibAvif.C_INT.withName("requestedSource"),
        LibAvif.C_INT.withName("allowProgressive"),
        LibAvif.C_INT.withName("allowIncremental"),
        LibAvif.C_INT.withName("ignoreExif"),
        LibAvif.C_INT.withName("ignoreXMP"),
        LibAvif.C_INT.withName("imageSizeLimit"),
        LibAvif.C_INT.withName("imageDimensionLimit"),
        LibAvif.C_INT.withName("imageCountLimit"),
        LibAvif.C_INT.withName("strictFlags"),
        MemoryLayout.paddingLayout(4),
        LibAvif.C_POINTER.withName("image"),
        LibAvif.C_INT.withName("imageIndex"),
        LibAvif.C_INT.withName("imageCount"),
        LibAvif.C_INT.withName("progressiveState"),
        MemoryLayout.paddingLayout(4),
        avifImageTiming.layout().withName("imageTiming"),
        LibAvif.C_LONG_LONG.withName("timescale"),
        LibAvif.C_DOUBLE.withName("duration"),
        LibAvif.C_LONG_LONG.withName("durationInTimescales"),
        LibAvif.C_INT.withName("repetitionCount"),
        LibAvif.C_INT.withName("alphaPresent"),
        avifIOStats.layout().withName("ioStats"),
        avifDiagnostics.layout().withName("diag"),
        LibAvif.C_POINTER.withName("io"),
        LibAvif.C_POINTER.withName("data"),
        LibAvif.C_INT.withName("imageSequenceTrackPresent"),
        LibAvif.C_INT.withName("imageContentToDecode")
    ).withName("avifDecoder");


    /**
     * The cast holds because the member is declared with C_INT in the layout above. If that
     * member's type changes, this cast fails during class initialization.
     */
    private static final ValueLayout.OfInt codecChoice$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("codecChoice"));
    /**
     * Layout for field:
     * {@snippet :
     * int codecChoice;
     * }
     */
    public static final ValueLayout.OfInt codecChoice$layout()
    {
        return codecChoice$LAYOUT;
    }

    /**
     * Offsets are computed once from the layout. codecChoice sits at byte 0 and each following int
     * is 4 bytes further on, so maxThreads is at 4 and strictFlags at 40.
     */
    private static final long codecChoice$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("codecChoice"));
    /**
     * Offset for field:
     * {@snippet :
     * int codecChoice;
     * }
     */
    public static final long codecChoice$offset()
    {
        return codecChoice$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int codecChoice;
     * }
     */
    public static int codecChoice(MemorySegment struct)
    {
        // The read is checked against the segment's bounds and against the int layout's alignment.
        // A segment that is too short, or an address not on a 4-byte boundary, throws instead of
        // reading neighbouring bytes.
        return struct.get(codecChoice$LAYOUT, codecChoice$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int codecChoice;
     * }
     */
    public static void codecChoice(MemorySegment struct, int fieldValue)
    {
        // The segment must be writable. The value is stored as given, with no range check on the
        // Java side.
        struct.set(codecChoice$LAYOUT, codecChoice$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt maxThreads$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("maxThreads"));
    /**
     * Layout for field:
     * {@snippet :
     * int maxThreads;
     * }
     */
    public static final ValueLayout.OfInt maxThreads$layout()
    {
        return maxThreads$LAYOUT;
    }

    private static final long maxThreads$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("maxThreads"));
    /**
     * Offset for field:
     * {@snippet :
     * int maxThreads;
     * }
     */
    public static final long maxThreads$offset()
    {
        return maxThreads$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int maxThreads;
     * }
     */
    public static int maxThreads(MemorySegment struct)
    {
        return struct.get(maxThreads$LAYOUT, maxThreads$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int maxThreads;
     * }
     */
    public static void maxThreads(MemorySegment struct, int fieldValue)
    {
        struct.set(maxThreads$LAYOUT, maxThreads$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt requestedSource$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("requestedSource"));
    /**
     * Layout for field:
     * {@snippet :
     * int requestedSource;
     * }
     */
    public static final ValueLayout.OfInt requestedSource$layout()
    {
        return requestedSource$LAYOUT;
    }

    private static final long requestedSource$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("requestedSource"));
    /**
     * Offset for field:
     * {@snippet :
     * int requestedSource;
     * }
     */
    public static final long requestedSource$offset()
    {
        return requestedSource$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int requestedSource;
     * }
     */
    public static int requestedSource(MemorySegment struct)
    {
        return struct.get(requestedSource$LAYOUT, requestedSource$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int requestedSource;
     * }
     */
    public static void requestedSource(MemorySegment struct, int fieldValue)
    {
        struct.set(requestedSource$LAYOUT, requestedSource$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt allowProgressive$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("allowProgressive"));
    /**
     * Layout for field:
     * {@snippet :
     * int allowProgressive;
     * }
     */
    public static final ValueLayout.OfInt allowProgressive$layout()
    {
        return allowProgressive$LAYOUT;
    }

    private static final long allowProgressive$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("allowProgressive"));
    /**
     * Offset for field:
     * {@snippet :
     * int allowProgressive;
     * }
     */
    public static final long allowProgressive$offset()
    {
        return allowProgressive$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int allowProgressive;
     * }
     */
    public static int allowProgressive(MemorySegment struct)
    {
        return struct.get(allowProgressive$LAYOUT, allowProgressive$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int allowProgressive;
     * }
     */
    public static void allowProgressive(MemorySegment struct, int fieldValue)
    {
        struct.set(allowProgressive$LAYOUT, allowProgressive$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt allowIncremental$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("allowIncremental"));
    /**
     * Layout for field:
     * {@snippet :
     * int allowIncremental;
     * }
     */
    public static final ValueLayout.OfInt allowIncremental$layout()
    {
        return allowIncremental$LAYOUT;
    }

    private static final long allowIncremental$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("allowIncremental"));
    /**
     * Offset for field:
     * {@snippet :
     * int allowIncremental;
     * }
     */
    public static final long allowIncremental$offset()
    {
        return allowIncremental$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int allowIncremental;
     * }
     */
    public static int allowIncremental(MemorySegment struct)
    {
        return struct.get(allowIncremental$LAYOUT, allowIncremental$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int allowIncremental;
     * }
     */
    public static void allowIncremental(MemorySegment struct, int fieldValue)
    {
        struct.set(allowIncremental$LAYOUT, allowIncremental$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt ignoreExif$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ignoreExif"));
    /**
     * Layout for field:
     * {@snippet :
     * int ignoreExif;
     * }
     */
    public static final ValueLayout.OfInt ignoreExif$layout()
    {
        return ignoreExif$LAYOUT;
    }

    private static final long ignoreExif$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ignoreExif"));
    /**
     * Offset for field:
     * {@snippet :
     * int ignoreExif;
     * }
     */
    public static final long ignoreExif$offset()
    {
        return ignoreExif$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int ignoreExif;
     * }
     */
    public static int ignoreExif(MemorySegment struct)
    {
        return struct.get(ignoreExif$LAYOUT, ignoreExif$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int ignoreExif;
     * }
     */
    public static void ignoreExif(MemorySegment struct, int fieldValue)
    {
        struct.set(ignoreExif$LAYOUT, ignoreExif$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt ignoreXMP$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ignoreXMP"));
    /**
     * Layout for field:
     * {@snippet :
     * int ignoreXMP;
     * }
     */
    public static final ValueLayout.OfInt ignoreXMP$layout()
    {
        return ignoreXMP$LAYOUT;
    }

    private static final long ignoreXMP$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ignoreXMP"));
    /**
     * Offset for field:
     * {@snippet :
     * int ignoreXMP;
     * }
     */
    public static final long ignoreXMP$offset()
    {
        return ignoreXMP$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int ignoreXMP;
     * }
     */
    public static int ignoreXMP(MemorySegment struct)
    {
        return struct.get(ignoreXMP$LAYOUT, ignoreXMP$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int ignoreXMP;
     * }
     */
    public static void ignoreXMP(MemorySegment struct, int fieldValue)
    {
        struct.set(ignoreXMP$LAYOUT, ignoreXMP$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt imageSizeLimit$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("imageSizeLimit"));
    /**
     * Layout for field:
     * {@snippet :
     * int imageSizeLimit;
     * }
     */
    public static final ValueLayout.OfInt imageSizeLimit$layout()
    {
        return imageSizeLimit$LAYOUT;
    }

    private static final long imageSizeLimit$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("imageSizeLimit"));
    /**
     * Offset for field:
     * {@snippet :
     * int imageSizeLimit;
     * }
     */
    public static final long imageSizeLimit$offset()
    {
        return imageSizeLimit$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int imageSizeLimit;
     * }
     */
    public static int imageSizeLimit(MemorySegment struct)
    {
        return struct.get(imageSizeLimit$LAYOUT, imageSizeLimit$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int imageSizeLimit;
     * }
     */
    public static void imageSizeLimit(MemorySegment struct, int fieldValue)
    {
        struct.set(imageSizeLimit$LAYOUT, imageSizeLimit$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt imageDimensionLimit$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("imageDimensionLimit"));
    /**
     * Layout for field:
     * {@snippet :
     * int imageDimensionLimit;
     * }
     */
    public static final ValueLayout.OfInt imageDimensionLimit$layout()
    {
        return imageDimensionLimit$LAYOUT;
    }

    private static final long imageDimensionLimit$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("imageDimensionLimit"));
    /**
     * Offset for field:
     * {@snippet :
     * int imageDimensionLimit;
     * }
     */
    public static final long imageDimensionLimit$offset()
    {
        return imageDimensionLimit$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int imageDimensionLimit;
     * }
     */
    public static int imageDimensionLimit(MemorySegment struct)
    {
        return struct.get(imageDimensionLimit$LAYOUT, imageDimensionLimit$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int imageDimensionLimit;
     * }
     */
    public static void imageDimensionLimit(MemorySegment struct, int fieldValue)
    {
        struct.set(imageDimensionLimit$LAYOUT, imageDimensionLimit$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt imageCountLimit$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("imageCountLimit"));
    /**
     * Layout for field:
     * {@snippet :
     * int imageCountLimit;
     * }
     */
    public static final ValueLayout.OfInt imageCountLimit$layout()
    {
        return imageCountLimit$LAYOUT;
    }

    private static final long imageCountLimit$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("imageCountLimit"));
    /**
     * Offset for field:
     * {@snippet :
     * int imageCountLimit;
     * }
     */
    public static final long imageCountLimit$offset()
    {
        return imageCountLimit$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int imageCountLimit;
     * }
     */
    public static int imageCountLimit(MemorySegment struct)
    {
        return struct.get(imageCountLimit$LAYOUT, imageCountLimit$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int imageCountLimit;
     * }
     */
    public static void imageCountLimit(MemorySegment struct, int fieldValue)
    {
        struct.set(imageCountLimit$LAYOUT, imageCountLimit$OFFSET, fieldValue);
    }

    /**
     * strictFlags is the last of the eleven leading ints; the padding that follows it is what puts
     * image on an 8-byte boundary.
     */
    private static final ValueLayout.OfInt strictFlags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("strictFlags"));
    /**
     * Layout for field:
     * {@snippet :
     * int strictFlags;
     * }
     */
    public static final ValueLayout.OfInt strictFlags$layout()
    {
        return strictFlags$LAYOUT;
    }

    private static final long strictFlags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("strictFlags"));
    /**
     * Offset for field:
     * {@snippet :
     * int strictFlags;
     * }
     */
    public static final long strictFlags$offset()
    {
        return strictFlags$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int strictFlags;
     * }
     */
    public static int strictFlags(MemorySegment struct)
    {
        return struct.get(strictFlags$LAYOUT, strictFlags$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int strictFlags;
     * }
     */
    public static void strictFlags(MemorySegment struct, int fieldValue)
    {
        struct.set(strictFlags$LAYOUT, strictFlags$OFFSET, fieldValue);
    }

    /**
     * The width this layout reads and writes comes from C_POINTER, and that width is what the
     * padding in front of image accounts for.
     */
    private static final AddressLayout image$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image"));
    /**
     * Layout for field:
     * {@snippet :
     * avifImage *image;
     * }
     */
    public static final AddressLayout image$layout()
    {
        return image$LAYOUT;
    }

    /**
     * With the padding above, this resolves to byte 48.
     */
    private static final long image$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image"));
    /**
     * Offset for field:
     * {@snippet :
     * avifImage *image;
     * }
     */
    public static final long image$offset()
    {
        return image$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifImage *image;
     * }
     */
    public static MemorySegment image(MemorySegment struct)
    {
        // The result wraps the stored address, and a null pointer comes back as a segment at
        // address 0. Unless the address layout carries a target layout, the segment has size zero.
        // Reading the avifImage behind it then needs reinterpret to that struct's size first.
        return struct.get(image$LAYOUT, image$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifImage *image;
     * }
     */
    public static void image(MemorySegment struct, MemorySegment fieldValue)
    {
        // Only the address is stored. The pointee's lifetime is not tied to the decoder struct, so
        // the memory behind fieldValue must stay valid as long as native code may use it.
        struct.set(image$LAYOUT, image$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt imageIndex$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("imageIndex"));
    /**
     * Layout for field:
     * {@snippet :
     * int imageIndex;
     * }
     */
    public static final ValueLayout.OfInt imageIndex$layout()
    {
        return imageIndex$LAYOUT;
    }

    /**
     * After image ends at 56, imageIndex is at 56, imageCount at 60 and progressiveState at 64.
     */
    private static final long imageIndex$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("imageIndex"));
    /**
     * Offset for field:
     * {@snippet :
     * int imageIndex;
     * }
     */
    public static final long imageIndex$offset()
    {
        return imageIndex$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int imageIndex;
     * }
     */
    public static int imageIndex(MemorySegment struct)
    {
        return struct.get(imageIndex$LAYOUT, imageIndex$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int imageIndex;
     * }
     */
    public static void imageIndex(MemorySegment struct, int fieldValue)
    {
        struct.set(imageIndex$LAYOUT, imageIndex$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt imageCount$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("imageCount"));
    /**
     * Layout for field:
     * {@snippet :
     * int imageCount;
     * }
     */
    public static final ValueLayout.OfInt imageCount$layout()
    {
        return imageCount$LAYOUT;
    }

    private static final long imageCount$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("imageCount"));
    /**
     * Offset for field:
     * {@snippet :
     * int imageCount;
     * }
     */
    public static final long imageCount$offset()
    {
        return imageCount$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int imageCount;
     * }
     */
    public static int imageCount(MemorySegment struct)
    {
        return struct.get(imageCount$LAYOUT, imageCount$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int imageCount;
     * }
     */
    public static void imageCount(MemorySegment struct, int fieldValue)
    {
        struct.set(imageCount$LAYOUT, imageCount$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt progressiveState$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("progressiveState"));
    /**
     * Layout for field:
     * {@snippet :
     * int progressiveState;
     * }
     */
    public static final ValueLayout.OfInt progressiveState$layout()
    {
        return progressiveState$LAYOUT;
    }

    private static final long progressiveState$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("progressiveState"));
    /**
     * Offset for field:
     * {@snippet :
     * int progressiveState;
     * }
     */
    public static final long progressiveState$offset()
    {
        return progressiveState$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int progressiveState;
     * }
     */
    public static int progressiveState(MemorySegment struct)
    {
        return struct.get(progressiveState$LAYOUT, progressiveState$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int progressiveState;
     * }
     */
    public static void progressiveState(MemorySegment struct, int fieldValue)
    {
        struct.set(progressiveState$LAYOUT, progressiveState$OFFSET, fieldValue);
    }

    /**
     * The cast holds because imageTiming is declared with a struct layout, not a value layout.
     */
    private static final GroupLayout imageTiming$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("imageTiming"));
    /**
     * Layout for field:
     * {@snippet :
     * avifImageTiming imageTiming;
     * }
     */
    public static final GroupLayout imageTiming$layout()
    {
        return imageTiming$LAYOUT;
    }

    /**
     * The padding after progressiveState puts this at byte 72. Every later offset depends on
     * imageTiming's size.
     */
    private static final long imageTiming$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("imageTiming"));
    /**
     * Offset for field:
     * {@snippet :
     * avifImageTiming imageTiming;
     * }
     */
    public static final long imageTiming$offset()
    {
        return imageTiming$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifImageTiming imageTiming;
     * }
     */
    public static MemorySegment imageTiming(MemorySegment struct)
    {
        // The result is a view into the decoder struct, not a copy. Writes through it change the
        // decoder, and it becomes unusable once the struct's memory is freed.
        return struct.asSlice(imageTiming$OFFSET, imageTiming$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifImageTiming imageTiming;
     * }
     */
    public static void imageTiming(MemorySegment struct, MemorySegment fieldValue)
    {
        // Exactly imageTiming's byte size is copied from the start of fieldValue. A shorter source
        // throws, and bytes beyond that size are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, imageTiming$OFFSET, imageTiming$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong timescale$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("timescale"));
    /**
     * Layout for field:
     * {@snippet :
     * int64_t timescale;
     * }
     */
    public static final ValueLayout.OfLong timescale$layout()
    {
        return timescale$LAYOUT;
    }

    private static final long timescale$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("timescale"));
    /**
     * Offset for field:
     * {@snippet :
     * int64_t timescale;
     * }
     */
    public static final long timescale$offset()
    {
        return timescale$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int64_t timescale;
     * }
     */
    public static long timescale(MemorySegment struct)
    {
        return struct.get(timescale$LAYOUT, timescale$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int64_t timescale;
     * }
     */
    public static void timescale(MemorySegment struct, long fieldValue)
    {
        struct.set(timescale$LAYOUT, timescale$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble duration$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("duration"));
    /**
     * Layout for field:
     * {@snippet :
     * double duration;
     * }
     */
    public static final ValueLayout.OfDouble duration$layout()
    {
        return duration$LAYOUT;
    }

    private static final long duration$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("duration"));
    /**
     * Offset for field:
     * {@snippet :
     * double duration;
     * }
     */
    public static final long duration$offset()
    {
        return duration$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * double duration;
     * }
     */
    public static double duration(MemorySegment struct)
    {
        return struct.get(duration$LAYOUT, duration$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * double duration;
     * }
     */
    public static void duration(MemorySegment struct, double fieldValue)
    {
        struct.set(duration$LAYOUT, duration$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong durationInTimescales$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("durationInTimescales"));
    /**
     * Layout for field:
     * {@snippet :
     * int64_t durationInTimescales;
     * }
     */
    public static final ValueLayout.OfLong durationInTimescales$layout()
    {
        return durationInTimescales$LAYOUT;
    }

    private static final long durationInTimescales$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("durationInTimescales"));
    /**
     * Offset for field:
     * {@snippet :
     * int64_t durationInTimescales;
     * }
     */
    public static final long durationInTimescales$offset()
    {
        return durationInTimescales$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int64_t durationInTimescales;
     * }
     */
    public static long durationInTimescales(MemorySegment struct)
    {
        return struct.get(durationInTimescales$LAYOUT, durationInTimescales$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int64_t durationInTimescales;
     * }
     */
    public static void durationInTimescales(MemorySegment struct, long fieldValue)
    {
        struct.set(durationInTimescales$LAYOUT, durationInTimescales$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt repetitionCount$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("repetitionCount"));
    /**
     * Layout for field:
     * {@snippet :
     * int repetitionCount;
     * }
     */
    public static final ValueLayout.OfInt repetitionCount$layout()
    {
        return repetitionCount$LAYOUT;
    }

    private static final long repetitionCount$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("repetitionCount"));
    /**
     * Offset for field:
     * {@snippet :
     * int repetitionCount;
     * }
     */
    public static final long repetitionCount$offset()
    {
        return repetitionCount$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int repetitionCount;
     * }
     */
    public static int repetitionCount(MemorySegment struct)
    {
        return struct.get(repetitionCount$LAYOUT, repetitionCount$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int repetitionCount;
     * }
     */
    public static void repetitionCount(MemorySegment struct, int fieldValue)
    {
        struct.set(repetitionCount$LAYOUT, repetitionCount$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt alphaPresent$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alphaPresent"));
    /**
     * Layout for field:
     * {@snippet :
     * avifBool alphaPresent;
     * }
     */
    public static final ValueLayout.OfInt alphaPresent$layout()
    {
        return alphaPresent$LAYOUT;
    }

    private static final long alphaPresent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alphaPresent"));
    /**
     * Offset for field:
     * {@snippet :
     * avifBool alphaPresent;
     * }
     */
    public static final long alphaPresent$offset()
    {
        return alphaPresent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifBool alphaPresent;
     * }
     */
    public static int alphaPresent(MemorySegment struct)
    {
        // avifBool is read as a plain int. Zero means false and any other value means true, so
        // test against 0, not against 1.
        return struct.get(alphaPresent$LAYOUT, alphaPresent$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifBool alphaPresent;
     * }
     */
    public static void alphaPresent(MemorySegment struct, int fieldValue)
    {
        // Only 0 or 1 should be written here, so that code testing for exactly 1 agrees with code
        // testing for non-zero.
        struct.set(alphaPresent$LAYOUT, alphaPresent$OFFSET, fieldValue);
    }

    /**
     * The cast holds because ioStats is declared with a struct layout.
     */
    private static final GroupLayout ioStats$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ioStats"));
    /**
     * Layout for field:
     * {@snippet :
     * avifIOStats ioStats;
     * }
     */
    public static final GroupLayout ioStats$layout()
    {
        return ioStats$LAYOUT;
    }

    private static final long ioStats$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ioStats"));
    /**
     * Offset for field:
     * {@snippet :
     * avifIOStats ioStats;
     * }
     */
    public static final long ioStats$offset()
    {
        return ioStats$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifIOStats ioStats;
     * }
     */
    public static MemorySegment ioStats(MemorySegment struct)
    {
        // This is a view into the decoder, not a snapshot. Values read through it later reflect
        // whatever native code has written since.
        return struct.asSlice(ioStats$OFFSET, ioStats$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifIOStats ioStats;
     * }
     */
    public static void ioStats(MemorySegment struct, MemorySegment fieldValue)
    {
        // Overwrites all of ioStats with the first ioStats-sized bytes of fieldValue; a shorter
        // source throws.
        MemorySegment.copy(fieldValue, 0L, struct, ioStats$OFFSET, ioStats$LAYOUT.byteSize());
    }

    /**
     * The cast holds because diag is declared with a struct layout.
     */
    private static final GroupLayout diag$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("diag"));
    /**
     * Layout for field:
     * {@snippet :
     * avifDiagnostics diag;
     * }
     */
    public static final GroupLayout diag$layout()
    {
        return diag$LAYOUT;
    }

    private static final long diag$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("diag"));
    /**
     * Offset for field:
     * {@snippet :
     * avifDiagnostics diag;
     * }
     */
    public static final long diag$offset()
    {
        return diag$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifDiagnostics diag;
     * }
     */
    public static MemorySegment diag(MemorySegment struct)
    {
        // This is a view into the decoder's own diag bytes. Any change native code makes later is
        // visible through it, and it is only usable while the struct's memory is alive.
        return struct.asSlice(diag$OFFSET, diag$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifDiagnostics diag;
     * }
     */
    public static void diag(MemorySegment struct, MemorySegment fieldValue)
    {
        // Replaces the whole diag member byte for byte from the start of fieldValue; a shorter
        // source throws.
        MemorySegment.copy(fieldValue, 0L, struct, diag$OFFSET, diag$LAYOUT.byteSize());
    }

    private static final AddressLayout io$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("io"));
    /**
     * Layout for field:
     * {@snippet :
     * avifIO *io;
     * }
     */
    public static final AddressLayout io$layout()
    {
        return io$LAYOUT;
    }

    private static final long io$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("io"));
    /**
     * Offset for field:
     * {@snippet :
     * avifIO *io;
     * }
     */
    public static final long io$offset()
    {
        return io$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifIO *io;
     * }
     */
    public static MemorySegment io(MemorySegment struct)
    {
        // Like image, this is a raw address. It must be resized with reinterpret before the avifIO
        // behind it can be read.
        return struct.get(io$LAYOUT, io$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifIO *io;
     * }
     */
    public static void io(MemorySegment struct, MemorySegment fieldValue)
    {
        // Only the address is stored; whatever it points to must stay valid for as long as the
        // decoder may use it.
        struct.set(io$LAYOUT, io$OFFSET, fieldValue);
    }

    private static final AddressLayout data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));
    /**
     * Layout for field:
     * {@snippet :
     * avifDecoderData *data;
     * }
     */
    public static final AddressLayout data$layout()
    {
        return data$LAYOUT;
    }

    private static final long data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data"));
    /**
     * Offset for field:
     * {@snippet :
     * avifDecoderData *data;
     * }
     */
    public static final long data$offset()
    {
        return data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifDecoderData *data;
     * }
     */
    public static MemorySegment data(MemorySegment struct)
    {
        // Like image, this is a raw address whose size depends on the address layout. A zero
        // address means no avifDecoderData is attached.
        return struct.get(data$LAYOUT, data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifDecoderData *data;
     * }
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue)
    {
        // Only the address is stored, so the decoder struct does not keep the memory behind
        // fieldValue alive.
        struct.set(data$LAYOUT, data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt imageSequenceTrackPresent$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("imageSequenceTrackPresent"));
    /**
     * Layout for field:
     * {@snippet :
     * avifBool imageSequenceTrackPresent;
     * }
     */
    public static final ValueLayout.OfInt imageSequenceTrackPresent$layout()
    {
        return imageSequenceTrackPresent$LAYOUT;
    }

    private static final long imageSequenceTrackPresent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("imageSequenceTrackPresent"));
    /**
     * Offset for field:
     * {@snippet :
     * avifBool imageSequenceTrackPresent;
     * }
     */
    public static final long imageSequenceTrackPresent$offset()
    {
        return imageSequenceTrackPresent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifBool imageSequenceTrackPresent;
     * }
     */
    public static int imageSequenceTrackPresent(MemorySegment struct)
    {
        // This is an avifBool read as int, so any non-zero value means true.
        return struct.get(imageSequenceTrackPresent$LAYOUT, imageSequenceTrackPresent$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifBool imageSequenceTrackPresent;
     * }
     */
    public static void imageSequenceTrackPresent(MemorySegment struct, int fieldValue)
    {
        struct.set(imageSequenceTrackPresent$LAYOUT, imageSequenceTrackPresent$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt imageContentToDecode$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("imageContentToDecode"));
    /**
     * Layout for field:
     * {@snippet :
     * avifDecoderItemCategory imageContentToDecode;
     * }
     */
    public static final ValueLayout.OfInt imageContentToDecode$layout()
    {
        return imageContentToDecode$LAYOUT;
    }

    private static final long imageContentToDecode$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("imageContentToDecode"));
    /**
     * Offset for field:
     * {@snippet :
     * avifDecoderItemCategory imageContentToDecode;
     * }
     */
    public static final long imageContentToDecode$offset()
    {
        return imageContentToDecode$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * avifDecoderItemCategory imageContentToDecode;
     * }
     */
    public static int imageContentToDecode(MemorySegment struct)
    {
        // The enum value comes back as a raw int, with no mapping or check against known
        // constants.
        return struct.get(imageContentToDecode$LAYOUT, imageContentToDecode$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * avifDecoderItemCategory imageContentToDecode;
     * }
     */
    public static void imageContentToDecode(MemorySegment struct, int fieldValue)
    {
        struct.set(imageContentToDecode$LAYOUT, imageContentToDecode$OFFSET, fieldValue);
    }

    /**
     * The offset is index times the struct size. With index 3 the slice starts at 3 * sizeof()
     * bytes. The slice runs to the end of array, not just one struct, and an offset past the end
     * or below zero throws.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size includes both 4-byte paddings and any trailing padding the layout adds. Use it, not
     * a sum of field sizes, when stepping through arrays.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * The allocator receives the struct's size and alignment, so the field accessors' alignment
     * checks pass on the result. Whether the bytes start zeroed depends on the allocator passed
     * in.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }

    /**
     * len structs are laid out back to back, each sizeof() bytes apart. sequenceLayout rejects a
     * negative len.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    /**
     * Single-struct form of the overload below, with count fixed at 1.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Resizes a raw address, such as a zero-length pointer returned by native code, to count
     * structs and binds it to arena. The segment becomes invalid when the arena closes, and
     * cleanup then runs on a separate segment with the same address. reinterpret is a restricted
     * method, so native access must be enabled for the calling module. With count 2 the result
     * spans 2 * sizeof() bytes.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}

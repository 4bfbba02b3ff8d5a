package net.milenix.avif.nativeapi;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

import net.milenix.avif.libloader.LibLoader;

public class LibAvif extends LibAvif$shared {

    /**
     * This runs while LibAvif is initialized. If loading throws, the class fails to initialize,
     * and every later use of LibAvif fails with NoClassDefFoundError instead of the first error.
     */
    static final SymbolLookup SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LIBRARY_ARENA);

    /**
     * The holder class defers symbol lookup and linking until this function is first used. If the
     * library lacks the symbol, findOrThrow throws at that point, surfacing as
     * ExceptionInInitializerError on first use and NoClassDefFoundError after that. The other
     * functions keep working.
     */
    private static class avifLibYUVVersion {

        /**
         * avifLibYUVVersion takes no arguments and returns a C int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifLibYUVVersion");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Calling any of these accessors initializes the holder. A missing symbol therefore throws
     * here as well, not only in the wrapper method.
     */
    public static FunctionDescriptor avifLibYUVVersion$descriptor() {
        return avifLibYUVVersion.DESC;
    }

    public static MethodHandle avifLibYUVVersion$handle() {
        return avifLibYUVVersion.HANDLE;
    }

    public static MemorySegment avifLibYUVVersion$address() {
        return avifLibYUVVersion.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int avifLibYUVVersion(void)
     * }
     */
    public static int avifLibYUVVersion() {
        MethodHandle mh$ = avifLibYUVVersion.HANDLE;
        try {
            // Tracing comes before the native call, so the name and arguments are recorded even
            // when the call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifLibYUVVersion");
            }
            // invokeExact needs the call-site type to match DESC exactly: no arguments and an int
            // result. The (int) cast is therefore required; without it the call throws
            // WrongMethodTypeException at runtime.
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifAlloc {

        /**
         * size_t is passed as C_LONG_LONG, which is a Java long. A negative size reaches native
         * code as a very large unsigned value; for example, -1 becomes the largest size_t.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_LONG_LONG);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifAlloc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifAlloc$descriptor() {
        return avifAlloc.DESC;
    }

    public static MethodHandle avifAlloc$handle() {
        return avifAlloc.HANDLE;
    }

    public static MemorySegment avifAlloc$address() {
        return avifAlloc.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void* avifAlloc(size_t size)
     * }
     */
    public static MemorySegment avifAlloc(long size) {
        // The returned memory belongs to no Java arena, so nothing releases it automatically; pair
        // every successful call with avifFree. A failed allocation shows up as a segment whose
        // address() is 0, so check that before use.
        MethodHandle mh$ = avifAlloc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifAlloc", size);
            }

            // The cast fixes the call-site return type to MemorySegment, which invokeExact
            // requires.
            return (MemorySegment) mh$.invokeExact(size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifFree {

        /**
         * avifFree takes one pointer and returns nothing, so releases cannot report failure to the
         * caller.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifFree");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifFree$descriptor() {
        return avifFree.DESC;
    }

    public static MethodHandle avifFree$handle() {
        return avifFree.HANDLE;
    }

    public static MemorySegment avifFree$address() {
        return avifFree.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void avifFree(void* p)
     * }
     */
    public static void avifFree(MemorySegment p) {
        MethodHandle mh$ = avifFree.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifFree", p);
            }

            // Used as a statement, invokeExact has call-site return type void, matching
            // FunctionDescriptor.ofVoid. Assigning its result would change the type and throw
            // WrongMethodTypeException.
            mh$.invokeExact(p);
            return;
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Zero means success, and every other result code in this class names a failure. Success
     * checks therefore compare for equality with this value.
     */
    private static final int AVIF_RESULT_OK = (int) 0L;

    public static int AVIF_RESULT_OK() {
        return AVIF_RESULT_OK;
    }

    private static final int AVIF_RESULT_UNKNOWN_ERROR = (int) 1L;

    public static int AVIF_RESULT_UNKNOWN_ERROR() {
        return AVIF_RESULT_UNKNOWN_ERROR;
    }

    private static final int AVIF_RESULT_INVALID_FTYP = (int) 2L;

    public static int AVIF_RESULT_INVALID_FTYP() {
        return AVIF_RESULT_INVALID_FTYP;
    }

    private static final int AVIF_RESULT_NO_CONTENT = (int) 3L;

    public static int AVIF_RESULT_NO_CONTENT() {
        return AVIF_RESULT_NO_CONTENT;
    }

    private static final int AVIF_RESULT_NO_YUV_FORMAT_SELECTED = (int) 4L;

    public static int AVIF_RESULT_NO_YUV_FORMAT_SELECTED() {
        return AVIF_RESULT_NO_YUV_FORMAT_SELECTED;
    }

    private static final int AVIF_RESULT_REFORMAT_FAILED = (int) 5L;

    public static int AVIF_RESULT_REFORMAT_FAILED() {
        return AVIF_RESULT_REFORMAT_FAILED;
    }

    private static final int AVIF_RESULT_UNSUPPORTED_DEPTH = (int) 6L;

    public static int AVIF_RESULT_UNSUPPORTED_DEPTH() {
        return AVIF_RESULT_UNSUPPORTED_DEPTH;
    }

    private static final int AVIF_RESULT_ENCODE_COLOR_FAILED = (int) 7L;

    public static int AVIF_RESULT_ENCODE_COLOR_FAILED() {
        return AVIF_RESULT_ENCODE_COLOR_FAILED;
    }

    private static final int AVIF_RESULT_ENCODE_ALPHA_FAILED = (int) 8L;

    public static int AVIF_RESULT_ENCODE_ALPHA_FAILED() {
        return AVIF_RESULT_ENCODE_ALPHA_FAILED;
    }

    private static final int AVIF_RESULT_BMFF_PARSE_FAILED = (int) 9L;

    public static int AVIF_RESULT_BMFF_PARSE_FAILED() {
        return AVIF_RESULT_BMFF_PARSE_FAILED;
    }

    private static final int AVIF_RESULT_MISSING_IMAGE_ITEM = (int) 10L;

    public static int AVIF_RESULT_MISSING_IMAGE_ITEM() {
        return AVIF_RESULT_MISSING_IMAGE_ITEM;
    }

    private static final int AVIF_RESULT_DECODE_COLOR_FAILED = (int) 11L;

    public static int AVIF_RESULT_DECODE_COLOR_FAILED() {
        return AVIF_RESULT_DECODE_COLOR_FAILED;
    }

    private static final int AVIF_RESULT_DECODE_ALPHA_FAILED = (int) 12L;

    public static int AVIF_RESULT_DECODE_ALPHA_FAILED() {
        return AVIF_RESULT_DECODE_ALPHA_FAILED;
    }

    private static final int AVIF_RESULT_COLOR_ALPHA_SIZE_MISMATCH = (int) 13L;

    public static int AVIF_RESULT_COLOR_ALPHA_SIZE_MISMATCH() {
        return AVIF_RESULT_COLOR_ALPHA_SIZE_MISMATCH;
    }

    private static final int AVIF_RESULT_ISPE_SIZE_MISMATCH = (int) 14L;

    public static int AVIF_RESULT_ISPE_SIZE_MISMATCH() {
        return AVIF_RESULT_ISPE_SIZE_MISMATCH;
    }

    private static final int AVIF_RESULT_NO_CODEC_AVAILABLE = (int) 15L;

    public static int AVIF_RESULT_NO_CODEC_AVAILABLE() {
        return AVIF_RESULT_NO_CODEC_AVAILABLE;
    }

    private static final int AVIF_RESULT_NO_IMAGES_REMAINING = (int) 16L;

    public static int AVIF_RESULT_NO_IMAGES_REMAINING() {
        return AVIF_RESULT_NO_IMAGES_REMAINING;
    }

    private static final int AVIF_RESULT_INVALID_EXIF_PAYLOAD = (int) 17L;

    public static int AVIF_RESULT_INVALID_EXIF_PAYLOAD() {
        return AVIF_RESULT_INVALID_EXIF_PAYLOAD;
    }

    private static final int AVIF_RESULT_INVALID_IMAGE_GRID = (int) 18L;

    public static int AVIF_RESULT_INVALID_IMAGE_GRID() {
        return AVIF_RESULT_INVALID_IMAGE_GRID;
    }

    private static final int AVIF_RESULT_INVALID_CODEC_SPECIFIC_OPTION = (int) 19L;

    public static int AVIF_RESULT_INVALID_CODEC_SPECIFIC_OPTION() {
        return AVIF_RESULT_INVALID_CODEC_SPECIFIC_OPTION;
    }

    private static final int AVIF_RESULT_TRUNCATED_DATA = (int) 20L;

    public static int AVIF_RESULT_TRUNCATED_DATA() {
        return AVIF_RESULT_TRUNCATED_DATA;
    }

    private static final int AVIF_RESULT_IO_NOT_SET = (int) 21L;

    public static int AVIF_RESULT_IO_NOT_SET() {
        return AVIF_RESULT_IO_NOT_SET;
    }

    private static final int AVIF_RESULT_IO_ERROR = (int) 22L;

    public static int AVIF_RESULT_IO_ERROR() {
        return AVIF_RESULT_IO_ERROR;
    }

    private static final int AVIF_RESULT_WAITING_ON_IO = (int) 23L;

    public static int AVIF_RESULT_WAITING_ON_IO() {
        return AVIF_RESULT_WAITING_ON_IO;
    }

    private static final int AVIF_RESULT_INVALID_ARGUMENT = (int) 24L;

    public static int AVIF_RESULT_INVALID_ARGUMENT() {
        return AVIF_RESULT_INVALID_ARGUMENT;
    }

    private static final int AVIF_RESULT_NOT_IMPLEMENTED = (int) 25L;

    public static int AVIF_RESULT_NOT_IMPLEMENTED() {
        return AVIF_RESULT_NOT_IMPLEMENTED;
    }

    private static final int AVIF_RESULT_OUT_OF_MEMORY = (int) 26L;

    public static int AVIF_RESULT_OUT_OF_MEMORY() {
        return AVIF_RESULT_OUT_OF_MEMORY;
    }

    private static final int AVIF_RESULT_CANNOT_CHANGE_SETTING = (int) 27L;

    public static int AVIF_RESULT_CANNOT_CHANGE_SETTING() {
        return AVIF_RESULT_CANNOT_CHANGE_SETTING;
    }

    private static final int AVIF_RESULT_INCOMPATIBLE_IMAGE = (int) 28L;

    public static int AVIF_RESULT_INCOMPATIBLE_IMAGE() {
        return AVIF_RESULT_INCOMPATIBLE_IMAGE;
    }

    private static final int AVIF_RESULT_INTERNAL_ERROR = (int) 29L;

    public static int AVIF_RESULT_INTERNAL_ERROR() {
        return AVIF_RESULT_INTERNAL_ERROR;
    }

    private static final int AVIF_RESULT_ENCODE_GAIN_MAP_FAILED = (int) 30L;

    public static int AVIF_RESULT_ENCODE_GAIN_MAP_FAILED() {
        return AVIF_RESULT_ENCODE_GAIN_MAP_FAILED;
    }

    private static final int AVIF_RESULT_DECODE_GAIN_MAP_FAILED = (int) 31L;

    public static int AVIF_RESULT_DECODE_GAIN_MAP_FAILED() {
        return AVIF_RESULT_DECODE_GAIN_MAP_FAILED;
    }

    private static final int AVIF_RESULT_INVALID_TONE_MAPPED_IMAGE = (int) 32L;

    public static int AVIF_RESULT_INVALID_TONE_MAPPED_IMAGE() {
        return AVIF_RESULT_INVALID_TONE_MAPPED_IMAGE;
    }

    private static final int AVIF_RESULT_ENCODE_SAMPLE_TRANSFORM_FAILED = (int) 33L;

    public static int AVIF_RESULT_ENCODE_SAMPLE_TRANSFORM_FAILED() {
        return AVIF_RESULT_ENCODE_SAMPLE_TRANSFORM_FAILED;
    }

    private static final int AVIF_RESULT_DECODE_SAMPLE_TRANSFORM_FAILED = (int) 34L;

    public static int AVIF_RESULT_DECODE_SAMPLE_TRANSFORM_FAILED() {
        return AVIF_RESULT_DECODE_SAMPLE_TRANSFORM_FAILED;
    }

    /**
     * Alias for {@code AVIF_RESULT_MISSING_IMAGE_ITEM}
     */
    private static final int AVIF_RESULT_NO_AV1_ITEMS_FOUND = (int) 10L;

    /**
     * This shares value 10 with AVIF_RESULT_MISSING_IMAGE_ITEM. A returned 10 equals both
     * accessors and cannot tell the two names apart.
     */
    public static int AVIF_RESULT_NO_AV1_ITEMS_FOUND() {
        return AVIF_RESULT_NO_AV1_ITEMS_FOUND;
    }

    private static class avifResultToString {

        /**
         * The C avifResult enum is passed and compared as a plain C int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_INT);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifResultToString");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifResultToString$descriptor() {
        return avifResultToString.DESC;
    }

    public static MethodHandle avifResultToString$handle() {
        return avifResultToString.HANDLE;
    }

    public static MemorySegment avifResultToString$address() {
        return avifResultToString.ADDR;
    }

    /**
     * {@snippet lang=c :
     * const char* avifResultToString(avifResult result)
     * }
     */
    public static MemorySegment avifResultToString(int result) {
        // The C signature returns const char*, so the text behind the returned segment must only
        // be read.
        MethodHandle mh$ = avifResultToString.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifResultToString", result);
            }

            // The int argument is an avifResult code such as AVIF_RESULT_OK().
            return (MemorySegment) mh$.invokeExact(result);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static final int AVIF_HEADER_DEFAULT = (int) 0L;

    public static int AVIF_HEADER_DEFAULT() {
        return AVIF_HEADER_DEFAULT;
    }

    /**
     * This has the same value, 0, as AVIF_HEADER_DEFAULT, so passing either yields identical
     * flags.
     */
    private static final int AVIF_HEADER_FULL = (int) 0L;

    public static int AVIF_HEADER_FULL() {
        return AVIF_HEADER_FULL;
    }

    /**
     * Header format flags travel as a C int; use this layout when reading or writing such a field.
     */
    public static final ValueLayout.OfInt avifHeaderFormatFlags = LibAvif.C_INT;

    private static final int AVIF_PIXEL_FORMAT_NONE = (int) 0L;

    private static final int AVIF_PIXEL_FORMAT_YUV444 = (int) 1L;

    private static final int AVIF_PIXEL_FORMAT_YUV422 = (int) 2L;

    private static final int AVIF_PIXEL_FORMAT_YUV420 = (int) 3L;

    private static final int AVIF_PIXEL_FORMAT_YUV400 = (int) 4L;

    /**
     * COUNT is one past the last format: valid pixel formats run from 0 through 4, and 5 is only a
     * bound.
     */
    private static final int AVIF_PIXEL_FORMAT_COUNT = (int) 5L;

    private static final int AVIF_CHROMA_SAMPLE_POSITION_UNKNOWN = (int) 0L;

    private static final int AVIF_CHROMA_SAMPLE_POSITION_VERTICAL = (int) 1L;

    private static final int AVIF_CHROMA_SAMPLE_POSITION_COLOCATED = (int) 2L;

    private static final int AVIF_CHROMA_SAMPLE_POSITION_RESERVED = (int) 3L;

    private static final int AVIF_RANGE_LIMITED = (int) 0L;

    private static final int AVIF_RANGE_FULL = (int) 1L;

    /**
     * Several names share a value: 1 is BT709, SRGB and IEC61966_2_4; 9 is BT2020 and BT2100; 12
     * is SMPTE432 and DCI_P3. Values 3 and 13 through 21 have no name here. A number therefore
     * maps back to a name ambiguously, or not at all.
     */
    private static final int AVIF_COLOR_PRIMARIES_UNKNOWN = (int) 0L;

    private static final int AVIF_COLOR_PRIMARIES_BT709 = (int) 1L;

    private static final int AVIF_COLOR_PRIMARIES_SRGB = (int) 1L;

    private static final int AVIF_COLOR_PRIMARIES_IEC61966_2_4 = (int) 1L;

    private static final int AVIF_COLOR_PRIMARIES_UNSPECIFIED = (int) 2L;

    private static final int AVIF_COLOR_PRIMARIES_BT470M = (int) 4L;

    private static final int AVIF_COLOR_PRIMARIES_BT470BG = (int) 5L;

    private static final int AVIF_COLOR_PRIMARIES_BT601 = (int) 6L;

    private static final int AVIF_COLOR_PRIMARIES_SMPTE240 = (int) 7L;

    private static final int AVIF_COLOR_PRIMARIES_GENERIC_FILM = (int) 8L;

    private static final int AVIF_COLOR_PRIMARIES_BT2020 = (int) 9L;

    private static final int AVIF_COLOR_PRIMARIES_BT2100 = (int) 9L;

    private static final int AVIF_COLOR_PRIMARIES_XYZ = (int) 10L;

    private static final int AVIF_COLOR_PRIMARIES_SMPTE431 = (int) 11L;

    private static final int AVIF_COLOR_PRIMARIES_SMPTE432 = (int) 12L;

    private static final int AVIF_COLOR_PRIMARIES_DCI_P3 = (int) 12L;

    private static final int AVIF_COLOR_PRIMARIES_EBU3213 = (int) 22L;

    private static class avifRWDataRealloc {

        /**
         * This returns an avifResult as int; the pointer is the avifRWData and the long is the new
         * size in bytes.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_LONG_LONG);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifRWDataRealloc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifRWDataRealloc$descriptor() {
        return avifRWDataRealloc.DESC;
    }

    public static MethodHandle avifRWDataRealloc$handle() {
        return avifRWDataRealloc.HANDLE;
    }

    public static MemorySegment avifRWDataRealloc$address() {
        return avifRWDataRealloc.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifResult avifRWDataRealloc(avifRWData* raw, size_t newSize)
     * }
     */
    public static int avifRWDataRealloc(MemorySegment raw, long newSize) {
        // raw must point to avifRWData struct memory supplied by the caller. The int result is an
        // avifResult; compare it with AVIF_RESULT_OK().
        MethodHandle mh$ = avifRWDataRealloc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRWDataRealloc", raw, newSize);
            }

            return (int) mh$.invokeExact(raw, newSize);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifRWDataSet {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_LONG_LONG);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifRWDataSet");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifRWDataSet$descriptor() {
        return avifRWDataSet.DESC;
    }

    public static MethodHandle avifRWDataSet$handle() {
        return avifRWDataSet.HANDLE;
    }

    public static MemorySegment avifRWDataSet$address() {
        return avifRWDataSet.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifResult avifRWDataSet(avifRWData* raw, const uint8_t* data, size_t len)
     * }
     */
    public static int avifRWDataSet(MemorySegment raw, MemorySegment data, long len) {
        // len counts bytes, since data is a uint8_t pointer, and data must hold at least len
        // readable bytes. The result is an avifResult code.
        MethodHandle mh$ = avifRWDataSet.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRWDataSet", raw, data, len);
            }

            return (int) mh$.invokeExact(raw, data, len);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifRWDataFree {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifRWDataFree");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifRWDataFree$descriptor() {
        return avifRWDataFree.DESC;
    }

    public static MethodHandle avifRWDataFree$handle() {
        return avifRWDataFree.HANDLE;
    }

    public static MemorySegment avifRWDataFree$address() {
        return avifRWDataFree.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void avifRWDataFree(avifRWData* raw)
     * }
     */
    public static void avifRWDataFree(MemorySegment raw) {
        // raw must point to avifRWData struct memory; the call returns nothing, so no status is
        // available.
        MethodHandle mh$ = avifRWDataFree.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRWDataFree", raw);
            }

            mh$.invokeExact(raw);
            return;
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifGetExifTiffHeaderOffset {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_LONG_LONG, C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifGetExifTiffHeaderOffset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifGetExifTiffHeaderOffset$descriptor() {
        return avifGetExifTiffHeaderOffset.DESC;
    }

    public static MethodHandle avifGetExifTiffHeaderOffset$handle() {
        return avifGetExifTiffHeaderOffset.HANDLE;
    }

    public static MemorySegment avifGetExifTiffHeaderOffset$address() {
        return avifGetExifTiffHeaderOffset.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifResult avifGetExifTiffHeaderOffset(const uint8_t* exif, size_t exifSize, uint32_t* tiffHeaderOffset)
     * }
     */
    public static int avifGetExifTiffHeaderOffset(MemorySegment exif, long exifSize, MemorySegment tiffHeaderOffset) {
        // exifSize is the byte length of exif. tiffHeaderOffset receives a uint32_t, so pass at
        // least 4 writable bytes, for example arena.allocate(ValueLayout.JAVA_INT), and read them
        // with get(ValueLayout.JAVA_INT, 0) once the call has returned AVIF_RESULT_OK().
        MethodHandle mh$ = avifGetExifTiffHeaderOffset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifGetExifTiffHeaderOffset", exif, exifSize, tiffHeaderOffset);
            }

            return (int) mh$.invokeExact(exif, exifSize, tiffHeaderOffset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifGetExifOrientationOffset {

        /**
         * This has the same shape as avifGetExifTiffHeaderOffset: an int result, a byte pointer, a
         * size_t length passed as long, and a pointer out-parameter.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_LONG_LONG,
            LibAvif.C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifGetExifOrientationOffset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifGetExifOrientationOffset$descriptor() {
        return avifGetExifOrientationOffset.DESC;
    }

    public static MethodHandle avifGetExifOrientationOffset$handle() {
        return avifGetExifOrientationOffset.HANDLE;
    }

    public static MemorySegment avifGetExifOrientationOffset$address() {
        return avifGetExifOrientationOffset.ADDR;
    }
}

package net.milenix.avif.nativeapi;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

import net.milenix.avif.libloader.LibLoader;

/*
 * Binds native AVIF library functions and constants: pixel format, color primaries,
 * transfer characteristics and matrix coefficients.
 */
public class LibAvif extends LibAvif$shared {

    /**
     * Assigned once when LibAvif initializes. Every holder class below resolves its symbol through
     * this lookup, and the static block guarantees it is set before any of them can run.
     */
    static final SymbolLookup SYMBOL_LOOKUP;
    static {
        // If loading the library throws, the exception escapes this initializer and LibAvif fails
        // to initialize, so no binding in the class becomes usable.
        SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LIBRARY_ARENA);
    }
    /**
     * Pixel formats run consecutively from 0. The values are written as long literals and narrowed
     * to int, which loses nothing at these sizes.
     */
    private static final int AVIF_PIXEL_FORMAT_NONE = 0;
    private static final int AVIF_PIXEL_FORMAT_YUV444 = (int)1L;
    private static final int AVIF_PIXEL_FORMAT_YUV422 = (int)2L;
    private static final int AVIF_PIXEL_FORMAT_YUV420 = (int)3L;
    private static final int AVIF_PIXEL_FORMAT_YUV400 = (int)4L;
    /**
     * Equals the number of formats listed above (0 through 4, NONE included), so a format f lies
     * in range when 0 <= f < COUNT.
     */
    private static final int AVIF_PIXEL_FORMAT_COUNT = (int)5L;

    /**
     * Java initializes a holder class only on first use, so each symbol lookup and handle link is
     * deferred until its function is first called. A symbol absent from the library surfaces then,
     * as an initialization error, not when the library loads.
     */
    private static class avifGetExifOrientationOffset {
        /**
         * Must match the native signature exactly: an int result, then a pointer, a 64-bit size
         * and a pointer. The linker cannot detect a mismatch, and a wrong descriptor corrupts the
         * call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_LONG_LONG, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifGetExifOrientationOffset");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Both segments are passed through as raw pointers. exifSize is not checked against the length
     * of exif, and outOffset is neither allocated nor read here. The int result is returned
     * without interpretation.
     */
    public static int avifGetExifOrientationOffset(MemorySegment exif, long exifSize, MemorySegment outOffset) {
        var mh$ = avifGetExifOrientationOffset.HANDLE;
        try {
            // Arguments are traced before the native call, so they are recorded even when the call
            // itself fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifGetExifOrientationOffset", exif, exifSize, outOffset);
            }
            // invokeExact requires the exact static types of the descriptor. Without the (int)
            // cast on the result, or with a non-long size, it throws WrongMethodTypeException at
            // run time.
            return (int)mh$.invokeExact(exif, exifSize, outOffset);
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables, WrongMethodTypeException among them, propagate unchanged.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a downcall has no checked exception to raise, so
            // this branch is treated as unreachable.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static int AVIF_PIXEL_FORMAT_NONE() {
        return AVIF_PIXEL_FORMAT_NONE;
    }
    public static int AVIF_PIXEL_FORMAT_YUV444() {
        return AVIF_PIXEL_FORMAT_YUV444;
    }
    public static int AVIF_PIXEL_FORMAT_YUV422() {
        return AVIF_PIXEL_FORMAT_YUV422;
    }
    public static int AVIF_PIXEL_FORMAT_YUV420() {
        return AVIF_PIXEL_FORMAT_YUV420;
    }
    public static int AVIF_PIXEL_FORMAT_YUV400() {
        return AVIF_PIXEL_FORMAT_YUV400;
    }
    public static int AVIF_PIXEL_FORMAT_COUNT() {
        return AVIF_PIXEL_FORMAT_COUNT;
    }

    private static class avifPixelFormatToString {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifPixelFormatToString");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifPixelFormatToString$descriptor() {
        return avifPixelFormatToString.DESC;
    }

    public static MethodHandle avifPixelFormatToString$handle() {
        return avifPixelFormatToString.HANDLE;
    }

    public static MemorySegment avifPixelFormatToString$address() {
        return avifPixelFormatToString.ADDR;
    }

    /**
     * The returned pointer comes back as a zero-length segment, as with any pointer a downcall
     * returns. It has to be reinterpreted to a length before the text can be read.
     */
    public static MemorySegment avifPixelFormatToString(int format) {
        var mh$ = avifPixelFormatToString.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifPixelFormatToString", format);
            }
            return (MemorySegment)mh$.invokeExact(format);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifGetPixelFormatInfo {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_INT, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifGetPixelFormatInfo");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifGetPixelFormatInfo$descriptor() {
        return avifGetPixelFormatInfo.DESC;
    }

    public static MethodHandle avifGetPixelFormatInfo$handle() {
        return avifGetPixelFormatInfo.HANDLE;
    }

    public static MemorySegment avifGetPixelFormatInfo$address() {
        return avifGetPixelFormatInfo.ADDR;
    }

    /**
     * info is passed through with no size check. The caller supplies the memory, sized for the
     * layout the native function expects.
     */
    public static void avifGetPixelFormatInfo(int format, MemorySegment info) {
        var mh$ = avifGetPixelFormatInfo.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifGetPixelFormatInfo", format, info);
            }
            mh$.invokeExact(format, info);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Chroma sample positions run 0 through 3 and ranges 0 through 1. The accessors hand them out
     * as int.
     */
    private static final int AVIF_CHROMA_SAMPLE_POSITION_UNKNOWN = (int)0L;
    private static final int AVIF_CHROMA_SAMPLE_POSITION_VERTICAL = (int)1L;
    private static final int AVIF_CHROMA_SAMPLE_POSITION_COLOCATED = (int)2L;
    private static final int AVIF_CHROMA_SAMPLE_POSITION_RESERVED = (int)3L;
    private static final int AVIF_RANGE_LIMITED = 0;
    private static final int AVIF_RANGE_FULL = 1;

    public static int AVIF_CHROMA_SAMPLE_POSITION_UNKNOWN() {
        return AVIF_CHROMA_SAMPLE_POSITION_UNKNOWN;
    }
    public static int AVIF_CHROMA_SAMPLE_POSITION_VERTICAL() {
        return AVIF_CHROMA_SAMPLE_POSITION_VERTICAL;
    }
    public static int AVIF_CHROMA_SAMPLE_POSITION_COLOCATED() {
        return AVIF_CHROMA_SAMPLE_POSITION_COLOCATED;
    }
    public static int AVIF_CHROMA_SAMPLE_POSITION_RESERVED() {
        return AVIF_CHROMA_SAMPLE_POSITION_RESERVED;
    }
    public static int AVIF_RANGE_LIMITED() {
        return AVIF_RANGE_LIMITED;
    }
    public static int AVIF_RANGE_FULL() {
        return AVIF_RANGE_FULL;
    }
    /**
     * Several names share one value: BT709, SRGB and IEC61966_2_4 are all 1; BT2020 and BT2100 are
     * 9; SMPTE432 and DCI_P3 are 12. Mapping a value back to a name cannot tell these apart.
     * Values 3 and 13 through 21 have no name here.
     */
    private static final int AVIF_COLOR_PRIMARIES_UNKNOWN = (int)0L;
    private static final int AVIF_COLOR_PRIMARIES_BT709 = (int)1L;
    private static final int AVIF_COLOR_PRIMARIES_SRGB = (int)1L;
    private static final int AVIF_COLOR_PRIMARIES_IEC61966_2_4 = (int)1L;
    private static final int AVIF_COLOR_PRIMARIES_UNSPECIFIED = (int)2L;
    private static final int AVIF_COLOR_PRIMARIES_BT470M = (int)4L;
    private static final int AVIF_COLOR_PRIMARIES_BT470BG = (int)5L;
    private static final int AVIF_COLOR_PRIMARIES_BT601 = (int)6L;
    private static final int AVIF_COLOR_PRIMARIES_SMPTE240 = (int)7L;
    private static final int AVIF_COLOR_PRIMARIES_GENERIC_FILM = (int)8L;
    private static final int AVIF_COLOR_PRIMARIES_BT2020 = (int)9L;
    private static final int AVIF_COLOR_PRIMARIES_BT2100 = (int)9L;
    private static final int AVIF_COLOR_PRIMARIES_XYZ = (int)10L;
    private static final int AVIF_COLOR_PRIMARIES_SMPTE431 = (int)11L;
    private static final int AVIF_COLOR_PRIMARIES_SMPTE432 = (int)12L;
    private static final int AVIF_COLOR_PRIMARIES_DCI_P3 = (int)12L;
    private static final int AVIF_COLOR_PRIMARIES_EBU3213 = (int)22L;

    public static int AVIF_COLOR_PRIMARIES_UNKNOWN() {
        return AVIF_COLOR_PRIMARIES_UNKNOWN;
    }
    public static int AVIF_COLOR_PRIMARIES_BT709() {
        return AVIF_COLOR_PRIMARIES_BT709;
    }
    public static int AVIF_COLOR_PRIMARIES_SRGB() {
        return AVIF_COLOR_PRIMARIES_SRGB;
    }
    public static int AVIF_COLOR_PRIMARIES_IEC61966_2_4() {
        return AVIF_COLOR_PRIMARIES_IEC61966_2_4;
    }
    public static int AVIF_COLOR_PRIMARIES_UNSPECIFIED() {
        return AVIF_COLOR_PRIMARIES_UNSPECIFIED;
    }
    public static int AVIF_COLOR_PRIMARIES_BT470M() {
        return AVIF_COLOR_PRIMARIES_BT470M;
    }
    public static int AVIF_COLOR_PRIMARIES_BT470BG() {
        return AVIF_COLOR_PRIMARIES_BT470BG;
    }
    public static int AVIF_COLOR_PRIMARIES_BT601() {
        return AVIF_COLOR_PRIMARIES_BT601;
    }
    public static int AVIF_COLOR_PRIMARIES_SMPTE240() {
        return AVIF_COLOR_PRIMARIES_SMPTE240;
    }
    public static int AVIF_COLOR_PRIMARIES_GENERIC_FILM() {
        return AVIF_COLOR_PRIMARIES_GENERIC_FILM;
    }
    public static int AVIF_COLOR_PRIMARIES_BT2020() {
        return AVIF_COLOR_PRIMARIES_BT2020;
    }
    public static int AVIF_COLOR_PRIMARIES_BT2100() {
        return AVIF_COLOR_PRIMARIES_BT2100;
    }
    public static int AVIF_COLOR_PRIMARIES_XYZ() {
        return AVIF_COLOR_PRIMARIES_XYZ;
    }
    public static int AVIF_COLOR_PRIMARIES_SMPTE431() {
        return AVIF_COLOR_PRIMARIES_SMPTE431;
    }
    public static int AVIF_COLOR_PRIMARIES_SMPTE432() {
        return AVIF_COLOR_PRIMARIES_SMPTE432;
    }
    public static int AVIF_COLOR_PRIMARIES_DCI_P3() {
        return AVIF_COLOR_PRIMARIES_DCI_P3;
    }
    public static int AVIF_COLOR_PRIMARIES_EBU3213() {
        return AVIF_COLOR_PRIMARIES_EBU3213;
    }

    /**
     * Color primaries cross the native boundary as 16-bit values while the accessors above return
     * int, so callers must narrow. For example, (short) AVIF_COLOR_PRIMARIES_EBU3213() gives 22,
     * and every listed value fits.
     */
    public static final ValueLayout.OfShort avifColorPrimaries = C_SHORT;

    private static class avifColorPrimariesGetValues {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_SHORT, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifColorPrimariesGetValues");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifColorPrimariesGetValues$descriptor() {
        return avifColorPrimariesGetValues.DESC;
    }

    public static MethodHandle avifColorPrimariesGetValues$handle() {
        return avifColorPrimariesGetValues.HANDLE;
    }

    public static MemorySegment avifColorPrimariesGetValues$address() {
        return avifColorPrimariesGetValues.ADDR;
    }

    /**
     * acp is declared short to match C_SHORT under invokeExact. An int constant from the accessors
     * needs an explicit cast before it can be passed.
     */
    public static void avifColorPrimariesGetValues(short acp, MemorySegment outPrimaries) {
        var mh$ = avifColorPrimariesGetValues.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifColorPrimariesGetValues", acp, outPrimaries);
            }
            mh$.invokeExact(acp, outPrimaries);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifColorPrimariesFind {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_SHORT, C_POINTER, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifColorPrimariesFind");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifColorPrimariesFind$descriptor() {
        return avifColorPrimariesFind.DESC;
    }

    public static MethodHandle avifColorPrimariesFind$handle() {
        return avifColorPrimariesFind.HANDLE;
    }

    public static MemorySegment avifColorPrimariesFind$address() {
        return avifColorPrimariesFind.ADDR;
    }

    /**
     * The short result compares directly with the int constants, because Java widens it to int.
     * Both pointers are passed through unchecked.
     */
    public static short avifColorPrimariesFind(MemorySegment inPrimaries, MemorySegment outName) {
        var mh$ = avifColorPrimariesFind.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifColorPrimariesFind", inPrimaries, outName);
            }
            return (short)mh$.invokeExact(inPrimaries, outName);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Transfer characteristics leave 3 unnamed. PQ and SMPTE2084 share 16, so a value of 16 cannot
     * tell which name was meant.
     */
    private static final int AVIF_TRANSFER_CHARACTERISTICS_UNKNOWN = (int)0L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_BT709 = (int)1L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_UNSPECIFIED = (int)2L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_BT470M = (int)4L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_BT470BG = (int)5L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_BT601 = (int)6L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_SMPTE240 = (int)7L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_LINEAR = (int)8L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_LOG100 = (int)9L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_LOG100_SQRT10 = (int)10L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_IEC61966 = (int)11L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_BT1361 = (int)12L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_SRGB = (int)13L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_BT2020_10BIT = (int)14L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_BT2020_12BIT = (int)15L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_PQ = (int)16L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_SMPTE2084 = (int)16L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_SMPTE428 = (int)17L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_HLG = (int)18L;

    public static int AVIF_TRANSFER_CHARACTERISTICS_UNKNOWN() {
        return AVIF_TRANSFER_CHARACTERISTICS_UNKNOWN;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_BT709() {
        return AVIF_TRANSFER_CHARACTERISTICS_BT709;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_UNSPECIFIED() {
        return AVIF_TRANSFER_CHARACTERISTICS_UNSPECIFIED;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_BT470M() {
        return AVIF_TRANSFER_CHARACTERISTICS_BT470M;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_BT470BG() {
        return AVIF_TRANSFER_CHARACTERISTICS_BT470BG;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_BT601() {
        return AVIF_TRANSFER_CHARACTERISTICS_BT601;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_SMPTE240() {
        return AVIF_TRANSFER_CHARACTERISTICS_SMPTE240;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_LINEAR() {
        return AVIF_TRANSFER_CHARACTERISTICS_LINEAR;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_LOG100() {
        return AVIF_TRANSFER_CHARACTERISTICS_LOG100;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_LOG100_SQRT10() {
        return AVIF_TRANSFER_CHARACTERISTICS_LOG100_SQRT10;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_IEC61966() {
        return AVIF_TRANSFER_CHARACTERISTICS_IEC61966;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_BT1361() {
        return AVIF_TRANSFER_CHARACTERISTICS_BT1361;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_SRGB() {
        return AVIF_TRANSFER_CHARACTERISTICS_SRGB;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_BT2020_10BIT() {
        return AVIF_TRANSFER_CHARACTERISTICS_BT2020_10BIT;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_BT2020_12BIT() {
        return AVIF_TRANSFER_CHARACTERISTICS_BT2020_12BIT;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_PQ() {
        return AVIF_TRANSFER_CHARACTERISTICS_PQ;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_SMPTE2084() {
        return AVIF_TRANSFER_CHARACTERISTICS_SMPTE2084;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_SMPTE428() {
        return AVIF_TRANSFER_CHARACTERISTICS_SMPTE428;
    }
    public static int AVIF_TRANSFER_CHARACTERISTICS_HLG() {
        return AVIF_TRANSFER_CHARACTERISTICS_HLG;
    }

    /**
     * Same 16-bit layout as the primaries. The largest listed value, 18, fits in a short.
     */
    public static final ValueLayout.OfShort avifTransferCharacteristics = C_SHORT;

    private static class avifTransferCharacteristicsGetGamma {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_SHORT, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifTransferCharacteristicsGetGamma");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifTransferCharacteristicsGetGamma$descriptor() {
        return avifTransferCharacteristicsGetGamma.DESC;
    }

    public static MethodHandle avifTransferCharacteristicsGetGamma$handle() {
        return avifTransferCharacteristicsGetGamma.HANDLE;
    }

    public static MemorySegment avifTransferCharacteristicsGetGamma$address() {
        return avifTransferCharacteristicsGetGamma.ADDR;
    }

    /**
     * The int result is returned without interpretation. gamma is a caller-supplied pointer passed
     * through without a size check.
     */
    public static int avifTransferCharacteristicsGetGamma(short atc, MemorySegment gamma) {
        var mh$ = avifTransferCharacteristicsGetGamma.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifTransferCharacteristicsGetGamma", atc, gamma);
            }
            return (int)mh$.invokeExact(atc, gamma);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifTransferCharacteristicsFindByGamma {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_SHORT, C_FLOAT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifTransferCharacteristicsFindByGamma");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifTransferCharacteristicsFindByGamma$descriptor() {
        return avifTransferCharacteristicsFindByGamma.DESC;
    }

    public static MethodHandle avifTransferCharacteristicsFindByGamma$handle() {
        return avifTransferCharacteristicsFindByGamma.HANDLE;
    }

    public static MemorySegment avifTransferCharacteristicsFindByGamma$address() {
        return avifTransferCharacteristicsFindByGamma.ADDR;
    }

    /**
     * The descriptor takes C_FLOAT, so the argument must be a float. A double would not match the
     * exact invocation type.
     */
    public static short avifTransferCharacteristicsFindByGamma(float gamma) {
        var mh$ = avifTransferCharacteristicsFindByGamma.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifTransferCharacteristicsFindByGamma", gamma);
            }
            return (short)mh$.invokeExact(gamma);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Matrix coefficients leave 3 and 15 unnamed. The listed values run from 0 through 17.
     */
    private static final int AVIF_MATRIX_COEFFICIENTS_IDENTITY = (int)0L;
    private static final int AVIF_MATRIX_COEFFICIENTS_BT709 = (int)1L;
    private static final int AVIF_MATRIX_COEFFICIENTS_UNSPECIFIED = (int)2L;
    private static final int AVIF_MATRIX_COEFFICIENTS_FCC = (int)4L;
    private static final int AVIF_MATRIX_COEFFICIENTS_BT470BG = (int)5L;
    private static final int AVIF_MATRIX_COEFFICIENTS_BT601 = (int)6L;
    private static final int AVIF_MATRIX_COEFFICIENTS_SMPTE240 = (int)7L;
    private static final int AVIF_MATRIX_COEFFICIENTS_YCGCO = (int)8L;
    private static final int AVIF_MATRIX_COEFFICIENTS_BT2020_NCL = (int)9L;
    private static final int AVIF_MATRIX_COEFFICIENTS_BT2020_CL = (int)10L;
    private static final int AVIF_MATRIX_COEFFICIENTS_SMPTE2085 = (int)11L;
    private static final int AVIF_MATRIX_COEFFICIENTS_CHROMA_DERIVED_NCL = (int)12L;
    private static final int AVIF_MATRIX_COEFFICIENTS_CHROMA_DERIVED_CL = (int)13L;
    private static final int AVIF_MATRIX_COEFFICIENTS_ICTCP = (int)14L;
    private static final int AVIF_MATRIX_COEFFICIENTS_YCGCO_RE = (int)16L;
    private static final int AVIF_MATRIX_COEFFICIENTS_YCGCO_RO = (int)17L;
    private static final int AVIF_MATRIX_COEFFICIENTS_LAST = (int)18L;

    public static int AVIF_MATRIX_COEFFICIENTS_IDENTITY() {
        return AVIF_MATRIX_COEFFICIENTS_IDENTITY;
    }
    public static int AVIF_MATRIX_COEFFICIENTS_BT709() {
        return AVIF_MATRIX_COEFFICIENTS_BT709;
    }
    public static int AVIF_MATRIX_COEFFICIENTS_UNSPECIFIED() {
        return AVIF_MATRIX_COEFFICIENTS_UNSPECIFIED;
    }
}

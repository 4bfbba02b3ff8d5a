package net.milenix.avif.nativeapi;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

import net.milenix.avif.libloader.LibLoader;

/**
 * Static entry points into the native avif library. Each function gets its own private holder
 * class, so its symbol is looked up and linked only on first use of that function. For each
 * function there are accessors for the descriptor, handle and address, plus a wrapper that makes
 * the call.
 */
public class LibAvif extends LibAvif$shared {

    // Symbols of the native "avif" library, loaded into the library arena
    static final SymbolLookup SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LibAvif.LIBRARY_ARENA);

    /**
     * These private fields repeat the values the public accessor methods return. Nothing ties the
     * two together, so a changed value has to be edited in both places.
     */
    private static final int AVIF_MATRIX_COEFFICIENTS_FCC = 4;
    private static final int AVIF_MATRIX_COEFFICIENTS_BT470BG = 5;
    private static final int AVIF_MATRIX_COEFFICIENTS_BT601 = 6;
    private static final int AVIF_MATRIX_COEFFICIENTS_SMPTE240 = 7;
    private static final int AVIF_MATRIX_COEFFICIENTS_YCGCO = 8;
    private static final int AVIF_MATRIX_COEFFICIENTS_BT2020_NCL = 9;
    private static final int AVIF_MATRIX_COEFFICIENTS_BT2020_CL = 10;
    private static final int AVIF_MATRIX_COEFFICIENTS_SMPTE2085 = 11;
    private static final int AVIF_MATRIX_COEFFICIENTS_CHROMA_DERIVED_NCL = 12;
    private static final int AVIF_MATRIX_COEFFICIENTS_CHROMA_DERIVED_CL = 13;
    /**
     * The numbering skips 15, so a value that lies below LAST is not necessarily one of the
     * defined coefficients.
     */
    private static final int AVIF_MATRIX_COEFFICIENTS_ICTCP = 14;
    private static final int AVIF_MATRIX_COEFFICIENTS_YCGCO_RE = 16;
    private static final int AVIF_MATRIX_COEFFICIENTS_YCGCO_RO = 17;
    /**
     * LAST is one above the highest defined coefficient, 17, and is only an exclusive upper bound.
     */
    private static final int AVIF_MATRIX_COEFFICIENTS_LAST = 18;

	/**
	 * This is a two-byte layout for reading a matrix-coefficients field out of native memory, and
	 * every value up to 18 fits in it.
	 */
	public static final ValueLayout.OfShort avifMatrixCoefficients = C_SHORT;

    /**
     * The transform values are single bits and are combined with OR.
     */
    private static final int AVIF_TRANSFORM_NONE = 0;
    private static final int AVIF_TRANSFORM_PASP = 1;
    private static final int AVIF_TRANSFORM_CLAP = 2;
    private static final int AVIF_TRANSFORM_IROT = 4;
    private static final int AVIF_TRANSFORM_IMIR = 8;

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_FCC 4
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_FCC() {
        return (int) 4;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_BT470BG 5
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_BT470BG() {
        return (int) 5;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_BT601 6
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_BT601() {
        return (int) 6;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_SMPTE240 7
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_SMPTE240() {
        return (int) 7;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_YCGCO 8
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_YCGCO() {
        return (int) 8;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_BT2020_NCL 9
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_BT2020_NCL() {
        return (int) 9;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_BT2020_CL 10
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_BT2020_CL() {
        return (int) 10;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_SMPTE2085 11
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_SMPTE2085() {
        return (int) 11;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_CHROMA_DERIVED_NCL 12
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_CHROMA_DERIVED_NCL() {
        return (int) 12;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_CHROMA_DERIVED_CL 13
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_CHROMA_DERIVED_CL() {
        return (int) 13;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_ICTCP 14
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_ICTCP() {
        return (int) 14;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_YCGCO_RE 16
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_YCGCO_RE() {
        return (int) 16;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_YCGCO_RO 17
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_YCGCO_RO() {
        return (int) 17;
    }

	/**
	 * {@snippet :
	 * #define AVIF_MATRIX_COEFFICIENTS_LAST 18
	 * }
	 */
    public static int AVIF_MATRIX_COEFFICIENTS_LAST() {
        return (int) 18;
    }

	/**
	 * {@snippet :
	 * void avifDiagnosticsClearError(avifDiagnostics *diag);
	 * }
	 */
    private static class avifDiagnosticsClearError {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                C_POINTER
        );

        /**
         * findOrThrow throws when the library does not export this symbol. Because this runs while
         * the holder class initializes, the first use of this one function fails with
         * ExceptionInInitializerError and later uses fail with NoClassDefFoundError. Other
         * functions stay usable.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifDiagnosticsClearError");

        /**
         * The handle's type is (MemorySegment)void, and every invokeExact call below must match it
         * exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
	 * Function descriptor for:
	 * {@snippet :
	 * void avifDiagnosticsClearError(avifDiagnostics *diag);
	 * }
	 */
    public static FunctionDescriptor avifDiagnosticsClearError$descriptor() {
        // Any of the three accessors, like the wrapper, initializes the holder class, which
        // performs the symbol lookup and linking.
        return avifDiagnosticsClearError.DESC;
    }

	/**
	 * Downcall method handle for:
	 * {@snippet :
	 * void avifDiagnosticsClearError(avifDiagnostics *diag);
	 * }
	 */
    public static MethodHandle avifDiagnosticsClearError$handle() {
        return avifDiagnosticsClearError.HANDLE;
    }

	/**
	 * Address for:
	 * {@snippet :
	 * void avifDiagnosticsClearError(avifDiagnostics *diag);
	 * }
	 */
    public static MemorySegment avifDiagnosticsClearError$address() {
        return avifDiagnosticsClearError.ADDR;
    }

	/**
	 * {@snippet :
	 * void avifDiagnosticsClearError(avifDiagnostics *diag);
	 * }
	 */
    public static void avifDiagnosticsClearError(MemorySegment diag) {
        var mh$ = avifDiagnosticsClearError.HANDLE;
        try {
            // The flag is tested first so the argument array for traceDowncall is only built when
            // tracing is on. Tracing runs before the native call, so the call is logged even if
            // native code then takes down the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDiagnosticsClearError", diag);
            }
            // The call returns void, so no result cast is used. A cast here would change the call
            // site type and break invokeExact.
            mh$.invokeExact(diag);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions and errors, including failures from holder initialization, are
            // rethrown unchanged so callers see the real type.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall has no path for checked
            // exceptions. Any other Throwable is therefore treated as impossible and wrapped
            // rather than declared.
            throw new AssertionError("should not reach here", ex$);
        }
    }

	/**
	 * {@snippet :
	 * avifBool avifDoubleToSignedFraction(double v, avifSignedFraction *fraction);
	 * }
	 */
    private static class avifDoubleToSignedFraction {
        /**
         * avifBool comes back as a C int and the double is passed by value. The fraction pointer
         * is the non-const argument the native side writes into, so it must point at memory sized
         * for that struct.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_DOUBLE,
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifDoubleToSignedFraction");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
	 * Function descriptor for:
	 * {@snippet :
	 * avifBool avifDoubleToSignedFraction(double v, avifSignedFraction *fraction);
	 * }
	 */
    public static FunctionDescriptor avifDoubleToSignedFraction$descriptor() {
        return avifDoubleToSignedFraction.DESC;
    }

	/**
	 * Downcall method handle for:
	 * {@snippet :
	 * avifBool avifDoubleToSignedFraction(double v, avifSignedFraction *fraction);
	 * }
	 */
    public static MethodHandle avifDoubleToSignedFraction$handle() {
        return avifDoubleToSignedFraction.HANDLE;
    }

	/**
	 * Address for:
	 * {@snippet :
	 * avifBool avifDoubleToSignedFraction(double v, avifSignedFraction *fraction);
	 * }
	 */
    public static MemorySegment avifDoubleToSignedFraction$address() {
        return avifDoubleToSignedFraction.ADDR;
    }

	/**
	 * {@snippet :
	 * avifBool avifDoubleToSignedFraction(double v, avifSignedFraction *fraction);
	 * }
	 */
    public static int avifDoubleToSignedFraction(double v, MemorySegment fraction) {
        var mh$ = avifDoubleToSignedFraction.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDoubleToSignedFraction", v, fraction);
            }
            // invokeExact requires the call site type to match the descriptor exactly, (double,
            // MemorySegment)int. Dropping the (int) cast, or casting to Integer or long, throws
            // WrongMethodTypeException at run time. The avifBool result is the raw C int, and zero
            // means false.
            return (int) mh$.invokeExact(v, fraction);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

	/**
	 * {@snippet :
	 * avifBool avifDoubleToUnsignedFraction(double v, avifUnsignedFraction *fraction);
	 * }
	 */
    private static class avifDoubleToUnsignedFraction {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_DOUBLE,
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifDoubleToUnsignedFraction");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
	 * Function descriptor for:
	 * {@snippet :
	 * avifBool avifDoubleToUnsignedFraction(double v, avifUnsignedFraction *fraction);
	 * }
	 */
    public static FunctionDescriptor avifDoubleToUnsignedFraction$descriptor() {
        return avifDoubleToUnsignedFraction.DESC;
    }

	/**
	 * Downcall method handle for:
	 * {@snippet :
	 * avifBool avifDoubleToUnsignedFraction(double v, avifUnsignedFraction *fraction);
	 * }
	 */
    public static MethodHandle avifDoubleToUnsignedFraction$handle() {
        return avifDoubleToUnsignedFraction.HANDLE;
    }

	/**
	 * Address for:
	 * {@snippet :
	 * avifBool avifDoubleToUnsignedFraction(double v, avifUnsignedFraction *fraction);
	 * }
	 */
    public static MemorySegment avifDoubleToUnsignedFraction$address() {
        return avifDoubleToUnsignedFraction.ADDR;
    }

	/**
	 * {@snippet :
	 * avifBool avifDoubleToUnsignedFraction(double v, avifUnsignedFraction *fraction);
	 * }
	 */
    public static int avifDoubleToUnsignedFraction(double v, MemorySegment fraction) {
        var mh$ = avifDoubleToUnsignedFraction.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDoubleToUnsignedFraction", v, fraction);
            }
            return (int) mh$.invokeExact(v, fraction);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

	/**
	 * {@snippet :
	 * #define AVIF_TRANSFORM_NONE 0
	 * }
	 */
    public static int AVIF_TRANSFORM_NONE() {
        return (int) 0;
    }

	/**
	 * {@snippet :
	 * #define AVIF_TRANSFORM_PASP (1u << 0)
	 * }
	 */
    public static int AVIF_TRANSFORM_PASP() {
        // Flags combine by OR: PASP | CLAP | IROT is 7. Test a single flag with (flags &
        // AVIF_TRANSFORM_IROT()) != 0, because an equality test misses combined values.
        return (int) 1;
    }

	/**
	 * {@snippet :
	 * #define AVIF_TRANSFORM_CLAP (1u << 1)
	 * }
	 */
    public static int AVIF_TRANSFORM_CLAP() {
        return (int) 2;
    }

	/**
	 * {@snippet :
	 * #define AVIF_TRANSFORM_IROT (1u << 2)
	 * }
	 */
    public static int AVIF_TRANSFORM_IROT() {
        return (int) 4;
    }

	/**
	 * {@snippet :
	 * #define AVIF_TRANSFORM_IMIR (1u << 3)
	 * }
	 */
    public static int AVIF_TRANSFORM_IMIR() {
        // IMIR is the highest defined bit, so all four flags together give 15. The flags type is
        // uint32_t read through a signed int layout, and bit 31 would show up as a negative
        // number.
        return (int) 8;
    }

	/**
	 * {@snippet :
	 * typedef uint32_t avifTransformFlags;
	 * }
	 */
    public static final ValueLayout.OfInt avifTransformFlags = C_INT;

    /**
     * These sample transform values count up from 0. They are not bit flags and must not be ORed.
     */
    private static final int AVIF_SAMPLE_TRANSFORM_NONE = 0;
    private static final int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_8B_8B = 1;
    private static final int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_12B_4B = 2;
    private static final int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_12B_8B_OVERLAP_4B = 3;
    private static final int AVIF_RGB_FORMAT_RGB = 0;
    private static final int AVIF_RGB_FORMAT_RGBA = 1;
    private static final int AVIF_RGB_FORMAT_ARGB = 2;
    private static final int AVIF_RGB_FORMAT_BGR = 3;
    private static final int AVIF_RGB_FORMAT_BGRA = 4;
    private static final int AVIF_RGB_FORMAT_ABGR = 5;
    private static final int AVIF_RGB_FORMAT_RGB_565 = 6;
    private static final int AVIF_RGB_FORMAT_GRAY = 7;
    private static final int AVIF_RGB_FORMAT_GRAYA = 8;
    private static final int AVIF_RGB_FORMAT_AGRAY = 9;
    /**
     * COUNT equals the number of RGB formats, 10, and is one past the last format, AGRAY (9). It
     * is a bound, not a format.
     */
    private static final int AVIF_RGB_FORMAT_COUNT = 10;
    /**
     * The upsampling and downsampling sets reuse the numbers 0 to 4 with different meanings. A
     * value from one set is not valid in the other.
     */
    private static final int AVIF_CHROMA_UPSAMPLING_AUTOMATIC = 0;
    private static final int AVIF_CHROMA_UPSAMPLING_FASTEST = 1;
    private static final int AVIF_CHROMA_UPSAMPLING_BEST_QUALITY = 2;
    private static final int AVIF_CHROMA_UPSAMPLING_NEAREST = 3;
    private static final int AVIF_CHROMA_UPSAMPLING_BILINEAR = 4;
    private static final int AVIF_CHROMA_DOWNSAMPLING_AUTOMATIC = 0;
    private static final int AVIF_CHROMA_DOWNSAMPLING_FASTEST = 1;
    private static final int AVIF_CHROMA_DOWNSAMPLING_BEST_QUALITY = 2;
    private static final int AVIF_CHROMA_DOWNSAMPLING_AVERAGE = 3;
    private static final int AVIF_CHROMA_DOWNSAMPLING_SHARP_YUV = 4;
    private static final int AVIF_CODEC_CHOICE_AUTO = 0;
    private static final int AVIF_CODEC_CHOICE_AOM = 1;
    private static final int AVIF_CODEC_CHOICE_DAV1D = 2;
    private static final int AVIF_CODEC_CHOICE_LIBGAV1 = 3;
    private static final int AVIF_CODEC_CHOICE_RAV1E = 4;
    private static final int AVIF_CODEC_CHOICE_SVT = 5;
    private static final int AVIF_CODEC_CHOICE_AVM = 6;
    /**
     * The codec capability values are bits: a codec that can both decode and encode reports 3.
     */
    private static final int AVIF_CODEC_FLAG_CAN_DECODE = 1;
    private static final int AVIF_CODEC_FLAG_CAN_ENCODE = 2;

	/**
	 * {@snippet :
	 * avifBool avifCropRectFromCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    private static class avifCropRectFromCleanApertureBox {
        /**
         * Argument order is cropRect, clap, imageW, imageH, diag. cropRect is the non-const
         * pointer the native side fills, while clap is only read.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_POINTER,
                C_INT,
                C_INT,
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifCropRectFromCleanApertureBox");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
	 * Function descriptor for:
	 * {@snippet :
	 * avifBool avifCropRectFromCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    public static FunctionDescriptor avifCropRectFromCleanApertureBox$descriptor() {
        return avifCropRectFromCleanApertureBox.DESC;
    }

	/**
	 * Downcall method handle for:
	 * {@snippet :
	 * avifBool avifCropRectFromCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    public static MethodHandle avifCropRectFromCleanApertureBox$handle() {
        return avifCropRectFromCleanApertureBox.HANDLE;
    }

	/**
	 * Address for:
	 * {@snippet :
	 * avifBool avifCropRectFromCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    public static MemorySegment avifCropRectFromCleanApertureBox$address() {
        return avifCropRectFromCleanApertureBox.ADDR;
    }

	/**
	 * {@snippet :
	 * avifBool avifCropRectFromCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    public static int avifCropRectFromCleanApertureBox(MemorySegment cropRect, MemorySegment clap, int imageW, int imageH, MemorySegment diag) {
        var mh$ = avifCropRectFromCleanApertureBox.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCropRectFromCleanApertureBox", cropRect, clap, imageW, imageH, diag);
            }
            // imageW and imageH are uint32_t in C but Java int here, so widths above
            // Integer.MAX_VALUE are passed as their bit pattern: 3,000,000,000 becomes
            // -1,294,967,296. Use Integer.toUnsignedLong to turn such a value back into its
            // unsigned size.
            return (int) mh$.invokeExact(cropRect, clap, imageW, imageH, diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

	/**
	 * {@snippet :
	 * avifBool avifCleanApertureBoxFromCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    private static class avifCleanApertureBoxFromCropRect {
        /**
         * Here the roles swap: clap is the non-const pointer that gets filled, and cropRect is
         * only read.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_POINTER,
                C_INT,
                C_INT,
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifCleanApertureBoxFromCropRect");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
	 * Function descriptor for:
	 * {@snippet :
	 * avifBool avifCleanApertureBoxFromCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    public static FunctionDescriptor avifCleanApertureBoxFromCropRect$descriptor() {
        return avifCleanApertureBoxFromCropRect.DESC;
    }

	/**
	 * Downcall method handle for:
	 * {@snippet :
	 * avifBool avifCleanApertureBoxFromCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    public static MethodHandle avifCleanApertureBoxFromCropRect$handle() {
        return avifCleanApertureBoxFromCropRect.HANDLE;
    }

	/**
	 * Address for:
	 * {@snippet :
	 * avifBool avifCleanApertureBoxFromCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    public static MemorySegment avifCleanApertureBoxFromCropRect$address() {
        return avifCleanApertureBoxFromCropRect.ADDR;
    }

	/**
	 * {@snippet :
	 * avifBool avifCleanApertureBoxFromCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
	 * }
	 */
    public static int avifCleanApertureBoxFromCropRect(MemorySegment clap, MemorySegment cropRect, int imageW, int imageH, MemorySegment diag) {
        var mh$ = avifCleanApertureBoxFromCropRect.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCleanApertureBoxFromCropRect", clap, cropRect, imageW, imageH, diag);
            }
            return (int) mh$.invokeExact(clap, cropRect, imageW, imageH, diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

	/**
	 * {@snippet :
	 * avifBool avifCropRectRequiresUpsampling(const avifCropRect *cropRect, avifPixelFormat yuvFormat);
	 * }
	 */
    private static class avifCropRectRequiresUpsampling {
        /**
         * The yuvFormat enum is passed as a plain C int and is not range-checked on the Java side.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifCropRectRequiresUpsampling");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
	 * Function descriptor for:
	 * {@snippet :
	 * avifBool avifCropRectRequiresUpsampling(const avifCropRect *cropRect, avifPixelFormat yuvFormat);
	 * }
	 */
    public static FunctionDescriptor avifCropRectRequiresUpsampling$descriptor() {
        return avifCropRectRequiresUpsampling.DESC;
    }

	/**
	 * Downcall method handle for:
	 * {@snippet :
	 * avifBool avifCropRectRequiresUpsampling(const avifCropRect *cropRect, avifPixelFormat yuvFormat);
	 * }
	 */
    public static MethodHandle avifCropRectRequiresUpsampling$handle() {
        return avifCropRectRequiresUpsampling.HANDLE;
    }

	/**
	 * Address for:
	 * {@snippet :
	 * avifBool avifCropRectRequiresUpsampling(const avifCropRect *cropRect, avifPixelFormat yuvFormat);
	 * }
	 */
    public static MemorySegment avifCropRectRequiresUpsampling$address() {
        return avifCropRectRequiresUpsampling.ADDR;
    }

	/**
	 * {@snippet :
	 * avifBool avifCropRectRequiresUpsampling(const avifCropRect *cropRect, avifPixelFormat yuvFormat);
	 * }
	 */
    public static int avifCropRectRequiresUpsampling(MemorySegment cropRect, int yuvFormat) {
        var mh$ = avifCropRectRequiresUpsampling.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCropRectRequiresUpsampling", cropRect, yuvFormat);
            }
            return (int) mh$.invokeExact(cropRect, yuvFormat);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

	/**
	 * {@snippet :
	 * avifBool avifCropRectConvertCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    private static class avifCropRectConvertCleanApertureBox {
        /**
         * This function takes six arguments, with yuvFormat placed between imageH and diag. The
         * descriptor order must match the C signature exactly, because a mismatch is not detected
         * at link time.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_POINTER,
                C_INT,
                C_INT,
                C_INT,
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifCropRectConvertCleanApertureBox");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
	 * Function descriptor for:
	 * {@snippet :
	 * avifBool avifCropRectConvertCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    public static FunctionDescriptor avifCropRectConvertCleanApertureBox$descriptor() {
        return avifCropRectConvertCleanApertureBox.DESC;
    }

	/**
	 * Downcall method handle for:
	 * {@snippet :
	 * avifBool avifCropRectConvertCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    public static MethodHandle avifCropRectConvertCleanApertureBox$handle() {
        return avifCropRectConvertCleanApertureBox.HANDLE;
    }

	/**
	 * Address for:
	 * {@snippet :
	 * avifBool avifCropRectConvertCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    public static MemorySegment avifCropRectConvertCleanApertureBox$address() {
        return avifCropRectConvertCleanApertureBox.ADDR;
    }

	/**
	 * {@snippet :
	 * avifBool avifCropRectConvertCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    public static int avifCropRectConvertCleanApertureBox(MemorySegment cropRect, MemorySegment clap, int imageW, int imageH, int yuvFormat, MemorySegment diag) {
        var mh$ = avifCropRectConvertCleanApertureBox.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCropRectConvertCleanApertureBox", cropRect, clap, imageW, imageH, yuvFormat, diag);
            }
            // The three int arguments sit next to each other, so swapping imageW, imageH or
            // yuvFormat still compiles and links. Only the argument order guards against it.
            return (int) mh$.invokeExact(cropRect, clap, imageW, imageH, yuvFormat, diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

	/**
	 * {@snippet :
	 * avifBool avifCleanApertureBoxConvertCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    private static class avifCleanApertureBoxConvertCropRect {
        /**
         * Same layout as the crop-rect conversion, but clap is written and cropRect is read.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_POINTER,
                C_INT,
                C_INT,
                C_INT,
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifCleanApertureBoxConvertCropRect");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
	 * Function descriptor for:
	 * {@snippet :
	 * avifBool avifCleanApertureBoxConvertCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    public static FunctionDescriptor avifCleanApertureBoxConvertCropRect$descriptor() {
        return avifCleanApertureBoxConvertCropRect.DESC;
    }

	/**
	 * Downcall method handle for:
	 * {@snippet :
	 * avifBool avifCleanApertureBoxConvertCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    public static MethodHandle avifCleanApertureBoxConvertCropRect$handle() {
        return avifCleanApertureBoxConvertCropRect.HANDLE;
    }

	/**
	 * Address for:
	 * {@snippet :
	 * avifBool avifCleanApertureBoxConvertCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    public static MemorySegment avifCleanApertureBoxConvertCropRect$address() {
        return avifCleanApertureBoxConvertCropRect.ADDR;
    }

	/**
	 * {@snippet :
	 * avifBool avifCleanApertureBoxConvertCropRect(avifCleanApertureBox *clap, const avifCropRect *cropRect, uint32_t imageW, uint32_t imageH, avifPixelFormat yuvFormat, avifDiagnostics *diag);
	 * }
	 */
    public static int avifCleanApertureBoxConvertCropRect(MemorySegment clap, MemorySegment cropRect, int imageW, int imageH, int yuvFormat, MemorySegment diag) {
        var mh$ = avifCleanApertureBoxConvertCropRect.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCleanApertureBoxConvertCropRect", clap, cropRect, imageW, imageH, yuvFormat, diag);
            }
            return (int) mh$.invokeExact(clap, cropRect, imageW, imageH, yuvFormat, diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

	/**
	 * {@snippet :
	 * avifGainMap *avifGainMapCreate();
	 * }
	 */
    private static class avifGainMapCreate {
        /**
         * The function takes no arguments, and the result is a bare pointer to a newly created
         * gain map.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifGainMapCreate");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

	/**
	 * Function descriptor for:
	 * {@snippet :
	 * avifGainMap *avifGainMapCreate();
	 * }
	 */
    public static FunctionDescriptor avifGainMapCreate$descriptor() {
        return avifGainMapCreate.DESC;
    }

	/**
	 * Downcall method handle for:
	 * {@snippet :
	 * avifGainMap *avifGainMapCreate();
	 * }
	 */
    public static MethodHandle avifGainMapCreate$handle() {
        return avifGainMapCreate.HANDLE;
    }

	/**
	 * Address for:
	 * {@snippet :
	 * avifGainMap *avifGainMapCreate();
	 * }
	 */
    public static MemorySegment avifGainMapCreate$address() {
        return avifGainMapCreate.ADDR;
    }

	/**
	 * {@snippet :
	 * avifGainMap *avifGainMapCreate();
	 * }
	 */
    public static MemorySegment avifGainMapCreate() {
        var mh$ = avifGainMapCreate.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifGainMapCreate");
            }
            // The descriptor gives the returned pointer no target layout, so this segment has zero
            // length and must be reinterpreted to the struct size before any field is read. A
            // native NULL arrives as a segment whose address is 0, not as Java null, so test the
            // address. Nothing in this class ever frees the returned memory.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}

package net.milenix.avif.nativeapi;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

import net.milenix.avif.libloader.LibLoader;

public class LibAvif extends LibAvif$shared {

    /**
     * Runs during LibAvif's static initialization, before any holder class can load, since each
     * holder resolves its symbol through this field. LIBRARY_ARENA comes from LibAvif$shared, like
     * the C_* layouts and tracing hooks used below.
     */
    static final SymbolLookup SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LIBRARY_ARENA);

    /**
     * Holder class whose fields are set only when one of the accessors below first touches it, so
     * symbol lookup and linking happen per function on first use. If the symbol is absent,
     * findOrThrow throws during holder initialization. That first call fails with
     * ExceptionInInitializerError and later ones with NoClassDefFoundError, while the other
     * functions keep working.
     */
    private static class avifImagePlaneWidth {
        /**
         * Must mirror the C prototype exactly: an int return, then a pointer and an int. The
         * linker trusts this descriptor, so a mismatch is not detected and corrupts the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER, LibAvif.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImagePlaneWidth");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Exposes the descriptor, linked handle and symbol address for callers that build their own
     * invocations. Calling any of the three triggers holder initialization and the symbol lookup.
     */
    public static FunctionDescriptor avifImagePlaneWidth$descriptor() {
        return avifImagePlaneWidth.DESC;
    }

    public static MethodHandle avifImagePlaneWidth$handle() {
        return avifImagePlaneWidth.HANDLE;
    }

    public static MemorySegment avifImagePlaneWidth$address() {
        return avifImagePlaneWidth.ADDR;
    }

    /**
     * Arguments go straight through to the native function with no conversion or null check, and
     * the int result is returned unchanged.
     */
    public static int avifImagePlaneWidth(MemorySegment image, int channel) {
        var mh$ = avifImagePlaneWidth.HANDLE;
        try {
            // Tracing happens before the native call, so the entry is logged even if the call
            // itself crashes the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImagePlaneWidth", image, channel);
            }
            // invokeExact demands the exact call-site type. The (int) cast and the static argument
            // types must match DESC, or WrongMethodTypeException is thrown. Passing a long or
            // boxing the result breaks it.
            return (int) mh$.invokeExact(image, channel);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifImagePlaneHeight {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER, LibAvif.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImagePlaneHeight");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImagePlaneHeight$descriptor() {
        return avifImagePlaneHeight.DESC;
    }

    public static MethodHandle avifImagePlaneHeight$handle() {
        return avifImagePlaneHeight.HANDLE;
    }

    public static MemorySegment avifImagePlaneHeight$address() {
        return avifImagePlaneHeight.ADDR;
    }

    public static int avifImagePlaneHeight(MemorySegment image, int channel) {
        var mh$ = avifImagePlaneHeight.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImagePlaneHeight", image, channel);
            }
            return (int) mh$.invokeExact(image, channel);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifPeekCompatibleFileType {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifPeekCompatibleFileType");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifPeekCompatibleFileType$descriptor() {
        return avifPeekCompatibleFileType.DESC;
    }

    public static MethodHandle avifPeekCompatibleFileType$handle() {
        return avifPeekCompatibleFileType.HANDLE;
    }

    public static MemorySegment avifPeekCompatibleFileType$address() {
        return avifPeekCompatibleFileType.ADDR;
    }

    public static int avifPeekCompatibleFileType(MemorySegment input) {
        var mh$ = avifPeekCompatibleFileType.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifPeekCompatibleFileType", input);
            }
            return (int) mh$.invokeExact(input);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifImageApplyGainMap {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER, LibAvif.C_POINTER, LibAvif.C_FLOAT, LibAvif.C_SHORT, LibAvif.C_SHORT, LibAvif.C_POINTER, LibAvif.C_POINTER, LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageApplyGainMap");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageApplyGainMap$descriptor() {
        return avifImageApplyGainMap.DESC;
    }

    public static MethodHandle avifImageApplyGainMap$handle() {
        return avifImageApplyGainMap.HANDLE;
    }

    public static MemorySegment avifImageApplyGainMap$address() {
        return avifImageApplyGainMap.ADDR;
    }

    /**
     * The two short parameters are passed as C 16-bit values. Java short is signed, so codes above
     * 32767 must be cast and arrive as their bit pattern, e.g. (short) 40000 is -25536.
     */
    public static int avifImageApplyGainMap(MemorySegment baseImage, MemorySegment gainMap, float hdrHeadroom, short outputColorPrimaries, short outputTransferCharacteristics, MemorySegment toneMappedImage, MemorySegment clli, MemorySegment diag) {
        var mh$ = avifImageApplyGainMap.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageApplyGainMap", baseImage, gainMap, hdrHeadroom, outputColorPrimaries, outputTransferCharacteristics, toneMappedImage, clli, diag);
            }
            // Argument order must follow DESC: base image, gain map, headroom, the two output
            // codes, then the three pointers.
            return (int) mh$.invokeExact(baseImage, gainMap, hdrHeadroom, outputColorPrimaries, outputTransferCharacteristics, toneMappedImage, clli, diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifRGBImageApplyGainMap {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER, LibAvif.C_SHORT, LibAvif.C_SHORT, LibAvif.C_POINTER, LibAvif.C_FLOAT, LibAvif.C_SHORT, LibAvif.C_SHORT, LibAvif.C_POINTER, LibAvif.C_POINTER, LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBImageApplyGainMap");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifRGBImageApplyGainMap$descriptor() {
        return avifRGBImageApplyGainMap.DESC;
    }

    public static MethodHandle avifRGBImageApplyGainMap$handle() {
        return avifRGBImageApplyGainMap.HANDLE;
    }

    public static MemorySegment avifRGBImageApplyGainMap$address() {
        return avifRGBImageApplyGainMap.ADDR;
    }

    /**
     * Same shape as avifImageApplyGainMap, but with the base image's primaries and transfer codes
     * given explicitly right after the base pointer.
     */
    public static int avifRGBImageApplyGainMap(MemorySegment baseImage, short baseColorPrimaries, short baseTransferCharacteristics, MemorySegment gainMap, float hdrHeadroom, short outputColorPrimaries, short outputTransferCharacteristics, MemorySegment toneMappedImage, MemorySegment clli, MemorySegment diag) {
        var mh$ = avifRGBImageApplyGainMap.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBImageApplyGainMap", baseImage, baseColorPrimaries, baseTransferCharacteristics, gainMap, hdrHeadroom, outputColorPrimaries, outputTransferCharacteristics, toneMappedImage, clli, diag);
            }
            return (int) mh$.invokeExact(baseImage, baseColorPrimaries, baseTransferCharacteristics, gainMap, hdrHeadroom, outputColorPrimaries, outputTransferCharacteristics, toneMappedImage, clli, diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifRGBImageComputeGainMap {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER, LibAvif.C_SHORT, LibAvif.C_SHORT, LibAvif.C_POINTER, LibAvif.C_SHORT, LibAvif.C_SHORT, LibAvif.C_POINTER, LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBImageComputeGainMap");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifRGBImageComputeGainMap$descriptor() {
        return avifRGBImageComputeGainMap.DESC;
    }

    public static MethodHandle avifRGBImageComputeGainMap$handle() {
        return avifRGBImageComputeGainMap.HANDLE;
    }

    public static MemorySegment avifRGBImageComputeGainMap$address() {
        return avifRGBImageComputeGainMap.ADDR;
    }

    /**
     * Each RGB image is followed by its own primaries and transfer-characteristic codes. gainMap
     * and diag come last, matching DESC.
     */
    public static int avifRGBImageComputeGainMap(MemorySegment baseRgbImage, short baseColorPrimaries, short baseTransferCharacteristics, MemorySegment altRgbImage, short altColorPrimaries, short altTransferCharacteristics, MemorySegment gainMap, MemorySegment diag) {
        var mh$ = avifRGBImageComputeGainMap.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBImageComputeGainMap", baseRgbImage, baseColorPrimaries, baseTransferCharacteristics, altRgbImage, altColorPrimaries, altTransferCharacteristics, gainMap, diag);
            }
            return (int) mh$.invokeExact(baseRgbImage, baseColorPrimaries, baseTransferCharacteristics, altRgbImage, altColorPrimaries, altTransferCharacteristics, gainMap, diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifImageComputeGainMap {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER, LibAvif.C_POINTER, LibAvif.C_POINTER, LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageComputeGainMap");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageComputeGainMap$descriptor() {
        return avifImageComputeGainMap.DESC;
    }

    public static MethodHandle avifImageComputeGainMap$handle() {
        return avifImageComputeGainMap.HANDLE;
    }

    public static MemorySegment avifImageComputeGainMap$address() {
        return avifImageComputeGainMap.ADDR;
    }

    public static int avifImageComputeGainMap(MemorySegment baseImage, MemorySegment altImage, MemorySegment gainMap, MemorySegment diag) {
        var mh$ = avifImageComputeGainMap.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageComputeGainMap", baseImage, altImage, gainMap, diag);
            }
            return (int) mh$.invokeExact(baseImage, altImage, gainMap, diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Address 0 with length zero, used as a C null pointer. It cannot be read or written through.
     */
    private static final MemorySegment NULL = MemorySegment.ofAddress(0L);
    private static final int _VCRUNTIME_DISABLED_WARNINGS = (int) 4514L;
    private static final int INT8_MIN = (int) -128L;
    private static final int INT16_MIN = (int) -32768L;
    private static final int INT32_MIN = (int) -2147483648L;
    /**
     * Java accepts 9223372036854775808L only as the operand of unary minus, which is why this
     * literal compiles.
     */
    private static final long INT64_MIN = (long) -9223372036854775808L;
    private static final byte INT8_MAX = (byte) 127L;
    private static final short INT16_MAX = (short) 32767L;
    private static final int INT32_MAX = (int) 2147483647L;
    private static final long INT64_MAX = (long) 9223372036854775807L;
    /**
     * (byte) 255 wraps to -1, and likewise every unsigned maximum below, from UINT8 up to
     * SIZE_MAX, holds -1 as a signed Java value. Read them through Byte.toUnsignedInt,
     * Short.toUnsignedInt, Integer.toUnsignedLong or Long.compareUnsigned.
     */
    private static final byte UINT8_MAX = (byte) 255L;
    private static final short UINT16_MAX = (short) 65535L;
    private static final int UINT32_MAX = (int) 4294967295L;
    private static final long UINT64_MAX = (long) -1L;
    private static final int INT_LEAST8_MIN = (int) -128L;
    private static final int INT_LEAST16_MIN = (int) -32768L;
    private static final int INT_LEAST32_MIN = (int) -2147483648L;
    private static final long INT_LEAST64_MIN = (long) -9223372036854775808L;
    private static final byte INT_LEAST8_MAX = (byte) 127L;
    private static final short INT_LEAST16_MAX = (short) 32767L;
    private static final int INT_LEAST32_MAX = (int) 2147483647L;
    private static final long INT_LEAST64_MAX = (long) 9223372036854775807L;
    private static final byte UINT_LEAST8_MAX = (byte) 255L;
    private static final short UINT_LEAST16_MAX = (short) 65535L;
    private static final int UINT_LEAST32_MAX = (int) 4294967295L;
    private static final long UINT_LEAST64_MAX = (long) -1L;
    private static final int INT_FAST8_MIN = (int) -128L;
    /**
     * Unlike the 8-bit fast type, the 16-bit fast limits equal the 32-bit ones. INT_FAST16 is
     * therefore 32 bits wide on this platform, and UINT_FAST16_MAX also wraps to -1.
     */
    private static final int INT_FAST16_MIN = (int) -2147483648L;
    private static final int INT_FAST32_MIN = (int) -2147483648L;
    private static final long INT_FAST64_MIN = (long) -9223372036854775808L;
    private static final byte INT_FAST8_MAX = (byte) 127L;
    private static final int INT_FAST16_MAX = (int) 2147483647L;
    private static final int INT_FAST32_MAX = (int) 2147483647L;
    private static final long INT_FAST64_MAX = (long) 9223372036854775807L;
    private static final byte UINT_FAST8_MAX = (byte) 255L;
    private static final int UINT_FAST16_MAX = (int) 4294967295L;
    private static final int UINT_FAST32_MAX = (int) 4294967295L;
    private static final long UINT_FAST64_MAX = (long) -1L;
    private static final long INTPTR_MIN = (long) -9223372036854775808L;
    private static final long INTPTR_MAX = (long) 9223372036854775807L;
    private static final long UINTPTR_MAX = (long) -1L;
    private static final long INTMAX_MIN = (long) -9223372036854775808L;
    private static final long INTMAX_MAX = (long) 9223372036854775807L;
    private static final long UINTMAX_MAX = (long) -1L;
    private static final long PTRDIFF_MIN = (long) -9223372036854775808L;
    private static final long PTRDIFF_MAX = (long) 9223372036854775807L;
    private static final long SIZE_MAX = (long) -1L;
    private static final int SIG_ATOMIC_MIN = (int) -2147483648L;
    private static final int SIG_ATOMIC_MAX = (int) 2147483647L;
    private static final int AVIF_VERSION = (int) 1030001L;
    /**
     * 268435456 is 2^28, which fits in an int.
     */
    private static final int AVIF_DEFAULT_IMAGE_SIZE_LIMIT = (int) 268435456L;
    private static final int AVIF_DEFAULT_IMAGE_COUNT_LIMIT = (int) 2592000L;
    private static final int AVIF_QUALITY_DEFAULT = (int) -1L;
    private static final int AVIF_SPEED_DEFAULT = (int) -1L;
    /**
     * Both repetition sentinels are negative, so compare against each by equality rather than
     * testing the sign, or an unknown count reads as infinite.
     */
    private static final int AVIF_REPETITION_COUNT_INFINITE = (int) -1L;
    private static final int AVIF_REPETITION_COUNT_UNKNOWN = (int) -2L;

    /**
     * The fields stay private, and these accessors are the public way to read them.
     */
    public static MemorySegment NULL() {
        return NULL;
    }

    public static int _VCRUNTIME_DISABLED_WARNINGS() {
        return _VCRUNTIME_DISABLED_WARNINGS;
    }

    public static int INT8_MIN() {
        return INT8_MIN;
    }

    public static int INT16_MIN() {
        return INT16_MIN;
    }

    public static int INT32_MIN() {
        return INT32_MIN;
    }

    public static long INT64_MIN() {
        return INT64_MIN;
    }

    public static byte INT8_MAX() {
        return INT8_MAX;
    }

    public static short INT16_MAX() {
        return INT16_MAX;
    }

    public static int INT32_MAX() {
        return INT32_MAX;
    }

    public static long INT64_MAX() {
        return INT64_MAX;
    }

    public static byte UINT8_MAX() {
        return UINT8_MAX;
    }

    public static short UINT16_MAX() {
        return UINT16_MAX;
    }

    public static int UINT32_MAX() {
        return UINT32_MAX;
    }

    public static long UINT64_MAX() {
        return UINT64_MAX;
    }

    public static int INT_LEAST8_MIN() {
        return INT_LEAST8_MIN;
    }

    public static int INT_LEAST16_MIN() {
        return INT_LEAST16_MIN;
    }

    public static int INT_LEAST32_MIN() {
        return INT_LEAST32_MIN;
    }

    public static long INT_LEAST64_MIN() {
        return INT_LEAST64_MIN;
    }

    public static byte INT_LEAST8_MAX() {
        return INT_LEAST8_MAX;
    }

    public static short INT_LEAST16_MAX() {
        return INT_LEAST16_MAX;
    }

    public static int INT_LEAST32_MAX() {
        return INT_LEAST32_MAX;
    }

    public static long INT_LEAST64_MAX() {
        return INT_LEAST64_MAX;
    }

    public static byte UINT_LEAST8_MAX() {
        return UINT_LEAST8_MAX;
    }

    public static short UINT_LEAST16_MAX() {
        return UINT_LEAST16_MAX;
    }

    public static int UINT_LEAST32_MAX() {
        return UINT_LEAST32_MAX;
    }

    public static long UINT_LEAST64_MAX() {
        return UINT_LEAST64_MAX;
    }

    public static int INT_FAST8_MIN() {
        return INT_FAST8_MIN;
    }

    public static int INT_FAST16_MIN() {
        return INT_FAST16_MIN;
    }

    public static int INT_FAST32_MIN() {
        return INT_FAST32_MIN;
    }

    public static long INT_FAST64_MIN() {
        return INT_FAST64_MIN;
    }

    public static byte INT_FAST8_MAX() {
        return INT_FAST8_MAX;
    }

    public static int INT_FAST16_MAX() {
        return INT_FAST16_MAX;
    }

    public static int INT_FAST32_MAX() {
        return INT_FAST32_MAX;
    }

    public static long INT_FAST64_MAX() {
        return INT_FAST64_MAX;
    }

    public static byte UINT_FAST8_MAX() {
        return UINT_FAST8_MAX;
    }

    public static int UINT_FAST16_MAX() {
        return UINT_FAST16_MAX;
    }

    public static int UINT_FAST32_MAX() {
        return UINT_FAST32_MAX;
    }

    public static long UINT_FAST64_MAX() {
        return UINT_FAST64_MAX;
    }

    public static long INTPTR_MIN() {
        return INTPTR_MIN;
    }

    public static long INTPTR_MAX() {
        return INTPTR_MAX;
    }

    public static long UINTPTR_MAX() {
        return UINTPTR_MAX;
    }

    public static long INTMAX_MIN() {
        return INTMAX_MIN;
    }

    public static long INTMAX_MAX() {
        return INTMAX_MAX;
    }

    public static long UINTMAX_MAX() {
        return UINTMAX_MAX;
    }

    public static long PTRDIFF_MIN() {
        return PTRDIFF_MIN;
    }

    public static long PTRDIFF_MAX() {
        return PTRDIFF_MAX;
    }

    public static long SIZE_MAX() {
        return SIZE_MAX;
    }

    public static int SIG_ATOMIC_MIN() {
        return SIG_ATOMIC_MIN;
    }

    public static int SIG_ATOMIC_MAX() {
        return SIG_ATOMIC_MAX;
    }

    public static int AVIF_VERSION() {
        return AVIF_VERSION;
    }

    public static int AVIF_DEFAULT_IMAGE_SIZE_LIMIT() {
        return AVIF_DEFAULT_IMAGE_SIZE_LIMIT;
    }

    public static int AVIF_DEFAULT_IMAGE_COUNT_LIMIT() {
        return AVIF_DEFAULT_IMAGE_COUNT_LIMIT;
    }

    public static int AVIF_QUALITY_DEFAULT() {
        return AVIF_QUALITY_DEFAULT;
    }

    public static int AVIF_SPEED_DEFAULT() {
        return AVIF_SPEED_DEFAULT;
    }

    public static int AVIF_REPETITION_COUNT_INFINITE() {
        return AVIF_REPETITION_COUNT_INFINITE;
    }

    public static int AVIF_REPETITION_COUNT_UNKNOWN() {
        return AVIF_REPETITION_COUNT_UNKNOWN;
    }
}

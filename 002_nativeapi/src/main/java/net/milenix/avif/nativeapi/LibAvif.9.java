package net.milenix.avif.nativeapi;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

import net.milenix.avif.libloader.LibLoader;

/**
 * Static bindings to the native avif library. Each function has a private holder class with its
 * descriptor, symbol address and downcall handle, plus a public wrapper that invokes the handle.
 * Native status and boolean results are returned as plain ints and never checked here; callers
 * must check them.
 */
public class LibAvif extends LibAvif$shared {
    /**
     * Loaded once when LibAvif initializes. Every holder class reads this field, and touching a
     * holder first runs LibAvif's own initializer, so the lookup always exists before any symbol
     * is resolved.
     */
    static final SymbolLookup SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LIBRARY_ARENA);

    /**
     * Bit flags, combined with bitwise OR. For example, FORCE_KEYFRAME | SINGLE gives 1 | 2 = 3,
     * and NONE (0) sets no bit.
     */
    private static final int AVIF_ADD_IMAGE_FLAG_NONE = 0;
    private static final int AVIF_ADD_IMAGE_FLAG_FORCE_KEYFRAME = (1 << 0);
    private static final int AVIF_ADD_IMAGE_FLAG_SINGLE = (1 << 1);

    public static int avifDecoderDecodedRowCount(MemorySegment decoder) {
        var mh$ = avifDecoderDecodedRowCount.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderDecodedRowCount", decoder);
            }
            // invokeExact needs the call-site type to match the handle exactly. This cast, and the
            // argument types, must follow DESC: C_INT maps to int, C_POINTER to MemorySegment,
            // C_LONG_LONG to long. Changing the cast or boxing the result throws
            // WrongMethodTypeException at run time.
            return (int) mh$.invokeExact(decoder);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a native function cannot raise a checked Java
            // exception. Only Error and RuntimeException can really occur, and those are rethrown
            // unchanged above.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Symbols are resolved lazily, one holder class per function, on the first call. If a symbol
     * is missing from the loaded library, findOrThrow fails inside this static initializer. The
     * first call then throws ExceptionInInitializerError, and later calls throw
     * NoClassDefFoundError; loading LibAvif itself does not fail.
     */
    private static class avifDecoderDecodedRowCount {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifDecoderDecodedRowCount");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * outExtent is written by the native side. It must point to writable memory large enough for
     * the extent struct and stay alive until the call returns.
     */
    public static int avifDecoderNthImageMaxExtent(MemorySegment decoder, int frameIndex, MemorySegment outExtent) {
        var mh$ = avifDecoderNthImageMaxExtent.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderNthImageMaxExtent", decoder, frameIndex, outExtent);
            }
            return (int) mh$.invokeExact(decoder, frameIndex, outExtent);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderNthImageMaxExtent {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifDecoderNthImageMaxExtent");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * The raw descriptor, handle and address accessors skip the tracing and exception wrapping of
     * the method above. A caller using the handle directly must match the exact type itself.
     */
    public static FunctionDescriptor avifDecoderNthImageMaxExtent$descriptor() {
        return avifDecoderNthImageMaxExtent.DESC;
    }

    public static MethodHandle avifDecoderNthImageMaxExtent$handle() {
        return avifDecoderNthImageMaxExtent.HANDLE;
    }

    public static MemorySegment avifDecoderNthImageMaxExtent$address() {
        return avifDecoderNthImageMaxExtent.ADDR;
    }

    /**
     * A failed native allocation comes back as a segment with address 0, not as null or an
     * exception. Check the address before passing the encoder on.
     */
    public static MemorySegment avifEncoderCreate() {
        var mh$ = avifEncoderCreate.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifEncoderCreate");
            }
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifEncoderCreate {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifEncoderCreate");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifEncoderCreate$descriptor() {
        return avifEncoderCreate.DESC;
    }

    public static MethodHandle avifEncoderCreate$handle() {
        return avifEncoderCreate.HANDLE;
    }

    public static MemorySegment avifEncoderCreate$address() {
        return avifEncoderCreate.ADDR;
    }

    /**
     * Writes the encoded result into output. The returned int is the native status code, which
     * callers must check before reading output.
     */
    public static int avifEncoderWrite(MemorySegment encoder, MemorySegment image, MemorySegment output) {
        var mh$ = avifEncoderWrite.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifEncoderWrite", encoder, image, output);
            }
            return (int) mh$.invokeExact(encoder, image, output);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifEncoderWrite {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifEncoderWrite");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifEncoderWrite$descriptor() {
        return avifEncoderWrite.DESC;
    }

    public static MethodHandle avifEncoderWrite$handle() {
        return avifEncoderWrite.HANDLE;
    }

    public static MemorySegment avifEncoderWrite$address() {
        return avifEncoderWrite.ADDR;
    }

    /**
     * Releases an encoder obtained from avifEncoderCreate. No arena owns that memory, so each
     * encoder must be destroyed exactly once, and its segment must not be used afterwards.
     */
    public static void avifEncoderDestroy(MemorySegment encoder) {
        var mh$ = avifEncoderDestroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifEncoderDestroy", encoder);
            }
            mh$.invokeExact(encoder);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifEncoderDestroy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifEncoderDestroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifEncoderDestroy$descriptor() {
        return avifEncoderDestroy.DESC;
    }

    public static MethodHandle avifEncoderDestroy$handle() {
        return avifEncoderDestroy.HANDLE;
    }

    public static MemorySegment avifEncoderDestroy$address() {
        return avifEncoderDestroy.ADDR;
    }

    /**
     * The constants above are private, so these accessors are the only way callers can read the
     * flag values.
     */
    public static int AVIF_ADD_IMAGE_FLAG_NONE() {
        return AVIF_ADD_IMAGE_FLAG_NONE;
    }

    public static int AVIF_ADD_IMAGE_FLAG_FORCE_KEYFRAME() {
        return AVIF_ADD_IMAGE_FLAG_FORCE_KEYFRAME;
    }

    public static int AVIF_ADD_IMAGE_FLAG_SINGLE() {
        return AVIF_ADD_IMAGE_FLAG_SINGLE;
    }

    /**
     * Layout for the flags argument. It is the final C_INT in the addImage and addImageGrid
     * descriptors, so a flag value must fit in 32 bits.
     */
    public static final ValueLayout.OfInt avifAddImageFlags = C_INT;

    /**
     * durationInTimescales is passed as a 64-bit C long long, matching Java long with no
     * narrowing.
     */
    public static int avifEncoderAddImage(MemorySegment encoder, MemorySegment image, long durationInTimescales, int addImageFlags) {
        var mh$ = avifEncoderAddImage.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifEncoderAddImage", encoder, image, durationInTimescales, addImageFlags);
            }
            return (int) mh$.invokeExact(encoder, image, durationInTimescales, addImageFlags);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifEncoderAddImage {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER,
            C_LONG_LONG,
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifEncoderAddImage");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifEncoderAddImage$descriptor() {
        return avifEncoderAddImage.DESC;
    }

    public static MethodHandle avifEncoderAddImage$handle() {
        return avifEncoderAddImage.HANDLE;
    }

    public static MemorySegment avifEncoderAddImage$address() {
        return avifEncoderAddImage.ADDR;
    }

    /**
     * cellImages points to an array of image pointers, one per cell, so gridCols * gridRows
     * entries. For example, 3 columns by 2 rows needs 6 pointers, which is 48 bytes with 8-byte
     * pointers.
     */
    public static int avifEncoderAddImageGrid(MemorySegment encoder, int gridCols, int gridRows, MemorySegment cellImages, int addImageFlags) {
        var mh$ = avifEncoderAddImageGrid.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifEncoderAddImageGrid", encoder, gridCols, gridRows, cellImages, addImageFlags);
            }
            return (int) mh$.invokeExact(encoder, gridCols, gridRows, cellImages, addImageFlags);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifEncoderAddImageGrid {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_INT,
            C_INT,
            C_POINTER,
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifEncoderAddImageGrid");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifEncoderAddImageGrid$descriptor() {
        return avifEncoderAddImageGrid.DESC;
    }

    public static MethodHandle avifEncoderAddImageGrid$handle() {
        return avifEncoderAddImageGrid.HANDLE;
    }

    public static MemorySegment avifEncoderAddImageGrid$address() {
        return avifEncoderAddImageGrid.ADDR;
    }

    /**
     * Completes encoding of the images added so far into output. As with the other int results, a
     * failure shows up only in the return value.
     */
    public static int avifEncoderFinish(MemorySegment encoder, MemorySegment output) {
        var mh$ = avifEncoderFinish.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifEncoderFinish", encoder, output);
            }
            return (int) mh$.invokeExact(encoder, output);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifEncoderFinish {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifEncoderFinish");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifEncoderFinish$descriptor() {
        return avifEncoderFinish.DESC;
    }

    public static MethodHandle avifEncoderFinish$handle() {
        return avifEncoderFinish.HANDLE;
    }

    public static MemorySegment avifEncoderFinish$address() {
        return avifEncoderFinish.ADDR;
    }

    /**
     * key and value are C string pointers and must be NUL-terminated, for example from
     * Arena.allocateFrom(String). The memory must stay alive for the duration of the call.
     */
    public static int avifEncoderSetCodecSpecificOption(MemorySegment encoder, MemorySegment key, MemorySegment value) {
        var mh$ = avifEncoderSetCodecSpecificOption.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifEncoderSetCodecSpecificOption", encoder, key, value);
            }
            return (int) mh$.invokeExact(encoder, key, value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifEncoderSetCodecSpecificOption {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifEncoderSetCodecSpecificOption");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifEncoderSetCodecSpecificOption$descriptor() {
        return avifEncoderSetCodecSpecificOption.DESC;
    }

    public static MethodHandle avifEncoderSetCodecSpecificOption$handle() {
        return avifEncoderSetCodecSpecificOption.HANDLE;
    }

    public static MemorySegment avifEncoderSetCodecSpecificOption$address() {
        return avifEncoderSetCodecSpecificOption.ADDR;
    }

    /**
     * The size comes back as a signed 64-bit long.
     */
    public static long avifEncoderGetGainMapSizeBytes(MemorySegment encoder) {
        var mh$ = avifEncoderGetGainMapSizeBytes.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifEncoderGetGainMapSizeBytes", encoder);
            }
            return (long) mh$.invokeExact(encoder);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifEncoderGetGainMapSizeBytes {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_LONG_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifEncoderGetGainMapSizeBytes");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifEncoderGetGainMapSizeBytes$descriptor() {
        return avifEncoderGetGainMapSizeBytes.DESC;
    }

    public static MethodHandle avifEncoderGetGainMapSizeBytes$handle() {
        return avifEncoderGetGainMapSizeBytes.HANDLE;
    }

    public static MemorySegment avifEncoderGetGainMapSizeBytes$address() {
        return avifEncoderGetGainMapSizeBytes.ADDR;
    }

    /**
     * The int holds a C boolean: any non-zero value means true, so test with != 0 rather than ==
     * 1.
     */
    public static int avifImageUsesU16(MemorySegment image) {
        var mh$ = avifImageUsesU16.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageUsesU16", image);
            }
            return (int) mh$.invokeExact(image);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifImageUsesU16 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageUsesU16");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageUsesU16$descriptor() {
        return avifImageUsesU16.DESC;
    }

    public static MethodHandle avifImageUsesU16$handle() {
        return avifImageUsesU16.HANDLE;
    }

    public static MemorySegment avifImageUsesU16$address() {
        return avifImageUsesU16.ADDR;
    }

    /**
     * Same C boolean convention as avifImageUsesU16: non-zero means the image is opaque.
     */
    public static int avifImageIsOpaque(MemorySegment image) {
        var mh$ = avifImageIsOpaque.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageIsOpaque", image);
            }
            return (int) mh$.invokeExact(image);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifImageIsOpaque {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageIsOpaque");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageIsOpaque$descriptor() {
        return avifImageIsOpaque.DESC;
    }

    public static MethodHandle avifImageIsOpaque$handle() {
        return avifImageIsOpaque.HANDLE;
    }

    public static MemorySegment avifImageIsOpaque$address() {
        return avifImageIsOpaque.ADDR;
    }

    /**
     * channel selects which plane's data pointer is returned. Step through rows with
     * avifImagePlaneRowBytes, not with width times sample size, because rows can be padded.
     */
    public static MemorySegment avifImagePlane(MemorySegment image, int channel) {
        var mh$ = avifImagePlane.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImagePlane", image, channel);
            }
            return (MemorySegment) mh$.invokeExact(image, channel);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifImagePlane {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_POINTER,
            C_POINTER,
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImagePlane");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImagePlane$descriptor() {
        return avifImagePlane.DESC;
    }

    public static MethodHandle avifImagePlane$handle() {
        return avifImagePlane.HANDLE;
    }

    public static MemorySegment avifImagePlane$address() {
        return avifImagePlane.ADDR;
    }

    /**
     * Row stride in bytes for the plane. Row y starts at y * rowBytes; with a stride of 4096, row
     * 10 begins at byte 40960. When avifImageUsesU16 is true, each sample takes 2 bytes within a
     * row.
     */
    public static int avifImagePlaneRowBytes(MemorySegment image, int channel) {
        var mh$ = avifImagePlaneRowBytes.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImagePlaneRowBytes", image, channel);
            }
            return (int) mh$.invokeExact(image, channel);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifImagePlaneRowBytes {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImagePlaneRowBytes");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImagePlaneRowBytes$descriptor() {
        return avifImagePlaneRowBytes.DESC;
    }

    public static MethodHandle avifImagePlaneRowBytes$handle() {
        return avifImagePlaneRowBytes.HANDLE;
    }

    public static MemorySegment avifImagePlaneRowBytes$address() {
        return avifImagePlaneRowBytes.ADDR;
    }

    private static class avifImagePlaneWidth {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImagePlaneWidth");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

}

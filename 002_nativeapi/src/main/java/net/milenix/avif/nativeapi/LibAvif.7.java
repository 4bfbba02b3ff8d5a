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
     * The native library is loaded when LibAvif itself is initialized, before any nested holder
     * class looks up a symbol. Every symbol lookup below depends on this field being set first.
     */
    static final SymbolLookup SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LibAvif.LIBRARY_ARENA);
    /**
     * These private values must stay equal to the literals returned by the public accessors below.
     * The accessors do not read these fields, so changing one side leaves the other stale.
     */
    private static final int AVIF_CODEC_CHOICE_AUTO = 0;
    private static final int AVIF_CODEC_CHOICE_AOM = 1;
    private static final int AVIF_CODEC_CHOICE_DAV1D = 2;
    private static final int AVIF_CODEC_CHOICE_LIBGAV1 = 3;
    private static final int AVIF_CODEC_CHOICE_RAV1E = 4;
    private static final int AVIF_CODEC_CHOICE_SVT = 5;
    private static final int AVIF_CODEC_CHOICE_AVM = 6;
    /**
     * Codec flags are bits and may be combined; requiring both decode and encode is 1 | 2 = 3.
     */
    private static final int AVIF_CODEC_FLAG_CAN_DECODE = 1;
    private static final int AVIF_CODEC_FLAG_CAN_ENCODE = 2;

    /**
     * Holding the descriptor, address and handle in a nested class defers symbol lookup and
     * linking until this function is first used. A symbol missing from the loaded library then
     * fails only on that first call, as an initialization error, and the other bindings keep
     * working.
     */
    private static class avifFullToLimitedY {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_INT,
            LibAvif.C_INT
        );

        /**
         * findOrThrow throws if the symbol is absent. Because this runs in a static initializer,
         * later uses of the holder after that first failure report NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifFullToLimitedY");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifFullToLimitedY.ADDR, avifFullToLimitedY.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifFullToLimitedY$descriptor() {
        return avifFullToLimitedY.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifFullToLimitedY$handle() {
        // Calling this handle directly skips the TRACE_DOWNCALLS logging done by the wrapper
        // method, and the caller must then match the exact type itself.
        return avifFullToLimitedY.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifFullToLimitedY$address() {
        return avifFullToLimitedY.ADDR;
    }

    /// {@snippet :
    /// int avifFullToLimitedY(
    ///     int depth,
    ///     int v
    /// );
    /// }
    public static int avifFullToLimitedY(int depth, int v) {
        var mh$ = avifFullToLimitedY.HANDLE;
        try {
            // Tracing runs before the downcall, so the function name and arguments are logged even
            // if the native call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifFullToLimitedY", depth, v);
            }
            // invokeExact needs the call-site type to match the descriptor exactly: two ints in,
            // an int cast out. Widening an argument to long or dropping the cast fails at run time
            // with WrongMethodTypeException.
            return (int) mh$.invokeExact(depth, v);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifFullToLimitedUV {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_INT,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifFullToLimitedUV");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifFullToLimitedUV.ADDR, avifFullToLimitedUV.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifFullToLimitedUV$descriptor() {
        return avifFullToLimitedUV.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifFullToLimitedUV$handle() {
        return avifFullToLimitedUV.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifFullToLimitedUV$address() {
        return avifFullToLimitedUV.ADDR;
    }

    /// {@snippet :
    /// int avifFullToLimitedUV(
    ///     int depth,
    ///     int v
    /// );
    /// }
    public static int avifFullToLimitedUV(int depth, int v) {
        var mh$ = avifFullToLimitedUV.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifFullToLimitedUV", depth, v);
            }
            return (int) mh$.invokeExact(depth, v);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifLimitedToFullY {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_INT,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifLimitedToFullY");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifLimitedToFullY.ADDR, avifLimitedToFullY.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifLimitedToFullY$descriptor() {
        return avifLimitedToFullY.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifLimitedToFullY$handle() {
        return avifLimitedToFullY.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifLimitedToFullY$address() {
        return avifLimitedToFullY.ADDR;
    }

    /// {@snippet :
    /// int avifLimitedToFullY(
    ///     int depth,
    ///     int v
    /// );
    /// }
    public static int avifLimitedToFullY(int depth, int v) {
        var mh$ = avifLimitedToFullY.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifLimitedToFullY", depth, v);
            }
            return (int) mh$.invokeExact(depth, v);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifLimitedToFullUV {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_INT,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifLimitedToFullUV");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifLimitedToFullUV.ADDR, avifLimitedToFullUV.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifLimitedToFullUV$descriptor() {
        return avifLimitedToFullUV.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifLimitedToFullUV$handle() {
        return avifLimitedToFullUV.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifLimitedToFullUV$address() {
        return avifLimitedToFullUV.ADDR;
    }

    /// {@snippet :
    /// int avifLimitedToFullUV(
    ///     int depth,
    ///     int v
    /// );
    /// }
    public static int avifLimitedToFullUV(int depth, int v) {
        var mh$ = avifLimitedToFullUV.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifLimitedToFullUV", depth, v);
            }
            return (int) mh$.invokeExact(depth, v);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet : enum avifCodecChoice
     * }
     */
    public static int AVIF_CODEC_CHOICE_AUTO() {
        return 0;
    }

    /**
     * {@snippet : enum avifCodecChoice
     * }
     */
    public static int AVIF_CODEC_CHOICE_AOM() {
        return 1;
    }

    /**
     * {@snippet : enum avifCodecChoice
     * }
     */
    public static int AVIF_CODEC_CHOICE_DAV1D() {
        return 2;
    }

    /**
     * {@snippet : enum avifCodecChoice
     * }
     */
    public static int AVIF_CODEC_CHOICE_LIBGAV1() {
        return 3;
    }

    /**
     * {@snippet : enum avifCodecChoice
     * }
     */
    public static int AVIF_CODEC_CHOICE_RAV1E() {
        return 4;
    }

    /**
     * {@snippet : enum avifCodecChoice
     * }
     */
    public static int AVIF_CODEC_CHOICE_SVT() {
        return 5;
    }

    /**
     * {@snippet : enum avifCodecChoice
     * }
     */
    public static int AVIF_CODEC_CHOICE_AVM() {
        return 6;
    }

    /**
     * {@snippet : enum avifCodecFlag
     * }
     */
    public static int AVIF_CODEC_FLAG_CAN_DECODE() {
        return 1;
    }

    /**
     * {@snippet : enum avifCodecFlag
     * }
     */
    public static int AVIF_CODEC_FLAG_CAN_ENCODE() {
        return 2;
    }

    /**
     * {@snippet : typedef uint32_t avifCodecFlags;
     * }
     */
    public static final ValueLayout.OfInt avifCodecFlags = LibAvif.C_INT;

    private static final int AVIF_STRICT_DISABLED = 0;
    private static final int AVIF_STRICT_PIXI_REQUIRED = 1;
    private static final int AVIF_STRICT_CLAP_VALID = 2;
    private static final int AVIF_STRICT_ALPHA_ISPE_REQUIRED = 4;
    /**
     * 7 is 1 | 2 | 4, the union of PIXI_REQUIRED, CLAP_VALID and ALPHA_ISPE_REQUIRED. A new strict
     * flag would not be covered by this value unless it is updated.
     */
    private static final int AVIF_STRICT_ENABLED = 7;

    private static class avifCodecName {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_POINTER,
            LibAvif.C_INT,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifCodecName");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifCodecName.ADDR, avifCodecName.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifCodecName$descriptor() {
        return avifCodecName.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifCodecName$handle() {
        return avifCodecName.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifCodecName$address() {
        return avifCodecName.ADDR;
    }

    /// {@snippet :
    /// const char* avifCodecName(
    ///     int choice,
    ///     int requiredFlags
    /// );
    /// }
    public static MemorySegment avifCodecName(int choice, int requiredFlags) {
        var mh$ = avifCodecName.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCodecName", choice, requiredFlags);
            }
            return (MemorySegment) mh$.invokeExact(choice, requiredFlags);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifCodecChoiceFromName {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifCodecChoiceFromName");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifCodecChoiceFromName.ADDR, avifCodecChoiceFromName.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifCodecChoiceFromName$descriptor() {
        return avifCodecChoiceFromName.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifCodecChoiceFromName$handle() {
        return avifCodecChoiceFromName.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifCodecChoiceFromName$address() {
        return avifCodecChoiceFromName.ADDR;
    }

    /// {@snippet :
    /// avifCodecChoice avifCodecChoiceFromName(
    ///     char* name
    /// );
    /// }
    public static int avifCodecChoiceFromName(MemorySegment name) {
        var mh$ = avifCodecChoiceFromName.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCodecChoiceFromName", name);
            }
            return (int) mh$.invokeExact(name);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifIOCreateMemoryReader {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_POINTER,
            LibAvif.C_POINTER,
            LibAvif.C_LONG_LONG
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifIOCreateMemoryReader");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifIOCreateMemoryReader.ADDR, avifIOCreateMemoryReader.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifIOCreateMemoryReader$descriptor() {
        return avifIOCreateMemoryReader.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifIOCreateMemoryReader$handle() {
        return avifIOCreateMemoryReader.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifIOCreateMemoryReader$address() {
        return avifIOCreateMemoryReader.ADDR;
    }

    /// {@snippet :
    /// avifIO *avifIOCreateMemoryReader(
    ///     uint8_t* data,
    ///     size_t size
    /// );
    /// }
    public static MemorySegment avifIOCreateMemoryReader(MemorySegment data, long size) {
        var mh$ = avifIOCreateMemoryReader.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifIOCreateMemoryReader", data, size);
            }
            return (MemorySegment) mh$.invokeExact(data, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifIOCreateFileReader {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_POINTER,
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifIOCreateFileReader");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifIOCreateFileReader.ADDR, avifIOCreateFileReader.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifIOCreateFileReader$descriptor() {
        return avifIOCreateFileReader.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifIOCreateFileReader$handle() {
        return avifIOCreateFileReader.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifIOCreateFileReader$address() {
        return avifIOCreateFileReader.ADDR;
    }

    /// {@snippet :
    /// avifIO *avifIOCreateFileReader(
    ///     char* filename
    /// );
    /// }
    public static MemorySegment avifIOCreateFileReader(MemorySegment filename) {
        var mh$ = avifIOCreateFileReader.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifIOCreateFileReader", filename);
            }
            return (MemorySegment) mh$.invokeExact(filename);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifIODestroy {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifIODestroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifIODestroy.ADDR, avifIODestroy.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifIODestroy$descriptor() {
        return avifIODestroy.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifIODestroy$handle() {
        return avifIODestroy.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifIODestroy$address() {
        return avifIODestroy.ADDR;
    }

    /// {@snippet :
    /// void avifIODestroy(
    ///     avifIO* io
    /// );
    /// }
    public static void avifIODestroy(MemorySegment io) {
        var mh$ = avifIODestroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifIODestroy", io);
            }
            mh$.invokeExact(io);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet : enum avifStrictFlag
     * }
     */
    public static int AVIF_STRICT_DISABLED() {
        return 0;
    }

    /**
     * {@snippet : enum avifStrictFlag
     * }
     */
    public static int AVIF_STRICT_PIXI_REQUIRED() {
        return 1;
    }

    /**
     * {@snippet : enum avifStrictFlag
     * }
     */
    public static int AVIF_STRICT_CLAP_VALID() {
        return 2;
    }

    /**
     * {@snippet : enum avifStrictFlag
     * }
     */
    public static int AVIF_STRICT_ALPHA_ISPE_REQUIRED() {
        return 4;
    }

    /**
     * {@snippet : enum avifStrictFlag
     * }
     */
    public static int AVIF_STRICT_ENABLED() {
        return 7;
    }

    /**
     * {@snippet : typedef uint32_t avifStrictFlags;
     * }
     */
    public static final ValueLayout.OfInt avifStrictFlags = LibAvif.C_INT;

    private static final int AVIF_DECODER_SOURCE_AUTO = 0;
    private static final int AVIF_DECODER_SOURCE_PRIMARY_ITEM = 1;
    private static final int AVIF_DECODER_SOURCE_TRACKS = 2;
    private static final int AVIF_PROGRESSIVE_STATE_UNAVAILABLE = 0;
    private static final int AVIF_PROGRESSIVE_STATE_AVAILABLE = 1;
    private static final int AVIF_PROGRESSIVE_STATE_ACTIVE = 2;
    private static final int AVIF_IMAGE_CONTENT_NONE = 0;
    private static final int AVIF_IMAGE_CONTENT_COLOR_AND_ALPHA = 3;
    private static final int AVIF_IMAGE_CONTENT_GAIN_MAP = 4;
    /**
     * 7 is COLOR_AND_ALPHA (3) | GAIN_MAP (4).
     */
    private static final int AVIF_IMAGE_CONTENT_ALL = 7;
    /**
     * Equal to COLOR_AND_ALPHA (3), so the default leaves out the gain map bit (4).
     */
    private static final int AVIF_IMAGE_CONTENT_DECODE_DEFAULT = 3;

    /**
     * {@snippet : enum avifDecoderSource
     * }
     */
    public static int AVIF_DECODER_SOURCE_AUTO() {
        return 0;
    }

    /**
     * {@snippet : enum avifDecoderSource
     * }
     */
    public static int AVIF_DECODER_SOURCE_PRIMARY_ITEM() {
        return 1;
    }

    /**
     * {@snippet : enum avifDecoderSource
     * }
     */
    public static int AVIF_DECODER_SOURCE_TRACKS() {
        return 2;
    }

    /**
     * {@snippet : enum avifProgressiveState
     * }
     */
    public static int AVIF_PROGRESSIVE_STATE_UNAVAILABLE() {
        return 0;
    }

    /**
     * {@snippet : enum avifProgressiveState
     * }
     */
    public static int AVIF_PROGRESSIVE_STATE_AVAILABLE() {
        return 1;
    }

    /**
     * {@snippet : enum avifProgressiveState
     * }
     */
    public static int AVIF_PROGRESSIVE_STATE_ACTIVE() {
        return 2;
    }

    private static class avifProgressiveStateToString {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_POINTER,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifProgressiveStateToString");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifProgressiveStateToString.ADDR, avifProgressiveStateToString.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifProgressiveStateToString$descriptor() {
        return avifProgressiveStateToString.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifProgressiveStateToString$handle() {
        return avifProgressiveStateToString.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifProgressiveStateToString$address() {
        return avifProgressiveStateToString.ADDR;
    }

    /// {@snippet :
    /// const char* avifProgressiveStateToString(
    ///     int progressiveState
    /// );
    /// }
    public static MemorySegment avifProgressiveStateToString(int progressiveState) {
        var mh$ = avifProgressiveStateToString.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifProgressiveStateToString", progressiveState);
            }
            return (MemorySegment) mh$.invokeExact(progressiveState);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet : enum avifImageContentTypeFlag
     * }
     */
    public static int AVIF_IMAGE_CONTENT_NONE() {
        return 0;
    }

    /**
     * {@snippet : enum avifImageContentTypeFlag
     * }
     */
    public static int AVIF_IMAGE_CONTENT_COLOR_AND_ALPHA() {
        return 3;
    }

    /**
     * {@snippet : enum avifImageContentTypeFlag
     * }
     */
    public static int AVIF_IMAGE_CONTENT_GAIN_MAP() {
        return 4;
    }

    /**
     * {@snippet : enum avifImageContentTypeFlag
     * }
     */
    public static int AVIF_IMAGE_CONTENT_ALL() {
        return 7;
    }

    /**
     * {@snippet : enum avifImageContentTypeFlag
     * }
     */
    public static int AVIF_IMAGE_CONTENT_DECODE_DEFAULT() {
        return 3;
    }

    /**
     * {@snippet : typedef uint32_t avifImageContentTypeFlags;
     * }
     */
    public static final ValueLayout.OfInt avifImageContentTypeFlags = LibAvif.C_INT;

    private static final int AVIF_ADD_IMAGE_FLAG_NONE = 0;
    private static final int AVIF_ADD_IMAGE_FLAG_FORCE_KEYFRAME = 1;
    private static final int AVIF_ADD_IMAGE_FLAG_SINGLE = 2;

    private static class avifDecoderCreate {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderCreate");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifDecoderCreate.ADDR, avifDecoderCreate.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifDecoderCreate$descriptor() {
        return avifDecoderCreate.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifDecoderCreate$handle() {
        return avifDecoderCreate.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifDecoderCreate$address() {
        return avifDecoderCreate.ADDR;
    }

    /// {@snippet :
    /// avifDecoder *avifDecoderCreate();
    /// }
    public static MemorySegment avifDecoderCreate() {
        var mh$ = avifDecoderCreate.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderCreate");
            }
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderDestroy {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderDestroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifDecoderDestroy.ADDR, avifDecoderDestroy.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifDecoderDestroy$descriptor() {
        return avifDecoderDestroy.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifDecoderDestroy$handle() {
        return avifDecoderDestroy.HANDLE;
    }

    /// memory segment
    public static MemorySegment avifDecoderDestroy$address() {
        return avifDecoderDestroy.ADDR;
    }

    /// {@snippet :
    /// void avifDecoderDestroy(
    ///     avifDecoder* decoder
    /// );
    /// }
    public static void avifDecoderDestroy(MemorySegment decoder) {
        var mh$ = avifDecoderDestroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderDestroy", decoder);
            }
            mh$.invokeExact(decoder);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }

}

package net.milenix.avif.nativeapi;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

import net.milenix.avif.libloader.LibLoader;

/**
 * Static bindings for libavif decoder functions, all resolved through SYMBOL_LOOKUP. Initializing
 * this class loads the library, so a failed load surfaces on first use of any member as an
 * ExceptionInInitializerError, and later as NoClassDefFoundError.
 */
public class LibAvif extends LibAvif$shared {

    /**
     * Runs during class initialization, before any holder class can read it, because every holder
     * refers to LibAvif.SYMBOL_LOOKUP and that access initializes LibAvif first.
     */
    static final SymbolLookup SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LIBRARY_ARENA);

    /**
     * Holder class: the JVM initializes it only on first access, so each symbol is looked up and
     * linked only when its function is first used. A symbol missing from the loaded library fails
     * only the functions that use it, not the whole class.
     */
    private static class avifDecoderRead {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException if the symbol is absent. Inside a static
         * initializer this becomes ExceptionInInitializerError on first use, and every later use
         * fails with NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderRead");

        /**
         * The handle's type is derived from DESC: C_INT becomes int, C_POINTER becomes
         * MemorySegment, C_LONG_LONG becomes long. The wrapper's parameter types and cast must
         * change together with DESC.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Reading any of these three accessors also initializes the holder, which means symbol lookup
     * and linking.
     */
    public static FunctionDescriptor avifDecoderRead$descriptor() {
        return avifDecoderRead.DESC;
    }

    /**
     * Calling the returned handle directly skips the tracing and exception handling in the wrapper
     * below.
     */
    public static MethodHandle avifDecoderRead$handle() {
        return avifDecoderRead.HANDLE;
    }

    public static MemorySegment avifDecoderRead$address() {
        return avifDecoderRead.ADDR;
    }

    public static int avifDecoderRead(MemorySegment decoder, MemorySegment image) {
        var mh$ = avifDecoderRead.HANDLE;
        try {
            // The trace is written before the native call, so it appears even when the call never
            // returns normally.
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderRead", decoder, image);
            }
            // invokeExact needs the exact static types of the handle. Dropping the (int) cast or
            // widening a parameter type throws WrongMethodTypeException at runtime, not a compile
            // error. The status int is returned unchecked, so a failing status never turns into a
            // Java exception here.
            return (int) mh$.invokeExact(decoder, image);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderReadMemory {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_POINTER,
            LibAvif.C_POINTER,
            LibAvif.C_LONG_LONG
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderReadMemory");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderReadMemory$descriptor() {
        return avifDecoderReadMemory.DESC;
    }

    public static MethodHandle avifDecoderReadMemory$handle() {
        return avifDecoderReadMemory.HANDLE;
    }

    public static MemorySegment avifDecoderReadMemory$address() {
        return avifDecoderReadMemory.ADDR;
    }

    /**
     * Native code reads size bytes from data with no bounds check on the Java side, so size should
     * not exceed data.byteSize(). data must be a native segment. Example: a 4096-byte segment is
     * passed with size 4096.
     */
    public static int avifDecoderReadMemory(MemorySegment decoder, MemorySegment image, MemorySegment data, long size) {
        var mh$ = avifDecoderReadMemory.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderReadMemory", decoder, image, data, size);
            }
            // size is passed as a 64-bit long to match C_LONG_LONG. An int argument would not
            // match the handle under invokeExact.
            return (int) mh$.invokeExact(decoder, image, data, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderReadFile {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_POINTER,
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderReadFile");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderReadFile$descriptor() {
        return avifDecoderReadFile.DESC;
    }

    public static MethodHandle avifDecoderReadFile$handle() {
        return avifDecoderReadFile.HANDLE;
    }

    public static MemorySegment avifDecoderReadFile$address() {
        return avifDecoderReadFile.ADDR;
    }

    /**
     * filename is a pointer to a NUL-terminated string in native memory, for example one produced
     * by Arena.allocateFrom(String). A Java String cannot be passed here.
     */
    public static int avifDecoderReadFile(MemorySegment decoder, MemorySegment image, MemorySegment filename) {
        var mh$ = avifDecoderReadFile.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderReadFile", decoder, image, filename);
            }
            return (int) mh$.invokeExact(decoder, image, filename);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderSetSource {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderSetSource");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderSetSource$descriptor() {
        return avifDecoderSetSource.DESC;
    }

    public static MethodHandle avifDecoderSetSource$handle() {
        return avifDecoderSetSource.HANDLE;
    }

    public static MemorySegment avifDecoderSetSource$address() {
        return avifDecoderSetSource.ADDR;
    }

    /**
     * source is passed as a plain int with no range check on the Java side.
     */
    public static int avifDecoderSetSource(MemorySegment decoder, int source) {
        var mh$ = avifDecoderSetSource.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderSetSource", decoder, source);
            }
            return (int) mh$.invokeExact(decoder, source);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderSetIO {

        /**
         * ofVoid: the native function returns nothing, so this binding carries no status.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(LibAvif.C_POINTER, LibAvif.C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderSetIO");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderSetIO$descriptor() {
        return avifDecoderSetIO.DESC;
    }

    public static MethodHandle avifDecoderSetIO$handle() {
        return avifDecoderSetIO.HANDLE;
    }

    public static MemorySegment avifDecoderSetIO$address() {
        return avifDecoderSetIO.ADDR;
    }

    public static void avifDecoderSetIO(MemorySegment decoder, MemorySegment io) {
        var mh$ = avifDecoderSetIO.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderSetIO", decoder, io);
            }
            // No cast here: the handle returns void, and a cast would change the call-site type
            // and fail invokeExact.
            mh$.invokeExact(decoder, io);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderSetIOMemory {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_POINTER,
            LibAvif.C_LONG_LONG
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderSetIOMemory");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderSetIOMemory$descriptor() {
        return avifDecoderSetIOMemory.DESC;
    }

    public static MethodHandle avifDecoderSetIOMemory$handle() {
        return avifDecoderSetIOMemory.HANDLE;
    }

    public static MemorySegment avifDecoderSetIOMemory$address() {
        return avifDecoderSetIOMemory.ADDR;
    }

    /**
     * As with avifDecoderReadMemory, size bytes are read from data, so size should not exceed
     * data.byteSize().
     */
    public static int avifDecoderSetIOMemory(MemorySegment decoder, MemorySegment data, long size) {
        var mh$ = avifDecoderSetIOMemory.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderSetIOMemory", decoder, data, size);
            }
            return (int) mh$.invokeExact(decoder, data, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderSetIOFile {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderSetIOFile");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderSetIOFile$descriptor() {
        return avifDecoderSetIOFile.DESC;
    }

    public static MethodHandle avifDecoderSetIOFile$handle() {
        return avifDecoderSetIOFile.HANDLE;
    }

    public static MemorySegment avifDecoderSetIOFile$address() {
        return avifDecoderSetIOFile.ADDR;
    }

    /**
     * filename follows the same rule as in avifDecoderReadFile: it must be a NUL-terminated native
     * string.
     */
    public static int avifDecoderSetIOFile(MemorySegment decoder, MemorySegment filename) {
        var mh$ = avifDecoderSetIOFile.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderSetIOFile", decoder, filename);
            }
            return (int) mh$.invokeExact(decoder, filename);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderParse {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(LibAvif.C_INT, LibAvif.C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderParse");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderParse$descriptor() {
        return avifDecoderParse.DESC;
    }

    public static MethodHandle avifDecoderParse$handle() {
        return avifDecoderParse.HANDLE;
    }

    public static MemorySegment avifDecoderParse$address() {
        return avifDecoderParse.ADDR;
    }

    public static int avifDecoderParse(MemorySegment decoder) {
        var mh$ = avifDecoderParse.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderParse", decoder);
            }
            return (int) mh$.invokeExact(decoder);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderNextImage {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(LibAvif.C_INT, LibAvif.C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderNextImage");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderNextImage$descriptor() {
        return avifDecoderNextImage.DESC;
    }

    public static MethodHandle avifDecoderNextImage$handle() {
        return avifDecoderNextImage.HANDLE;
    }

    public static MemorySegment avifDecoderNextImage$address() {
        return avifDecoderNextImage.ADDR;
    }

    public static int avifDecoderNextImage(MemorySegment decoder) {
        var mh$ = avifDecoderNextImage.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderNextImage", decoder);
            }
            return (int) mh$.invokeExact(decoder);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderNthImage {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderNthImage");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderNthImage$descriptor() {
        return avifDecoderNthImage.DESC;
    }

    public static MethodHandle avifDecoderNthImage$handle() {
        return avifDecoderNthImage.HANDLE;
    }

    public static MemorySegment avifDecoderNthImage$address() {
        return avifDecoderNthImage.ADDR;
    }

    /**
     * frameIndex is passed to native code without a range check. Whether an out-of-range index is
     * rejected depends only on the returned status.
     */
    public static int avifDecoderNthImage(MemorySegment decoder, int frameIndex) {
        var mh$ = avifDecoderNthImage.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderNthImage", decoder, frameIndex);
            }
            return (int) mh$.invokeExact(decoder, frameIndex);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderReset {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(LibAvif.C_INT, LibAvif.C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderReset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderReset$descriptor() {
        return avifDecoderReset.DESC;
    }

    public static MethodHandle avifDecoderReset$handle() {
        return avifDecoderReset.HANDLE;
    }

    public static MemorySegment avifDecoderReset$address() {
        return avifDecoderReset.ADDR;
    }

    public static int avifDecoderReset(MemorySegment decoder) {
        var mh$ = avifDecoderReset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderReset", decoder);
            }
            return (int) mh$.invokeExact(decoder);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderIsKeyframe {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderIsKeyframe");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderIsKeyframe$descriptor() {
        return avifDecoderIsKeyframe.DESC;
    }

    public static MethodHandle avifDecoderIsKeyframe$handle() {
        return avifDecoderIsKeyframe.HANDLE;
    }

    public static MemorySegment avifDecoderIsKeyframe$address() {
        return avifDecoderIsKeyframe.ADDR;
    }

    /**
     * The result is a C int used as a truth value; compare it against zero, not against 1.
     */
    public static int avifDecoderIsKeyframe(MemorySegment decoder, int frameIndex) {
        var mh$ = avifDecoderIsKeyframe.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderIsKeyframe", decoder, frameIndex);
            }
            return (int) mh$.invokeExact(decoder, frameIndex);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderNearestKeyframe {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderNearestKeyframe");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderNearestKeyframe$descriptor() {
        return avifDecoderNearestKeyframe.DESC;
    }

    public static MethodHandle avifDecoderNearestKeyframe$handle() {
        return avifDecoderNearestKeyframe.HANDLE;
    }

    public static MemorySegment avifDecoderNearestKeyframe$address() {
        return avifDecoderNearestKeyframe.ADDR;
    }

    /**
     * The returned int is a frame index, not a status code.
     */
    public static int avifDecoderNearestKeyframe(MemorySegment decoder, int frameIndex) {
        var mh$ = avifDecoderNearestKeyframe.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderNearestKeyframe", decoder, frameIndex);
            }
            return (int) mh$.invokeExact(decoder, frameIndex);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderNthImageTiming {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_INT,
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderNthImageTiming");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderNthImageTiming$descriptor() {
        return avifDecoderNthImageTiming.DESC;
    }

    public static MethodHandle avifDecoderNthImageTiming$handle() {
        return avifDecoderNthImageTiming.HANDLE;
    }

    public static MemorySegment avifDecoderNthImageTiming$address() {
        return avifDecoderNthImageTiming.ADDR;
    }

    /**
     * outTiming must point to native memory large enough for the structure the library fills in.
     * Its contents are only meaningful when the returned status reports success.
     */
    public static int avifDecoderNthImageTiming(MemorySegment decoder, int frameIndex, MemorySegment outTiming) {
        var mh$ = avifDecoderNthImageTiming.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderNthImageTiming", decoder, frameIndex, outTiming);
            }
            return (int) mh$.invokeExact(decoder, frameIndex, outTiming);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderDecodedRowCount {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(LibAvif.C_INT, LibAvif.C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderDecodedRowCount");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderDecodedRowCount$descriptor() {
        return avifDecoderDecodedRowCount.DESC;
    }

    /**
     * invokeExact on this handle needs one MemorySegment argument and an (int) cast on the result
     * to match DESC.
     */
    public static MethodHandle avifDecoderDecodedRowCount$handle() {
        return avifDecoderDecodedRowCount.HANDLE;
    }

    public static MemorySegment avifDecoderDecodedRowCount$address() {
        return avifDecoderDecodedRowCount.ADDR;
    }

}

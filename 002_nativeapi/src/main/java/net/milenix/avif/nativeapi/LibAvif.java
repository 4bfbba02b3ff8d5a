package net.milenix.avif.nativeapi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

import net.milenix.avif.libloader.LibLoader;

/**
 * Bindings to the native avif library. Unsigned C types are bound to Java's signed layouts of the
 * same width, so a uint8_t byte of 200 reads as -56 and needs Byte.toUnsignedInt. A size_t or
 * uint64_t above Long.MAX_VALUE reads as negative, and a wchar_t of 65535 read as a short is -1.
 */
public class LibAvif extends LibAvif$shared {

    LibAvif() {
        // Should not be called directly
    }

    /**
     * Static initializers run in textual order, so this arena must stay declared above
     * SYMBOL_LOOKUP, which receives it. An automatic arena is released only once unreachable, and
     * this static final field keeps it alive as long as the class.
     */
    static final Arena LIBRARY_ARENA = Arena.ofAuto();
    /**
     * Every ADDR below is resolved through this lookup with findOrThrow, which throws
     * NoSuchElementException for a missing symbol. Those lookups sit in nested holder classes, so
     * a missing export fails only on first use of that one function, as
     * ExceptionInInitializerError, not when this class loads.
     */
    static final SymbolLookup SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LIBRARY_ARENA);

    /**
     * {@snippet lang=c :
     * #define _VCRT_COMPILER_PREPROCESSOR 1
     * }
     */
    public static int _VCRT_COMPILER_PREPROCESSOR() {
        return _VCRT_COMPILER_PREPROCESSOR;
    }
    private static final int _VCRT_COMPILER_PREPROCESSOR = (int) 1L;
    /**
     * {@snippet lang=c :
     * #define _SAL_VERSION 20
     * }
     */
    public static int _SAL_VERSION() {
        return _SAL_VERSION;
    }
    private static final int _SAL_VERSION = (int) 20L;
    /**
     * {@snippet lang=c :
     * #define __SAL_H_VERSION 180000000
     * }
     */
    public static int __SAL_H_VERSION() {
        return __SAL_H_VERSION;
    }
    private static final int __SAL_H_VERSION = (int) 180000000L;
    /**
     * {@snippet lang=c :
     * #define _USE_DECLSPECS_FOR_SAL 0
     * }
     */
    public static int _USE_DECLSPECS_FOR_SAL() {
        return _USE_DECLSPECS_FOR_SAL;
    }
    private static final int _USE_DECLSPECS_FOR_SAL = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define _USE_ATTRIBUTES_FOR_SAL 0
     * }
     */
    public static int _USE_ATTRIBUTES_FOR_SAL() {
        return _USE_ATTRIBUTES_FOR_SAL;
    }
    private static final int _USE_ATTRIBUTES_FOR_SAL = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define _CRT_PACKING 8
     * }
     */
    public static int _CRT_PACKING() {
        return _CRT_PACKING;
    }
    private static final int _CRT_PACKING = (int) 8L;
    /**
     * {@snippet lang=c :
     * #define _HAS_EXCEPTIONS 1
     * }
     */
    public static int _HAS_EXCEPTIONS() {
        return _HAS_EXCEPTIONS;
    }
    private static final int _HAS_EXCEPTIONS = (int) 1L;
    /**
     * {@snippet lang=c :
     * #define _HAS_CXX17 0
     * }
     */
    public static int _HAS_CXX17() {
        return _HAS_CXX17;
    }
    private static final int _HAS_CXX17 = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define _HAS_CXX20 0
     * }
     */
    public static int _HAS_CXX20() {
        return _HAS_CXX20;
    }
    private static final int _HAS_CXX20 = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define _HAS_CXX23 0
     * }
     */
    public static int _HAS_CXX23() {
        return _HAS_CXX23;
    }
    private static final int _HAS_CXX23 = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define _HAS_CXX26 0
     * }
     */
    public static int _HAS_CXX26() {
        return _HAS_CXX26;
    }
    private static final int _HAS_CXX26 = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define _HAS_NODISCARD 0
     * }
     */
    public static int _HAS_NODISCARD() {
        return _HAS_NODISCARD;
    }
    private static final int _HAS_NODISCARD = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define WCHAR_MIN 0
     * }
     */
    public static int WCHAR_MIN() {
        return WCHAR_MIN;
    }
    private static final int WCHAR_MIN = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define WCHAR_MAX 65535
     * }
     */
    public static int WCHAR_MAX() {
        return WCHAR_MAX;
    }
    private static final int WCHAR_MAX = (int) 65535L;
    /**
     * {@snippet lang=c :
     * #define WINT_MIN 0
     * }
     */
    public static int WINT_MIN() {
        return WINT_MIN;
    }
    private static final int WINT_MIN = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define WINT_MAX 65535
     * }
     */
    public static int WINT_MAX() {
        return WINT_MAX;
    }
    private static final int WINT_MAX = (int) 65535L;
    /**
     * {@snippet lang=c :
     * #define AVIF_VERSION_MAJOR 1
     * }
     */
    public static int AVIF_VERSION_MAJOR() {
        // These version numbers are fixed Java values. The library loaded at run time can differ,
        // and avifVersion() reports that library's own version string.
        return AVIF_VERSION_MAJOR;
    }
    private static final int AVIF_VERSION_MAJOR = (int) 1L;
    /**
     * {@snippet lang=c :
     * #define AVIF_VERSION_MINOR 3
     * }
     */
    public static int AVIF_VERSION_MINOR() {
        return AVIF_VERSION_MINOR;
    }
    private static final int AVIF_VERSION_MINOR = (int) 3L;
    /**
     * {@snippet lang=c :
     * #define AVIF_VERSION_PATCH 0
     * }
     */
    public static int AVIF_VERSION_PATCH() {
        return AVIF_VERSION_PATCH;
    }
    private static final int AVIF_VERSION_PATCH = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define AVIF_VERSION_DEVEL 1
     * }
     */
    public static int AVIF_VERSION_DEVEL() {
        return AVIF_VERSION_DEVEL;
    }
    private static final int AVIF_VERSION_DEVEL = (int) 1L;
    /**
     * {@snippet lang=c :
     * #define AVIF_TRUE 1
     * }
     */
    public static int AVIF_TRUE() {
        // avifBool is a 4-byte int layout, not C_BOOL. It is read and written with int accessors,
        // using these two values.
        return AVIF_TRUE;
    }
    private static final int AVIF_TRUE = (int) 1L;
    /**
     * {@snippet lang=c :
     * #define AVIF_FALSE 0
     * }
     */
    public static int AVIF_FALSE() {
        return AVIF_FALSE;
    }
    private static final int AVIF_FALSE = (int) 0L;
    /**
     * Max size (including null terminator) of avifDecoder.diagnostics.error
     * {@snippet lang=c :
     * #define AVIF_DIAGNOSTICS_ERROR_BUFFER_SIZE 256
     * }
     */
    public static int AVIF_DIAGNOSTICS_ERROR_BUFFER_SIZE() {
        // The size includes the terminator, so the message holds at most 255 characters.
        return AVIF_DIAGNOSTICS_ERROR_BUFFER_SIZE;
    }
    private static final int AVIF_DIAGNOSTICS_ERROR_BUFFER_SIZE = (int) 256L;
    /**
     * Default limit for the image width and height.
     * {@snippet lang=c :
     * #define AVIF_DEFAULT_IMAGE_DIMENSION_LIMIT 32768
     * }
     */
    public static int AVIF_DEFAULT_IMAGE_DIMENSION_LIMIT() {
        // The limit applies to width and height separately. A 32768 × 32768 image has
        // 1,073,741,824 pixels; at 4 bytes each that is 4,294,967,296 bytes, beyond int range, so
        // byte sizes need long arithmetic.
        return AVIF_DEFAULT_IMAGE_DIMENSION_LIMIT;
    }
    private static final int AVIF_DEFAULT_IMAGE_DIMENSION_LIMIT = (int) 32768L;
    /**
     * {@snippet lang=c :
     * #define AVIF_QUALITY_WORST 0
     * }
     */
    public static int AVIF_QUALITY_WORST() {
        return AVIF_QUALITY_WORST;
    }
    private static final int AVIF_QUALITY_WORST = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define AVIF_QUALITY_BEST 100
     * }
     */
    public static int AVIF_QUALITY_BEST() {
        return AVIF_QUALITY_BEST;
    }
    private static final int AVIF_QUALITY_BEST = (int) 100L;
    /**
     * {@snippet lang=c :
     * #define AVIF_QUALITY_LOSSLESS 100
     * }
     */
    public static int AVIF_QUALITY_LOSSLESS() {
        // Lossless shares the value 100 with AVIF_QUALITY_BEST on the 0 to 100 quality scale.
        return AVIF_QUALITY_LOSSLESS;
    }
    private static final int AVIF_QUALITY_LOSSLESS = (int) 100L;
    /**
     * {@snippet lang=c :
     * #define AVIF_QUANTIZER_LOSSLESS 0
     * }
     */
    public static int AVIF_QUANTIZER_LOSSLESS() {
        return AVIF_QUANTIZER_LOSSLESS;
    }
    private static final int AVIF_QUANTIZER_LOSSLESS = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define AVIF_QUANTIZER_BEST_QUALITY 0
     * }
     */
    public static int AVIF_QUANTIZER_BEST_QUALITY() {
        return AVIF_QUANTIZER_BEST_QUALITY;
    }
    private static final int AVIF_QUANTIZER_BEST_QUALITY = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define AVIF_QUANTIZER_WORST_QUALITY 63
     * }
     */
    public static int AVIF_QUANTIZER_WORST_QUALITY() {
        // The quantizer scale runs opposite to quality: 0 is best and lossless, 63 is worst.
        return AVIF_QUANTIZER_WORST_QUALITY;
    }
    private static final int AVIF_QUANTIZER_WORST_QUALITY = (int) 63L;
    /**
     * Valid plane count for YUV images
     * {@snippet lang=c :
     * #define AVIF_PLANE_COUNT_YUV 3
     * }
     */
    public static int AVIF_PLANE_COUNT_YUV() {
        // Matches the Y, U and V channel indices 0 to 2 below. Alpha, at index 3, falls outside
        // this count.
        return AVIF_PLANE_COUNT_YUV;
    }
    private static final int AVIF_PLANE_COUNT_YUV = (int) 3L;
    /**
     * {@snippet lang=c :
     * #define AVIF_SPEED_SLOWEST 0
     * }
     */
    public static int AVIF_SPEED_SLOWEST() {
        return AVIF_SPEED_SLOWEST;
    }
    private static final int AVIF_SPEED_SLOWEST = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define AVIF_SPEED_FASTEST 10
     * }
     */
    public static int AVIF_SPEED_FASTEST() {
        // Speed runs from 0, slowest, to 10, fastest.
        return AVIF_SPEED_FASTEST;
    }
    private static final int AVIF_SPEED_FASTEST = (int) 10L;
    /**
     * {@snippet lang=c :
     * #define AVIF_MAX_AV1_LAYER_COUNT 4
     * }
     */
    public static int AVIF_MAX_AV1_LAYER_COUNT() {
        // At most four AV1 layers are counted.
        return AVIF_MAX_AV1_LAYER_COUNT;
    }
    private static final int AVIF_MAX_AV1_LAYER_COUNT = (int) 4L;


    /**
     * {@snippet lang=c :
     * typedef __int64 ptrdiff_t
     * }
     */
    public static final ValueLayout.OfLong ptrdiff_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef unsigned __int64 size_t
     * }
     */
    public static final ValueLayout.OfLong size_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef unsigned short wchar_t
     * }
     */
    public static final ValueLayout.OfShort wchar_t = C_SHORT;

    /**
     * {@snippet lang=c :
     * typedef double max_align_t
     * }
     */
    public static final ValueLayout.OfDouble max_align_t = C_DOUBLE;

    /**
     * {@snippet lang=c :
     * typedef unsigned __int64 uintptr_t
     * }
     */
    public static final ValueLayout.OfLong uintptr_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef char *va_list
     * }
     */
    public static final AddressLayout va_list = C_POINTER;

    /**
     * Invoker for a variadic native function. Unlike the fixed-argument functions it has no ready
     * handle: makeInvoker must be given the layouts of the extra arguments.
     */
    public static class __va_start {

        private final MethodHandle handle;
        private final FunctionDescriptor descriptor;
        private final MethodHandle spreader;

        private __va_start(MethodHandle handle, FunctionDescriptor descriptor, MethodHandle spreader) {
            this.handle = handle;
            this.descriptor = descriptor;
            this.spreader = spreader;
        }

        private static final FunctionDescriptor BASE_DESC = FunctionDescriptor.ofVoid(
            // void *
            C_POINTER
        );

        /**
         * Builds an invoker for the given variadic argument layouts.
         *
         * @param varargsLayouts the layouts of the variadic arguments
         * @return the invoker for that signature
         */
        public static __va_start makeInvoker(MemoryLayout... varargsLayouts) {
            FunctionDescriptor completeDescriptor = BASE_DESC.appendArgumentLayouts(varargsLayouts);
            // Variadic arguments start right after the fixed ones, at the index given by
            // BASE_DESC's argument count, here 1. For makeInvoker(C_INT, C_POINTER) the full
            // descriptor is (pointer, int, pointer), with the variadic part starting at index 1.
            Linker.Option firstVariadicArg = Linker.Option.firstVariadicArg(BASE_DESC.argumentLayouts().size());
            MethodHandle baseHandle = Linker.nativeLinker().downcallHandle(ADDR, completeDescriptor, firstVariadicArg);
            // The spreader takes the variadic values as one trailing Object[] of exactly
            // varargsLayouts.length elements. Each invoker is bound to one signature, so build one
            // per distinct list of layouts and reuse it.
            MethodHandle spreader = baseHandle.asSpreader(Object[].class, varargsLayouts.length);
            return new __va_start(baseHandle, completeDescriptor, spreader);
        }

        /**
         * This field is declared after BASE_DESC and used by makeInvoker. makeInvoker can only run
         * once class initialization has finished, so both fields are set by then.
         */
        private static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("__va_start");

        public static MemorySegment address() {
            return ADDR;
        }

        public MethodHandle handle() {
            return handle;
        }

        public FunctionDescriptor descriptor() {
            return descriptor;
        }

        /**
         * Calls {@code void __va_start(void *, ...)}, with the variadic arguments
         * taken from {@code args}.
         */
        public void apply(MemorySegment apList, Object... args) {
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("__va_start", apList, args);
                }
                // invokeExact checks the call site's static types, (MemorySegment, Object[])
                // returning void, against the spreader. An array of the wrong length gives
                // IllegalArgumentException. An element not convertible to its layout's carrier
                // gives ClassCastException. Both pass through unchanged.
                spreader.invokeExact(apList, args);
            } catch (IllegalArgumentException | ClassCastException altE) {
                throw altE;
            } catch (Throwable ex$) {
                // Anything else thrown here is wrapped in AssertionError, including other runtime
                // exceptions and Errors. The fixed-argument wrappers below rethrow Errors and
                // runtime exceptions as they are.
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    /**
     * {@snippet lang=c :
     * typedef __int64 intptr_t
     * }
     */
    public static final ValueLayout.OfLong intptr_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef _Bool __vcrt_bool
     * }
     */
    public static final ValueLayout.OfBoolean __vcrt_bool = C_BOOL;

    /**
     * Holder class whose fields are set up on first access. The symbol lookup and handle creation
     * for this function cost nothing until it is first used.
     */
    private static class __security_init_cookie {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
        );
        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("__security_init_cookie");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void __security_init_cookie(void)
     * }
     */
    public static FunctionDescriptor __security_init_cookie$descriptor() {
        return __security_init_cookie.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void __security_init_cookie(void)
     * }
     */
    public static MethodHandle __security_init_cookie$handle() {
        return __security_init_cookie.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void __security_init_cookie(void)
     * }
     */
    public static MemorySegment __security_init_cookie$address() {
        return __security_init_cookie.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void __security_init_cookie(void)
     * }
     */
    public static void __security_init_cookie() {
        var mh$ = __security_init_cookie.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("__security_init_cookie");
            }
            // invokeExact needs the call-site type to match the handle exactly, here ()void. An
            // added argument or a used return value fails with WrongMethodTypeException.
            mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            // Errors and runtime exceptions pass through as thrown. Native code cannot raise a
            // checked Java exception, so the Throwable branch only satisfies invokeExact's throws
            // clause.
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class __security_check_cookie {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            LibAvif.C_LONG_LONG
        );
        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("__security_check_cookie");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void __security_check_cookie(__int64 _StackCookie)
     * }
     */
    public static FunctionDescriptor __security_check_cookie$descriptor() {
        return __security_check_cookie.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void __security_check_cookie(__int64 _StackCookie)
     * }
     */
    public static MethodHandle __security_check_cookie$handle() {
        return __security_check_cookie.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void __security_check_cookie(__int64 _StackCookie)
     * }
     */
    public static MemorySegment __security_check_cookie$address() {
        return __security_check_cookie.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void __security_check_cookie(__int64 _StackCookie)
     * }
     */
    public static void __security_check_cookie(long _StackCookie) {
        var mh$ = __security_check_cookie.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("__security_check_cookie", _StackCookie);
            }
            // The declared long parameter keeps the call-site type (long)void, matching the
            // C_LONG_LONG carrier. Narrowing it to int would make invokeExact fail.
            mh$.invokeExact(_StackCookie);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class __report_gsfailure {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            LibAvif.C_LONG_LONG
        );
        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("__report_gsfailure");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void __report_gsfailure(__int64)
     * }
     */
    public static FunctionDescriptor __report_gsfailure$descriptor() {
        return __report_gsfailure.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void __report_gsfailure(__int64)
     * }
     */
    public static MethodHandle __report_gsfailure$handle() {
        return __report_gsfailure.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void __report_gsfailure(__int64)
     * }
     */
    public static MemorySegment __report_gsfailure$address() {
        return __report_gsfailure.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void __report_gsfailure(__int64)
     * }
     */
    public static void __report_gsfailure(long arg0) {
        var mh$ = __report_gsfailure.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("__report_gsfailure", arg0);
            }
            mh$.invokeExact(arg0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class __security_cookie$constants {
        public static final ValueLayout.OfLong LAYOUT = LibAvif.C_LONG_LONG;
        /**
         * The lookup yields a zero-length segment. Reinterpreting it to the layout's 8 bytes is
         * what lets the getter and setter use offset 0 without IndexOutOfBoundsException.
         */
        public static final MemorySegment SEGMENT =
            LibAvif.SYMBOL_LOOKUP.findOrThrow("__security_cookie").reinterpret(LAYOUT.byteSize());
    }

    /**
     * Layout for variable:
     * {@snippet lang=c :
     * __int64 __security_cookie
     * }
     */
    public static ValueLayout.OfLong __security_cookie$layout() {
        return __security_cookie$constants.LAYOUT;
    }

    /**
     * Segment for:
     * {@snippet lang=c :
     * __int64 __security_cookie
     * }
     */
    public static MemorySegment __security_cookie$segment() {
        return __security_cookie$constants.SEGMENT;
    }

    /**
     * Getter for variable:
     * {@snippet lang=c :
     * __int64 __security_cookie
     * }
     */
    public static long __security_cookie() {
        // Reads the library's global directly on every call; no value is cached on the Java side.
        return __security_cookie$constants.SEGMENT.get(__security_cookie$constants.LAYOUT, 0L);
    }

    /**
     * Setter for variable:
     * {@snippet lang=c :
     * __int64 __security_cookie
     * }
     */
    public static void __security_cookie(long varValue) {
        // Writes straight into the library's global variable, so native code sees the new value.
        __security_cookie$constants.SEGMENT.set(__security_cookie$constants.LAYOUT, 0L, varValue);
    }

    /**
     * {@snippet lang=c :
     * typedef signed char int8_t
     * }
     */
    public static final ValueLayout.OfByte int8_t = C_CHAR;

    /**
     * {@snippet lang=c :
     * typedef short int16_t
     * }
     */
    public static final ValueLayout.OfShort int16_t = C_SHORT;

    /**
     * {@snippet lang=c :
     * typedef int int32_t
     * }
     */
    public static final ValueLayout.OfInt int32_t = C_INT;

    /**
     * {@snippet lang=c :
     * typedef __int64 int64_t
     * }
     */
    public static final ValueLayout.OfLong int64_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef unsigned char uint8_t
     * }
     */
    public static final ValueLayout.OfByte uint8_t = C_CHAR;

    /**
     * {@snippet lang=c :
     * typedef unsigned short uint16_t
     * }
     */
    public static final ValueLayout.OfShort uint16_t = C_SHORT;

    /**
     * {@snippet lang=c :
     * typedef unsigned int uint32_t
     * }
     */
    public static final ValueLayout.OfInt uint32_t = C_INT;

    /**
     * {@snippet lang=c :
     * typedef unsigned __int64 uint64_t
     * }
     */
    public static final ValueLayout.OfLong uint64_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef signed char int_least8_t
     * }
     */
    public static final ValueLayout.OfByte int_least8_t = C_CHAR;

    /**
     * {@snippet lang=c :
     * typedef short int_least16_t
     * }
     */
    public static final ValueLayout.OfShort int_least16_t = C_SHORT;

    /**
     * {@snippet lang=c :
     * typedef int int_least32_t
     * }
     */
    public static final ValueLayout.OfInt int_least32_t = C_INT;

    /**
     * {@snippet lang=c :
     * typedef __int64 int_least64_t
     * }
     */
    public static final ValueLayout.OfLong int_least64_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef unsigned char uint_least8_t
     * }
     */
    public static final ValueLayout.OfByte uint_least8_t = C_CHAR;

    /**
     * {@snippet lang=c :
     * typedef unsigned short uint_least16_t
     * }
     */
    public static final ValueLayout.OfShort uint_least16_t = C_SHORT;

    /**
     * {@snippet lang=c :
     * typedef unsigned int uint_least32_t
     * }
     */
    public static final ValueLayout.OfInt uint_least32_t = C_INT;

    /**
     * {@snippet lang=c :
     * typedef unsigned __int64 uint_least64_t
     * }
     */
    public static final ValueLayout.OfLong uint_least64_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef signed char int_fast8_t
     * }
     */
    public static final ValueLayout.OfByte int_fast8_t = C_CHAR;

    /**
     * {@snippet lang=c :
     * typedef int int_fast16_t
     * }
     */
    public static final ValueLayout.OfInt int_fast16_t = C_INT;

    /**
     * {@snippet lang=c :
     * typedef int int_fast32_t
     * }
     */
    public static final ValueLayout.OfInt int_fast32_t = C_INT;

    /**
     * {@snippet lang=c :
     * typedef __int64 int_fast64_t
     * }
     */
    public static final ValueLayout.OfLong int_fast64_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef unsigned char uint_fast8_t
     * }
     */
    public static final ValueLayout.OfByte uint_fast8_t = C_CHAR;

    /**
     * {@snippet lang=c :
     * typedef unsigned int uint_fast16_t
     * }
     */
    public static final ValueLayout.OfInt uint_fast16_t = C_INT;

    /**
     * {@snippet lang=c :
     * typedef unsigned int uint_fast32_t
     * }
     */
    public static final ValueLayout.OfInt uint_fast32_t = C_INT;

    /**
     * {@snippet lang=c :
     * typedef unsigned __int64 uint_fast64_t
     * }
     */
    public static final ValueLayout.OfLong uint_fast64_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef __int64 intmax_t
     * }
     */
    public static final ValueLayout.OfLong intmax_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef unsigned __int64 uintmax_t
     * }
     */
    public static final ValueLayout.OfLong uintmax_t = C_LONG_LONG;

    /**
     * {@snippet lang=c :
     * typedef int avifBool
     * }
     */
    public static final ValueLayout.OfInt avifBool = C_INT;

    /**
     * {@snippet lang=c :
     * #define AVIF_PLANES_YUV 1
     * }
     */
    public static int AVIF_PLANES_YUV() {
        return AVIF_PLANES_YUV;
    }
    private static final int AVIF_PLANES_YUV = (int) 1L;

    /**
     * {@snippet lang=c :
     * #define AVIF_PLANES_A 2
     * }
     */
    public static int AVIF_PLANES_A() {
        return AVIF_PLANES_A;
    }
    private static final int AVIF_PLANES_A = (int) 2L;

    /**
     * {@snippet lang=c :
     * #define AVIF_PLANES_ALL 255
     * }
     */
    public static int AVIF_PLANES_ALL() {
        // Plane flags combine by OR: AVIF_PLANES_YUV | AVIF_PLANES_A is 3. The value 255 sets
        // every bit of the low byte, covering both.
        return AVIF_PLANES_ALL;
    }
    private static final int AVIF_PLANES_ALL = (int) 255L;

    /**
     * {@snippet lang=c :
     * typedef int avifPlanesFlags
     * }
     */
    public static final ValueLayout.OfInt avifPlanesFlags = C_INT;

    /**
     * {@snippet lang=c :
     * #define AVIF_CHAN_Y 0
     * }
     */
    public static int AVIF_CHAN_Y() {
        return AVIF_CHAN_Y;
    }
    private static final int AVIF_CHAN_Y = (int) 0L;

    /**
     * {@snippet lang=c :
     * #define AVIF_CHAN_U 1
     * }
     */
    public static int AVIF_CHAN_U() {
        return AVIF_CHAN_U;
    }
    private static final int AVIF_CHAN_U = (int) 1L;

    /**
     * {@snippet lang=c :
     * #define AVIF_CHAN_V 2
     * }
     */
    public static int AVIF_CHAN_V() {
        return AVIF_CHAN_V;
    }
    private static final int AVIF_CHAN_V = (int) 2L;

    /**
     * {@snippet lang=c :
     * #define AVIF_CHAN_A 3
     * }
     */
    public static int AVIF_CHAN_A() {
        return AVIF_CHAN_A;
    }
    /**
     * Alpha comes after the three colour channels, so these indices run 0 to 3 with no gaps.
     */
    private static final int AVIF_CHAN_A = (int) 3L;

    // avifResult codes
    private static final int AVIF_RESULT_OK = (int) 0L;
    /**
     * Failure and status codes run consecutively from 1 to 34 above AVIF_RESULT_OK at 0, with one
     * alias at the end.
     */
    private static final int AVIF_RESULT_UNKNOWN_ERROR = (int) 1L;
    private static final int AVIF_RESULT_INVALID_FTYP = (int) 2L;
    private static final int AVIF_RESULT_NO_CONTENT = (int) 3L;
    private static final int AVIF_RESULT_NO_YUV_FORMAT_SELECTED = (int) 4L;
    private static final int AVIF_RESULT_REFORMAT_FAILED = (int) 5L;
    private static final int AVIF_RESULT_UNSUPPORTED_DEPTH = (int) 6L;
    private static final int AVIF_RESULT_ENCODE_COLOR_FAILED = (int) 7L;
    private static final int AVIF_RESULT_ENCODE_ALPHA_FAILED = (int) 8L;
    private static final int AVIF_RESULT_BMFF_PARSE_FAILED = (int) 9L;
    private static final int AVIF_RESULT_MISSING_IMAGE_ITEM = (int) 10L;
    private static final int AVIF_RESULT_DECODE_COLOR_FAILED = (int) 11L;
    private static final int AVIF_RESULT_DECODE_ALPHA_FAILED = (int) 12L;
    private static final int AVIF_RESULT_COLOR_ALPHA_SIZE_MISMATCH = (int) 13L;
    private static final int AVIF_RESULT_ISPE_SIZE_MISMATCH = (int) 14L;
    private static final int AVIF_RESULT_NO_CODEC_AVAILABLE = (int) 15L;
    private static final int AVIF_RESULT_NO_IMAGES_REMAINING = (int) 16L;
    private static final int AVIF_RESULT_INVALID_EXIF_PAYLOAD = (int) 17L;
    private static final int AVIF_RESULT_INVALID_IMAGE_GRID = (int) 18L;
    private static final int AVIF_RESULT_INVALID_CODEC_SPECIFIC_OPTION = (int) 19L;
    private static final int AVIF_RESULT_TRUNCATED_DATA = (int) 20L;
    private static final int AVIF_RESULT_IO_NOT_SET = (int) 21L;
    private static final int AVIF_RESULT_IO_ERROR = (int) 22L;
    private static final int AVIF_RESULT_WAITING_ON_IO = (int) 23L;
    private static final int AVIF_RESULT_INVALID_ARGUMENT = (int) 24L;
    private static final int AVIF_RESULT_NOT_IMPLEMENTED = (int) 25L;
    private static final int AVIF_RESULT_OUT_OF_MEMORY = (int) 26L;
    private static final int AVIF_RESULT_CANNOT_CHANGE_SETTING = (int) 27L;
    private static final int AVIF_RESULT_INCOMPATIBLE_IMAGE = (int) 28L;
    private static final int AVIF_RESULT_INTERNAL_ERROR = (int) 29L;
    private static final int AVIF_RESULT_ENCODE_GAIN_MAP_FAILED = (int) 30L;
    private static final int AVIF_RESULT_DECODE_GAIN_MAP_FAILED = (int) 31L;
    private static final int AVIF_RESULT_INVALID_TONE_MAPPED_IMAGE = (int) 32L;
    private static final int AVIF_RESULT_ENCODE_SAMPLE_TRANSFORM_FAILED = (int) 33L;
    private static final int AVIF_RESULT_DECODE_SAMPLE_TRANSFORM_FAILED = (int) 34L;
    // Same value as AVIF_RESULT_MISSING_IMAGE_ITEM
    private static final int AVIF_RESULT_NO_AV1_ITEMS_FOUND = (int) 10L;

    private static final int AVIF_HEADER_DEFAULT = (int) 0L;
    /**
     * This has the same value as AVIF_HEADER_DEFAULT, so the two cannot both appear as case labels
     * in one switch.
     */
    private static final int AVIF_HEADER_FULL = (int) 0L;

    /**
     * Holder class for avifVersion, resolved and linked on first use like the others.
     */
    private static class avifVersion {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifVersion");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * <pre>{@code
     * const char *avifVersion()
     * }</pre>
     */
    public static FunctionDescriptor avifVersion$descriptor() {
        return avifVersion.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * <pre>{@code
     * const char *avifVersion()
     * }</pre>
     */
    public static MethodHandle avifVersion$handle() {
        return avifVersion.HANDLE;
    }

    /**
     * Address for:
     *
     * <pre>{@code
     * const char *avifVersion()
     * }</pre>
     */
    public static MemorySegment avifVersion$address() {
        return avifVersion.ADDR;
    }

    /**
     * Returns the native library's version string.
     *
     * <pre>{@code
     * const char *avifVersion(void)
     * }</pre>
     */
    public static MemorySegment avifVersion() {
        var mh$ = avifVersion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifVersion");
            }
            // The cast is part of the call-site type. Without it invokeExact sees a return type of
            // Object rather than MemorySegment and throws WrongMethodTypeException. The result is
            // the raw address; the string is not read or copied here.
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifCodecVersions {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifCodecVersions");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * <pre>{@code
     * void avifCodecVersions(char *outBuffer)
     * }</pre>
     */
    public static FunctionDescriptor avifCodecVersions$descriptor() {
        return avifCodecVersions.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * <pre>{@code
     * void avifCodecVersions(char *outBuffer)
     * }</pre>
     */
    public static MethodHandle avifCodecVersions$handle() {
        return avifCodecVersions.HANDLE;
    }

    /**
     * Address for:
     *
     * <pre>{@code
     * void avifCodecVersions(char *outBuffer)
     * }</pre>
     */
    public static MemorySegment avifCodecVersions$address() {
        return avifCodecVersions.ADDR;
    }

    /**
     * Writes the codec versions into outBuffer.
     *
     * <pre>{@code
     * void avifCodecVersions(char *outBuffer)
     * }</pre>
     */
    public static void avifCodecVersions(MemorySegment outBuffer) {
        var mh$ = avifCodecVersions.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCodecVersions", outBuffer);
            }
            // outBuffer is passed as a raw address, and its size is not checked here. The native
            // function writes through it, so the segment must be large enough for everything
            // written.
            mh$.invokeExact(outBuffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}

/*
 * Exposes the native AVIF image library to Java through the foreign function and memory API. Each
 * native function gets a private nested holder class that resolves its symbol from one shared
 * lookup and links a downcall handle, plus public accessors for the descriptor, handle and
 * address, and a wrapper method that performs the call. The library is loaded once, while LibAvif
 * itself initialises, through LibLoader into an automatic arena. Each holder initialises only when
 * first touched, so a symbol absent from the loaded library fails only when that function is first
 * used. Header macros, enum values and typedef layouts are mirrored as static fields and accessor
 * methods, so callers can build flags, pick enum values and lay out structs without the C header.
 * Every wrapper passes Java primitives and MemorySegments straight to native code, can trace the
 * call, rethrows unchecked exceptions unchanged and wraps any other throwable in an
 * AssertionError.
 */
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
 * Holds only static members. The C layouts (C_INT, C_SHORT, C_FLOAT, C_DOUBLE, C_LONG_LONG,
 * C_POINTER, C_BOOL, C_CHAR), the TRACE_DOWNCALLS switch and traceDowncall all come from
 * LibAvif$shared, so every descriptor below is built from the layout objects the parent class
 * defines.
 */
public class LibAvif extends LibAvif$shared {

    /**
     * Package-private and empty, so code outside this package cannot create instances. Every
     * binding is reached through static members, and an instance would carry no state.
     */
    LibAvif() {
        // Should not be called directly
    }

    /**
     * Automatic arena: whatever LibLoader ties to it stays alive as long as this static field is
     * reachable, which is for the life of the LibAvif class, so nothing it owns is released while
     * bindings can still call into the library. It is never closed in code, and an automatic arena
     * cannot be closed explicitly.
     */
    static final Arena LIBRARY_ARENA = Arena.ofAuto();
    /**
     * Runs during LibAvif's static initialisation, and the textual order matters: LIBRARY_ARENA is
     * declared first, so it is already set when passed here. Every holder class reads this lookup
     * in its own initializer. If loadLibrary throws, LibAvif fails to initialise and every later
     * use of the class raises NoClassDefFoundError.
     */
    static final SymbolLookup SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LIBRARY_ARENA);

    /**
     * {@snippet lang=c :
     * #define _VCRT_COMPILER_PREPROCESSOR 1
     * }
     */
    public static int _VCRT_COMPILER_PREPROCESSOR() {
        // The accessor reads a field declared just below it. That is legal because the body runs
        // only after class initialisation, and the field is a compile-time constant in any case.
        return _VCRT_COMPILER_PREPROCESSOR;
    }
    /**
     * Narrowing the long literal 1L to int keeps the value 1 unchanged. Like every macro copy in
     * this class, the value is fixed here and does not change with whichever library LibLoader
     * loads.
     */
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
    /**
     * 180000000 is below Integer.MAX_VALUE (2147483647), so the (int) narrowing keeps it exact.
     */
    private static final int __SAL_H_VERSION = (int) 180000000L;
    /**
     * {@snippet lang=c :
     * #define _USE_DECLSPECS_FOR_SAL 0
     * }
     */
    public static int _USE_DECLSPECS_FOR_SAL() {
        return _USE_DECLSPECS_FOR_SAL;
    }
    /**
     * Zero means the macro is off in the header these values mirror. Nothing in this class reads
     * it.
     */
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
    /**
     * A packing value of 8 describes the C runtime's struct alignment. The descriptors here take
     * alignment from the layouts in LibAvif$shared, not from this number.
     */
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
    /**
     * All four language-level switches, CXX17 through CXX26, are 0 in the mirrored header.
     */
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
    /**
     * The wide-character limits are 0 and 65535, the full unsigned 16-bit range.
     */
    private static final int WCHAR_MIN = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define WCHAR_MAX 65535
     * }
     */
    public static int WCHAR_MAX() {
        return WCHAR_MAX;
    }
    /**
     * 65535 stays positive in a Java int. A wchar_t read through the C_SHORT layout defined
     * further down carries the same bits as a Java short, so it reads as -1; Short.toUnsignedInt
     * turns it back into 65535.
     */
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
    /**
     * The wint_t limits match the wchar_t ones: 0 to 65535.
     */
    private static final int WINT_MAX = (int) 65535L;
    /**
     * {@snippet lang=c :
     * #define AVIF_VERSION_MAJOR 1
     * }
     */
    public static int AVIF_VERSION_MAJOR() {
        return AVIF_VERSION_MAJOR;
    }
    /**
     * Major, minor and patch read 1, 3 and 0. They describe the header this class mirrors, not the
     * library that was actually loaded; that library's own version text comes from avifVersion().
     */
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
    /**
     * DEVEL is 1 in the mirrored header, alongside the 1.3.0 triple above.
     */
    private static final int AVIF_VERSION_DEVEL = (int) 1L;
    /**
     * {@snippet lang=c :
     * #define AVIF_TRUE 1
     * }
     */
    public static int AVIF_TRUE() {
        return AVIF_TRUE;
    }
    /**
     * Wrappers whose C return type is avifBool hand back a Java int. Compare it with AVIF_FALSE()
     * (0) and treat any other value as true, rather than testing only for equality with 1.
     */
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
        return AVIF_DIAGNOSTICS_ERROR_BUFFER_SIZE;
    }
    /**
     * Because the terminator takes one byte of the 256, the longest message the buffer can hold is
     * 255 characters. Reading it with a bound of 256 stays inside the buffer.
     */
    private static final int AVIF_DIAGNOSTICS_ERROR_BUFFER_SIZE = (int) 256L;
    /**
     * Default limit for the image width and height.
     * {@snippet lang=c :
     * #define AVIF_DEFAULT_IMAGE_DIMENSION_LIMIT 32768
     * }
     */
    public static int AVIF_DEFAULT_IMAGE_DIMENSION_LIMIT() {
        return AVIF_DEFAULT_IMAGE_DIMENSION_LIMIT;
    }
    /**
     * The limit applies per side; a 32768 x 32768 image would already have 1073741824 pixels.
     */
    private static final int AVIF_DEFAULT_IMAGE_DIMENSION_LIMIT = (int) 32768L;
    /**
     * {@snippet lang=c :
     * #define AVIF_QUALITY_WORST 0
     * }
     */
    public static int AVIF_QUALITY_WORST() {
        return AVIF_QUALITY_WORST;
    }
    /**
     * Quality runs from 0 (worst) to 100 (best).
     */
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
        return AVIF_QUALITY_LOSSLESS;
    }
    /**
     * Lossless shares the value 100 with best quality, so a quality of 100 selects lossless
     * coding.
     */
    private static final int AVIF_QUALITY_LOSSLESS = (int) 100L;
    /**
     * {@snippet lang=c :
     * #define AVIF_QUANTIZER_LOSSLESS 0
     * }
     */
    public static int AVIF_QUANTIZER_LOSSLESS() {
        return AVIF_QUANTIZER_LOSSLESS;
    }
    /**
     * Quantizer values run the other way from quality: 0 is both lossless and best quality.
     */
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
        return AVIF_QUANTIZER_WORST_QUALITY;
    }
    /**
     * 63 is the worst quality, so a higher quantizer always means lower quality, while for the
     * quality constants a higher number means better.
     */
    private static final int AVIF_QUANTIZER_WORST_QUALITY = (int) 63L;
    /**
     * Valid plane count for YUV images
     * {@snippet lang=c :
     * #define AVIF_PLANE_COUNT_YUV 3
     * }
     */
    public static int AVIF_PLANE_COUNT_YUV() {
        return AVIF_PLANE_COUNT_YUV;
    }
    /**
     * Matches the channel indices AVIF_CHAN_Y to AVIF_CHAN_V (0 to 2) defined below. Alpha,
     * AVIF_CHAN_A = 3, falls outside this count.
     */
    private static final int AVIF_PLANE_COUNT_YUV = (int) 3L;
    /**
     * {@snippet lang=c :
     * #define AVIF_SPEED_SLOWEST 0
     * }
     */
    public static int AVIF_SPEED_SLOWEST() {
        return AVIF_SPEED_SLOWEST;
    }
    /**
     * Speed runs from 0 (slowest) to 10 (fastest). AVIF_SPEED_DEFAULT near the end of the class is
     * -1, outside this range, so it cannot be mistaken for a real speed.
     */
    private static final int AVIF_SPEED_SLOWEST = (int) 0L;
    /**
     * {@snippet lang=c :
     * #define AVIF_SPEED_FASTEST 10
     * }
     */
    public static int AVIF_SPEED_FASTEST() {
        return AVIF_SPEED_FASTEST;
    }
    private static final int AVIF_SPEED_FASTEST = (int) 10L;
    /**
     * {@snippet lang=c :
     * #define AVIF_MAX_AV1_LAYER_COUNT 4
     * }
     */
    public static int AVIF_MAX_AV1_LAYER_COUNT() {
        return AVIF_MAX_AV1_LAYER_COUNT;
    }
    /**
     * Four is the largest layer count the mirrored header allows for one AV1 item.
     */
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
     * Binds a variadic native function. Unlike the fixed bindings, its full signature depends on
     * the extra arguments, so each instance holds a handle linked for one specific list of
     * variadic layouts, and makeInvoker is the only way to get one.
     */
    public static class __va_start {

        /**
         * Downcall linked for the full signature: the fixed pointer, then each variadic argument
         * as a separate parameter.
         */
        private final MethodHandle handle;
        /**
         * The complete descriptor, fixed part plus variadic layouts, as given to the linker. It is
         * kept so callers can see exactly which signature this invoker uses.
         */
        private final FunctionDescriptor descriptor;
        /**
         * The same call reshaped by asSpreader to take every variadic argument in one Object[].
         * apply calls through this handle, not through handle.
         */
        private final MethodHandle spreader;

        /**
         * Private, so instances come only from makeInvoker, which makes the handle, descriptor and
         * spreader all describe the same signature.
         */
        private __va_start(MethodHandle handle, FunctionDescriptor descriptor, MethodHandle spreader) {
            this.handle = handle;
            this.descriptor = descriptor;
            this.spreader = spreader;
        }

        /**
         * Fixed part of the signature: one pointer argument and no return value. Its argument
         * count, 1, is what makeInvoker uses as the index of the first variadic argument.
         */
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
            // Appends the caller's layouts after the fixed pointer. For makeInvoker(C_INT,
            // C_DOUBLE) the result takes (pointer, int, double) and returns nothing.
            FunctionDescriptor completeDescriptor = BASE_DESC.appendArgumentLayouts(varargsLayouts);
            // Marks arguments from index 1 onward as variadic, so the linker uses the platform's
            // convention for variadic arguments for them instead of the rules for fixed ones.
            Linker.Option firstVariadicArg = Linker.Option.firstVariadicArg(BASE_DESC.argumentLayouts().size());
            // A new downcall handle is linked on every makeInvoker call and nothing is cached, so
            // an invoker for a given set of layouts is worth keeping and reusing.
            MethodHandle baseHandle = Linker.nativeLinker().downcallHandle(ADDR, completeDescriptor, firstVariadicArg);
            // Collects the trailing parameters into one array. With two variadic layouts the
            // handle type becomes (MemorySegment, Object[])void, and the array must then hold
            // exactly two elements, each convertible to its parameter type.
            MethodHandle spreader = baseHandle.asSpreader(Object[].class, varargsLayouts.length);
            return new __va_start(baseHandle, completeDescriptor, spreader);
        }

        /**
         * Declared after makeInvoker, but static initialisation finishes before any static method
         * body runs, so ADDR is set by the time makeInvoker reads it. A symbol absent from the
         * library makes that first use fail.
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
            // apply is the only caller of the spreader. The varargs parameter args already arrives
            // as an Object[], which is exactly the array the spreader expects, so it is passed on
            // without wrapping.
            try {
                if (TRACE_DOWNCALLS) {
                    // The trace receives the function name, the pointer and the whole argument
                    // array.
                    traceDowncall("__va_start", apList, args);
                }
                // invokeExact needs the call-site type to equal the spreader's type,
                // (MemorySegment, Object[])void. The number of args must equal the number of
                // layouts given to makeInvoker.
                spreader.invokeExact(apList, args);
            } catch (IllegalArgumentException | ClassCastException altE) {
                // A wrong argument count comes out of the spreader as IllegalArgumentException and
                // a wrong element type as ClassCastException. Both are rethrown unchanged, so the
                // caller sees its own mistake directly.
                throw altE;
            } catch (Throwable ex$) {
                // Any other throwable is wrapped in AssertionError, because invokeExact is
                // declared to throw Throwable and this method declares no checked exceptions.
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
     * Holder class: the JVM initialises it only on first use, so the lookup and linking happen the
     * first time an accessor below touches it. If the symbol is absent, findOrThrow throws
     * NoSuchElementException inside the initializer; that first use then fails with
     * ExceptionInInitializerError and every later one with NoClassDefFoundError.
     */
    private static class __security_init_cookie {
        /**
         * No arguments and no return value, so the linked handle's type is ()void.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
        );
        /**
         * Resolved through the shared lookup that LibLoader produced, so it finds symbols only in
         * the library loaded there.
         */
        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("__security_init_cookie");
        /**
         * Linked once and shared by every call. Method handles are immutable, so this one may be
         * invoked from any thread.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void __security_init_cookie(void)
     * }
     */
    public static FunctionDescriptor __security_init_cookie$descriptor() {
        // The descriptor, handle and address accessors all return the holder's fields, so calling
        // any of them initialises the holder, and any lookup failure surfaces there.
        return __security_init_cookie.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void __security_init_cookie(void)
     * }
     */
    public static MethodHandle __security_init_cookie$handle() {
        // Returns the raw handle for callers that want to invoke it themselves, for example
        // without tracing. They must use invokeExact with exactly the types in DESC, or the call
        // throws WrongMethodTypeException.
        return __security_init_cookie.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void __security_init_cookie(void)
     * }
     */
    public static MemorySegment __security_init_cookie$address() {
        // The address is the segment the lookup returned for the symbol. It can be passed wherever
        // a native function pointer is expected.
        return __security_init_cookie.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void __security_init_cookie(void)
     * }
     */
    public static void __security_init_cookie() {
        // Reading HANDLE is what triggers the holder's initialisation on the first call.
        var mh$ = __security_init_cookie.HANDLE;
        try {
            // TRACE_DOWNCALLS is inherited from LibAvif$shared. When it is set, the function name
            // and arguments go to traceDowncall before the native call, so a trace line appears
            // even when the call itself then fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("__security_init_cookie");
            }
            // With no arguments and a void result, the call site's type ()void already matches the
            // handle, so no cast is needed.
            mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            // Errors and unchecked exceptions pass through with their own type, so problems such
            // as a closed arena or a heap segment passed as a pointer reach the caller unchanged.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable. What reaches this point can only be a
            // checked exception, so it is wrapped in AssertionError rather than widening this
            // method's throws clause.
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * The single argument is an 8-byte integer, so the linked handle's type is (long)void.
     */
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
            // The parameter is already a long, matching C_LONG_LONG. invokeExact does not convert
            // types, so if the parameter were an int the call would throw WrongMethodTypeException
            // at run time instead of widening it.
            mh$.invokeExact(_StackCookie);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Same shape as the cookie check: one 8-byte integer in, nothing back.
     */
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
            // arg0 goes through unchanged as a long, matching the single C_LONG_LONG in DESC.
            mh$.invokeExact(arg0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Binds a native global variable rather than a function. The lookup yields the variable's
     * address, and LAYOUT says it holds one 8-byte integer.
     */
    private static class __security_cookie$constants {
        public static final ValueLayout.OfLong LAYOUT = LibAvif.C_LONG_LONG;
        /**
         * The segment a lookup returns has zero length, so reinterpret widens it to
         * LAYOUT.byteSize(), which is 8 bytes; without that, the get and set below would fail
         * their bounds check. reinterpret is a restricted method, so the JVM may warn or refuse
         * unless native access is enabled for this code.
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
        // The getter, setter and segment accessor all go through this one holder, so they always
        // read and write the same 8 bytes.
        return __security_cookie$constants.LAYOUT;
    }

    /**
     * Segment for:
     * {@snippet lang=c :
     * __int64 __security_cookie
     * }
     */
    public static MemorySegment __security_cookie$segment() {
        // Callers holding this segment see the same live memory that the getter and setter below
        // use.
        return __security_cookie$constants.SEGMENT;
    }

    /**
     * Getter for variable:
     * {@snippet lang=c :
     * __int64 __security_cookie
     * }
     */
    public static long __security_cookie() {
        // Reads the live native variable at offset 0 on every call; nothing is cached on the Java
        // side.
        return __security_cookie$constants.SEGMENT.get(__security_cookie$constants.LAYOUT, 0L);
    }

    /**
     * Setter for variable:
     * {@snippet lang=c :
     * __int64 __security_cookie
     * }
     */
    public static void __security_cookie(long varValue) {
        // Writes straight into the library's global variable, so native code sees the new value at
        // once.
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
    /**
     * Plane flags combine bitwise: AVIF_PLANES_YUV | AVIF_PLANES_A = 1 | 2 = 3 selects both the
     * colour planes and alpha.
     */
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
        return AVIF_PLANES_ALL;
    }
    /**
     * 255 sets every bit of the low byte, so it covers YUV (1), A (2) and every other low flag.
     */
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
    /**
     * Channel indices for avifImagePlane, avifImagePlaneRowBytes, avifImagePlaneWidth and
     * avifImagePlaneHeight: Y is 0, U is 1, V is 2 and A is 3.
     */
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
     * Alpha is index 3, just past AVIF_PLANE_COUNT_YUV (3), so a loop over i < 3 visits only the
     * colour channels.
     */
    private static final int AVIF_CHAN_A = (int) 3L;

    // avifResult codes
    private static final int AVIF_RESULT_OK = (int) 0L;
    /**
     * Every wrapper whose C signature returns avifResult hands back one of these ints. 0 means
     * success; any other value names what went wrong and can be turned into text with
     * avifResultToString.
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
    /**
     * Marks the end of iteration rather than a damaged file: avifDecoderNextImage reports it once
     * every frame has been read, so a decode loop should stop on it instead of treating it like
     * the other errors.
     */
    private static final int AVIF_RESULT_NO_IMAGES_REMAINING = (int) 16L;
    private static final int AVIF_RESULT_INVALID_EXIF_PAYLOAD = (int) 17L;
    private static final int AVIF_RESULT_INVALID_IMAGE_GRID = (int) 18L;
    private static final int AVIF_RESULT_INVALID_CODEC_SPECIFIC_OPTION = (int) 19L;
    private static final int AVIF_RESULT_TRUNCATED_DATA = (int) 20L;
    private static final int AVIF_RESULT_IO_NOT_SET = (int) 21L;
    private static final int AVIF_RESULT_IO_ERROR = (int) 22L;
    /**
     * Returned while an IO source has not yet delivered the bytes a call needs; the same call can
     * be retried once more data is available.
     */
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
    /**
     * The codes listed here run without gaps from 0 to 34, so a 35-entry array indexed by code can
     * hold a name for each of them.
     */
    private static final int AVIF_RESULT_DECODE_SAMPLE_TRANSFORM_FAILED = (int) 34L;
    // Same value as AVIF_RESULT_MISSING_IMAGE_ITEM
    private static final int AVIF_RESULT_NO_AV1_ITEMS_FOUND = (int) 10L;

    private static final int AVIF_HEADER_DEFAULT = (int) 0L;
    private static final int AVIF_HEADER_FULL = (int) 0L;

    /**
     * The C function takes nothing and returns a char pointer, so the handle's type is
     * ()MemorySegment.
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
        // A returned pointer arrives as a MemorySegment. If its length is zero, reinterpret it
        // before reading the text with getString(0).
        var mh$ = avifVersion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifVersion");
            }
            // The cast to MemorySegment makes the call-site return type match the handle's type
            // exactly, as invokeExact requires. The text belongs to the library, so it must never
            // be passed to avifFree.
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifCodecVersions {

        /**
         * One pointer in and nothing back: the library writes its answer into memory the caller
         * supplies.
         */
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
        // outBuffer must be native memory allocated by the caller. The library writes a
        // NUL-terminated text into it, and its C declaration asks for room for 256 characters, so
        // allocate at least that many bytes.
        var mh$ = avifCodecVersions.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCodecVersions", outBuffer);
            }
            // Nothing is returned, so the only result is what now sits in outBuffer.
            mh$.invokeExact(outBuffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }



    private static class avifLibYUVVersion {

        /**
         * No arguments and one C int back, so the handle's type is ()int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifLibYUVVersion");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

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
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifLibYUVVersion");
            }
            // The (int) cast fixes the call-site return type to int, matching C_INT exactly.
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifAlloc {

        /**
         * size_t is carried as C_LONG_LONG, so size arrives as a Java long and the result is a raw
         * pointer.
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
        // Memory returned here belongs to the native allocator. Release it with avifFree, never
        // through an Arena, and check the returned address for 0 before using it.
        MethodHandle mh$ = avifAlloc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifAlloc", size);
            }

            // A size larger than Long.MAX_VALUE has to be passed as its negative bit pattern,
            // because the Java long is signed while size_t is not.
            return (MemorySegment) mh$.invokeExact(size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifFree {

        /**
         * One pointer in and nothing back.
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
        // Pass only pointers that came from avifAlloc or from the library itself. Passing arena
        // memory would hand the native allocator a block it never gave out.
        MethodHandle mh$ = avifFree.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifFree", p);
            }

            mh$.invokeExact(p);
            return;
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static int AVIF_RESULT_OK() {
        // These accessors return the private codes declared above. They are method calls, not
        // constants, so they cannot appear as switch case labels; compare results with == instead.
        return AVIF_RESULT_OK;
    }

    public static int AVIF_RESULT_UNKNOWN_ERROR() {
        return AVIF_RESULT_UNKNOWN_ERROR;
    }

    public static int AVIF_RESULT_INVALID_FTYP() {
        return AVIF_RESULT_INVALID_FTYP;
    }

    public static int AVIF_RESULT_NO_CONTENT() {
        return AVIF_RESULT_NO_CONTENT;
    }

    public static int AVIF_RESULT_NO_YUV_FORMAT_SELECTED() {
        return AVIF_RESULT_NO_YUV_FORMAT_SELECTED;
    }

    public static int AVIF_RESULT_REFORMAT_FAILED() {
        return AVIF_RESULT_REFORMAT_FAILED;
    }

    public static int AVIF_RESULT_UNSUPPORTED_DEPTH() {
        return AVIF_RESULT_UNSUPPORTED_DEPTH;
    }

    public static int AVIF_RESULT_ENCODE_COLOR_FAILED() {
        return AVIF_RESULT_ENCODE_COLOR_FAILED;
    }

    public static int AVIF_RESULT_ENCODE_ALPHA_FAILED() {
        return AVIF_RESULT_ENCODE_ALPHA_FAILED;
    }

    public static int AVIF_RESULT_BMFF_PARSE_FAILED() {
        return AVIF_RESULT_BMFF_PARSE_FAILED;
    }

    public static int AVIF_RESULT_MISSING_IMAGE_ITEM() {
        // AVIF_RESULT_NO_AV1_ITEMS_FOUND() returns this same 10, so an if/else chain over result
        // codes has to treat the two as one case.
        return AVIF_RESULT_MISSING_IMAGE_ITEM;
    }

    public static int AVIF_RESULT_DECODE_COLOR_FAILED() {
        return AVIF_RESULT_DECODE_COLOR_FAILED;
    }

    public static int AVIF_RESULT_DECODE_ALPHA_FAILED() {
        return AVIF_RESULT_DECODE_ALPHA_FAILED;
    }

    public static int AVIF_RESULT_COLOR_ALPHA_SIZE_MISMATCH() {
        return AVIF_RESULT_COLOR_ALPHA_SIZE_MISMATCH;
    }

    public static int AVIF_RESULT_ISPE_SIZE_MISMATCH() {
        return AVIF_RESULT_ISPE_SIZE_MISMATCH;
    }

    public static int AVIF_RESULT_NO_CODEC_AVAILABLE() {
        return AVIF_RESULT_NO_CODEC_AVAILABLE;
    }

    public static int AVIF_RESULT_NO_IMAGES_REMAINING() {
        // Compare avifDecoderNextImage's result with this code to end a decode loop without
        // reporting an error.
        return AVIF_RESULT_NO_IMAGES_REMAINING;
    }

    public static int AVIF_RESULT_INVALID_EXIF_PAYLOAD() {
        return AVIF_RESULT_INVALID_EXIF_PAYLOAD;
    }

    public static int AVIF_RESULT_INVALID_IMAGE_GRID() {
        return AVIF_RESULT_INVALID_IMAGE_GRID;
    }

    public static int AVIF_RESULT_INVALID_CODEC_SPECIFIC_OPTION() {
        return AVIF_RESULT_INVALID_CODEC_SPECIFIC_OPTION;
    }

    public static int AVIF_RESULT_TRUNCATED_DATA() {
        return AVIF_RESULT_TRUNCATED_DATA;
    }

    public static int AVIF_RESULT_IO_NOT_SET() {
        return AVIF_RESULT_IO_NOT_SET;
    }

    public static int AVIF_RESULT_IO_ERROR() {
        return AVIF_RESULT_IO_ERROR;
    }

    public static int AVIF_RESULT_WAITING_ON_IO() {
        // A caller driving incremental decoding can check for this code and retry later instead of
        // failing.
        return AVIF_RESULT_WAITING_ON_IO;
    }

    public static int AVIF_RESULT_INVALID_ARGUMENT() {
        return AVIF_RESULT_INVALID_ARGUMENT;
    }

    public static int AVIF_RESULT_NOT_IMPLEMENTED() {
        return AVIF_RESULT_NOT_IMPLEMENTED;
    }

    public static int AVIF_RESULT_OUT_OF_MEMORY() {
        return AVIF_RESULT_OUT_OF_MEMORY;
    }

    public static int AVIF_RESULT_CANNOT_CHANGE_SETTING() {
        return AVIF_RESULT_CANNOT_CHANGE_SETTING;
    }

    public static int AVIF_RESULT_INCOMPATIBLE_IMAGE() {
        return AVIF_RESULT_INCOMPATIBLE_IMAGE;
    }

    public static int AVIF_RESULT_INTERNAL_ERROR() {
        return AVIF_RESULT_INTERNAL_ERROR;
    }

    public static int AVIF_RESULT_ENCODE_GAIN_MAP_FAILED() {
        return AVIF_RESULT_ENCODE_GAIN_MAP_FAILED;
    }

    public static int AVIF_RESULT_DECODE_GAIN_MAP_FAILED() {
        return AVIF_RESULT_DECODE_GAIN_MAP_FAILED;
    }

    public static int AVIF_RESULT_INVALID_TONE_MAPPED_IMAGE() {
        return AVIF_RESULT_INVALID_TONE_MAPPED_IMAGE;
    }

    public static int AVIF_RESULT_ENCODE_SAMPLE_TRANSFORM_FAILED() {
        return AVIF_RESULT_ENCODE_SAMPLE_TRANSFORM_FAILED;
    }

    public static int AVIF_RESULT_DECODE_SAMPLE_TRANSFORM_FAILED() {
        // 34 is the highest code in the list; together with OK that gives 35 distinct values, from
        // 0 to 34.
        return AVIF_RESULT_DECODE_SAMPLE_TRANSFORM_FAILED;
    }

    public static int AVIF_RESULT_NO_AV1_ITEMS_FOUND() {
        return AVIF_RESULT_NO_AV1_ITEMS_FOUND;
    }

    private static class avifResultToString {

        /**
         * The result code goes in as a C int and a char pointer comes back.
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
        // Any int may be passed, since the wrapper does no range check. The returned text belongs
        // to the library and must not be freed.
        MethodHandle mh$ = avifResultToString.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifResultToString", result);
            }

            // If the returned segment has zero length, reinterpret it before reading the string.
            return (MemorySegment) mh$.invokeExact(result);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static int AVIF_HEADER_DEFAULT() {
        return AVIF_HEADER_DEFAULT;
    }

    public static int AVIF_HEADER_FULL() {
        return AVIF_HEADER_FULL;
    }

    /**
     * Header-format flags are a plain 32-bit C int; use this layout to read and write them inside
     * structs.
     */
    public static final ValueLayout.OfInt avifHeaderFormatFlags = LibAvif.C_INT;

    private static final int AVIF_PIXEL_FORMAT_NONE = (int) 0L;

    /**
     * Pixel formats: NONE 0, then YUV444 1, YUV422 2, YUV420 3 and YUV400 4.
     */
    private static final int AVIF_PIXEL_FORMAT_YUV444 = (int) 1L;

    private static final int AVIF_PIXEL_FORMAT_YUV422 = (int) 2L;

    private static final int AVIF_PIXEL_FORMAT_YUV420 = (int) 3L;

    private static final int AVIF_PIXEL_FORMAT_YUV400 = (int) 4L;

    /**
     * COUNT is one past the last format (YUV400 = 4), so the defined formats are the values 0 to 4
     * and a loop can run while i < COUNT.
     */
    private static final int AVIF_PIXEL_FORMAT_COUNT = (int) 5L;

    /**
     * Chroma sample positions run from UNKNOWN 0 to RESERVED 3 without gaps.
     */
    private static final int AVIF_CHROMA_SAMPLE_POSITION_UNKNOWN = (int) 0L;

    private static final int AVIF_CHROMA_SAMPLE_POSITION_VERTICAL = (int) 1L;

    private static final int AVIF_CHROMA_SAMPLE_POSITION_COLOCATED = (int) 2L;

    private static final int AVIF_CHROMA_SAMPLE_POSITION_RESERVED = (int) 3L;

    /**
     * Limited range is 0 and full range is 1.
     */
    private static final int AVIF_RANGE_LIMITED = (int) 0L;

    private static final int AVIF_RANGE_FULL = (int) 1L;

    private static final int AVIF_COLOR_PRIMARIES_UNKNOWN = (int) 0L;

    private static final int AVIF_COLOR_PRIMARIES_BT709 = (int) 1L;

    /**
     * SRGB and IEC61966_2_4 share BT709's value 1, so a value read back from an image cannot tell
     * which name was used, and code mapping values to names has to pick one of them.
     */
    private static final int AVIF_COLOR_PRIMARIES_SRGB = (int) 1L;

    private static final int AVIF_COLOR_PRIMARIES_IEC61966_2_4 = (int) 1L;

    /**
     * Value 3 is not assigned: UNSPECIFIED is 2 and the next entry is 4.
     */
    private static final int AVIF_COLOR_PRIMARIES_UNSPECIFIED = (int) 2L;

    private static final int AVIF_COLOR_PRIMARIES_BT470M = (int) 4L;

    private static final int AVIF_COLOR_PRIMARIES_BT470BG = (int) 5L;

    private static final int AVIF_COLOR_PRIMARIES_BT601 = (int) 6L;

    private static final int AVIF_COLOR_PRIMARIES_SMPTE240 = (int) 7L;

    private static final int AVIF_COLOR_PRIMARIES_GENERIC_FILM = (int) 8L;

    private static final int AVIF_COLOR_PRIMARIES_BT2020 = (int) 9L;

    /**
     * BT2100 shares BT2020's value 9.
     */
    private static final int AVIF_COLOR_PRIMARIES_BT2100 = (int) 9L;

    private static final int AVIF_COLOR_PRIMARIES_XYZ = (int) 10L;

    private static final int AVIF_COLOR_PRIMARIES_SMPTE431 = (int) 11L;

    private static final int AVIF_COLOR_PRIMARIES_SMPTE432 = (int) 12L;

    /**
     * DCI_P3 shares SMPTE432's value 12.
     */
    private static final int AVIF_COLOR_PRIMARIES_DCI_P3 = (int) 12L;

    /**
     * The values jump from 12 to 22, so they are sparse; an array indexed by primaries value would
     * need 23 slots to reach EBU3213.
     */
    private static final int AVIF_COLOR_PRIMARIES_EBU3213 = (int) 22L;

    private static class avifRWDataRealloc {

        /**
         * An avifRWData pointer and a size_t size go in, and an avifResult comes back as a C int.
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
        // raw must point to an avifRWData struct in native memory, a data pointer followed by a
        // size. On success the struct holds a buffer of newSize bytes, which may sit at a new
        // address, so any earlier copy of the data pointer must not be used afterwards.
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

        /**
         * The struct pointer, a source pointer and a length go in, and an avifResult comes back.
         */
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
        // libavif copies len bytes from data into a buffer owned by the struct, so the source may
        // be released as soon as the call returns. data must be a native segment, because a
        // downcall rejects heap segments with IllegalArgumentException.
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

        /**
         * One struct pointer in and nothing back.
         */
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
        // Frees the buffer the struct points to, not the struct itself; the struct's own memory
        // stays with whoever allocated it, for example an Arena.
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

        /**
         * An EXIF byte pointer, its size_t length and an out-pointer for a uint32_t go in, and an
         * avifResult comes back.
         */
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
        // tiffHeaderOffset must point to 4 writable native bytes. The offset written there is
        // meaningful only when the result is AVIF_RESULT_OK(), and should be read as unsigned, via
        // Integer.toUnsignedLong, if it could exceed 2147483647.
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
         * Same argument shape as the TIFF header lookup: an EXIF pointer, its size and an
         * out-pointer, returning an avifResult.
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

    /*
     * Binds native AVIF library functions and constants: pixel format, color primaries,
     * transfer characteristics and matrix coefficients.
     */

    public static int avifGetExifOrientationOffset(MemorySegment exif, long exifSize, MemorySegment outOffset) {
        // outOffset must be native memory the library can write to. Check the result code before
        // trusting what it holds.
        var mh$ = avifGetExifOrientationOffset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifGetExifOrientationOffset", exif, exifSize, outOffset);
            }
            // The (int) cast matches the C_INT return in DESC exactly, as invokeExact requires.
            return (int)mh$.invokeExact(exif, exifSize, outOffset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static int AVIF_PIXEL_FORMAT_NONE() {
        // These accessors return the private pixel-format values; pass the int straight to
        // wrappers that take a format, such as avifImageCreate or avifPixelFormatToString.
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
        /**
         * A format int goes in and a char pointer comes back.
         */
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
     * The returned pointer comes back with the unbounded size of C_POINTER's target layout, as
     * with any pointer a downcall returns, so the text can be read up to its terminator.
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
        /**
         * A format int and an out-pointer go in, and nothing comes back.
         */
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
     * info must point to native memory as large as the whole pixel-format info struct, which the
     * library fills for the given format; a smaller segment would let native code write past its
     * end.
     */
    public static void avifGetPixelFormatInfo(int format, MemorySegment info) {
        var mh$ = avifGetPixelFormatInfo.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifGetPixelFormatInfo", format, info);
            }
            // The format goes through as a Java int, matching C_INT; the call's only result is
            // what the library wrote into info.
            mh$.invokeExact(format, info);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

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
        // FULL is 1 and LIMITED is 0; these are the two range values an image can carry.
        return AVIF_RANGE_FULL;
    }

    public static int AVIF_COLOR_PRIMARIES_UNKNOWN() {
        // The colour-primaries accessors return ints, while the functions below take a short;
        // narrow with a cast such as (short) AVIF_COLOR_PRIMARIES_BT709().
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
     * Colour primaries are passed and stored as 16-bit values, which is why the functions below
     * use C_SHORT and Java short.
     */
    public static final ValueLayout.OfShort avifColorPrimaries = C_SHORT;

    private static class avifColorPrimariesGetValues {
        /**
         * A short and a pointer go in, and nothing comes back.
         */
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
     * outPrimaries receives eight floats: the red, green and blue x/y coordinates followed by the
     * white point's x/y, which is 32 bytes of native memory.
     */
    public static void avifColorPrimariesGetValues(short acp, MemorySegment outPrimaries) {
        var mh$ = avifColorPrimariesGetValues.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifColorPrimariesGetValues", acp, outPrimaries);
            }
            // acp must be a Java short, matching C_SHORT exactly; an int argument would make
            // invokeExact throw WrongMethodTypeException.
            mh$.invokeExact(acp, outPrimaries);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifColorPrimariesFind {
        /**
         * Two pointers go in and a short comes back.
         */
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
     * inPrimaries points to eight floats in the same order avifColorPrimariesGetValues writes.
     * outName is a slot for one char pointer, which the library sets to a name, so allocate one
     * pointer-sized cell and read the address it holds afterwards.
     */
    public static short avifColorPrimariesFind(MemorySegment inPrimaries, MemorySegment outName) {
        var mh$ = avifColorPrimariesFind.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifColorPrimariesFind", inPrimaries, outName);
            }
            // The (short) cast matches the C_SHORT return type; the value is the colour-primaries
            // enum the library matched, UNKNOWN (0) when none fits.
            return (short)mh$.invokeExact(inPrimaries, outName);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Transfer characteristics start at UNKNOWN 0; as with the primaries, value 3 is not assigned.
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
    /**
     * SMPTE2084 shares PQ's value 16.
     */
    private static final int AVIF_TRANSFER_CHARACTERISTICS_SMPTE2084 = (int)16L;
    private static final int AVIF_TRANSFER_CHARACTERISTICS_SMPTE428 = (int)17L;
    /**
     * HLG is 18, the highest transfer value listed.
     */
    private static final int AVIF_TRANSFER_CHARACTERISTICS_HLG = (int)18L;

    /**
     * The transfer-characteristic accessors return ints; narrow them with (short) before passing
     * them to the functions below, which take C_SHORT.
     */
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
     * Transfer characteristics, like the colour primaries, travel as 16-bit values.
     */
    public static final ValueLayout.OfShort avifTransferCharacteristics = C_SHORT;

    private static class avifTransferCharacteristicsGetGamma {
        /**
         * A short and an out-pointer go in, and an avifResult comes back as int.
         */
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
     * gamma must point to 4 writable native bytes for one float. Transfer characteristics that are
     * not a plain power curve give a failure code instead of a value, so check the result before
     * reading the float.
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
        /**
         * A single float goes in and a short comes back.
         */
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
     * The parameter is float to match C_FLOAT, so a double literal such as 2.2 needs the f suffix
     * (2.2f) to reach this method.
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
     * Matrix coefficients start at IDENTITY 0; value 3 is not assigned and value 15 is skipped
     * further down.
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
    /**
     * YCGCO_RE and YCGCO_RO are 16 and 17, after ICTCP at 14.
     */
    private static final int AVIF_MATRIX_COEFFICIENTS_YCGCO_RE = (int)16L;
    private static final int AVIF_MATRIX_COEFFICIENTS_YCGCO_RO = (int)17L;
    /**
     * LAST is 18, one past the highest real value, YCGCO_RO (17).
     */
    private static final int AVIF_MATRIX_COEFFICIENTS_LAST = (int)18L;

    public static int AVIF_MATRIX_COEFFICIENTS_IDENTITY() {
        // The first three matrix accessors read the private fields; the rest below return literals
        // with the same values.
        return AVIF_MATRIX_COEFFICIENTS_IDENTITY;
    }
    public static int AVIF_MATRIX_COEFFICIENTS_BT709() {
        return AVIF_MATRIX_COEFFICIENTS_BT709;
    }
    public static int AVIF_MATRIX_COEFFICIENTS_UNSPECIFIED() {
        return AVIF_MATRIX_COEFFICIENTS_UNSPECIFIED;
    }


    /**
     * Matrix coefficients are 16-bit values, like primaries and transfer characteristics.
     */
    public static final ValueLayout.OfShort avifMatrixCoefficients = C_SHORT;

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
        // Returns a literal rather than the private field of the same name; both hold 4, so a
        // change to one has to be made to the other. The (int) cast on an int literal changes
        // nothing.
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
        // BT2020_NCL is 9 and BT2020_CL is 10, the non-constant-luminance and constant-luminance
        // variants in that order.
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
        // 15 is not assigned, so YCGCO_RE follows ICTCP (14) at 16.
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
        // Valid coefficient values are below this 18, so a check such as value <
        // AVIF_MATRIX_COEFFICIENTS_LAST() bounds them from above.
        return (int) 18;
    }

    /**
     * {@snippet :
     * void avifDiagnosticsClearError(avifDiagnostics *diag);
     * }
     */
    private static class avifDiagnosticsClearError {
        /**
         * One pointer in and nothing back: diag must point to an avifDiagnostics struct in native
         * memory.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifDiagnosticsClearError");

        /**
         * Linked once, the first time any accessor touches this holder.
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
        // Resets the error text inside the struct diag points to, so a later failure's message is
        // not mixed with an old one.
        var mh$ = avifDiagnosticsClearError.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDiagnosticsClearError", diag);
            }
            // diag goes through as a MemorySegment, matching C_POINTER.
            mh$.invokeExact(diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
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
         * A double by value and an out-pointer go in, and an avifBool comes back as C_INT.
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
        // fraction must point to a signed fraction struct (numerator and denominator) in native
        // memory. The struct is meaningful only when the result is nonzero, meaning v could be
        // represented.
        var mh$ = avifDoubleToSignedFraction.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDoubleToSignedFraction", v, fraction);
            }
            // v travels as a Java double, matching C_DOUBLE; a float would not match and would
            // make invokeExact throw WrongMethodTypeException.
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
        /**
         * Same shape as the signed version: a double, an out-pointer, and an avifBool back.
         */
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
        // The struct holds an unsigned numerator and denominator, so a negative v cannot be
        // represented and yields a zero result.
        var mh$ = avifDoubleToUnsignedFraction.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDoubleToUnsignedFraction", v, fraction);
            }
            // Returns the avifBool as a Java int: compare with AVIF_FALSE() (0) and treat anything
            // else as success.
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
        // Transform flags are single bits (0, 1, 2, 4, 8), matching the 1u << n forms in the
        // snippets.
        return (int) 0;
    }

    /**
     * {@snippet :
     * #define AVIF_TRANSFORM_PASP (1u << 0)
     * }
     */
    public static int AVIF_TRANSFORM_PASP() {
        // Flags combine with |: PASP | IROT = 1 | 4 = 5 marks both transforms present, and (flags
        // & AVIF_TRANSFORM_IROT()) != 0 tests one of them.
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
        // IMIR is bit 3, value 8; all four transform bits together make 15.
        return (int) 8;
    }

    /**
     * {@snippet :
     * typedef uint32_t avifTransformFlags;
     * }
     */
    public static final ValueLayout.OfInt avifTransformFlags = C_INT;

    private static final int AVIF_SAMPLE_TRANSFORM_NONE = 0;
    private static final int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_8B_8B = 1;
    private static final int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_12B_4B = 2;
    private static final int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_12B_8B_OVERLAP_4B = 3;
    /**
     * RGB formats run from RGB 0 to AGRAY 9 without gaps.
     */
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
     * COUNT is 10, one more than AGRAY (9), so it bounds loops over the formats.
     */
    private static final int AVIF_RGB_FORMAT_COUNT = 10;
    /**
     * Chroma upsampling modes: AUTOMATIC 0 through BILINEAR 4.
     */
    private static final int AVIF_CHROMA_UPSAMPLING_AUTOMATIC = 0;
    private static final int AVIF_CHROMA_UPSAMPLING_FASTEST = 1;
    private static final int AVIF_CHROMA_UPSAMPLING_BEST_QUALITY = 2;
    private static final int AVIF_CHROMA_UPSAMPLING_NEAREST = 3;
    private static final int AVIF_CHROMA_UPSAMPLING_BILINEAR = 4;
    /**
     * Chroma downsampling modes: AUTOMATIC 0 through SHARP_YUV 4.
     */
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
    private static final int AVIF_CODEC_FLAG_CAN_DECODE = 1;
    private static final int AVIF_CODEC_FLAG_CAN_ENCODE = 2;

    /**
     * {@snippet :
     * avifBool avifCropRectFromCleanApertureBox(avifCropRect *cropRect, const avifCleanApertureBox *clap, uint32_t imageW, uint32_t imageH, avifDiagnostics *diag);
     * }
     */
    private static class avifCropRectFromCleanApertureBox {
        /**
         * Arguments: crop-rect out-pointer, clean-aperture-box in-pointer, image width, image
         * height (uint32_t as C_INT) and a diagnostics pointer; an avifBool comes back.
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
        // cropRect is written and clap is read. Check the result before using cropRect; on failure
        // the library records a message in diag.
        var mh$ = avifCropRectFromCleanApertureBox.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCropRectFromCleanApertureBox", cropRect, clap, imageW, imageH, diag);
            }
            // Width and height go through as Java ints; a uint32_t above 2147483647 has to be
            // passed as its negative bit pattern.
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
         * The reverse direction, with the same argument shape: box out-pointer, rect in-pointer,
         * size and diagnostics.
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
        // clap is written from cropRect and the image size; check the result before using it.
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
         * A crop-rect pointer and a pixel-format int go in, and an avifBool comes back.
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
        // With 4:2:0, where each chroma sample covers 2 x 2 luma pixels, a rectangle whose x or y
        // is odd, such as x = 1, does not begin on a chroma sample boundary; yuvFormat says which
        // subsampling applies.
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
         * Six arguments: the clean-aperture conversion arguments plus a pixel-format int before
         * the diagnostics pointer.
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
        // Takes the subsampling of yuvFormat into account as well as the image size; read cropRect
        // only after a nonzero result.
        var mh$ = avifCropRectConvertCleanApertureBox.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifCropRectConvertCleanApertureBox", cropRect, clap, imageW, imageH, yuvFormat, diag);
            }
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
         * Same six-argument shape for the reverse conversion.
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
        // clap is filled from cropRect; diag carries the message when the result is zero.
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
         * No arguments and one pointer back.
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
        // The gain map returned here goes back to the library through avifGainMapDestroy.
        var mh$ = avifGainMapCreate.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifGainMapCreate");
            }
            // C_POINTER's target layout gives this segment an unbounded size, so fields can be read
            // through it directly; reinterpret it to the struct size to bound the reads. A
            // native NULL arrives as a segment whose address is 0, not as Java null, so test the
            // address. Nothing in this class ever frees the returned memory.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }


    private static class avifGainMapDestroy {

        /**
         * One pointer in and nothing back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifGainMapDestroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifGainMapDestroy$descriptor() {
        return avifGainMapDestroy.DESC;
    }

    public static MethodHandle avifGainMapDestroy$handle() {
        return avifGainMapDestroy.HANDLE;
    }

    public static MemorySegment avifGainMapDestroy$address() {
        return avifGainMapDestroy.ADDR;
    }

    /**
     * Frees a gain map from avifGainMapCreate. The segment still holds the old address afterwards,
     * so it must not be used or destroyed again.
     */
    public static void avifGainMapDestroy(MemorySegment gainMap) {
        var mh = avifGainMapDestroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifGainMapDestroy", gainMap);
            }
            mh.invokeExact(gainMap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    public static int AVIF_SAMPLE_TRANSFORM_NONE() {
        // Sample-transform values 0 to 3 are returned as literals that match the private fields of
        // the same names.
        return (int) 0;
    }

    public static int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_8B_8B() {
        return (int) 1;
    }

    public static int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_12B_4B() {
        return (int) 2;
    }

    public static int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_12B_8B_OVERLAP_4B() {
        return (int) 3;
    }

    private static class avifImageCreate {

        /**
         * Four C ints go in (width, height, depth and pixel format) and a pointer comes back.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.of(C_POINTER, C_INT, C_INT, C_INT, C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageCreate");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageCreate$descriptor() {
        return avifImageCreate.DESC;
    }

    public static MethodHandle avifImageCreate$handle() {
        return avifImageCreate.HANDLE;
    }

    public static MemorySegment avifImageCreate$address() {
        return avifImageCreate.ADDR;
    }

    /**
     * depth is bits per sample, and above 8 each sample takes 16 bits (see avifImageUsesU16). No
     * pixel planes are allocated here; call avifImageAllocatePlanes before writing pixels.
     */
    public static MemorySegment avifImageCreate(int width, int height, int depth, int yuvFormat) {
        var mh = avifImageCreate.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageCreate", width, height, depth, yuvFormat);
            }
            // An address of 0 means creation failed; any other image must eventually go to
            // avifImageDestroy.
            return (MemorySegment) mh.invokeExact(width, height, depth, yuvFormat);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageCreateEmpty {

        /**
         * No arguments and one pointer back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageCreateEmpty");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageCreateEmpty$descriptor() {
        return avifImageCreateEmpty.DESC;
    }

    public static MethodHandle avifImageCreateEmpty$handle() {
        return avifImageCreateEmpty.HANDLE;
    }

    public static MemorySegment avifImageCreateEmpty$address() {
        return avifImageCreateEmpty.ADDR;
    }

    /**
     * The image starts with no size, depth or format; a decoder or avifImageCopy fills them. It
     * must still be released with avifImageDestroy.
     */
    public static MemorySegment avifImageCreateEmpty() {
        var mh = avifImageCreateEmpty.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageCreateEmpty");
            }
            return (MemorySegment) mh.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageCopy {

        /**
         * Two image pointers and a plane mask go in, and an avifResult comes back.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageCopy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageCopy$descriptor() {
        return avifImageCopy.DESC;
    }

    public static MethodHandle avifImageCopy$handle() {
        return avifImageCopy.HANDLE;
    }

    public static MemorySegment avifImageCopy$address() {
        return avifImageCopy.ADDR;
    }

    /**
     * planes is an AVIF_PLANES_* mask: AVIF_PLANES_ALL (255) copies colour and alpha, while
     * AVIF_PLANES_YUV (1) leaves alpha out.
     */
    public static int avifImageCopy(MemorySegment dstImage, MemorySegment srcImage, int planes) {
        var mh = avifImageCopy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageCopy", dstImage, srcImage, planes);
            }
            return (int) mh.invokeExact(dstImage, srcImage, planes);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageSetViewRect {

        /**
         * Three pointers go in (destination image, source image, rectangle) and an avifResult
         * comes back.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageSetViewRect");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageSetViewRect$descriptor() {
        return avifImageSetViewRect.DESC;
    }

    public static MethodHandle avifImageSetViewRect$handle() {
        return avifImageSetViewRect.HANDLE;
    }

    public static MemorySegment avifImageSetViewRect$address() {
        return avifImageSetViewRect.ADDR;
    }

    /**
     * dstImage becomes a view of srcImage's pixels inside rect (x, y, width, height) and does not
     * own them, so srcImage must stay alive for as long as the view is used.
     */
    public static int avifImageSetViewRect(
            MemorySegment dstImage, MemorySegment srcImage, MemorySegment rect) {
        var mh = avifImageSetViewRect.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageSetViewRect", dstImage, srcImage, rect);
            }
            return (int) mh.invokeExact(dstImage, srcImage, rect);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageDestroy {

        /**
         * One image pointer in and nothing back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageDestroy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageDestroy$descriptor() {
        return avifImageDestroy.DESC;
    }

    public static MethodHandle avifImageDestroy$handle() {
        return avifImageDestroy.HANDLE;
    }

    public static MemorySegment avifImageDestroy$address() {
        return avifImageDestroy.ADDR;
    }

    /**
     * Frees the image along with the planes it owns. The segment keeps the stale address, so it
     * must not be used or destroyed again.
     */
    public static void avifImageDestroy(MemorySegment image) {
        var mh = avifImageDestroy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageDestroy", image);
            }
            mh.invokeExact(image);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageSetProfileICC {

        /**
         * Image pointer, byte pointer and size_t length go in, and an avifResult comes back.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_LONG_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageSetProfileICC");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageSetProfileICC$descriptor() {
        return avifImageSetProfileICC.DESC;
    }

    public static MethodHandle avifImageSetProfileICC$handle() {
        return avifImageSetProfileICC.HANDLE;
    }

    public static MemorySegment avifImageSetProfileICC$address() {
        return avifImageSetProfileICC.ADDR;
    }

    /**
     * icc must be native memory of iccSize bytes. The library copies it into the image, so the
     * source may be released once the call returns.
     */
    public static int avifImageSetProfileICC(MemorySegment image, MemorySegment icc, long iccSize) {
        var mh = avifImageSetProfileICC.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageSetProfileICC", image, icc, iccSize);
            }
            return (int) mh.invokeExact(image, icc, iccSize);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageSetMetadataExif {

        /**
         * Same shape as the ICC setter: image pointer, bytes and length.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_LONG_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageSetMetadataExif");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageSetMetadataExif$descriptor() {
        return avifImageSetMetadataExif.DESC;
    }

    public static MethodHandle avifImageSetMetadataExif$handle() {
        return avifImageSetMetadataExif.HANDLE;
    }

    public static MemorySegment avifImageSetMetadataExif$address() {
        return avifImageSetMetadataExif.ADDR;
    }

    /**
     * The EXIF bytes are copied into the image; exif must be native memory of exifSize bytes.
     */
    public static int avifImageSetMetadataExif(MemorySegment image, MemorySegment exif, long exifSize) {
        var mh = avifImageSetMetadataExif.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageSetMetadataExif", image, exif, exifSize);
            }
            return (int) mh.invokeExact(image, exif, exifSize);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageSetMetadataXMP {

        /**
         * Same shape again, for XMP bytes.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_LONG_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageSetMetadataXMP");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageSetMetadataXMP$descriptor() {
        return avifImageSetMetadataXMP.DESC;
    }

    public static MethodHandle avifImageSetMetadataXMP$handle() {
        return avifImageSetMetadataXMP.HANDLE;
    }

    public static MemorySegment avifImageSetMetadataXMP$address() {
        return avifImageSetMetadataXMP.ADDR;
    }

    /**
     * The XMP bytes are copied into the image, so their source need not outlive the call.
     */
    public static int avifImageSetMetadataXMP(MemorySegment image, MemorySegment xmp, long xmpSize) {
        var mh = avifImageSetMetadataXMP.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageSetMetadataXMP", image, xmp, xmpSize);
            }
            return (int) mh.invokeExact(image, xmp, xmpSize);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageAllocatePlanes {

        /**
         * An image pointer and a plane mask go in, and an avifResult comes back.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.of(C_INT, C_POINTER, C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageAllocatePlanes");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageAllocatePlanes$descriptor() {
        return avifImageAllocatePlanes.DESC;
    }

    public static MethodHandle avifImageAllocatePlanes$handle() {
        return avifImageAllocatePlanes.HANDLE;
    }

    public static MemorySegment avifImageAllocatePlanes$address() {
        return avifImageAllocatePlanes.ADDR;
    }

    /**
     * Allocation follows the image's width, height, depth and pixel format, so those must be set
     * first; planes chooses colour, alpha or both.
     */
    public static int avifImageAllocatePlanes(MemorySegment image, int planes) {
        var mh = avifImageAllocatePlanes.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageAllocatePlanes", image, planes);
            }
            return (int) mh.invokeExact(image, planes);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageFreePlanes {

        /**
         * An image pointer and a plane mask go in, and nothing comes back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER, C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageFreePlanes");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageFreePlanes$descriptor() {
        return avifImageFreePlanes.DESC;
    }

    public static MethodHandle avifImageFreePlanes$handle() {
        return avifImageFreePlanes.HANDLE;
    }

    public static MemorySegment avifImageFreePlanes$address() {
        return avifImageFreePlanes.ADDR;
    }

    /**
     * Frees only the planes named in the mask; the image itself stays valid.
     */
    public static void avifImageFreePlanes(MemorySegment image, int planes) {
        var mh = avifImageFreePlanes.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageFreePlanes", image, planes);
            }
            mh.invokeExact(image, planes);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageStealPlanes {

        /**
         * Two image pointers and a plane mask go in, and nothing comes back.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.ofVoid(C_POINTER, C_POINTER, C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageStealPlanes");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageStealPlanes$descriptor() {
        return avifImageStealPlanes.DESC;
    }

    public static MethodHandle avifImageStealPlanes$handle() {
        return avifImageStealPlanes.HANDLE;
    }

    public static MemorySegment avifImageStealPlanes$address() {
        return avifImageStealPlanes.ADDR;
    }

    /**
     * Moves the selected planes from srcImage to dstImage without copying; afterwards srcImage no
     * longer holds them, so only dstImage frees them.
     */
    public static void avifImageStealPlanes(
            MemorySegment dstImage, MemorySegment srcImage, int planes) {
        var mh = avifImageStealPlanes.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageStealPlanes", dstImage, srcImage, planes);
            }
            mh.invokeExact(dstImage, srcImage, planes);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageAddOpaqueProperty {

        /**
         * Image pointer, box-type pointer, data pointer and size_t length go in.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_POINTER, C_LONG_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageAddOpaqueProperty");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageAddOpaqueProperty$descriptor() {
        return avifImageAddOpaqueProperty.DESC;
    }

    public static MethodHandle avifImageAddOpaqueProperty$handle() {
        return avifImageAddOpaqueProperty.HANDLE;
    }

    public static MemorySegment avifImageAddOpaqueProperty$address() {
        return avifImageAddOpaqueProperty.ADDR;
    }

    /**
     * boxtype points to 4 bytes naming the box type; data and dataSize give the property's
     * payload.
     */
    public static int avifImageAddOpaqueProperty(
            MemorySegment image, MemorySegment boxtype, MemorySegment data, long dataSize) {
        var mh = avifImageAddOpaqueProperty.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageAddOpaqueProperty", image, boxtype, data, dataSize);
            }
            return (int) mh.invokeExact(image, boxtype, data, dataSize);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class avifImageAddUUIDProperty {

        /**
         * Same shape, with a UUID pointer in place of the box type.
         */
        public static final FunctionDescriptor DESC =
                FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_POINTER, C_LONG_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageAddUUIDProperty");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor avifImageAddUUIDProperty$descriptor() {
        return avifImageAddUUIDProperty.DESC;
    }

    public static MethodHandle avifImageAddUUIDProperty$handle() {
        return avifImageAddUUIDProperty.HANDLE;
    }

    public static MemorySegment avifImageAddUUIDProperty$address() {
        return avifImageAddUUIDProperty.ADDR;
    }

    /**
     * uuid points to 16 bytes identifying the property; data and dataSize give its payload.
     */
    public static int avifImageAddUUIDProperty(
            MemorySegment image, MemorySegment uuid, MemorySegment data, long dataSize) {
        var mh = avifImageAddUUIDProperty.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageAddUUIDProperty", image, uuid, data, dataSize);
            }
            return (int) mh.invokeExact(image, uuid, data, dataSize);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }


    private static class avifImageScale {

        /**
         * Image pointer, target width, target height and diagnostics pointer go in, and an
         * avifResult comes back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_INT,
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageScale");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * avifResult avifImageScale(avifImage *image, uint32_t dstWidth, uint32_t dstHeight, avifDiagnostics *diag)
     * }
     */
    public static FunctionDescriptor avifImageScale$descriptor() {
        return avifImageScale.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * avifResult avifImageScale(avifImage *image, uint32_t dstWidth, uint32_t dstHeight, avifDiagnostics *diag)
     * }
     */
    public static MethodHandle avifImageScale$handle() {
        return avifImageScale.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * avifResult avifImageScale(avifImage *image, uint32_t dstWidth, uint32_t dstHeight, avifDiagnostics *diag)
     * }
     */
    public static MemorySegment avifImageScale$address() {
        return avifImageScale.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifResult avifImageScale(avifImage *image, uint32_t dstWidth, uint32_t dstHeight, avifDiagnostics *diag)
     * }
     */
    public static int avifImageScale(MemorySegment image, int dstWidth, int dstHeight, MemorySegment diag) {
        // Resizes image in place to dstWidth x dstHeight; on failure diag receives the message.
        var mh$ = avifImageScale.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageScale", image, dstWidth, dstHeight, diag);
            }
            return (int) mh$.invokeExact(image, dstWidth, dstHeight, diag);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    public static int AVIF_RGB_FORMAT_RGB() {
        // RGB is 0, the first of the ten formats that AVIF_RGB_FORMAT_COUNT counts.
        return AVIF_RGB_FORMAT_RGB;
    }

    /**
     * Red channel followed by green, blue, alpha
     */
    public static int AVIF_RGB_FORMAT_RGBA() {
        return AVIF_RGB_FORMAT_RGBA;
    }

    /**
     * Alpha channel followed by red, green, blue
     */
    public static int AVIF_RGB_FORMAT_ARGB() {
        return AVIF_RGB_FORMAT_ARGB;
    }

    /**
     * Blue channel followed by green, red
     */
    public static int AVIF_RGB_FORMAT_BGR() {
        return AVIF_RGB_FORMAT_BGR;
    }

    /**
     * Blue channel followed by green, red, alpha
     */
    public static int AVIF_RGB_FORMAT_BGRA() {
        return AVIF_RGB_FORMAT_BGRA;
    }

    /**
     * Alpha channel followed by blue, green, red
     */
    public static int AVIF_RGB_FORMAT_ABGR() {
        return AVIF_RGB_FORMAT_ABGR;
    }

    public static int AVIF_RGB_FORMAT_RGB_565() {
        // Value 6, between ABGR (5) and GRAY (7).
        return AVIF_RGB_FORMAT_RGB_565;
    }

    public static int AVIF_RGB_FORMAT_GRAY() {
        return AVIF_RGB_FORMAT_GRAY;
    }

    public static int AVIF_RGB_FORMAT_GRAYA() {
        return AVIF_RGB_FORMAT_GRAYA;
    }

    public static int AVIF_RGB_FORMAT_AGRAY() {
        return AVIF_RGB_FORMAT_AGRAY;
    }

    /**
     * the number of RGB formats above
     */
    public static int AVIF_RGB_FORMAT_COUNT() {
        // Equals AGRAY + 1, so formats can index a 10-entry table.
        return AVIF_RGB_FORMAT_COUNT;
    }

    private static class avifRGBFormatChannelCount {

        /**
         * One format int in and one C int back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBFormatChannelCount");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * uint32_t avifRGBFormatChannelCount(avifRGBFormat format)
     * }
     */
    public static FunctionDescriptor avifRGBFormatChannelCount$descriptor() {
        return avifRGBFormatChannelCount.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * uint32_t avifRGBFormatChannelCount(avifRGBFormat format)
     * }
     */
    public static MethodHandle avifRGBFormatChannelCount$handle() {
        return avifRGBFormatChannelCount.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * uint32_t avifRGBFormatChannelCount(avifRGBFormat format)
     * }
     */
    public static MemorySegment avifRGBFormatChannelCount$address() {
        return avifRGBFormatChannelCount.ADDR;
    }

    /**
     * {@snippet lang=c :
     * uint32_t avifRGBFormatChannelCount(avifRGBFormat format)
     * }
     */
    public static int avifRGBFormatChannelCount(int format) {
        // Returns the uint32_t count as a Java int; for example RGB gives 3 and RGBA gives 4.
        var mh$ = avifRGBFormatChannelCount.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBFormatChannelCount", format);
            }
            return (int) mh$.invokeExact(format);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    private static class avifRGBFormatHasAlpha {

        /**
         * A format int in and an avifBool back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBFormatHasAlpha");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * avifBool avifRGBFormatHasAlpha(avifRGBFormat format)
     * }
     */
    public static FunctionDescriptor avifRGBFormatHasAlpha$descriptor() {
        return avifRGBFormatHasAlpha.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * avifBool avifRGBFormatHasAlpha(avifRGBFormat format)
     * }
     */
    public static MethodHandle avifRGBFormatHasAlpha$handle() {
        return avifRGBFormatHasAlpha.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * avifBool avifRGBFormatHasAlpha(avifRGBFormat format)
     * }
     */
    public static MemorySegment avifRGBFormatHasAlpha$address() {
        return avifRGBFormatHasAlpha.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifBool avifRGBFormatHasAlpha(avifRGBFormat format)
     * }
     */
    public static int avifRGBFormatHasAlpha(int format) {
        // Nonzero for formats that carry an alpha channel, such as RGBA or GRAYA.
        var mh$ = avifRGBFormatHasAlpha.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBFormatHasAlpha", format);
            }
            return (int) mh$.invokeExact(format);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    private static class avifRGBFormatIsGray {

        /**
         * A format int in and an avifBool back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBFormatIsGray");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * avifBool avifRGBFormatIsGray(avifRGBFormat format)
     * }
     */
    public static FunctionDescriptor avifRGBFormatIsGray$descriptor() {
        return avifRGBFormatIsGray.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * avifBool avifRGBFormatIsGray(avifRGBFormat format)
     * }
     */
    public static MethodHandle avifRGBFormatIsGray$handle() {
        return avifRGBFormatIsGray.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * avifBool avifRGBFormatIsGray(avifRGBFormat format)
     * }
     */
    public static MemorySegment avifRGBFormatIsGray$address() {
        return avifRGBFormatIsGray.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifBool avifRGBFormatIsGray(avifRGBFormat format)
     * }
     */
    public static int avifRGBFormatIsGray(int format) {
        // Nonzero for the gray formats GRAY, GRAYA and AGRAY.
        var mh$ = avifRGBFormatIsGray.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBFormatIsGray", format);
            }
            return (int) mh$.invokeExact(format);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    public static int AVIF_CHROMA_UPSAMPLING_AUTOMATIC() {
        // Upsampling modes for turning subsampled chroma back into full RGB: AUTOMATIC 0 to
        // BILINEAR 4.
        return AVIF_CHROMA_UPSAMPLING_AUTOMATIC;
    }

    public static int AVIF_CHROMA_UPSAMPLING_FASTEST() {
        return AVIF_CHROMA_UPSAMPLING_FASTEST;
    }

    public static int AVIF_CHROMA_UPSAMPLING_BEST_QUALITY() {
        return AVIF_CHROMA_UPSAMPLING_BEST_QUALITY;
    }

    public static int AVIF_CHROMA_UPSAMPLING_NEAREST() {
        return AVIF_CHROMA_UPSAMPLING_NEAREST;
    }

    public static int AVIF_CHROMA_UPSAMPLING_BILINEAR() {
        return AVIF_CHROMA_UPSAMPLING_BILINEAR;
    }

    public static int AVIF_CHROMA_DOWNSAMPLING_AUTOMATIC() {
        // Downsampling modes for producing subsampled chroma from RGB: AUTOMATIC 0 to SHARP_YUV 4.
        return AVIF_CHROMA_DOWNSAMPLING_AUTOMATIC;
    }

    public static int AVIF_CHROMA_DOWNSAMPLING_FASTEST() {
        return AVIF_CHROMA_DOWNSAMPLING_FASTEST;
    }

    public static int AVIF_CHROMA_DOWNSAMPLING_BEST_QUALITY() {
        return AVIF_CHROMA_DOWNSAMPLING_BEST_QUALITY;
    }

    public static int AVIF_CHROMA_DOWNSAMPLING_AVERAGE() {
        return AVIF_CHROMA_DOWNSAMPLING_AVERAGE;
    }

    public static int AVIF_CHROMA_DOWNSAMPLING_SHARP_YUV() {
        return AVIF_CHROMA_DOWNSAMPLING_SHARP_YUV;
    }

    private static class avifRGBImageSetDefaults {

        /**
         * Two pointers go in (the RGB image struct and the source image) and nothing comes back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBImageSetDefaults");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void avifRGBImageSetDefaults(avifRGBImage *, const avifImage *)
     * }
     */
    public static FunctionDescriptor avifRGBImageSetDefaults$descriptor() {
        return avifRGBImageSetDefaults.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void avifRGBImageSetDefaults(avifRGBImage *, const avifImage *)
     * }
     */
    public static MethodHandle avifRGBImageSetDefaults$handle() {
        return avifRGBImageSetDefaults.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void avifRGBImageSetDefaults(avifRGBImage *, const avifImage *)
     * }
     */
    public static MemorySegment avifRGBImageSetDefaults$address() {
        return avifRGBImageSetDefaults.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void avifRGBImageSetDefaults(avifRGBImage *, const avifImage *)
     * }
     */
    public static void avifRGBImageSetDefaults(MemorySegment rgb, MemorySegment image) {
        // rgb must point to native memory for a whole RGB image struct. Its fields are filled from
        // image, but no pixel buffer is allocated; follow with avifRGBImageAllocatePixels.
        var mh$ = avifRGBImageSetDefaults.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBImageSetDefaults", rgb, image);
            }
            mh$.invokeExact(rgb, image);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    private static class avifRGBImagePixelSize {

        /**
         * One RGB image pointer in and one C int back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBImagePixelSize");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * uint32_t avifRGBImagePixelSize(const avifRGBImage *rgb)
     * }
     */
    public static FunctionDescriptor avifRGBImagePixelSize$descriptor() {
        return avifRGBImagePixelSize.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * uint32_t avifRGBImagePixelSize(const avifRGBImage *rgb)
     * }
     */
    public static MethodHandle avifRGBImagePixelSize$handle() {
        return avifRGBImagePixelSize.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * uint32_t avifRGBImagePixelSize(const avifRGBImage *rgb)
     * }
     */
    public static MemorySegment avifRGBImagePixelSize$address() {
        return avifRGBImagePixelSize.ADDR;
    }

    /**
     * {@snippet lang=c :
     * uint32_t avifRGBImagePixelSize(const avifRGBImage *rgb)
     * }
     */
    public static int avifRGBImagePixelSize(MemorySegment rgb) {
        // Bytes per pixel for rgb's format and depth: RGBA at depth 8 gives 4, and at depth 10 it
        // gives 8 because each channel then takes 2 bytes.
        var mh$ = avifRGBImagePixelSize.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBImagePixelSize", rgb);
            }
            return (int) mh$.invokeExact(rgb);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    private static class avifRGBImageAllocatePixels {

        /**
         * One RGB image pointer in and an avifResult back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBImageAllocatePixels");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * avifResult avifRGBImageAllocatePixels(avifRGBImage *rgb)
     * }
     */
    public static FunctionDescriptor avifRGBImageAllocatePixels$descriptor() {
        return avifRGBImageAllocatePixels.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * avifResult avifRGBImageAllocatePixels(avifRGBImage *rgb)
     * }
     */
    public static MethodHandle avifRGBImageAllocatePixels$handle() {
        return avifRGBImageAllocatePixels.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * avifResult avifRGBImageAllocatePixels(avifRGBImage *rgb)
     * }
     */
    public static MemorySegment avifRGBImageAllocatePixels$address() {
        return avifRGBImageAllocatePixels.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifResult avifRGBImageAllocatePixels(avifRGBImage *rgb)
     * }
     */
    public static int avifRGBImageAllocatePixels(MemorySegment rgb) {
        // The buffer size comes from rgb's width, height, format and depth: a 100 x 50 RGBA image
        // at depth 8 takes 100 x 4 x 50 = 20000 bytes. Free it later with avifRGBImageFreePixels.
        var mh$ = avifRGBImageAllocatePixels.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBImageAllocatePixels", rgb);
            }
            return (int) mh$.invokeExact(rgb);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    private static class avifRGBImageFreePixels {

        /**
         * One RGB image pointer in and nothing back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBImageFreePixels");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void avifRGBImageFreePixels(avifRGBImage *rgb)
     * }
     */
    public static FunctionDescriptor avifRGBImageFreePixels$descriptor() {
        return avifRGBImageFreePixels.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void avifRGBImageFreePixels(avifRGBImage *rgb)
     * }
     */
    public static MethodHandle avifRGBImageFreePixels$handle() {
        return avifRGBImageFreePixels.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void avifRGBImageFreePixels(avifRGBImage *rgb)
     * }
     */
    public static MemorySegment avifRGBImageFreePixels$address() {
        return avifRGBImageFreePixels.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void avifRGBImageFreePixels(avifRGBImage *rgb)
     * }
     */
    public static void avifRGBImageFreePixels(MemorySegment rgb) {
        // Releases the pixel buffer inside the struct, not the struct itself, which stays with
        // whoever allocated it.
        var mh$ = avifRGBImageFreePixels.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBImageFreePixels", rgb);
            }
            mh$.invokeExact(rgb);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    private static class avifImageRGBToYUV {

        /**
         * Image pointer and RGB image pointer go in, and an avifResult comes back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageRGBToYUV");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * avifResult avifImageRGBToYUV(avifImage *image, const avifRGBImage *rgb)
     * }
     */
    public static FunctionDescriptor avifImageRGBToYUV$descriptor() {
        return avifImageRGBToYUV.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * avifResult avifImageRGBToYUV(avifImage *image, const avifRGBImage *rgb)
     * }
     */
    public static MethodHandle avifImageRGBToYUV$handle() {
        return avifImageRGBToYUV.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * avifResult avifImageRGBToYUV(avifImage *image, const avifRGBImage *rgb)
     * }
     */
    public static MemorySegment avifImageRGBToYUV$address() {
        return avifImageRGBToYUV.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifResult avifImageRGBToYUV(avifImage *image, const avifRGBImage *rgb)
     * }
     */
    public static int avifImageRGBToYUV(MemorySegment image, MemorySegment rgb) {
        // The YUV planes of image are written from rgb, so image must already carry its size,
        // depth and pixel format.
        var mh$ = avifImageRGBToYUV.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageRGBToYUV", image, rgb);
            }
            return (int) mh$.invokeExact(image, rgb);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    private static class avifImageYUVToRGB {

        /**
         * Same two pointers, in the opposite conversion direction.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImageYUVToRGB");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * avifResult avifImageYUVToRGB(const avifImage *image, avifRGBImage *rgb)
     * }
     */
    public static FunctionDescriptor avifImageYUVToRGB$descriptor() {
        return avifImageYUVToRGB.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * avifResult avifImageYUVToRGB(const avifImage *image, avifRGBImage *rgb)
     * }
     */
    public static MethodHandle avifImageYUVToRGB$handle() {
        return avifImageYUVToRGB.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * avifResult avifImageYUVToRGB(const avifImage *image, avifRGBImage *rgb)
     * }
     */
    public static MemorySegment avifImageYUVToRGB$address() {
        return avifImageYUVToRGB.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifResult avifImageYUVToRGB(const avifImage *image, avifRGBImage *rgb)
     * }
     */
    public static int avifImageYUVToRGB(MemorySegment image, MemorySegment rgb) {
        // rgb must already have its pixels allocated, because the converted values are written
        // into that buffer.
        var mh$ = avifImageYUVToRGB.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageYUVToRGB", image, rgb);
            }
            return (int) mh$.invokeExact(image, rgb);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    private static class avifRGBImagePremultiplyAlpha {

        /**
         * One RGB image pointer in and an avifResult back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBImagePremultiplyAlpha");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * avifResult avifRGBImagePremultiplyAlpha(avifRGBImage *rgb)
     * }
     */
    public static FunctionDescriptor avifRGBImagePremultiplyAlpha$descriptor() {
        return avifRGBImagePremultiplyAlpha.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * avifResult avifRGBImagePremultiplyAlpha(avifRGBImage *rgb)
     * }
     */
    public static MethodHandle avifRGBImagePremultiplyAlpha$handle() {
        return avifRGBImagePremultiplyAlpha.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * avifResult avifRGBImagePremultiplyAlpha(avifRGBImage *rgb)
     * }
     */
    public static MemorySegment avifRGBImagePremultiplyAlpha$address() {
        return avifRGBImagePremultiplyAlpha.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifResult avifRGBImagePremultiplyAlpha(avifRGBImage *rgb)
     * }
     */
    public static int avifRGBImagePremultiplyAlpha(MemorySegment rgb) {
        // Works in place on rgb's pixels, which only makes sense for a format with alpha.
        var mh$ = avifRGBImagePremultiplyAlpha.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBImagePremultiplyAlpha", rgb);
            }
            return (int) mh$.invokeExact(rgb);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    private static class avifRGBImageUnpremultiplyAlpha {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBImageUnpremultiplyAlpha");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * avifResult avifRGBImageUnpremultiplyAlpha(avifRGBImage *rgb)
     * }
     */
    public static FunctionDescriptor avifRGBImageUnpremultiplyAlpha$descriptor() {
        return avifRGBImageUnpremultiplyAlpha.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * avifResult avifRGBImageUnpremultiplyAlpha(avifRGBImage *rgb)
     * }
     */
    public static MethodHandle avifRGBImageUnpremultiplyAlpha$handle() {
        return avifRGBImageUnpremultiplyAlpha.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * avifResult avifRGBImageUnpremultiplyAlpha(avifRGBImage *rgb)
     * }
     */
    public static MemorySegment avifRGBImageUnpremultiplyAlpha$address() {
        return avifRGBImageUnpremultiplyAlpha.ADDR;
    }

    /**
     * {@snippet lang=c :
     * avifResult avifRGBImageUnpremultiplyAlpha(avifRGBImage *rgb)
     * }
     */
    public static int avifRGBImageUnpremultiplyAlpha(MemorySegment rgb) {
        // Reverses premultiplication in place on rgb's pixels.
        var mh$ = avifRGBImageUnpremultiplyAlpha.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifRGBImageUnpremultiplyAlpha", rgb);
            }
            return (int) mh$.invokeExact(rgb);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }


    private static class avifFullToLimitedY {

        /**
         * Two C ints in (depth and value) and one C int back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_INT,
            LibAvif.C_INT
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifFullToLimitedY");

        /**
         * Names the holder's own fields explicitly; they are the same ADDR and DESC declared just
         * above.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(avifFullToLimitedY.ADDR, avifFullToLimitedY.DESC);
    }

    /// FunctionDescriptor
    public static FunctionDescriptor avifFullToLimitedY$descriptor() {
        return avifFullToLimitedY.DESC;
    }

    /// downcall method handle
    public static MethodHandle avifFullToLimitedY$handle() {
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
        // Luma at depth 8: full range 0..255 maps into limited 16..235, so 0 gives 16 and 255
        // gives 235.
        var mh$ = avifFullToLimitedY.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifFullToLimitedY", depth, v);
            }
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
        // Chroma at depth 8 uses the limited range 16..240, so 255 gives 240.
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
        // The inverse of avifFullToLimitedY: at depth 8, 16 gives 0 and 235 gives 255.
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
        // The inverse for chroma: at depth 8, 16 gives 0 and 240 gives 255.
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
        // AUTO is 0 and lets the library choose; the values 1 to 6 that follow select a specific
        // codec.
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
        // Codec flags are bits: CAN_DECODE | CAN_ENCODE = 3 asks for a codec that can do both.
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
    private static final int AVIF_STRICT_ENABLED = 7;

    private static class avifCodecName {

        /**
         * Two C ints in (codec choice and required flags) and a char pointer back.
         */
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
        // An address of 0 means no codec matches the choice and flags; check it before reading the
        // name, and never free the text.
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

        /**
         * One char pointer in and a codec-choice int back.
         */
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
        // name must be a NUL-terminated string in native memory, for example from
        // Arena.allocateFrom. An unrecognised name yields 0, the AUTO value.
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

        /**
         * A byte pointer and a size_t length go in, and an avifIO pointer comes back.
         */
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
        // The reader reads from data rather than a copy, so data must stay valid while the reader
        // is in use; release the reader with avifIODestroy.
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

        /**
         * One filename pointer in and an avifIO pointer back.
         */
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
        // filename must be a NUL-terminated native string. An address of 0 means the file could
        // not be opened.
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

        /**
         * One avifIO pointer in and nothing back.
         */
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
        // After this call the io segment holds a stale address and must not be passed to any
        // decoder.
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
        // DISABLED, 0, turns every strict check off.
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
        // ENABLED is 7 = 1 | 2 | 4, all three strict checks at once; clear single bits to relax
        // just one of them.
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
    private static final int AVIF_IMAGE_CONTENT_ALL = 7;
    private static final int AVIF_IMAGE_CONTENT_DECODE_DEFAULT = 3;

    /**
     * {@snippet : enum avifDecoderSource
     * }
     */
    public static int AVIF_DECODER_SOURCE_AUTO() {
        // Decoder sources for avifDecoderSetSource: AUTO 0, PRIMARY_ITEM 1 and TRACKS 2.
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
        // Progressive states: UNAVAILABLE 0, AVAILABLE 1 and ACTIVE 2.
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

        /**
         * One state int in and a char pointer back.
         */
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
        // The text belongs to the library; if the segment has zero length, reinterpret it before
        // reading.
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
        // COLOR_AND_ALPHA is 3 (bits 1 and 2), GAIN_MAP is 4, and ALL is 7 = 3 | 4.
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
        // The decode default equals COLOR_AND_ALPHA (3) and lacks bit 4, so gain maps are decoded
        // only when asked for.
        return 3;
    }

    /**
     * {@snippet : typedef uint32_t avifImageContentTypeFlags;
     * }
     */
    public static final ValueLayout.OfInt avifImageContentTypeFlags = LibAvif.C_INT;

    private static final int AVIF_ADD_IMAGE_FLAG_NONE = 0;
    private static final int AVIF_ADD_IMAGE_FLAG_FORCE_KEYFRAME = 1;
    /**
     * Add-image flags are bits: FORCE_KEYFRAME 1 and SINGLE 2, so both together make 3.
     */
    private static final int AVIF_ADD_IMAGE_FLAG_SINGLE = 2;

    private static class avifDecoderCreate {

        /**
         * No arguments and a decoder pointer back.
         */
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
        // An address of 0 means creation failed; any other decoder must end in avifDecoderDestroy.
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

        /**
         * One decoder pointer in and nothing back.
         */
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
        // Releases the decoder and everything it owns; the segment keeps a stale address
        // afterwards.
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


    private static class avifDecoderRead {

        /**
         * Decoder pointer and image pointer go in, and an avifResult comes back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            LibAvif.C_INT,
            LibAvif.C_POINTER,
            LibAvif.C_POINTER
        );

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderRead");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderRead$descriptor() {
        return avifDecoderRead.DESC;
    }

    public static MethodHandle avifDecoderRead$handle() {
        return avifDecoderRead.HANDLE;
    }

    public static MemorySegment avifDecoderRead$address() {
        return avifDecoderRead.ADDR;
    }

    /**
     * Reads the first image into image using the IO already set on the decoder, so an
     * avifDecoderSetIO* call must come first.
     */
    public static int avifDecoderRead(MemorySegment decoder, MemorySegment image) {
        var mh$ = avifDecoderRead.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderRead", decoder, image);
            }
            return (int) mh$.invokeExact(decoder, image);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderReadMemory {

        /**
         * Decoder, image, data pointer and size_t length.
         */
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
     * data must be native memory holding the whole file, size bytes long; the first image is
     * decoded into image.
     */
    public static int avifDecoderReadMemory(MemorySegment decoder, MemorySegment image, MemorySegment data, long size) {
        var mh$ = avifDecoderReadMemory.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderReadMemory", decoder, image, data, size);
            }
            return (int) mh$.invokeExact(decoder, image, data, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderReadFile {

        /**
         * Decoder, image and a filename pointer.
         */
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
     * filename must be a NUL-terminated native string.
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

        /**
         * A decoder pointer and a source int go in, and an avifResult comes back.
         */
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
     * source is one of the AVIF_DECODER_SOURCE_* values (0 to 2); set it before avifDecoderParse.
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
         * Two pointers in (decoder and IO) and nothing back.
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

    /**
     * Attaches an IO built with avifIOCreateMemoryReader or avifIOCreateFileReader; parsing reads
     * through it.
     */
    public static void avifDecoderSetIO(MemorySegment decoder, MemorySegment io) {
        var mh$ = avifDecoderSetIO.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderSetIO", decoder, io);
            }
            mh$.invokeExact(decoder, io);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifDecoderSetIOMemory {

        /**
         * Decoder, data pointer and size_t length go in, and an avifResult comes back.
         */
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
     * data must stay valid for as long as the decoder reads from it, that is, until decoding ends.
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

        /**
         * Decoder and filename pointer go in, and an avifResult comes back.
         */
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
     * Opens filename as the decoder's IO; it must be a NUL-terminated native string.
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

        /**
         * One decoder pointer in and an avifResult back.
         */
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

    /**
     * Call after an IO is set and before avifDecoderNextImage or avifDecoderNthImage; it reads the
     * container so the image count and dimensions become known.
     */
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

        /**
         * One decoder pointer in and an avifResult back.
         */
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

    /**
     * Decodes the next frame into the decoder's own image. With three frames the fourth call
     * returns AVIF_RESULT_NO_IMAGES_REMAINING (16), which ends the loop.
     */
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

        /**
         * A decoder pointer and a frame index go in, and an avifResult comes back.
         */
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
     * frameIndex is a uint32_t carried as a Java int; the frame is decoded into the decoder's
     * image.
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

        /**
         * One decoder pointer in and an avifResult back.
         */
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

    /**
     * Returns the decoder to the state it has right after parsing, so iteration can start again
     * from the first frame.
     */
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

        /**
         * A decoder pointer and a frame index go in, and an avifBool comes back.
         */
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
     * Nonzero when the frame at frameIndex is a keyframe, one that can be decoded without earlier
     * frames.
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

        /**
         * A decoder pointer and a frame index go in, and a frame index comes back.
         */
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
     * Returns the index of the nearest keyframe at or before frameIndex, as a uint32_t in a Java
     * int.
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

        /**
         * Decoder, frame index and a timing out-pointer go in, and an avifResult comes back.
         */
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
     * outTiming must point to native memory for a whole image-timing struct; read it only after
     * AVIF_RESULT_OK().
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

        /**
         * One decoder pointer in and a C int back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(LibAvif.C_INT, LibAvif.C_POINTER);

        public static final MemorySegment ADDR = LibAvif.SYMBOL_LOOKUP.findOrThrow("avifDecoderDecodedRowCount");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    public static FunctionDescriptor avifDecoderDecodedRowCount$descriptor() {
        return avifDecoderDecodedRowCount.DESC;
    }

    public static MethodHandle avifDecoderDecodedRowCount$handle() {
        return avifDecoderDecodedRowCount.HANDLE;
    }

    public static MemorySegment avifDecoderDecodedRowCount$address() {
        return avifDecoderDecodedRowCount.ADDR;
    }


    /**
     * Gives the number of rows of the current image decoded so far, which matters during
     * incremental decoding.
     */
    public static int avifDecoderDecodedRowCount(MemorySegment decoder) {
        var mh$ = avifDecoderDecodedRowCount.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifDecoderDecodedRowCount", decoder);
            }
            return (int) mh$.invokeExact(decoder);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The holder class is declared after this method; Java resolves the name regardless of order,
     * and the holder initialises at this first call. outExtent receives an offset and size for the
     * given frame.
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
        /**
         * Decoder, frame index and extent out-pointer go in, and an avifResult comes back.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_INT,
            C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifDecoderNthImageMaxExtent");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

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
     * Returns a new encoder pointer; an address of 0 means creation failed, and any other encoder
     * must go to avifEncoderDestroy.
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
        /**
         * No arguments and one pointer back.
         */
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
     * output is an avifRWData struct pointer that receives the encoded file; free its buffer later
     * with avifRWDataFree.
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
        /**
         * Encoder, image and output pointers go in, and an avifResult comes back.
         */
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
     * Releases the encoder; any avifRWData it wrote into stays with the caller.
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
        /**
         * One encoder pointer in and nothing back.
         */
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

    public static int AVIF_ADD_IMAGE_FLAG_NONE() {
        // NONE, 0, adds a frame with no special handling.
        return AVIF_ADD_IMAGE_FLAG_NONE;
    }

    public static int AVIF_ADD_IMAGE_FLAG_FORCE_KEYFRAME() {
        return AVIF_ADD_IMAGE_FLAG_FORCE_KEYFRAME;
    }

    public static int AVIF_ADD_IMAGE_FLAG_SINGLE() {
        return AVIF_ADD_IMAGE_FLAG_SINGLE;
    }

    /**
     * Add-image flags are a 32-bit C int, passed as a Java int mask.
     */
    public static final ValueLayout.OfInt avifAddImageFlags = C_INT;

    /**
     * durationInTimescales is a uint64_t carried as a long and counted in the encoder's timescale:
     * at a timescale of 30, a value of 1 lasts one thirtieth of a second.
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
        /**
         * Encoder, image, a 64-bit duration and a flag int go in, and an avifResult comes back.
         */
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
     * cellImages points to gridCols x gridRows image pointers in row-major order; a 2 x 3 grid
     * needs 6 pointers, 48 bytes with 8-byte pointers.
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
        /**
         * Encoder, two ints (columns, rows), the cell pointer array and a flag int.
         */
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
     * Completes a sequence built with avifEncoderAddImage or avifEncoderAddImageGrid and writes
     * the file into output.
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
        /**
         * Encoder and output pointer go in, and an avifResult comes back.
         */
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
     * key and value must be NUL-terminated native strings; an unknown option produces a failure
     * code.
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
        /**
         * Three pointers in (encoder, key, value) and an avifResult back.
         */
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
     * The size_t result arrives as a long; cast it with (long) so invokeExact sees the exact
     * return type.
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
        /**
         * One encoder pointer in and a 64-bit integer back.
         */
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
     * Nonzero when the image's depth is above 8, meaning each sample takes 2 bytes.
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
        /**
         * One image pointer in and an avifBool back.
         */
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
     * Nonzero when the image has no alpha plane or when every alpha sample is at its maximum.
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
        /**
         * One image pointer in and an avifBool back.
         */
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
     * channel is an AVIF_CHAN_* index. The result points to that plane's first row, or has address
     * 0 when the plane is absent, such as alpha on an image without one.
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
        /**
         * Image pointer and channel int go in, and a pointer comes back.
         */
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
     * Bytes per row of the plane, which can exceed width times bytes per sample because of row
     * padding; step through rows by this value.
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
        /**
         * Image pointer and channel int go in, and a C int comes back.
         */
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
        /**
         * Image pointer and channel int go in, and the width comes back as a C int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifImagePlaneWidth");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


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
     * Chroma widths round up: in 4:2:0 an image 101 pixels wide has U and V planes 51 samples
     * wide.
     */
    public static int avifImagePlaneWidth(MemorySegment image, int channel) {
        var mh$ = avifImagePlaneWidth.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImagePlaneWidth", image, channel);
            }
            return (int) mh$.invokeExact(image, channel);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifImagePlaneHeight {
        /**
         * Same shape as the width query.
         */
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

    /**
     * Heights round up the same way: a 75-row 4:2:0 image has 38-row chroma planes.
     */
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
        /**
         * One pointer in and an avifBool back.
         */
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

    /**
     * input points to an avifROData struct (a data pointer and a size), not to the bytes
     * themselves; nonzero means the bytes begin like an AVIF file.
     */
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
        /**
         * Base image, gain map, a float headroom, two shorts for output primaries and transfer,
         * then tone-mapped image, light-level box and diagnostics pointers.
         */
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
     * The two output enums must be shorts and hdrHeadroom a float to match the descriptor exactly;
     * toneMappedImage receives the result.
     */
    public static int avifImageApplyGainMap(MemorySegment baseImage, MemorySegment gainMap, float hdrHeadroom, short outputColorPrimaries, short outputTransferCharacteristics, MemorySegment toneMappedImage, MemorySegment clli, MemorySegment diag) {
        var mh$ = avifImageApplyGainMap.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("avifImageApplyGainMap", baseImage, gainMap, hdrHeadroom, outputColorPrimaries, outputTransferCharacteristics, toneMappedImage, clli, diag);
            }
            return (int) mh$.invokeExact(baseImage, gainMap, hdrHeadroom, outputColorPrimaries, outputTransferCharacteristics, toneMappedImage, clli, diag);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class avifRGBImageApplyGainMap {
        /**
         * Like the image version, but the base is an RGB image followed by its own primaries and
         * transfer shorts.
         */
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
     * baseImage is an RGB image, so its colour primaries and transfer characteristics are passed
     * alongside it as shorts.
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
        /**
         * Base RGB image with its two shorts, alternate RGB image with its two shorts, then gain
         * map and diagnostics pointers.
         */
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
     * The gain map is computed from the two RGB images and written into gainMap; read it only
     * after AVIF_RESULT_OK().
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
        /**
         * Four pointers in (base image, alternate image, gain map, diagnostics) and an avifResult
         * back.
         */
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

    /**
     * The image-level form: both inputs are YUV images carrying their own colour information, so
     * no enums are passed.
     */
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
     * A zero-length segment at address 0, for passing a null pointer to optional native parameters
     * such as diag. Test results with address() == 0 rather than comparing them with this object.
     */
    private static final MemorySegment NULL = MemorySegment.ofAddress(0L);
    private static final int _VCRUNTIME_DISABLED_WARNINGS = (int) 4514L;
    /**
     * MIN values are stored as int, long or wider, while some MAX values below use byte or short;
     * mixed comparisons still work because byte and short widen to int.
     */
    private static final int INT8_MIN = (int) -128L;
    private static final int INT16_MIN = (int) -32768L;
    private static final int INT32_MIN = (int) -2147483648L;
    private static final long INT64_MIN = (long) -9223372036854775808L;
    /**
     * 127 fits in a byte and 32767 in a short, so these two keep their values exactly.
     */
    private static final byte INT8_MAX = (byte) 127L;
    private static final short INT16_MAX = (short) 32767L;
    private static final int INT32_MAX = (int) 2147483647L;
    private static final long INT64_MAX = (long) 9223372036854775807L;
    /**
     * (byte) 255L keeps the bit pattern and reads as -1; Byte.toUnsignedInt(UINT8_MAX()) gives 255
     * back.
     */
    private static final byte UINT8_MAX = (byte) 255L;
    /**
     * Reads as -1 in the short; Short.toUnsignedInt gives 65535.
     */
    private static final short UINT16_MAX = (short) 65535L;
    /**
     * All 32 bits set, reading as -1; Integer.toUnsignedLong gives 4294967295.
     */
    private static final int UINT32_MAX = (int) 4294967295L;
    /**
     * All 64 bits set; Long.toUnsignedString(UINT64_MAX()) prints 18446744073709551615.
     */
    private static final long UINT64_MAX = (long) -1L;
    private static final int INT_LEAST8_MIN = (int) -128L;
    private static final int INT_LEAST16_MIN = (int) -32768L;
    private static final int INT_LEAST32_MIN = (int) -2147483648L;
    private static final long INT_LEAST64_MIN = (long) -9223372036854775808L;
    private static final byte INT_LEAST8_MAX = (byte) 127L;
    private static final short INT_LEAST16_MAX = (short) 32767L;
    private static final int INT_LEAST32_MAX = (int) 2147483647L;
    private static final long INT_LEAST64_MAX = (long) 9223372036854775807L;
    /**
     * Same bit patterns as UINT8_MAX and UINT16_MAX: -1 in a byte and -1 in a short.
     */
    private static final byte UINT_LEAST8_MAX = (byte) 255L;
    private static final short UINT_LEAST16_MAX = (short) 65535L;
    private static final int UINT_LEAST32_MAX = (int) 4294967295L;
    private static final long UINT_LEAST64_MAX = (long) -1L;
    private static final int INT_FAST8_MIN = (int) -128L;
    /**
     * int_fast16_t is typed as a C int in the layouts above, so its limits are the 32-bit ones,
     * not -32768 and 32767.
     */
    private static final int INT_FAST16_MIN = (int) -2147483648L;
    private static final int INT_FAST32_MIN = (int) -2147483648L;
    private static final long INT_FAST64_MIN = (long) -9223372036854775808L;
    private static final byte INT_FAST8_MAX = (byte) 127L;
    private static final int INT_FAST16_MAX = (int) 2147483647L;
    private static final int INT_FAST32_MAX = (int) 2147483647L;
    private static final long INT_FAST64_MAX = (long) 9223372036854775807L;
    private static final byte UINT_FAST8_MAX = (byte) 255L;
    /**
     * Like UINT32_MAX, this 32-bit all-ones value reads as -1 in a Java int.
     */
    private static final int UINT_FAST16_MAX = (int) 4294967295L;
    private static final int UINT_FAST32_MAX = (int) 4294967295L;
    private static final long UINT_FAST64_MAX = (long) -1L;
    private static final long INTPTR_MIN = (long) -9223372036854775808L;
    private static final long INTPTR_MAX = (long) 9223372036854775807L;
    /**
     * The unsigned pointer-sized maximum is also all 64 bits set, reading as -1L.
     */
    private static final long UINTPTR_MAX = (long) -1L;
    private static final long INTMAX_MIN = (long) -9223372036854775808L;
    private static final long INTMAX_MAX = (long) 9223372036854775807L;
    private static final long UINTMAX_MAX = (long) -1L;
    private static final long PTRDIFF_MIN = (long) -9223372036854775808L;
    private static final long PTRDIFF_MAX = (long) 9223372036854775807L;
    /**
     * SIZE_MAX reads as -1L for the same reason; compare sizes with Long.compareUnsigned when they
     * may exceed Long.MAX_VALUE.
     */
    private static final long SIZE_MAX = (long) -1L;
    private static final int SIG_ATOMIC_MIN = (int) -2147483648L;
    private static final int SIG_ATOMIC_MAX = (int) 2147483647L;
    private static final int AVIF_VERSION = (int) 1030001L;
    private static final int AVIF_DEFAULT_IMAGE_SIZE_LIMIT = (int) 268435456L;
    private static final int AVIF_DEFAULT_IMAGE_COUNT_LIMIT = (int) 2592000L;
    /**
     * -1 lies outside the quality range 0..100, so it cannot collide with a real quality setting.
     */
    private static final int AVIF_QUALITY_DEFAULT = (int) -1L;
    /**
     * -1 lies outside the speed range 0..10.
     */
    private static final int AVIF_SPEED_DEFAULT = (int) -1L;
    /**
     * The two repetition sentinels are negative, -1 and -2, so they cannot be confused with a real
     * repetition count.
     */
    private static final int AVIF_REPETITION_COUNT_INFINITE = (int) -1L;
    private static final int AVIF_REPETITION_COUNT_UNKNOWN = (int) -2L;

    public static MemorySegment NULL() {
        // Returns the same zero-address segment each time, ready to pass for any optional pointer
        // argument.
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
        // Returns -1L; treat the result as unsigned.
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
        // Returns -1, the out-of-range marker, not a quality level.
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

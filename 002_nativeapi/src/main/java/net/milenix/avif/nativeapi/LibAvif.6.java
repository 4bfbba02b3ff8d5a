package net.milenix.avif.nativeapi;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

import net.milenix.avif.libloader.LibLoader;

public class LibAvif extends LibAvif$shared {
	/**
	 * Every symbol below is found through this lookup, which is loaded once when LibAvif is
	 * initialized. If loading throws, class initialization fails with ExceptionInInitializerError,
	 * and any later use of LibAvif fails with NoClassDefFoundError.
	 */
	static final SymbolLookup SYMBOL_LOOKUP = LibLoader.loadLibrary("avif", LibAvif.class, LIBRARY_ARENA);

	/**
	 * These values must equal the avifRGBFormat enum of the loaded library. They reach native code
	 * as plain ints with no range check, and formats run from 0 to 9.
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
	 * COUNT is one past the last format (AGRAY is 9) and is not a format itself. Valid formats
	 * satisfy 0 <= f < 10.
	 */
	private static final int AVIF_RGB_FORMAT_COUNT = 10;
	/**
	 * The upsampling and downsampling constants reuse the values 0 to 4 but belong to separate
	 * enums. Equal numbers do not mean equal settings across the two sets.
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

	/**
	 * Holder class. The JVM initializes it only on first access, so the symbol lookup and handle
	 * creation for avifImageScale happen on first use, not when LibAvif loads. A library lacking
	 * this one symbol leaves the other functions usable.
	 */
	private static class avifImageScale {

	    /**
	     * Must mirror the C signature. The uint32_t sizes travel as C_INT, so a negative Java
	     * argument reaches C as a large unsigned value: -1 arrives as 4294967295.
	     */
	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_POINTER,
	        C_INT,
	        C_INT,
	        C_POINTER
	    );

	    /**
	     * findOrThrow throws NoSuchElementException when the symbol is absent. Inside this static
	     * initializer that surfaces as ExceptionInInitializerError on first use, and the holder
	     * class stays unusable afterwards.
	     */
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
	    // Callers using the handle directly skip tracing and must call it with the exact
	    // (MemorySegment, int, int, MemorySegment)int type.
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
	    // image is scaled in place. The int returned is the avifResult code, and nothing here
	    // checks it, so the caller must.
	    var mh$ = avifImageScale.HANDLE;
	    try {
	        // Tracing happens only when TRACE_DOWNCALLS is set, and it sees the same arguments
	        // just before the native call.
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("avifImageScale", image, dstWidth, dstHeight, diag);
	        }
	        // invokeExact demands that argument and return types match the handle type exactly.
	        // Dropping the (int) cast, or passing a long or boxed value, throws
	        // WrongMethodTypeException instead of converting.
	        return (int) mh$.invokeExact(image, dstWidth, dstHeight, diag);
	    } catch (Error | RuntimeException ex) {
	     throw ex;
	    } catch (Throwable throwable$) {
	     throw new AssertionError("should not reach here", throwable$);
	    }
	}

	public static int AVIF_RGB_FORMAT_RGB() {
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
	    return AVIF_RGB_FORMAT_COUNT;
	}

	private static class avifRGBFormatChannelCount {

	    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
	        C_INT,
	        C_INT
	    );

	    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifRGBFormatChannelCount");

	    /**
	     * Same holder pattern as avifImageScale. A missing symbol shows up on the first call, not
	     * at class load.
	     */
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
	    // format is an avifRGBFormat passed as int, and the uint32_t count comes back as a Java
	    // int.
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
	    // avifBool comes back as an int. Treat any nonzero value as true rather than comparing
	    // against 1.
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
	    // Same convention as avifRGBFormatHasAlpha: any nonzero result means gray.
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
	    // rgb and image must be native segments holding an avifRGBImage and an avifImage. Only
	    // their addresses are passed, and no size or layout is checked. The struct at rgb is
	    // filled from image, and image is not modified.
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
	    // The uint32_t byte count per pixel comes back as a Java int. It depends on both format
	    // and depth: RGBA at depth 8 gives 4, and at depth 10 gives 8.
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
	    // The pixel buffer is allocated by libavif, outside any Java arena. Closing the arena that
	    // holds the rgb struct does not release it. Only avifRGBImageFreePixels on the same struct
	    // does, so each successful allocation needs exactly one matching free. The return value is
	    // an avifResult code to check before the pixels are used.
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
	    // Releases the buffer from avifRGBImageAllocatePixels. Call it before the memory holding
	    // the struct goes away, since the struct carries the only pointer to that buffer.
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
	    // image receives the converted planes and rgb is only read. The returned avifResult must
	    // be checked, because a failed conversion leaves image contents unusable.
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
	    // image is only read and rgb receives the converted pixels. The returned avifResult must
	    // be checked before those pixels are used.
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
	    // Rewrites the pixels of rgb in place. The returned avifResult tells whether that
	    // happened.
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
	    // Reverses avifRGBImagePremultiplyAlpha in place on the pixels of rgb. The returned
	    // avifResult tells whether that happened.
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
}

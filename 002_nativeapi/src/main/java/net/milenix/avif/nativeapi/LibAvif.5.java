package net.milenix.avif.nativeapi;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

import net.milenix.avif.libloader.LibLoader;

public class LibAvif extends LibAvif$shared {

  /**
   * Resolved once, when LibAvif is initialized. Every holder class below reads it, so the first
   * use of any binding loads the library.
   */
  static final SymbolLookup SYMBOL_LOOKUP =
      LibLoader.loadLibrary("avif", LibAvif.class, LIBRARY_ARENA);

  /**
   * Same values as the public accessor methods below; change both together.
   */
  private static final int AVIF_SAMPLE_TRANSFORM_NONE = 0;
  private static final int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_8B_8B = 1;
  private static final int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_12B_4B = 2;
  private static final int AVIF_SAMPLE_TRANSFORM_BIT_DEPTH_EXTENSION_12B_8B_OVERLAP_4B = 3;

  /**
   * Holder class, so the symbol is looked up and the downcall handle linked only when this
   * function is first used. If the loaded library lacks the symbol, findOrThrow throws
   * NoSuchElementException here. That surfaces as ExceptionInInitializerError on the first call
   * and NoClassDefFoundError on later ones, not when LibAvif itself loads.
   */
  private static class avifGainMapDestroy {

    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("avifGainMapDestroy");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * The $descriptor, $handle and $address accessors each initialize the holder. Even fetching the
   * address resolves the symbol and can fail as described above.
   */
  public static FunctionDescriptor avifGainMapDestroy$descriptor() {
    return avifGainMapDestroy.DESC;
  }

  public static MethodHandle avifGainMapDestroy$handle() {
    return avifGainMapDestroy.HANDLE;
  }

  public static MemorySegment avifGainMapDestroy$address() {
    return avifGainMapDestroy.ADDR;
  }

  public static void avifGainMapDestroy(MemorySegment gainMap) {
    var mh = avifGainMapDestroy.HANDLE;
    try {
      // Tracing runs before the native call, so a call that crashes the process is still recorded.
      if (TRACE_DOWNCALLS) {
        traceDowncall("avifGainMapDestroy", gainMap);
      }
      // invokeExact needs the call-site type to match the handle type exactly, (MemorySegment)void
      // here. If a parameter type changes, or a result cast is dropped in the methods below, it
      // throws WrongMethodTypeException instead of converting.
      mh.invokeExact(gainMap);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  public static int AVIF_SAMPLE_TRANSFORM_NONE() {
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
   * The returned image is allocated by the native library, not by any Java arena. It stays
   * allocated until it is passed to avifImageDestroy.
   */
  public static MemorySegment avifImageCreate(int width, int height, int depth, int yuvFormat) {
    var mh = avifImageCreate.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("avifImageCreate", width, height, depth, yuvFormat);
      }
      // The (MemorySegment) cast is part of the exact call-site type. Without it the result would
      // be typed Object and invokeExact would throw.
      return (MemorySegment) mh.invokeExact(width, height, depth, yuvFormat);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new AssertionError("should not reach here", t);
    }
  }

  private static class avifImageCreateEmpty {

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
   * Frees native memory that no arena tracks. A segment returned by a downcall has a scope that
   * never closes, so later use of image is not caught by FFM and reads freed memory.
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
   * Only the address of icc crosses into native code, so no bounds check applies on either side.
   * iccSize must be between 0 and icc.byteSize().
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
   * exifSize bounds the bytes read from exif the same way as iccSize does for
   * avifImageSetProfileICC, and must not exceed exif.byteSize().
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
   * xmpSize must not exceed xmp.byteSize(), since only the bare address of xmp is passed.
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
   * boxtype is an ISOBMFF four-byte box type read through a bare address, so the segment must hold
   * at least four bytes. dataSize must not exceed data.byteSize().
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
   * uuid is an ISOBMFF 16-byte extended type read through a bare address, so the segment must hold
   * at least 16 bytes. dataSize must not exceed data.byteSize().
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

}

/*
 * Connects Java ImageIO types to the native libavif library through the foreign-memory API: it
 * decodes AVIF files or byte arrays into a BufferedImage with AVIFMetadata, and encodes a
 * BufferedImage back into AVIF bytes. Every public entry point first calls ensureInitiated, which
 * loads the native library once and caches either success or the failure. Decoding runs parse, an
 * optional info-only return, next-image, an optional scale, YUV-to-RGB, then either a byte copy or
 * a PQ tone-mapping pass, then an optional crop. Encoding repacks the image as BGR or ABGR, copies
 * its rows into a native RGB buffer, converts that to YUV and encodes one still frame.
 */
package net.milenix.avif;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentSampleModel;
import java.awt.image.DataBufferByte;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.IIOImage;
import javax.imageio.metadata.IIOMetadata;

import net.milenix.avif.nativeapi.LibAvif;
import net.milenix.avif.nativeapi.avifDecoder;
import net.milenix.avif.nativeapi.avifDiagnostics;
import net.milenix.avif.nativeapi.avifEncoder;
import net.milenix.avif.nativeapi.avifImage;
import net.milenix.avif.nativeapi.avifImageMirror;
import net.milenix.avif.nativeapi.avifImageRotation;
import net.milenix.avif.nativeapi.avifRGBImage;
import net.milenix.avif.nativeapi.avifRWData;
import net.milenix.util.Profiler;

public class Avif {
    public static final String NATIVE_LIB_NAME = "avif";
    public static final Logger LOGGER = Logger.getLogger("imageio-avif");
    /**
     * Both flags are volatile so the unlocked first check in ensureInitiated sees what was written
     * under the lock; once initError is set, loading is never attempted again.
     */
    private static volatile boolean initiated;
    private static volatile Throwable initError;

    // Lookup table for fast sRGB gamma encoding (maps linear 10-bit to sRGB 8-bit)
    private static final byte[] GAMMA_LUT;

    static {
        // A StdoutHandler is attached once, when the class loads.
        LOGGER.addHandler(new StdoutHandler());

        // Initialize the Gamma LUT
        GAMMA_LUT = new byte[1024];
        // Index i in 0..1023 maps to 255 * (i/1023)^(1/2.2), clamped to 0..255: i=0 gives 0, i=511
        // gives 0.4995^0.4545 ≈ 0.729 → 186, and i=1023 gives 255. Values above 127 land as
        // negative bytes but keep the same unsigned bit pattern in the image.
        float invGamma = 1.0f / 2.2f;
        for (int i = 0; i < 1024; i++) {
            float normalized = i / 1023.0f;
            float srgb = (float) Math.pow(normalized, invGamma);
            GAMMA_LUT[i] = (byte) Math.clamp(srgb * 255f, 0f, 255f);
        }
    }


    /**
     * Helper to get AVIFMetadata from an IIOImage.
     */
    private static AVIFMetadata getMetadata(IIOImage iioImage) {
        // An AVIFMetadata is returned as is and missing metadata gives null, which makes write
        // skip metadata entirely; any other metadata becomes a fresh AVIFMetadata that carries
        // only the EXIF bytes extracted from it, so XMP from foreign metadata does not reach the
        // encoder.
        IIOMetadata meta = iioImage.getMetadata();
        if (meta instanceof AVIFMetadata) {
            return (AVIFMetadata) meta;
        }
        if (meta == null) {
            return null;
        }

        // Try to convert generic metadata to AVIFMetadata
        AVIFMetadata avifMeta = new AVIFMetadata();
        avifMeta.setEXIF(AVIFMetadata.getEXIFBytes(meta));
        return avifMeta;
    }

    private Avif() {
    }

    /**
     * Double-checked locking: any native call loads the library, and the first success or
     * Throwable is recorded so that later callers never repeat the load.
     */
    static void ensureInitiated() {
        if (!initiated && initError == null) {
            synchronized (Avif.class) {
                if (!initiated && initError == null) {
                    try {
                        // Calling any native function triggers loading of the library.
                        LibAvif.avifVersion();
                        initiated = true;
                    } catch (Throwable ex) {
                        initError = ex;
                        System.err.println("Error loading native AVIF library: " + ex.toString());
                    }
                }
            }
        }
        // This check also runs on the fast path, so after a failed load every call throws a
        // RuntimeException, while the original cause stays available from getInitError.
        if (!initiated) {
            throw new RuntimeException("AVIF library not initiated");
        }
    }

    public static Throwable getInitError() {
        return initError;
    }

    /**
     * Turns the RuntimeException from a failed load into false, so callers can probe availability
     * without catching.
     */
    static boolean isInitiatedOk() {
        try {
            ensureInitiated();
            return initiated;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getVersion() {
        ensureInitiated();
        return Support.getStringFromNative(LibAvif.avifVersion());
    }

    // --- Public API ---

    public static IIOImage read(File file, ImageInfo ii, AVIFImageReadParam param) throws IOException {
        ensureInitiated();
        // Checking existence first gives an IOException naming the path instead of a native reader
        // failure.
        if (!file.exists()) {
            throw new IOException("File not found: " + file.getAbsolutePath());
        }

        // The arena holds the native path string; it closes only after readFromDecoderIO has
        // returned, by which point the decoder has already been destroyed in that method's finally
        // block.
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment io = LibAvif.avifIOCreateFileReader(Support.stringToNative(file.getAbsolutePath(), arena));
            if (io.equals(MemorySegment.NULL)) {
                throw new DecodeException("Failed to create file reader");
            }
            return readFromDecoderIO(io, arena, ii, param);
        }
    }

    public static IIOImage read(byte[] bytes, ImageInfo ii, AVIFImageReadParam param) throws IOException {
        ensureInitiated();

        try (Arena arena = Arena.ofConfined()) {
            // The whole array is copied into arena memory because the memory reader reads from a
            // native address; that memory must outlive the decoder, which holds because the
            // decoder is destroyed inside readFromDecoderIO before the arena closes.
            MemorySegment mem = arena.allocate(bytes.length);
            mem.copyFrom(MemorySegment.ofArray(bytes));

            MemorySegment io = LibAvif.avifIOCreateMemoryReader(mem, bytes.length);
            if (io.equals(MemorySegment.NULL)) {
                throw new DecodeException("Failed to create memory reader");
            }

            return readFromDecoderIO(io, arena, ii, param);
        }
    }

    /**
     * Drives one libavif decoder over the given reader; when ii is non-null it fills ii from the
     * parsed header and returns null without decoding pixels, otherwise it returns the decoded,
     * possibly scaled and cropped image.
     */
    private static IIOImage readFromDecoderIO(MemorySegment io, Arena arena, ImageInfo ii, AVIFImageReadParam param) throws IOException {
        // A null param means defaults: preferred codec, no subsampling, no region.
        if (param == null) {
            param = new AVIFImageReadParam();
        }

        MemorySegment decoder = null;
        try {
            decoder = LibAvif.avifDecoderCreate();
            if (decoder.equals(MemorySegment.NULL)) {
                throw new DecodeException("avifDecoderCreate failed");
            }

            // Set codec BEFORE parsing
            avifDecoder.codecChoice(decoder, param.getPreferredCodec().ordinal());

            // The codec is read back from the decoder and mapped with values()[n], which requires
            // CodecChoice to list its constants in the same order as the native numbering;
            // otherwise the wrong enum or an ArrayIndexOutOfBoundsException results.
            int codecChoice = avifDecoder.codecChoice(decoder);
            param.setChosenCodec(CodecChoice.values()[codecChoice]);

            avifDecoder.imageContentToDecode(decoder, LibAvif.AVIF_IMAGE_CONTENT_COLOR_AND_ALPHA());

            LibAvif.avifDecoderSetIO(decoder, io);


            // AVIF_FALSE: do not ignore, so EXIF and XMP are present on the image after parsing.
            avifDecoder.ignoreExif(decoder, LibAvif.AVIF_FALSE());
            avifDecoder.ignoreXMP(decoder, LibAvif.AVIF_FALSE());

            // Parsing reads only the container header and metadata, so size, depth, transforms,
            // EXIF and XMP are known here but pixel planes are not.
            int res = LibAvif.avifDecoderParse(decoder);
            if (res != LibAvif.AVIF_RESULT_OK()) {
                throw new DecodeException("Failed to parse AVIF image: result=" + Support.getResultString(res));
            }

            // --- METADATA ---
            MemorySegment image = avifDecoder.image(decoder);

            int width = avifImage.width(image);
            int height = avifImage.height(image);
            // The planes are filled only by avifDecoderNextImage; after parsing the decoder knows
            // whether the file has alpha.
            boolean hasAlpha = avifDecoder.alphaPresent(decoder) != 0;

            MemorySegment imageRotation = avifImage.irot(image);
            byte angle = avifImageRotation.angle(imageRotation);

            // libavif's axis 0 exchanges top and bottom (EXIF 4), axis 1 left and right (EXIF 2),
            // and the axis counts only when transformFlags carries AVIF_TRANSFORM_IMIR.
            MemorySegment imageMirror = avifImage.imir(image);
            byte mirrorAxis = (avifImage.transformFlags(image) & LibAvif.AVIF_TRANSFORM_IMIR()) == 0 ? ImageInfo.MIRROR_NONE
                    : avifImageMirror.axis(imageMirror) == 0 ? ImageInfo.MIRROR_HORIZONTAL : ImageInfo.MIRROR_VERTICAL;

            AVIFMetadata meta = new AVIFMetadata();

            // avifImage.exif is an embedded avifRWData struct, not a pointer
            MemorySegment exifSeg = avifImage.exif(image);
            // The native data pointer has zero length in Java, so it is reinterpreted to the
            // stored size before toArray copies exactly that many bytes.
            MemorySegment realEXIF = avifRWData.data(exifSeg).reinterpret(avifRWData.size(exifSeg));
            if (realEXIF != MemorySegment.NULL && realEXIF.byteSize() > 0) {
                meta.setEXIF(realEXIF.toArray(ValueLayout.JAVA_BYTE));
            }

            MemorySegment xmpSeg = avifImage.xmp(image);
            MemorySegment realXmp = avifRWData.data(xmpSeg).reinterpret(avifRWData.size(xmpSeg));
            if (realXmp != MemorySegment.NULL) {
                meta.setXmp(realXmp.toArray(ValueLayout.JAVA_BYTE));
            }

            // Info-only mode reports the unscaled header dimensions and returns before the codec
            // runs.
            if (ii != null) {
                ii.width = width;
                ii.height = height;
                ii.depth = avifImage.depth(image);
                ii.angle = angle;
                ii.mirrorAxis = mirrorAxis;
                ii.meta = meta;
                return null; // Info only
            }

            // Log the codec in use
            MemorySegment codecName = LibAvif.avifCodecName(codecChoice, LibAvif.AVIF_CODEC_FLAG_CAN_DECODE());
            // The message string is built only when CONFIG logging is enabled.
            LOGGER.log(Level.CONFIG, () -> "AVIF decoder used: " + Support.getStringFromNative(codecName));

            // --- DECODE ---
            res = LibAvif.avifDecoderNextImage(decoder);
            if (res != LibAvif.AVIF_RESULT_OK()) {
                throw new DecodeException("No image found in AVIF stream");
            }

            // --- SUBSAMPLING ---
            // Calculate target dimensions
            int targetWidth;
            int targetHeight;

            // An explicit render size takes priority over subsampling; for example, a 1000x600
            // image with X subsampling 2 and Y subsampling 3 targets 500x200, and integer division
            // truncates.
            Dimension dim = param.getSourceRenderSize();
            if (dim != null) {
                targetWidth = dim.width;
                targetHeight = dim.height;
            } else {
                targetWidth = width / param.getSourceXSubsampling();
                targetHeight = height / param.getSourceYSubsampling();
            }

            if (targetWidth != width || targetHeight != height) {
                // Perform Scaling
                // The image memory in decoder IS updated by avifImageScale
                MemorySegment diag = avifDiagnostics.allocate(arena);
                // avifImageScale rewrites the decoder's own image in place, so later reads such as
                // avifImage.height(image) see the scaled size.
                res = LibAvif.avifImageScale(image, targetWidth, targetHeight, diag);
                if (res != LibAvif.AVIF_RESULT_OK()) {
                    throw new DecodeException("Failed to scale image: " + Support.getResultString(res));
                }

                // Update variables to match new image dimensions
                width = targetWidth;
                height = targetHeight;
            }

            // Allocate Struct RGB Image in the arena
            MemorySegment rgb = avifRGBImage.allocate(arena);
            LibAvif.avifRGBImageSetDefaults(rgb, image);

            // Detect HDR (PQ transfer characteristics)
            boolean isPQ = avifImage.transferCharacteristics(image) == LibAvif.AVIF_TRANSFER_CHARACTERISTICS_PQ();

            avifRGBImage.depth(rgb, isPQ ? 16 : 8);
            // libavif's ABGR and BGR byte orders match the byte layout of TYPE_4BYTE_ABGR and
            // TYPE_3BYTE_BGR, which lets the 8-bit path copy bytes straight into the Java raster.
            avifRGBImage.format(rgb, hasAlpha ? LibAvif.AVIF_RGB_FORMAT_ABGR() : LibAvif.AVIF_RGB_FORMAT_BGR());
            LibAvif.avifRGBImageAllocatePixels(rgb);

            res = LibAvif.avifImageYUVToRGB(image, rgb);
            if (res != LibAvif.AVIF_RESULT_OK()) {
                // The pixel buffer is freed before throwing; on success it is freed only after its
                // contents have been copied into the Java array.
                LibAvif.avifRGBImageFreePixels(rgb);
                throw new DecodeException("YUV -> RGB conversion failed: " + Support.getResultString(res));
            }

            // Convert to Java BufferedImage
            BufferedImage bufferedImage = new BufferedImage(width, height, hasAlpha ? BufferedImage.TYPE_4BYTE_ABGR : BufferedImage.TYPE_3BYTE_BGR);
            byte[] destPixels = ((DataBufferByte) bufferedImage.getRaster().getDataBuffer()).getData();

            // rowBytes times the scaled height bounds the native pixel buffer so the segment can
            // be read with bounds checks.
            long srcSize = (long) avifRGBImage.rowBytes(rgb) * avifImage.height(image);
            MemorySegment srcPixels = avifRGBImage.pixels(rgb).reinterpret(srcSize);

            // The direct copy moves the smaller of the native and Java buffer sizes.
            if (isPQ) {
                // SLOW PATH: HDR -> SDR Tone Mapping + Gamma correction
                performToneMapping(srcPixels, destPixels, width, height, hasAlpha);
            } else {
                // FAST PATH: Direct Copy
                MemorySegment.copy(srcPixels, 0, MemorySegment.ofArray(destPixels), 0, Math.min(srcPixels.byteSize(), destPixels.length));
            }

            LibAvif.avifRGBImageFreePixels(rgb);

            // Handle Crop if needed
            if (param.getSourceRegion() != null) {
                // Cropping happens after scaling, so the region is taken in scaled-image
                // coordinates, and getSubimage shares its raster with the full image.
                bufferedImage = cropImage(bufferedImage, param.getSourceRegion());
            }

            return new IIOImage(bufferedImage, null, meta);

        } finally {
            // This runs on every exit, including exceptions and the info-only return.
            if (decoder != null && !decoder.equals(MemorySegment.NULL)) {
                LibAvif.avifDecoderDestroy(decoder);
            }
        }
    }

    /**
     * Encodes the image as one still AVIF and returns the bytes; the arena owns the small structs
     * and copies, while the encoder, image, RGB pixels and output data are native allocations
     * freed explicitly.
     */
    public static byte[] write(IIOImage iioImage, AVIFImageWriteParam param) throws IOException {
        ensureInitiated();

        // Confined arena: all native memory is used from this thread only.
        try (Arena arena = Arena.ofConfined()) {

            // Setup Image
            BufferedImage bi = (BufferedImage) iioImage.getRenderedImage();
            AVIFMetadata meta = getMetadata(iioImage);

            // The size is read before conversion; ensureCompatibleType keeps the same width and
            // height.
            int width = bi.getWidth();
            int height = bi.getHeight();
            // After this the raster is packed BGR or ABGR starting at offset 0 with no row
            // padding, which the row copy below relies on.
            bi = ensureCompatibleType(bi);
            boolean hasAlpha = bi.getColorModel().hasAlpha();

            MemorySegment image = MemorySegment.NULL;
            MemorySegment encoder = MemorySegment.NULL;
            MemorySegment rgb = MemorySegment.NULL;

            try {
                // Creating and configuring the native objects happens under the class lock, and
                // destroying them in the outer finally takes the same lock; RGB-to-YUV conversion
                // and encoding run outside it.
                synchronized (Avif.class) {
                    // Create Encoder
                    encoder = LibAvif.avifEncoderCreate();
                    if (encoder.equals(MemorySegment.NULL))
                        throw new EncodeException("avifEncoderCreate failed");

                    avifEncoder.codecChoice(encoder, param.getPreferredCodec().ordinal());

                    // The same enum-ordering rule as in decoding applies when mapping the chosen
                    // codec back.
                    param.setChosenCodec(CodecChoice.values()[avifEncoder.codecChoice(encoder)]);

                    // Use explicit quality
                    int quality = (int) (param.getCompressionQuality() * 100.0f);
                    avifEncoder.quality(encoder, quality);

                    // Use quality alpha
                    if (hasAlpha)
                        avifEncoder.qualityAlpha(encoder, quality);
                    avifEncoder.speed(encoder, param.getSpeed());
                    avifEncoder.maxThreads(encoder, param.getMaxThreads());

                    // Create Image
                    image = LibAvif.avifImageCreate(
                            width, height, 8,
                            param.isColorSubsampling() || param.getChosenCodec() == CodecChoice.AVIF_CODEC_CHOICE_SVT
                            ? LibAvif.AVIF_PIXEL_FORMAT_YUV420() : LibAvif.AVIF_PIXEL_FORMAT_YUV444());

                    // The image above is created at 8 bits, as 4:2:0 when color subsampling is
                    // requested or SVT was chosen, and as 4:4:4 otherwise; a NULL result means
                    // creation failed.
                    if (image.equals(MemorySegment.NULL))
                        throw new EncodeException("avifImageCreate failed");

                    // CRITICAL: Allocate planes. Without this, yuvPlanes pointers are NULL.
                    int planes = LibAvif.AVIF_PLANES_YUV();
                    // An alpha plane is allocated only when the source has alpha, matching the
                    // ABGR or BGR choice below.
                    if (hasAlpha) planes |= LibAvif.AVIF_PLANES_A();

                    int res = LibAvif.avifImageAllocatePlanes(image, planes);
                    if (res != LibAvif.AVIF_RESULT_OK()) {
                        throw new EncodeException("Plane allocation failed: " + Support.getResultString(res));
                    }

                    // Full range and the BT.709 matrix are stored on the image and used by
                    // avifImageRGBToYUV.
                    avifImage.yuvRange(image, LibAvif.AVIF_RANGE_FULL());

                    // Use matrixCoefficients BT.709
                    avifImage.matrixCoefficients(image, (short) LibAvif.AVIF_MATRIX_COEFFICIENTS_BT709());

                    // Set Metadata
                    if (meta != null && meta.getEXIF() != null) {
                        // The arena copy stays valid until the method returns, which is after
                        // encoding finishes.
                        MemorySegment exifSeg = arena.allocateFrom(ValueLayout.JAVA_BYTE, meta.getEXIF());
                        LibAvif.avifImageSetMetadataExif(image, exifSeg, exifSeg.byteSize());
                    }

                    if (meta != null && meta.getXmp() != null) {
                        MemorySegment xmpSeg = arena.allocateFrom(ValueLayout.JAVA_BYTE, meta.getXmp());
                        LibAvif.avifImageSetMetadataXMP(image, xmpSeg, xmpSeg.byteSize());
                    }

                    // Convert RGB -> YUV

                    int rgbFormat = hasAlpha ?
                            LibAvif.AVIF_RGB_FORMAT_ABGR() :
                            LibAvif.AVIF_RGB_FORMAT_BGR();

                    // The RGB descriptor takes its size from the image, then its format and 8-bit
                    // depth are set to mirror the Java raster layout before its pixels are
                    // allocated.
                    rgb = avifRGBImage.allocate(arena);
                    LibAvif.avifRGBImageSetDefaults(rgb, image);
                    avifRGBImage.format(rgb, rgbFormat);
                    avifRGBImage.depth(rgb, 8);

                    // Allocate pixels in RGB format
                    LibAvif.avifRGBImageAllocatePixels(rgb);

                    // Get Java Data
                    DataBufferByte db = (DataBufferByte) bi.getRaster().getDataBuffer();
                    byte[] src = db.getData();

                    int bytesPerPixel = hasAlpha ? 4 : 3;
                    // The Java rows are packed at width times bytes per pixel, but the native row
                    // may be longer; for a width-3 BGR image each Java row is 9 bytes, copied to
                    // the start of each native row.
                    int javaStride = width * bytesPerPixel;
                    int nativeStride = avifRGBImage.rowBytes(rgb);
                    MemorySegment nativePixels = avifRGBImage.pixels(rgb);

                    // Row-by-row Copy
                    MemorySegment javaPixels = MemorySegment.ofArray(src);
                    for (int y = 0; y < height; y++) {
                        long srcOffset = (long) y * javaStride;
                        long dstOffset = (long) y * nativeStride;

                        // Copy one row at a time to handle 'nativeStride' padding
                        MemorySegment.copy(
                                javaPixels, srcOffset,
                                nativePixels, dstOffset,
                                javaStride
                        );
                    }
                }

                // Convert
                int res;
                try {
                    // This reads the RGB buffer filled above and writes the YUV and alpha planes
                    // using the range and matrix set on the image.
                    res = LibAvif.avifImageRGBToYUV(image, rgb);
                    if (res != LibAvif.AVIF_RESULT_OK()) {
                        throw new EncodeException("avifImageRGBToYUV failed: " + Support.getResultString(res));
                    }
                } finally {
                    // Cleanup RGB buffer immediately
                    if (!rgb.equals(MemorySegment.NULL)) LibAvif.avifRGBImageFreePixels(rgb);
                }

                // Encode
                MemorySegment output = MemorySegment.NULL;
                // The output struct starts with size 0 and a NULL data pointer, so
                // avifEncoderFinish fills an empty buffer and the free in finally sees an empty
                // struct if encoding fails early.
                try {
                    // Allocate output struct manually
                    output = avifRWData.allocate(arena);
                    // Initialize
                    avifRWData.size(output, 0L);
                    avifRWData.data(output, MemorySegment.NULL);

                    // A single image with duration 1 and the SINGLE flag is encoded as a still
                    // image, not a sequence.
                    res = LibAvif.avifEncoderAddImage(encoder, image, 1L, LibAvif.AVIF_ADD_IMAGE_FLAG_SINGLE());
                    if (res != LibAvif.AVIF_RESULT_OK())
                        throw new EncodeException("AddImage failed: " + Support.getResultString(res));

                    res = LibAvif.avifEncoderFinish(encoder, output);
                    if (res != LibAvif.AVIF_RESULT_OK())
                        throw new EncodeException("Finish failed: " + Support.getResultString(res));

                    // Extract Result
                    long size = avifRWData.size(output);
                    MemorySegment data = avifRWData.data(output);

                    // The encoded bytes are copied into a Java array before the finally block
                    // frees the native output.
                    byte[] result = new byte[(int) size];
                    MemorySegment.copy(data, 0, MemorySegment.ofArray(result), 0, size);

                    return result;
                } finally {
                    // Free Output
                    if (!output.equals(MemorySegment.NULL)) LibAvif.avifRWDataFree(output);
                }
            } finally {
                // The encoder and image are released here whether encoding succeeded or threw.
                synchronized (Avif.class) {
                    // Cleanup Encoder/Image
                    if (!encoder.equals(MemorySegment.NULL)) LibAvif.avifEncoderDestroy(encoder);
                    if (!image.equals(MemorySegment.NULL)) LibAvif.avifImageDestroy(image);
                }
            }
        }
    }

    /**
     * The whole AVIF is encoded before the file is opened, so no file is created or truncated if
     * encoding throws; an existing file is overwritten.
     */
    public static void write(IIOImage image, AVIFImageWriteParam param, File outFile) throws IOException {
        byte[] outData = write(image, param);
        try (FileOutputStream os = new FileOutputStream(outFile)) {
            os.write(outData);
        }
    }

    // --- Helpers ---

    /**
     * Checks whether the BufferedImage must be copied before its data can be copied directly to native memory.
     * If it returns false, the data is packed without padding and starts at offset 0.
     */
    private static boolean needsTightCopy(BufferedImage img) {
        // A true result makes ensureCompatibleType redraw the image into a fresh one.
        WritableRaster raster = img.getRaster();

        // 1. Subimages (Sliced/Cropped) have non-zero offsets.
        //    Their valid pixels are not contiguous in the parent buffer.
        if (raster.getParent() != null) {
            return true;
        }

        // 2. Non-Zero Origin (Cropped).
        if (raster.getMinX() != 0 || raster.getMinY() != 0) {
            return true;
        }

        // 3. Padded Stride/Scanline.
        SampleModel sm = raster.getSampleModel();
        if (sm instanceof ComponentSampleModel csm) {
            int pixelStride = csm.getPixelStride();
            int scanlineStride = csm.getScanlineStride();
            // For example, 3-byte pixels with width 100 expect a 300-byte scanline, so a 304-byte
            // stride counts as padded; other sample models skip this check.
            int expected = pixelStride * img.getWidth();

            if (scanlineStride != expected) {
                return true;
            }
        }

        return false;
    }

    /**
     * Clamps the origin to at least 0 and the size to what remains; for example, rect (-5, 10, 50,
     * 50) on a 30x40 image yields x=0, y=10, width 30, height 30.
     */
    private static BufferedImage cropImage(BufferedImage src, Rectangle rect) {
        int x = Math.max(0, rect.x);
        int y = Math.max(0, rect.y);
        int width = Math.min(rect.width, src.getWidth() - x);
        int height = Math.min(rect.height, src.getHeight() - y);

        return src.getSubimage(x, y, width, height);
    }

    /**
     * The input is returned unchanged only when it already has the target type and a packed
     * layout; otherwise it is drawn into a new BGR or ABGR image, which converts both the color
     * model and the layout.
     */
    private static BufferedImage ensureCompatibleType(BufferedImage img) {
        int type = img.getType();

        boolean hasAlpha = img.getColorModel().hasAlpha();
        int targetType = hasAlpha ? BufferedImage.TYPE_4BYTE_ABGR : BufferedImage.TYPE_3BYTE_BGR;

        if (type == targetType && !needsTightCopy(img)) {
            return img;
        }

        BufferedImage fast = new BufferedImage(img.getWidth(), img.getHeight(), targetType);
        Graphics2D g = fast.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return fast;
    }

    /**
     * Tone Mapping: HDR (PQ/16bit) -> SDR (sRGB/8bit).
     */
    private static void performToneMapping(MemorySegment srcPixels, byte[] destPixels, int width, int height, boolean hasAlpha) {
        // The loop runs inside a Profiler.profile() scope that closes when the method exits.
        try (var _s = Profiler.profile()) {
            final float EXPOSURE_BOOST = 1.1f;
            final float CONTRAST = 0.25f;
            final float OUTPUT_GAMMA = 2.2f;
            // Dividing by 65536 maps 0xFFFF to just under 1.0.
            final float norm = 1.0f / 65536.0f;

            final float contrastSq = CONTRAST * CONTRAST;
            final float invGamma = 1.0f / OUTPUT_GAMMA;

            int channels = hasAlpha ? 4 : 3;
            long requested = (long) width * height * channels;
            // The element count is limited by the requested pixels, the Java array length, and the
            // native size divided by 2 bytes per element.
            int totalElements = (int) Math.min(requested, Math.min((long) destPixels.length, srcPixels.byteSize() / 2));

            for (int i = 0; i < totalElements; i++) {
                // Read 16-bit value at index i
                // get() takes byte offset: i * 2
                int val16 = srcPixels.get(ValueLayout.JAVA_SHORT, i * 2L) & 0xFFFF;

                // If Alpha, linear copy
                if (hasAlpha && (i % 4 == 0)) {
                    // In ABGR every fourth element, starting at 0, is alpha; its high byte is
                    // kept, so 0xFFFF gives 255 and 0x8000 gives 128.
                    destPixels[i] = (byte) (val16 >> 8);
                    continue;
                }

                // A. Approximate PQ EOTF
                float val = val16 * norm;
                float linear = val * val * val; // val^3

                // B. Exposure & Contrast
                linear *= EXPOSURE_BOOST;
                // Worked example: val16=32768 gives val 0.5, cubed 0.125, boosted 0.1375; v =
                // 0.1375 * (1 + 0.1375/0.0625) / 1.1375 ≈ 0.387, which gives LUT index 395 and an
                // output of about 165.
                float v = linear * (1.0f + linear / contrastSq) / (1.0f + linear);

                // C. Map to 10-bit LUT
                int lutIndex = (int) (Math.clamp(v, 0.0f, 1.0f) * 1023.0f);

                // D. LUT
                destPixels[i] = GAMMA_LUT[lutIndex];
            }
        }
    }

    /**
     * This sets the level on the shared LOGGER, so it affects every reader and writer in the
     * process.
     */
    public static void setLoggingLevel(Level l) {
        LOGGER.setLevel(l);
    }

    public static Level getLoggingLevel() {
        return LOGGER.getLevel();
    }
}

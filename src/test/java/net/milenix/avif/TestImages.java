package net.milenix.avif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

import javax.imageio.IIOImage;

import net.milenix.avif.nativeapi.LibAvif;
import net.milenix.avif.nativeapi.avifImage;
import net.milenix.avif.nativeapi.avifRGBImage;
import net.milenix.avif.nativeapi.avifRWData;

/**
 * Test inputs, made through the project's own code, and checks shared by the tests.
 */
final class TestImages {
    static final int RED = 0xFF0000;
    static final int GREEN = 0x00FF00;
    static final int BLUE = 0x0000FF;
    static final int WHITE = 0xFFFFFF;
    /** Centres of the four quadrants of {@link #quadrants}, with the colour of each. */
    static final int[][] QUADRANT_CENTRES = {{8, 8, RED}, {24, 8, GREEN}, {8, 24, BLUE}, {24, 24, WHITE}};

    private TestImages() {
    }

    /**
     * A 32x32 image of the given type: red, green, blue and white quadrants; where the type has
     * alpha, the white quadrant is half transparent.
     */
    static BufferedImage quadrants(int type) {
        BufferedImage image = new BufferedImage(32, 32, type);
        for (int[] q : QUADRANT_CENTRES) {
            int alpha = q[2] == WHITE && image.getColorModel().hasAlpha() ? 0x80 : 0xFF;
            for (int y = q[1] - 8; y < q[1] + 8; y++) {
                for (int x = q[0] - 8; x < q[0] + 8; x++) {
                    image.setRGB(x, y, alpha << 24 | q[2]);
                }
            }
        }
        return image;
    }

    /** The image encoded by {@code Avif.write} with the default param. */
    static byte[] avif(BufferedImage image, AVIFMetadata meta) throws IOException {
        return Avif.write(new IIOImage(image, null, meta), new AVIFImageWriteParam());
    }

    /** Metadata holding the given EXIF and XMP bytes. */
    static AVIFMetadata metadata(byte[] exif, byte[] xmp) {
        AVIFMetadata meta = new AVIFMetadata();
        meta.setEXIF(exif);
        meta.setXmp(xmp);
        return meta;
    }

    /** A little-endian EXIF (TIFF) block whose only tag is the given orientation. */
    static byte[] exif(int orientation) {
        return new byte[] {'I', 'I', 42, 0, 8, 0, 0, 0, 1, 0, 0x12, 0x01, 3, 0, 1, 0, 0, 0,
            (byte) orientation, 0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * A 10-bit PQ (transfer characteristics 16) AVIF, made through the bindings: the left half
     * has every RGB sample at {@code left}, the right half at {@code right} (16-bit values).
     */
    static byte[] pq(int left, int right) {
        int width = 16;
        int height = 8;
        MemorySegment image = LibAvif.avifImageCreate(width, height, 10, LibAvif.AVIF_PIXEL_FORMAT_YUV444());
        MemorySegment encoder = LibAvif.avifEncoderCreate();
        try (Arena arena = Arena.ofConfined()) {
            avifImage.transferCharacteristics(image, (short) 16);
            MemorySegment rgb = avifRGBImage.allocate(arena);
            LibAvif.avifRGBImageSetDefaults(rgb, image);
            avifRGBImage.depth(rgb, 16);
            avifRGBImage.format(rgb, LibAvif.AVIF_RGB_FORMAT_BGR());
            LibAvif.avifRGBImageAllocatePixels(rgb);
            MemorySegment pixels = avifRGBImage.pixels(rgb);
            int rowBytes = avifRGBImage.rowBytes(rgb);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width * 3; x++) {
                    short value = (short) (x < width * 3 / 2 ? left : right);
                    pixels.set(ValueLayout.JAVA_SHORT, (long) y * rowBytes + x * 2L, value);
                }
            }
            assertEquals(LibAvif.AVIF_RESULT_OK(), LibAvif.avifImageRGBToYUV(image, rgb));
            LibAvif.avifRGBImageFreePixels(rgb);

            MemorySegment output = avifRWData.allocate(arena);
            assertEquals(LibAvif.AVIF_RESULT_OK(), LibAvif.avifEncoderWrite(encoder, image, output));
            byte[] result = avifRWData.data(output).reinterpret(avifRWData.size(output))
                    .toArray(ValueLayout.JAVA_BYTE);
            LibAvif.avifRWDataFree(output);
            return result;
        } finally {
            LibAvif.avifEncoderDestroy(encoder);
            LibAvif.avifImageDestroy(image);
        }
    }

    /** Fails unless each RGB channel of {@code actual} lies within {@code tolerance}. */
    static void assertColor(int expected, int actual, int tolerance) {
        for (int shift = 0; shift <= 16; shift += 8) {
            int e = (expected >> shift) & 0xFF;
            int a = (actual >> shift) & 0xFF;
            assertTrue(Math.abs(e - a) <= tolerance,
                    String.format("expected #%06X, got #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF));
        }
    }

    /** Fails unless the image shows the four quadrants of {@link #quadrants} in its colours. */
    static void assertQuadrants(BufferedImage image) {
        for (int[] q : QUADRANT_CENTRES) {
            assertColor(q[2], image.getRGB(q[0], q[1]), 16);
        }
    }
}

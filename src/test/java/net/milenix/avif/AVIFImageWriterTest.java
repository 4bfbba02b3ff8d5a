/*
 * Exercises the AVIF writer through ImageIO: images are encoded to bytes or files, then read back
 * through ImageIO, through the reader's metadata, or directly through libavif's native decoder to
 * see the YUV format the file declares. write() binds a writer to an in-memory output and returns
 * the finished bytes, yuvFormat() parses only a header natively, and readMetadata() saves bytes as
 * a file and asks the reader for image 0's metadata without decoding. The tests cover image types,
 * write params, EXIF and XMP, EXIF carried over from a JPEG, and missing or wrong outputs.
 */
package net.milenix.avif;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.milenix.avif.nativeapi.LibAvif;
import net.milenix.avif.nativeapi.avifDecoder;
import net.milenix.avif.nativeapi.avifImage;

/**
 * Writing through ImageIO and the writer (J7-J9).
 */
class AVIFImageWriterTest {

    @TempDir
    Path dir;

    /** The image written by an ImageIO "avif" writer with the param, as bytes. */
    private static byte[] write(IIOImage image, AVIFImageWriteParam param, ImageWriter writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the cache stream flushes what it holds into bytes, which is why toByteArray runs
        // only after the try block.
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(bytes)) {
            writer.setOutput(out);
            // Stream metadata is null, and a null param leaves the writer on its defaults.
            writer.write(null, image, param);
        }
        return bytes.toByteArray();
    }

    /** The YUV format libavif reads from the file's header. */
    private static int yuvFormat(byte[] avif) {
        // The native decoder belongs to this method and is destroyed in finally, even when an
        // assertion throws.
        MemorySegment decoder = LibAvif.avifDecoderCreate();
        try (Arena arena = Arena.ofConfined()) {
            // The AVIF bytes are copied into native memory owned by a confined arena, freed when
            // the try block ends.
            MemorySegment data = arena.allocateFrom(ValueLayout.JAVA_BYTE, avif);
            assertEquals(LibAvif.AVIF_RESULT_OK(), LibAvif.avifDecoderSetIOMemory(decoder, data, avif.length));
            // Parsing reads the container and fills the decoder's image description, from which
            // yuvFormat is taken.
            assertEquals(LibAvif.AVIF_RESULT_OK(), LibAvif.avifDecoderParse(decoder));
            return avifImage.yuvFormat(avifDecoder.image(decoder));
        } finally {
            LibAvif.avifDecoderDestroy(decoder);
        }
    }

    /** The reader's metadata of the AVIF bytes, read before decoding. */
    private AVIFMetadata readMetadata(byte[] avif) throws IOException {
        // Each call writes the same file name, replacing the previous file.
        File file = Files.write(dir.resolve("meta.avif"), avif).toFile();
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            return (AVIFMetadata) reader.getImageMetadata(0);
        }
    }

    /** J7: opaque, alpha and other image types are written as "avif" and read back. */
    @Test
    void imageIOWritesAvifThatReadsBack() throws IOException {
        // Two types without alpha and two with, in byte and int layouts.
        int[] types = {BufferedImage.TYPE_3BYTE_BGR, BufferedImage.TYPE_4BYTE_ABGR, BufferedImage.TYPE_INT_RGB,
            BufferedImage.TYPE_INT_ARGB};
        for (int type : types) {
            File file = dir.resolve("out" + type + ".avif").toFile();
            // ImageIO.write returns false when no writer takes the format, so this shows the
            // "avif" writer accepted each type.
            assertTrue(ImageIO.write(TestImages.quadrants(type), "avif", file), "type " + type);

            BufferedImage read = ImageIO.read(file);
            assertNotNull(read, "type " + type);
            assertEquals(32, read.getWidth());
            TestImages.assertQuadrants(read);
            // A new quadrants image of the same type tells whether alpha is expected: about 0x80
            // in the bottom-right quadrant when the colour model has alpha, 255 otherwise; the
            // float overload makes 2 the tolerance.
            int alpha = TestImages.quadrants(type).getColorModel().hasAlpha() ? 0x80 : 0xFF;
            assertEquals(alpha, read.getRGB(24, 24) >>> 24, 2, "type " + type);
        }
    }

    /** J8: quality, colour subsampling, speed, threads and codec of the write param take effect. */
    @Test
    void writeParamTakesEffect() throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("avif").next();
        // Random pixels from a fixed seed give the same noise every run; noise compresses poorly,
        // so file size follows quality closely.
        BufferedImage noise = new BufferedImage(64, 64, BufferedImage.TYPE_3BYTE_BGR);
        Random random = new Random(1);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                noise.setRGB(x, y, random.nextInt());
            }
        }
        IIOImage image = new IIOImage(noise, null, null);

        // One param object is changed step by step, so later writes keep the quality 0.2, speed 10
        // and 2 threads set here.
        AVIFImageWriteParam param = (AVIFImageWriteParam) writer.getDefaultWriteParam();
        param.setCompressionQuality(0.9f);
        int high = write(image, param, writer).length;
        param.setCompressionQuality(0.2f);
        param.setSpeed(10);
        param.setMaxThreads(2);
        assertTrue(write(image, param, writer).length < high);

        param.setColorSubsampling(false);
        // Without colour subsampling the chroma keeps full resolution (4:4:4); with it, chroma is
        // halved both ways (4:2:0), as libavif reads from the header.
        assertEquals(LibAvif.AVIF_PIXEL_FORMAT_YUV444(), yuvFormat(write(image, param, writer)));
        param.setColorSubsampling(true);
        assertEquals(LibAvif.AVIF_PIXEL_FORMAT_YUV420(), yuvFormat(write(image, param, writer)));

        // Speeds outside 0 to 10 are refused by the setter itself.
        assertThrows(IllegalArgumentException.class, () -> param.setSpeed(11));
        assertThrows(IllegalArgumentException.class, () -> param.setSpeed(-1));

        param.setPreferredCodec(CodecChoice.AVIF_CODEC_CHOICE_AOM);
        write(image, param, writer);
        // The writer's toString is expected to name the codec given to its last write.
        assertTrue(writer.toString().contains("codec=AVIF_CODEC_CHOICE_AOM"), writer.toString());
    }

    /** J9: EXIF and XMP of an AVIFMetadata are written and read back. */
    @Test
    void writesExifAndXmp() throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("avif").next();
        byte[] exif = TestImages.exif(1);
        byte[] xmp = "<x:xmpmeta xmlns:x='adobe:ns:meta/'/>".getBytes(StandardCharsets.UTF_8);
        IIOImage image = new IIOImage(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), null,
                TestImages.metadata(exif, xmp));

        // Written with a null param and read back through the reader's metadata, both blocks must
        // return byte for byte.
        AVIFMetadata meta = readMetadata(write(image, null, writer));

        assertArrayEquals(exif, meta.getEXIF());
        assertArrayEquals(xmp, meta.getXmp());
    }

    /** J9: the EXIF of a JPEG's APP1 "Exif\0\0" segment is carried into the AVIF. */
    @Test
    void carriesJpegExifIntoAvif() throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), "jpeg", jpeg);
        byte[] plain = jpeg.toByteArray();
        byte[] exif = TestImages.exif(1);
        // SOI and the JFIF APP0 segment, then an APP1 segment with the Exif header, then the rest.
        int app0End = 4 + ((plain[4] & 0xFF) << 8 | (plain[5] & 0xFF));
        ByteArrayOutputStream withExif = new ByteArrayOutputStream();
        withExif.write(plain, 0, app0End);
        // The APP1 length likewise counts its 2 length bytes, the 6-byte "Exif\0\0" header and the
        // payload; it is written high byte first, and as a 16-bit field it holds EXIF of up to
        // 65527 bytes.
        int length = 2 + 6 + exif.length;
        withExif.write(new byte[] {(byte) 0xFF, (byte) 0xE1, (byte) (length >> 8), (byte) length});
        withExif.write("Exif\0\0".getBytes(StandardCharsets.ISO_8859_1));
        withExif.write(exif);
        withExif.write(plain, app0End, plain.length - app0End);

        IIOImage read;
        // ImageIO picks the JPEG reader by content; readAll returns the pixels together with the
        // JPEG's image metadata.
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(withExif.toByteArray()))) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            read = reader.readAll(0, null);
        }
        // getEXIFBytes is expected to return the payload without the "Exif\0\0" header, equal to
        // the bytes spliced in.
        assertArrayEquals(exif, AVIFMetadata.getEXIFBytes(read.getMetadata()));

        ImageWriter writer = ImageIO.getImageWritersByFormatName("avif").next();
        // Writing the IIOImage exactly as read, JPEG metadata included, must carry the same EXIF
        // into the AVIF.
        assertArrayEquals(exif, readMetadata(write(read, null, writer)).getEXIF());
    }

    /** A writer with no output, or an output that is not an ImageOutputStream, fails. */
    @Test
    void rejectsMissingOrWrongOutput() {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("avif").next();
        IIOImage image = new IIOImage(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), null, null);

        assertThrows(IllegalStateException.class, () -> writer.write(null, image, null));
        // setOutput takes a plain OutputStream, but write must then fail with
        // IllegalArgumentException because it is not an ImageOutputStream.
        writer.setOutput(new ByteArrayOutputStream());
        assertThrows(IllegalArgumentException.class, () -> writer.write(null, image, null));
    }
}

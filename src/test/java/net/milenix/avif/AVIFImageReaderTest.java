/*
 * Exercises the AVIF reader end to end: each test turns TestImages output into AVIF bytes, gives
 * them to ImageIO as a file or an in-memory stream, and checks what the reader reports. Queries
 * for size, metadata, orientation and image types are checked before decoding and again after it
 * on the same reader. Read params are checked for subsampling, scaling, cropping and codec choice,
 * with a fresh reader for each read in readParamScalesAndCrops. The tone-mapping test hooks a
 * handler onto the Profiler logger to see the timing line written during the read.
 */
package net.milenix.avif;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.imageio.orientation.ImageOrientation;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.milenix.util.Profiler;

/**
 * Reading through ImageIO and the reader (J2-J6).
 */
class AVIFImageReaderTest {

    /**
     * JUnit injects a fresh empty directory for each test; file() writes into it, so tests cannot
     * see each other's files.
     */
    @TempDir
    Path dir;

    /**
     * An in-memory, seekable stream over the bytes, used where the test must check the stream
     * position that canDecodeInput leaves behind.
     */
    private static ImageInputStream stream(byte[] data) {
        return new MemoryCacheImageInputStream(new ByteArrayInputStream(data));
    }

    /** A reader found by ImageIO for the data, as a file, with the file's stream as its input. */
    private ImageReader reader(byte[] data) throws IOException {
        // The data goes to a file first so ImageIO builds its own stream from a File, as it does
        // for real callers; getImageReaders then asks each SPI's canDecodeInput, which has to
        // leave the stream where it found it for setInput to start at the header.
        ImageInputStream in = ImageIO.createImageInputStream(file("input.avif", data));
        Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
        assertTrue(readers.hasNext(), "no reader for the AVIF data");
        // Takes the first reader offered; the tests that use reader() cast it to AVIFImageReader,
        // so it is expected to be the AVIF reader.
        ImageReader reader = readers.next();
        reader.setInput(in);
        return reader;
    }

    private File file(String name, byte[] data) throws IOException {
        // Files.write creates or overwrites the file and returns its path, handed back here as a
        // File.
        return Files.write(dir.resolve(name), data).toFile();
    }

    /** J2: the SPI claims the four AVIF brands only, and puts the stream back. */
    @Test
    void spiClaimsAvifBrandsOnlyAndKeepsStreamPosition() throws IOException {
        // The SPI is built directly rather than found through ImageIO, so canDecodeInput can be
        // called on hand-made headers.
        AVIFImageReaderSpi spi = new AVIFImageReaderSpi();
        for (String brand : new String[] {"avif", "mif1", "msf1", "avis"}) {
            // Two junk bytes, then an ftyp box header: a 4-byte big-endian size (0x18 = 24), the
            // type "ftyp", the 4-character brand and four zero bytes. Seeking to 2 puts the box at
            // the stream position, so the SPI must read from there and restore position 2.
            byte[] header = ("XX\0\0\0\u0018ftyp" + brand + "\0\0\0\0").getBytes(StandardCharsets.ISO_8859_1);
            ImageInputStream in = stream(header);
            in.seek(2);
            assertTrue(spi.canDecodeInput(in), brand);
            assertEquals(2, in.getStreamPosition());
        }
        // "heic" uses the same box layout, so this isolates the brand check; the position is
        // expected back at 0 because this stream starts at the box.
        byte[] heic = "\0\0\0\u0018ftypheic\0\0\0\0".getBytes(StandardCharsets.ISO_8859_1);
        ImageInputStream in = stream(heic);
        assertFalse(spi.canDecodeInput(in));
        assertEquals(0, in.getStreamPosition());
        // A brand cut to three bytes is refused, and so is an input that is not an
        // ImageInputStream.
        assertFalse(spi.canDecodeInput(stream("\0\0\0\u0018ftypavi".getBytes(StandardCharsets.ISO_8859_1))));
        assertFalse(spi.canDecodeInput(new Object()));
    }

    /** J2: ImageIO offers the AVIF reader for an AVIF file, by content, and not for a PNG. */
    @Test
    void imageIOOffersTheReaderForAvifAndNotForPng() throws IOException {
        // The same picture is written as AVIF and, by ImageIO's own writer, as PNG, so only the
        // format differs.
        BufferedImage image = TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR);
        File avif = file("a.avif", TestImages.avif(image, null));
        File png = dir.resolve("a.png").toFile();
        ImageIO.write(image, "png", png);

        try (ImageInputStream in = ImageIO.createImageInputStream(avif)) {
            assertInstanceOf(AVIFImageReader.class, ImageIO.getImageReaders(in).next());
        }
        try (ImageInputStream in = ImageIO.createImageInputStream(png)) {
            // Every reader offered for the PNG is checked, not just the first.
            ImageIO.getImageReaders(in).forEachRemaining(r -> assertFalse(r instanceof AVIFImageReader));
        }
        assertInstanceOf(AVIFImageReader.class, ImageIO.getImageReadersBySuffix("avif").next());
        assertInstanceOf(AVIFImageReader.class, ImageIO.getImageReadersByMIMEType("image/avif").next());
    }

    /** J3: an opaque AVIF reads as TYPE_3BYTE_BGR with its colours. */
    @Test
    void imageIOReadsOpaqueAvif() throws IOException {
        File avif = file("opaque.avif", TestImages.avif(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), null));

        BufferedImage read = ImageIO.read(avif);

        // Without alpha the image is expected back as three bytes per pixel in BGR order, at the
        // source's 32 by 32.
        assertEquals(BufferedImage.TYPE_3BYTE_BGR, read.getType());
        assertEquals(32, read.getWidth());
        assertEquals(32, read.getHeight());
        TestImages.assertQuadrants(read);
    }

    /** J3: an AVIF with alpha reads as TYPE_4BYTE_ABGR with its colours and alpha. */
    @Test
    void imageIOReadsAvifWithAlpha() throws IOException {
        File avif = file("alpha.avif", TestImages.avif(TestImages.quadrants(BufferedImage.TYPE_4BYTE_ABGR), null));

        BufferedImage read = ImageIO.read(avif);

        assertEquals(BufferedImage.TYPE_4BYTE_ABGR, read.getType());
        TestImages.assertQuadrants(read);
        // With int arguments this resolves to assertEquals(float, float, float delta), so 2 is the
        // allowed difference: alpha 255 ± 2 at (8, 8) and 128 ± 2 at (24, 24). The unsigned shift
        // by 24 keeps only the alpha byte of getRGB's ARGB value.
        assertEquals(0xFF, read.getRGB(8, 8) >>> 24, 2);
        assertEquals(0x80, read.getRGB(24, 24) >>> 24, 2);
    }

    /** J4: size, metadata, orientation and types are known before decoding, and read still works. */
    @Test
    void answersQueriesBeforeDecoding() throws IOException {
        // EXIF orientation 6 is the value the test expects the reader to report as ROTATE_90.
        byte[] exif = TestImages.exif(6);
        byte[] xmp = "<x:xmpmeta xmlns:x='adobe:ns:meta/'/>".getBytes(StandardCharsets.UTF_8);
        byte[] data = TestImages.avif(TestImages.quadrants(BufferedImage.TYPE_4BYTE_ABGR), TestImages.metadata(exif, xmp));
        ImageReader reader = reader(data);

        // Each query here runs before any decode; the orientation is asked both before and after
        // getImageTypes to show a later query does not lose what an earlier one found.
        assertEquals(1, reader.getNumImages(true));
        assertEquals(32, reader.getWidth(0));
        assertEquals(32, reader.getHeight(0));
        AVIFMetadata meta = assertInstanceOf(AVIFMetadata.class, reader.getImageMetadata(0));
        assertArrayEquals(exif, meta.getEXIF());
        assertArrayEquals(xmp, meta.getXmp());
        assertEquals(ImageOrientation.ROTATE_90, ((AVIFImageReader) reader).getOrientation(0).orElseThrow());
        assertEquals(BufferedImage.TYPE_4BYTE_ABGR, reader.getImageTypes(0).next().getBufferedImageType());
        assertEquals(ImageOrientation.ROTATE_90, ((AVIFImageReader) reader).getOrientation(0).orElseThrow());

        TestImages.assertQuadrants(reader.read(0));
        // Reading keeps what the queries found, and a reader that reads first finds it too.
        assertArrayEquals(exif, assertInstanceOf(AVIFMetadata.class, reader.getImageMetadata(0)).getEXIF());
        // A second reader goes the other way round: it decodes first and is asked for the
        // orientation afterwards.
        ImageReader readFirst = reader(data);
        readFirst.read(0);
        assertEquals(ImageOrientation.ROTATE_90, ((AVIFImageReader) readFirst).getOrientation(0).orElseThrow());
    }

    /** J4: every EXIF orientation, stored by libavif as irot/imir, is reported back. */
    @Test
    void reportsTheOrientationOfIrotAndImir() throws IOException {
        BufferedImage image = TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR);
        // Covers all eight EXIF orientation values, each expected back as the ImageOrientation
        // that fromExifValueOrDefault gives for the number.
        for (int orientation = 1; orientation <= 8; orientation++) {
            AVIFImageReader reader = (AVIFImageReader) reader(
                    TestImages.avif(image, TestImages.metadata(TestImages.exif(orientation), null)));
            assertEquals(ImageOrientation.fromExifValueOrDefault(orientation),
                    reader.getOrientation(0).orElseThrow(), "EXIF orientation " + orientation);
        }
    }

    /** J4: an image index other than 0, and a reader with no input, fail. */
    @Test
    void rejectsOtherIndexAndMissingInput() throws IOException {
        ImageReader reader = reader(TestImages.avif(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), null));
        // The file holds one image, so index 1 is out of range for queries and for read alike.
        assertThrows(IndexOutOfBoundsException.class, () -> reader.getWidth(1));
        assertThrows(IndexOutOfBoundsException.class, () -> reader.read(1));

        // With the input cleared, each call that needs data must fail with IllegalStateException
        // rather than an index or decode error.
        reader.setInput(null);
        assertThrows(IllegalStateException.class, () -> reader.getNumImages(true));
        assertThrows(IllegalStateException.class, () -> reader.getImageMetadata(0));
        assertThrows(IllegalStateException.class, () -> reader.read(0));
    }

    /** A stream that starts like an AVIF but holds no valid file fails to decode. */
    @Test
    void corruptStreamFailsToDecode() throws IOException {
        byte[] data = TestImages.avif(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), null);
        // The first 40 bytes still let ImageIO offer a reader (reader() asserts one exists), but
        // the rest of the file is gone, so the first query needing a parse throws DecodeException.
        byte[] corrupt = Arrays.copyOf(data, 40);
        ImageReader reader = reader(corrupt);
        assertThrows(DecodeException.class, () -> reader.getWidth(0));
    }

    /** J5: subsampling and render size scale the decode, a region crops it. */
    @Test
    void readParamScalesAndCrops() throws IOException {
        byte[] data = TestImages.avif(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), null);
        ImageReader reader = reader(data);

        AVIFImageReadParam param = (AVIFImageReadParam) reader.getDefaultReadParam();
        // Every 2nd column and every 4th row, no offset: 32 / 2 = 16 wide, 32 / 4 = 8 high. Output
        // pixel (12, 2) comes from source (24, 8), in the top-right quadrant, expected green
        // within 16 per channel.
        param.setSourceSubsampling(2, 4, 0, 0);
        BufferedImage subsampled = reader.read(0, param);
        assertEquals(16, subsampled.getWidth());
        assertEquals(8, subsampled.getHeight());
        TestImages.assertColor(TestImages.GREEN, subsampled.getRGB(12, 2), 16);

        reader = reader(data);
        param = new AVIFImageReadParam();
        // 32 by 32 scaled to 64 by 48 doubles x and multiplies y by 1.5, so output (16, 36) maps
        // back to source (8, 24) in the bottom-left quadrant, expected blue.
        param.setSourceRenderSize(new Dimension(64, 48));
        BufferedImage scaled = reader.read(0, param);
        assertEquals(64, scaled.getWidth());
        assertEquals(48, scaled.getHeight());
        TestImages.assertColor(TestImages.BLUE, scaled.getRGB(16, 36), 16);
        // libavif refuses to scale past 32768 pixels a side.
        AVIFImageReadParam tooWide = new AVIFImageReadParam();
        tooWide.setSourceRenderSize(new Dimension(40000, 1));
        ImageReader tooWideReader = reader(data);
        // The size is accepted by the param; the failure comes during the read, as a
        // DecodeException.
        assertThrows(DecodeException.class, () -> tooWideReader.read(0, tooWide));

        reader = reader(data);
        param = new AVIFImageReadParam();
        // The region asks for 40 rows from y = 16, but only 32 exist, so the result is 16 by 16;
        // its pixel (8, 8) is source (24, 24), bottom-right, expected white.
        param.setSourceRegion(new Rectangle(16, 16, 16, 40));
        BufferedImage cropped = reader.read(0, param);
        assertEquals(16, cropped.getWidth());
        assertEquals(16, cropped.getHeight());
        TestImages.assertColor(TestImages.WHITE, cropped.getRGB(8, 8), 16);
    }

    /** J5: the preferred codec decodes, and the param and reader report it. */
    @Test
    void readParamChoosesTheCodec() throws IOException {
        ImageReader reader = reader(TestImages.avif(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), null));
        AVIFImageReadParam param = new AVIFImageReadParam();
        // After the read the param is expected to report DAV1D as the chosen codec, and the
        // reader's toString to name it as "codec=...".
        param.setPreferredCodec(CodecChoice.AVIF_CODEC_CHOICE_DAV1D);

        TestImages.assertQuadrants(reader.read(0, param));

        assertEquals(CodecChoice.AVIF_CODEC_CHOICE_DAV1D, param.getChosenCodec());
        assertTrue(reader.toString().contains("codec=AVIF_CODEC_CHOICE_DAV1D"), reader.toString());
    }

    /** J6: a PQ image is decoded at 16 bits and tone-mapped to 8-bit sRGB, timed by Profiler. */
    @Test
    void toneMapsPqImage() throws IOException {
        // Profiler logs at FINE, which default logging drops, so this logger is lowered to FINE
        // and given a handler that collects each message; a Handler's own level starts at ALL, so
        // it passes all the logger lets through.
        Logger profilerLogger = Logger.getLogger(Profiler.class.getName());
        StringBuilder logged = new StringBuilder();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                // For a Supplier-based log call the record's message is the supplied text,
                // "<class>.<method> took N us".
                logged.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        profilerLogger.addHandler(handler);
        profilerLogger.setLevel(Level.FINE);
        try {
            // The assertions expect the sample 32768 to come out as grey near 165 at (2, 4) and
            // 65535, the top of the range, as exact white at (13, 4).
            File pq = file("pq.avif", TestImages.pq(32768, 65535));
            BufferedImage read = ImageIO.read(pq);

            assertEquals(BufferedImage.TYPE_3BYTE_BGR, read.getType());
            // 32768 is about 0.5 of the PQ range: cubed, boosted and gamma-encoded it gives 165.
            TestImages.assertColor(0xA5A5A5, read.getRGB(2, 4), 4);
            TestImages.assertColor(0xFFFFFF, read.getRGB(13, 4), 0);
            // Profiler.profile names the method that called it, so this shows a method named
            // performToneMapping ran in a timed block during the read.
            assertTrue(logged.toString().contains("performToneMapping took"), logged.toString());
        } finally {
            // Setting the level to null makes the logger inherit its parent's level again, so
            // later tests are not logged at FINE.
            profilerLogger.removeHandler(handler);
            profilerLogger.setLevel(null);
        }
    }
}

/*
 * Tests the Avif class's static calls directly, without ImageIO lookup: the loaded library's
 * version, encoding an IIOImage to bytes or a file, decoding bytes or a file with an optional
 * ImageInfo and read param, failures, and the logging level. In writesAndReadsFilesAndInfo,
 * passing an ImageInfo with bytes makes read fill it from the file and return null instead of an
 * image. The logging test swaps System.out for a buffer to see what the logger prints.
 */
package net.milenix.avif;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;

import javax.imageio.IIOImage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The static API: loading libavif, writing and reading.
 */
class AvifTest {

    /** J1: the loaded libavif reports its version, and a small image goes through and back. */
    @Test
    void loadsLibavifAndRoundTripsAnImage() throws Exception {
        // The version must start with a 1.x.y number; anything may follow it.
        assertTrue(Avif.getVersion().matches("1\\.\\d+\\.\\d+.*"), Avif.getVersion());

        // Left half red, right half blue, so one pixel from each half checks both colours and
        // their placement within 12 per channel after the lossy round trip.
        BufferedImage source = new BufferedImage(16, 8, BufferedImage.TYPE_3BYTE_BGR);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                source.setRGB(x, y, x < 8 ? 0xFF0000 : 0x0000FF);
            }
        }
        byte[] avif = Avif.write(new IIOImage(source, null, null), new AVIFImageWriteParam());
        // With no ImageInfo and no param, read returns an IIOImage whose rendered image is a
        // BufferedImage.
        BufferedImage read = (BufferedImage) Avif.read(avif, null, null).getRenderedImage();

        assertEquals(16, read.getWidth());
        assertEquals(8, read.getHeight());
        TestImages.assertColor(TestImages.RED, read.getRGB(2, 4), 12);
        TestImages.assertColor(TestImages.BLUE, read.getRGB(13, 4), 12);
    }

    /** J10: write to a file, read it back, and read only the info of the bytes. */
    @Test
    void writesAndReadsFilesAndInfo(@TempDir Path dir) throws IOException {
        File file = dir.resolve("q.avif").toFile();
        // EXIF orientation 3 is stored so both the decoded metadata and the ImageInfo can be
        // checked for it.
        AVIFMetadata meta = TestImages.metadata(TestImages.exif(3), null);
        Avif.write(new IIOImage(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), null, meta),
                new AVIFImageWriteParam(), file);

        IIOImage read = Avif.read(file, null, new AVIFImageReadParam());
        TestImages.assertQuadrants((BufferedImage) read.getRenderedImage());
        assertArrayEquals(TestImages.exif(3), ((AVIFMetadata) read.getMetadata()).getEXIF());

        ImageInfo info = new ImageInfo();
        // Given an ImageInfo, read fills its width, height, depth and EXIF orientation and returns
        // null; the expected depth is 8 bits.
        assertNull(Avif.read(Files.readAllBytes(file.toPath()), info, null));
        assertEquals(32, info.width);
        assertEquals(32, info.height);
        assertEquals(8, info.depth);
        assertEquals(3, info.getExifOrientation());
    }

    /** J10: a missing file and corrupt bytes fail with the code's IOExceptions. */
    @Test
    void missingFileAndCorruptDataFail(@TempDir Path dir) {
        File missing = dir.resolve("missing.avif").toFile();
        // The IOException for an absent file is expected to start with "File not found".
        IOException e = assertThrows(IOException.class, () -> Avif.read(missing, null, null));
        assertTrue(e.getMessage().startsWith("File not found"), e.getMessage());

        // A well-formed ftyp box with the avif brand followed by junk: both the full decode and
        // the info-only path must throw DecodeException.
        byte[] corrupt = "\0\0\0\u0018ftypavif\0\0\0\0garbage".getBytes(StandardCharsets.ISO_8859_1);
        assertThrows(DecodeException.class, () -> Avif.read(corrupt, null, null));
        assertThrows(DecodeException.class, () -> Avif.read(corrupt, new ImageInfo(), null));
    }

    /** J10: the logging level decides what the logger prints to System.out. */
    @Test
    void loggingLevelGovernsWhatIsPrinted() throws IOException {
        byte[] avif = TestImages.avif(TestImages.quadrants(BufferedImage.TYPE_3BYTE_BGR), null);
        // The logging level and System.out are saved and restored in finally, so later tests keep
        // their settings and console.
        Level before = Avif.getLoggingLevel();
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // An autoflushing PrintStream sends everything printed during the reads into the buffer.
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            Avif.setLoggingLevel(Level.INFO);
            assertEquals(Level.INFO, Avif.getLoggingLevel());
            Avif.read(avif, null, null);
            assertFalse(captured.toString(StandardCharsets.UTF_8).contains("AVIF decoder used"));

            // The buffer keeps what the first read printed; since it lacked the message then,
            // finding it now shows the read at CONFIG printed it.
            Avif.setLoggingLevel(Level.CONFIG);
            Avif.read(avif, null, null);
            assertTrue(captured.toString(StandardCharsets.UTF_8).contains("AVIF decoder used"));
        } finally {
            System.setOut(out);
            Avif.setLoggingLevel(before);
        }
    }
}

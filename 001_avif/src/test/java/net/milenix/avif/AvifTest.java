package net.milenix.avif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import javax.imageio.IIOImage;

import org.junit.jupiter.api.Test;

/**
 * The static API: loading libavif, writing and reading.
 */
class AvifTest {

    /** J1: the loaded libavif reports its version, and a small image goes through and back. */
    @Test
    void loadsLibavifAndRoundTripsAnImage() throws Exception {
        assertTrue(Avif.getVersion().matches("1\\.\\d+\\.\\d+.*"), Avif.getVersion());

        BufferedImage source = new BufferedImage(16, 8, BufferedImage.TYPE_3BYTE_BGR);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                source.setRGB(x, y, x < 8 ? 0xFF0000 : 0x0000FF);
            }
        }
        byte[] avif = Avif.write(new IIOImage(source, null, null), new AVIFImageWriteParam());
        BufferedImage read = (BufferedImage) Avif.read(avif, null, null).getRenderedImage();

        assertEquals(16, read.getWidth());
        assertEquals(8, read.getHeight());
        TestImages.assertColor(0xFF0000, read.getRGB(2, 4), 12);
        TestImages.assertColor(0x0000FF, read.getRGB(13, 4), 12);
    }
}

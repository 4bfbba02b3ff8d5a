/*
 * Encodes a single IIOImage by handing it and the write options to Avif.write, then copies the
 * returned bytes to the ImageOutputStream in one call. Every metadata query and conversion returns
 * null, and the stream metadata argument of write is not used.
 */
package net.milenix.avif;

import java.io.IOException;

import javax.imageio.IIOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class AVIFImageWriter extends ImageWriter {
    private AVIFImageWriteParam lastParam = new AVIFImageWriteParam();

    protected AVIFImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public ImageWriteParam getDefaultWriteParam() {
        return new AVIFImageWriteParam();
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        Object output = getOutput();
        if (output == null) {
            throw new IllegalStateException("No output source set");
        }
        if (!(output instanceof ImageOutputStream)) {
            throw new IllegalArgumentException("Output must be an ImageOutputStream");
        }
        // Null means defaults; any other param that is not an AVIFImageWriteParam fails with
        // ClassCastException before encoding.
        if (param == null) {
            param = getDefaultWriteParam();
        }
        ImageOutputStream ios = (ImageOutputStream) output;
        try {
            byte[] avifData = Avif.write(image, (AVIFImageWriteParam) param);
            // Updated only once encoding succeeds, so toString keeps the previous codec when
            // Avif.write throws; it is already set if writing the bytes then fails.
            lastParam = (AVIFImageWriteParam) param;
            ios.write(avifData);
        } catch (IOException e) {
            throw new IIOException("Failed to write AVIF image: " + e.getMessage(), e);
        }
    }

    @Override
    public String toString() {
        return "AvifImageWriter {"
                + "codec=" +lastParam.getChosenCodec()
                + '}';
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void dispose() {
    }
}

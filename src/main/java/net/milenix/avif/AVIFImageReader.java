/*
 * Exposes an AVIF stream to ImageIO as exactly one image at index 0, decoding through Avif.read on
 * byte arrays read from the stream. Three pieces of state belong to the current input: the stream,
 * the decoded image and an ImageInfo with size, orientation and metadata, and setting a new stream
 * clears the last two. Size, orientation and metadata queries parse only the info, while
 * getImageTypes decodes pixels; both peek with mark and reset so the stream is left where it was.
 * read consumes the stream and fills in the info if no query has done so yet.
 */
package net.milenix.avif;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Optional;

import javax.imageio.IIOImage;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

import org.imageio.orientation.ImageOrientation;
import org.imageio.orientation.OrientationAware;

public class AVIFImageReader extends ImageReader implements OrientationAware {
    private static final String LIB_AVIF = "avif";

    private ImageInputStream iis = null;
    private BufferedImage image = null;
    private ImageInfo imageInfo;
    /**
     * Starts as a fresh parameter object, so toString shows a null codec until the first read.
     */
    private AVIFImageReadParam lastParam = new AVIFImageReadParam();

    public AVIFImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        // Any input other than null or an ImageInputStream is rejected with
        // IllegalArgumentException.
        if (input == null) {
            this.iis = null;
        } else if (input instanceof ImageInputStream) {
            this.iis = (ImageInputStream) input;
            this.image = null;
            this.imageInfo = null;
        } else {
            throw new IllegalArgumentException("Illegal input type: " + input);
        }
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        if (iis == null) {
            throw new IllegalStateException("No input source set");
        }
        return 1;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        checkBounds(imageIndex);
        ensureMetaLoaded();
        return imageInfo.width;
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        checkBounds(imageIndex);
        ensureMetaLoaded();
        return imageInfo.height;
    }

    @Override
    public Optional<ImageOrientation> getOrientation(int imageIndex) throws IOException {
        checkBounds(imageIndex);
        ensureMetaLoaded();
        // Optional.of throws NullPointerException if the parsed info has no orientation, so the
        // result is never empty.
        return Optional.of(imageInfo.getOrientation());
    }

    @Override
    public void setApplyOrientation(boolean apply) {
        // Has no effect
    }

    @Override
    public boolean isApplyOrientation() {
        // Reports that the reader never rotates or flips pixels itself, whatever
        // setApplyOrientation was given.
        return false;
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ImageReadParam getDefaultReadParam() {
        return new AVIFImageReadParam();
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        checkBounds(imageIndex);
        ensureImageLoaded();
        ImageTypeSpecifier specifier = ImageTypeSpecifier.createFromRenderedImage(image);
        return Collections.singleton(specifier).iterator();
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        checkBounds(imageIndex);
        ensureMetaLoaded();
        return imageInfo.meta;
    }

    /**
     * Reads from the current position to the end. With a known length it allocates once, so length
     * 1000 at position 12 gives 988 bytes, and Math.toIntExact throws ArithmeticException past
     * Integer.MAX_VALUE; with length -1 it collects 64 KiB chunks until read returns -1.
     */
    byte[] readAll(ImageInputStream in) throws IOException {
        long remaining = in.length();
        if (remaining >= 0) {
            long pos = in.getStreamPosition();
            int len = Math.toIntExact(remaining - pos);
            byte[] data = new byte[len];
            in.readFully(data);
            return data;
        }
        // Fallback for unknown length
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        checkBounds(imageIndex);
        // Consumes the stream to its end; info not yet cached is parsed from the same bytes, so
        // the queries after decoding still see the file's size, orientation and metadata.
        byte[] bytes = readAll(iis);
        // A param that is not an AVIFImageReadParam fails here with ClassCastException; null
        // becomes default options.
        AVIFImageReadParam avifParam = param == null ? new AVIFImageReadParam() : (AVIFImageReadParam) param;
        IIOImage iioImage = Avif.read(bytes, null, avifParam);
        // Recorded so that toString reports the codec of the last decode, as the writer does.
        lastParam = avifParam;
        this.image = (BufferedImage) iioImage.getRenderedImage();
        // When the info is missing, the same bytes go through Avif.read a second time, with an
        // ImageInfo and no param, to fill it in.
        if (imageInfo == null) {
            ImageInfo info = new ImageInfo();
            Avif.read(bytes, info, null);
            this.imageInfo = info;
        }
        return image;
    }

    private void checkBounds(int imageIndex) throws IOException {
        // The index is checked before the input, so a bad index reports IndexOutOfBoundsException
        // even when no input is set.
        if (imageIndex != 0) {
            throw new IndexOutOfBoundsException("imageIndex out of bounds");
        }
        if (iis == null) {
            throw new IllegalStateException("No input source set");
        }
    }

    private void ensureMetaLoaded() throws IOException {
        if (iis == null) {
            throw new IllegalStateException("No input source set");
        }
        if (imageInfo == null) {
            // mark and reset return the stream to its starting point, also when parsing fails, so
            // a later read still sees all the data.
            iis.mark();
            long len = iis.length();
            // A negative length means the stream cannot tell its size, so metadata queries fail on
            // such streams instead of falling back as readAll does.
            if (len < 0 || len > Integer.MAX_VALUE) {
                throw new IOException("Unknown or too large stream length: " + len);
            }
            byte[] bytes = new byte[(int) len];
            ImageInfo info = new ImageInfo();
            try {
                iis.readFully(bytes);
                Avif.read(bytes, info, null);
            } finally {
                iis.reset();
            }
            this.imageInfo = info;
        }
    }

    private void ensureImageLoaded() throws IOException {
        // Relies on checkBounds having run first, since the stream is not checked for null here;
        // decoding uses default options because no param is passed.
        if (image != null) {
            return;
        }
        // Decoding consumes the stream; mark and reset put it back for a later read, also when
        // decoding fails. The cached info is left as it is, so the queries before decoding still
        // see the file's metadata.
        iis.mark();
        try {
            this.image = (BufferedImage) Avif.read(readAll(iis), null, null).getRenderedImage();
        } finally {
            iis.reset();
        }
    }

    @Override
    public String toString() {
        return "AvifImageReader {"
                + "codec=" + this.lastParam.getChosenCodec()
                + '}';
    }
}

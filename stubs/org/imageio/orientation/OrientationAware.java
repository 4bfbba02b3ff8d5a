/*
 * Stand-in for the org.imageio.orientation library, which no registry serves: a small
 * replacement with only the members this project calls.
 */
package org.imageio.orientation;

import java.io.IOException;
import java.util.Optional;

/**
 * An ImageReader that can tell the orientation stored with an image.
 */
public interface OrientationAware {

    /**
     * The stored orientation of the image at {@code imageIndex}, if the format holds one.
     */
    Optional<ImageOrientation> getOrientation(int imageIndex) throws IOException;

    /**
     * Asks the reader to turn decoded images upright itself.
     */
    void setApplyOrientation(boolean apply);

    /**
     * Whether the reader turns decoded images upright itself.
     */
    boolean isApplyOrientation();
}

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Converts an image into the format that the output's suffix names, through ImageIO: with the
 * plug-in's jar on the classpath, PNG to AVIF and AVIF to PNG both work.
 */
public class Convert {

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: Convert <input image> <output image, e.g. out.avif or out.png>");
            System.exit(2);
        }
        BufferedImage image = ImageIO.read(new File(args[0]));
        if (image == null) {
            System.err.println("no ImageIO reader for " + args[0]);
            System.exit(1);
        }
        String format = args[1].substring(args[1].lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (!ImageIO.write(image, format, new File(args[1]))) {
            System.err.println("no ImageIO writer for " + format + " that takes this image");
            System.exit(1);
        }
        System.out.println(args[0] + " -> " + args[1] + " (" + image.getWidth() + "x" + image.getHeight() + ")");
    }
}

/*
 * Part of the backend stand-in: the pictures it serves (ads, pages), drawn on request as plain
 * PNG images of the asked size.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Images {
    /** A width x height PNG filled with rgb, with label drawn in its middle when not null. */
    public static byte[] png(int width, int height, int rgb, String label) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, width, height);
        if (label != null) {
            graphics.setColor(Color.WHITE);
            graphics.drawString(label, width / 2 - 4 * label.length(), height / 2);
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

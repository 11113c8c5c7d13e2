/*
 * Fills a 120 by 80 image white, draws a red 40-pixel square, writes it as PNG and prints one
 * pixel read back.
 */
package examples;

import java.awt.Color;
import uk.co.jalmevik.b4j.jcoreextras.java.awt.Graphics2D;
import uk.co.jalmevik.b4j.jcoreextras.java.awt.image.BufferedImage;

/** Draws two rectangles with the jcoreextras Graphics2D wrapper and saves the image as PNG. */
public class Graphics2DExample {
	public static void main(String[] args) throws Exception {
		BufferedImage img = new BufferedImage();
		img.Initialize(120, 80, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.CreateGraphics();
		g.setColor(Color.WHITE);
		g.FillRect(0, 0, 120, 80);
		g.setColor(Color.RED);
		g.FillRect(20, 20, 40, 40);
		g.Dispose();
		// With no argument the image goes to target/graphics2d-example.png.
		java.io.File out = new java.io.File(args.length > 0 ? args[0] : "target/graphics2d-example.png");
		javax.imageio.ImageIO.write(img.getObject(), "png", out);
		// The point 30,30 lies inside the red square drawn from 20,20 with side 40.
		System.out.printf("Wrote %s (%dx%d), pixel at 30,30 = %08X%n", out, img.getWidth(), img.getHeight(), img.GetPixel(30, 30));
	}
}

/*
 * Small replacement for the missing runtime's JFX: images from files, colours, and opening links
 * in the desktop's browser.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.paint.Color;

public class JFX {
	public static class Colors {
		public static final Color Black = Color.BLACK, Blue = Color.BLUE, DarkGray = Color.DARKGRAY, Gray = Color.GRAY,
				Green = Color.GREEN, Red = Color.RED, White = Color.WHITE, Yellow = Color.YELLOW;
	}

	public static ImageViewWrapper.ImageWrapper LoadImage(String dir, String file) throws java.io.IOException {
		ImageViewWrapper.ImageWrapper w = new ImageViewWrapper.ImageWrapper();
		w.Initialize(dir, file);
		return w;
	}

	/** Opens the link, or a file path, with the desktop's browser, or logs that it cannot. */
	public static void ShowExternalDocument(String uri) {
		try {
			if (java.awt.Desktop.isDesktopSupported() && java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.BROWSE)) {
				java.awt.Desktop.getDesktop().browse(uri.contains(":/") ? new java.net.URI(uri) : new java.io.File(uri).toURI());
				return;
			}
		} catch (Exception e) {
			BA.Log("Cannot open " + uri + ": " + e);
			return;
		}
		BA.Log("Cannot open " + uri + ": no desktop browser here.");
	}
}

/*
 * Small replacement for the missing runtime's ImageViewWrapper and ImageWrapper.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import java.io.OutputStream;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ImageViewWrapper extends NodeWrapper.ControlWrapper<ImageView> {
	public void SetImage(Image image) {
		getObject().setImage(image);
	}

	public static class ImageWrapper extends AbsObjectWrapper<Image> {
		public void Initialize(String dir, String file) throws java.io.IOException {
			try (InputStream in = File.OpenInput(dir, file).getObject()) {
				Initialize2(in);
			}
		}

		public void Initialize2(InputStream in) {
			setObject(new Image(in));
		}

		/** Loads the image scaled down to fit width by height, keeping its proportions. */
		public void InitializeSample(String dir, String file, int width, int height) throws java.io.IOException {
			try (InputStream in = File.OpenInput(dir, file).getObject()) {
				setObject(new Image(in, width, height, true, true));
			}
		}

		public void WriteToStream(OutputStream out) throws java.io.IOException {
			javax.imageio.ImageIO.write(SwingFXUtils.fromFXImage(getObject(), null), "png", out);
		}

		public double getWidth() {
			return getObject().getWidth();
		}

		public double getHeight() {
			return getObject().getHeight();
		}
	}
}

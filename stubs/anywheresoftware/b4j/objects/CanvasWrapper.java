/*
 * Small replacement for the missing runtime's CanvasWrapper: drawing on a JavaFX Canvas.
 */
package anywheresoftware.b4j.objects;

import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.paint.Paint;

public class CanvasWrapper extends NodeWrapper.ControlWrapper<Canvas> {
	private GraphicsContext g() {
		return getObject().getGraphicsContext2D();
	}

	public void ClearRect(double x, double y, double width, double height) {
		g().clearRect(x, y, width, height);
	}

	public void DrawImage(Image image, double x, double y, double width, double height) {
		g().drawImage(image, x, y, width, height);
	}

	public void DrawRect(double x, double y, double width, double height, Paint color, boolean filled, double strokeWidth) {
		if (filled) {
			g().setFill(color);
			g().fillRect(x, y, width, height);
		} else {
			g().setStroke(color);
			g().setLineWidth(strokeWidth);
			g().strokeRect(x, y, width, height);
		}
	}

	public void DrawLine(double x1, double y1, double x2, double y2, Paint color, double strokeWidth) {
		g().setStroke(color);
		g().setLineWidth(strokeWidth);
		g().strokeLine(x1, y1, x2, y2);
	}
}

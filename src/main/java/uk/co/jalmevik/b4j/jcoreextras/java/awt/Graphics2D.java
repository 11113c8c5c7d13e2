/*
 * Wraps a java.awt.Graphics2D so B4J code can draw. A context typically comes from
 * BufferedImage.CreateGraphics. B4J code then sets a color, fills rectangles or draws filtered
 * images, and finally calls Dispose. Each method passes its arguments straight to the wrapped AWT
 * object, so an object must be set before any drawing call.
 */
package uk.co.jalmevik.b4j.jcoreextras.java.awt;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * A Graphics2D wrapper class. Java Graphics2D objects can only be gained indirectly,
 * for example via <code>BufferedImage.CreateGraphics</code>.
 * <p>Graphics2D provides extended control over geometry, coordinate transformations, color management, and text layout.
 * This is the fundamental class for rendering 2-dimensional shapes, text and images on the Java(tm) platform.</p>
 */
@BA.ShortName("Graphics2D")
public class Graphics2D extends AbsObjectWrapper<java.awt.Graphics2D> {
	
	/**
	 * Leaves nothing wrapped; the drawing methods need an object set before use.
	 */
	public Graphics2D() {
		
	}
	
	/**
	 * Initializes the object to wrap a Java Graphics2D.
	 * @param pGraphics2D
	 */
	public Graphics2D(java.awt.Graphics2D pGraphics2D) {
		setObject(pGraphics2D);
	}
	
	/**
	 * Dispose of wrapped Java Graphics2D objects resources.
	 */
	public void Dispose() {
		// Call once drawing is finished; the wrapper keeps its reference, so no drawing calls
		// should follow.
		getObject().dispose();
	}
	
	/**
	 * Renders the specified image, filtered with the specified BufferedImageOp, at the given location.
	 * @param BufferedImage1
	 * @param BufferedImageOp1
	 * @param X
	 * @param Y
	 */
	public void DrawImage(BufferedImage BufferedImage1, BufferedImageOp BufferedImageOp1, int X, int Y) {
		// The image and op are raw AWT types, not this library's wrappers; the op filters the
		// image before it is drawn with its top-left corner at X, Y.
		getObject().drawImage(BufferedImage1, BufferedImageOp1, X, Y);
	}
	
	/**
	 * Fills the specified rectangle.
	 * @param X
	 * @param Y
	 * @param Width
	 * @param Height
	 */
	public void FillRect(int X, int Y, int Width, int Height) {
		// Uses the color most recently passed to setColor on this same context, or the context's
		// default color if none was set.
		getObject().fillRect(X, Y, Width, Height);
	}
	
	/**
	 * Sets the current drawing color to the specified color. All subsequent graphics operations using this graphics context
	 * use this specified color.
	 * @param Color1
	 */
	public void setColor(Color Color1) {
		// The color applies only to this context; a new context from CreateGraphics starts with
		// its own default.
		getObject().setColor(Color1);
	}
	
}

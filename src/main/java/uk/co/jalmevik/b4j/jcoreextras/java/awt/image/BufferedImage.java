/*
 * Wraps a java.awt.image.BufferedImage and re-exports its image type constants for B4J code. An
 * image is created with Initialize or wrapped by the one-argument constructor. CreateGraphics
 * hands out a Graphics2D wrapper that draws into that same image. GetPixel, GetSubImage and the
 * size getters read the same wrapped image, so drawing done through the graphics context shows up
 * in their results.
 */
package uk.co.jalmevik.b4j.jcoreextras.java.awt.image;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import uk.co.jalmevik.b4j.jcoreextras.java.awt.Graphics2D;

/**
 * BufferedImage extends Image with accessible image data.
 */
@BA.ShortName("BufferedImage")
public class BufferedImage extends AbsObjectWrapper<java.awt.image.BufferedImage> {
	
	/* java.awt.image.BufferedImage Fields */
	
	public static final int TYPE_BYTE_BINARY = java.awt.image.BufferedImage.TYPE_BYTE_BINARY;
	
	/**
	 * These constants copy the AWT image type values so B4J code can pass them as ImageType to
	 * Initialize.
	 */
	public static final int TYPE_BYTE_GRAY = java.awt.image.BufferedImage.TYPE_BYTE_GRAY;

	public static final int TYPE_BYTE_INDEXED = java.awt.image.BufferedImage.TYPE_BYTE_INDEXED;

	/**
	 * The AWT constructor rejects this value with IllegalArgumentException, so Initialize cannot
	 * use it.
	 */
	public static final int TYPE_CUSTOM = java.awt.image.BufferedImage.TYPE_CUSTOM;
	
	public static final int TYPE_INT_ARGB = java.awt.image.BufferedImage.TYPE_INT_ARGB;
	
	public static final int TYPE_INT_ARGB_PRE = java.awt.image.BufferedImage.TYPE_INT_ARGB_PRE;
	
	public static final int TYPE_INT_BGR = java.awt.image.BufferedImage.TYPE_INT_BGR;
	
	public static final int TYPE_INT_RGB = java.awt.image.BufferedImage.TYPE_INT_RGB;
	
	public static final int TYPE_3BYTE_BGR = java.awt.image.BufferedImage.TYPE_3BYTE_BGR;
	
	public static final int TYPE_4BYTE_ABGR = java.awt.image.BufferedImage.TYPE_4BYTE_ABGR;
	
	public static final int TYPE_4BYTE_ABGR_PRE = java.awt.image.BufferedImage.TYPE_4BYTE_ABGR_PRE;
	
	public static final int TYPE_USHORT_555_RGB = java.awt.image.BufferedImage.TYPE_USHORT_555_RGB;
	
	public static final int TYPE_USHORT_565_RGB = java.awt.image.BufferedImage.TYPE_USHORT_565_RGB;
	
	public static final int TYPE_USHORT_GRAY = java.awt.image.BufferedImage.TYPE_USHORT_GRAY;
	
	
	
	/**
	 * Leaves nothing wrapped until Initialize runs.
	 */
	public BufferedImage() {
		
	}
	
	/**
	 * Initializes the object to wrap a Java BufferedImage.
	 * @param pBufferedImage
	 */
	public BufferedImage(java.awt.image.BufferedImage pBufferedImage) {
		setObject(pBufferedImage);
	}

	/**
	 * Creates a Graphics2D, which can be used to draw into this image.
	 * @return
	 */
	public Graphics2D CreateGraphics() {
		// Each call returns a new context on the same pixels; call Dispose on it when drawing is
		// finished.
		return new Graphics2D(getObject().createGraphics());
	}
	
	/**
	 * Returns the height of wrapped Java BufferedImage.
	 * @return
	 */
	public int getHeight() {
		return getObject().getHeight();
	}
	
	/**
	 * Returns an integer pixel in the default RGB color model (TYPE_INT_ARGB) and default sRGB color space. Color 
	 * conversion takes place if the default model does not match the image ColorModel. There are only 8-bits of 
	 * precision for each color component in the returned data when using this method. With a BufferedImage of 
	 * type TYPE_INT_ARGB, the pixel value returned is in non premultiplied format. If the specified coordinates 
	 * are out of bounds, an ArrayIndexOutOfBounds exception is thrown
	 * @param X
	 * @param Y
	 * @return
	 */
	public int GetPixel(int X, int Y) {
		// The packed int holds alpha, red, green and blue in 8-bit fields from high to low bits,
		// so opaque pure red is 0xFFFF0000.
		return getObject().getRGB(X, Y);
	}
	
	/**
	 * Returns a subimage defined by a specified rectangular region. The returned BufferedImage shares the same
	 * data array as the original image.
	 * @param X
	 * @param Y
	 * @param Width
	 * @param Height
	 * @return
	 */
	public BufferedImage GetSubImage(int X, int Y, int Width, int Height) {
		// Because the data is shared, drawing on either image shows in the other; a region not
		// lying inside the image makes AWT throw RasterFormatException.
		return new BufferedImage(getObject().getSubimage(X, Y, Width, Height));
	}
	
	/**
	 * Returns the width of wrapped Java BufferedImage.
	 * @return
	 */
	public int getWidth() {
		return getObject().getWidth();
	}
	
	/**
	 * Constructs a BufferedImage of one of the predefined image types.
	 * @param Width
	 * @param Height
	 * @param ImageType
	 */
	public void Initialize(int Width, int Height, int ImageType) {
		// Width and Height must be positive, or the AWT constructor throws
		// IllegalArgumentException; ImageType must be one of the TYPE_ constants above other than
		// TYPE_CUSTOM.
		setObject(new java.awt.image.BufferedImage(Width, Height, ImageType));
	}
	
}

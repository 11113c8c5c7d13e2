/*
 * Wraps a java.awt.Dimension for B4J code. The wrapped object is set by either the one-argument
 * constructor or Initialize, and every other method reads or changes it through getObject, so one
 * of those two must run first.
 */
package uk.co.jalmevik.b4j.jcoreextras.java.awt;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Dimension creates Java Dimension objects via the Initialize method.
 */
@BA.ShortName("Dimension")
public class Dimension extends AbsObjectWrapper<java.awt.Dimension> {
	
	/**
	 * Used when initializing an object from B4J via the Sub New in B4J code.
	 */
	public Dimension() {
		
	}
	
	/**
	 * Initializes the object to wrap pDimension.
	 * @param pDimension
	 */
	public Dimension(java.awt.Dimension pDimension) {
		setObject(pDimension);
	}
	
	/**
	 * Returns the height of wrapped Java Dimension object.
	 * @return
	 */
	public double GetHeight() {
		// The stored int height is widened to double, so 480 comes back as 480.0.
		return getObject().getHeight();
	}
	
	/**
	 * Returns the size of wrapped Java Dimension object.
	 * @return
	 */
	public Dimension GetSize() {
		// The result goes into a fresh wrapper, so B4J gets this wrapper type rather than the raw
		// AWT object.
		return new Dimension(getObject().getSize());
	}
	
	/**
	 * Returns the width of wrapped Java Dimension object.
	 * @return
	 */
	public double GetWidth() {
		return getObject().getWidth();
	}
	
	/**
	 * Initializes wrapped Java Dimension object.
	 * @param Width
	 * @param Height
	 */
	public void Initialize(int Width, int Height) {
		// Replaces any previously wrapped object rather than resizing it.
		setObject(new java.awt.Dimension(Width, Height));
	}
	
	/**
	 * Sets the size of wrapped Java Dimension object.
	 * @param Dimension1
	 */
	public void SetSize(java.awt.Dimension Dimension1) {
		// Takes a raw AWT Dimension, not this wrapper class.
		getObject().setSize(Dimension1);
	}
	
	/**
	 * Sets the size of wrapped Java Dimension object.
	 * @param Width
	 * @param Height
	 */
	public void SetSize2(int Width, int Height) {
		getObject().setSize(Width, Height);
	}
	
	/**
	 * Sets the size of wrapped Java Dimension object.
	 * @param Width
	 * @param Height
	 */
	public void SetSize3(double Width, double Height) {
		// The AWT setter rounds each double up to the next int, so 2.1 by 3.0 becomes 3 by 3.
		getObject().setSize(Width, Height);
	}
	
}

/*
 * Wraps a java.awt.Point holding integer coordinates. The point is set by the one-argument
 * constructor or Initialize, and the remaining methods read it or change it in place.
 */
package uk.co.jalmevik.b4j.jcoreextras.java.awt;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Point creates Java Point objects via the Initialize method.
 */
@BA.ShortName("Point")
public class Point extends AbsObjectWrapper<java.awt.Point> {
	
	/**
	 * Used when initializing an object from B4J via the Sub New in B4J code.
	 */
	public Point() {
		
	}

	/**
	 * Initializes the object to wrap pPoint.
	 * @param pPoint
	 */
	public Point(java.awt.Point pPoint) {
		setObject(pPoint);
	}
	
	/**
	 * Returns the X coordinate of wrapped Java Point object.
	 * @return
	 */
	public double GetX() {
		// The int coordinate is widened to double, so 5 comes back as 5.0.
		return getObject().getX();
	}
	
	/**
	 * Returns the Y coordinate of wrapped Java Point object.
	 * @return
	 */
	public double GetY() {
		return getObject().getY();
	}
	
	/**
	 * Initializes wrapped Java Point object.
	 * @param X
	 * @param Y
	 */
	public void Initialize(int X, int Y) {
		// Any earlier wrapped point is replaced, not moved.
		setObject(new java.awt.Point(X, Y));
	}
	
	/**
	 * Moves this point to the specified location in the (x,y) coordinate plane. 
	 * This method is identical to setLocation(int x, int y).
	 * @param X
	 * @param Y
	 */
	public void Move(int X, int Y) {
		// Sets absolute coordinates, discarding the old ones.
		getObject().move(X, Y);
	}
	
	/**
	 * Translates this point, at location (x, y), by dx along the x axis and dy along the y axis so that it now represents the point (x + dx, y + dy).
	 * @param DX
	 * @param DY
	 */
	public void Translate(int DX, int DY) {
		// Adds to the current coordinates: a point at (3, 4) translated by (2, -1) becomes (5, 3).
		getObject().translate(DX, DY);
	}
	
}

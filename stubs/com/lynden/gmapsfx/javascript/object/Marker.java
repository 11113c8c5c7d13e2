/*
 * Plain stand-in for the map service's Marker (part of the GoogleMapWrapper stand-in): a marker's
 * position and title, kept in memory and drawn nowhere.
 */
package com.lynden.gmapsfx.javascript.object;

public class Marker {
	public final double latitude, longitude;
	public final String title;
	private boolean visible = true;

	public Marker(double latitude, double longitude, String title) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.title = title;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}
}

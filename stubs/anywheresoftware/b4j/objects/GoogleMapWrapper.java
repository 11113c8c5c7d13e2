/*
 * Plain stand-in for the missing map service library (an online map cannot be had here): it keeps
 * the markers and camera position in memory and shows an empty pane that says so; it draws no map.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import com.lynden.gmapsfx.javascript.object.Marker;
import java.util.ArrayList;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;

public class GoogleMapWrapper {
	public final ArrayList<Marker> markers = new ArrayList<>();
	public double latitude, longitude, zoom;
	private final Label label = new Label();
	private final PaneWrapper.ConcretePaneWrapper pane = new PaneWrapper.ConcretePaneWrapper();

	public static class MapOptionsWrapper {
	}

	public static class CameraPositionWrapper {
		double latitude, longitude, zoom;

		public void Initialize(double latitude, double longitude, double zoom) {
			this.latitude = latitude;
			this.longitude = longitude;
			this.zoom = zoom;
		}
	}

	public static class MarkerWrapper extends AbsObjectWrapper<Marker> {
		public void Remove() {
			getObject().setVisible(false);
		}
	}

	public void Initialize(BA ba, String eventName, MapOptionsWrapper options) {
		markers.clear();
		pane.setObject(new StackPane(label));
		show();
	}

	private void show() {
		markers.removeIf(m -> !m.getVisible());
		label.setText("Map service not available here. " + markers.size() + " marker(s), centre " + latitude + ", " + longitude + ".");
	}

	public PaneWrapper.ConcretePaneWrapper getAsPane() {
		return pane;
	}

	public MarkerWrapper AddMarker(double latitude, double longitude, String title) {
		MarkerWrapper m = new MarkerWrapper();
		m.setObject(new Marker(latitude, longitude, title));
		markers.add(m.getObject());
		show();
		return m;
	}

	public void MoveCamera(CameraPositionWrapper camera) {
		latitude = camera.latitude;
		longitude = camera.longitude;
		zoom = camera.zoom;
		show();
	}
}

/*
 * Small replacement for the missing runtime's PaneWrapper: a pane that can add nodes and load a
 * layout file (Files/<name>.fxml), binding each node with an fx:id to the module's static field
 * _<id> and wiring its events to the subs <id>_<event>.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Map;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;

public class PaneWrapper<T extends Pane> extends NodeWrapper<T> {
	/** Native node classes and the wrapper classes that libraries register for them. */
	public static final LinkedList<NativeAndWrapper> nativeToWrapper = new LinkedList<>();

	public static class NativeAndWrapper {
		public final Class<?> nativeClass;
		public final Class<?> wrapperClass;

		public NativeAndWrapper(Class<?> nativeClass, Class<?> wrapperClass) {
			this.nativeClass = nativeClass;
			this.wrapperClass = wrapperClass;
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void LoadLayout(BA ba, String layoutName) throws Exception {
		// Loads Files/<name>.fxml through FXMLLoader, unlike B4J, whose LoadLayout reads designer
		// .bjl layouts.
		FXMLLoader loader = new FXMLLoader(new java.io.File(File.getDirAssets(), layoutName + ".fxml").toURI().toURL());
		Parent root = loader.load();
		getObject().getChildren().add(root);
		if (getObject() instanceof AnchorPane) {
			AnchorPane.setTopAnchor(root, 0.0);
			AnchorPane.setLeftAnchor(root, 0.0);
			if (root instanceof Region r && r.getPrefWidth() < 0) {
				AnchorPane.setRightAnchor(root, 0.0);
				AnchorPane.setBottomAnchor(root, 0.0);
			}
		}
		Class<?> module = Class.forName(ba.className);
		for (Map.Entry<String, Object> e : loader.getNamespace().entrySet()) {
			Object view = e.getValue();
			if (!(view instanceof Node || view instanceof MenuItem || view instanceof Tab))
				continue;
			String id = e.getKey().toLowerCase();
			Field f = null;
			try {
				f = module.getField("_" + id);
			} catch (NoSuchFieldException notBound) {
			}
			NodeWrapper w;
			if (f != null && NodeWrapper.class.isAssignableFrom(f.getType()))
				w = (NodeWrapper) f.getType().getDeclaredConstructor().newInstance();
			else {
				w = new NodeWrapper();
				for (NativeAndWrapper nw : nativeToWrapper)
					if (nw.nativeClass.isInstance(view))
						w = (NodeWrapper) nw.wrapperClass.getDeclaredConstructor().newInstance();
				f = null;
			}
			w.setObject(view);
			w.innerInitialize(ba, id, true);
			if (f != null)
				f.set(null, w);
		}
	}

	/** Adds the node at the given position; a negative width or height keeps the node's own. */
	public void AddNode(Node node, double left, double top, double width, double height) {
		getObject().getChildren().add(node);
		node.relocate(left, top);
		if (node instanceof Region r) {
			if (width >= 0)
				r.setPrefWidth(width);
			if (height >= 0)
				r.setPrefHeight(height);
		}
	}

	public List GetAllViewsRecursive() {
		List l = new List();
		l.Initialize();
		addAll(getObject(), l);
		return l;
	}

	private static void addAll(Parent p, List l) {
		for (Node n : p.getChildrenUnmodifiable()) {
			l.Add(n);
			if (n instanceof Pane child)
				addAll(child, l);
		}
	}

	public void setPrefHeight(double h) {
		getObject().setPrefHeight(h);
	}

	public static class ConcretePaneWrapper extends PaneWrapper<Pane> {
		@Override
		protected Pane createObject() {
			return new Pane();
		}
	}

	public static class AnchorPaneWrapper extends PaneWrapper<AnchorPane> {
		@Override
		protected AnchorPane createObject() {
			return new AnchorPane();
		}
	}
}

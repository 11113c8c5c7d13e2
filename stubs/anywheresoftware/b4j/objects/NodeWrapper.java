/*
 * Small replacement for the missing runtime's NodeWrapper: holds a JavaFX node (or menu item or
 * tab), maps the called properties onto it and wires its JavaFX events to the subs named
 * <eventname>_<event>.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;

public class NodeWrapper<T> extends AbsObjectWrapper<T> {
	/** The BA whose subs handle this node's events. */
	protected BA ba;

	/** Sets the object first when keepObject is false; then wires the events whose subs exist. */
	public void innerInitialize(BA ba, String eventName, boolean keepObject) {
		if (!keepObject)
			setObject(createObject());
		this.ba = ba;
		String e = eventName.toLowerCase();
		if (e.isEmpty())
			return;
		Object o = getObject();
		// Only clicks and mouse moves are wired in this stub, unlike B4J, whose nodes also raise
		// _mousepressed, _mousereleased, _mousedragged, _mouseentered and _mouseexited.
		if (o instanceof Node n) {
			if (ba.subExists(e + "_mouseclicked"))
				n.addEventHandler(MouseEvent.MOUSE_CLICKED, ev -> ba.raiseEventFromUI(n, e + "_mouseclicked", mouse(ev)));
			if (ba.subExists(e + "_mousemoved"))
				n.addEventHandler(MouseEvent.MOUSE_MOVED, ev -> ba.raiseEventFromUI(n, e + "_mousemoved", mouse(ev)));
		}
		// A TextField here raises only _action, unlike B4J, where it also raises _textchanged.
		if (o instanceof CheckBox c)
			c.selectedProperty().addListener((p, was, now) -> ba.raiseEventFromUI(c, e + "_checkedchange", now));
		else if (o instanceof ButtonBase || o instanceof TextField)
			((Node) o).addEventHandler(ActionEvent.ACTION, ev -> ba.raiseEventFromUI(o, e + "_action"));
		if (o instanceof MenuItem m)
			m.addEventHandler(ActionEvent.ACTION, ev -> ba.raiseEventFromUI(m, e + "_action"));
		if (o instanceof ListView<?> l)
			l.getSelectionModel().selectedIndexProperty().addListener((p, was, now) -> ba.raiseEventFromUI(l, e + "_selectedindexchanged", now.intValue()));
		if (o instanceof ComboBox<?> c)
			c.getSelectionModel().selectedIndexProperty().addListener((p, was, now) -> ba.raiseEventFromUI(c, e + "_selectedindexchanged", now.intValue()));
		if (o instanceof TableView<?> t)
			t.getSelectionModel().selectedIndexProperty().addListener((p, was, now) -> ba.raiseEventFromUI(t, e + "_selectedrowchanged", now.intValue(), t.getSelectionModel().getSelectedItem()));
		if (o instanceof Pane p && ba.subExists(e + "_resize")) {
			p.widthProperty().addListener((x, was, now) -> ba.raiseEventFromUI(p, e + "_resize", p.getWidth(), p.getHeight()));
			p.heightProperty().addListener((x, was, now) -> ba.raiseEventFromUI(p, e + "_resize", p.getWidth(), p.getHeight()));
		}
	}

	/** The new object that Initialize wraps; wrappers that can be initialized from code override it. */
	protected T createObject() {
		throw new RuntimeException(getClass().getSimpleName() + " cannot be created from code.");
	}

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, false);
	}

	/** A List over the view's own items, so changes to either show in both. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected static anywheresoftware.b4a.objects.collections.List asList(java.util.List<?> items) {
		anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
		l.setObject((java.util.List) items);
		return l;
	}

	private static MouseEventWrapper mouse(MouseEvent ev) {
		MouseEventWrapper w = new MouseEventWrapper();
		w.setObject(ev);
		return w;
	}

	private Node node() {
		return (Node) getObject();
	}

	public Object getTag() {
		return node().getUserData();
	}

	public void setTag(Object tag) {
		node().setUserData(tag);
	}

	public void setStyle(String style) {
		node().setStyle(style);
	}

	public void setLeft(double x) {
		node().setLayoutX(x);
	}

	public void setTop(double y) {
		node().setLayoutY(y);
	}

	public void setWidth(double w) {
		Node n = node();
		if (n instanceof Region r) {
			r.setPrefWidth(w);
			r.setMinWidth(w);
			r.setMaxWidth(w);
		} else if (n instanceof ImageView i)
			i.setFitWidth(w);
		else if (n instanceof Canvas c)
			c.setWidth(w);
	}

	public double getWidth() {
		Node n = node();
		if (n instanceof Region r)
			return r.getWidth() > 0 ? r.getWidth() : r.getPrefWidth();
		if (n instanceof ImageView i)
			return i.getFitWidth();
		return n.getBoundsInLocal().getWidth();
	}

	public void setHeight(double h) {
		Node n = node();
		if (n instanceof Region r) {
			r.setPrefHeight(h);
			r.setMinHeight(h);
			r.setMaxHeight(h);
		} else if (n instanceof ImageView i)
			i.setFitHeight(h);
		else if (n instanceof Canvas c)
			c.setHeight(h);
	}

	public double getHeight() {
		Node n = node();
		if (n instanceof Region r)
			return r.getHeight() > 0 ? r.getHeight() : r.getPrefHeight();
		if (n instanceof ImageView i)
			return i.getFitHeight();
		return n.getBoundsInLocal().getHeight();
	}

	public void SetSize(double width, double height) {
		setWidth(width);
		setHeight(height);
	}

	public void RemoveNodeFromParent() {
		Node n = node();
		if (n.getParent() instanceof Pane p)
			p.getChildren().remove(n);
	}

	public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
	}

	public static class ControlWrapper<T> extends NodeWrapper<T> {
	}

	public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
		public int getClickCount() {
			return getObject().getClickCount();
		}

		public boolean getPrimaryButtonPressed() {
			return getObject().getButton() == javafx.scene.input.MouseButton.PRIMARY;
		}

		public double getX() {
			return getObject().getX();
		}

		public double getY() {
			return getObject().getY();
		}
	}
}

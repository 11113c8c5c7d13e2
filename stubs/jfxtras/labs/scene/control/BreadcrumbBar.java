/*
 * Small working replacement for jfxtras-labs' BreadcrumbBar, whose served skins need JavaFX
 * internals that JavaFX 21 no longer has: a row of item buttons, each click handed to the
 * onItemAction handler with the item as the event's source. It shadows the jar's class.
 */
package jfxtras.labs.scene.control;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyListProperty;
import javafx.beans.property.ReadOnlyListWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.layout.HBox;
import jfxtras.labs.util.BreadcrumbBarEventHandler;

@SuppressWarnings("rawtypes")
public class BreadcrumbBar extends HBox {
	private final ReadOnlyListWrapper<BreadcrumbItem> items = new ReadOnlyListWrapper<>(FXCollections.observableArrayList());
	private final ObjectProperty<BreadcrumbBarEventHandler> onItemAction = new SimpleObjectProperty<>();

	public final ReadOnlyListProperty<BreadcrumbItem> itemsProperty() {
		return items.getReadOnlyProperty();
	}

	public final void setOnItemAction(BreadcrumbBarEventHandler handler) {
		onItemAction.set(handler);
	}

	/** Adds the first item, labelled Home. */
	public final BreadcrumbItem addHome(Node content) {
		return addItem("Home", null, content);
	}

	@SuppressWarnings("unchecked")
	public final BreadcrumbItem addItem(String text, Image icon, Node content) {
		BreadcrumbItem item = new BreadcrumbItem(this, text, icon, content);
		item.setOnMouseClicked(e -> {
			if (onItemAction.get() != null)
				onItemAction.get().handle(e);
		});
		items.add(item);
		getChildren().add(item);
		return item;
	}

	public final boolean removeItem(BreadcrumbItem item) {
		getChildren().remove(item);
		return items.remove(item);
	}

	public final boolean removeItem(int index) {
		return index >= 0 && index < items.size() && removeItem(items.get(index));
	}
}

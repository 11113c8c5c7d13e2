/*
 * Small working replacement for jfxtras-labs' BreadcrumbItem (see BreadcrumbBar): one button of
 * the bar, with its text and icon.
 */
package jfxtras.labs.scene.control;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class BreadcrumbItem extends Button {
	private final BreadcrumbBar bar;
	private final Image icon;

	protected BreadcrumbItem(BreadcrumbBar bar, String text, Image icon, Node content) {
		super(text, icon == null ? null : new ImageView(icon));
		this.bar = bar;
		this.icon = icon;
	}

	public final boolean isFirst() {
		return !bar.itemsProperty().isEmpty() && bar.itemsProperty().get(0) == this;
	}

	public final Image getIcon() {
		return icon;
	}
}

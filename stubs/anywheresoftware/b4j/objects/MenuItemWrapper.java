/*
 * Small replacement for the missing runtime's MenuItemWrapper; raises <eventname>_action.
 */
package anywheresoftware.b4j.objects;

import javafx.scene.control.MenuItem;

public class MenuItemWrapper<T extends MenuItem> extends NodeWrapper<T> {
	public String getText() {
		return getObject().getText();
	}

	public void setText(String text) {
		getObject().setText(text);
	}

	public static class ConcreteMenuItemWrapper extends MenuItemWrapper<MenuItem> {
	}
}

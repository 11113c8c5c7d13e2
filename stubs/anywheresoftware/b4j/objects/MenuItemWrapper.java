/*
 * Small replacement for the missing runtime's MenuItemWrapper; raises <eventname>_action.
 */
package anywheresoftware.b4j.objects;

import javafx.scene.control.MenuItem;

public class MenuItemWrapper<T extends MenuItem> extends NodeWrapper<T> {
	public static class ConcreteMenuItemWrapper extends MenuItemWrapper<MenuItem> {
	}
}

/*
 * Small replacement for the missing runtime's FxBA: the BA of a JavaFX program, holding the running
 * Application.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.application.Application;

public class FxBA extends BA {
	public static Application application;

	public FxBA(String packageName, String className, Object target) {
		super(packageName, className, target);
	}
}

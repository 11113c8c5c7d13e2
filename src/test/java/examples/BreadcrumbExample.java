/*
 * Shows a breadcrumb bar with a home item and two named items, then fires a primary click on the
 * last item so the ItemAction handler prints its text before the program exits.
 */
package examples;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.agraham.jfxtrascontrols.BreadcrumbBarWrapper;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import jfxtras.labs.scene.control.BreadcrumbItem;

/** Shows a breadcrumb bar with three items; a click on an item prints it. Clicks the last item itself, then ends. */
public class BreadcrumbExample extends Application {
	/**
	 * Named after this class, so the Bar prefix's events are expected to reach the static
	 * _bar_itemaction.
	 */
	static final BA ba = new BA("examples", "examples.BreadcrumbExample", null);

	public static void _bar_itemaction() {
		// ba.sender holds the clicked item.
		System.out.println("Clicked: " + ((BreadcrumbItem) ba.sender).getText());
	}

	@Override
	public void start(Stage stage) {
		BreadcrumbBarWrapper bar = new BreadcrumbBarWrapper();
		bar.Initialize(ba, "Bar");
		bar.AddHome();
		bar.AddItem(ba, "Birds", null);
		BreadcrumbItem last = bar.AddItem(ba, "Herons", null).getObject();
		stage.setScene(new Scene(bar.getObject(), 400, 60));
		stage.show();
		// The count includes the home item.
		System.out.println("Items: " + bar.getItems().getSize());
		// The synthesised click is expected to print Clicked: Herons.
		last.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 5, 5, 5, 5, MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, false, false, false, null));
		Platform.exit();
	}

	public static void main(String[] args) {
		launch(args);
	}
}

package b4j.example;

import anywheresoftware.b4j.objects.FileChooserWrapper;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.Stage;
import javafx.stage.Window;

/** Starts the program once, as its launcher does, with its data folder under a temporary home. */
final class Fx {
	static Path home;

	static synchronized void start() throws Exception {
		if (home != null)
			return;
		home = Files.createTempDirectory("birdlister");
		System.setProperty("user.home", home.toString());
		Thread launcher = new Thread(() -> javafx.application.Application.launch(main.class));
		launcher.setDaemon(true);
		launcher.start();
		for (int i = 0; i < 600 && (main._frmmain == null || main._frmmain.stage == null || !now(main._frmmain.stage::isShowing)); i++)
			Thread.sleep(100);
		Platform.setImplicitExit(false);
	}

	/** Runs the call on the JavaFX thread and waits for it and for the events it raised. */
	static <T> T run(Callable<T> call) throws Exception {
		T result = now(call);
		for (int i = 0; i < 3; i++)
			now(() -> null);
		return result;
	}

	private static <T> T now(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		Platform.runLater(task);
		return task.get(120, TimeUnit.SECONDS);
	}

	/**
	 * Runs the handler on the JavaFX thread; each window it opens and waits on is answered in turn:
	 * a dialog by pressing the button with the next text, a form by closing it.
	 */
	static void answering(Callable<?> handler, String... buttons) throws Exception {
		answering(() -> {
		}, handler, buttons);
	}

	/** As answering, doing first what the user does in the first window. */
	static void answering(Runnable inWindow, Callable<?> handler, String... buttons) throws Exception {
		run(() -> {
			Platform.runLater(inWindow);
			answerLater(buttons, 0);
			return handler.call();
		});
	}

	private static void answerLater(String[] buttons, int next) {
		answerLater(buttons, next, 100);
	}

	private static void answerLater(String[] buttons, int next, int tries) {
		Platform.runLater(() -> {
			for (Window w : new ArrayList<>(Window.getWindows()))
				if (w.isShowing() && w != main._frmmain.stage && w instanceof Stage s) {
					if (s.getScene().getRoot() instanceof DialogPane d) {
						for (ButtonType b : d.getButtonTypes())
							if (next < buttons.length && b.getText().equals(buttons[next]))
								((Button) d.lookupButton(b)).fire();
					} else
						s.close();
					if (next + 1 < buttons.length)
						answerLater(buttons, next + 1);
					return;
				}
			if (tries > 0)
				answerLater(buttons, next, tries - 1);
		});
	}

	/** The user's choice in the next file dialogs. */
	static void choose(java.io.File... files) {
		FileChooserWrapper.answer = c -> java.util.List.of(files);
	}

	static String data() {
		return main._datadir;
	}

	static String one(String sql) throws Exception {
		return main._sqlcountry.ExecQuerySingleResult(sql);
	}

	/** A primary-button click at x, y. */
	static anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper click(double x, double y) {
		anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper w = new anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper();
		w.setObject(new javafx.scene.input.MouseEvent(javafx.scene.input.MouseEvent.MOUSE_CLICKED, x, y, x, y, javafx.scene.input.MouseButton.PRIMARY, 1,
				false, false, false, false, true, false, false, false, false, false, null));
		return w;
	}

	/** A temporary file holding the text. */
	static java.io.File file(String name, String text) throws Exception {
		java.io.File f = new java.io.File(Files.createTempDirectory("in").toFile(), name);
		Files.writeString(f.toPath(), text);
		return f;
	}

	/** A temporary zip holding one entry of one byte. */
	static java.io.File zip(String name, String entry) throws Exception {
		java.io.File f = file(name, "");
		try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(f))) {
			z.putNextEntry(new java.util.zip.ZipEntry(entry));
			z.write(1);
		}
		return f;
	}

	/** Imports the CSV through the column selector: the column chosen, one header line skipped, then Start. */
	static void importColumn(java.io.File csv, int column) throws Exception {
		choose(csv);
		answering(main::_butimpsightcomplex_action);
		run(() -> {
			main._tabcsvselect.getObject().getSelectionModel().select(column);
			main._radcsvrows1.setSelected(true);
			return null;
		});
		answering(main::_butcsvstart_action, "OK");
	}

	/** Selects row index of the list, as a click does. */
	static void select(anywheresoftware.b4j.objects.ListViewWrapper list, int index) throws Exception {
		run(() -> {
			list.getObject().getSelectionModel().clearAndSelect(index);
			return null;
		});
	}
}

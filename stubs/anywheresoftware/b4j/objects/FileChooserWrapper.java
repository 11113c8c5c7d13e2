/*
 * Small replacement for the missing runtime's FileChooserWrapper: JavaFX open and save dialogs,
 * returning the chosen path, or "" when cancelled.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import java.util.function.Function;
import javafx.stage.FileChooser;

public class FileChooserWrapper {
	/** When set, it answers in place of the dialog: it gets the chooser and returns the chosen files. */
	public static Function<FileChooser, java.util.List<java.io.File>> answer;
	private FileChooser chooser;

	public void Initialize() {
		chooser = new FileChooser();
	}

	public void SetExtensionFilter(String description, List extensions) {
		java.util.List<String> ext = new java.util.ArrayList<>();
		for (int i = 0; i < extensions.getSize(); i++)
			ext.add(String.valueOf(extensions.Get(i)));
		chooser.getExtensionFilters().setAll(new FileChooser.ExtensionFilter(description, ext));
	}

	public void setTitle(String title) {
		chooser.setTitle(title);
	}

	public String ShowOpen(Form owner) {
		java.util.List<java.io.File> f = answer != null ? answer.apply(chooser) : one(chooser.showOpenDialog(owner.stage));
		return f == null || f.isEmpty() ? "" : f.get(0).getPath();
	}

	public String ShowSave(Form owner) {
		java.util.List<java.io.File> f = answer != null ? answer.apply(chooser) : one(chooser.showSaveDialog(owner.stage));
		return f == null || f.isEmpty() ? "" : f.get(0).getPath();
	}

	/** Returns the chosen paths, or an uninitialized list when cancelled. */
	public List ShowOpenMultiple(Form owner) {
		java.util.List<java.io.File> f = answer != null ? answer.apply(chooser) : chooser.showOpenMultipleDialog(owner.stage);
		List l = new List();
		if (f != null) {
			l.Initialize();
			for (java.io.File x : f)
				l.Add(x.getPath());
		}
		return l;
	}

	private static java.util.List<java.io.File> one(java.io.File f) {
		return f == null ? null : java.util.List.of(f);
	}
}

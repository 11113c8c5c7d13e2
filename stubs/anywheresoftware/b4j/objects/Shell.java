/*
 * Small replacement for the missing runtime's Shell: runs a program and raises
 * <eventname>_processcompleted(success, exitcode, stdout, stderr) on the JavaFX thread.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;

public class Shell {
	private String eventName;
	private final java.util.List<String> command = new ArrayList<>();

	public void Initialize(String eventName, String executable, List args) {
		this.eventName = eventName.toLowerCase();
		command.clear();
		command.add(executable);
		if (args != null && args.IsInitialized())
			for (int i = 0; i < args.getSize(); i++)
				command.add(String.valueOf(args.Get(i)));
	}

	/** Runs the program on another thread; a timeout of 0 or less waits without limit. */
	public void Run(BA ba, long timeout) {
		Thread t = new Thread(() -> {
			boolean success = false;
			int exit = -1;
			String out = "", err = "";
			try {
				java.io.File errFile = java.io.File.createTempFile("shell", ".err");
				errFile.deleteOnExit();
				Process p = new ProcessBuilder(command).redirectError(errFile).start();
				out = new String(p.getInputStream().readAllBytes());
				if (timeout > 0 ? p.waitFor(timeout, TimeUnit.MILLISECONDS) : p.waitFor() >= Integer.MIN_VALUE) {
					exit = p.exitValue();
					success = true;
				} else
					p.destroy();
				err = new String(java.nio.file.Files.readAllBytes(errFile.toPath()));
			} catch (Exception e) {
				err = e.toString();
			}
			final boolean s = success;
			final int x = exit;
			final String o = out, r = err;
			Platform.runLater(() -> ba.raiseEvent(this, eventName + "_processcompleted", s, x, o, r));
		});
		t.setDaemon(true);
		t.start();
	}
}

/*
 * Small replacement for the missing runtime's File: folders (DirAssets is the Files folder on the
 * classpath, DirData a folder under the user's home), file operations and stream wrappers.
 */
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class File {
	public static String getDirAssets() {
		try {
			return new java.io.File(File.class.getResource("/Files/icon.png").toURI()).getParent();
		} catch (java.net.URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/** A folder named appName under the user's home, created when absent. */
	public static String DirData(String appName) {
		// The same folder is used on every system; B4J's File.DirData gives the roaming
		// application-data folder on Windows and the same path as File.DirApp elsewhere.
		java.io.File d = new java.io.File(System.getProperty("user.home"), appName);
		d.mkdirs();
		return d.getPath();
	}

	public static boolean Exists(String dir, String file) {
		return new java.io.File(dir, file).exists();
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		Files.copy(new java.io.File(dirSource, fileSource).toPath(), new java.io.File(dirTarget, fileTarget).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	public static String GetFileParent(String path) {
		String p = new java.io.File(path).getParent();
		return p == null ? "" : p;
	}

	public static String GetName(String path) {
		return new java.io.File(path).getName();
	}

	public static String GetUri(String dir, String file) {
		return new java.io.File(dir, file).toURI().toString();
	}

	public static void WriteString(String dir, String file, String text) throws IOException {
		Files.writeString(new java.io.File(dir, file).toPath(), text, StandardCharsets.UTF_8);
	}

	public static String ReadString(String dir, String file) throws IOException {
		return Files.readString(new java.io.File(dir, file).toPath(), StandardCharsets.UTF_8);
	}

	public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(Files.newInputStream(new java.io.File(dir, file).toPath()));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new java.io.FileOutputStream(new java.io.File(dir, file), append));
		return w;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
			setObject(new ByteArrayInputStream(buffer, start, length));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int startSize) {
			setObject(new ByteArrayOutputStream(Math.max(startSize, 32)));
		}

		public byte[] ToBytesArray() {
			return ((ByteArrayOutputStream) getObject()).toByteArray();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}

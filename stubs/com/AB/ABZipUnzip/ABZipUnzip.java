/*
 * Small replacement for the missing zip library, over java.util.zip: zip a folder or one file,
 * unzip into a folder, and list a zip's entries.
 */
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ABZipUnzip {
	private final ArrayList<ABZipContent> listed = new ArrayList<>();

	/** One entry of a listed zip. */
	public static class ABZipContent {
		private String name = "";

		public String getName() {
			return name;
		}
	}

	/** Zips the files of dir, sub-folders included, with names relative to dir. */
	public void ABZipDirectory(String dir, String zipFile) throws IOException {
		File base = new File(dir);
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
			add(out, base, "");
		}
	}

	private static void add(ZipOutputStream out, File folder, String prefix) throws IOException {
		File[] files = folder.listFiles();
		if (files == null)
			return;
		for (File f : files)
			if (f.isDirectory())
				add(out, f, prefix + f.getName() + "/");
			else {
				out.putNextEntry(new ZipEntry(prefix + f.getName()));
				Files.copy(f.toPath(), out);
				out.closeEntry();
			}
	}

	/** Zips the one file dir/file, stored under its name. */
	public void ABZipfile(String dir, String file, String zipFile) throws IOException {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
			out.putNextEntry(new ZipEntry(file));
			Files.copy(new File(dir, file).toPath(), out);
			out.closeEntry();
		}
	}

	/** Extracts every entry into dir, replacing files of the same name. */
	public void ABUnzip(String zipFile, String dir) throws IOException {
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(new File(zipFile).toPath()))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				File target = new File(dir, e.getName());
				if (e.isDirectory()) {
					target.mkdirs();
					continue;
				}
				target.getParentFile().mkdirs();
				Files.copy(in, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** Lists the zip's entries for ABGetListItem and returns their count. */
	public int ABListZip(String zipFile) throws IOException {
		listed.clear();
		try (ZipFile z = new ZipFile(zipFile)) {
			z.stream().forEach(e -> {
				ABZipContent c = new ABZipContent();
				c.name = e.getName();
				listed.add(c);
			});
		}
		return listed.size();
	}

	public ABZipContent ABGetListItem(int index) {
		return listed.get(index);
	}
}

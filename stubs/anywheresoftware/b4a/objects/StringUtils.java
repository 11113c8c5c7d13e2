/*
 * Small replacement for the missing runtime's StringUtils: reading CSV files.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.List;
import java.io.IOException;
import java.util.ArrayList;

public class StringUtils {
	/**
	 * Reads a CSV file: the first row's fields go into headers, and each other row becomes a String
	 * array in the returned list. Fields may be quoted, with "" standing for a quote inside.
	 */
	public List LoadCSV2(String dir, String file, char separator, List headers) throws IOException {
		String text = anywheresoftware.b4a.objects.streams.File.ReadString(dir, file);
		List rows = new List();
		rows.Initialize();
		headers.Initialize();
		ArrayList<String> row = new ArrayList<>();
		StringBuilder field = new StringBuilder();
		boolean quoted = false, first = true;
		for (int i = 0; i <= text.length(); i++) {
			char c = i < text.length() ? text.charAt(i) : '\n';
			if (quoted) {
				if (c == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
					field.append('"');
					i++;
				} else if (c == '"')
					quoted = false;
				else
					field.append(c);
			} else if (c == '"')
				quoted = true;
			else if (c == separator) {
				row.add(field.toString());
				field.setLength(0);
			} else if (c == '\n') {
				row.add(field.toString());
				field.setLength(0);
				if (!(row.size() == 1 && row.get(0).isEmpty())) {
					if (first)
						for (String h : row)
							headers.Add(h);
					else
						rows.Add(row.toArray(new String[0]));
					first = false;
				}
				row = new ArrayList<>();
			} else if (c != '\r')
				field.append(c);
		}
		return rows;
	}
}

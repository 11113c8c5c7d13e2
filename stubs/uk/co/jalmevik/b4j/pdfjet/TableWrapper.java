/*
 * Small replacement for the missing PDFjet wrapper library's TableWrapper: rows of cells drawn
 * with borders across as many pages as they need, repeating the header rows on each page.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TableWrapper {
	private static final float BOTTOM_MARGIN = 30;
	private List<List<CellWrapper.Cell>> rows = new ArrayList<>();
	private int headerRows, next;
	private float x, y, border = 0.3f;
	private final HashMap<Integer, Float> widths = new HashMap<>();
	private boolean rightAlignNumbers, drawn;

	/** A row of cells. */
	public static class CellList extends AbsObjectWrapper<List<CellWrapper.Cell>> {
		public void Initialize() {
			setObject(new ArrayList<>());
		}

		public void Add(CellWrapper.Cell cell) {
			getObject().add(cell);
		}
	}

	/** The table's rows. */
	public static class TableData extends AbsObjectWrapper<List<List<CellWrapper.Cell>>> {
		public void Initialize() {
			setObject(new ArrayList<>());
		}

		public void AddRow(List<CellWrapper.Cell> row) {
			getObject().add(row);
		}
	}

	public void Initialize() {
		rows = new ArrayList<>();
		next = 0;
		drawn = false;
		widths.clear();
	}

	public void SetData2(List<List<CellWrapper.Cell>> data, int headerRows) {
		rows = data;
		this.headerRows = Math.min(headerRows, data.size());
		next = this.headerRows;
		drawn = false;
	}

	public void SetCellBordersWidth(float width) {
		border = width;
	}

	public void SetPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void SetColumnWidth(int column, float width) {
		widths.put(column, width);
	}

	public void RightAlignNumbers() {
		rightAlignNumbers = true;
	}

	/** True until DrawOn has drawn the last row; a table of header rows alone is drawn once. */
	public boolean HasMoreData() {
		return !drawn;
	}

	private float width(int column) throws IOException {
		Float w = widths.get(column);
		if (w != null)
			return w;
		float max = 0;
		for (List<CellWrapper.Cell> r : rows)
			if (column < r.size()) {
				CellWrapper.Cell c = r.get(column);
				max = Math.max(max, c.font.width(c.text) + c.left + c.right);
			}
		return max;
	}

	private static float height(List<CellWrapper.Cell> row) {
		float h = 0;
		for (CellWrapper.Cell c : row)
			h = Math.max(h, c.font.size + c.top + c.bottom);
		return h;
	}

	private float drawRow(PageWrapper.Page page, List<CellWrapper.Cell> row, float top) throws IOException {
		float h = height(row), left = x;
		for (int i = 0; i < row.size(); i++) {
			CellWrapper.Cell c = row.get(i);
			float w = width(i);
			float tx = left + c.left;
			if (rightAlignNumbers && c.text.matches("-?[0-9.,]+"))
				tx = left + w - c.right - c.font.width(c.text);
			page.text(c.font, c.text, tx, top + c.top + c.font.size * 0.8f);
			page.line(left, top, left + w, top, border, 0);
			page.line(left, top + h, left + w, top + h, border, 0);
			page.line(left, top, left, top + h, border, 0);
			page.line(left + w, top, left + w, top + h, border, 0);
			left += w;
		}
		return top + h;
	}

	/** Draws the header rows and then as many of the remaining rows as fit on the page, at least one. */
	public void DrawOn(PageWrapper.Page page) throws IOException {
		float top = y;
		for (int i = 0; i < headerRows; i++)
			top = drawRow(page, rows.get(i), top);
		float first = top;
		while (next < rows.size() && (top == first || top + height(rows.get(next)) <= page.height() - BOTTOM_MARGIN))
			top = drawRow(page, rows.get(next++), top);
		drawn = next >= rows.size();
	}

	/** The number of pages DrawOn needs for the rows not yet drawn, starting at the current position. */
	public int GetNumberOfPages(PageWrapper.Page page) {
		float head = 0;
		for (int i = 0; i < headerRows; i++)
			head += height(rows.get(i));
		int pages = 1;
		float top = y + head;
		for (int i = next; i < rows.size(); i++) {
			float h = height(rows.get(i));
			if (top + h > page.height() - BOTTOM_MARGIN && top > y + head) {
				pages++;
				top = y + head;
			}
			top += h;
		}
		return pages;
	}
}

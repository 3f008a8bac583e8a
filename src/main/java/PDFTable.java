import java.awt.Color;
import java.awt.Point;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Cell;
import com.lowagie.text.Table;

/**
 * The PDF_Table tag's table: an iText Table whose cells are placed by row and column, with the
 * table's borders, padding, spacing, alignment and absolute width.
 */
public class PDFTable {
	Table myTable;

	// -1 marks what was not given: iText keeps its default (one row, its padding, spacing and width).
	public void CreateTable(int cols, int rows, int spacing, int padding, int width) throws Exception {
		myTable = rows == -1 ? new Table(cols) : new Table(cols, rows);
		// iText checks the place of an added cell (bounds, overlap) only in debug mode
		myTable.setDebug(true);
		if (spacing != -1)
			myTable.setSpacing(spacing);
		if (padding != -1)
			myTable.setPadding(padding);
		if (width != -1)
			myTable.setAbsWidth(String.valueOf(width));
	}

	public Table getTable() {
		return myTable;
	}

	// A cell with this text at its place; nonzero when it can't be placed or a value isn't readable.
	public int insert(String text, String col, String row, String colspan, String rowspan, String header, String nowrap, String x, String y, String vAlign, String hAlign, String leading, String borderColor, String borderWidth) {
		try {
			Point p = place(col, row, x, y);
			if (p == null)
				return 1;
			Cell cell = new Cell(text);
			if (colspan != null)
				cell.setColspan(Integer.parseInt(colspan));
			if (rowspan != null)
				cell.setRowspan(Integer.parseInt(rowspan));
			cell.setHeader("true".equals(header));
			cell.setNoWrap("true".equals(nowrap));
			if (vAlign != null)
				cell.setVerticalAlignment(vAlign);
			if (hAlign != null)
				cell.setHorizontalAlignment(hAlign);
			if (leading != null)
				cell.setLeading(Float.parseFloat(leading));
			if (borderColor != null)
				cell.setBorderColor(Color.decode(borderColor));
			if (borderWidth != null)
				cell.setBorderWidth(Float.parseFloat(borderWidth));
			myTable.addCell(cell, p);
			return 0;
		} catch (BadElementException e) {
			// beyond the columns or over a taken cell
			return 2;
		} catch (NumberFormatException e) {
			return 3;
		}
	}

	// A nested table at its place. iText's insertTable takes only a place: the nested table's
	// cells are merged into this table's grid, so the cell options have nothing to set.
	public int insertTbl(Table t, String col, String row, String colspan, String rowspan, String header, String nowrap, String x, String y, String vAlign, String hAlign, String leading, String borderColor, String borderWidth) {
		try {
			Point p = place(col, row, x, y);
			if (p == null)
				return 1;
			myTable.insertTable(t, p);
			return 0;
		} catch (NumberFormatException e) {
			return 3;
		} catch (IllegalArgumentException e) {
			// the place is taken
			return 2;
		}
	}

	// The place of a cell as iText's Point (x the row, y the column, from 0): -row/-col count
	// from 1, -x/-y are the Point itself; one not given is the table's next free place. null
	// when the place is before the table or beside its columns.
	Point place(String col, String row, String x, String y) {
		Point p = new Point(myTable.getNextRow(), myTable.getNextColumn());
		if (row != null || col != null) {
			if (row != null)
				p.x = Integer.parseInt(row) - 1;
			if (col != null)
				p.y = Integer.parseInt(col) - 1;
		} else {
			if (x != null)
				p.x = Integer.parseInt(x);
			if (y != null)
				p.y = Integer.parseInt(y);
			// iText moves its next place up a row whatever row Remove deletes: go on to a free one
			if (x == null && y == null) {
				p.x = Math.max(p.x, 0);
				while (p.x < myTable.size() && myTable.getElement(p.x, p.y) != null)
					if (++p.y >= myTable.columns()) {
						p.y = 0;
						p.x++;
					}
			}
		}
		// iText doesn't check these (its column test never fails) and would break the table
		if (p.x < 0 || p.y < 0 || p.y >= myTable.columns())
			return null;
		return p;
	}

	// Deletes row `row` or, when row is -1, column `col` (from 1); nonzero when there is none.
	public int remove(int row, int col) {
		if (row != -1)
			return myTable.deleteRow(row - 1) ? 0 : 1;
		// iText's deleteColumn lowers the column count before it looks at the column, and fails
		// (leaving no columns) on a table's only one
		if (col < 1 || col > myTable.columns() || myTable.columns() == 1)
			return 1;
		try {
			myTable.deleteColumn(col - 1);
		} catch (BadElementException e) {
			return 2;
		}
		return 0;
	}

	public int setTableBorderWidth(float w) {
		myTable.setBorderWidth(w);
		return 0;
	}

	public int setTableBorderColor(String c) {
		myTable.setBorderColor(Color.decode(c));
		return 0;
	}

	public int setTablePadding(float p) {
		myTable.setPadding(p);
		return 0;
	}

	public int setTableSpacing(float s) {
		myTable.setSpacing(s);
		return 0;
	}

	// 0 left, 1 center, 2 right: Element.ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
	public int setTableAlignment(int a) {
		myTable.setAlignment(a);
		return 0;
	}

	public float getTableBorderWidth() {
		return myTable.borderWidth();
	}

	// "#RRGGBB", or null when no colour was set
	public String getTableBorderColor() {
		Color c = myTable.borderColor();
		if (c == null)
			return null;
		return String.format("#%02X%02X%02X", c.getRed(), c.getGreen(), c.getBlue());
	}

	public float getTablePadding() {
		return myTable.cellpadding();
	}

	public float getTableSpacing() {
		return myTable.cellspacing();
	}

	public int getTableAlignment() {
		return myTable.alignment();
	}

	public int getTableColoumnCount() {
		return myTable.columns();
	}

	public int getTableRowCount() {
		return myTable.size();
	}

	// the absolute width as integer text, or null when none was set
	public String getTableAbsWidth() {
		String w = myTable.absWidth();
		return w == null || w.length() == 0 ? null : w;
	}
}

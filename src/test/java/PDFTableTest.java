/*
 * Tests the PDF_Table type: cells and nested tables go in with Insert, rows and columns go out
 * with Remove, and the table is drawn into a PDF_Doc with AddTable. Positions are checked through
 * textPlaces, which rebuilds where each word is shown from the page's Td moves. Each test uses the
 * shared temporary root and the module registered once in load.
 */
import static com.blueworld.lassopro.LassoCall.kw;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.blueworld.lassopro.LassoCall;
import com.lowagie.text.pdf.PdfReader;

class PDFTableTest {
	@TempDir static Path root;

	@BeforeAll static void load() {
		System.setProperty("lasso.root", root.toString());
		new PDFTag().registerLassoModule();
	}

	static Object table(Object... params) {
		LassoCall c = LassoCall.run("PDF_Table", params);
		assertEquals(0, c.error(), c.message());
		return c.value();
	}

	/**
	 * Gives only the error code, so a test can check success or refusal in one line.
	 */
	static int call(Object self, String member, Object... params) {
		return LassoCall.runMember(self, member, params).error();
	}

	static Object get(Object self, String member) {
		LassoCall c = LassoCall.runMember(self, member);
		assertEquals(0, c.error(), c.message());
		return c.value();
	}

	// where each string is shown in a page's content: the sum of the Td moves before it
	static Map<String, float[]> textPlaces(String content) {
		// Matches either a Td with its two numbers or a word literal shown with Tj, and keeps a
		// running sum of the Td moves. Example: "10 20 Td (A)Tj 5 -3 Td (B)Tj" puts A at (10, 20)
		// and B at (15, 17); a word shown twice keeps its last place.
		Map<String, float[]> at = new HashMap<>();
		float x = 0, y = 0;
		Matcher m = Pattern.compile("([-\\d.]+) ([-\\d.]+) Td|\\((\\w+)\\)\\s*Tj").matcher(content);
		while (m.find()) {
			if (m.group(3) != null)
				at.put(m.group(3), new float[] { x, y });
			else {
				x += Float.parseFloat(m.group(1));
				y += Float.parseFloat(m.group(2));
			}
		}
		return at;
	}

	@Test void pageBuildsTableAndAddsItToDoc() throws Exception {
		Object doc = LassoCall.run("PDF_Doc", kw("-file", "/table.pdf")).value();
		// Three by three cells, 400 points wide.
		Object t = table(kw("-cols", 3), kw("-rows", 3), kw("-width", 400));
		// Spanning all three columns, the header fills row 1.
		assertEquals(0, call(t, "Insert", "Head", kw("-row", 1), kw("-col", 1), kw("-colspan", 3), kw("-header")));
		assertEquals(0, call(t, "Insert", "Left", kw("-row", 2), kw("-col", 1), kw("-BorderColor", "#FF0000"), kw("-BorderWidth", 2)));
		// no place: the next free one, after Left
		assertEquals(0, call(t, "Insert", "Next"));
		// -x is the row and -y the column, from 0 as iText's Point: row 2, column 3
		assertEquals(0, call(t, "Insert", "Mid", kw("-x", 1), kw("-y", 2)));
		assertEquals(0, call(t, "Insert", "Right", kw("-row", 3), kw("-col", 3), kw("-HorizontalAlignment", "right")));
		Object inner = table(kw("-cols", 2));
		call(inner, "Insert", "In1");
		call(inner, "Insert", "In2");
		// The inner table's two cells land side by side in row 3, column 1.
		assertEquals(0, call(t, "Insert", inner, kw("-row", 3), kw("-col", 1)));
		assertEquals(0, call(doc, "AddTable", t));
		call(doc, "Close");

		String content = new String(new PdfReader(root.resolve("table.pdf").toString()).getPageContent(1), "ISO-8859-1");
		Map<String, float[]> at = textPlaces(content);
		for (String s : new String[] { "Head", "Left", "Mid", "Next", "Right", "In1", "In2" })
			assertTrue(at.containsKey(s), s + " in " + content);
		float[] head = at.get("Head"), left = at.get("Left"), mid = at.get("Mid"), next = at.get("Next"), right = at.get("Right"), in1 = at.get("In1"), in2 = at.get("In2");
		// rows from the top down, columns left to right
		assertTrue(head[1] > left[1] && left[1] > in1[1]);
		assertEquals(left[1], mid[1], 0.01);
		assertEquals(left[1], next[1], 0.01);
		assertTrue(left[0] < next[0] && next[0] < mid[0]);
		assertTrue(in1[0] < in2[0] && in2[0] < right[0]);
		assertEquals(in1[1], in2[1], 0.01);
		assertEquals(in1[1], right[1], 0.01);
		// Right is right-aligned in its cell, so it starts past Mid's left edge above it
		assertTrue(right[0] > mid[0]);
		// -BorderWidth 2 and #FF0000 on Left appear as "2 w" followed by "1 0 0 RG".
		assertTrue(content.contains("2 w\n1 0 0 RG"), "red border of Left");
	}

	@Test void insertRefusesWhatCantBePlaced() {
		Object t = table(kw("-cols", 2), kw("-rows", 2));
		assertEquals(0, call(t, "Insert", "a", kw("-row", 1), kw("-col", 2)));
		// Insert with no value is refused.
		assertNotEquals(0, call(t, "Insert"), "no value");
		assertNotEquals(0, call(t, "Insert", "taken", kw("-row", 1), kw("-col", 2)));
		// Column 2 plus a span of 2 would pass the table's two columns.
		assertNotEquals(0, call(t, "Insert", "too wide", kw("-row", 2), kw("-col", 2), kw("-colspan", 2)));
		assertNotEquals(0, call(t, "Insert", "beside", kw("-row", 2), kw("-col", 3)));
		// Rows and columns count from 1, so column 0 is refused.
		assertNotEquals(0, call(t, "Insert", "before", kw("-row", 2), kw("-col", 0)));
		assertNotEquals(0, call(t, "Insert", table(kw("-cols", 1)), kw("-row", 1), kw("-col", 2)), "table on a taken place");
		// -y 2 is the third column, counted from 0, which a two-column table does not have.
		assertNotEquals(0, call(t, "Insert", table(kw("-cols", 1)), kw("-x", 0), kw("-y", 2)), "table beside the columns");
		// The refused calls left the row count at 2.
		assertEquals(2, ((Number) get(t, "GetRowCount")).intValue());
		// a row past the end makes the table longer
		assertEquals(0, call(t, "Insert", "below", kw("-row", 4), kw("-col", 1)));
		assertEquals(4, ((Number) get(t, "GetRowCount")).intValue());
	}

	@Test void removeDeletesRowOrColumn() {
		Object t = table(kw("-cols", 3), kw("-rows", 3));
		// Of 3 rows, removing row 2 leaves 2.
		assertEquals(0, call(t, "Remove", kw("-row", 2)));
		assertEquals(2L, get(t, "GetRowCount"));
		// Insert with no place takes the next free one after a Remove
		assertEquals(0, call(t, "Insert", "next"));
		assertEquals(0, call(t, "Remove", kw("-col", 3)));
		assertEquals(2L, get(t, "GetColumnCount"));
		// Row 3 and column 3 no longer exist after the removals, and Remove without -row or -col
		// is refused.
		assertNotEquals(0, call(t, "Remove", kw("-row", 3)));
		assertNotEquals(0, call(t, "Remove", kw("-col", 3)));
		assertNotEquals(0, call(t, "Remove"));
		assertEquals(2L, get(t, "GetRowCount"));
		assertEquals(2L, get(t, "GetColumnCount"));
		Object one = table(kw("-cols", 1));
		assertNotEquals(0, call(one, "Remove", kw("-col", 1)), "a table keeps its only column");
		assertEquals(1L, get(one, "GetColumnCount"));
		// the table still takes cells in its remaining columns
		assertEquals(0, call(t, "Insert", "x", kw("-row", 2), kw("-col", 2)));
	}

	@Test void settersAndGetters() {
		Object t = table(kw("-cols", 2), kw("-width", 300), kw("-padding", 5), kw("-spacing", 1));
		// Width comes back as a long, padding and spacing as doubles.
		assertEquals(300L, get(t, "GetAbsWidth"));
		assertEquals(5.0, get(t, "GetPadding"));
		assertEquals(1.0, get(t, "GetSpacing"));
		assertEquals(0, call(t, "SetBorderWidth", 2.5));
		assertEquals(0, call(t, "SetBorderColor", "#FF8000"));
		assertEquals(0, call(t, "SetPadding", 4));
		assertEquals(0, call(t, "SetSpacing", "3"));
		assertEquals(0, call(t, "SetAlignment", "right"));
		assertEquals(2.5, get(t, "GetBorderWidth"));
		assertEquals("#FF8000", get(t, "GetBorderColor"));
		assertEquals(4.0, get(t, "GetPadding"));
		assertEquals(3.0, get(t, "GetSpacing"));
		// right is reported as 2 and left as 0, the values of iText's ALIGN_RIGHT and ALIGN_LEFT.
		assertEquals(2L, get(t, "GetAlignment"));
		assertEquals(0, call(t, "SetAlignment", "left"));
		assertEquals(0L, get(t, "GetAlignment"));
		// Padding that is not a number is refused, and the earlier 4.0 stays.
		assertNotEquals(0, call(t, "SetPadding", "wide"));
		assertEquals(4.0, get(t, "GetPadding"));
		// no -width: no absolute width
		assertEquals(0L, get(table(kw("-cols", 1)), "GetAbsWidth"));
	}
}

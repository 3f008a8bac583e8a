/*
 * Tests the PDF_Graphic type: drawing calls are recorded on a graphic object, and PDF_Doc's
 * AddGraphics replays them onto the page, where the content stream is checked operator by
 * operator. Each test makes a fresh graphic with graphic(), then a document under the shared
 * temporary root, and reads page 1 back with PdfReader after Close.
 */
import static com.blueworld.lassopro.LassoCall.kw;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.blueworld.lassopro.LassoCall;
import com.lowagie.text.pdf.PdfReader;

class PDFGraphicsTest {
	@TempDir static Path root;

	@BeforeAll static void load() {
		System.setProperty("lasso.root", root.toString());
		new PDFTag().registerLassoModule();
	}

	static void ok(LassoCall c) {
		assertEquals(0, c.error(), c.message());
	}

	/**
	 * Reads page n's decompressed content stream, with one char per byte.
	 */
	static String page(String file, int n) throws Exception {
		PdfReader r = new PdfReader(root.resolve(file).toString());
		return new String(r.getPageContent(n), "ISO-8859-1");
	}

	static Object graphic() {
		LassoCall c = LassoCall.run("PDF_Graphic");
		ok(c);
		return c.value();
	}

	@Test void drawingShowsOnThePage() throws Exception {
		Object g = graphic();
		// Width 3.6 is written as 3 and #FF0000 as 1 0 0 RG, both inside q and Q so they end with
		// the line.
		ok(LassoCall.runMember(g, "DrawLine", kw("-from", List.of(50, 700)), kw("-to", List.of(300, 750)), kw("-width", "3.6"), kw("-color", "#FF0000")));
		// Corners (300, 500) and (100, 600) give x 100, y 500, width 200 and height 100.
		ok(LassoCall.runMember(g, "DrawRectangle", kw("-bounds", List.of(300, 500, 100, 600)), kw("-color", "#0000FF")));
		// Bounds 350..550 by 500..600 put the centre at 450, 550, so the curve starts at the right
		// edge, 550 550.
		ok(LassoCall.runMember(g, "DrawEllipse", kw("-bounds", List.of(350, 500, 550, 600))));
		// Bounds 100..300 by 300..450 give centre 200, 375 and x radius 100: start 0 is at 300
		// 375, and an extent of 180 ends at 100 375.
		ok(LassoCall.runMember(g, "DrawArc", kw("-bounds", List.of(100, 300, 300, 450)), kw("-start", "0"), kw("-extent", "180")));
		ok(LassoCall.runMember(g, "NewPath"));
		ok(LassoCall.runMember(g, "MoveTo", List.of(350, 300)));
		ok(LassoCall.runMember(g, "LineTo", List.of(450, 420)));
		ok(LassoCall.runMember(g, "CurveTo", List.of(500, 400, 540, 350, 550, 300)));
		// CurveFromTo gives two points and is written with the y operator.
		ok(LassoCall.runMember(g, "CurveFromTo", List.of(450, 250, 350, 300)));
		ok(LassoCall.runMember(g, "ClosePath"));

		LassoCall d = LassoCall.run("PDF_Doc", kw("-file", "/g.pdf"), kw("-nocompress"));
		ok(d);
		ok(LassoCall.runMember(d.value(), "AddGraphics", g));
		LassoCall.runMember(d.value(), "Close");

		String s = page("g.pdf", 1);
		// the line keeps its width (3.6 truncated to 3) and colour to itself
		assertTrue(s.contains("q\n3 w\n1 0 0 RG\n50 700 m\n300 750 l\nS\nQ"), s);
		// the rectangle from two corners in any order
		assertTrue(s.contains("0 0 1 RG\n100 500 200 100 re\nS\nQ"), s);
		// ellipse and arc are Bezier curves; the half arc ends at the left of its bounds
		assertTrue(s.contains("550 550 m\n"), s);
		assertTrue(s.matches("(?s).*300 375 m\n.* 100 375 c\nS\n.*"), s);
		// the closed path is stroked with all its segments
		assertTrue(s.contains("350 300 m\n450 420 l\n500 400 540 350 550 300 c\n450 250 350 300 y\ns\n"), s);
	}

	@Test void pathsAndColours() throws Exception {
		Object g = graphic();
		// a path ended by NewPath is not painted; a LineTo with one element goes to y 0
		ok(LassoCall.runMember(g, "MoveTo", List.of(1, 2)));
		ok(LassoCall.runMember(g, "LineTo", List.of(3, 4)));
		ok(LassoCall.runMember(g, "NewPath"));
		ok(LassoCall.runMember(g, "MoveTo", List.of(10, 20)));
		ok(LassoCall.runMember(g, "LineTo", List.of(30)));
		ok(LassoCall.runMember(g, "ClosePath"));
		// without -width or -color the line takes the page's defaults
		ok(LassoCall.runMember(g, "DrawLine", kw("-from", List.of(1, 1)), kw("-to", List.of(9, 9))));
		// a colour that is not "#RRGGBB" fails
		LassoCall c = LassoCall.runMember(g, "DrawLine", kw("-from", List.of(1, 1)), kw("-to", List.of(2, 2)), kw("-color", "red"));
		assertNotEquals(0, c.error());
		assertEquals("PDF_Graphic:(DrawLine) Error drawing a Line", c.message());
		assertNotEquals(0, LassoCall.runMember(g, "DrawRectangle", kw("-bounds", List.of(1, 2, 3, 4)), kw("-color", "#12345G")).error());

		LassoCall d = LassoCall.run("PDF_Doc", kw("-file", "/p.pdf"), kw("-nocompress"));
		ok(d);
		// the same graphic added twice is drawn twice
		ok(LassoCall.runMember(d.value(), "AddGraphics", g));
		ok(LassoCall.runMember(d.value(), "AddGraphics", g));
		LassoCall.runMember(d.value(), "Close");
		String s = page("p.pdf", 1);
		// NewPath ends the first path with n; the one-element LineTo becomes 30 0; the DrawLine
		// without width or colour still has q and Q, but no w or RG.
		String drawn = "1 2 m\n3 4 l\nn\n10 20 m\n30 0 l\ns\nq\n1 1 m\n9 9 l\nS\nQ\n";
		assertTrue(s.contains(drawn + drawn), s);
		// No RG anywhere shows that the two DrawLine and DrawRectangle calls with bad colours
		// recorded nothing.
		assertFalse(s.contains("RG"), s);
	}

	@Test void errors() throws Exception {
		Object g = graphic();
		// DrawRectangle with no -bounds fails with this message.
		LassoCall c = LassoCall.runMember(g, "DrawRectangle", kw("-color", "#000000"));
		assertEquals("PDF_Graphic:(DrawRectangle) Unknown Error", c.message());
		ok(LassoCall.runMember(g, "MoveTo", List.of(5, 5)));
		c = LassoCall.runMember(g, "LineTo", List.of());
		assertEquals("PDF_Graphic:(LineTo) Unknown Error", c.message());
		// Bounds 0..10 put the ellipse's start at its right edge, 10 5, which is looked for below.
		ok(LassoCall.runMember(g, "DrawEllipse", kw("-bounds", List.of(0, 0, 10, 10))));

		LassoCall d = LassoCall.run("PDF_Doc", kw("-file", "/e.pdf"), kw("-nocompress"));
		ok(d);
		c = LassoCall.runMember(d.value(), "AddGraphics", "not a graphic");
		assertEquals("PDF_Doc:(AddGraphics)Adding the Graphics Object", c.message());
		// The document itself is not a graphic either and gets the same message.
		c = LassoCall.runMember(d.value(), "AddGraphics", d.value());
		assertEquals("PDF_Doc:(AddGraphics)Adding the Graphics Object", c.message());
		ok(LassoCall.runMember(d.value(), "AddGraphics", g));
		LassoCall.runMember(d.value(), "Close");
		// neither failed call drew anything: only the ellipse is there
		String s = page("e.pdf", 1);
		assertFalse(s.contains(" re") || s.contains(" l\n"), s);
		assertTrue(s.contains("10 5 m\n"), s);
	}
}

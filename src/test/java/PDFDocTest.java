/*
 * Drives the PDF_Doc type through LassoCall, writes each PDF under a temporary directory, and
 * reads it back with iText's PdfReader to check page size, info fields, content-stream operators
 * and link objects. Every test builds a document with doc(), calls its members through ok(), and
 * checks the result only after Close has written the file. The root directory and the module
 * registration are static and set once in load, so every test shares one directory and needs its
 * own file name.
 */
import static com.blueworld.lassopro.LassoCall.kw;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.blueworld.lassopro.LassoCall;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfReader;

class PDFDocTest {
	@TempDir static Path root;

	@BeforeAll static void load() {
		// The property is set before the module is registered, so that a path such as /set.pdf
		// given to PDF_Doc lands in root, where root.resolve("set.pdf") reads it back.
		System.setProperty("lasso.root", root.toString());
		new PDFTag().registerLassoModule();
	}

	static Object doc(Object... params) {
		// A non-zero error fails the test with the call's own message; otherwise the new document
		// object is returned.
		LassoCall c = LassoCall.run("PDF_Doc", params);
		assertEquals(0, c.error(), c.message());
		return c.value();
	}

	static LassoCall ok(Object doc, String member, Object... params) {
		// Returns the whole call rather than its value, so a test can read value() or ignore it;
		// the member name is put in front of the failure message.
		LassoCall c = LassoCall.runMember(doc, member, params);
		assertEquals(0, c.error(), member + ": " + c.message());
		return c;
	}

	static String content(String file, int page) throws Exception {
		// getPageContent gives the page stream decompressed, so this works on compressed files,
		// unlike raw; page numbers start at 1, and ISO-8859-1 maps each byte to one char so
		// operators can be searched as text.
		return new String(new PdfReader(root.resolve(file).toString()).getPageContent(page), "ISO-8859-1");
	}

	static String raw(String file) throws Exception {
		// Whole file bytes as chars: page text shows up here only when the document was made with
		// -nocompress.
		return new String(Files.readAllBytes(root.resolve(file)), "ISO-8859-1");
	}

	// indexes of the texts in the content, which must rise
	static void inOrder(String content, String... texts) {
		// at starts at -1 so the first search begins at index 0; a missing text gives indexOf -1,
		// which fails i > at. Example: for "a" then "b" in "ba", "a" is found at 1 and "b" is
		// searched from 2, gets -1 and fails.
		int at = -1;
		for (String t : texts) {
			int i = content.indexOf(t, at + 1);
			assertTrue(i > at, t + " after the text before it in\n" + content);
			at = i;
		}
	}

	@Test void createsWithSettings() throws Exception {
		Object d = doc(kw("-file", "/set.pdf"), kw("-format", "legal"), kw("-margins", List.of(50, 60, 70, 80.5)),
			kw("title", "The title"), kw("author", "Ann"), kw("subject", "Subj"), kw("keywords", "k1 k2"), kw("creator", "Page"),
			kw("-pageheader", "Head line"), kw("-color", "#006600"), kw("-usedate"), kw("-nocompress"));
		ok(d, "AddText", "Hello");
		ok(d, "Close");
		PdfReader r = new PdfReader(root.resolve("set.pdf").toString());
		// Legal is 612 by 1008 points.
		assertEquals(612, r.getPageSize(1).width());
		assertEquals(1008, r.getPageSize(1).height());
		Map info = r.getInfo();
		assertEquals("The title", info.get("Title"));
		assertEquals("Ann", info.get("Author"));
		assertEquals("Subj", info.get("Subject"));
		assertEquals("k1 k2", info.get("Keywords"));
		assertEquals("Page", info.get("Creator"));
		assertNotNull(info.get("CreationDate"));
		// uncompressed: the text is in the file as written; the header comes first, both green
		String file = raw("set.pdf");
		// #006600 gives 0x66 = 102, and 102/255 = 0.4 for green, so the fill colour operator is "0
		// 0.4 0 rg".
		inOrder(file, "0 0.4 0 rg", "(Head line)Tj", "(Hello)Tj");

		// -width and -height win over -format; -size names a page size when they are absent
		Object w = doc(kw("-file", "/wh.pdf"), kw("-format", "A4"), kw("-width", "300"), kw("-height", "400"));
		ok(w, "AddText", "x");
		ok(w, "Close");
		assertEquals(300, new PdfReader(root.resolve("wh.pdf").toString()).getPageSize(1).width());
		Object s = doc(kw("-file", "/size.pdf"), kw("-size", "a5"));
		ok(s, "Close");
		PdfReader sr = new PdfReader(root.resolve("size.pdf").toString());
		// an empty document closes with one empty page
		assertEquals(1, sr.getNumberOfPages());
		// A5 is 420 points wide.
		assertEquals(420, sr.getPageSize(1).width());
	}

	@Test void compressionIsPerDocument() throws Exception {
		// Document.compress is shared: a compressed document made in between must not change it
		Object plain = doc(kw("-file", "/plain.pdf"), kw("-nocompress"));
		Object packed = doc(kw("-file", "/packed.pdf"));
		ok(plain, "AddText", "Plain text");
		ok(packed, "AddText", "Packed text");
		ok(plain, "Close");
		ok(packed, "Close");
		assertTrue(raw("plain.pdf").contains("(Plain text)Tj"));
		assertFalse(raw("packed.pdf").contains("(Packed text)Tj"));
		// The text is absent from the raw compressed file but present once PdfReader decompresses
		// the page stream.
		assertTrue(content("packed.pdf", 1).contains("(Packed text)Tj"));
	}

	@Test void textInCallOrder() throws Exception {
		Object d = doc(kw("-file", "/text.pdf"), kw("-nocompress"), kw("-color", "#FF0000"));
		Object big = LassoCall.run("PDF_Font", kw("-size", 20)).value();
		ok(d, "AddText", "Chunk one", kw("-anchor", "http://example.com/"));
		ok(d, "AddPhrase", "Phrase two", kw("-font", big), kw("-leading", "30"));
		ok(d, "AddParagraph", "Para three", kw("-alignment", "right"), kw("-name", "para"));
		ok(d, "AddChapter", "Chap four", kw("-number", "4"));
		ok(d, "AddSection", "Sec five", kw("-goto", "para"));
		ok(d, "SetFont", big);
		ok(d, "AddList", List.of("Item six", "Item seven"), kw("-format", "numbered"));
		ok(d, "AddList", List.of("Item eight"), kw("-format", ">>"), kw("-file", "other.pdf"));
		// Seven add calls went in, counting each AddList; the count comes back as the string "7"
		// while GetElement gives the long 7.
		assertEquals("7", ok(d, "GetElementCount").value());
		assertEquals(7L, ok(d, "GetElement").value());
		// The type is that of the last element added, the second list, compared with iText's
		// Element.LIST constant.
		assertEquals((long) Element.LIST, ok(d, "GetElementType").value());
		ok(d, "Close");
		String c = content("text.pdf", 1);
		// Chapter -number 4 prints "4. " before its title, and a section inside it prints "4.1. ".
		inOrder(c, "(Chunk one)", "(Phrase two)", "(Para three)", "(4. )", "(Chap four)", "(4.1. )", "(Sec five)", "(Item six)", "(Item seven)", "(Item eight)");
		inOrder(c, "(1.)", "(2.)", "(>>)");
		// the -font and the SetFont font are 20 points; text without -font keeps the document colour
		inOrder(c, "(Chunk one)", "20 Tf", "(Phrase two)", "12 Tf", "(Para three)", "20 Tf", "1 0 0 rg", "(Item six)");
		// right aligned: moved far right of the left margin
		Matcher m = Pattern.compile("([0-9.]+) -?[0-9.]+ Td\\s+(/F\\d+ 12 Tf\\s+)?1 0 0 rg\\s+\\(Para three\\)").matcher(c);
		// Group 1 is the x operand of the Td move just before "Para three"; a value over 400
		// points shows right alignment.
		assertTrue(m.find() && Float.parseFloat(m.group(1)) > 400, c);
		// the links: to a URL, the named destination and a link to it, another PDF file
		String file = raw("text.pdf");
		assertTrue(file.contains("/URI(http://example.com/)"));
		// -name makes a named destination in the /Names array, and -goto on the section makes a
		// GoTo action to it; -file on a list gives a link with /F to the other file.
		assertTrue(file.contains("/Names[(para) "));
		assertTrue(file.contains("/S/GoTo/D "));
		assertTrue(file.contains("/F(other.pdf)"));
	}

	@Test void drawsOnThePage() throws Exception {
		Object d = doc(kw("-file", "/draw.pdf"), kw("-nocompress"));
		// Stroke colour is written as RG and fill gray as g, in the order the calls were made.
		ok(d, "SetColor", "stroke", "rgb", 1, 0, 0);
		ok(d, "SetColor", "fill", "gray", 0.5);
		ok(d, "SetLineWidth", 3);
		ok(d, "Line", 10, 20, 110, 20);
		ok(d, "Line", 110, 60);
		ok(d, "Rect", 200, 100, 50, 40);
		ok(d, "Circle", 300, 300, 25);
		ok(d, "Arc", 400, 300, 25, 0, 90);
		ok(d, "MoveTo", 50, 400);
		ok(d, "CurveTo", 60, 450, 90, 450, 100, 400);
		ok(d, "ClosePath");
		ok(d, "DrawText", "Boxed words", kw("-left", 100), kw("-top", 700), kw("-width", 200), kw("-height", 50), kw("-alignment", "center"));
		ok(d, "Close");
		String c = content("draw.pdf", 1);
		// Line with four numbers draws one segment; Line with two starts at the last end point,
		// 110 20, and goes to 110 60. Rect gives x y width height with the re operator.
		inOrder(c, "1 0 0 RG", "0.5 g", "3 w", "10 20 m\n110 20 l\nS", "110 20 m\n110 60 l\nS", "200 100 50 40 re\nS");
		// circle and arc are curves that are stroked; ClosePath fills and strokes the whole path
		inOrder(c, "325 300 m", "c\nS", "425 300 m", "c\nS", "50 400 m\n60 450 90 450 100 400 c\nb");
		assertTrue(c.contains("(Boxed words)Tj"));
		// the box hangs from -top: the first line is between 650 and 700
		int tm = c.lastIndexOf(" Tm", c.indexOf("(Boxed words)"));
		float y = Float.parseFloat(c.substring(c.lastIndexOf(' ', tm - 1) + 1, tm));
		assertTrue(y > 650 && y < 700, "baseline " + y);
	}

	@Test void imageAndWatermark() throws Exception {
		BufferedImage img = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		// Written as PNG under root, so "/pic.png" given to the document finds it.
		img.setRGB(5, 5, 0xFF0000);
		ImageIO.write(img, "png", root.resolve("pic.png").toFile());
		Object d = doc(kw("-file", "/img.pdf"), kw("-nocompress"), kw("-watermark", Map.of("image", "/pic.png", "left", 300, "top", 500)));
		ok(d, "AddImage", kw("-image", "/pic.png"), kw("-left", 72), kw("-top", 700));
		assertEquals((long) Element.IMGRAW, ok(d, "GetElementType").value());
		ok(d, "AddPage");
		ok(d, "AddText", "second page");
		ok(d, "Close");
		// the upper left corner at -left, -top; the watermark on every page
		inOrder(content("img.pdf", 1), "60 0 0 40 300 460 cm", "60 0 0 40 72 660 cm");
		assertTrue(content("img.pdf", 2).contains("60 0 0 40 300 460 cm"));
		// An image file that does not exist makes AddImage fail.
		assertNotEquals(0, LassoCall.runMember(doc(), "AddImage", kw("-image", "/none.png")).error());
		// Giving the path without -image is refused with -9956.
		assertEquals(-9956, LassoCall.runMember(doc(), "AddImage", "/pic.png").error());
	}

	@Test void gettersGiveWhatWasSet() {
		Object d = doc(kw("-format", "LETTER"), kw("-margins", List.of(10, 20, 30, 40)), kw("-color", "#123456"),
			kw("title", "T"), kw("author", "A"), kw("-pageno", "5"));
		// Margins come back as doubles in the order given.
		assertEquals(Arrays.asList(10.0, 20.0, 30.0, 40.0), ok(d, "GetMargins").value());
		assertEquals("#123456", ok(d, "GetColor").value());
		assertEquals("LETTER", ok(d, "GetFormat").value());
		assertEquals(Map.of("Title", "T", "Author", "A"), ok(d, "GetHeaders").value());
		assertEquals("A", ok(d, "GetHeader", "Author").value());
		// A header that was not set is not an error: the value is this message text.
		assertEquals("Unable to get Header", ok(d, "GetHeader", "Subject").value());
		// LETTER is 612 by 792 points.
		assertEquals(Arrays.asList(612L, 792L), ok(d, "GetSize").value());
		assertEquals("0", ok(d, "GetElementCount").value());
		assertEquals(0L, ok(d, "GetElement").value());
		// -pageno numbers the first page; a new page counts on; SetPageNumber renumbers this one
		assertEquals(5L, ok(d, "GetPageNumber").value());
		ok(d, "AddText", "x");
		ok(d, "NewPage");
		assertEquals(6L, ok(d, "GetPageNumber").value());
		ok(d, "SetPageNumber", "9");
		assertEquals(9L, ok(d, "GetPageNumber").value());
	}

	@Test void convertsToText() throws Exception {
		Object d = doc(kw("title", "In memory"));
		ok(d, "AddParagraph", "Kept in memory");
		// onconvert gives the whole PDF as a string; getBytes with ISO-8859-1 turns each char back
		// into one byte for PdfReader.
		String pdf = (String) ok(d, "onconvert").value();
		assertTrue(pdf.startsWith("%PDF-"));
		PdfReader r = new PdfReader(pdf.getBytes("ISO-8859-1"));
		assertEquals("In memory", r.getInfo().get("Title"));
		assertTrue(new String(r.getPageContent(1), "ISO-8859-1").contains("(Kept in memory)"));
	}

	@Test void errors() {
		LassoCall c = LassoCall.run("PDF_Doc", kw("-width", "wide"), kw("-height", "400"));
		// A width that is not a number makes the constructor fail with -9953, as does an unknown
		// -format name.
		assertEquals(-9953, c.error());
		assertEquals(-9953, LassoCall.run("PDF_Doc", kw("-format", "nosuchsize")).error());
		Object d = doc();
		// Three numbers fit neither form of Line, so the call is refused with this message.
		assertEquals("PDF_Doc:(Line)Parameters not sufficient", LassoCall.runMember(d, "Line", 1, 2, 3).message());
		// no current point yet, no path to close
		assertNotEquals(0, LassoCall.runMember(d, "Line", 5, 5).error());
		assertEquals("PDF_Doc:(ClosePath)Error in ClosePath ", LassoCall.runMember(d, "ClosePath").message());
		c = LassoCall.runMember(d, "AddSection", "No chapter yet");
		assertNotEquals(0, c.error());
		assertEquals("PDF_DOC:(AddSection) Error adding a Section ", c.message());
		// The section that failed for want of a chapter is not counted.
		assertEquals("0", ok(d, "GetElementCount").value());
		// AddList needs an array; a plain string is refused.
		assertNotEquals(0, LassoCall.runMember(d, "AddList", "not an array").error());
		// no box to draw in
		assertNotEquals(0, LassoCall.runMember(d, "DrawText", "Nowhere", kw("-left", 100), kw("-top", 700)).error());
	}
}

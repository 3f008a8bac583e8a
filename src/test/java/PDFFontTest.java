/*
 * Tests the PDF_Font type: it builds fonts from standard face names and from a TrueType file,
 * changes them with the Set members, reads them back with the Get members, and draws text with
 * them in a PDF_Doc. load sets lasso.root, registers the module, and copies DejaVuSans into
 * root/fonts, so "/fonts/DejaVuSans.ttf" resolves there. That copy needs the font at the fixed
 * system path, and without it load throws and no test in the class runs.
 */
import static com.blueworld.lassopro.LassoCall.kw;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.blueworld.lassopro.LassoCall;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

class PDFFontTest {
	/**
	 * Absolute system path; Files.copy fails in load if the font is not installed there.
	 */
	static final Path DEJAVU = Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
	@TempDir static Path root;

	@BeforeAll static void load() throws Exception {
		System.setProperty("lasso.root", root.toString());
		new PDFTag().registerLassoModule();
		Files.createDirectories(root.resolve("fonts"));
		Files.copy(DEJAVU, root.resolve("fonts/DejaVuSans.ttf"));
	}

	/**
	 * Runs the PDF_Font constructor and fails the test with the call's message if it returns an
	 * error.
	 */
	static Object font(Object... params) {
		LassoCall c = LassoCall.run("PDF_Font", params);
		assertEquals(0, c.error(), c.message());
		return c.value();
	}

	static Object get(Object font, String member) {
		LassoCall c = LassoCall.runMember(font, member);
		assertEquals(0, c.error(), c.message());
		return c.value();
	}

	static List<?> style(boolean italic, boolean bold, boolean underline) {
		// The expected GetStyle value: three pairs, always in the order italic, bold, underline.
		return Arrays.asList(new SimpleEntry<Object, Object>("-italic", italic),
			new SimpleEntry<Object, Object>("-bold", bold), new SimpleEntry<Object, Object>("-underline", underline));
	}

	@Test void textInAFaceAndInAFontFile() throws Exception {
		LassoCall d = LassoCall.run("PDF_Doc", kw("-file", "/fonts.pdf"), kw("-nocompress"));
		assertEquals(0, d.error(), d.message());
		Object doc = d.value();
		// #CC0000 gives 0xCC = 204, and 204/255 = 0.8, which is the "0.8 0 0 rg" looked for in the
		// content.
		Object times = font(kw("-face", "Times-Roman"), kw("-size", "24"), kw("-color", "#CC0000"));
		assertEquals(0, LassoCall.runMember(times, "SetStyle", kw("-bold"), kw("-underline")).error());
		LassoCall at = LassoCall.runMember(doc, "AddText", "Bold red Times ", kw("-font", times));
		assertEquals(0, at.error(), at.message());
		Object dejavu = font(kw("-file", "/fonts/DejaVuSans.ttf"), kw("-size", "18"), kw("-embed"));
		assertEquals(0, LassoCall.runMember(dejavu, "SetStyle", kw("-italic")).error());
		LassoCall sf = LassoCall.runMember(doc, "SetFont", dejavu);
		assertEquals(0, sf.error(), sf.message());
		assertEquals(0, LassoCall.runMember(doc, "AddText", "DejaVu slanted").error());
		LassoCall.runMember(doc, "Close");

		PdfReader r = new PdfReader(root.resolve("fonts.pdf").toString());
		// Follows page 1's /Resources to its /Font dictionary and collects each font's /BaseFont
		// name with a space after it, so a name can be matched whole.
		PdfDictionary fonts = (PdfDictionary) PdfReader.getPdfObject(
			((PdfDictionary) PdfReader.getPdfObject(r.getPageN(1).get(PdfName.RESOURCES))).get(PdfName.FONT));
		StringBuilder names = new StringBuilder();
		for (Object key : fonts.getKeys())
			names.append(((PdfDictionary) PdfReader.getPdfObject(fonts.get((PdfName) key))).get(PdfName.BASEFONT)).append(' ');
		assertTrue(names.toString().contains("/Times-Bold "), names.toString());
		// Six capital letters and a plus sign before the name are the PDF tag of an embedded
		// subset.
		assertTrue(names.toString().matches(".*/[A-Z]{6}\\+DejaVuSans .*"), names.toString());	// embedded subset
		String content = new String(r.getPageContent(1), "ISO-8859-1");
		assertTrue(content.contains("24 Tf"), content);
		assertTrue(content.contains("0.8 0 0 rg"), content);
		assertTrue(content.contains("18 Tf"), content);
		// The underline is a stroked line in the font's colour: RG, a width, a move, a line and S.
		assertTrue(content.matches("(?s).*0\\.8 0 0 RG\n[^\n]* w\n[\\d. ]+ m\n[\\d. ]+ l\nS.*"), content);	// the red underline
		// This 0.21256 shear in the text matrix is how the italic slant is drawn.
		assertTrue(content.matches("(?s).*0\\.21256 1 .*"), content);	// the slant drawn for italic
	}

	@Test void settersChangeWhatGettersAndGetFontGive() throws Exception {
		Object f = font();
		// A font with no parameters is 12 point black Helvetica with Cp1252 and no style.
		assertEquals("Helvetica", get(f, "GetFace"));
		assertEquals(12L, get(f, "GetSize"));
		assertEquals("#000000", get(f, "GetColor"));
		assertEquals("Cp1252", get(f, "GetEncoding"));
		assertEquals(style(false, false, false), get(f, "GetStyle"));

		LassoCall.runMember(f, "SetFace", "Courier");
		LassoCall.runMember(f, "SetColor", "#0A7F3c");
		LassoCall.runMember(f, "SetSize", "30");
		LassoCall.runMember(f, "SetEncoding", "Cp1250");
		LassoCall.runMember(f, "SetStyle", kw("-bold"), kw("-italic", "true"));
		assertEquals("Courier", get(f, "GetFace"));
		assertEquals("Courier", get(f, "GetFullFontName"));
		// The colour is given back in upper case, whatever case was set.
		assertEquals("#0A7F3C", get(f, "GetColor"));
		assertEquals(30L, get(f, "GetSize"));
		assertEquals("Cp1250", get(f, "GetEncoding"));
		assertEquals(style(true, true, false), get(f, "GetStyle"));
		// Bold together with italic picks the family's BoldOblique face.
		assertEquals("Courier-BoldOblique", get(f, "GetPSFontName"));
		assertEquals(false, get(f, "IsTrueType"));
		// A standard face reports an empty list of supported encodings.
		assertEquals(Arrays.asList(), get(f, "GetSupportedEncodings"));

		// SetStyle starts from normal; SetUnderline with no value turns it on, "false" off
		LassoCall.runMember(f, "SetStyle", kw("-italic"));
		LassoCall.runMember(f, "SetUnderline");
		assertEquals(style(true, false, true), get(f, "GetStyle"));
		assertEquals("Courier-Oblique", get(f, "GetPSFontName"));
		LassoCall.runMember(f, "SetUnderline", "false");
		assertEquals(style(true, false, false), get(f, "GetStyle"));

		// a styled face is bold of itself, and the style flags apply to its family
		Object hb = font(kw("-face", "helvetica-bold"), kw("-encoding", "Cp1250"));
		assertEquals("Helvetica-Bold", get(hb, "GetFace"));
		assertEquals(style(false, true, false), get(hb, "GetStyle"));
		LassoCall.runMember(hb, "SetStyle", kw("-italic"));
		assertEquals("Helvetica-BoldOblique", get(hb, "GetPSFontName"));
		// The encoding given at construction is kept through SetStyle.
		assertEquals("Cp1250", get(hb, "GetEncoding"));
	}

	@Test void trueTypeFont() {
		Object f = font(kw("-file", "/fonts/DejaVuSans.ttf"), kw("-encoding", "Identity-H"));
		assertEquals(true, get(f, "IsTrueType"));
		assertEquals("DejaVuSans", get(f, "GetPSFontName"));
		assertEquals("DejaVuSans", get(f, "GetFace"));
		assertEquals("Identity-H", get(f, "GetEncoding"));
		List<?> encodings = (List<?>) get(f, "GetSupportedEncodings");
		// The supported encodings are listed as code page number and name, with 1252 Latin 1
		// first.
		assertEquals("1252 Latin 1", encodings.get(0));
		assertTrue(encodings.contains("1251 Cyrillic"), encodings.toString());
		// a face set on a file font replaces it
		LassoCall.runMember(f, "SetEncoding", "Cp1252");
		LassoCall.runMember(f, "SetFace", "Symbol");
		assertEquals("Symbol", get(f, "GetPSFontName"));
		assertEquals(false, get(f, "IsTrueType"));
	}

	@Test void errors() {
		LassoCall c = LassoCall.run("PDF_Font", kw("-face", "NoSuchFace"));
		// An unknown face, a missing font file and a colour that is not hex each make the
		// constructor fail with -9953.
		assertEquals(-9953, c.error());
		assertTrue(c.message().contains("NoSuchFace"), c.message());
		assertEquals(-9953, LassoCall.run("PDF_Font", kw("-file", "/fonts/missing.ttf")).error());
		assertEquals(-9953, LassoCall.run("PDF_Font", kw("-color", "red")).error());

		Object f = font(kw("-color", "#112233"));
		c = LassoCall.runMember(f, "SetColor", "#12345G");
		assertNotEquals(0, c.error());
		// The failed member sets the result code to the same value as its error.
		assertEquals(c.error(), c.resultCode());
		assertEquals("#112233", get(f, "GetColor"));
		// a face iText can't load leaves the font as it was
		assertNotEquals(0, LassoCall.runMember(f, "SetFace", "Arial").error());
		assertEquals("Helvetica", get(f, "GetFace"));
	}
}

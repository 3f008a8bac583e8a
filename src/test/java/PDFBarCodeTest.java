/*
 * Registers the PDF tags with a temporary folder as the Lasso root, then makes barcodes through
 * PDF_Barcode and checks their members and the PDFs they are drawn into. Barcodes are added to a
 * PDF_Doc, the document is closed, and the file is read back with PdfReader to look at the page
 * content and the form XObjects the barcodes are drawn as. The helpers fail a test with the tag's
 * message whenever a call sets an error.
 */
import static com.blueworld.lassopro.LassoCall.kw;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.blueworld.lassopro.LassoCall;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;

class PDFBarCodeTest {
	@TempDir static Path root;

	@BeforeAll static void load() throws Exception {
		// This is set before the tags are registered; a -file of "/kinds.pdf" is then the file
		// read back as root.resolve("kinds.pdf").
		System.setProperty("lasso.root", root.toString());
		// The EAN-13 test loads its text font from this copy, so the font must exist at this
		// system path.
		Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), root.resolve("DejaVuSans.ttf"));
		new PDFTag().registerLassoModule();
	}

	static Object barcode(Object... params) {
		LassoCall c = LassoCall.run("PDF_Barcode", params);
		assertEquals(0, c.error(), c.message());
		return c.value();
	}

	static Object get(Object bc, String member) {
		LassoCall c = LassoCall.runMember(bc, member);
		assertEquals(0, c.error(), c.message());
		return c.value();
	}

	static void set(Object bc, String member, String value) {
		LassoCall c = LassoCall.runMember(bc, member, value);
		assertEquals(0, c.error(), member + ": " + c.message());
	}

	// the page's content and all its form XObjects (the barcodes), decoded
	static String[] streams(String file) throws Exception {
		PdfReader r = new PdfReader(root.resolve(file).toString());
		StringBuilder forms = new StringBuilder();
		for (int i = 1; i < r.getXrefSize(); i++) {
			PdfObject o = r.getPdfObject(i);
			if (o instanceof PRStream)
				forms.append(new String(PdfReader.getStreamBytes((PRStream) o), "ISO-8859-1")).append("\n\n");
		}
		return new String[] { new String(r.getPageContent(1), "ISO-8859-1"), forms.toString() };
	}

	@Test void barcodesOfEachKindOnAPage() throws Exception {
		Object doc = LassoCall.run("PDF_Doc", kw("-file", "/kinds.pdf"), kw("-nocompress")).value();
		// The type names are in mixed case, so this also checks that a type is matched ignoring
		// case.
		Object[][] kinds = {
			{ "code39", "CODE39" }, { "CODE39EXT", "Code39ext" }, { "code128", "Abc-128" },
			{ "code128C", "12345678" }, { "ean8", "12345670" }, { "UPCA", "036000291452" },
			{ "Interleaved2of5", "123456" } };
		// Each barcode goes 80 points below the last: tops 800, 720 and so on down to 320 for the
		// seven kinds.
		float top = 800;
		for (Object[] k : kinds) {
			Object bc = barcode(kw("-type", k[0]), kw("-code", k[1]), kw("-color", "#000000"));
			assertEquals(0, LassoCall.runMember(doc, "AddBarcode", bc, kw("-left", 40), kw("-top", top)).error());
			top -= 80;
		}
		// an EAN-13 with supplemental in red, its text in DejaVu Sans
		Object ean = barcode(kw("-type", "EAN-13"), kw("-code", "4006381333931"), kw("-supplemental", 12345),
				kw("-color", "#CC0000"), kw("-file", "/DejaVuSans.ttf"));
		// GetSize gives four numbers; index 2 is read as the width and index 3 as the height.
		float[] eanSize = new float[4];
		List<?> size = (List<?>) get(ean, "GetSize");
		for (int i = 0; i < 4; i++)
			eanSize[i] = ((Number) size.get(i)).floatValue();
		assertEquals(0, LassoCall.runMember(doc, "AddBarcode", ean, kw("-left", 300), kw("-top", 500)).error());
		LassoCall.runMember(doc, "Close");

		String[] s = streams("kinds.pdf");
		// each barcode is drawn from a template placed on the page by its lower left corner
		Matcher m = Pattern.compile("1 0 0 1 300 (\\S+) cm").matcher(s[0]);
		assertTrue(m.find(), s[0]);
		assertEquals(500 - eanSize[3], Float.parseFloat(m.group(1)), 0.01);
		// Seven kinds plus the EAN-13 give eight Do operators, one for each barcode template.
		assertEquals(kinds.length + 1, s[0].split(" Do").length - 1);
		String forms = s[1];
		// The code 39 text is drawn with its start and stop asterisks around it.
		assertTrue(forms.contains("(*CODE39*)"), forms);
		assertTrue(forms.contains("(Abc-128)"), forms);
		assertTrue(forms.contains("(12345678)"), forms);
		assertTrue(forms.contains("(123456)"), forms);
		// the EAN-13's form: bars and text red, its 13 digits and the supplemental's 5 drawn one by one
		String red = forms.substring(forms.indexOf("0.8 0 0 rg"));
		// The cut stops at the next blank line so that only the EAN-13's form is counted, or at
		// the end when it is the last stream.
		red = red.substring(0, red.indexOf("\n\n") < 0 ? red.length() : red.indexOf("\n\n"));
		// 13 digits plus the 5 of the supplemental give 18 Tj operators.
		assertEquals(18, red.split("Tj").length - 1, red);
		// The font name is looked for in the raw file, since the font dictionaries are outside the
		// decoded streams.
		assertTrue(Files.readString(root.resolve("kinds.pdf"), java.nio.charset.StandardCharsets.ISO_8859_1).contains("DejaVuSans"));
	}

	@Test void settersAndGetters() {
		Object bc = barcode(kw("-type", "code39"), kw("-code", "ABC"), kw("-generateChecksum"),
				kw("-showCode39StartStop", "false"), kw("-color", "#112233"));
		// The barcode's defaults: guard bars shown, and type 0 for code 39.
		assertEquals(true, get(bc, "GenerateChecksum"));
		assertEquals(false, get(bc, "ShowCode39StartStop"));
		assertEquals(true, get(bc, "ShowEANGuardBars"));
		assertEquals(0L, get(bc, "GetType"));
		set(bc, "SetBarHeight", "40.5");
		set(bc, "SetBarWidth", "0.75");
		set(bc, "SetBaseline", "12.5");
		set(bc, "SetShowChecksum", "True");
		set(bc, "SetCode", "HELLO");
		set(bc, "SetGenerateChecksum", "False");
		set(bc, "SetBarMultiplier", "3.5");
		set(bc, "SetTextSize", "9.5");
		set(bc, "SetTextAlignment", "right");
		assertEquals(40.5, get(bc, "GetBarHeight"));
		assertEquals(0.75, get(bc, "GetBarWidth"));
		assertEquals(12.5, get(bc, "GetBaseline"));
		assertEquals(true, get(bc, "ShowChecksum"));
		assertEquals("HELLO", get(bc, "GetCode"));
		assertEquals(false, get(bc, "GenerateChecksum"));
		assertEquals(3.5, get(bc, "GetBarMultiplier"));
		assertEquals(9.5, get(bc, "GetTextSize"));
		assertEquals(2L, get(bc, "GetTextAlignment"));    // Element.ALIGN_RIGHT
		// code 39: (5 characters + 2 start/stop) * (6 narrow + 3 wide bars) + 6 gaps, x = 0.75, n = 3.5
		List<?> size = (List<?>) get(bc, "GetSize");
		// With the checksum turned off again, HELLO gets no check character: 7 * (4.5 + 7.875) +
		// 4.5 = 91.125 points.
		assertEquals(7 * (6 * 0.75 + 3 * 0.75 * 3.5) + 6 * 0.75, ((Number) size.get(2)).doubleValue(), 0.001);

		// the font of a PDF_Font gives the text its font and size
		Object font = LassoCall.run("PDF_Font", kw("-size", 20)).value();
		// SetFont takes the PDF_Font's size, so the text size becomes 20.
		assertEquals(0, LassoCall.runMember(bc, "SetFont", font).error());
		assertEquals(20.0, get(bc, "GetTextSize"));
		set(bc, "SetTextAlignment", "Left");
		// The alignment name is matched ignoring case: "Left" gives 0, Element.ALIGN_LEFT.
		assertEquals(0L, get(bc, "GetTextAlignment"));

		// code 128, UPC-A (12 digits), EAN-13 (13 digits, also through -type=UPCA) and EAN-8
		assertEquals(9L, get(barcode(kw("-type", "Code128"), kw("-code", "x")), "GetType"));
		Object upc = barcode(kw("-type", "upca"), kw("-code", "036000291452"), kw("-showEANGuardBars", "false"));
		assertEquals(3L, get(upc, "GetType"));
		assertEquals(false, get(upc, "ShowEANGuardBars"));
		set(upc, "SetCode", "4006381333931");
		assertEquals(1L, get(upc, "GetType"));
		assertEquals(2L, get(barcode(kw("-type", "EAN8"), kw("-code", "12345670")), "GetType"));
	}

	/**
	 * GetFont builds a PDF_Font from the barcode's text font, colour and size.
	 */
	@Test void getFontGivesAPDFFontOfTheBarcodesSize() {
		Object bc = barcode(kw("-type", "code128"), kw("-code", "A1"), kw("-color", "#0000FF"));
		set(bc, "SetTextSize", "14");
		Object font = get(bc, "GetFont");
		assertNotNull(font);
		assertEquals(14, ((Number) get(font, "GetSize")).intValue());
		assertEquals("#0000FF", get(font, "GetColor"));
		assertEquals("Helvetica", get(font, "GetFace"));
		// the font made from the barcode's is a PDF_Font like any: its style works on its family
		assertEquals(0, LassoCall.runMember(font, "SetStyle", kw("-bold")).error());
		assertEquals("Helvetica-Bold", get(font, "GetPSFontName"));
	}

	@Test void errors() throws Exception {
		Object doc = LassoCall.run("PDF_Doc", kw("-file", "/errors.pdf")).value();
		Object bc = barcode(kw("-type", "code128"), kw("-code", "A1"));
		// Without -left the barcode can't be placed; the error message names the missing
		// parameter.
		LassoCall c = LassoCall.runMember(doc, "AddBarcode", bc, kw("-top", 100));
		assertNotEquals(0, c.error());
		assertTrue(c.message().contains("-left"), c.message());

		// An unknown type makes no barcode: the call has an error, a message naming the type, and
		// no value.
		c = LassoCall.run("PDF_Barcode", kw("-type", "qrcode"), kw("-code", "A1"));
		assertNotEquals(0, c.error());
		assertTrue(c.message().contains("qrcode"), c.message());
		assertNull(c.value());

		Object font = LassoCall.run("PDF_Font", kw("-size", 10)).value();
		c = LassoCall.runMember(doc, "AddBarcode", font, kw("-left", 10), kw("-top", 100));
		// PDFTag reports this with the message only (its error code stays 0); nothing is drawn
		assertTrue(c.message().contains("Error adding the Barcode"), c.message());
		// code 39 has no lower case letters: the barcode is made, and refused when it is drawn
		assertEquals(-9953, LassoCall.runMember(doc, "AddBarcode", barcode(kw("-type", "code39"), kw("-code", "abc")), kw("-left", 10), kw("-top", 100)).error());

		// alignments are left, center and right
		assertNotEquals(0, LassoCall.runMember(bc, "SetTextAlignment", "middle").error());
		// only the one barcode added right is on the page
		assertEquals(0, LassoCall.runMember(doc, "AddBarcode", bc, kw("-left", 10), kw("-top", 100)).error());
		LassoCall.runMember(doc, "Close");
		// The calls that failed drew nothing, so the page has one Do.
		assertEquals(1, streams("errors.pdf")[0].split(" Do").length - 1);
	}
}

import java.awt.Color;
import java.util.Locale;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.Barcode;
import com.lowagie.text.pdf.Barcode128;
import com.lowagie.text.pdf.Barcode39;
import com.lowagie.text.pdf.BarcodeEAN;
import com.lowagie.text.pdf.BarcodeEANSUPP;
import com.lowagie.text.pdf.BarcodeInter25;

/**
 * A barcode for PDF_Barcode, built on iText's barcode classes. myBarcode is what PDFDoc draws: the
 * barcode itself, or for UPC-A / EAN-13 with a supplemental the pair of both. The setters and
 * getters work on the main barcode (myMain); the supplemental follows its bar width, font and
 * text size.
 */
public class PDFBarCode {
	Barcode myBarcode;
	// the barcode that carries the code and the settings
	Barcode myMain;
	// the 5-digit supplemental, or null
	Barcode mySupp;
	// the -type given, in lower case
	String myKind;
	Color myBarColor = Color.black;
	Color myTextColor = Color.black;

	/**
	 * Builds the barcode. type is one of code39, code39ext, code128, code128C, ean8, UPCA (or
	 * EAN-13, the same kind) and Interleaved2of5, in any case; any other type throws. file is a font
	 * file for the text (null keeps iText's Helvetica), color "#RRGGBB" the colour of bars and text,
	 * supplemental a 5-digit number added to UPCA / EAN-13 (-1: none).
	 */
	public void createBarCode(String file, String type, String color, String code, float supplemental, boolean generateChecksum, boolean showCode39StartStop, boolean showEANGuardBars) {
		myKind = type == null ? "" : type.toLowerCase(Locale.ENGLISH);
		if (myKind.equals("code39") || myKind.equals("code39ext")) {
			myMain = new Barcode39();
			// the extended mode encodes the full ASCII set through pairs of characters
			myMain.setExtended(myKind.equals("code39ext"));
		} else if (myKind.equals("code128") || myKind.equals("code128c")) {
			// iText puts runs of digits in code set C itself, two digits a bar pattern
			myMain = new Barcode128();
		} else if (myKind.equals("ean8")) {
			myMain = new BarcodeEAN();
			myMain.setCodeType(Barcode.EAN8);
		} else if (myKind.equals("upca") || myKind.equals("ean13") || myKind.equals("ean-13")) {
			myMain = new BarcodeEAN();
		} else if (myKind.equals("interleaved2of5")) {
			myMain = new BarcodeInter25();
		} else
			throw new IllegalArgumentException("PDF_Barcode: unknown -type " + type);

		if (color != null)
			myBarColor = myTextColor = Color.decode(color);
		if (file != null) {
			try {
				myMain.setFont(BaseFont.createFont(file, BaseFont.CP1252, BaseFont.EMBEDDED));
			} catch (Exception e) {
				throw new IllegalArgumentException("PDF_Barcode: cannot read the font " + file + ": " + e.getMessage());
			}
		}
		myMain.setGenerateChecksum(generateChecksum);
		myMain.setStartStopText(showCode39StartStop);
		myMain.setGuardBars(showEANGuardBars);
		setCode(code == null ? "" : code);

		myBarcode = myMain;
		if (supplemental >= 0 && myMain.getCodeType() != Barcode.EAN8 && myMain instanceof BarcodeEAN) {
			mySupp = new BarcodeEAN();
			mySupp.setCodeType(Barcode.SUPP5);
			mySupp.setCode(String.format("%05d", (int) supplemental));
			mySupp.setFont(myMain.getFont());
			// the supplemental's text goes above its bars
			mySupp.setBaseline(-2);
			myBarcode = new BarcodeEANSUPP(myMain, mySupp);
		}
	}

	public void setBarHeight(float f) { myMain.setBarHeight(f); }

	// the x dimension, the width of the narrowest bar
	public void setBarWidth(float f) {
		myMain.setX(f);
		if (mySupp != null)
			mySupp.setX(f);
	}

	// the distance of the text under the bars (negative: above them)
	public void setBaseline(float f) { myMain.setBaseline(f); }

	public void setShowChecksum(boolean b) { myMain.setChecksumText(b); }

	public void setCode(String s) {
		// UPC-A has 12 digits, EAN-13 13
		if (myKind.equals("upca") || myKind.equals("ean13") || myKind.equals("ean-13"))
			myMain.setCodeType(s.length() == 12 ? Barcode.UPCA : Barcode.EAN13);
		myMain.setCode(s);
	}

	// the font of the text: the base font, size and colour of a PDF_Font's font
	public void setFont(Font f) {
		BaseFont bf = f.getCalculatedBaseFont(false);
		myMain.setFont(bf);
		if (mySupp != null)
			mySupp.setFont(bf);
		if (f.size() > 0)
			setTextSize(f.size());
		if (f.color() != null)
			myTextColor = f.color();
	}

	public void setGenerateChecksum(boolean b) { myMain.setGenerateChecksum(b); }

	// the wide bars as a multiple of the narrow ones (code 39, interleaved 2 of 5)
	public void setBarMultiplier(float f) { myMain.setN(f); }

	public void setTextSize(float f) {
		myMain.setSize(f);
		if (mySupp != null)
			mySupp.setSize(f);
	}

	public void setTextAlignment(String s) {
		if (s.equalsIgnoreCase("left"))
			myMain.setTextAlignment(Element.ALIGN_LEFT);
		else if (s.equalsIgnoreCase("center"))
			myMain.setTextAlignment(Element.ALIGN_CENTER);
		else if (s.equalsIgnoreCase("right"))
			myMain.setTextAlignment(Element.ALIGN_RIGHT);
		else
			throw new IllegalArgumentException("PDF_Barcode: unknown text alignment " + s);
	}

	// the size of the whole barcode, supplemental and text included
	public Rectangle getSize() { return myBarcode.getBarcodeSize(); }

	public float getBarHeight() { return myMain.getBarHeight(); }

	public float getBarWidth() { return myMain.getX(); }

	public float getBaseline() { return myMain.getBaseline(); }

	public String getCode() { return myMain.getCode(); }

	// iText's code type (Barcode.EAN13, Barcode.CODE128 ...; 0 for code 39 and interleaved 2 of 5)
	public int getType() { return myMain.getCodeType(); }

	public BaseFont getFont() { return myMain.getFont(); }

	public Color getBarTextColor() { return myTextColor; }

	public float getBarMultiplier() { return myMain.getN(); }

	public float getTextSize() { return myMain.getSize(); }

	public int getTextAlignment() { return myMain.getTextAlignment(); }

	public boolean showChecksum() { return myMain.isChecksumText(); }

	public boolean generateChecksum() { return myMain.isGenerateChecksum(); }

	public boolean showEANGuardBars() { return myMain.isGuardBars(); }

	public boolean showCode39StartStop() { return myMain.isStartStopText(); }
}

import java.awt.Color;
import java.io.IOException;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

/**
 * The font of a PDF_Font value: a standard PDF font named by its face or a font file, with size,
 * colour, encoding and style. getFont gives the iText Font that text, fields and barcodes use; every
 * setter builds a new one, so text added earlier keeps the font it was added with.
 */
public class PDFFont {
	// The standard faces that come in four styles, by family: plain, bold, italic, bold italic.
	// A face from here takes its style from the flags; other fonts get bold and italic drawn by
	// iText (stroked and slanted text).
	static final String[][] STYLED_FACES = {
		{ BaseFont.HELVETICA, BaseFont.HELVETICA_BOLD, BaseFont.HELVETICA_OBLIQUE, BaseFont.HELVETICA_BOLDOBLIQUE },
		{ BaseFont.TIMES_ROMAN, BaseFont.TIMES_BOLD, BaseFont.TIMES_ITALIC, BaseFont.TIMES_BOLDITALIC },
		{ BaseFont.COURIER, BaseFont.COURIER_BOLD, BaseFont.COURIER_OBLIQUE, BaseFont.COURIER_BOLDOBLIQUE },
	};
	static final int BOLD = 1, ITALIC = 2;

	String myFace;			// the standard face (named as BaseFont names it) or the barcode font's name; null for a font file
	String myFile;			// the font file, null for a standard face
	String myEncoding = BaseFont.CP1252;
	boolean myEmbed;
	float mySize = Font.DEFAULTSIZE;
	Color myColor;			// null: iText's default, black
	boolean myBold, myItalic, myUnderline;
	// the family row of STYLED_FACES the face belongs to (-1: none) and the style the face itself has
	int myFamily = -1, myFaceStyle;
	// the font loaded from the file or face, for a font that is not in STYLED_FACES
	BaseFont myBaseFont;
	Font myFont;

	/** Helvetica with no face and no file; embed applies to a font file only (iText can't embed the standard fonts). */
	public void createFont(String face, String file, int size, String color, String encoding, boolean embed) throws Exception {
		if (encoding != null)
			myEncoding = encoding;
		myEmbed = embed;
		mySize = size < 0 ? Font.DEFAULTSIZE : size;
		if (color != null)
			myColor = Color.decode(color);
		if (file != null) {
			myFile = file;
			myBaseFont = BaseFont.createFont(file, myEncoding, embed);
		} else
			loadFace(face != null ? face : BaseFont.HELVETICA, myEncoding);
		build();
	}

	public Font getFont() { return myFont; }

	/** A face that can't be loaded leaves the font as it was and throws IllegalArgumentException. */
	public void setFontFace(String s) {
		try {
			loadFace(s, myEncoding);
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		myFile = null;
		build();
	}

	/** Returns -9956 for a colour that isn't "#RRGGBB" (or another form Color.decode reads). */
	public int setFontColor(String s) {
		try {
			myColor = Color.decode(s);
		} catch (NumberFormatException e) {
			return -9956;
		}
		build();
		return 0;
	}

	/** As in createFont, -1 gives iText's default size, 12. */
	public void setFontSize(int s) {
		mySize = s < 0 ? Font.DEFAULTSIZE : s;
		build();
	}

	/** The font is loaded again in the new encoding; one it can't be loaded in leaves it as it was and throws. */
	public void setFontEncoding(String s) {
		try {
			if (myFile != null)
				myBaseFont = BaseFont.createFont(myFile, s, myEmbed);
			else
				loadFace(myFace, s);
		} catch (DocumentException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		} catch (IOException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		myEncoding = s;
		build();
	}

	public void setFontNormal() {
		myBold = myItalic = myUnderline = false;
		build();
	}

	public void setFontBold(boolean b) {
		myBold = b;
		build();
	}

	public void setFontItalic(boolean b) {
		myItalic = b;
		build();
	}

	public void setFontUnderLine(boolean b) {
		myUnderline = b;
		build();
	}

	/** The face as set (Times-Bold stays Times-Bold when made italic), or the PostScript name of a font file. */
	public String getFontFace() {
		return myFace != null ? myFace : myBaseFont.getPostscriptFontName();
	}

	public String getFontColor() {
		Color c = myColor != null ? myColor : Color.BLACK;
		return String.format("#%02X%02X%02X", c.getRed(), c.getGreen(), c.getBlue());
	}

	public int getFontSize() { return Math.round(mySize); }

	public String getFontEncoding() { return myEncoding; }

	// A bold or italic face (Times-Bold) counts as bold or italic even with the flag off.
	public boolean getBold() { return myBold || (myFaceStyle & BOLD) != 0; }

	public boolean getItalic() { return myItalic || (myFaceStyle & ITALIC) != 0; }

	public boolean getUnderScore() { return myUnderline; }

	/** The PostScript name of the font in effect, Helvetica-Bold for Helvetica made bold. */
	public String getPSFontName() { return myFont.getBaseFont().getPostscriptFontName(); }

	public boolean isTrueType() {
		int type = myFont.getBaseFont().getFontType();
		return type == BaseFont.FONT_TYPE_TT || type == BaseFont.FONT_TYPE_TTUNI;
	}

	/** The code pages a TrueType or OpenType font names; none for a standard font. */
	public String[] getSupportedEncodings() { return myFont.getBaseFont().getCodePagesSupported(); }

	/** Makes this the barcode's font: its BaseFont, text colour and size, in normal style. */
	public void resetFont(BaseFont f, Color c, float size) {
		myFile = null;
		myEncoding = f.getEncoding();
		myColor = c;
		mySize = size;
		myBold = myItalic = myUnderline = false;
		int styled = styledFace(f.getPostscriptFontName());
		myFamily = styled >= 0 ? styled / 4 : -1;
		myFaceStyle = styled >= 0 ? styled % 4 : 0;
		myFace = f.getPostscriptFontName();
		myBaseFont = f;
		build();
	}

	/** Loads a face in an encoding; throws, changing nothing, if iText doesn't know the face or can't use the encoding. */
	void loadFace(String face, String encoding) throws DocumentException, IOException {
		int styled = styledFace(face);
		if (styled >= 0) {
			// check that the face loads in this encoding; build loads the styled one of the family
			BaseFont.createFont(STYLED_FACES[styled / 4][styled % 4], encoding, false);
			myBaseFont = null;
			myFamily = styled / 4;
			myFaceStyle = styled % 4;
			myFace = STYLED_FACES[myFamily][myFaceStyle];
		} else {
			// Symbol, ZapfDingbats, or a name iText rejects
			myBaseFont = BaseFont.createFont(face, encoding, false);
			myFamily = -1;
			myFaceStyle = 0;
			myFace = face;
		}
	}

	/** Where a face is in STYLED_FACES, as family * 4 + style, ignoring case; -1 for a face not in it. */
	static int styledFace(String face) {
		for (int i = 0; i < STYLED_FACES.length; i++)
			for (int j = 0; j < 4; j++)
				if (STYLED_FACES[i][j].equalsIgnoreCase(face))
					return i * 4 + j;
		return -1;
	}

	/** Builds the Font that getFont gives from the settings. */
	void build() {
		BaseFont bf = myBaseFont;
		int style = myUnderline ? Font.UNDERLINE : Font.NORMAL;
		if (myFamily >= 0) {
			int s = myFaceStyle | (myBold ? BOLD : 0) | (myItalic ? ITALIC : 0);
			try {
				// the face was loaded in this encoding already, so its styled sibling loads too
				bf = BaseFont.createFont(STYLED_FACES[myFamily][s], myEncoding, false);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		} else {
			if (myBold)
				style |= Font.BOLD;
			if (myItalic)
				style |= Font.ITALIC;
		}
		myFont = new Font(bf, mySize, style, myColor);
	}
}

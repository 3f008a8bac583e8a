import java.awt.Color;

import com.lowagie.text.pdf.PdfContentByte;

/**
 * A drawing made apart from any document (PDF_Graphic). Every shape is recorded in myGraphics,
 * which PDFDoc.addGraphics appends to the direct content of the current page. Coordinates are
 * PDF points from the lower left corner of the page.
 */
public class PDFGraphics {
	// what is drawn; made with no writer, so PdfContentByte.add can join it to any page
	PdfContentByte myGraphics = new PdfContentByte(null);

	/** A line from (x1, y1) to (x2, y2); width 0 or less keeps the default width, color null black. */
	public int grDrawLine(int x1, int y1, int x2, int y2, int width, String color) {
		Color c = null;
		if (color != null) {
			if ((c = decode(color)) == null)
				return -1;
		}
		// each shape keeps its width and colour to itself
		myGraphics.saveState();
		if (width > 0)
			myGraphics.setLineWidth(width);
		if (c != null)
			myGraphics.setColorStroke(c);
		myGraphics.moveTo(x1, y1);
		myGraphics.lineTo(x2, y2);
		myGraphics.stroke();
		myGraphics.restoreState();
		return 0;
	}

	/** The outline of the rectangle with opposite corners (x1, y1) and (x2, y2). */
	public int grDrawRectangle(int x1, int y1, int x2, int y2, String color) {
		Color c = null;
		if (color != null) {
			if ((c = decode(color)) == null)
				return -1;
		}
		myGraphics.saveState();
		if (c != null)
			myGraphics.setColorStroke(c);
		myGraphics.rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
		myGraphics.stroke();
		myGraphics.restoreState();
		return 0;
	}

	/** The outline of the ellipse inscribed in the rectangle with corners (x1, y1) and (x2, y2). */
	public int grDrawEllipse(int x1, int y1, int x2, int y2) {
		myGraphics.ellipse(x1, y1, x2, y2);
		myGraphics.stroke();
		return 0;
	}

	/** An arc of that ellipse, from start degrees (0 is 3 o'clock, counter-clockwise) over extent degrees. */
	public int grDrawArc(int x1, int y1, int x2, int y2, int start, int extent) {
		myGraphics.arc(x1, y1, x2, y2, start, extent);
		myGraphics.stroke();
		return 0;
	}

	/** Ends the path drawn so far without painting it, so a new one starts. */
	public int grDrawNewPath() {
		myGraphics.newPath();
		return 0;
	}

	/** Closes the path and strokes it. */
	public int grClosePath() {
		myGraphics.closePathStroke();
		return 0;
	}

	/** A Bezier curve from the current point to (x3, y3) with control points (x1, y1) and (x2, y2). */
	public int grDrawCurveTo(int x1, int y1, int x2, int y2, int x3, int y3) {
		myGraphics.curveTo(x1, y1, x2, y2, x3, y3);
		return 0;
	}

	/** A Bezier curve from the current point to (x2, y2) with control point (x1, y1); the end point is the second control point. */
	public int grDrawCurveFromTo(int x1, int y1, int x2, int y2) {
		myGraphics.curveFromTo(x1, y1, x2, y2);
		return 0;
	}

	public int grDrawLineTo(int x, int y) {
		myGraphics.lineTo(x, y);
		return 0;
	}

	public int grDrawMoveTo(int x, int y) {
		myGraphics.moveTo(x, y);
		return 0;
	}

	// "#RRGGBB" as a colour, or null if it is not one
	static Color decode(String color) {
		try {
			return Color.decode(color.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}

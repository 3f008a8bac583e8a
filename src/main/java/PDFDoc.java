import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.List;
import com.lowagie.text.ListItem;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Section;
import com.lowagie.text.Table;
import com.lowagie.text.Watermark;
import com.lowagie.text.pdf.BaseField;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfAction;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfBorderDictionary;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfFormField;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.PushbuttonField;
import com.lowagie.text.pdf.RadioCheckField;
import com.lowagie.text.pdf.TextField;

/**
 * The document behind a PDF_Doc value: an iText Document written by a PdfWriter to a file, or to
 * memory when no file is given. Members that PDFTag reads return 0 on success and nonzero (-1) on
 * failure. Positions are in points from the lower left corner of the page; -top is the upper
 * edge of what is placed there.
 */
public class PDFDoc {
	Document myDoc;
	PdfWriter myWriter;
	OutputStream myOut;
	// the font of text, fields and barcodes given no -font
	Font myFont = new Font();
	// the elements added so far, in order
	ArrayList myElements = new ArrayList();

	// the -file path, null for a document kept in memory
	String myFile;
	String myFormat;
	String myColor;
	String myTitle, mySubject, myAuthor, myCreator, myKeywords;
	boolean myCompress = true;
	// the pages finished so far
	int myPages;
	// the chapter added last, that AddSection adds to
	Chapter myChapter;
	// the path begun by MoveTo or Line, kept for ClosePath: its start point, then each segment as
	// {x, y} for a line or {x1, y1, x2, y2, x3, y3} for a curve
	float[] myPathStart;
	ArrayList myPath = new ArrayList();

	public void createDoc(String file, String watermark, float left, float top, String format) throws Exception {
		myFile = file;
		myFormat = format;
		myDoc = new Document();
		if (format != null)
			setPageSize(format);
		// read before the file is made, so that a bad image leaves no file behind
		Image image = watermark != null ? Image.getInstance(watermark) : null;
		myOut = file != null ? (OutputStream) new FileOutputStream(file) : new ByteArrayOutputStream();
		myWriter = PdfWriter.getInstance(myDoc, myOut);
		myWriter.setPageEvent(new PdfPageEventHelper() {
			public void onEndPage(PdfWriter writer, Document document) {
				// Document.compress is shared by all documents: it is read when the page's content
				// is written, right after this, so set it to this document's choice
				Document.compress = myCompress;
				myPages++;
				// a path does not go on to the next page
				myPathStart = null;
				myPath.clear();
			}
		});
		if (image != null)
			myDoc.add(new Watermark(image, left, top - image.scaledHeight()));
	}

	public void openDoc() { myDoc.open(); }

	public void closeDoc() {
		// iText refuses to close a document without pages: it gets its empty page
		if (myPages == 0)
			myWriter.setPageEmpty(false);
		closeForms();
		myDoc.close();
	}

	int addElement(Element e) throws DocumentException {
		if (!myDoc.add(e))
			return -1;
		myElements.add(e);
		return 0;
	}

	// ---- settings ----

	public void setPageSize(Rectangle r) {
		myDoc.setPageSize(r);
	}

	/** A page size by the name of its PageSize field, in any case, as A4 or letter. */
	public void setPageSize(String name) {
		Field[] fields = PageSize.class.getFields();
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getName().equalsIgnoreCase(name) && fields[i].getType() == Rectangle.class) {
				try {
					// a copy, as the PageSize fields are shared
					myDoc.setPageSize(new Rectangle((Rectangle) fields[i].get(null)));
					return;
				} catch (IllegalAccessException e) {
					throw new IllegalArgumentException(e.toString());
				}
			}
		}
		throw new IllegalArgumentException("No such page size: " + name);
	}

	public void setMargins(float l, float r, float t, float b) {
		myDoc.setMargins(l, r, t, b);
	}

	public void setDocColor(String c) {
		myFont.setColor(Color.decode(c));
		myColor = c;
	}

	public void setUseDate() { myDoc.addCreationDate(); }

	public void setDocAuthor(String s) { myDoc.addAuthor(s); myAuthor = s; }

	public void setDocTitle(String s) { myDoc.addTitle(s); myTitle = s; }

	public void setDocSubject(String s) { myDoc.addSubject(s); mySubject = s; }

	public void setDocKeywords(String s) { myDoc.addKeywords(s); myKeywords = s; }

	public void setDocCreator(String s) { myDoc.addCreator(s); myCreator = s; }

	public void setCompress(boolean b) {
		myCompress = b;
		Document.compress = b;
	}

	public void setHeader(String s) {
		myDoc.setHeader(new HeaderFooter(new Phrase(s, myFont), false));
	}

	/** The number of the current page; before openDoc, of the first page. */
	public int setDocPageNumber(int n) {
		// opening the document starts its first page, counting one up
		myDoc.setPageCount(myDoc.isOpen() ? n : n - 1);
		return 0;
	}

	/** The text given no -font takes this font, coloured by -color when it has no colour. */
	public int setFont(Font f) {
		myFont = new Font(f);
		if (myColor != null && f.color() == null)
			myFont.setColor(Color.decode(myColor));
		return 0;
	}

	// ---- getters ----

	public float[] getDocMargins() {
		return new float[] { myDoc.leftMargin(), myDoc.rightMargin(), myDoc.topMargin(), myDoc.bottomMargin() };
	}

	public int[] getDocSize() {
		Rectangle r = myDoc.getPageSize();
		return new int[] { Math.round(r.width()), Math.round(r.height()) };
	}

	public String getDocColor() { return myColor; }

	public String getDocFormat() { return myFormat; }

	public String getDocTitle() { return myTitle; }

	public String getDocSubject() { return mySubject; }

	public String getDocAuthor() { return myAuthor; }

	public String getDocCreator() { return myCreator; }

	public String getDocKeywords() { return myKeywords; }

	/** One of the document info entries by its name: Title, Subject, Author, Creator, Keywords. */
	public String getDocHeader(String s) {
		if ("Title".equalsIgnoreCase(s))
			return myTitle;
		if ("Subject".equalsIgnoreCase(s))
			return mySubject;
		if ("Author".equalsIgnoreCase(s))
			return myAuthor;
		if ("Creator".equalsIgnoreCase(s))
			return myCreator;
		if ("Keywords".equalsIgnoreCase(s))
			return myKeywords;
		return null;
	}

	// the writer's document counts the pages; the Document given to it does not
	public int getDocPageNumber() { return myWriter.getPageNumber(); }

	/** The finished document as text, one character a byte; an open document is closed first. */
	public String getPDFString() {
		if (myDoc.isOpen())
			closeDoc();
		try {
			byte[] bytes = myFile != null ? Files.readAllBytes(Paths.get(myFile)) : ((ByteArrayOutputStream) myOut).toByteArray();
			return new String(bytes, "ISO-8859-1");
		} catch (IOException e) {
			return null;
		}
	}

	public String getElementCount() { return String.valueOf(myElements.size()); }

	public int getElementType() {
		return myElements.isEmpty() ? 0 : ((Element) myElements.get(myElements.size() - 1)).type();
	}

	public int getElement() { return myElements.size(); }

	// ---- pages ----

	public int docAddPage() {
		try {
			myDoc.newPage();
			return 0;
		} catch (DocumentException e) {
			return -1;
		}
	}

	// ---- drawing on the current page ----

	public int docSetLineWidth(float w) {
		myWriter.getDirectContent().setLineWidth(w);
		return 0;
	}

	public int docSetGrayStroke(float g) {
		myWriter.getDirectContent().setGrayStroke(g);
		return 0;
	}

	public int docSetGrayFill(float g) {
		myWriter.getDirectContent().setGrayFill(g);
		return 0;
	}

	public int docSetRGBColorStrokeF(float r, float g, float b) {
		myWriter.getDirectContent().setRGBColorStrokeF(r, g, b);
		return 0;
	}

	public int docSetRGBColorFillF(float r, float g, float b) {
		myWriter.getDirectContent().setRGBColorFillF(r, g, b);
		return 0;
	}

	public int docSetCMYKColorStrokeF(float c, float m, float y, float k) {
		myWriter.getDirectContent().setCMYKColorStrokeF(c, m, y, k);
		return 0;
	}

	public int docSetCMYKColorFillF(float c, float m, float y, float k) {
		myWriter.getDirectContent().setCMYKColorFillF(c, m, y, k);
		return 0;
	}

	public int docRect(float x, float y, float w, float h) {
		PdfContentByte cb = myWriter.getDirectContent();
		cb.rectangle(x, y, w, h);
		cb.stroke();
		return 0;
	}

	public int docCircle(float x, float y, float r) {
		PdfContentByte cb = myWriter.getDirectContent();
		cb.circle(x, y, r);
		cb.stroke();
		return 0;
	}

	/** The arc of the circle at x, y with radius r, from angle b to angle e in degrees. */
	public int docArc(float x, float y, float r, float b, float e) {
		PdfContentByte cb = myWriter.getDirectContent();
		cb.arc(x - r, y - r, x + r, y + r, b, e - b);
		cb.stroke();
		return 0;
	}

	// MoveTo, LineTo and CurveTo stroke each segment as it comes, so that it shows without a
	// ClosePath, and keep it so that ClosePath can fill and stroke the whole path.

	public int docMoveTo(float x, float y) {
		myPathStart = new float[] { x, y };
		myPath.clear();
		return 0;
	}

	public int docLine(float x1, float y1, float x2, float y2) {
		docMoveTo(x1, y1);
		return docLineTo(x2, y2);
	}

	/** A line from the current point; there is none before a MoveTo or Line. */
	public int docLineTo(float x, float y) {
		if (myPathStart == null)
			return -1;
		PdfContentByte cb = myWriter.getDirectContent();
		float[] p = currentPoint();
		cb.moveTo(p[0], p[1]);
		cb.lineTo(x, y);
		cb.stroke();
		myPath.add(new float[] { x, y });
		return 0;
	}

	public int docCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
		if (myPathStart == null)
			return -1;
		PdfContentByte cb = myWriter.getDirectContent();
		float[] p = currentPoint();
		cb.moveTo(p[0], p[1]);
		cb.curveTo(x1, y1, x2, y2, x3, y3);
		cb.stroke();
		myPath.add(new float[] { x1, y1, x2, y2, x3, y3 });
		return 0;
	}

	/** Closes the path drawn since MoveTo or Line, fills and strokes it; nonzero with no path. */
	public int docClosePathFillStroke() {
		if (myPath.isEmpty())
			return -1;
		PdfContentByte cb = myWriter.getDirectContent();
		cb.moveTo(myPathStart[0], myPathStart[1]);
		for (int i = 0; i < myPath.size(); i++) {
			float[] s = (float[]) myPath.get(i);
			if (s.length == 2)
				cb.lineTo(s[0], s[1]);
			else
				cb.curveTo(s[0], s[1], s[2], s[3], s[4], s[5]);
		}
		cb.closePathFillStroke();
		myPathStart = null;
		myPath.clear();
		return 0;
	}

	float[] currentPoint() {
		if (myPath.isEmpty())
			return myPathStart;
		float[] s = (float[]) myPath.get(myPath.size() - 1);
		return new float[] { s[s.length - 2], s[s.length - 1] };
	}

	// ---- text ----

	/** The text in the font given, else the document's, with the links asked for. */
	Chunk chunk(String s, Font f, String anchor, String name, String goTo, String file) {
		Chunk c = new Chunk(s, f != null ? f : myFont);
		if (anchor != null)
			c.setAnchor(anchor);
		if (name != null)
			c.setLocalDestination(name);
		// -file links to another PDF, at the -goto destination there or else at its first page
		if (file != null) {
			if (goTo != null)
				c.setRemoteGoto(file, goTo);
			else
				c.setRemoteGoto(file, 1);
		} else if (goTo != null)
			c.setLocalGoto(goTo);
		return c;
	}

	static int alignment(String a) {
		if ("center".equalsIgnoreCase(a))
			return Element.ALIGN_CENTER;
		if ("right".equalsIgnoreCase(a))
			return Element.ALIGN_RIGHT;
		if ("justified".equalsIgnoreCase(a))
			return Element.ALIGN_JUSTIFIED;
		return Element.ALIGN_LEFT;
	}

	public int docAddText(String s, Font f, String anchor, String name, String goTo, String file) {
		try {
			return addElement(chunk(s, f, anchor, name, goTo, file));
		} catch (DocumentException e) {
			return -1;
		}
	}

	// A leading of 0 is not given: iText's leading for the font is used.

	public int docAddPhrase(String s, float leading, Font f, String anchor, String name, String goTo, String file) {
		Chunk c = chunk(s, f, anchor, name, goTo, file);
		try {
			return addElement(leading > 0 ? new Phrase(leading, c) : new Phrase(c));
		} catch (DocumentException e) {
			return -1;
		}
	}

	public int docAddParagraph(String s, float leading, float right, float left, String align, Font f, String anchor, String name, String goTo, String file) {
		Chunk c = chunk(s, f, anchor, name, goTo, file);
		Paragraph p = leading > 0 ? new Paragraph(leading, c) : new Paragraph(c);
		p.setIndentationLeft(left);
		p.setIndentationRight(right);
		p.setAlignment(alignment(align));
		try {
			return addElement(p);
		} catch (DocumentException e) {
			return -1;
		}
	}

	/** A chapter where it is added (not on a new page); number 0 (no -number) gives one without a number. */
	public int docAddChapter(String s, int number, Font f, String anchor, String name, String goTo, String file) {
		Chapter chapter = new Chapter(new Paragraph(chunk(s, f, anchor, name, goTo, file)), number);
		chapter.setTriggerNewPage(false);
		if (number == 0)
			chapter.setNumberDepth(0);
		try {
			int err = addElement(chapter);
			if (err == 0)
				myChapter = chapter;
			return err;
		} catch (DocumentException e) {
			return -1;
		}
	}

	/** A section of the chapter added last, printed here; nonzero when there is no chapter. */
	public int docAddSection(String s, Font f, String anchor, String name, String goTo, String file) {
		if (myChapter == null)
			return -1;
		Section section = myChapter.addSection(new Paragraph(chunk(s, f, anchor, name, goTo, file)));
		try {
			return addElement(section);
		} catch (DocumentException e) {
			return -1;
		}
	}

	/** A list of the items: format numbered, lettered, or the text of the symbol. */
	public int docAddList(String[] items, String format, Font f, String anchor, String name, String goTo, String file) {
		// PDFTag passes no items when its first parameter is not an array
		if (items == null)
			return -1;
		Font font = f != null ? f : myFont;
		List list;
		if ("numbered".equalsIgnoreCase(format))
			list = new List(true, 20);
		else if ("lettered".equalsIgnoreCase(format))
			list = new List(true, true, 20);
		else {
			Chunk symbol = new Chunk(format != null ? format + " " : "- ", font);
			// room for the symbol before the items
			list = new List(false, Math.max(10, symbol.getWidthPoint()));
			list.setListSymbol(symbol);
		}
		for (int i = 0; i < items.length; i++)
			list.add(new ListItem(chunk(items[i], f, anchor, name, goTo, file)));
		try {
			return addElement(list);
		} catch (DocumentException e) {
			return -1;
		}
	}

	/**
	 * The text inside the box whose upper left corner is at left, top; what does not fit is left
	 * out. Nonzero when not one line fits, as in a box with no width or height.
	 */
	public int docDrawText(String s, Font f, float top, float left, float width, float height, float leading, String align) {
		Phrase p = new Phrase(s, f != null ? f : myFont);
		ColumnText ct = new ColumnText(myWriter.getDirectContent());
		ct.setSimpleColumn(p, left, top - height, left + width, top, leading > 0 ? leading : p.leading(), alignment(align));
		try {
			return ColumnText.hasMoreText(ct.go()) && ct.getLinesWritten() == 0 ? -1 : 0;
		} catch (DocumentException e) {
			return -1;
		}
	}

	/** The image file with its upper left corner at x, y on the current page. */
	public int docAddImage(String path, float x, float y) {
		try {
			Image image = Image.getInstance(path);
			image.setAbsolutePosition(x, y - image.scaledHeight());
			return addElement(image);
		} catch (Exception e) {
			// a file that is missing or not an image
			return -1;
		}
	}

	// ---- tables, barcodes and graphics ----

	public int addTable(Table t) {
		try {
			return addElement(t);
		} catch (DocumentException e) {
			return 1;
		}
	}

	/**
	 * Draws a barcode on the current page in its colours, its top left corner at left/top (page
	 * coordinates, as the form fields: the bottom edge is top minus the barcode's height). It is
	 * added as an absolutely positioned image, so it counts as an element and leaves the text flow
	 * alone.
	 */
	public int addBarcode(PDFBarCode b, float left, float top) {
		try {
			Image img = b.myBarcode.createImageWithBarcode(myWriter.getDirectContent(), b.myBarColor, b.myTextColor);
			img.setAbsolutePosition(left, top - img.scaledHeight());
			return addElement(img);
		} catch (DocumentException e) {
			return -1;
		}
	}

	// Draws a PDF_Graphic (made with no writer) on the current page: its content is appended
	// to the page's direct content, over the text. The graphic is kept, so it can be added again.
	public int addGraphics(PdfContentByte g) {
		myWriter.getDirectContent().add(g);
		return 0;
	}

	// Form fields

	// The radio groups AddRadioGroup named, by name, in the order they came
	private LinkedHashMap myRadioGroups = new LinkedHashMap();

	public void addTextField(String name, String text, Font f, float l, float b, float r, float t) {
		addText(name, text, 0, f, new Rectangle(l, b, r, t));
	}

	public void addPasswordField(String name, String text, Font f, float l, float b, float r, float t) {
		addText(name, text, TextField.PASSWORD, f, new Rectangle(l, b, r, t));
	}

	public void addTextAreaField(String name, String text, Font f, float l, float b, float r, float t) {
		addText(name, text, TextField.MULTILINE, f, new Rectangle(l, b, r, t));
	}

	// Checked, the box holds the export value; unchecked it holds Off.
	public void addCheckBoxField(String name, String value, boolean checked, float l, float b, float r, float t) {
		RadioCheckField box = new RadioCheckField(myWriter, new Rectangle(l, b, r, t), name, value);
		box.setCheckType(RadioCheckField.TYPE_CHECK);
		box.setChecked(checked);
		box.setBorderColor(Color.black);
		try {
			myWriter.addAnnotation(box.getCheckField());
		} catch (IOException | DocumentException e) {
			throw new ExceptionConverter(e);
		}
	}

	// A name given twice keeps the group it named first, whose buttons may be on the page already.
	public void addRadGroup(String name) {
		if (!myRadioGroups.containsKey(name))
			myRadioGroups.put(name, new RadioGroup(myWriter, name));
	}

	// The button goes onto the current page now; its group is added at close, with all its buttons.
	// A button of a group that AddRadioGroup didn't name is not added.
	public void addRadButton(String group, String value, float l, float b, float r, float t) {
		RadioGroup g = (RadioGroup) myRadioGroups.get(group);
		if (g == null)
			return;
		RadioCheckField button = new RadioCheckField(myWriter, new Rectangle(l, b, r, t), null, value);
		button.setCheckType(RadioCheckField.TYPE_CIRCLE);
		button.setBorderColor(Color.black);
		try {
			PdfFormField kid = button.getRadioField();
			// Added while it has no parent, the writer puts the button on this page; a button
			// added with its parent would land on the page where the group is added.
			myWriter.addAnnotation(kid);
			g.addKid(kid);
		} catch (IOException | DocumentException e) {
			throw new ExceptionConverter(e);
		}
	}

	public void addComboBoxField(String name, String[][] items, String def, boolean editable, Font f, float l, float b, float r, float t) {
		addChoice(name, items, def, true, editable ? TextField.EDIT : 0, f, new Rectangle(l, b, r, t));
	}

	public void addSelectListField(String name, String[][] items, String def, Font f, float l, float b, float r, float t) {
		addChoice(name, items, def, false, 0, f, new Rectangle(l, b, r, t));
	}

	// A text field with the hidden flag: a viewer neither shows nor prints it, but submits it.
	public void addHidenField(String name, String value) {
		TextField field = new TextField(myWriter, new Rectangle(0, 0, 0, 0), name);
		field.setText(value);
		field.setVisibility(TextField.HIDDEN);
		try {
			myWriter.addAnnotation(field.getTextField());
		} catch (IOException | DocumentException e) {
			throw new ExceptionConverter(e);
		}
	}

	// Submits the form as an HTML form post, as a page's form would. A push button holds no value
	// in PDF, so value (the caption when the caller got none) isn't stored.
	public void addSubmitButton(String name, String caption, String value, String url, Font f, float l, float b, float r, float t) {
		addButton(name, caption, f, new Rectangle(l, b, r, t), PdfAction.createSubmitForm(url, null, PdfAction.SUBMIT_HTML_FORMAT));
	}

	// Resets every field of the form; value, as for the submit button, isn't stored.
	public void addRstButton(String name, String caption, String value, Font f, float l, float b, float r, float t) {
		addButton(name, caption, f, new Rectangle(l, b, r, t), PdfAction.createResetForm(null, 0));
	}

	// Adds the radio groups that have buttons; closeDoc calls it before closing the document.
	private void closeForms() {
		for (Iterator i = myRadioGroups.values().iterator(); i.hasNext();) {
			RadioGroup g = (RadioGroup) i.next();
			if (g.hasButtons())
				g.addTo(myWriter);
		}
		myRadioGroups.clear();
	}

	// A text field of the given TextField options (0, PASSWORD or MULTILINE)
	private void addText(String name, String text, int options, Font f, Rectangle box) {
		boolean password = (options & TextField.PASSWORD) != 0;
		TextField field = new TextField(myWriter, box, name);
		// iText would draw a password as it is: the field shows a star for each character and
		// holds the password
		field.setText(password ? new String(new char[text.length()]).replace('\0', '*') : text);
		field.setOptions(options);
		setLook(field, f);
		try {
			PdfFormField made = field.getTextField();
			if (password)
				made.setValueAsString(text);
			myWriter.addAnnotation(made);
		} catch (IOException | DocumentException e) {
			throw new ExceptionConverter(e);
		}
	}

	// A combo box or list from rows of export value [0] and shown text [1]. Rows the caller could
	// not read (null) are left out; -default selects the row whose export value or text it is,
	// else the first row is selected.
	private void addChoice(String name, String[][] items, String def, boolean combo, int options, Font f, Rectangle box) {
		ArrayList exports = new ArrayList();
		ArrayList texts = new ArrayList();
		int selected = -1;
		for (int i = 0; i < items.length; i++) {
			if (items[i][0] == null)
				continue;
			if (selected < 0 && def != null && (def.equals(items[i][0]) || def.equals(items[i][1])))
				selected = exports.size();
			exports.add(items[i][0]);
			texts.add(items[i][1]);
		}
		TextField field = new TextField(myWriter, box, name);
		field.setChoiceExports((String[]) exports.toArray(new String[0]));
		field.setChoices((String[]) texts.toArray(new String[0]));
		field.setChoiceSelection(Math.max(selected, 0));
		field.setOptions(options);
		setLook(field, f);
		try {
			myWriter.addAnnotation(combo ? field.getComboField() : field.getListField());
		} catch (IOException | DocumentException e) {
			throw new ExceptionConverter(e);
		}
	}

	// A push button showing caption that runs action when pressed
	private void addButton(String name, String caption, Font f, Rectangle box, PdfAction action) {
		PushbuttonField button = new PushbuttonField(myWriter, box, name);
		button.setText(caption);
		setLook(button, f);
		button.setBackgroundColor(Color.lightGray);
		button.setBorderStyle(PdfBorderDictionary.STYLE_BEVELED);
		try {
			PdfFormField field = button.getField();
			field.setAction(action);
			myWriter.addAnnotation(field);
		} catch (IOException | DocumentException e) {
			throw new ExceptionConverter(e);
		}
	}

	// The field's font, size and colour from f (myFont when null), and a black border
	private void setLook(BaseField field, Font f) {
		if (f == null)
			f = myFont;
		field.setFont(f.getCalculatedBaseFont(false));
		field.setFontSize(f.getCalculatedSize());
		if (f.color() != null)
			field.setTextColor(f.color());
		field.setBorderColor(Color.black);
	}

	// A radio group field. Its buttons are on their pages already when it is added, so it is added
	// without them (else the writer would put them on the current page too), its /Kids naming them.
	private static class RadioGroup extends PdfFormField {
		RadioGroup(PdfWriter writer, String name) {
			super(writer);
			setButton(FF_RADIO | FF_NO_TOGGLE_TO_OFF);
			setFieldName(name);
		}

		boolean hasButtons() {
			return kids != null;
		}

		void addTo(PdfWriter writer) {
			PdfArray refs = new PdfArray();
			for (int i = 0; i < kids.size(); i++)
				refs.add(((PdfFormField) kids.get(i)).getIndirectReference());
			put(PdfName.KIDS, refs);
			kids = null;
			writer.addAnnotation(this);
		}
	}
}

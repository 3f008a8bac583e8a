/*
 * Builds PDFs whose pages hold form fields through PDF_Doc members, closes each one and reads it
 * back with PdfReader's AcroFields. The checks cover field types, values, option lists, field and
 * annotation flags, appearance streams and button actions, plus the rules for defaults, radio
 * groups and missing parameters. Each test writes its own file under the temporary Lasso root.
 */
import static com.blueworld.lassopro.LassoCall.kw;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.blueworld.lassopro.LassoCall;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfFormField;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PRStream;

class PDFDocFormsTest {
	@TempDir static Path root;

	@BeforeAll static void load() {
		System.setProperty("lasso.root", root.toString());
		new PDFTag().registerLassoModule();
	}

	static Object doc(String file) {
		LassoCall c = LassoCall.run("PDF_Doc", kw("-file", file), kw("-nocompress"));
		assertEquals(0, c.error(), c.message());
		return c.value();
	}

	/**
	 * Puts the usual place and size (left 72, width 150, height 20, at the given top) before the
	 * field's own parameters: copyOf makes room, filled with nulls, and arraycopy fills it. The
	 * field call must set no error.
	 */
	static LassoCall add(Object doc, String member, float top, Object... more) {
		Object[] p = Arrays.copyOf(new Object[] { kw("-left", 72), kw("-top", top), kw("-width", 150), kw("-height", 20) }, 4 + more.length);
		System.arraycopy(more, 0, p, 4, more.length);
		LassoCall c = LassoCall.runMember(doc, member, p);
		assertEquals(0, c.error(), member + ": " + c.message());
		return c;
	}

	/**
	 * The file is read back only after Close has written it under the temporary root.
	 */
	static AcroFields close(Object doc, String file) throws Exception {
		LassoCall.runMember(doc, "Close");
		return new PdfReader(root.resolve(file).toString()).getAcroFields();
	}

	/**
	 * The i-th dictionary of the field with its widget's entries merged in, so field keys (Ff) and
	 * annotation keys (F, AP, A) are read from one place.
	 */
	static PdfDictionary merged(AcroFields form, String name, int i) {
		return (PdfDictionary) form.getFieldItem(name).merged.get(i);
	}

	/**
	 * A flag key that is absent reads as 0, which is how a flag left unset is checked.
	 */
	static int flags(AcroFields form, String name, PdfName key) {
		PdfNumber n = (PdfNumber) PdfReader.getPdfObject(merged(form, name, 0).get(key));
		return n == null ? 0 : n.intValue();
	}

	// an entry of the field's action; of a file specification, its file
	static String action(AcroFields form, String name, PdfName key) {
		// For the submit button the F entry is a file specification dictionary whose own F holds
		// the URL; other values come back as their text, a name such as "/SubmitForm".
		PdfDictionary a = (PdfDictionary) PdfReader.getPdfObject(merged(form, name, 0).get(PdfName.A));
		PdfObject v = PdfReader.getPdfObject(a.get(key));
		if (v.isDictionary())
			v = PdfReader.getPdfObject(((PdfDictionary) v).get(PdfName.F));
		return v.toString();
	}

	@Test void pageWithOneFieldOfEachKind() throws Exception {
		Object d = doc("/all.pdf");
		// A map entry gives an export value and a shown text; a plain string is both, as the
		// export and display checks below show.
		List<Object> fruit = Arrays.asList(new AbstractMap.SimpleEntry<>("a", "Apple"), new AbstractMap.SimpleEntry<>("b", "Banana"), "Cherry");
		add(d, "AddTextField", 760, kw("-name", "who"), kw("-value", "Ann Smith"));
		add(d, "AddPasswordField", 730, kw("-name", "pw"), kw("-value", "secret"));
		// The text area needs its own height of 60 and width of 300, so it is added without the
		// helper.
		LassoCall.runMember(d, "AddTextArea", kw("-left", 72), kw("-top", 700), kw("-width", 300), kw("-height", 60), kw("-name", "note"), kw("-value", "line one\nline two"));
		add(d, "AddCheckBox", 620, kw("-name", "agree"), kw("-value", "yes"), kw("-checked"));
		// The group must exist before its buttons are added.
		assertEquals(0, LassoCall.runMember(d, "AddRadioGroup", kw("-name", "size")).error());
		add(d, "AddRadioButton", 590, kw("-group", "size"), kw("-value", "S"));
		LassoCall.runMember(d, "AddRadioButton", kw("-left", 250), kw("-top", 590), kw("-width", 20), kw("-height", 20), kw("-group", "size"), kw("-value", "L"));
		add(d, "AddComboBox", 560, kw("-name", "pick"), kw("-values", fruit), kw("-default", "b"), kw("-editable"));
		LassoCall.runMember(d, "AddSelectList", kw("-left", 72), kw("-top", 530), kw("-width", 150), kw("-height", 50), kw("-name", "list"), kw("-values", fruit), kw("-default", "Cherry"));
		// A hidden field is added with no place or size.
		assertEquals(0, LassoCall.runMember(d, "AddHiddenField", kw("-name", "id"), kw("-value", "42")).error());
		add(d, "AddSubmitButton", 460, kw("-name", "go"), kw("-value", "Send"), kw("-url", "http://example.com/take.lasso"));
		add(d, "AddResetButton", 430, kw("-name", "clear"), kw("-value", "x"), kw("-caption", "Clear"));
		AcroFields form = close(d, "all.pdf");

		// Ten fields: the radio group counts as one field whatever the number of its buttons.
		assertEquals(10, form.getFields().size());
		assertEquals(AcroFields.FIELD_TYPE_TEXT, form.getFieldType("who"));
		assertEquals("Ann Smith", form.getField("who"));
		assertEquals("secret", form.getField("pw"));
		assertEquals(PdfFormField.FF_PASSWORD, flags(form, "pw", PdfName.FF) & PdfFormField.FF_PASSWORD);
		assertEquals("line one\nline two", form.getField("note"));
		assertEquals(PdfFormField.FF_MULTILINE, flags(form, "note", PdfName.FF) & PdfFormField.FF_MULTILINE);
		PdfDictionary ap = (PdfDictionary) PdfReader.getPdfObject(merged(form, "pw", 0).get(PdfName.AP));
		String shown = new String(PdfReader.getStreamBytes((PRStream) PdfReader.getPdfObject(ap.get(PdfName.N))), "ISO-8859-1");
		// The password's appearance shows one asterisk for each of the six letters of "secret",
		// not the value itself.
		assertTrue(shown.contains("(******)"), shown);
		assertEquals(AcroFields.FIELD_TYPE_CHECKBOX, form.getFieldType("agree"));
		assertEquals("yes", form.getField("agree"));
		// one radio field whose two buttons are widgets of page 1
		assertEquals(AcroFields.FIELD_TYPE_RADIOBUTTON, form.getFieldType("size"));
		// Both buttons are widgets of one field, each on page 1.
		assertEquals(2, form.getFieldItem("size").widgets.size());
		assertEquals(Arrays.asList(1, 1), form.getFieldItem("size").page);
		assertTrue(Arrays.asList(form.getAppearanceStates("size")).containsAll(Arrays.asList("S", "L")));
		assertEquals(AcroFields.FIELD_TYPE_COMBO, form.getFieldType("pick"));
		assertArrayEquals(new String[] { "a", "b", "Cherry" }, form.getListOptionExport("pick"));
		assertArrayEquals(new String[] { "Apple", "Banana", "Cherry" }, form.getListOptionDisplay("pick"));
		// -default "b" is matched to the export value here; in the other test a shown text is
		// matched.
		assertEquals("b", form.getField("pick"));
		assertEquals(PdfFormField.FF_EDIT, flags(form, "pick", PdfName.FF) & PdfFormField.FF_EDIT);
		assertEquals(AcroFields.FIELD_TYPE_LIST, form.getFieldType("list"));
		assertEquals("Cherry", form.getField("list"));
		assertEquals("42", form.getField("id"));
		// Hidden is an annotation flag, read from F rather than the field flags in Ff.
		assertEquals(PdfAnnotation.FLAGS_HIDDEN, flags(form, "id", PdfName.F) & PdfAnnotation.FLAGS_HIDDEN);
		assertEquals(AcroFields.FIELD_TYPE_PUSHBUTTON, form.getFieldType("go"));
		assertEquals("/SubmitForm", action(form, "go", PdfName.S));
		assertEquals("http://example.com/take.lasso", action(form, "go", PdfName.F));
		assertEquals("/ResetForm", action(form, "clear", PdfName.S));
	}

	@Test void unsetOptionsAndGroups() throws Exception {
		Object d = doc("/rules.pdf");
		add(d, "AddCheckBox", 700, kw("-name", "agree"), kw("-value", "yes"));
		add(d, "AddComboBox", 670, kw("-name", "pick"), kw("-values", Arrays.asList(new AbstractMap.SimpleEntry<>("1", "one"), new AbstractMap.SimpleEntry<>("2", "two"))), kw("-default", "two"));
		LassoCall.runMember(d, "AddRadioGroup", kw("-name", "g"));
		add(d, "AddRadioButton", 640, kw("-group", "g"), kw("-value", "A"));
		// the same name again keeps the group and its button; a button of an unknown group is not added
		LassoCall.runMember(d, "AddRadioGroup", kw("-name", "g"));
		add(d, "AddRadioButton", 610, kw("-group", "g"), kw("-value", "B"));
		add(d, "AddRadioButton", 580, kw("-group", "nogroup"), kw("-value", "C"));
		LassoCall.runMember(d, "AddRadioGroup", kw("-name", "empty"));
		AcroFields form = close(d, "rules.pdf");

		// A check box added without -checked has the value Off.
		assertEquals("Off", form.getField("agree"));
		assertEquals("2", form.getField("pick"));   // -default found by its shown text
		// Without -editable the combo box has no edit flag.
		assertEquals(0, flags(form, "pick", PdfName.FF) & PdfFormField.FF_EDIT);
		// Re-adding group g keeps both A and B; C's group was never made, so it is dropped.
		assertEquals(2, form.getFieldItem("g").widgets.size());
		// Only agree, pick and g are fields: the group "empty" got no buttons and is not in the
		// form.
		assertEquals(3, form.getFields().size());
	}

	@Test void missingParameters() throws Exception {
		Object d = doc("/errors.pdf");
		// Without -name the field is refused with -9956.
		LassoCall c = LassoCall.runMember(d, "AddTextField", kw("-left", 72), kw("-top", 700), kw("-width", 100), kw("-height", 20));
		assertEquals(-9956, c.error());
		c = LassoCall.runMember(d, "AddTextField", kw("-top", 700), kw("-width", 100), kw("-height", 20), kw("-name", "a"));
		assertNotEquals(0, c.error());
		assertTrue(c.message().endsWith("-left parameter missing/invalid"), c.message());
		// An empty -values list is refused with the same code.
		c = LassoCall.runMember(d, "AddComboBox", kw("-left", 72), kw("-top", 700), kw("-width", 100), kw("-height", 20), kw("-name", "c"), kw("-values", Arrays.asList()));
		assertEquals(-9956, c.error());
		add(d, "AddTextField", 650, kw("-name", "ok"));
		AcroFields form = close(d, "errors.pdf");
		// Only "ok" was added; the refused calls left nothing in the form, and a field with no
		// -value reads as an empty string.
		assertEquals(1, form.getFields().size());
		assertEquals("", form.getField("ok"));
	}
}

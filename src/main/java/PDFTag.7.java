import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;

/**
 * Tag module whose public methods take a LassoCall and a tag id and return an int status, where 0
 * means success. Member tags act on the object they were called on, which they fetch with
 * getTagSelf.
 */
public class PDFTag extends LassoTagModule {

	/*-----------------------PDF_TABLE tags begin here------------------------------ */
	/*-----------------------------------------------------------------------------
	'  Name: GetColumnCount - Table
	'
	'  Purpose: Return Number of Columns in the table.
	'
	'  Invocation:
	'
	'  Param_Names:None
	'
	'  Return: Integer - No of columns.
	-----------------------------------------------------------------------------*/
	public int myGetColoumnCountFunc(LassoCall lc, int tagID) {
		final String funcName = "PDF_Table: Error while calling GetColoumnCount";
		/* referencing lasso temporary for pdfTable */
		LassoTypeRef typeRefTemp = new LassoTypeRef();
		// getTagSelf fills typeRefTemp with the PDF_Table this member tag was called on. Every
		// later lookup reads from that reference.
		int errCode = lc.getTagSelf(typeRefTemp);
		if (errCode != 0)
			return (setError(lc, funcName, 0));
		/* getting the pdfTable */
		PDFTable pdfTable = (PDFTable) getPdfTable(lc, typeRefTemp);

		// When no table is attached, the method returns 0 without setting a return value, so the
		// caller gets no count and no error.
		if (pdfTable != null) {
			LassoTypeRef returnTag = new LassoTypeRef();
			// The count is wrapped in a fresh Lasso integer. It is returned only if that
			// allocation succeeds; otherwise the raw allocation code is passed back.
			errCode = lc.typeAllocInteger(returnTag, pdfTable
					.getTableColoumnCount());
			if (errCode != 0)
				return errCode;

			// hand the result back as the tag's return value
			lc.returnTagValue(returnTag);
		}

		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: GetRowCount - Table
	'
	'  Purpose: Return Number of rows in the table.
	'
	'  Invocation:
	'
	'  Param_Names:None
	'
	'  Return: Integer - No of rows.
	-----------------------------------------------------------------------------*/
	public int myGetRowCountFunc(LassoCall lc, int tagID) {
		final String funcName = "PDF_Table: Error while calling GetRowCount";
		/* referencing lasso temporary for pdfTable */
		LassoTypeRef typeRefTemp = new LassoTypeRef();
		int errCode = lc.getTagSelf(typeRefTemp);
		if (errCode != 0)
			return (setError(lc, funcName, 0));
		/* getting the pdfTable */
		PDFTable pdfTable = getPdfTable(lc, typeRefTemp);
		if (pdfTable != null) {
			LassoTypeRef returnTag = new LassoTypeRef();
			errCode = lc.typeAllocInteger(returnTag, pdfTable.getTableRowCount());
			if (errCode != 0)
				return errCode;

			// hand the result back as the tag's return value
			lc.returnTagValue(returnTag);
		}

		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: GetAbsoluteWidth - Table
	'
	'  Purpose: Return Absolute Width of the table.
	'
	'  Invocation:
	'
	'  Param_Names:None
	'
	'  Return: Integer - Width of the table
	-----------------------------------------------------------------------------*/
	public int myGetAbsWidthFunc(LassoCall lc, int tagID) {
		final String funcName = "PDF_Table: Error while calling GetAbsoluteWidth";
		/* referencing lasso temporary for pdfTable */
		LassoTypeRef typeRefTemp = new LassoTypeRef();
		int errCode = lc.getTagSelf(typeRefTemp);
		if (errCode != 0)
			return (setError(lc, funcName, 0));
		PDFTable pdfTable = getPdfTable(lc, typeRefTemp);
		if (pdfTable != null) {
			LassoTypeRef returnTag = new LassoTypeRef();
			// A null width gives 0. A width such as "250" gives 250. A text like "250.5" or "auto"
			// makes Integer.parseInt throw NumberFormatException out of the tag.
			int i=0;
			String absWidth = pdfTable.getTableAbsWidth();
			if(absWidth != null) {
				i = Integer.parseInt(absWidth);
			}
			errCode = lc.typeAllocInteger(returnTag,i);
			if (errCode != 0)
				return errCode;

			// hand the result back as the tag's return value
			lc.returnTagValue(returnTag);
		}

		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: Insert - Table
	'
	'  Note:    Inserts a table if a PDF_Table is passed else inserts any other
	'           lasso data type. eg:PDF_Table->insert(PDF_Table) inserts a table.
	'
	'  Purpose: Insert an Element into the table.
	'
	'  Invocation:
	'
	'  Param_Names: -col 		column number in which the insertion is to made.
	'				-row		row number in which the insertion is to be made.
	'				-colspan:	Column Span.
	'				-rowspan:	Row Span.
	'				-VerticalAlignment: Vertical Alignment.
	'				-HorizontalAlignment:Horizontal Alignment.
	'				-Leading:	Leading.
	'				-BorderColor: Border Color.
	'				-BorderWidth: Border Width.
	'				-header:	header cells
	'				-nowrap :  	To Wrap or not.
	'				-x, -y
	'
	'
	'  Return: Integer - 0 on success, else an error.
	-----------------------------------------------------------------------------*/
	@SuppressWarnings("unused")
	public int myInsertFunc(LassoCall lc, int tagID) throws Exception {
		/* referencing lasso temporary for pdfTable */
		LassoTypeRef typeRefTemp = new LassoTypeRef();
		LassoValue nameOfTag = new LassoValue();
		int errCode = 0;
		errCode = lc.getTagSelf(typeRefTemp);
		if (errCode != 0)
			return (setError(lc, "PDF_Table: Error while calling Insert",
					0));

		lc.getTagName(nameOfTag);
		// The tag name is compared without regard to case. Any name other than Insert is reported
		// through setError before any parameters are read.
		if (!nameOfTag.data().equalsIgnoreCase("Insert")) {
			return (setError(lc, "PDF_Table:(Insert)Unknown Error", errCode));
		}

		/* getting the parameters; name=value */
		String col = getParamValue(lc, "-col");
		String row = getParamValue(lc, "-row");
		String colspan = getParamValue(lc, "-colspan");
		String rowspan = getParamValue(lc, "-rowspan");
		String verticalAlignment = getParamValue(lc, "-VerticalAlignment");
		String horizontalAlignment = getParamValue(lc, "-HorizontalAlignment");
		String leading = getParamValue(lc, "-Leading");
		String borderColor = getParamValue(lc, "-BorderColor");
		String borderWidth = getParamValue(lc, "-BorderWidth");

		boolean header = false;
		boolean nowrap = false;

		// A flag counts as set only when getBooleanValue yields exactly 1. Any other value leaves
		// it false.
		if (getBooleanValue(lc, "-header").intValue() == 1)
			header = true;
		if (getBooleanValue(lc, "-nowrap").intValue() == 1)
			nowrap = true;

		String x = getParamValue(lc, "-x");
		String y = getParamValue(lc, "-y");

		PDFTable pdfTable = getPdfTable(lc, typeRefTemp);

		/* Get the element that is to be inserted. */

		LassoTypeRef insertTag = new LassoTypeRef();
		// Parameter 0 is the element to insert. Its type name decides whether a table or a text
		// value is inserted.
		errCode = lc.getTagParam2(0, insertTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Table:(Insert)Unknown Error", errCode));
		} 

		LassoValue valObject = new LassoValue();
		errCode = lc.typeGetName(insertTag, valObject);

		if (errCode != 0) {
			return (setError(lc, "PDF_Table:(Insert)Unknown Error", 0));
		} 

		// Type names are compared without regard to case, so "pdf_table" also takes the table
		// branch.
		String insertType = valObject.name();

		if (insertType.equalsIgnoreCase("PDF_Table")) {
			PDFTable pdfTable_insert = getPdfTable(lc, insertTag);

			if (pdfTable != null && pdfTable_insert != null) {
				// The flags are passed as the strings "true" or "false", built by string
				// concatenation. All other options go through as the raw strings read above, and
				// may be null when absent.
				errCode = pdfTable.insertTbl(pdfTable_insert.getTable(), col,
						row, colspan, rowspan, "" + header, "" + nowrap, x, y,
						verticalAlignment, horizontalAlignment, leading,
						borderColor, borderWidth);

				if (errCode != 0) {
					return (setError(lc, "PDF_Table:(Insert) Error inserting a Table",
									errCode));
				}
				return (0);
			}
		} else {
			// Any value that is not a PDF_Table is read as a string through getString, whatever
			// its Lasso type.
			String insertString = null;
			insertString = getString(lc);
			if (pdfTable != null && insertString != null) {
				errCode = pdfTable.insert(insertString, col, row, colspan,
						rowspan, "" + header, "" + nowrap, x, y,
						verticalAlignment, horizontalAlignment, leading,
						borderColor, borderWidth);

				if (errCode != 0) {
					return (setError(lc, "PDF_Table:(Insert) Error inserting a Text",
									errCode));
				}
				return (0);
			}
		}
		// Reached when the target table is missing, the inserted table has none attached, or the
		// inserted value reads as null.
		return (setError(lc, "PDF_Table:(Insert)Unknown Error", 0));
	}

	/*-----------------------------------------------------------------------------
	'  Name: Get - Table
	'
	'  Purpose: Reads a Column and a Row number. Retrieving the element
	'           is not implemented; an error is always reported.
	'
	'  Invocation:
	'
	'  Param_Names: -col		Column number.
	'				-row		Row number.
	'
	'
	'  Return: Integer - error.
	-----------------------------------------------------------------------------*/
	public int myGetFunc(LassoCall lc, int tagID) {
		// The -col and -row values are parsed before the table is looked up. A non-numeric value
		// throws NumberFormatException before any error is set.
		int iRow = 0;// Row or column number.
		int iCol = 0;// Row or Column number.
		int errCode = 0;
		LassoTypeRef typeRefTemp = new LassoTypeRef();
		LassoValue nameOfTag = new LassoValue();
		errCode = lc.getTagSelf(typeRefTemp);
		if (errCode != 0)
			return (setError(lc, "PDF_Table: Error while calling Function to return an Element at a particular position.", 0));
		lc.getTagName(nameOfTag);
		if (!nameOfTag.data().equalsIgnoreCase("Get")) {
			return (setError(lc, "PDF_Table:(Get)Unknown Error", errCode));
		}
		/* getting the parameters; name=value */
		String col = getParamValue(lc, "-col");
		String row = getParamValue(lc, "-row");
		if (col != null)
			iCol = Integer.parseInt(col);
		if (row != null)
			iRow = Integer.parseInt(row);
		PDFTable pdfTable = getPdfTable(lc, typeRefTemp);
		// Every path through this method ends in setError, so callers always see an error.
		if (pdfTable != null) {
			
		} else {
			return (setError(lc, "PDF_Table:(Get)Unknown Error", errCode));
		}
		return (setError(lc, "PDF_Table:(Get)Unknown Error", errCode));
	}

	/*-----------------------------------------------------------------------------
	'  Name: Remove - Table
	'
	'  Purpose: Removes a Row or a Column.
	'
	'  Invocation:
	'
	'  Param_Names: -col		Column number.
	'				-row		Row number.
	'
	'
	'  Return: Integer.
	-----------------------------------------------------------------------------*/
	public int myRemoveFunc(LassoCall lc, int tagID) {
		// A value of 0 means the parameter was absent. That is why 0 cannot address a row or
		// column here.
		int iRow = 0;// Row or column number.
		int iCol = 0;// Row or Column number.
		int errCode = 0;
		LassoTypeRef typeRefTemp = new LassoTypeRef();
		LassoValue nameOfTag = new LassoValue();

		errCode = lc.getTagSelf(typeRefTemp);
		if (errCode != 0)
			return (setError(lc, "PDF_Table: Error while calling Remove", 0));

		lc.getTagName(nameOfTag);

		if (!nameOfTag.data().equalsIgnoreCase("Get")) {
			return (setError(lc, "PDF_Table:(Remove)Unknown Error", errCode));
		}

		/* getting the parameters; name=value */
		String col = getParamValue(lc, "-col");
		String row = getParamValue(lc, "-row");

		if (col != null)
			iCol = Integer.parseInt(col);
		if (row != null)
			iRow = Integer.parseInt(row);

		PDFTable pdfTable = getPdfTable(lc, typeRefTemp);

		if (pdfTable != null) {
			// With no row given, column iCol is removed and -1 stands for "no row". With no column
			// given, row iRow is removed. When both are nonzero nothing is removed, errCode stays
			// 0 and the tag reports success.
			if (iRow == 0)
				errCode = pdfTable.remove(-1, iCol);
			else
				if (iCol == 0)
					errCode = pdfTable.remove(iRow, -1);
			if (errCode != 0)
				return (setError(lc, "PDF_Table:(Remove) Error removing a row/coloumn", errCode));
		} else {
			return (setError(lc, "PDF_Table:(Remove)Unknown Error", errCode));
		}

		return (0);
	}
	/*-----------------------PDF_BARCODE  tags begins here---------------------------------------- */
	/*-----------------------------------------------------------------------------
	'  Name: PDF_BarCode
	'
	'  Purpose: To create Bar Codes
	'
	'  Invocation: Pdf_BarCode(-type=<OSD type>,-color=<RGBVAL>,-code=<code>)  
	'
	'  Param_Names: -file: file name.
	'				-type: OSD Bar Code Type. 
	'						code39  = Code 3 of 9 / Code 3 of 9 extended: For Code 3 of 9 extended
	'								   call SetShowCode39StartStop(false)
	'						code39ext  = Code 3 of 9 extended / ClearText mode
	'						code128  = Code 128 Suplemental cets A, B and C
	'						code128C = Code 128C / Numeric encoding puts 2 digits into a byte
	'						ean8  = EAN-8
	'						UPCA  = UPC-A / EAN-13
	'						Interleaved2of5 = Interleaved 2 of 5
	'				-color: RGB Value.
	'				-code Code to be Encoded
	'				-supplemental  Float-5-Digit supplemental. Used for UPCA and EAN-13.
	'				-generateChecksum  Boolean- If true it will generate checksum. Used for
	'									  Code 3 of 9.
	'				-showCode39StartStop: Boolean- If you don't want to have the * around the
	'									  string to be encoded.
	'				-ShowEANGuardBars : 		
	'
	'  Return: PDFBarCode
	-----------------------------------------------------------------------------*/
	public int tagPDFBarcodeFunc(LassoCall lc, int tagID) {
		int errCode = 0;
		final String type = "PDF_Barcode";
		PDFBarCode pdfBarCode = new PDFBarCode();
		String filename = null;
		// Gets the file name to be opened
		filename = getParamValue(lc, "-file");
		// The -file path is turned into a full path only when it is given. Otherwise null goes on
		// to createBarCode.
		if (filename != null) {
			filename = internalToFullPath(lc, filename);
		}
		String barCodeType = getParamValue(lc, "-type");
		String color = getParamValue(lc, "-color");
		String code = getParamValue(lc, "-code");
		String supplementalString = null;
		supplementalString = getParamValue(lc, "-supplemental");
		// A value of -1.0 marks "no supplemental". Any given value must parse as a float, or
		// Float.parseFloat throws.
		float supplemental = (float) -1.0;
		if (supplementalString != null)
			supplemental = Float.parseFloat(supplementalString);
		IntValue checksumParam = getBooleanValue(lc, "-generateChecksum");
		boolean generateChecksum = false;
		if (checksumParam.intValue() == 1)
			generateChecksum = true;

		IntValue code39StartStopParam = getBooleanValue(lc,
				"-showCode39StartStop");
		// Unlike generateChecksum, which is off unless the flag yields 1, start/stop characters
		// and guard bars are on unless the flag yields exactly 0.
		boolean showCode39StartStop = true;
		if (code39StartStopParam.intValue() == 0)
			showCode39StartStop = false;

		IntValue EANGuardBarsParam = getBooleanValue(lc, "-showEANGuardBars");
		boolean showEANGuardBars = true;
		if (EANGuardBarsParam.intValue() == 0)
			showEANGuardBars = false;

		/* Build the bar code from the parameters. */

		pdfBarCode.createBarCode(filename, barCodeType, color, code,
				supplemental, generateChecksum, showCode39StartStop,
				showEANGuardBars);

		/* Custom Lasso type that carries the bar code and its member tags */

		LassoTypeRef typeRefString = new LassoTypeRef();
		// If the custom type cannot be allocated, the tag returns 0 with no return value set.
		errCode = lc.typeAllocCustom(typeRefString, type);
		if (errCode != 0) {
			return (0);
		}

		// Member tags whose allocation fails are skipped.

		// Set bar Height
		LassoTypeRef typeRefString1 = new LassoTypeRef();
		// For each member tag the same rule holds: when typeAllocTag fails, the member is left out
		// and building goes on. When typeAllocTag succeeds but typeAddMember fails, the whole tag
		// stops with -9953 and nothing is returned. The Lasso member name, such as "SetBarHeight",
		// need not match the Java method name.
		errCode = lc.typeAllocTag(typeRefString1, "PDFTag",
				"mySetBarHeightFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetBarHeight",
					typeRefString1) != 0)
			return -9953;

		// Set Bar Width
		LassoTypeRef typeRefString2 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString2, "PDFTag",
				"mySetBarWidthFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetBarWidth",
					typeRefString2) != 0)
			return -9953;

		// Set base line
		LassoTypeRef typeRefString3 = new LassoTypeRef();
		errCode = lc
				.typeAllocTag(typeRefString3, "PDFTag", "mySetBaseLineFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetBaseline",
					typeRefString3) != 0)
			return -9953;

		// Show Checksum
		LassoTypeRef typeRefString4 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString4, "PDFTag",
				"mySetShowCheckSumFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetShowChecksum",
					typeRefString4) != 0)
			return -9953;

		// Set Code
		LassoTypeRef typeRefString5 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString5, "PDFTag", "mySetCodeFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetCode", typeRefString5) != 0)
			return -9953;

		// Set Font
		LassoTypeRef typeRefString6 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString6, "PDFTag", "mySetBCFontFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetFont", typeRefString6) != 0)
			return -9953;

		// Set Generate Checksum
		LassoTypeRef typeRefString7 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString7, "PDFTag",
				"mySetGenerateChecksumFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetGenerateChecksum",
					typeRefString7) != 0)
			return -9953;

		// Set bar width multiplier
		LassoTypeRef typeRefString8 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString8, "PDFTag",
				"mySetBarMultiplierFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetBarMultiplier",
					typeRefString8) != 0)
			return -9953;

		// Text Size
		LassoTypeRef typeRefString9 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString9, "PDFTag", "mySetTextSizeFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetTextSize", typeRefString9) != 0)
			return -9953;

		// Text Alignment
		LassoTypeRef typeRefString10 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString10, "PDFTag",
				"mySetTextAlignmentFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "SetTextAlignment",
					typeRefString10) != 0)
			return -9953;

		// Get Size
		LassoTypeRef typeRefString11 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString11, "PDFTag", "myGetBCSizeFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetSize", typeRefString11) != 0)
			return -9953;

		// Get Bar Height
		LassoTypeRef typeRefString12 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString12, "PDFTag", "myGetBarHeightFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetBarHeight", typeRefString12) != 0)
			return -9953;

		// Get Bar Width
		LassoTypeRef typeRefString13 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString13, "PDFTag", "myGetBarHeightFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetBarWidth", typeRefString13) != 0)
			return -9953;

		// Get Baseline
		LassoTypeRef typeRefString14 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString14, "PDFTag", "myGetBaselineFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetBaseline", typeRefString14) != 0)
			return -9953;

		// Get Code
		LassoTypeRef typeRefString15 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString15, "PDFTag", "myGetBCCodeFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetCode", typeRefString15) != 0)
			return -9953;

		// Get Type
		LassoTypeRef typeRefString16 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString16, "PDFTag", "myGetTypeFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetType", typeRefString16) != 0)
			return -9953;

		// Get Font
		LassoTypeRef typeRefString17 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString17, "PDFTag", "myGetFontFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetFont", typeRefString17) != 0)
			return -9953;

		// Get Bar Width - Multiplier
		LassoTypeRef typeRefString18 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString18, "PDFTag", "myGetBarMultiplierFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetBarMultiplier", typeRefString18) != 0)
			return -9953;

		// Get Text Size
		LassoTypeRef typeRefString19 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString19, "PDFTag", "myGetTextSizeFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetTextSize", typeRefString19) != 0)
			return -9953;

		// Get Text Alignment
		LassoTypeRef typeRefString20 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString20, "PDFTag", "myGetTextAlignmentFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetTextAlignment", typeRefString20) != 0)
			return -9953;

		// Show Checksum
		LassoTypeRef typeRefString21 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString21, "PDFTag", "myShowChecksumFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "ShowChecksum", typeRefString21) != 0)
			return -9953;

		// Generate Checksum
		LassoTypeRef typeRefString22 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString22, "PDFTag", "myGenerateChecksumFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GenerateChecksum", typeRefString22) != 0)
			return -9953;

		// Show EAN - UPC Bars
		LassoTypeRef typeRefString23 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString23, "PDFTag", "myShowEANGuardBarsFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "ShowEANGuardBars", typeRefString23) != 0)
			return -9953;

		// Show Code-39 start - stop *'s
		LassoTypeRef typeRefString24 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString24, "PDFTag", "myShowCode39StartStopFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "ShowCode39StartStop", typeRefString24) != 0){
			return -9953;
		}


		//Set the instance of PDFBarCode.
		errCode = lc.typeSetCustomJavaObject(typeRefString, pdfBarCode);

		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode:Error calling showcode39startstop ", errCode));
		}

		// The custom type is handed back only after the Java object is attached, so a returned
		// PDF_Barcode always carries its PDFBarCode.
		lc.returnTagValue(typeRefString);

		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: setbarcodeheight - Barcode
	'
	'  Purpose: Set Bar Height of Bar Code
	'
	'  Invocation:
	'
	'  Param_Names: Float
	'				
	'
	'  Return: NULL
	'			
	-----------------------------------------------------------------------------*/
	public int mySetBarHeightFunc(LassoCall lc, int tagID) {
		// Pattern shared by the barcode setters below. A failed getTagSelf goes through setError.
		// A missing PDFBarCode returns 0 and changes nothing. A missing value returns -9956
		// without calling setError.
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling SetBarHeight", 0));
		}
		/* getting the instance of pdfBarCode */
		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
			// The new value is read with getString. A text that is not a float makes
			// Float.parseFloat throw instead of returning an error code.
			String height = getString(lc);
			if (height != null) {
				pdfBarCode.setBarHeight(Float.parseFloat(height));
			} else {
				return (-9956);
			}
		}
		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: setbarcodexwidth - Barcode
	'
	'  Purpose: Set X width / x dimension.
	'
	'  Invocation:
	'
	'  Param_Names: Float
	'				
	'
	'  Return: NULL
	'			
	-----------------------------------------------------------------------------*/

	public int mySetBarWidthFunc(LassoCall lc, int tagID) {
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling SetBarWidth", 0));
		}
		/* getting the instance of pdfBarCode */
		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
			// Same rule as SetBarHeight. The value must parse as a float, for example "0.8".
			String width = getString(lc);
			if (width != null) {
				pdfBarCode.setBarWidth(Float.parseFloat(width));
			} else {
				return (-9956);
			}
		}
		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: setbarcodebaseline - Barcode
	'
	'  Purpose: Sets Barcode baseline.
	'
	'  Invocation:
	'
	'  Param_Names: Float
	'				 
	'				
	'
	'  Return: NULL
	'			
	-----------------------------------------------------------------------------*/
	public int mySetBaseLineFunc(LassoCall lc, int tagID) {

		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling SetBaseLine", 0));
		}

		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
			// Same rule as SetBarHeight. The value must parse as a float.
			String baseLine = getString(lc);
			if (baseLine != null) {
				pdfBarCode.setBaseline(Float.parseFloat(baseLine));
			} else {
				return (-9956);
			}
		}
		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: showchecksum - Barcode
	'
	'  Purpose: Show or Hide Checksum. 
	'
	'  Invocation:
	'
	'  Param_Names: String
	'	   True/False			 
	'				
	'
	'  Return: NULL
	'			
	-----------------------------------------------------------------------------*/
	public int mySetShowCheckSumFunc(LassoCall lc, int tagID) {
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling setShowChecksum", 0));
		}
		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
			String show = getString(lc);
			if (show != null) {
				// Only "True" and "False" are recognized, without regard to case. Any other text
				// leaves the setting unchanged and still returns 0.
				if (show.equalsIgnoreCase("True")) {
					pdfBarCode.setShowChecksum(true);
				} else if (show.equalsIgnoreCase("False")) {
					pdfBarCode.setShowChecksum(false);
				}
			} else {
				return (-9956);
			}
		}
		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: setbarcodecode - Barcode
	'
	'  Purpose: Set Code in PDF_BarCode.
	'
	'  Invocation:
	'
	'  Param_Names: String
	'	   	  			 
	'				
	'
	'  Return: NULL
	'			
	-----------------------------------------------------------------------------*/
	public int mySetCodeFunc(LassoCall lc, int tagID) {
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling setCode", 0));
		}

		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);

		if (pdfBarCode != null) {
			// The code text is stored as given, with no check here. An empty string is accepted.
			String code = getString(lc);
			if (code != null) {
				pdfBarCode.setCode(code);
			} else {
				return (-9956);
			}
		}
		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: setfont - Barcode
	'
	'  Purpose: Set the font of the bar code text.
	'
	'  Param_Names: Font
	'
	'  Return: NULL
	-----------------------------------------------------------------------------*/
	public int mySetBCFontFunc(LassoCall lc, int tagID) {
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling set BarCodeFont", 0));
		}

		PDFBarCode pdfBarCode = (PDFBarCode) getPdfBarCode(lc, parentTag);

		if (pdfBarCode != null) {
			// The font from getFontParam2 is passed on without a null check, and no missing-value
			// error is returned.
			pdfBarCode.setFont(getFontParam2(lc));
		}
		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: setgeneratechecksum(only For Code3 of 9)
	'
	'  Purpose: Checksum is concatenated as the last character of the bar code.
	'
	'  Invocation:
	'
	'  Param_Names: String
	'				True/False
	'
	'  Return: NULL
	'			
	-----------------------------------------------------------------------------*/

	public int mySetGenerateChecksumFunc(LassoCall lc, int tagID) {
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling setGenerateChecksum", 0));
		}

		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);

		if (pdfBarCode != null) {
			String gen = getString(lc);
			if (gen != null) {
				// As in setShowChecksum, any text other than True or False is ignored and the tag
				// returns 0.
				if (gen.equalsIgnoreCase(("True")))
					pdfBarCode.setGenerateChecksum(true);
				else if (gen.equalsIgnoreCase("False"))
					pdfBarCode.setGenerateChecksum(false);
			} else {
				return (-9956);
			}
		}
		return (0);
	}

	/*-----------------------------------------------------------------------------
	'  Name: BarMultiplierFunc
	'
	'  Purpose: Set bar width as a multiple of X width / x dimension.
	'
	'  Invocation:
	'
	'  Param_Names: Float
	'				
	'
	'  Return: NULL
	'			
	-----------------------------------------------------------------------------*/

	public int mySetBarMultiplierFunc(LassoCall lc, int tagID) {
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling setBarMultiplier", 0));
		}
		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
			String str = getString(lc);
			if (str != null) {
				// The value is stored as a float, for example "2.5". It must parse, or
				// Float.parseFloat throws.
				pdfBarCode.setBarMultiplier(Float.parseFloat(str));
			} else {
				return (-9956);
			}
		}
		return (0);
	}


}

import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;

/**
 * Lasso tag module whose methods back the PDF_Font and PDF_Table tags. Each method returns 0 on
 * success or an error code, and hands results back through returnTagValue.
 */
public class PDFTag extends LassoTagModule
{
	/*********************************************************************************************
	 * Font Method Tags
	 ********************************************************************************************/
	
	public int mySetUnderLineFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling SetUnderLine", errorCode);

		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) { 
			String underline = getString(inCall);
			// With no parameter, underline is turned on.
			if (underline != null) {
				// Only a case-insensitive "true" turns underline on. Any other string turns it
				// off.
				if (underline.equalsIgnoreCase("true"))
					pdfFont.setFontUnderLine(true);
				else 
					pdfFont.setFontUnderLine(false);
			}
			else
				pdfFont.setFontUnderLine(true);
		}
		// Returns 0 even when no PDFFont is found, so the call does nothing in that case.
		return 0;
	}
	
	public int myGetFaceFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling GetFace", errorCode);
		
		// When getPdfFont returns null, the tag returns 0 without a value. The other getters below
		// do the same.
		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			String fontFace = pdfFont.getFontFace();
			// A missing face is returned as a placeholder string rather than as an error.
			if (fontFace == null)
				fontFace = "No font face specified";
			errorCode = inCall.typeAllocString(returnRef, fontFace);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;		
	}

	public int myGetColorFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling GetColor", errorCode);
		
		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			String fontColor = pdfFont.getFontColor();
			if (fontColor == null)
				fontColor = "Unable to get color";
			errorCode = inCall.typeAllocString(returnRef, fontColor);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;		
	}
	
	public int myGetFontSizeFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling GetSize", errorCode);

		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			// The font size is returned as an integer.
			errorCode = inCall.typeAllocInteger(returnRef, pdfFont.getFontSize());
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	public int myGetEncodingFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling GetEncoding", errorCode);

		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			// The encoding is passed on without the null placeholder used for face and color.
			String fontEncoding = pdfFont.getFontEncoding();
			errorCode = inCall.typeAllocString(returnRef, fontEncoding);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	public int myGetStyleFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling GetStyle", errorCode);
		
		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			LassoTypeRef[] elementsRef = new LassoTypeRef[3];
			LassoTypeRef booleanRef = new LassoTypeRef();
			LassoTypeRef nameRef = new LassoTypeRef();
			LassoTypeRef italicRef = new LassoTypeRef();
			LassoTypeRef boldRef =  new LassoTypeRef();
			LassoTypeRef underlineRef = new LassoTypeRef();
			// getUnderScore supplies the flag reported as "-underline".
			boolean italic = pdfFont.getItalic();
			boolean bold = pdfFont.getBold();
			boolean underLine = pdfFont.getUnderScore();
			inCall.typeAllocString(nameRef, "-italic");
			inCall.typeAllocBoolean(booleanRef, italic);
			// nameRef and booleanRef are reused for all three pairs, so each pair must be built
			// before the next typeAllocString and typeAllocBoolean refill them.
			inCall.typeAllocPair(italicRef, nameRef,booleanRef);
			inCall.typeAllocString(nameRef, "-bold");
			inCall.typeAllocBoolean(booleanRef, bold);
			inCall.typeAllocPair(boldRef, nameRef, booleanRef);
			inCall.typeAllocString(nameRef, "-underline");
			inCall.typeAllocBoolean(booleanRef, underLine);
			inCall.typeAllocPair(underlineRef, nameRef, booleanRef);
			elementsRef[0] = italicRef;
			elementsRef[1] = boldRef;
			elementsRef[2] = underlineRef;
			// The result is always three pairs in the order italic, bold, underline, for example
			// (-italic=true, -bold=false, -underline=false).
			errorCode = inCall.typeAllocArray(returnRef, elementsRef);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}		
		return 0;
	}
	
	public int myGetPSFontNameFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling GetPSFontName", errorCode);

		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			String psName = pdfFont.getPSFontName();
			if(psName == null)
				psName = "No PS Font Name found";
			errorCode = inCall.typeAllocString(returnRef, psName);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	public int myIsTrueTypeFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling IsTrueType", errorCode);

		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			boolean isTrueType = pdfFont.isTrueType();
			errorCode = inCall.typeAllocBoolean(returnRef, isTrueType);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	public int myGetSupportedEncodingFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling GetSupportedEncoding", errorCode);

		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			LassoTypeRef indvElement = new LassoTypeRef();
			errorCode = inCall.typeAllocArray(returnRef, null);
			int x = 0;
			String[] encoding = pdfFont.getSupportedEncodings();
			for (int i = 0; i < encoding.length; i++) {
				inCall.typeAllocString(indvElement, encoding[i]);
				x++;
				// Array positions here start at 1, because x is increased before each set. Three
				// encodings land at positions 1, 2 and 3.
				errorCode = inCall.arraySetElement(returnRef, x, indvElement);
			}
			// Only the code from the last arraySetElement is checked here. When the encoding list
			// is empty, the code from typeAllocArray is checked instead.
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	public int myGetFullFontNameFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling GetFullFontName", errorCode);

		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			// Returns the font face, the same value as GetFace but without the placeholder for
			// null.
			String fullFontName = pdfFont.getFontFace();
			errorCode = inCall.typeAllocString(returnRef, fullFontName);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	/*********************************************************************************************
	* Table Method Tags
	*********************************************************************************************/
	
	public int tagPDFTableFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		PDFTable newTable = new PDFTable();
		// -1 marks an option that was not passed, and CreateTable receives it as is.
		int cols = -1, rows = -1, border = -1, padding = -1, spacing = -1;
		String value;
		LassoTypeRef returnCustomRef = new LassoTypeRef();
	
		// A non-numeric option value makes Integer.parseInt throw NumberFormatException here,
		// outside the try block below.
		value = getParamValue(inCall, "-cols");
		if (value != null)
			cols = Integer.parseInt(value);
		value = getParamValue(inCall, "-rows");
		if (value != null)
			rows = Integer.parseInt(value);
		value = getParamValue(inCall, "-spacing");
		if (value != null)
			spacing = Integer.parseInt(value);
		value = getParamValue(inCall, "-padding");
		if (value != null)
			padding = Integer.parseInt(value);
		// The -width option fills border, which is passed as the last argument to CreateTable.
		value = getParamValue(inCall, "-width");
		if (value != null)
			border = Integer.parseInt(value);
		
		try {
			newTable.CreateTable(cols, rows, spacing, padding, border);
		} 
		catch (Exception e) { 
			e.printStackTrace();
			// Any exception from CreateTable is printed and turned into -9953.
			return -9953; 
		}
	
		// Each member is bound by a method name string in PDFTag, so the strings below must match
		// the method names exactly, including "myGetColoumnCountFunc".
		LassoTypeRef tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocCustom(returnCustomRef, "PDF_Table");
		// If the custom type cannot be allocated, the tag returns 0 with no value.
		if (errorCode != 0)
			return 0;
		
//	Member Tags
	
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "mySetBorderWidthFunc");
		// A member that fails to register is skipped. errorCode is overwritten by the next step,
		// and the table is still returned.
		if (errorCode == 0) {
			errorCode = inCall.typeAddMember(returnCustomRef, "SetBorderWidth", tempRef);
		}
	
		// Each member gets its own LassoTypeRef rather than reusing the one already added.
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "mySetBorderColorFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "SetBorderColor", tempRef);
		}
	
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "mySetPaddingFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "SetPadding", tempRef);
		}
	
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "mySetSpacingFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "SetSpacing", tempRef);
		}
	
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "mySetAlignmentFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "SetAlignment", tempRef);
		}
		
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myGetBorderWidthFunc");
		if (errorCode == 0) {
			errorCode = inCall.typeAddMember(returnCustomRef, "GetBorderWidth", tempRef);
		}
	
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myGetBorderColorFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "GetBorderColor", tempRef);
		}
	
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myGetPaddingFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "GetPadding", tempRef);
		}
	
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myGetSpacingFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "GetSpacing", tempRef);
		}
	
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myGetAlignmentFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "GetAlignment", tempRef);
		}
		
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myGetColoumnCountFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "GetColumnCount", tempRef);
		}
		
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myGetRowCountFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "GetRowCount", tempRef);
		}
		
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myGetAbsWidthFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "GetAbsWidth", tempRef);
		}
		
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myInsertFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "Insert", tempRef);
		}
		
		tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "myRemoveFunc");
		if (errorCode == 0) {	
			errorCode = inCall.typeAddMember(returnCustomRef, "Remove", tempRef);
		}
		
//	Set the new java object and return the new PDF table type
	
		errorCode = inCall.typeSetCustomJavaObject(returnCustomRef, newTable);
		// The PDFTable is attached only after all members are registered, and then the custom type
		// is returned.
		if (errorCode != 0)
			return setError(inCall, "PDF_Table: Error removing a cell", errorCode);
	
		inCall.returnTagValue(returnCustomRef);
		return 0;
	}
	
	public int mySetBorderWidthFunc(LassoCall inCall, int inFlags)
	{
		float fontSize = 0;
		String newSize;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		int errorCode = 0;
	
		// A failed getTagSelf leaves pdfTable null, so it ends in the same "Unknown Error" as a
		// missing table.
		if (inCall.getTagSelf(selfRef) == 0)
			pdfTable = getPdfTable(inCall, selfRef);
		
		if (pdfTable != null) {
			// A missing argument returns -9956. A non-numeric one makes Float.parseFloat throw
			// NumberFormatException.
			newSize = getString(inCall);
			if (newSize != null) {
				fontSize = Float.parseFloat(newSize);
				errorCode = pdfTable.setTableBorderWidth(fontSize);
				if (errorCode == 0)
					return errorCode;
				else 
					return setError(inCall, "PDF_Table:(SetBorderWidth)Unable to set BorderWidth of the table", errorCode);
			}
			else 
				return -9956;
		}
		else 
			return setError(inCall, "PDF_Table:(SetBorderWidth)Unknown Error", errorCode);
	}
	
	public int mySetBorderColorFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Table: Error while calling SetBorderColor", errorCode);
		
		pdfTable = getPdfTable(inCall, selfRef);
		if (pdfTable != null) {
			String color = getString(inCall);
			// The color string is passed through unchanged. A missing argument returns -9956.
			if(color != null)
				pdfTable.setTableBorderColor(color);
			else
				return -9956;
		}
		return 0;
	}
	
	public int mySetPaddingFunc(LassoCall inCall, int inFlags)
	{
		float fontSize = 0;
		String newSize;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		int errorCode = 0;
	
		if (inCall.getTagSelf(selfRef) == 0)
			pdfTable = getPdfTable(inCall, selfRef);
		
		if (pdfTable != null) {
			// Same rules as SetBorderWidth: a missing argument returns -9956, and a non-numeric
			// one throws.
			newSize = getString(inCall);
			if (newSize != null) {
				fontSize = Float.parseFloat(newSize);
				errorCode = pdfTable.setTablePadding(fontSize);
				if (errorCode == 0)
					return errorCode;
				else 
					return setError(inCall, "PDF_Table:(SetPadding)Unable to set the Padding value of the table", errorCode);
			}
			else 
				return -9956;
		}
		else 
			return setError(inCall, "PDF_Table:(SetPadding)Unknown Error", errorCode);
	}
	
	public int mySetSpacingFunc(LassoCall inCall, int inFlags)
	{
		float fontSize = 0;
		String newSize;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		int errorCode = 0;
	
		if (inCall.getTagSelf(selfRef) == 0)
			pdfTable = getPdfTable(inCall, selfRef);
		
		if (pdfTable != null) {
			// Same rules as SetBorderWidth: a missing argument returns -9956, and a non-numeric
			// one throws.
			newSize = getString(inCall);
			if (newSize != null) {
				fontSize = Float.parseFloat(newSize);
				errorCode = pdfTable.setTableSpacing(fontSize);
				if (errorCode == 0)
					return errorCode;
				else 
					return setError(inCall, "PDF_Table:(SetSpacing)Unable to set the Spacing value of the table", errorCode);
			}
			else 
				return -9956;
		}
		else 
			return setError(inCall, "PDF_Table:(SetSpacing)Unknown Error", errorCode);
	}
	
	public int mySetAlignmentFunc(LassoCall inCall, int inFlags)
	{
		String alignLiteral;
		// Alignment codes are left 0, center 1 and right 2.
		int algnValue = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		int errorCode = 0;
	
		if (inCall.getTagSelf(selfRef) == 0)
			pdfTable = getPdfTable(inCall, selfRef);
		
		if (pdfTable != null) {
			alignLiteral = getString(inCall);
			if (alignLiteral != null) {
				// Matching ignores case. Any other string leaves algnValue at 0, the same as
				// "left".
				if (alignLiteral.equalsIgnoreCase("left"))
					algnValue = 0;
				else if(alignLiteral.equalsIgnoreCase("center"))
					algnValue = 1;
				else if(alignLiteral.equalsIgnoreCase("right"))
					algnValue = 2;
				errorCode = pdfTable.setTableAlignment(algnValue);
				if (errorCode == 0)
					return errorCode;
				else 
					return setError(inCall, "PDF_Table:(SetAlignment)Unable to set the Alignment value for the table", errorCode);
			}
			else 
				return -9956;
		}
		else 
			return setError(inCall, "PDF_Table:(SetAlignment)Unknown Error", errorCode);
	}
	
	public int myGetBorderWidthFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Table: Error while calling GetBorderWidth", errorCode);
	
		pdfTable = getPdfTable(inCall, selfRef);
		if (pdfTable != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			errorCode = inCall.typeAllocDecimal(returnRef, pdfTable.getTableBorderWidth());
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	public int myGetBorderColorFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Table: Error while calling GetTableBorderColor", errorCode);

		pdfTable = getPdfTable(inCall, selfRef);
		if (pdfTable != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			String tableBorderColor = pdfTable.getTableBorderColor();
			if (tableBorderColor == null)
				tableBorderColor = "Unable to get table border color";
			errorCode = inCall.typeAllocString(returnRef, tableBorderColor);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	public int myGetPaddingFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Table: Error while calling GetPadding", errorCode);

		pdfTable = getPdfTable(inCall, selfRef);
		if (pdfTable != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			errorCode = inCall.typeAllocDecimal(returnRef, pdfTable.getTablePadding());
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	public int myGetSpacingFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Table: Error while calling GetSpacing", errorCode);

		pdfTable = getPdfTable(inCall, selfRef);
		if (pdfTable != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			// The spacing is cast to float before it is returned as a decimal.
			errorCode = inCall.typeAllocDecimal(returnRef, (float) pdfTable.getTableSpacing());
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	public int myGetAlignmentFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Table: Error while calling GetAlignment", errorCode);

		pdfTable = getPdfTable(inCall, selfRef);
		if (pdfTable != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			// Returned as the raw integer, not as the word that SetAlignment accepts.
			int alignmentValue = pdfTable.getTableAlignment();
			errorCode = inCall.typeAllocInteger(returnRef, alignmentValue);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
}

import com.blueworld.lassopro.FloatValue;
import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;

/**
 * Tag handlers for PDF_Barcode and PDF_Doc members. Each handler finds the tag's self, fetches the
 * wrapped object and returns an integer result code, where 0 means success.
 */
public class PDFTag extends LassoTagModule 
{
	// Result code used when a required coordinate parameter is missing
	private int gerr = 0;

	// Set the text size of the barcode
	public int mySetTextSizeFunc( LassoCall lassoCall, int error )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling setTextSize", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// The size arrives as a string and goes through Float.parseFloat, so "12.5" works but
			// non-numeric text throws NumberFormatException instead of returning a code.
			String sizeStr;
			// Get the method arguments
			if ((sizeStr = getString(lassoCall)) == null) {
				// A missing size argument returns -9956 without setting a message, unlike the
				// static-call case above.
				return -9956;
			}
			// Call the class result function
			pdfBarCode.setTextSize(Float.parseFloat(sizeStr));
		}

		// Also reached when no barcode instance is found, so that case reports success with
		// nothing changed.
		return 0;
	}

	/**
	 * Sets the text alignment from one string argument, which is passed through unparsed. The
	 * matching getter returns the alignment as an integer.
	 */
	public int mySetTextAlignmentFunc( LassoCall lassoCall, int error )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling setTextAlignment", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			String align;
			// Get the method arguments
			if ((align = getString(lassoCall)) == null) {
				// A missing alignment argument returns -9956 without setting a message.
				return -9956;
			}
			// Call the class result function
			pdfBarCode.setTextAlignment(align);
		}

		return 0;
	}

	/**
	 * Returns the barcode bounds as a four-element array of decimals.
	 */
	public int myGetBCSizeFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling Get BarcodeSize", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef biggerRef = new LassoTypeRef();
			// Call class results/modifier method
			Rectangle r = pdfBarCode.getSize();

			// Place in an array for processing
			LassoTypeRef leftRef = new LassoTypeRef();
			LassoTypeRef topRef = new LassoTypeRef();
			LassoTypeRef widthRef = new LassoTypeRef();
			LassoTypeRef heightRef = new LassoTypeRef();
		
			// Only the array allocation below has its result checked. The result codes of these
			// four decimal allocations are ignored.
			lassoCall.typeAllocDecimal(leftRef, r.left());
			lassoCall.typeAllocDecimal(topRef, r.top());
			lassoCall.typeAllocDecimal(widthRef, r.width());
			lassoCall.typeAllocDecimal(heightRef, r.height());
		
			// The array is positional, with elements in the order left, top, width, height.
			// Reordering these changes what each index means to the caller.
			LassoTypeRef refArr[] = new LassoTypeRef[4];
			refArr[0] = leftRef;
			refArr[1] = topRef;
			refArr[2] = widthRef;
			refArr[3] = heightRef;
					
			result = lassoCall.typeAllocArray(biggerRef, refArr);

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}

	/**
	 * Returns the bar height. The long cast drops any fraction before the decimal is allocated, so
	 * 12.7 comes back as 12.
	 */
	public int myGetBarHeightFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling GetBarHeight", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef biggerRef = new LassoTypeRef();
			// Call class results/modifier method
			result = lassoCall.typeAllocDecimal( biggerRef, (long)pdfBarCode.getBarHeight() );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}	

	/**
	 * Returns the bar width. The long cast drops any fraction, so a width of 0.8 comes back as 0.
	 */
	public int myGetBarWidthFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling GetBarWidth", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef biggerRef = new LassoTypeRef();
			// Call class results/modifier method
			result = lassoCall.typeAllocDecimal( biggerRef, (long)pdfBarCode.getBarWidth() );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}	

	
	/**
	 * Returns the baseline as a double with no cast, so any fraction is kept.
	 */
	public int myGetBaselineFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling GetBaseLine", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef biggerRef = new LassoTypeRef();
			// Call class results/modifier method
			double size = pdfBarCode.getBaseline();
			result = lassoCall.typeAllocDecimal( biggerRef, size );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}	

	/**
	 * Returns the barcode's code string.
	 */
	public int myGetBCCodeFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling Get BarcodeCode", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef biggerRef = new LassoTypeRef();
			// Call class results/modifier method
			String code = pdfBarCode.getCode();
			// A null code is replaced with placeholder text, so the caller gets a string whenever
			// an instance exists.
			if ( code == null ) {
				code = "No Code found";
			}
			result = lassoCall.typeAllocString( biggerRef, code );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}	
	
	/**
	 * Returns the barcode type as an integer.
	 */
	public int myGetTypeFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling Get BarCodeType", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef biggerRef = new LassoTypeRef();
			// Call class results/modifier method
			int type = pdfBarCode.getType();
			result = lassoCall.typeAllocInteger( biggerRef, type );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}	

	/**
	 * Builds a new PDF_Font that copies the barcode's font, text color and text size, and returns
	 * it.
	 */
	public int myGetFontFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling GetFont", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef fontRef = new LassoTypeRef();
			// Call class results/modifier method
			BaseFont font = pdfBarCode.getFont();
			Color fontColor = pdfBarCode.getBarTextColor();
			float fontSize = pdfBarCode.getTextSize();
			
			// Set up a font reference
			result = lassoCall.typeAlloc("PDF_Font", null, fontRef);

			// If any step below fails, the handler falls through and returns 0 with no value set.
			if ( result == 0 ) {

				LassoValue fontName = new LassoValue();
				// Checks that the new reference really holds a PDF_Font before getPdfFont treats
				// it as one.
				if (lassoCall.typeGetName( fontRef, fontName ) == 0 && fontName.name().equalsIgnoreCase("PDF_Font"))
				{
			 		PDFFont pdf = getPdfFont(lassoCall, fontRef);

					if ( pdf != null ) {
						// Sets the font, color and size on the new object only; the barcode itself
						// is not changed.
						pdf.resetFont(font, fontColor, fontSize);
						// Set the return value for the tag
						return lassoCall.returnTagValue( fontRef );
					}
				}
			}

			}

		return 0;
	}	

	/**
	 * Returns the bar multiplier as a decimal.
	 */
	public int myGetBarMultiplierFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling getBarMultiplier", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef biggerRef = new LassoTypeRef();
			// Call class results/modifier method
			result = lassoCall.typeAllocDecimal( biggerRef, pdfBarCode.getBarMultiplier() );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}

	/**
	 * Returns the text size as a decimal.
	 */
	public int myGetTextSizeFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling getTextSize", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef biggerRef = new LassoTypeRef();
			// Call class results/modifier method
			float size = pdfBarCode.getTextSize();
			result = lassoCall.typeAllocDecimal( biggerRef, size );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}	

	/**
	 * Returns the text alignment as an integer code.
	 */
	public int myGetTextAlignmentFunc( LassoCall lassoCall, int result )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		
		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling getTextAlignment", 0);
	 	}
	 	
		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// Call the class result function
			LassoTypeRef biggerRef = new LassoTypeRef();
			// Call class results/modifier method
			int align = pdfBarCode.getTextAlignment();
			result = lassoCall.typeAllocInteger( biggerRef, align );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}

	/**
	 * Unlike the other barcode getters, a static call or a missing instance is not an error here.
	 * The handler returns 0 and sets no return value.
	 */
	public int myShowChecksumFunc( LassoCall lassoCall, int errorNo )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		int result = 0;

		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef ) == 0 ) {
			// Check for errors while getting the current instance variable
			pdfBarCode = getPdfBarCode(lassoCall, selfRef) ;
		}
		else {
			pdfBarCode = null;
		}

		if ( pdfBarCode != null ) {
			boolean flag = pdfBarCode.showChecksum();
			LassoTypeRef ref = new LassoTypeRef();
			// The result code of this boolean allocation is not checked.
			lassoCall.typeAllocBoolean(ref, flag);

			// Set the return value for the tag
			lassoCall.returnTagValue( ref );
		}

		// result is never reassigned, so this handler always returns 0.
		return result;
	}

	/**
	 * Same contract as showChecksum: a static call or missing instance returns 0 and sets no
	 * value.
	 */
	public int myGenerateChecksumFunc( LassoCall lassoCall, int errorNo )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		int result = 0;

		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef ) == 0 ) {
			// Check for errors while getting the current instance variable
			pdfBarCode = getPdfBarCode(lassoCall, selfRef) ;
		}
		else {
			pdfBarCode = null;
		}

		if ( pdfBarCode != null ) {
			boolean flag = pdfBarCode.generateChecksum();
			LassoTypeRef ref = new LassoTypeRef();
			lassoCall.typeAllocBoolean(ref, flag);

			// Set the return value for the tag
			lassoCall.returnTagValue( ref );
		}

		// result is never reassigned, so this handler always returns 0.
		return result;
	}

	/**
	 * Same contract as showChecksum: a static call or missing instance returns 0 and sets no
	 * value.
	 */
	public int myShowEANGuardBarsFunc( LassoCall lassoCall, int errorNo )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		int result = 0;

		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef ) == 0 ) {
			// Check for errors while getting the current instance variable
			pdfBarCode = getPdfBarCode(lassoCall, selfRef) ;
		}
		else {
			pdfBarCode = null;
		}

		if ( pdfBarCode != null ) {
			boolean flag = pdfBarCode.showEANGuardBars();

			LassoTypeRef ref = new LassoTypeRef();
			lassoCall.typeAllocBoolean(ref, flag);

			// Set the return value for the tag
			lassoCall.returnTagValue( ref );
		}

		// result is never reassigned, so this handler always returns 0.
		return result;
	}

	/**
	 * Same contract as showChecksum: a static call or missing instance returns 0 and sets no
	 * value.
	 */
	public int myShowCode39StartStopFunc( LassoCall lassoCall, int errorNo )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;
		int result = 0;

		// Check to see if this is a dynamic or static call
	 	if ( lassoCall.getTagSelf( selfRef ) == 0 ) {
			// Check for errors while getting the current instance variable
			pdfBarCode = getPdfBarCode(lassoCall, selfRef) ;
		}
		else {
			pdfBarCode = null;
		}

		if ( pdfBarCode != null )
		{
			boolean flag = pdfBarCode.showCode39StartStop();

			LassoTypeRef ref = new LassoTypeRef();
			lassoCall.typeAllocBoolean(ref, flag);

			// Set the return value for the tag
			lassoCall.returnTagValue( ref );
		}

		// result is never reassigned, so this handler always returns 0.
		return result;
	}


	// Forms
	
	/************************************************************************
	 * PDF_Doc/AddTextField
	 * @param value -- text for the new text field
	 * @param name -- name of the form field
	 * @param left, top, width, height
	 * @param font
	 ************************************************************************/
	public int myAddTextFieldFunc( LassoCall lassoCall, int error )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFDoc pdfDoc;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Doc: Error while calling AddTextField", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfDoc = getPdfDoc(lassoCall, selfRef)) != null) {
			String text = null;
			// The coordinates must be read in this order, because right needs left and the bottom
			// edge needs top.
			float left = 0f;
			float top = 0f;
			float right = 0f;
			float height = 0f;
			float width = 0f;
			
			// Get the method arguments
			FloatValue floatParam = getFloatValue(lassoCall, "-left");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextField: -left parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				// gerr starts at 0. Unless it is changed, a missing coordinate sets result code 0
				// and returns 0, so the message is the only sign of failure.
				return gerr;
			} else {
				left = floatParam.floatValue();
			}

			floatParam = getFloatValue(lassoCall, "-top");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextField: -top parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				top = floatParam.floatValue();
			}

			floatParam = getFloatValue(lassoCall, "-width");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextField: -width parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				width = floatParam.floatValue();
				// The right edge is left + width; for example, left 72 and width 200 give 272.
				right = left + width;
			}

			floatParam = getFloatValue(lassoCall, "-height");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextField: -height parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				height = floatParam.floatValue();
				// height now holds the bottom edge, top - height, so the field extends downward
				// from -top. For example, top 700 and height 20 give 680.
				height = top - height;
			}

			// get the name
			String name = getParamValue(lassoCall, "-name");
			if (name == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextField: -name parameter missing/invalid");
				lassoCall.setResultCode(-9956);
				// Among the arguments read here, only a missing name returns the nonzero -9956.
				return -9956;
			}

			// get the text
			text = getParamValue(lassoCall, "-value");
			if (text == null) {
				// A missing value gives an empty field rather than an error.
				text = "";
			}

			// Field rectangle as left, bottom, right, top
			pdfDoc.addTextField(name, text, getFontParam(lassoCall), left, height, right, top);
		}

		// Also returned when no document instance is found, with no field added.
		return 0;
	}

	/************************************************************************
	 * PDF_Doc/AddPasswordField
	 * @param value -- text for the new password field
	 * @param name -- name of the form field
	 * @param left, top, width, height
	 * @param font
	 ************************************************************************/
	public int myAddPasswordFieldFunc( LassoCall lassoCall, int error )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFDoc pdfDoc;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Doc: Error while calling AddPasswordField", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfDoc = getPdfDoc(lassoCall, selfRef)) != null) {
			// Same coordinate rules as AddTextField: right = left + width, and height is reused as
			// the bottom edge, top - height.
			float left = 0f;
			float top = 0f;
			float right = 0f;
			float height = 0f;
			float width = 0f;
			
			// Get the method arguments
			FloatValue floatParam = getFloatValue(lassoCall, "-left");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddPasswordField: -left parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				// Unless gerr is changed, this returns 0 and only the message marks the failure.
				return gerr;
			} else {
				left = floatParam.floatValue();
			}

			floatParam = getFloatValue(lassoCall, "-top");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddPasswordField: -top parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				top = floatParam.floatValue();
			}

			floatParam = getFloatValue(lassoCall, "-width");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddPasswordField: -width parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				width = floatParam.floatValue();
				right = left + width;
			}

			floatParam = getFloatValue(lassoCall, "-height");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddPasswordField: -height parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				height = floatParam.floatValue();
				// Example: top 500 and height 18 give a bottom edge of 482.
				height = top - height;
			}

			// get the name
			String name = getParamValue(lassoCall, "-name");
			if (name == null) {
				lassoCall.setResultMessage("PDF_Doc->AddPasswordField: -name parameter missing/invalid");
				lassoCall.setResultCode(-9956);
				return -9956;
			}

			// get the text
			String text = getParamValue(lassoCall, "-value");
			// A missing value gives an empty password field rather than an error.
			if (text == null) {
				text = "";
			}

			// Field rectangle as left, bottom, right, top
			pdfDoc.addPasswordField(name, text, getFontParam(lassoCall), left, height, right, top);
		}

		return 0;
	}

	/************************************************************************
	 * PDF_Doc/AddTextArea
	 * 
	 * @param value
	 *            -- text for the new text area
	 * @param name
	 *            -- name of the form field
	 * @param left,
	 *            top, width, height
	 * @param font
	 ************************************************************************/
	public int myAddTextAreaFunc( LassoCall lassoCall, int error )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFDoc pdfDoc;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Doc: Error while calling AddTextArea", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfDoc = getPdfDoc(lassoCall, selfRef)) != null) {
			// Same coordinate rules as AddTextField: right = left + width, and height becomes the
			// bottom edge.
			float left = 0f;
			float top = 0f;
			float height = 0f;
			float width = 0f;
			float right = 0f;
			
			// Get the method arguments
			FloatValue floatParam = getFloatValue(lassoCall, "-left");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextArea: -left parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				left = floatParam.floatValue();
			}

			floatParam = getFloatValue(lassoCall, "-top");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextArea: -top parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				top = floatParam.floatValue();
			}

			floatParam = getFloatValue(lassoCall, "-width");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextArea: -width parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				width = floatParam.floatValue();
				right = left + width;
			}

			floatParam = getFloatValue(lassoCall, "-height");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextArea: -height parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				height = floatParam.floatValue();
				// Example: top 600 and height 100 give a bottom edge of 500, so the area spans 500
				// to 600.
				height = top - height;
			}

			// get the name
			String name = getParamValue(lassoCall, "-name");
			if (name == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextArea: -name parameter missing/invalid");
				lassoCall.setResultCode(-9956);
				return -9956;
			}

			// get the text
			String text = getParamValue(lassoCall, "-value");
			// A missing value gives an empty text area rather than an error.
			if (text == null) {
				text = "";
			}

			// Field rectangle as left, bottom, right, top
			pdfDoc.addTextAreaField(name, text, getFontParam(lassoCall), left, height, right, top);
		}

		return 0;
	}

	/************************************************************************
	 * PDF_Doc/AddCheckbox
	 * @param value -- value of the check box
	 * @param name -- name of the form field
	 * @param left, top, width, height
	 * @param checked
	 ************************************************************************/
	public int myAddCheckBoxFunc( LassoCall lassoCall, int error )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFDoc pdfDoc;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Doc: Error while calling AddCheckBox", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfDoc = getPdfDoc(lassoCall, selfRef)) != null) {
			// Same coordinate rules as AddTextField: right = left + width, and height becomes the
			// bottom edge.
			float left = 0f;
			float top = 0f;
			float height = 0f;
			float width = 0f;
			float right = 0f;
			
			// Get the method arguments
			FloatValue floatParam = getFloatValue(lassoCall, "-left");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddCheckBox: -left parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				left = floatParam.floatValue();
			}

			floatParam = getFloatValue(lassoCall, "-top");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddCheckBox: -top parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				top = floatParam.floatValue();
			}

			floatParam = getFloatValue(lassoCall, "-width");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddCheckBox: -width parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				width = floatParam.floatValue();
				right = left + width;
			}

			floatParam = getFloatValue(lassoCall, "-height");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddCheckBox: -height parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				height = floatParam.floatValue();
				// Example: top 400 and height 12 give a bottom edge of 388.
				height = top - height;
			}

			// get the name
			String name = getParamValue(lassoCall, "-name");
			if (name == null) {
				lassoCall.setResultMessage("PDF_Doc->AddCheckBox: -name parameter missing/invalid");
				lassoCall.setResultCode(-9956);
				return -9956;
			}

			String text = getParamValue(lassoCall, "-value");
			// Unlike the text fields, a checkbox requires -value, and the call fails with -9956
			// without it.
			if (text == null) {
				lassoCall.setResultMessage("PDF_Doc->AddCheckBox: -value parameter missing/invalid");
				lassoCall.setResultCode(-9956);
				return -9956;

			}

			IntValue intParam = getBooleanValue(lassoCall, "-checked");
			// Only an intValue of exactly 1 checks the box; any other value leaves it unchecked.
			boolean checked = false;
			if (intParam.intValue() == 1) {
				checked = true;
			}

			// Field rectangle as left, bottom, right, top
			pdfDoc.addCheckBoxField(name, text, checked, left, height, right, top);
		}

		return 0;
	}

}

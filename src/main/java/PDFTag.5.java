import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;

public class PDFTag extends LassoTagModule {



	/**
	 * We draw an Ellipse
	 */
	
	public int myDrawEllipseFunc(LassoCall outer_invoker, int submit_flags) throws Exception {
		LassoTypeRef		invoker = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int					ulX = 0, ulY = 0, lrX = 0, lrY = 0;
		int 				errCode;
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int[]				xy_bounds = new int[4];
		
		errCode = 0;
		// -bounds Parameter
		if( outer_invoker.findTagParam2("-bounds",field_param) == 0 )
			if( outer_invoker.typeGetName(field_param,lasso_string ) == 0 ) {
				// Unlike the other drawing handlers, a failed self lookup returns -1 here without
				// setting a message.
				if( outer_invoker.getTagSelf(invoker) != 0 )
					return -1;
				PDFGraphics 	grM = getPdfGraphics(outer_invoker,invoker);
				if( grM != null) {
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						// Bounds not passed as an array skip the loop, and all four coordinates
						// stay 0 while the ellipse is still drawn. An array shorter than four
						// leaves its trailing coordinates at 0.
						if( outer_invoker.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue();t++) {
								outer_invoker.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								outer_invoker.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
						}
					}
					if( (errCode = grM.grDrawEllipse(xy_bounds[0], xy_bounds[1], xy_bounds[2], xy_bounds[3])) != 0)
						return setError(outer_invoker,"PDF_Graphic:(DrawEllipse) Error drawing a Ellipse",errCode);
					return 0;
				}
				// Reached when the graphics object cannot be obtained from self. The code passed
				// is still 0.
				return setError(outer_invoker,"PDF_Graphic:Unknown Error",errCode);
			}
		return setError(outer_invoker,"PDF_Graphic:(DrawEllipse) Unknown Error",errCode);
	}

	/**
	 * We draw an Arc
	 */
	
	public int myDrawArcFunc(LassoCall outer_invoker, int submit_flags) throws Exception {
		LassoTypeRef		invoker = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int					ulX = 0, ulY = 0, lrX = 0, lrY = 0;
		int[]				xy_bounds = new int[4];
		float				start_angle = 0, extent = 0;
		int 				errCode;
		errCode = 0;
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		PDFGraphics 	grM = null;
		
		// -bounds Parameter
		if( outer_invoker.findTagParam2("-bounds",field_param) == 0 )
			if( outer_invoker.typeGetName(field_param,lasso_string ) == 0 ) {
				// A failed self lookup leaves grM null and ends in the error below, rather than
				// returning -1 as DrawEllipse does.
				if( outer_invoker.getTagSelf(invoker) == 0 )
					grM = getPdfGraphics(outer_invoker,invoker);
				
				if( grM != null) {
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( outer_invoker.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue();t++) {
								outer_invoker.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								outer_invoker.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
						}
					}
					
					LassoValue		str_val = new LassoValue();
					String			startStr = null;
					// str_val is reused for -extent. When -extent is absent the lookup returns
					// nonzero and extent keeps its 0.
					if( outer_invoker.findTagParam("-start",str_val) == 0 )
						start_angle = Float.parseFloat(str_val.data());
						
					String			extentStr = null;
					if( outer_invoker.findTagParam("-extent",str_val) == 0 )
						extent = Float.parseFloat(str_val.data());
					
					// Both angles are parsed as float and then truncated toward zero, so a -start
					// of 45.9 draws from 45. A missing -start or -extent leaves that angle at 0.
					if( (errCode = grM.grDrawArc(xy_bounds[0], xy_bounds[1], xy_bounds[2], xy_bounds[3],(int)start_angle,(int)extent)) != 0)
						return setError(outer_invoker,"PDF_Graphic:(DrawArc) Error drawing a Arc",errCode);
					return 0;
				}
				return setError(outer_invoker,"PDF_Graphic:(DrawArc) Unknown Error",errCode);
			}
		return setError(outer_invoker,"PDF_Graphic:(DrawArc) Unknown Error",errCode);
	}
	
	/**
	 * Calling NewPath starts a new path on the graphic
	 */
	public int	myNewPathFunc(LassoCall outer_invoker, int submit_flags) throws Exception {
		LassoTypeRef		invoker = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	grM = null;
		
		// With no self or no graphics object, the handler falls through to the error below with
		// code 0.
		if( outer_invoker.getTagSelf(invoker) == 0 )
			grM = getPdfGraphics(outer_invoker,invoker);
		if( grM != null) {
			if( (errCode = grM.grDrawNewPath()) != 0)
				return setError(outer_invoker,"PDF_Graphic:(NewPath) Error in NewPath",errCode);
			return 0;
		}
		return setError(outer_invoker,"PDF_Graphic:(NewPath) Unknown Error",errCode);
	}

	/**
	 * Calling ClosePath Closes a PDF Path
	 */
	public int	myGrClosePathFunc(LassoCall outer_invoker, int submit_flags) throws Exception {
		LassoTypeRef		invoker = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	grM = null;
		
		// Same lookup as NewPath. A failure falls through to the error below with code 0.
		if( outer_invoker.getTagSelf(invoker) == 0 )
			grM = getPdfGraphics(outer_invoker,invoker);
		if( grM != null) {
			if( (errCode = grM.grClosePath()) != 0)
				return setError(outer_invoker,"PDF_Graphic:(ClosePath) Error ClosingPath",errCode);
			return 0;
		}
		return setError(outer_invoker,"PDF_Graphic:(ClosePath) Unknown Error",errCode);
	}
	
	/**
	 * Draw a curve using the 6 points given
	 */
	public int	myGrCurveToFunc(LassoCall outer_invoker, int submit_flags) throws Exception {
		LassoTypeRef		invoker = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int					ulX = 0, ulY = 0, lrX = 0, lrY = 0;
		int[]				xy_bounds = new int[6];
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	grM = null;
		
		if( outer_invoker.getTagSelf(invoker) == 0 )
			grM = getPdfGraphics(outer_invoker,invoker);
		if( grM != null )
			if( outer_invoker.getTagParam2(0,field_param) == 0 )
				if( outer_invoker.typeGetName(field_param,lasso_string ) == 0 ) {
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( outer_invoker.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue();t++) {
								outer_invoker.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								outer_invoker.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
						}
					}
					if( (errCode = grM.grDrawCurveTo(xy_bounds[0], xy_bounds[1], xy_bounds[2], xy_bounds[3], xy_bounds[4], xy_bounds[5])) != 0)
						return setError(outer_invoker,"PDF_Graphic:(CurveTo) Error drawing Curve",errCode);
					return 0;
				}
		return setError(outer_invoker,"PDF_Graphic:(CurveTo) Unknown Error ",errCode);
	}	

	/**
	 * Draws a Curve from previous point to the given point
	 */
	public int	myGrCurveFromToFunc(LassoCall outer_invoker, int submit_flags) throws Exception {
		LassoTypeRef		invoker = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int					ulX = 0, ulY = 0, lrX = 0, lrY = 0;
		int[]				xy_bounds = new int[4];
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	grM = null;
		
		if( outer_invoker.getTagSelf(invoker) == 0 )
			grM = getPdfGraphics(outer_invoker,invoker);
		if( grM != null ) 
			if( outer_invoker.getTagParam2(0,field_param) == 0 )
				if( outer_invoker.typeGetName(field_param,lasso_string ) == 0 ) {
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( outer_invoker.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue();t++) {
								outer_invoker.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								outer_invoker.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
						}
					}
					if( (errCode = grM.grDrawCurveFromTo(xy_bounds[0], xy_bounds[1], xy_bounds[2], xy_bounds[3])) != 0)
						return setError(outer_invoker,"PDF_Graphic:(CurveFromTo)Error drawing a Curve. ",errCode);
					return 0;
				}
		return setError(outer_invoker,"PDF_Graphic:(CurveFromTo) Unknown Error ",errCode);
	}

	/**
	 * Draw a Line to a specified point. Place in array: left,top
	 */
	public int	myGrLineToFunc(LassoCall outer_invoker, int submit_flags) throws Exception {
		LassoTypeRef		invoker = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int					ulX = 0, ulY = 0;
		int[]				xy_bounds = new int[2];
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	grM = null;
		
		if( outer_invoker.getTagSelf(invoker) == 0 )
			grM = getPdfGraphics(outer_invoker,invoker);
		if( grM != null ) 
			if( outer_invoker.getTagParam2(0,field_param) == 0 )
				if( outer_invoker.typeGetName(field_param,lasso_string ) == 0 )
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( outer_invoker.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue();t++) {
								outer_invoker.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								outer_invoker.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
							// A call with an empty array draws nothing and falls through to the
							// error below. With a single element, the y coordinate stays 0.
							if( field_count.intValue() > 0 ) {
								if( (errCode = grM.grDrawLineTo(xy_bounds[0], xy_bounds[1])) != 0)
									return setError(outer_invoker,"PDF_Graphic:(LineTo) Error drawing Line ",errCode);
									
								return 0;
							}
						}
					}
		// errCode is still 0 on every path that reaches here, so the message is set but the
		// returned result code is 0.
		return setError(outer_invoker,"PDF_Graphic:(LineTo) Unknown Error",errCode);
	}

	/**
	 * Move the current point path to the specified point
	 */
	public int	myGrMoveToFunc(LassoCall outer_invoker, int submit_flags) {
		LassoTypeRef		invoker = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int					ulX = 0, ulY = 0;
		int[]				xy_bounds = new int[2];
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	grM = null;
		
		if( outer_invoker.getTagSelf(invoker) == 0 )
			grM = getPdfGraphics(outer_invoker,invoker);
		if( grM != null ) 
			if( outer_invoker.getTagParam2(0,field_param) == 0 )
				if( outer_invoker.typeGetName(field_param,lasso_string ) == 0 )
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( outer_invoker.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue();t++) {
								outer_invoker.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								outer_invoker.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
							// As in LineTo, at least one element is required. A missing y
							// coordinate stays 0.
							if( field_count.intValue() > 0 ) {
								if( (errCode = grM.grDrawMoveTo(xy_bounds[0], xy_bounds[1])) != 0)
									return setError(outer_invoker,"PDF_Graphic:(MoveTo) Error in MoveTo",errCode);
									
								return 0;
							}
						}
					}
		return setError(outer_invoker,"PDF_Graphic:(MoveTo) Unknown error ",errCode);
	}

	/**
	 * Stores the message and code on the call and returns the same code, so every handler can end
	 * with a single return of this call.
	 */
	int setError(LassoCall i, String errMsg, int errCode) {
		i.setResultMessage(errMsg);
		i.setResultCode(errCode);
		return errCode;
	}

	// Returns the PDFBarCode object from the typeRef
	public PDFBarCode getPdfBarCode(LassoCall outer_invoker, LassoTypeRef typeRef) {
		// A null typeRef yields null. If the stored custom object is of another type, the cast
		// throws ClassCastException.
		if( typeRef != null )
			return (PDFBarCode)outer_invoker.typeGetCustomJavaObject(typeRef);
		return null;
	}
	// Returns the PDFFont object from the typeRef
	public PDFFont getPdfFont(LassoCall outer_invoker, LassoTypeRef typeRef) {
		// Same contract as getPdfBarCode. The object stored on the type must be a PDFFont.
		if( typeRef != null )
			return (PDFFont)outer_invoker.typeGetCustomJavaObject(typeRef);
		return null;
	}
	// Returns the PDFTable object from the typeRef
	public PDFTable getPdfTable(LassoCall outer_invoker, LassoTypeRef typeRef) {
		// Same contract as getPdfBarCode. The object stored on the type must be a PDFTable.
		if( typeRef != null )
			return (PDFTable)outer_invoker.typeGetCustomJavaObject(typeRef);
		return null;
	}
	
	public int tagPDFFontFunc(LassoCall outer_invoker, int submit_flags) {
		int								errCode;
		PDFFont 						pdfFont = null;
		LassoTypeRef					objType = null;
		
		errCode = 0;
		
		pdfFont = new PDFFont();
		String fontFace = null;
		String fontFile = null;
		String fontSize = null;
		String fontColor = null;
		String encoding = null;
		int fileSize = -1;
		boolean embed = false;

		fontFace = getParamValue(outer_invoker,"-face");
		fontFile = getParamValue(outer_invoker,"-file");
		
		// Only an explicit -file is converted to a full path. With no -file, null is passed on to
		// createFont.
		if( fontFile != null )
			fontFile = internalToFullPath(outer_invoker,fontFile);
			
		fontSize = getParamValue(outer_invoker,"-size");
		fontColor = getParamValue(outer_invoker,"-color");
		encoding = getParamValue(outer_invoker,"-encoding");
		
		// The size defaults to -1 when -size is absent. Non-numeric text makes Integer.parseInt
		// throw NumberFormatException.
		if( fontSize != null )
			fileSize = Integer.parseInt(fontSize);
		IntValue	bv = getBooleanValue(outer_invoker,"-embed");
		// Embedding is enabled only when -embed yields exactly 1. Any other value leaves it off.
		if( bv.intValue() == 1 )
			embed = true;
		// Any failure while building the font is reported with code -9953 and the exception
		// message appended.
		try {
			pdfFont.createFont(fontFace,fontFile,fileSize, fontColor, encoding, embed);
		} catch(Exception e) {
			return setError(outer_invoker,"PDF_Font: " + e.getMessage(),-9953);
		}
		
		objType = new LassoTypeRef();
		// The class and method names are passed as strings, so renaming a handler in this class
		// breaks its binding. A failed typeAllocTag only leaves that member off, and errCode is
		// overwritten by the next allocation.
		if( (errCode = outer_invoker.typeAllocCustom(objType,"PDF_Font")) == 0 ) {
			// MEMBER FUNCTIONS
			LassoTypeRef 		fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "mySetFaceFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"SetFace",fnParam);
			
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "mySetFontColorFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"SetColor",fnParam);
				
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "mySetSizeFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"SetSize",fnParam);

			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "mySetEncodingFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"SetEncoding",fnParam);
				
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "mySetStyleFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"SetStyle",fnParam);
								
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "mySetUnderLineFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"SetUnderline",fnParam);
			
			// get functions
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "myGetFaceFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"GetFace",fnParam);
			
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "myGetColorFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"GetColor",fnParam);
				
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "myGetFontSizeFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"GetSize",fnParam);

			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "myGetEncodingFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"GetEncoding",fnParam);
				
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "myGetStyleFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"GetStyle",fnParam);
				
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "myGetPSFontNameFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"GetPSFontName",fnParam);
			
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "myIsTrueTypeFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"IsTrueType",fnParam);
								
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "myGetSupportedEncodingFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"GetSupportedEncodings",fnParam);
			
			fnParam = new LassoTypeRef();
			if( (errCode = outer_invoker.typeAllocTag(fnParam,"PDFTag", "myGetFullFontNameFunc")) == 0 )
				outer_invoker.typeAddMember(objType,"GetFullFontName",fnParam);

			// The PDFFont is attached only after all members are registered, and the object is
			// returned to the caller only if attaching succeeds.
			if( (errCode = outer_invoker.typeSetCustomJavaObject(objType,pdfFont)) != 0)
				return setError(outer_invoker,"PDF_Font: Error setting pdf_font object",errCode);
				
			outer_invoker.returnTagValue(objType);
		}
		// If typeAllocCustom fails, this still returns 0 and no value is returned to the caller.
		return 0;
	}
	
	/**
	 * PDFFont SetFace function. Redefines the font that is currently being used by the font object
	 */
	public int mySetFaceFunc(LassoCall outer_invoker, int submit_flags) {
		LassoTypeRef invoker;
		int errCode = 0;
		invoker = new LassoTypeRef();
		String fontFace = null;

		// A failed self lookup returns errCode, which is still 0, so only the message signals the
		// problem.
		if( outer_invoker.getTagSelf(invoker) != 0 )
			return setError(outer_invoker,"PDF_Font: Error while calling SetFace",errCode);

		PDFFont pdfFont = null;
		
		pdfFont = getPdfFont(outer_invoker,invoker);
		
		// When self carries no PDFFont, the call does nothing and returns 0.
		if( pdfFont != null ) {
			fontFace = getString(outer_invoker);
			// A missing string argument returns -9956 without setting a result message.
			if( fontFace == null )
				return -9956;
				
			pdfFont.setFontFace(fontFace);
		}
		return 0;
	}
		
	/**
	 * PDFFont SetColor. Sets the color of the font
	 */
	public int mySetFontColorFunc(LassoCall outer_invoker, int submit_flags) {
		int errCode = 0;
		LassoTypeRef invoker;
		
		invoker = new LassoTypeRef();
		if( outer_invoker.getTagSelf(invoker) != 0 )
			return setError(outer_invoker,"PDF_Font: Error while calling SetColor",errCode);

		PDFFont pdfFont = getPdfFont(outer_invoker,invoker);
		
		if( pdfFont != null ) {			
			String fontColor = getString(outer_invoker);
			// A null color skips setFontColor and leaves errCode at 0, so the call counts as
			// success.
			if( fontColor != null )
				errCode = pdfFont.setFontColor(fontColor);
				
			if( errCode != 0 )
				return setError(outer_invoker,"PDF_Font: Error while setting the color of the font",errCode);
		}
		else
			return setError(outer_invoker,"PDF_Font: Error while setting the color of the font",errCode);
			
		return 0;
	}
		
		/**
		 * Set the point size of the font based on the points given
		 */
		public int mySetSizeFunc(LassoCall outer_invoker, int submit_flags) {
			String fontSize = null;
			LassoTypeRef invoker;
			
					int errCode = 0;
					invoker = new LassoTypeRef();
					if( outer_invoker.getTagSelf(invoker) != 0 )
						return setError(outer_invoker,"PDF_Font: Error while calling SetSize",errCode);
		
					PDFFont pdfFont = null;
					pdfFont = getPdfFont(outer_invoker,invoker);
		
					if( pdfFont != null ) {
						fontSize = getString(outer_invoker);
						if( fontSize == null )
							return -9956;
						// Non-numeric text makes Integer.parseInt throw NumberFormatException. It
						// is unchecked, so it leaves this handler even without a throws clause.
						int size = Integer.parseInt(fontSize);
						
						pdfFont.setFontSize(size);
					}
					
					return 0;			
		}

		/** 
		 * Sets the encoding of the font
		 */
		public int mySetEncodingFunc(LassoCall outer_invoker, int submit_flags) {
			LassoTypeRef invoker;
			invoker = new LassoTypeRef();
			int errCode = 0;
			String encoding = null;
	
			if( outer_invoker.getTagSelf(invoker) != 0 )
				return setError(outer_invoker,"PDF_Font: Error while calling SetEncoding",errCode);
	
			PDFFont pdfFont = null;
			pdfFont = getPdfFont(outer_invoker,invoker);
			if( pdfFont != null ) {
				encoding = getString(outer_invoker);
				// As in SetFace, a missing argument returns -9956 with no message, and a missing
				// font object returns 0.
				if( encoding == null )
					return -9956;
	
				pdfFont.setFontEncoding(encoding);
			}
	
			return 0;
		}			

		/**
		 * Sets the Style of the font
		 */
		public int mySetStyleFunc(LassoCall outer_invoker, int submit_flags) {
			LassoTypeRef invoker;
			int errCode = 0;
			invoker = new LassoTypeRef();

			if( outer_invoker.getTagSelf(invoker) != 0 )
				return setError(outer_invoker,"PDF_Font: Error while calling SetStyle",errCode);
	
			PDFFont pdfFont = null;
			
			pdfFont = getPdfFont(outer_invoker,invoker);
			
			if( pdfFont != null ) {
				pdfFont.setFontNormal();
				IntValue iv = getBooleanValue(outer_invoker,"-italic");
				
				if( iv.intValue() == 1)
					pdfFont.setFontItalic(true);
				else
					pdfFont.setFontItalic(false);
					
				iv =  getBooleanValue(outer_invoker,"-bold");
				if( iv.intValue() == 1)
					pdfFont.setFontBold(true);
				else
					pdfFont.setFontBold(false);
					
				iv = getBooleanValue(outer_invoker,"-underline");
				if( iv.intValue() == 1)
					pdfFont.setFontUnderLine(true);
				else
					pdfFont.setFontUnderLine(false);
			}
			
			return 0;
		}
}

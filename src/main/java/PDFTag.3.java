import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;
import com.lowagie.text.Font;

/**
 * PDFTag - Lasso Professional Edition external tag plug-in.
 */
public class PDFTag extends LassoTagModule {
   
    
    // SetColor(-Stroke='both/fill/stroke',-colorspace='cmyk/rgb/gray',c/r/g,m/b,y,k); 
    public int mySetColorFunc(LassoCall call, int tageNameID) {
        String sStroke = null,sColorspace = null;
        LassoValue tempVal;
        LassoTypeRef tempRef;
        Object oKey = null,oProp = null;
        float iCyan = 0,iMagenta = 0,iYellow = 0,iBlack = 0;
        int i = 0;
        int iStroke = 0,iFill = 0,iColorspace = 0,iCount = 0;
        int iReturn=0;
       
        tempRef = new LassoTypeRef();
        PDFDoc oLDoc = null;
        // getTagSelf succeeds only when the tag is called as a member of a PDF document instance;
        // otherwise oLDoc stays null and the error branch runs.
        if (0 == call.getTagSelf(tempRef)) {
        	oLDoc = getPdfDoc(call, tempRef);
        }
        tempVal = new LassoValue();
        // Parameter 0 is the drawing context (stroke, fill or both), read as the text of its name.
        if (0 == call.getTagParam(0, tempVal)) {
           sStroke = tempVal.name();
        }

        tempVal = new LassoValue();
        // Parameter 1 is the color space, and it must be present, because every branch below calls
        // equalsIgnoreCase on it.
        if (0 == call.getTagParam(1, tempVal)) {
        	sColorspace = tempVal.name();
        }

        // The match ignores case; any other context word leaves both flags at 0.
        if (sStroke != null) {  // Got a context param which should be an enumerated type
            if (sStroke.equalsIgnoreCase("stroke")) {iStroke=1;}
            else if (sStroke.equalsIgnoreCase("fill")) {iFill=1;}
            else if (sStroke.equalsIgnoreCase("both")) {iStroke=1;iFill=1;}
        }
        iCount = 0;
        IntValue intCount = new IntValue();
        call.getTagParamCount(intCount);
        // The total argument count decides how many color components are read: 3 gives one (gray),
        // 5 gives three (rgb) and 6 gives four (cmyk), always starting at index 2. For example,
        // ('fill','rgb',1,0,0) sets cyan=1, magenta=0, yellow=0. Any other count leaves every
        // component at 0.
        i = intCount.intValue();
        if (i == 3) {
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	 // A non-numeric value throws NumberFormatException, and this method does not
                	 // catch it.
                	 iCyan = Float.parseFloat((String) oProp);
                   
                }
            }
        }else if (i == 5) {
            
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	 iCyan = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iMagenta = Float.parseFloat((String) oProp);
                }
            }

            tempVal = new LassoValue();
            if (0 == call.getTagParam(4, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iYellow= Float.parseFloat((String) oProp);
                }
            }
        }else if (i == 6) {
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	 iCyan = Float.parseFloat((String) oProp);
                   
                }
            }

            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iMagenta = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(4, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iYellow= Float.parseFloat((String) oProp);
                }
            }
            
            tempVal = new LassoValue();
            if (0 == call.getTagParam(5, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iBlack= Float.parseFloat((String) oProp);
                }
            }
            
        }

        
        
        if (oLDoc != null) {
            // The gray and rgb branches reuse the cyan, magenta and yellow slots as the gray level
            // or as red, green and blue.
            if ( (iStroke == 1) && (iFill == 0) && (sColorspace.equalsIgnoreCase("gray")) )
             {
            	return oLDoc.docSetGrayStroke(iCyan);
            }else if ( (iStroke == 1) && (iFill == 0) && (sColorspace.equalsIgnoreCase("rgb")) )
            {
            	return oLDoc.docSetRGBColorStrokeF(iCyan,iMagenta,iYellow);
            }else if ( (iStroke == 1) && (iFill == 0) && (sColorspace.equalsIgnoreCase("cmyk")) )
            {
            	return oLDoc.docSetCMYKColorStrokeF(iCyan,iMagenta,iYellow,iBlack);
            }else if ( (iFill == 1) && (iStroke == 0) && (sColorspace.equalsIgnoreCase("gray")) )
            {
            	return oLDoc.docSetGrayFill(iCyan);
            }else if ( (iFill == 1) && (iStroke == 0) && (sColorspace.equalsIgnoreCase("rgb")) )
            {
            	return oLDoc.docSetRGBColorFillF(iCyan,iMagenta,iYellow);
            }else if ( (iFill == 1) && (iStroke == 0) && (sColorspace.equalsIgnoreCase("cmyk")) )
            {
            	return oLDoc.docSetCMYKColorFillF(iCyan,iMagenta,iYellow,iBlack);
            }else if ( (iFill == 1) && (iStroke == 1) && (sColorspace.equalsIgnoreCase("gray"))
            		)
            {
                // For "both", fill is set before stroke, their results are ignored and 0 is
                // returned.
                oLDoc.docSetGrayFill(iCyan);
                oLDoc.docSetGrayStroke(iCyan);
                return 0;
            	
            }else if ( (iFill == 1) && (iStroke == 1) && (sColorspace.equalsIgnoreCase("rgb"))
            		)
            {
                oLDoc.docSetRGBColorFillF(iCyan,iMagenta,iYellow);
                oLDoc.docSetRGBColorStrokeF(iCyan,iMagenta,iYellow);
                return 0;
            }else if ( (iFill == 1) && (iStroke == 1) && (sColorspace.equalsIgnoreCase("cmyk"))
            		)
            {
                oLDoc.docSetCMYKColorFillF(iCyan,iMagenta,iYellow,iBlack);
            }
             oLDoc.docSetCMYKColorStrokeF(iCyan,iMagenta,iYellow,iBlack);
             return 0;
        
        } else {
        // iReturn is still 0 here, so it is that value that goes to setError.
        return setError(call, "PDF_Doc:(SetColor)Error setting the color", iReturn);
            
        }
    }
    
    public int myRectFunc(final LassoCall call, int tagNameID) {
        int iReturn=0;
        LassoValue tempVal;
        LassoTypeRef tempRef;
        Object oKey = null,oProp = null;
        float x = 0,y = 0,Width = 0,Height = 0;
        // Unlike the other drawing tags, this one catches exceptions, so a non-numeric argument
        // comes back as the "Unknown Error" message and is not thrown.
        try{
        tempRef = new LassoTypeRef();
        PDFDoc pdfDoc = null;
        if (0 == call.getTagSelf(tempRef))
        {
            pdfDoc = getPdfDoc(call, tempRef);
        }
        
        
        if (pdfDoc != null) {
        	tempVal = new LassoValue();
            // Arguments are positional (x, y, width, height); a missing one defaults to 0.
            if (0 == call.getTagParam(0, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x = Float.parseFloat((String) oProp);
                }
            }

            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	Width = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	Height = Float.parseFloat((String) oProp);
                }
            }
         
            // A nonzero result from the document is passed on as the error code.
            iReturn = pdfDoc.docRect(x,y,Width,Height);
            if (iReturn != 0)
            {
            	return setError(call, "PDF_Doc:(Rectangle)Error drawing Rectangle", iReturn);
            }
        } else {
            return setError(call, "PDF_Doc:(Rectangle)Unknown Error ", iReturn);
        }
        }catch(Exception e){return setError(call, "PDF_Doc:(Rectangle)Unknown Error ", iReturn);}
        return iReturn;
    }
    
    //Arc(x,y,r,beginangle,endangle)
   public int myArcFunc(final LassoCall call, int tagNameID) {
        // Returns 0 on success; every failure goes through setError.
        int iReturn=0;
        LassoValue tempVal;
        LassoTypeRef tempRef;
        Object oKey = null,oProp = null,oValues = null;
        float x = 0,y = 0,r = 0,b = 0,e = 0;
        tempRef = new LassoTypeRef();
        PDFDoc pdfDoc = null;
        if (0 == call.getTagSelf(tempRef))
        {
            pdfDoc = getPdfDoc(call, tempRef);
        }
		
        if (pdfDoc != null) {
        	tempVal = new LassoValue();
            // Arguments are positional: x, y, radius, begin angle, end angle. A missing one stays
            // 0, and a non-numeric one throws.
            if (0 == call.getTagParam(0, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	r = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	b = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(4, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	e = Float.parseFloat((String) oProp);
                }
            }
         
            // The two angles go to docArc in the order begin, end.
            iReturn = pdfDoc.docArc(x, y, r, b, e);
            if (iReturn != 0)
            {
            	return setError(call, "PDF_Doc:(Arc)Error drawing Arc", iReturn);	
            }
        } else {
            return setError(call, "PDF_Doc:(Arc)Unknown Error", iReturn);
        }
       
        return 0;
    }

    // MoveTo(x,y)
    public int myMoveToFunc(final LassoCall call, int tagNameID)
    {
        int iReturn=0;
        Object oKey = null,oProp = null;
        float x = 0,y = 0;
		LassoTypeRef tempRef = new LassoTypeRef();
		PDFDoc oLDoc = null;
		
		// Only a member call on a document instance gets a document; any other call goes to the
		// error branch.
		if (0 == call.getTagSelf(tempRef)) {
			
			  oLDoc = getPdfDoc(call, tempRef);
			
		}
        LassoValue tempVal;
        if (oLDoc != null) {
            tempVal = new LassoValue();
            if (0 == call.getTagParam(0, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y = Float.parseFloat((String) oProp);
                	}
                }
            // Missing coordinates reach docMoveTo as 0.
            iReturn = oLDoc.docMoveTo(x, y);
            if (iReturn != 0)
            {
            	return setError(call, "PDF_Doc:(MoveTo)Error in MoveTo", iReturn);
            }

        } else {
            return setError(call, "PDF_Doc:(MoveTo)Error in MoveTo", iReturn);
        }
    
        return 0;
    }

    // CurveTo(x1,y1,x2,y2,x3,y3)
    public int myCurveToFunc(final LassoCall call, int tagNameID)
    {
        int iReturn=0;
        Object oKey = null,oProp = null;
        float x1 = 0,y1 = 0,x2 = 0,y2 = 0,x3 = 0,y3 = 0;
       		LassoTypeRef tempRef = new LassoTypeRef();
		PDFDoc oLDoc = null;
		
		if (0 == call.getTagSelf(tempRef)) {
			 oLDoc = getPdfDoc(call, tempRef);
		}
		
        LassoValue tempVal;
		if (oLDoc != null) {
            tempVal = new LassoValue();
            // The six arguments are three x,y pairs in order. A missing one stays 0.
            if (0 == call.getTagParam(0, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x1 = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y1 = Float.parseFloat((String) oProp);	                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x2 = Float.parseFloat((String) oProp);
                	}
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y2 = Float.parseFloat((String) oProp);	                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(4, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x3 = Float.parseFloat((String) oProp);
                	}
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(5, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y3 = Float.parseFloat((String) oProp);	                }
            }
            // The points are passed in the same order they were read.
            iReturn = oLDoc.docCurveTo(x1, y1, x2, y2,x3,y3);
            if (iReturn != 0)
            {
            	return setError(call, "PDF_Doc:(CurveTo)Error in  drawing CurveTo", iReturn);
            }

        } else {
            return setError(call, "PDF_Doc:(CurveTo)Unknown Error ", iReturn);
        }
    
        return 0;
    }

    
    // Circle(x,y,r)
    public int myCircleFunc(final LassoCall call, int tagNameID)
    {
        int iReturn=0;
        Object oKey = null,oProp = null,oValues = null;
        float x = 0,y = 0,r = 0;
        LassoValue tempVal;
        LassoTypeRef tempRef;
        tempRef = new LassoTypeRef();
        
        PDFDoc pdfDoc = null;
        if (0 == call.getTagSelf(tempRef))
        {
            pdfDoc = getPdfDoc(call, tempRef);
        }
    	
        if (pdfDoc != null) {
            tempVal = new LassoValue();
            if (0 == call.getTagParam(0, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y = Float.parseFloat((String) oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	r = Float.parseFloat((String) oProp);
                }
            }
           
    	    	// With a missing radius, docCircle is called with r = 0.
    	    	iReturn = pdfDoc.docCircle(x, y, r);

            if (iReturn != 0)
            {
            	return setError(call, "PDF_Doc:(Circle)Error Drawing Circle ", iReturn);
            }
        } else {
            return setError(call, "PDF_Doc:(Circle)Unknown Error ", iReturn);
        }
        return 0;
    }

    
    // ClosePath()
    public int myClosePathFunc(final LassoCall call, int tagNameID)
    {
        LassoTypeRef tempRef = new LassoTypeRef();
		PDFDoc oLDoc = null;
		int iReturn=0;
		
		if (0 == call.getTagSelf(tempRef)) {
			  oLDoc = getPdfDoc(call, tempRef);
		}
		
        if (oLDoc != null) {
            // Any nonzero result from docClosePathFillStroke is reported, but setError gets
            // iReturn (0), not that result.
            if (oLDoc.docClosePathFillStroke() != 0)
            {	
            return setError(call, "PDF_Doc:(ClosePath)Error in ClosePath ", iReturn);
            }

        } else {
            return setError(call, "PDF_Doc:(ClosePath)Unknown Error ", iReturn);
        }

        return 0;
    }

    /**
     * Looks for a named -font argument whose type name is PDF_Font, ignoring case. Returns null if
     * it is absent, of another type, or if any exception occurs.
     */
    public Font getFontParam(LassoCall call)
    {
        int nRet = 0;
        Object oHand = null;

    	try
    	{
    		LassoTypeRef tempRef = new LassoTypeRef();
	        if (0 == call.findTagParam2("-font", tempRef))
	        {
	        	LassoValue tempVal = new LassoValue();
	        	// The null check on the name comes before equalsIgnoreCase, so an unnamed type
	        	// fails the test and does not throw.
	        	if ( (0 == call.typeGetName(tempRef, tempVal)) && (tempVal.name() != null) && (tempVal.name().equalsIgnoreCase("PDF_Font")))
	        	{
					PDFFont PDF_Font = getPdfFont(call, tempRef);
                    if (PDF_Font != null) {
                       	return PDF_Font.getFont();
                   	}
	        	}
	        }
        }
        catch(Exception e) {}
    	return null;
    }

    /**
     * Same as getFontParam, but reads the font from the first positional argument instead of the
     * -font keyword.
     */
    public Font getFontParam2(LassoCall call)
    {
        int nRet = 0;
        Object oHand = null;

    	try
    	{
    		LassoTypeRef tempRef = new LassoTypeRef();
		    if (0 == call.getTagParam2(0, tempRef))
		    {
		    	LassoValue tempVal = new LassoValue();
		    	// If the type name is null, the exception ends in the catch below and the method
		    	// returns null.
		    	if ( (0 == call.typeGetName(tempRef, tempVal)) && (tempVal.name().equalsIgnoreCase("PDF_Font")))
		    	{
					PDFFont PDF_Font = getPdfFont(call, tempRef);
                    if (PDF_Font != null) {
                      	return PDF_Font.getFont();
                   	}
		    	}
		    }
	    }
    	catch(Exception e) {}
    	return null;
    }
}

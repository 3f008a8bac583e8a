/*
 * Connects Lasso scripts to a set of PDF helper classes through five constructor tags: PDF_Doc,
 * PDF_Font, PDF_Table, PDF_Barcode and PDF_Graphic, registered in registerLassoModule. Each
 * constructor builds its Java helper from the tag's options and allocates a Lasso custom type. It
 * attaches member tags that name methods of this class, binds the helper with
 * typeSetCustomJavaObject and returns the type. Each member tag finds its helper again through
 * getTagSelf and typeGetCustomJavaObject, reads parameters with getParamValue, getString,
 * getFloatValue or getBooleanValue, delegates the work and reports failure through setError. The
 * gerr field holds the last lookup code from getFloatValue, so a caller reads it right after each
 * call.
 */
import com.blueworld.lassopro.FloatValue;
import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;

import com.lowagie.text.Font;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;

/**
 * Holds every constructor tag and member-tag handler as an instance method. Each handler takes the
 * LassoCall and an int it does not use, and returns 0 on success or a nonzero code. Many handlers
 * also store a message and code on the call through setError.
 */
public class PDFTag extends LassoTagModule{
	

	/**
	 * Result code of the most recent getFloatValue lookup: 0 after a decimal was found, otherwise
	 * the code from findTagParam2 or typeGetDecimal. Form and barcode handlers return it as their
	 * error code, so it has to be read before the next getFloatValue call overwrites it.
	 */
	private int gerr=0;

	
	/**
	 * Empty body, so no document, font or table is closed or released when this object is
	 * finalized. Closing a document goes through myCloseDocFunc, the Close member of PDF_Doc.
	 */
	public void finalize(){
		
	}

	
	/**
	 * Constructor for PDF_Doc. It reads every option, creates and configures a PDFDoc and calls
	 * openDoc, then builds the PDF_Doc custom type. It attaches one member per name, with several
	 * names sharing a handler, binds the PDFDoc and returns it. Returns 0 on success and the
	 * typeAllocCustom or typeAddMember code on failure, with -9953 for the first eight members.
	 * Returns -9953 with the exception text when parsing or a PDFDoc call throws.
	 */
	public int tagPDFDocFunc(LassoCall call, int privData){

		// Overwritten by typeAllocCustom before any return reads it, so the initial 1 never
		// reaches the caller.
		int err=1;

        try{
        	
	        // Created before any option is read. Every setting below is applied to this object
	        // before openDoc is called.
	        PDFDoc pdf_doc=new PDFDoc();
	        // Receives the type name of the -margins parameter further down, which decides whether
	        // the value is read as an array.
	        LassoValue marginsType=new LassoValue();
	
	        // count the params
	        IntValue numParams = new IntValue();
	        call.getTagParamCount(numParams);
	
	        // get the filename if present
	       	String filename=getParamValue(call, "-file");
	
	        //get the watermark if present
	        LassoTypeRef watermark_ref = new LassoTypeRef();
	        // Reused for the image, left and top lookups in turn; each mapFindElement overwrites
	        // what the previous one put there.
	        LassoTypeRef watermark_value = new LassoTypeRef();
	        LassoValue watermarkType = new LassoValue();
	        // Stays null, and left and top stay 0, unless -watermark is a map with a string under
	        // image. Example: a map holding image 'wm.png' and top 100.0 gives watermark 'wm.png',
	        // left 0 and top 100.
	        String watermark=null;
	        float left=0;
	        float top=0;
	
	
	    	//get the watermark parameter
	    	if(0==call.findTagParam2("-watermark",watermark_ref)){
	    			//if there is a value
	    			if(0 == call.typeGetName(watermark_ref,watermarkType) && watermarkType.name().equalsIgnoreCase("map")){
	    		    	//find the image element
	    	        	LassoTypeRef key = new LassoTypeRef();
	    	        	// The same key ref is filled with image here and later with left and top,
	    	        	// so each mapFindElement uses the most recently allocated key string.
	    	        	call.typeAllocString(key,"image");
	
	    	        	//get the image parameter from the map
	    				int ret=call.mapFindElement(watermark_ref,key,watermark_value);
	
	    				// ret is nonzero when the map has no image entry; the watermark is then
	    				// dropped and left and top are not looked up at all.
	    				if(0==ret){
	    					// typeGetString fails when the image entry is not text, which leaves
	    					// watermark null just as a missing entry does.
	    					LassoValue imagePath = new LassoValue();
	
	    					//make sure that it is valid
	    					if(0==call.typeGetString(watermark_value,imagePath)){
	
		    					//set the watermark param to the file path string
	    						watermark=imagePath.name();	
		    					
		    		    		// left and top are read only after a valid image path. A missing
		    		    		// key, or a value that typeGetDecimal rejects, keeps the 0
		    		    		// default.
		    		    		call.typeAllocString(key,"left");
		    				
		    					// One FloatValue serves both lookups; floatValue() copies the
		    					// primitive into left before the top lookup reuses the holder.
		    					FloatValue posval= new FloatValue();
		    					
		    					if( 0==call.mapFindElement(watermark_ref,key,watermark_value) && 0==call.typeGetDecimal(watermark_value,posval)){
		    						left=posval.floatValue();
		    					}
		    					
		    		    		call.typeAllocString(key,"top");		    				
		    					if( 0==call.mapFindElement(watermark_ref,key,watermark_value) && 0==call.typeGetDecimal(watermark_value,posval)){
		    						top=posval.floatValue();
		    					}
		    					
	    					}else{
	    						//watermark image is not a string
	    					}
	    				}else{
	    					//watermark map does not have an image
	    				}
	    			}else{
	    				//watermark is not a map
	    			}
	    	}else{
	    		//watermark paramater does not exist
	    	}
	
	
	    	//if the path param exists
			if(filename !=null ){
				// internalToFullPath turns a script-relative path into a platform file path before
				// it reaches createDoc. A null filename is passed through unchanged.
				filename=internalToFullPath(call, filename);
			}
			
	
			// The watermark image path goes through the same resolution as -file, so both are
			// plain file paths by the time PDFDoc sees them.
			if(watermark != null){
					watermark=internalToFullPath(call,watermark);
			}
	
			// Arguments are the resolved file path, the watermark path, its left and top position,
			// and the raw -format text. Each of the string arguments may be null when its option
			// is absent.
			pdf_doc.createDoc(filename, watermark, left, top, getParamValue(call, "-format"));

			// -1 marks a dimension as not given. The -size check below depends on both staying
			// negative.
			long pageWidth = -1;
			long pageHeight = -1;
			// Long.parseLong throws NumberFormatException on text such as 12.5 or A4. The outer
			// catch turns that into -9953 with the exception text as the message.
			String widthParam = getParamValue(call, "-width");
	
			if( widthParam != null){
				//there are values already
				pageWidth=Long.parseLong(widthParam);
			}
	
			String heightParam = getParamValue(call, "-height");	
			// An explicit size needs both -width and -height. Example: -width=600 -height=800 sets
			// a 600 by 800 rectangle. -width=600 alone parses pageWidth but sets no size, and
			// since pageWidth is then not negative, -size is skipped as well.
			if( heightParam != null && widthParam!=null){
				//there are values already
				pageHeight=Long.parseLong(heightParam);
	
				// set the page size
				pdf_doc.setPageSize(new Rectangle(pageWidth, pageHeight));
	
			}
	
			// -size is read only when neither explicit dimension was given. It names a page size
			// as -format does.
			if(pageHeight < 0 &&  pageWidth < 0){
				String size=getParamValue(call, "-size");
				if(size != null) pdf_doc.setPageSize(size);
			}
	
			// Refs reused for the -margins parameter and then for each array element in turn.
			LassoTypeRef margin_ref = new LassoTypeRef();
			LassoTypeRef margin_value = new LassoTypeRef();
	
	
			// Four slots, all 0 by default. They are passed in index order to setMargins, and
			// GetMargins returns them in the same order.
			float[] margins = new float [4];
	
			margins[0] = 0;
			margins[1] = 0 ;
			margins[2] = 0;
			margins[3] = 0;

	
	    	//there was a margins parameter passed
			if(0==call.findTagParam2("-margins",margin_ref) && 0 == call.typeGetName(margin_ref,marginsType)){
	
					//if a valid array was passed in
					if(marginsType.name().equalsIgnoreCase("array")){
						
						// Reached only for an array. A -margins value of another type skips this
						// block but still reaches setMargins below with four zeros.
						IntValue size = new IntValue();
					
						// Only the first four elements are read. Decimals and integers are stored,
						// and any other element type leaves 0 in its slot. Example: array(10,
						// 20.5, 'x') gives margins 10, 20.5, 0 and 0.
						if(0 == call.arrayGetSize(margin_ref, size)){

							//process each of the margins array elements
							for (int x = 0; x < size.intValue() && x < margins.length; x++){
								//define margin position  value
								margins[x]=0;

								//get the element
								call.arrayGetElement(margin_ref, x, margin_value);

								//define the type fo value
								LassoValue margin_strval = new LassoValue();

								// The element's type name picks which typed getter reads it; the
								// name is compared without case.
								call.typeGetName(margin_value, margin_strval);
							
								FloatValue decimal = new FloatValue();

								if(margin_strval.name().equalsIgnoreCase("decimal")){
									call.typeGetDecimal(margin_value, decimal);
									margins[x]=decimal.floatValue();

								}else if(margin_strval.name().equalsIgnoreCase("integer")){
									IntValue integer = new IntValue();
									call.typeGetInteger(margin_value, integer);
									// Integer margins are widened to float so all four slots share
									// one type.
									margins[x]=integer.intValue();
								}  

							}

						}else{
							//array size could not be read
						}
	
					}else{
						//margins param is not an array
					}	
	
				//set margins
				pdf_doc.setMargins(margins[0],margins[1],margins[2],margins[3]);
	
			}else{
				//margins paramter does not exist
			}
	
	
			//get the pdf font color option if present
			String option = getParamValue(call, "-color");	
			// The color text is passed unchanged to setDocColor; PDFDoc decides how it is read.
			if( option != null){		
	
				//set the color
				pdf_doc.setDocColor(option);
	
			}
	
	
			//set whether or not to use the date
			if(getBooleanValue(call,"-usedate").intValue() != 0 ){
				//set the use date option
				pdf_doc.setUseDate();
			}
	
	
			// option is reused as a scratch holder for each string option. It is reset to null
			// between lookups.
			option=null;
	
			//
			//set the document details from the tag options
			//
	
			option=getParamValue(call, "author");
			// Document information options are looked up without a leading dash, unlike the other
			// options of this tag. For example the key is author, not -author.
			if(option != null ){
				pdf_doc.setDocAuthor(option);
			}
			option=null;
	
			option=getParamValue(call, "title");	
			if(option != null ){	
				pdf_doc.setDocTitle(option);
			}
			option=null;
	
			option=getParamValue(call, "subject");
	
			if(option != null ){	
				pdf_doc.setDocSubject(option);
			}
			option=null;
	
	
	
			option=getParamValue(call, "keywords");	
			if(option != null ){
				pdf_doc.setDocKeywords(option);
			}
			option=null;
	
			option=getParamValue(call, "creator");	
			if(option != null ){
				pdf_doc.setDocCreator(option);
			}
			option=null;
	
			//process -nocompress option... default is to compress
			if(1==getBooleanValue(call,"-nocompress").intValue()){
				//set the compression flag to false
				pdf_doc.setCompress(false);
			}else{
				//default or did not have -nocompress set
				pdf_doc.setCompress(true);
			}
	
			//process -pageheader option
			option=getParamValue(call, "-pageheader");	
			// -pageheader text is handed to setHeader as given.
			if(option != null ){
				pdf_doc.setHeader(option);
			}
			option=null;
	
	
			int pageNumber=0;
	
	
			//process -pageno option
			option=getParamValue(call, "-pageno");	
			if(option != null ){
		        // -pageno must be an integer string. Integer.parseInt throws on other text, and
		        // the outer catch returns that as -9953.
		        pdf_doc.setDocPageNumber(Integer.parseInt(option));
			}
			option=null;
	
	
			//open the pdf doc for writing
			pdf_doc.openDoc();
	
			// openDoc has already been called on pdf_doc by now, with every option above applied
			// before it.
			LassoTypeRef PDF_Doc = new LassoTypeRef();
	
			// Each member below follows one pattern. A typeAllocTag failure skips that member
			// without a message, and a typeAddMember failure ends the tag at once.
			LassoTypeRef funcTag;
		
			//register the member tags of the PDF_Doc type
			callReturn:{
	
				// If the type cannot be allocated, the labelled block is left. Registration and
				// returnTagValue are both skipped, and the failing code is returned.
				if( (err = call.typeAllocCustom(PDF_Doc,"PDF_Doc")) != 0) break callReturn;
	
				funcTag = new LassoTypeRef();
		        // For members up to SetPageNumber a typeAddMember failure returns -9953. From
		        // AddPage on, the code typeAddMember gave is returned instead.
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetMarginsFunc") == 0){
					if(call.typeAddMember(PDF_Doc,"GetMargins",funcTag) != 0) return -9953;
				}
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetDocColorFunc") == 0){
					if(call.typeAddMember(PDF_Doc,"GetColor",funcTag) != 0) return -9953;
				}
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetDocFormatFunc") == 0){
					if(call.typeAddMember(PDF_Doc,"GetFormat",funcTag) != 0) return -9953;
				}
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetDocHeadersFunc") == 0){
					if(call.typeAddMember(PDF_Doc,"GetHeaders",funcTag) != 0) return -9953;
				}
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetDocHeaderFunc") == 0){
					if(call.typeAddMember(PDF_Doc,"GetHeader",funcTag) != 0) return -9953;
				}
	
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetSizeFunc") == 0){
					if(call.typeAddMember(PDF_Doc,"GetSize",funcTag) != 0) return -9953;
				}
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetPageNumFunc") == 0){
					if(call.typeAddMember(PDF_Doc,"GetPageNumber",funcTag) != 0) return -9953;
				}
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","mySetPageNumFunc") == 0){
					if(call.typeAddMember(PDF_Doc,"SetPageNumber",funcTag) != 0) return -9953;
				}
	
	
				funcTag = new LassoTypeRef();
		        // AddPage and NewPage are both bound to myAddPageFunc, so the two names behave the
		        // same.
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddPageFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddPage",funcTag)) != 0) return err;
				}
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddPageFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"NewPage",funcTag)) != 0) return err;
				}
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","mySetColorFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"SetColor",funcTag)) != 0) return err;
				}
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","mySetLineWidthFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"SetLineWidth",funcTag)) != 0) return err;
				}
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myLineFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"Line",funcTag)) != 0) return err;
				}
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myRectFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"Rect",funcTag)) != 0) return err;
				}
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myMoveToFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"MoveTo",funcTag)) != 0) return err;
				}
	
	
				funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myCurveToFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"CurveTo",funcTag)) != 0) return err;
				}
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myCircleFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"Circle",funcTag)) != 0) return err;
				}
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myArcFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"Arc",funcTag)) != 0) return err;
				}
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myClosePathFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"ClosePath",funcTag)) != 0) return err;
				}
	
	
	
		        funcTag = new LassoTypeRef();
		        // AddText, DrawText, AddPhrase, AddParagraph, AddSection, AddChapter and AddList
		        // all bind to myAddTextFunc. That handler reads the called member's name to choose
		        // its branch.
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddText",funcTag)) != 0) return err;
				}
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"DrawText",funcTag)) != 0) return err;
				}
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddPhrase",funcTag)) != 0) return err;
				}
		        
		        	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddParagraph",funcTag)) != 0) return err;
				}		        
		        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddSection",funcTag)) != 0) return err;
				}		        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddChapter",funcTag)) != 0) return err;
				}			        
	
		        funcTag = new LassoTypeRef();
		        // AddImage has its own handler, myAddImageFunc, which reads the image path from
		        // -image rather than from a positional parameter.
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddImageFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddImage",funcTag)) != 0) return err;
				}			        
	
		       
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddList",funcTag)) != 0) return err;
				}			        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myCloseDocFunc") == 0){
					// Close binds to myCloseDocFunc, which declares throws Exception, so a failure
					// while closing is not turned into a code by that handler.
					if((err = call.typeAddMember(PDF_Doc,"Close",funcTag)) != 0) return err;
				}			        
			
		        funcTag = new LassoTypeRef();
		        // AddTable, AddBarcode and SetFont each expect a value made by another constructor
		        // tag of this module: PDF_Table, PDF_Barcode and PDF_Font respectively.
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTableFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddTable",funcTag)) != 0) return err;
				}			        
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddBarcodeFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddBarcode",funcTag)) != 0) return err;
				}			        		
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","mySetFontFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"SetFont",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        // Member named onconvert; its handler returns the document's getPDFString text as
		        // a string value.
		        if(call.typeAllocTag(funcTag,"PDFTag","myOnConvertFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"onconvert",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        // The form-field members from AddTextField to AddResetButton each read named
		        // coordinates and options and call one PDFDoc form method.
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextFieldFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddTextField",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddPasswordFieldFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddPasswordField",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextAreaFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddTextArea",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddCheckBoxFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddCheckBox",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddRadioButtonFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddRadioButton",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddRadioGroupFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddRadioGroup",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddComboBoxFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddComboBox",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddSelectListFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddSelectList",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddHiddenFieldFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddHiddenField",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddSubmitButtonFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddSubmitButton",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddResetButtonFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddResetButton",funcTag)) != 0) return err;
				}			        	        
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetElementTypeFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"GetElementType",funcTag)) != 0) return err;
				}
	
		        funcTag = new LassoTypeRef();
		        // GetElement and GetElementCount bind to handlers without the Func suffix.
		        // typeAllocTag takes the method name exactly as written here.
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetElement") == 0){
					if((err = call.typeAddMember(PDF_Doc,"GetElement",funcTag)) != 0) return err;
				}
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myGetElementCount") == 0){
					if((err = call.typeAddMember(PDF_Doc,"GetElementCount",funcTag)) != 0) return err;
				}
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddGraphicsFunc") == 0){
					// AddGraphics takes a PDF_Graphic value and hands its graphics to the
					// document.
					if((err = call.typeAddMember(PDF_Doc,"AddGraphics",funcTag)) != 0) return err;
				}
	
				// Binding pdf_doc to the type lets every member handler retrieve it through
				// getPdfDoc. It happens after all members are added and before the value is
				// returned.
				if ((err = call.typeSetCustomJavaObject(PDF_Doc,pdf_doc)) != 0) return setError(call, "PDF_Doc:Error setting pdf_doc object", err);
	
				// On success err is 0 and the labelled block ends normally, so the final return
				// gives 0.
				if ((err = call.returnTagValue(PDF_Doc)) != 0) break callReturn;     
				
			}
			
			return(err);
			
		}catch(Exception e){
			// Number parsing, PDFDoc calls and any other runtime exception inside the try arrive
			// here. The stack trace is printed and the exception text becomes the result message.
			e.printStackTrace();
			call.setResultMessage( e.toString());
			call.setResultCode(-9953);
			return(-9953);
		}
	
	} // end of tagPDFDocFunc()
	
	
	/**
	 * GetMargins member. It returns a four-element array of decimals in the order setMargins
	 * received them. Success also ends in setError, which stores the message with code 0 and
	 * returns 0. A missing self or an unbound object gives the same 0, with the Unknown Error
	 * message.
	 */
	public int myGetMarginsFunc(LassoCall call, int privData)
	{	
		
		PDFDoc pdf_doc=null;
		LassoTypeRef self=new LassoTypeRef();
		int err=0;
	
		if( call.getTagSelf( self) == 0){
			pdf_doc=getPdfDoc(call, self);
		}
		
		if( pdf_doc != null ){
	
			//Get the margin array
			float[] margins=pdf_doc.getDocMargins(); 
	
	
			// holder[i] takes margins[i], so the returned array mirrors getDocMargins index for
			// index. Example: margins 36, 36, 72, 72 come back as array(36.0, 36.0, 72.0, 72.0).
			LassoTypeRef margin_array =new LassoTypeRef();
	
			//create a new Lasso array for the margins that are to be returned
			LassoTypeRef[] holder = new LassoTypeRef[4];
	
			//create a variable to hold the margin data
			LassoTypeRef left = new LassoTypeRef();					
			LassoTypeRef right = new LassoTypeRef();					
			LassoTypeRef top = new LassoTypeRef();					
			LassoTypeRef bottom = new LassoTypeRef();					
			
			
			//put the the margins into the variables
			call.typeAllocDecimal(left,margins[0]);
	   		
	   		call.typeAllocDecimal(right,margins[1]);
	   		call.typeAllocDecimal(top,margins[2]);
	   		call.typeAllocDecimal(bottom,margins[3]);
	
			//put the margins int he array to be returned
			holder[0]=left;
			holder[1]=right;
			holder[2]=top;
			holder[3]=bottom;
			
			//allocate the array filled with the margin info to be returned
			call.typeAllocArray(margin_array,holder);
	
	
			call.returnTagValue(margin_array);
			return setError(call, "PDF_Doc:(GetMargin) Error getting the margins", err);
	
		}else{
			return setError(call, "PDF_Doc:(GetMargin) Unknown Error", err);
		}
	
	}



/**
 * GetSize member. getDocSize supplies the width at index 0 and the height at index 1, returned as
 * a two-element integer array. Both branches end through setError with code 0, so the tag returns
 * 0 either way.
 */
public int myGetSizeFunc(LassoCall call,int notUsed)
{
	LassoTypeRef self= new LassoTypeRef();
	int err=0;
	int[] coord;
	PDFDoc MyDoc=null;

	if(call.getTagSelf(self)==0)
		MyDoc=getPdfDoc(call,self);
		
	if(MyDoc!=null)
	{
		coord=MyDoc.getDocSize();

	LassoTypeRef r = new LassoTypeRef();
	// Element order matches coord, width first and height second, so scripts read the width as the
	// first array item.
	LassoTypeRef[] elems = new LassoTypeRef[2];
	LassoTypeRef width = new LassoTypeRef();
	LassoTypeRef height = new LassoTypeRef();

	call.typeAllocInteger(width, coord[0]);
	call.typeAllocInteger(height, coord[1]);

	elems[0] = width;
	elems[1] = height;

	call.typeAllocArray(r, elems);

					call.returnTagValue(r);


		return (setError(call,"PDF_Doc:(GetSize) Error getting the size",err));
	}
	else
		return (setError(call,"PDF_Doc:(GetSize) Unknown Error",err));
}

//-------------------------------------------------------------------------------------------------------
	public int myGetDocColorFunc(LassoCall call,int notUsed)
	{
	// GetColor member of PDF_Doc. It returns getDocColor as a string, or a fallback text when that
	// is null. A failed self lookup stores a message with code 0. An unbound object returns 0 with
	// no value.
	String str=null;
	PDFDoc   MyDoc=null;
	LassoTypeRef self= new LassoTypeRef();
	int err=0;
	int errc;


	if(call.getTagSelf(self)!=0){
		return (setError(call,"PDF_Doc:(GetColor) Error while calling GetColor",err));}
	else {
		MyDoc=getPdfDoc(call,self);
		if(MyDoc!=null)
		{
			LassoTypeRef strlr= new LassoTypeRef();
			str=MyDoc.getDocColor();

			if(str==null)
				str="Unable to get color";

			// A nonzero allocation code is returned as is, without a message.
			if((errc=call.typeAllocString(strlr,str))!=0)
				return errc;
			else
				call.returnTagValue(strlr);

				return 0;
		}
	}

		return 0;
	}

//--------------------------------------------------------------------------------------------------------
	public int myGetDocFormatFunc(LassoCall call,int notUsed)
	{
	// GetFormat member. It mirrors GetColor: getDocFormat is returned as a string, with a fallback
	// text when it is null.
	String str=null;
	PDFDoc   MyDoc=null;
	LassoTypeRef self= new LassoTypeRef();
	int err=0;
	int errc;


	if(call.getTagSelf(self)!=0){
		return (setError(call,"PDF_Doc:(GetFormat) Error while calling GetFormat",err));}
	else {
		MyDoc=getPdfDoc(call,self);
		if(MyDoc!=null)
		{
			LassoTypeRef strlr= new LassoTypeRef();
			str=MyDoc.getDocFormat();

			if(str==null)
				str="Unable to get format";

			if((errc=call.typeAllocString(strlr,str))!=0)
				return errc;
			else
				call.returnTagValue(strlr);

				return 0;
		}

		}

	return 0;
	}

	//-------------------------------------------------------------------------------------------------------

	 public int myGetDocHeaderFunc(LassoCall call,int notUsed)
		{
		 	// GetHeader member. The first unnamed parameter is the key handed to getDocHeader;
		 	// without one, getString gives null and null is passed as the key. A null result
		 	// becomes the fallback text.
		 	String str1,str2=null;
			PDFDoc   MyDoc=null;
			LassoTypeRef self= new LassoTypeRef();
			int err=0;
			int errc;


			if(call.getTagSelf(self)!=0){
				return (setError(call,"PDF_Doc:(GetHeader) Error while calling GetHeader",err));}
			else {
				MyDoc=getPdfDoc(call,self);
				if(MyDoc!=null)
				{
					LassoTypeRef strlr= new LassoTypeRef();
					str1=getString(call);

					str2=MyDoc.getDocHeader(str1);

					if(str2==null)
						str2="Unable to get Header";

					if((errc=call.typeAllocString(strlr,str2))!=0)
						return errc;
					else
						call.returnTagValue(strlr);

						return 0;
				}

				}

			return 0;
	}
//-------------------------------------------------------------------------------------------------------

	public int myOnConvertFunc(LassoCall call,int notUsed)
	{
	 	// onconvert member. It returns getPDFString as a string value. Unlike the other string
	 	// getters here, a null result gets no fallback text before typeAllocString.
	 	String str=null;
		PDFDoc   MyDoc=null;
		LassoTypeRef self= new LassoTypeRef();
		int err=0;
		int errc;


		if(call.getTagSelf(self)!=0){
			return (setError(call,"PDF_Doc:(OnConvert) Error while calling OnConvert",err));}
		else {
			MyDoc=getPdfDoc(call,self);
			if(MyDoc!=null)
			{
				LassoTypeRef strlr= new LassoTypeRef();

				str=MyDoc.getPDFString();

				if((errc=call.typeAllocString(strlr,str))!=0)
					return errc;
				else
					call.returnTagValue(strlr);

					return 0;
			}

			}

		return 0;
	}


	//-------------------------------------------------------------------------------------------------------

	 public int myGetDocHeadersFunc(LassoCall call,int notUsed)
		{
		 	// GetHeaders member. It builds a map of up to five entries, Title, Subject, Author,
		 	// Creator and Keywords, adding only those whose getter returns non-null. Example: with
		 	// only a title and an author set, the map holds Title and Author.
		 	String str1;
			PDFDoc   MyDoc=null;
			LassoTypeRef self= new LassoTypeRef();
			int err=0;
			int errc;


			if(call.getTagSelf(self)!=0){
				return (setError(call,"PDF_Doc: Error while calling GetHeaders",err));}
			else {
				MyDoc=getPdfDoc(call,self);
				if(MyDoc!=null)
				{
					LassoTypeRef arr = new LassoTypeRef();

					// the allocation result is only checked after the entries are set
					errc=call.typeAllocMap(arr,null);

					// key and value are refilled for every entry, and mapSetElement is called
					// right after each pair of allocations, before the next refill.
					LassoTypeRef key = new LassoTypeRef();
					LassoTypeRef value = new LassoTypeRef();
					str1=MyDoc.getDocTitle();
					if(str1!=null)
					{
						call.typeAllocString(key,"Title");
						call.typeAllocString(value,str1);
						 call.mapSetElement(arr, key, value);
					}

					str1=MyDoc.getDocSubject();
					if(str1!=null)
					{
						call.typeAllocString(key,"Subject");
						call.typeAllocString(value,str1);
						 call.mapSetElement(arr, key, value);
					}

					str1=MyDoc.getDocAuthor();
					if(str1!=null)
					{
						call.typeAllocString(key,"Author");
						call.typeAllocString(value,str1);
						 call.mapSetElement(arr, key, value);
					}
					str1=MyDoc.getDocCreator();
					if(str1!=null)
					{
						call.typeAllocString(key,"Creator");
						call.typeAllocString(value,str1);
						 call.mapSetElement(arr, key, value);
					}
					str1=MyDoc.getDocKeywords();
					if(str1!=null)
					{
						call.typeAllocString(key,"Keywords");
						call.typeAllocString(value,str1);
						 call.mapSetElement(arr, key, value);
					}
						if(errc!=0)
							return errc;
						else
							call.returnTagValue(arr);

							return 0;
				}

				}

			return 0;
	}

	//-----------------------------------------------------------------------------------------------------------------------
	public int myGetPageNumFunc(LassoCall call,int notUsed)
	{
		// GetPageNumber member. It returns getDocPageNumber as an integer, then ends through
		// setError with code 0, which returns 0.
		LassoTypeRef self= new LassoTypeRef();
		int err=0;
		PDFDoc MyDoc=null;

		if(call.getTagSelf(self)==0)
			MyDoc=getPdfDoc(call,self);

		if(MyDoc!=null)
		{

				LassoTypeRef intval= new LassoTypeRef();

				call.typeAllocInteger(intval,MyDoc.getDocPageNumber());
				call.returnTagValue(intval);



			return (setError(call,"PDF_Doc:(GetPageNumber) Error getting the Page Number",err));
		}
		else
			return (setError(call,"PDF_Doc:(GetPageNumber) Unknown Error ",err));
	}
	//-----------------------------------------------------------------------------------------------------------
	public int mySetPageNumFunc(LassoCall call,int notUsed)
	{
		// SetPageNumber member. It parses the first unnamed parameter as an int; no parameter
		// returns -9956 without a message. Integer.parseInt throws NumberFormatException on
		// non-integer text, and this method does not catch it. A nonzero setDocPageNumber code is
		// reported with a message.
		String val=null;
		LassoTypeRef self= new LassoTypeRef();
		int err=0;
		int errc;
		PDFDoc MyDoc=null;

		if(call.getTagSelf(self)==0)
			MyDoc=getPdfDoc(call,self);

		if(MyDoc!=null)
		{
				val=getString(call);
				if(val==null)
					return(-9956);

				if((errc=MyDoc.setDocPageNumber(Integer.parseInt(val)))!=0)
					return (setError(call,"PDF_Doc:(SetPageNumber) Error setting the Page Number",errc));
				else
					return errc;
		}
		else
			return (setError(call,"PDF_Doc:(SetPageNumber) Unknown Error",err));
	}
	//-----------------------------------------------------------------------------------------------------------------
public int myAddPageFunc(LassoCall call,int notUsed)
{
		// AddPage and NewPage member. It delegates to docAddPage and reports a nonzero code with a
		// message; a missing document is reported with code 0.
		PDFDoc MyDoc=null;
		LassoTypeRef self= new LassoTypeRef();
		int err=0;
		int errc=0;


	if(call.getTagSelf(self)==0)
		MyDoc=getPdfDoc(call,self);

	if(MyDoc!=null)
	{
		if((errc=MyDoc.docAddPage())!=0)
			return (setError(call,"PDF_Doc:(AddPage) Error Adding a New Page",errc));
		else
			return errc;
	}
	else
		return (setError(call,"PDF_Doc:(AddPage) Unknown Error",err));
}
	//--------------------------------------------------------------------------------------

	public int myAddGraphicsFunc(LassoCall call,int notUsed)
	{
		// AddGraphics member. The first parameter must be a PDF_Graphic value; its bound
		// PDFGraphics supplies the myGraphics field to addGraphics. Any exception becomes setError
		// with the current errc.
		int errc=0;

		try{
			PDFDoc MyDoc=null;
			PDFGraphics MyGfx=null;
			LassoTypeRef self= new LassoTypeRef();
			LassoTypeRef para= new LassoTypeRef();
			LassoValue lval = new LassoValue();

			if(call.getTagSelf(self)==0)
				MyDoc=getPdfDoc(call,self);

				// errc keeps getTagParam2's code. When the parameter exists but is not a
				// PDF_Graphic, the failure below is therefore reported with code 0.
				if((errc=call.getTagParam2(0,para))==0)
				{
					if(call.typeGetName(para,lval)==0){
						if((lval.name()).equalsIgnoreCase("PDF_Graphic"))
						{
							MyGfx=getPdfGraphics(call,para);
						}
					}
				}

				if(MyDoc!=null && MyGfx!=null)
				{
					// myGraphics is read directly as a field of the PDFGraphics object.
					if((errc=MyDoc.addGraphics(MyGfx.myGraphics))!=0)
						return (setError(call,"PDF_Doc:(AddGraphics)Adding the Graphics Object",errc));
					else
						return errc;
				}
				else
					return (setError(call,"PDF_Doc:(AddGraphics)Adding the Graphics Object",errc));

		}
		catch(Exception e){

			return (setError(call,"PDF_Doc:(AddGraphics)Unknown Error",errc));}

		}
	//-------------------------------------------------------------------------------------

	public int myAddTableFunc(LassoCall call,int notUsed)
	{
		// AddTable member. It has the same shape as AddGraphics: the first parameter must be a
		// PDF_Table, and its myTable field is handed to addTable.
		int errc=0;
	  	try{
			PDFDoc MyDoc=null;
			PDFTable MyTab=null;
			LassoTypeRef self= new LassoTypeRef();
			LassoTypeRef para= new LassoTypeRef();
			LassoValue lval = new LassoValue();


			if(call.getTagSelf(self)==0)
				MyDoc=getPdfDoc(call,self);

			if((errc=call.getTagParam2(0,para))==0)
			{
				if(call.typeGetName(para,lval)==0)
				{
					if((lval.name()).equalsIgnoreCase("PDF_Table"))
					{
						MyTab=getPdfTable(call,para);

					}
				}
			}

			if(MyDoc!=null && MyTab!=null)
			{
				if((errc=MyDoc.addTable(MyTab.myTable))!=0)
					return (setError(call,"PDF_Doc:(AddTable)Error Adding Table Object to Document",errc));
				else
					return errc;
			}
			else
				return (setError(call,"PDF_Doc:(AddTable)Error Adding Table Object to Document",errc));
	  	}
	  catch(Exception e){

			return (setError(call,"PDF_Doc:(AddTable)Unknown Error",errc));}
	  	}
	/**
	 * AddBarcode member. -left and -top must be decimals and are read before the barcode; a
	 * missing one returns gerr, the failing lookup's code. The first parameter must be a
	 * PDF_Barcode, which addBarcode places at those coordinates. Any exception returns -9953.
	 */
	public int myAddBarcodeFunc(LassoCall call,int notUsed)
	{
		int errc=0;

		try{
			PDFDoc MyDoc=null;
			PDFBarCode MyBarCode=null;
			LassoTypeRef self= new LassoTypeRef();
			LassoTypeRef para= new LassoTypeRef();
			LassoValue lval = new LassoValue();
			float left = 0;
			float top = 0;
			FloatValue position;

			if(call.getTagSelf(self)==0)
				MyDoc=getPdfDoc(call,self);


			position = getFloatValue(call, "-left");

			if (position == null) {
				call.setResultMessage( "PDF_Doc->AddBarcode: -left parameter missing/invalid" ) ;
				call.setResultCode( gerr ) ;
				return gerr;
				}

			left = position.floatValue();
			position = getFloatValue(call, "-top");

			if (position == null) {
				call.setResultMessage( "PDF_Doc->AddBarcode: -top parameter missing/invalid" ) ;
				call.setResultCode( gerr ) ;
				return gerr;
				}

			top = position.floatValue();


			if((errc=call.getTagParam2(0,para))==0)
			{
				if(call.typeGetName(para,lval)==0)
				{
					if((lval.name()).equalsIgnoreCase("PDF_Barcode"))
					{
						MyBarCode=getPdfBarCode(call,para);

					}
				}
			}

			if(MyDoc!=null && MyBarCode!=null)
			{
				// addBarcode receives the PDFBarCode object itself, not a field of it, together
				// with the parsed left and top.
				if((errc=MyDoc.addBarcode(MyBarCode,left,top))!=0)
					return (setError(call,"PDF_Doc:(AddBarcode)Error adding the Barcode object to Document",errc));
				else
					return errc;
			}
			else
				return (setError(call,"PDF_Doc:(AddBarcode)Error adding the Barcode object to Document",errc));

		}

		catch(Exception e){

			return (setError(call,"PDF_Doc:(AddBarcode)Unknown Error",-9953));}


		}
	//---------------------------------------------------------------------------------------
	public int mySetFontFunc(LassoCall call,int notUsed)
	{
		// SetFont member. The first parameter must be a PDF_Font; its getFont result becomes the
		// document font through setFont.
		int errc=0;
	  	try{
			PDFDoc MyDoc=null;
			PDFFont MyFont=null;
			LassoTypeRef self= new LassoTypeRef();
			LassoTypeRef para= new LassoTypeRef();
			LassoValue lval = new LassoValue();


			if(call.getTagSelf(self)==0)
				MyDoc=getPdfDoc(call,self);

			if((errc=call.getTagParam2(0,para))==0)
			{
				if(call.typeGetName(para,lval)==0)
				{
					if((lval.name()).equalsIgnoreCase("PDF_Font"))
					{
						MyFont=getPdfFont(call,para);

					}
				}
			}

			if(MyDoc!=null && MyFont!=null)
			{
				if((errc=MyDoc.setFont(MyFont.getFont()))!=0)
					return (setError(call,"PDF_Doc:(setFont)Error setting the Font",errc));
				else
					return errc;
			}
			else
				return (setError(call,"PDF_Doc:(setFont)Error setting the Font",errc));
	  	}
	  catch(Exception e){

			return (setError(call,"PDF_Doc:(setFont)Unknown Error",errc));}
	  	}
//---------------------------------------------------------------------

public int mySetLineWidthFunc(LassoCall call,int notUsed)
{

		// SetLineWidth member. The first unnamed parameter is parsed as a float, so 2 and 0.5 both
		// work. A missing parameter returns -9956 without a message, and non-numeric text throws
		// NumberFormatException, which is not caught here.
		String val=null;
		LassoTypeRef self= new LassoTypeRef();
		PDFDoc MyDoc=null;
		int err=0;
		int errc;
		float linewidth=0;

		if(call.getTagSelf(self)==0)
			MyDoc=getPdfDoc(call,self);
		if(MyDoc!=null)
		{
				val=getString(call);
				if(val==null)
					return(-9956);

				linewidth=Float.parseFloat(val);

				// negative widths and NaN are rejected
				if(!(linewidth>=0))
					return (setError(call,"PDF_Doc:(SetLineWidth)Unknown Error",err));

				if((errc=MyDoc.docSetLineWidth(linewidth))!=0)
					return (setError(call,"PDF_Doc:(SetLineWidth)Unable to set LineWidth",errc));
				else
					return errc;
		}
		else
			return (setError(call,"PDF_Doc:(SetLineWidth)Unknown Error",err));
	}

//---------------------------------------------------------------------

	public int myLineFunc(LassoCall call,int notUsed)
	{
		// Line member. The parameter count picks the mode before the document is looked up. Four
		// values draw from (x1,y1) to (x2,y2) with docLine; two draw to (x1,y1) with docLineTo.
		// Example: Line(10,20,110,20) calls docLine(10,20,110,20), and Line(50,60) calls
		// docLineTo(50,60).
		String val=null,val1=null,val2=null,val3=null;
		LassoValue lval = new LassoValue();
		LassoTypeRef self= new LassoTypeRef();
		PDFDoc MyDoc=null;
		int err=0;
		int errc;
		float x1=0,y1=0,x2=0,y2=0;
		int pcnt=1;

		if(call.getTagSelf(self)==0)
			MyDoc=getPdfDoc(call,self);

		int cnt = 0;
		IntValue ecnt = new IntValue();
		call.getTagParamCount(ecnt);

		// four parameters draw a full line, two continue the line to a point
		cnt = ecnt.intValue();
		// Counts other than 4 and 2, such as 0 or 3, return code 0 with a message before the self
		// lookup.
		if(cnt == 4)
			pcnt = 0;
		else if(cnt == 2)
			pcnt = 1;
		else
			return (setError(call,"PDF_Doc:(Line)Parameters not sufficient",err));

		if(MyDoc!=null)
		{
				lval=new LassoValue();
				// Values are read as text with getTagParam and then parsed; a failed read leaves
				// that coordinate at 0.
				if(0==call.getTagParam(0,lval))
					val=lval.name();


				lval=new LassoValue();
				if(0==(call.getTagParam(1,lval)))
					val1=lval.name();

				if(pcnt == 0)
				{
					lval=new LassoValue();
					if(0==call.getTagParam(2,lval))
						val2=lval.name();

					lval=new LassoValue();
					if(0==(call.getTagParam(3,lval)))
						val3=lval.name();

					if(val2!=null)
						x2=Float.parseFloat(val2);

					if(val3!=null)
						y2=Float.parseFloat(val3);
				}
				if(val!=null)
					x1=Float.parseFloat(val);

				if(val1!=null)
					y1=Float.parseFloat(val1);

				// pcnt 0 marks the four-value form; the two-value form passes only x1 and y1.
				if(pcnt == 0)
					{
					if((errc=MyDoc.docLine(x1,y1,x2,y2))!=0)
						return (setError(call,"PDF_Doc:(Line)Error drawing line",errc));
					else
						return errc;
					}
				else
					{
					if((errc=MyDoc.docLineTo(x1,y1))!=0)
						return (setError(call,"PDF_Doc:(Line)Error drawing line",errc));
					else
						return errc;
					}


		}
		else
			return (setError(call,"PDF_Doc:(Line)Unknown Error",err));

	}
	//---------------------------------------------------------------------------------------------------------------------


   
    
    // SetColor(-Stroke='both/fill/stroke',-colorspace='cmyk/rgb/gray',c/r/g,m/b,y,k); 
    public int mySetColorFunc(LassoCall call, int notUsed) {
        // SetColor member. Parameter 0 names the context (stroke, fill or both) and parameter 1
        // the color space. The total count decides how many components follow: 3 gives one gray
        // level, 5 gives r, g and b, 6 gives c, m, y and k. Other counts leave every component 0.
        // Example: SetColor('fill','rgb',1,0,0) has five parameters and calls
        // docSetRGBColorFillF(1,0,0).
        String sStroke = null,sColorspace = null;
        LassoValue tempVal;
        LassoTypeRef tempRef;
        String oProp = null;
        // Named after CMYK but reused: iCyan carries the gray level, and the first three carry r,
        // g and b in the rgb space.
        float iCyan = 0,iMagenta = 0,iYellow = 0,iBlack = 0;
        int i = 0;
        int iStroke = 0,iFill = 0,iColorspace = 0,iCount = 0;
        int iReturn=0;
       
        tempRef = new LassoTypeRef();
        PDFDoc oLDoc = null;
        if (0 == call.getTagSelf(tempRef)) {
        	oLDoc = getPdfDoc(call, tempRef);
        }
        tempVal = new LassoValue();
        if (0 == call.getTagParam(0, tempVal)) {
           sStroke = tempVal.name();
        }

        tempVal = new LassoValue();
        // Parameter 1 is the color space; without it no color is set.
        if (0 == call.getTagParam(1, tempVal)) {
        	sColorspace = tempVal.name();
        }
        if (sColorspace == null)
            return setError(call, "PDF_Doc:(SetColor)Missing color space", -9956);

        // The match ignores case; any other context word leaves both flags at 0, and no color is set.
        if (sStroke != null) {  // Got a context param which should be an enumerated type
            if (sStroke.equalsIgnoreCase("stroke")) {iStroke=1;}
            else if (sStroke.equalsIgnoreCase("fill")) {iFill=1;}
            else if (sStroke.equalsIgnoreCase("both")) {iStroke=1;iFill=1;}
        }
        iCount = 0;
        IntValue intCount = new IntValue();
        call.getTagParamCount(intCount);
        // The count includes the context and color-space parameters, hence 3, 5 and 6 rather than
        // 1, 3 and 4.
        i = intCount.intValue();
        // Count and color space are read independently. rgb given with only three parameters sets
        // the red component only, leaving green and blue at 0.
        if (i == 3) {
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	 // Float.parseFloat throws NumberFormatException on non-numeric text, and this
                	 // method does not catch it.
                	 iCyan = Float.parseFloat(oProp);
                   
                }
            }
        }else if (i == 5) {
            
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	 iCyan = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iMagenta = Float.parseFloat(oProp);
                }
            }

            tempVal = new LassoValue();
            if (0 == call.getTagParam(4, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iYellow= Float.parseFloat(oProp);
                }
            }
        }else if (i == 6) {
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	 iCyan = Float.parseFloat(oProp);
                   
                }
            }

            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iMagenta = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(4, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iYellow= Float.parseFloat(oProp);
                }
            }
            
            tempVal = new LassoValue();
            if (0 == call.getTagParam(5, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	iBlack= Float.parseFloat(oProp);
                }
            }
            
        }

        
        
        // The single-context branches return the docSet result directly, so a nonzero code from
        // PDFDoc reaches the caller without a message.
        if (oLDoc != null) {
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
                // For both, fill is set before stroke and both results are ignored; the tag
                // returns 0.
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
                oLDoc.docSetCMYKColorStrokeF(iCyan,iMagenta,iYellow,iBlack);
                return 0;
            }
            return setError(call, "PDF_Doc:(SetColor)Unknown context or color space", -9956);
        
        } else {
        // A missing document is reported with code 0.
        return setError(call, "PDF_Doc:(SetColor)Error setting the color", iReturn);
            
        }
    }
    
    /**
     * Rect member. It reads x, y, width and height from the first four unnamed parameters, each
     * defaulting to 0, and calls docRect. Any exception, including a parse failure, is reported
     * with the code held at that moment, which is 0 before docRect returns.
     */
    public int myRectFunc(final LassoCall call, int tagNameID) {
        int iReturn=0;
        LassoValue tempVal;
        LassoTypeRef tempRef;
        String oProp = null;
        float x = 0,y = 0,Width = 0,Height = 0;
        try{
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
                	x = Float.parseFloat(oProp);
                }
            }

            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	Width = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	Height = Float.parseFloat(oProp);
                }
            }
         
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
        // Arc member, Arc(x,y,r,beginangle,endangle). Five unnamed values, each 0 when absent, go
        // to docArc in that order. Parse failures throw out of this method because it has no try.
        int iReturn=0;
        LassoValue tempVal;
        LassoTypeRef tempRef;
        String oProp = null;
        float x = 0,y = 0,r = 0,b = 0,e = 0;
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
                	x = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	r = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	b = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(4, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	e = Float.parseFloat(oProp);
                }
            }
         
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
        // MoveTo member. Two unnamed values, x then y, default to 0. A missing document and a
        // docMoveTo failure share one message and differ only by code, which is 0 for the missing
        // document.
        int iReturn=0;
        String oProp = null;
        float x = 0,y = 0;
		LassoTypeRef tempRef = new LassoTypeRef();
		PDFDoc oLDoc = null;
		
		if (0 == call.getTagSelf(tempRef)) {
			
			  oLDoc = getPdfDoc(call, tempRef);
			
		}
        LassoValue tempVal;
        if (oLDoc != null) {
            tempVal = new LassoValue();
            if (0 == call.getTagParam(0, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y = Float.parseFloat(oProp);
                	}
                }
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
        // CurveTo member. Six unnamed values, read as three x,y points in order, go to docCurveTo,
        // and absent values are 0. Example: CurveTo(0,0,50,100,100,0) passes those six numbers
        // unchanged.
        int iReturn=0;
        String oProp = null;
        float x1 = 0,y1 = 0,x2 = 0,y2 = 0,x3 = 0,y3 = 0;
       		LassoTypeRef tempRef = new LassoTypeRef();
		PDFDoc oLDoc = null;
		
		if (0 == call.getTagSelf(tempRef)) {
			 oLDoc = getPdfDoc(call, tempRef);
		}
		
        LassoValue tempVal;
		if (oLDoc != null) {
            tempVal = new LassoValue();
            if (0 == call.getTagParam(0, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x1 = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y1 = Float.parseFloat(oProp);	                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x2 = Float.parseFloat(oProp);
                	}
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(3, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y2 = Float.parseFloat(oProp);	                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(4, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	x3 = Float.parseFloat(oProp);
                	}
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(5, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y3 = Float.parseFloat(oProp);	                }
            }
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
        // Circle member. The centre x, y and the radius come from the first three unnamed values,
        // each 0 when absent.
        int iReturn=0;
        String oProp = null;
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
                	x = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(1, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	y = Float.parseFloat(oProp);
                }
            }
            tempVal = new LassoValue();
            if (0 == call.getTagParam(2, tempVal)) {
                oProp = tempVal.name();
                if (oProp != null) {
                	r = Float.parseFloat(oProp);
                }
            }
           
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
        // ClosePath member. It takes no parameters and delegates to docClosePathFillStroke.
        LassoTypeRef tempRef = new LassoTypeRef();
		PDFDoc oLDoc = null;
		int iReturn=0;
		
		if (0 == call.getTagSelf(tempRef)) {
			  oLDoc = getPdfDoc(call, tempRef);
		}
		
        if (oLDoc != null) {
            // Any nonzero result from docClosePathFillStroke is reported with that result.
            if ((iReturn = oLDoc.docClosePathFillStroke()) != 0)
            {	
            return setError(call, "PDF_Doc:(ClosePath)Error in ClosePath ", iReturn);
            }

        } else {
            return setError(call, "PDF_Doc:(ClosePath)Unknown Error ", iReturn);
        }

        return 0;
    }

    /**
     * Returns the Font of a -font parameter that is a PDF_Font value. It returns null when the
     * parameter is absent, of another type or unbound, or when any exception occurs. Text, form
     * and button members pass the result straight to PDFDoc, so null reaches PDFDoc when no usable
     * font was given.
     */
    public Font getFontParam(LassoCall call)
    {
    	try
    	{
    		LassoTypeRef tempRef = new LassoTypeRef();
	        if (0 == call.findTagParam2("-font", tempRef))
	        {
	        	LassoValue tempVal = new LassoValue();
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
     * Same as getFontParam but reads the first unnamed parameter instead of -font; the barcode
     * SetFont member uses it.
     */
    public Font getFontParam2(LassoCall call)
    {
    	try
    	{
    		LassoTypeRef tempRef = new LassoTypeRef();
		    if (0 == call.getTagParam2(0, tempRef))
		    {
		    	LassoValue tempVal = new LassoValue();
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

	// Tag functions that add text, phrases, paragraphs, sections, chapters, lists and images to a
	// PDF document, that read elements of a document, and that create and draw with PDF graphics
	// objects.

	public int myAddTextFunc(LassoCall call, int notused) {
		// Shared handler for AddText, AddPhrase, AddParagraph, AddSection, AddChapter, DrawText
		// and AddList. getTagName gives the member name the script called, compared without case,
		// and at most one flag is set. A name matching none falls through to the final AddList
		// error with code 0.
		int errcode = 0;
		LassoTypeRef self = new LassoTypeRef();
		PDFDoc pdfdoc = null;

		if (call.getTagSelf(self) == 0)
			pdfdoc = getPdfDoc(call, self);

		LassoValue tagName = new LassoValue();
		call.getTagName(tagName);

		boolean isAddPhrase = false;
		boolean isAddText = false;
		boolean isAddParagraph = false;
		boolean isAddSection = false;
		boolean isAddChapter = false;
		boolean isAddList = false;
		boolean isDrawText = false;
		
		if (tagName.data().equalsIgnoreCase("addtext"))
			isAddText = true;
		else if (tagName.data().equalsIgnoreCase("addphrase"))
			isAddPhrase = true;
		else if (tagName.data().equalsIgnoreCase("addparagraph"))
			isAddParagraph = true;
		else if (tagName.data().equalsIgnoreCase("addsection"))
			isAddSection = true;
		else if (tagName.data().equalsIgnoreCase("addchapter"))
			isAddChapter = true;
		else if (tagName.data().equalsIgnoreCase("addlist"))
			isAddList = true;
		else if (tagName.data().equalsIgnoreCase("drawtext"))
			isDrawText = true;

		// Link options are read for every branch, though DrawText does not use them. -file is
		// passed as given here, without the path resolution other tags apply to -file.
		String anchor = getParamValue(call, "-anchor");
		String name = getParamValue(call, "-name");
		String goToName = getParamValue(call, "-goto");
		String link = getParamValue(call, "-file");

		if (isAddText) {
			String chunk = null;
			
			// The text is the first unnamed parameter; without one, the branch reports code 0.
			chunk = getString(call);
			if (pdfdoc != null && chunk != null) {
				
				errcode = pdfdoc.docAddText(chunk, getFontParam(call), anchor, name, goToName, link);

				if (errcode == 0)
					return errcode;
				else
					return setError(call, "PDF_DOC:(AddText) Error adding a Text", errcode);
			} else
				return setError(call, "PDF_DOC:(AddText)Unknown Error", errcode);
		} else if (isAddPhrase) {
			String phrase = null;
			float leading = 0;

			phrase = getString(call);
			
			// -leading defaults to 0 when absent; Float.parseFloat throws on non-numeric text and
			// is not caught here.
			String leadingstr = getParamValue(call, "-leading");

			if (leadingstr != null)
				leading = Float.parseFloat(leadingstr);

			if (pdfdoc != null && phrase != null) {

				errcode = pdfdoc.docAddPhrase(phrase, leading, getFontParam(call), anchor, name, goToName, link);
				
				if (errcode == 0)
					return errcode;
				else
					return setError(call, "PDF_DOC:(AddPhrase) Error adding a Phrase ", errcode);
			} else
				return setError(call, "PDF_DOC(AddPhrase):Unknown Error", errcode);
		} else if (isAddParagraph) {
			String paragraph = null;
			float leading = 0;
			float leftMargin = 0, rightMargin = 0;

			paragraph = getString(call);
			
			String hAlign = getParamValue(call, "-alignment");
			
			String left = null, right = null;
			left = getParamValue(call, "-marginleft");
			right = getParamValue(call, "-marginright");

			// Absent margins stay 0; each given margin is parsed as a float.
			if (left != null) {
				leftMargin = Float.parseFloat(left);

			}
			if (right != null) {
				rightMargin = Float.parseFloat(right);
			}
			
			String leadingstr = getParamValue(call, "-leading");
			
			if (leadingstr != null)
				leading = Float.parseFloat(leadingstr);
			
			if (pdfdoc != null && paragraph != null) {

				// docAddParagraph takes the right margin before the left one, then the raw
				// -alignment text.
				errcode = pdfdoc.docAddParagraph(paragraph, leading, rightMargin, leftMargin, hAlign, getFontParam(call), anchor, name, goToName, link);
				
				if (errcode == 0)
					return errcode;
				else
					return setError(call, "PDF_DOC:(AddParagraph) Error adding a Paragraph ", errcode);
			} else
				return setError(call, "PDF_DOC(AddParagraph):Unknown Error", errcode);
		} else if (isAddSection) {
			String section = null;
			section = getString(call);
			if (pdfdoc != null & section != null) {
			
				errcode = pdfdoc.docAddSection(section, getFontParam(call), anchor, name, goToName, link);
				
				if (errcode == 0)
					return errcode;
				else
					return setError(call, "PDF_DOC:(AddSection) Error adding a Section ", errcode);
			} else
				return setError(call, "PDF_DOC(AddSection):Unknown Eroror", errcode);
		} else if (isAddChapter) {

			String chapter = null;

			int num = 0;
			String snum = null;
			
			chapter = getString(call);
			
			// -number defaults to 0; Integer.parseInt rejects text such as 2.0 with
			// NumberFormatException.
			snum = getParamValue(call, "-number");
			
			if (snum != null)
				num = Integer.parseInt(snum);

			if (pdfdoc != null && chapter != null) {
			
				errcode = pdfdoc.docAddChapter(chapter, num, getFontParam(call), anchor, name, goToName, link);
				
				if (errcode == 0)
					return errcode;
				else
					return setError(call, "PDF_DOC:(AddChapter) Error adding a Chapter ", errcode);
			} else
				return setError(call, "PDF_DOC(AddChapter):Unknown Error", errcode);
		} else if (isDrawText) {
			String text = null;
			float x = 0, y = 0;
			float width = 0, height = 0;
			float leading = 0;
			
			text = getString(call);

			// -alignment is passed to docDrawText as raw text.
			String align = getParamValue(call, "-alignment"); 

			String sX = getParamValue(call, "-left");
			String sY = getParamValue(call, "-top");

			if (sX != null)
				x = Float.parseFloat(sX);

			if (sY != null)
				y = Float.parseFloat(sY);

			String sWidth = getParamValue(call, "-width");
			String sHeight = getParamValue(call, "-height");
			
			if (sWidth != null)
				width = Float.parseFloat(sWidth);

			if (sHeight != null)
				height = Float.parseFloat(sHeight);

			String sLeading = getParamValue(call, "-leading");
			
			if (sLeading != null)
				leading = Float.parseFloat(sLeading);

			if (pdfdoc != null && text != null) {
				
				// docDrawText receives -top before -left: the arguments run y, x, width, height,
				// leading, alignment.
				errcode = pdfdoc.docDrawText(text, getFontParam(call), y, x, width, height, leading, align);
				if (errcode == 0)
					return errcode;
				else
					return setError(call, "PDF_DOC:(DrawText) Error Drawing a Text ", errcode);
			} else 
				return setError(call, "PDF_DOC(DrawText):Unknown Error", errcode);
		}
		else if (isAddList) {
			LassoTypeRef param = new LassoTypeRef();
			LassoValue tparam = new LassoValue();
			int paramsize;
			String[] paramArray = null;
			String format = null;
			
			// -format is passed as raw text. The items come from the first unnamed parameter,
			// which must be an array.
			format = getParamValue(call, "-format");
			
			if (call.getTagParam2(0, param) == 0 && call.typeGetName(param, tparam) == 0 && tparam.name().equalsIgnoreCase("array")) {
				IntValue isize = new IntValue();

				if (call.arrayGetSize(param, isize) == 0) {
					paramsize = isize.intValue();
					// Each element is read with typeGetString, so array('a','b') gives {"a","b"}.
					// If the parameter is not an array, paramArray stays null and null reaches
					// docAddList.
					paramArray = new String[paramsize];
					for (int i = 0; i < paramsize; i++) {
						LassoTypeRef element = new LassoTypeRef();
						LassoValue tElement = new LassoValue();

						call.arrayGetElement(param, i, element);
						call.typeGetString(element, tElement);
						paramArray[i] = tElement.name();
					}
				}
			}
			// With no document, control falls out of this branch to the shared error below.
			if (pdfdoc != null) {
				
				errcode = pdfdoc.docAddList(paramArray, format, getFontParam(call), anchor, name, goToName, link);
				if (errcode == 0) {
					return errcode; 
				}
				else {
					return setError(call, "PDF_DOC:(AddList) Error adding a List ", errcode);
				}
			}
		}

		return setError(call, "PDF_DOC:(AddList) Error adding a List", errcode);
	}

	/**
	 * AddImage member. -image is required; a missing one returns -9956 with a message. The path is
	 * resolved to a platform path, and -left and -top default to 0. A nonzero docAddImage result
	 * is reported with a message.
	 */
	public int myAddImageFunc(LassoCall call, int notUsed) {
		int errcode = 0;
		float x = 0, y = 0;
		String sx = null, sy = null;
		String imgpath = null;
		LassoTypeRef self = new LassoTypeRef();
		PDFDoc pdfdoc = null;

		if (call.getTagSelf(self) == 0)
			pdfdoc = getPdfDoc(call, self);

		if (pdfdoc != null) {
			imgpath = getParamValue(call, "-image");
						
			if (imgpath != null) {
				// The resolved path, not the script's text, is what docAddImage opens.
				final String realimgPath = internalToFullPath(call, imgpath);
				
				sx = getParamValue(call, "-left");
				sy = getParamValue(call, "-top");
				
				if (sx != null)
					x = Float.parseFloat(sx);
				if (sy != null)
					y = Float.parseFloat(sy);

				errcode = pdfdoc.docAddImage(realimgPath, x, y);
				if (errcode == 0)
					return errcode;
				else
					return setError(call, "PDF_Doc:(AddImage)Unable to add Image to the document", errcode);
			} else
			 	return setError(call, "PDF_Doc:(AddImage)Unable to add Image to the document", -9956);
			
		} else
			return setError(call, "PDF_Doc:(AddImage)Unknown Error", errcode);
	}

	/**
	 * GetElementType member. It returns getElementType as an integer. An unbound object returns
	 * errcode, which is 0 here because getTagSelf succeeded.
	 */
	public int myGetElementTypeFunc(LassoCall call, int notUsed) {
		int errcode = 0;
		LassoTypeRef self = new LassoTypeRef();
		PDFDoc pdfdoc = null;
		LassoTypeRef ref;

		errcode = call.getTagSelf(self);
		if (errcode == 0) {
			pdfdoc = getPdfDoc(call, self);
			if (pdfdoc != null) {
				ref = new LassoTypeRef();
				errcode = call.typeAllocInteger(ref, pdfdoc.getElementType());
				if (errcode != 0)
					return errcode;
				
				call.returnTagValue(ref);
			}
			else
				return errcode;
		} else
			return setError(call, "PDF_Doc:(GetElementType) Error while calling GetElementType", 0);
		return 0;
	}

	/**
	 * GetElement member. It follows the same pattern and returns getElement as an integer.
	 */
	public int myGetElement(LassoCall call, int notUsed) {
		int errcode = 0;
		LassoTypeRef self = new LassoTypeRef();
		PDFDoc pdfdoc = null;
		LassoTypeRef ref;

		errcode = call.getTagSelf(self);

		if (errcode == 0) {
			pdfdoc = getPdfDoc(call, self);
			if (pdfdoc != null) {
				ref = new LassoTypeRef();
				errcode = call.typeAllocInteger(ref, pdfdoc.getElement());
				if (errcode != 0)
					return errcode;

				call.returnTagValue(ref);
				
			} else 
				return errcode;
		}
		else
			return setError(call, "PDF_Doc:(GetElement) Error while calling GetElement", 0);
		return 0;
	}

	/**
	 * GetElementCount member. getElementCount gives a string, which is replaced by a fallback text
	 * when it is null.
	 */
	public int myGetElementCount(LassoCall call, int notUsed) {
		int errcode = 0;
		LassoTypeRef self = new LassoTypeRef();
		PDFDoc pdfdoc = null;
		LassoTypeRef ref;

		errcode = call.getTagSelf(self);

		if (errcode == 0) {
			pdfdoc = getPdfDoc(call, self);

			if (pdfdoc != null) {
				ref = new LassoTypeRef();

				String elementCount = pdfdoc.getElementCount(); 
				if (elementCount == null)
					elementCount = "Unable to get element count";
				
				errcode = call.typeAllocString(ref, elementCount);
				if (errcode != 0)
					return errcode;

				call.returnTagValue(ref);
			} else
				return errcode;
		} else
			return setError(call, "PDF_Doc:(GetElementCount) Error while calling GetElementCount", 0);
		return 0;
	}

	/**
	 * Close member. The getTagSelf result is ignored. An unbound object makes this a no-op that
	 * returns 0, and exceptions from closeDoc propagate as declared.
	 */
	public int myCloseDocFunc(LassoCall call, int notUsed) throws Exception {
		LassoTypeRef self_ref = new LassoTypeRef();
		
		call.getTagSelf(self_ref);
		PDFDoc pdfdoc = getPdfDoc(call, self_ref);
		
		if (pdfdoc != null)
			pdfdoc.closeDoc();

		return 0;
	}

	/**
	 * Fetches the Java object bound to a PDF_Doc value by typeSetCustomJavaObject. Returns null
	 * when nothing is bound; a value bound to another class makes the cast throw
	 * ClassCastException.
	 */
	public PDFDoc getPdfDoc(LassoCall call, LassoTypeRef self) {
		Object pdfref = null;
		
		if (self != null)
			pdfref = call.typeGetCustomJavaObject(self);
		if (pdfref != null)
			return ((PDFDoc) pdfref);
		else
			return null;
	}

	/**
	 * Same lookup for PDF_Graphic values, cast to PDFGraphics.
	 */
	public PDFGraphics getPdfGraphics(LassoCall call, LassoTypeRef self) {
		Object pdfref = null; 
		
		if (self != null)
			pdfref = call.typeGetCustomJavaObject(self);
		if (pdfref != null)
			return ((PDFGraphics) pdfref);
		else
			return null;
	}

	/**
	 * Returns the text of the first unnamed parameter, from its name(), or null when getTagParam
	 * fails.
	 */
	public String getString(LassoCall call) {
		LassoValue tparam = new LassoValue();
		
		if (0 == call.getTagParam(0, tparam))
			return tparam.name();
		return null;
	}
	
	/**
	 * Returns data() of the named parameter, or null when findTagParam fails. Every string option
	 * in this class is read through here, so a string option that cannot be found always comes
	 * back as null.
	 */
	public String getParamValue(LassoCall call, String paramname) {
		LassoValue tempValue = new LassoValue();
		
		if (0 == call.findTagParam(paramname, tempValue))
			return tempValue.data();
		
		return null;
	}
	
	/**
	 * Constructor for PDF_Graphic. It creates a PDFGraphics, attaches ten drawing members, binds
	 * the object and returns the value. A failed typeAllocCustom returns 0 with no value. A failed
	 * typeAllocTag skips its member, and a failed typeAddMember returns its code.
	 */
	public int tagPDFGraphicFunc(LassoCall call, int notUsed) {
		PDFGraphics graphics = new PDFGraphics();
		int errcode;
		LassoValue tValue = new LassoValue();
		LassoTypeRef ref = new LassoTypeRef();

		errcode = call.typeAllocCustom(ref, "PDF_Graphic");

		if (errcode == 0) {
			LassoTypeRef drawMethod = new LassoTypeRef();

			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myGrDrawLineFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "DrawLine", drawMethod);
				if (errcode != 0)
					return errcode;
			}
			drawMethod = new LassoTypeRef();
			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myDrawRectangleFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "DrawRectangle", drawMethod);
				if (errcode != 0)
					return errcode;
			}
			
			drawMethod = new LassoTypeRef();
			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myDrawEllipseFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "DrawEllipse", drawMethod);
				if (errcode != 0)
					return errcode;
			}
			
			drawMethod = new LassoTypeRef();
			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myDrawArcFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "DrawArc", drawMethod);
				if (errcode != 0)
					return errcode;
			}

			drawMethod = new LassoTypeRef();
			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myNewPathFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "NewPath", drawMethod);	
				if (errcode != 0)
					return errcode;
			}
			
			drawMethod = new LassoTypeRef();
			// ClosePath, CurveTo and MoveTo here bind to the myGr handlers, separate from the
			// PDF_Doc members of the same names.
			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myGrClosePathFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "ClosePath", drawMethod);	
				if (errcode != 0)
					return errcode;
			}
			
			drawMethod = new LassoTypeRef();
			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myGrCurveToFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "CurveTo", drawMethod);	
				if (errcode != 0)
					return errcode;
			}
			
			drawMethod = new LassoTypeRef();
			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myGrCurveFromToFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "CurveFromTo", drawMethod);	
				if (errcode != 0)
					return errcode;
			}	
			
			drawMethod = new LassoTypeRef();
			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myGrLineToFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "LineTo", drawMethod);	
				if (errcode != 0)
					return errcode;
			}	
			
			drawMethod = new LassoTypeRef();
			errcode = call.typeAllocTag(drawMethod, "PDFTag", "myGrMoveToFunc");
			if (errcode == 0) {
				errcode = call.typeAddMember(ref, "MoveTo", drawMethod);	
				if (errcode != 0)
					return errcode;
			}	
			
			// After binding, each drawing member finds this PDFGraphics through getPdfGraphics.
			errcode = call.typeSetCustomJavaObject(ref, graphics);
			if (errcode != 0) {
				return setError(call, "PDF_Graphics:Error setting pdf_graphics object", errcode);
			}
			else
				call.returnTagValue(ref);
		}
		return 0;
	}

	/**
	 * DrawLine member of PDF_Graphic. -from and -to are arrays whose first two integers give the
	 * end points, and missing entries stay 0. -width is parsed as a float and truncated, so 2.7
	 * gives 2, and -color is raw text or null. A failed self lookup returns -1 without a message.
	 */
	public int myGrDrawLineFunc(LassoCall call, int notused) {
		int errcode = 0;
		LassoTypeRef self = new LassoTypeRef();
		LassoTypeRef fromElement = new LassoTypeRef();
		LassoTypeRef elementType = new LassoTypeRef();
		LassoValue typeValue = new LassoValue();
		LassoTypeRef toElement = new LassoTypeRef();
		LassoTypeRef toElementType = new LassoTypeRef();
		LassoValue toTypeValue = new LassoValue();
		PDFGraphics graphics = null;
		int from[] = new int[2];
		int to[] = new int[2];
		int width = 0;
		String color = null;
			
		errcode = call.getTagSelf(self);
			
		if (errcode == 0) 
			graphics = getPdfGraphics(call, self);
		else 
			return -1;

		if (graphics != null) {
			errcode = call.findTagParam2("-from", fromElement);
			if (errcode == 0) {
				errcode = call.typeGetName(fromElement, typeValue);

				if (errcode == 0 && typeValue.name().equalsIgnoreCase("array")) {
					IntValue isize = new IntValue();
					
					if (call.arrayGetSize(fromElement, isize) == 0) {
						int size = isize.intValue();
						// Only two elements are read, even from longer arrays; the same element
						// ref is refilled for each one.
						for (int j = 0; j < size && j < from.length; j++) {
							call.arrayGetElement(fromElement, j, elementType);
							call.typeGetName(elementType, typeValue);
							IntValue ival = new IntValue();

							call.typeGetInteger(elementType, ival);
							from[j] = ival.intValue();
						}
					}
				}
			}

			errcode = call.findTagParam2("-to", toElement);
			if (errcode == 0) {
				errcode = call.typeGetName(toElement, toTypeValue);
				if (errcode == 0 && toTypeValue.name().equalsIgnoreCase("array")) {
					IntValue isize = new IntValue();

					if (call.arrayGetSize(toElement, isize) == 0) {
						int size = isize.intValue();
						for (int j = 0; j < size && j < to.length; j++) {
							call.arrayGetElement(toElement, j, toElementType);
							call.typeGetName(toElementType, toTypeValue);
							IntValue ival = new IntValue();

							call.typeGetInteger(toElementType, ival);
							to[j] = ival.intValue();
						}
					}
				}
			}
			
			LassoValue iValue = new LassoValue();
			
			// iValue is reused for -width and -color. When -color is absent, findTagParam fails
			// and color stays null.
			errcode = call.findTagParam("-width", iValue);
			if (errcode == 0) {
				String number = iValue.data();
				if (number != null)
					width = (int)(Float.parseFloat(number));
			}
			
			errcode = call.findTagParam("-color", iValue);
			if (errcode == 0) {
			 	color = iValue.data();
			}
			
			// Argument order: from x, from y, to x, to y, width, color.
			errcode = graphics.grDrawLine(from[0], from[1], to[0], to[1], width, color);

			if (errcode == 0)
				return errcode;
			else
				return setError(call, "PDF_Graphic:(DrawLine) Error drawing a Line", errcode);
				
		} else
			return setError(call, "PDF_Graphic:(DrawLine) Unknown Error", errcode);	
	}
			
	/**
	 * DrawRectangle member. -bounds is checked before the self lookup, and its first four integers
	 * become the rectangle's arguments. A -bounds value that is not an array leaves all four at 0,
	 * and the rectangle is still drawn.
	 */
	public int myDrawRectangleFunc(LassoCall call, int notused) {
		int errcode = 0;
		LassoTypeRef self = new LassoTypeRef();
		LassoTypeRef boundsElement = new LassoTypeRef();
		LassoValue ltValue = new LassoValue();
		PDFGraphics graphics = null;
		String color = null;
		int bounds[] = new int[4];
		
		if (call.findTagParam2("-bounds", boundsElement) != 0 || call.typeGetName(boundsElement, ltValue) != 0) {
			return setError(call, "PDF_Graphic:(DrawRectangle) Unknown Error", 0);		
		}
		
		errcode = call.getTagSelf(self);

		if (errcode == 0)
			graphics = getPdfGraphics(call, self);
		else 
			return -1;
		
		if (graphics != null) {	
			if (ltValue.name().equalsIgnoreCase("array")) {
				IntValue ival = new IntValue();
				if (call.arrayGetSize(boundsElement, ival) == 0) {
					// Arrays shorter than four leave the remaining bounds at 0.
					for (int i = 0; i < ival.intValue() && i < bounds.length; i++) {
						LassoTypeRef boundRef = new LassoTypeRef();
				
						call.arrayGetElement(boundsElement, i, boundRef);
							
						IntValue bnd = new IntValue();
							
						call.typeGetInteger(boundRef, bnd);
						bounds[i] = bnd.intValue();
					}
				}
			}
			
			LassoValue iValue = new LassoValue();
			
			errcode = call.findTagParam("-color", iValue);
			if (errcode == 0) {
			 	color = iValue.data();
			}
			
			errcode = graphics.grDrawRectangle(bounds[0], bounds[1], bounds[2], bounds[3], color);
			
			if (errcode == 0)
				return errcode;
			else
				return setError(call, "PDF_Graphic:(DrawRectangle) Error drawing a Rectangle", errcode);
			
		} else 
			return setError(call, "PDF_Graphic:(DrawRectangle) Unknown Error", errcode);
	}





	/**
	 * We draw an Ellipse
	 */
	
	public int myDrawEllipseFunc(LassoCall call, int notUsed) throws Exception {
		// Reads -bounds the same way as DrawRectangle: up to four integers, all zeros when the
		// value is not an array. A missing -bounds, or a failed type-name read, ends at the outer
		// Unknown Error with code 0.
		LassoTypeRef		self = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int 				errCode;
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int[]				xy_bounds = new int[4];
		
		errCode = 0;
		// -bounds Parameter
		if( call.findTagParam2("-bounds",field_param) == 0 )
			if( call.typeGetName(field_param,lasso_string ) == 0 ) {
				if( call.getTagSelf(self) != 0 )
					return -1;
				PDFGraphics 	graphics = getPdfGraphics(call,self);
				if( graphics != null) {
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( call.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue() && t<xy_bounds.length;t++) {
								call.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								call.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
						}
					}
					// grDrawEllipse receives the four bounds in array order.
					if( (errCode = graphics.grDrawEllipse(xy_bounds[0], xy_bounds[1], xy_bounds[2], xy_bounds[3])) != 0)
						return setError(call,"PDF_Graphic:(DrawEllipse) Error drawing a Ellipse",errCode);
					return 0;
				}
				return setError(call,"PDF_Graphic:Unknown Error",errCode);
			}
		return setError(call,"PDF_Graphic:(DrawEllipse) Unknown Error",errCode);
	}

	/**
	 * We draw an Arc
	 */
	
	public int myDrawArcFunc(LassoCall call, int notUsed) throws Exception {
		// Reads -bounds as DrawEllipse does, plus -start and -extent parsed as floats and
		// truncated to int for grDrawArc. Example: -start=45.9 -extent=90 passes 45 and 90.
		LassoTypeRef		self = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int[]				xy_bounds = new int[4];
		float				start_angle = 0, extent = 0;
		int 				errCode;
		errCode = 0;
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		PDFGraphics 	graphics = null;
		
		// -bounds Parameter
		if( call.findTagParam2("-bounds",field_param) == 0 )
			if( call.typeGetName(field_param,lasso_string ) == 0 ) {
				// A failed self lookup leaves graphics null and ends in the error below, rather than
				// returning -1 as DrawEllipse does.
				if( call.getTagSelf(self) == 0 )
					graphics = getPdfGraphics(call,self);
				
				if( graphics != null) {
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( call.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue() && t<xy_bounds.length;t++) {
								call.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								call.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
						}
					}
					
					// str_val is reused for both angles; Float.parseFloat throws on non-numeric
					// text, which propagates as declared.
					LassoValue		str_val = new LassoValue();
					if( call.findTagParam("-start",str_val) == 0 )
						start_angle = Float.parseFloat(str_val.data());
						
					if( call.findTagParam("-extent",str_val) == 0 )
						extent = Float.parseFloat(str_val.data());
					
					if( (errCode = graphics.grDrawArc(xy_bounds[0], xy_bounds[1], xy_bounds[2], xy_bounds[3],(int)start_angle,(int)extent)) != 0)
						return setError(call,"PDF_Graphic:(DrawArc) Error drawing a Arc",errCode);
					return 0;
				}
				return setError(call,"PDF_Graphic:(DrawArc) Unknown Error",errCode);
			}
		return setError(call,"PDF_Graphic:(DrawArc) Unknown Error",errCode);
	}
	
	/**
	 * Calling NewPath starts a new path on the graphic
	 */
	public int	myNewPathFunc(LassoCall call, int notUsed) throws Exception {
		// NewPath takes no parameters and delegates to grDrawNewPath.
		LassoTypeRef		self = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	graphics = null;
		
		if( call.getTagSelf(self) == 0 )
			graphics = getPdfGraphics(call,self);
		if( graphics != null) {
			if( (errCode = graphics.grDrawNewPath()) != 0)
				return setError(call,"PDF_Graphic:(NewPath) Error in NewPath",errCode);
			return 0;
		}
		return setError(call,"PDF_Graphic:(NewPath) Unknown Error",errCode);
	}

	/**
	 * Calling ClosePath Closes a PDF Path
	 */
	public int	myGrClosePathFunc(LassoCall call, int notUsed) throws Exception {
		// Delegates to grClosePath on the graphic, not to the PDF_Doc path methods.
		LassoTypeRef		self = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	graphics = null;
		
		if( call.getTagSelf(self) == 0 )
			graphics = getPdfGraphics(call,self);
		if( graphics != null) {
			if( (errCode = graphics.grClosePath()) != 0)
				return setError(call,"PDF_Graphic:(ClosePath) Error ClosingPath",errCode);
			return 0;
		}
		return setError(call,"PDF_Graphic:(ClosePath) Unknown Error",errCode);
	}
	
	/**
	 * Draw a curve using the 6 points given
	 */
	public int	myGrCurveToFunc(LassoCall call, int notUsed) throws Exception {
		// The first unnamed parameter is an array of up to six integers, and missing entries stay
		// 0. Example: array(10,20,30,40) draws with 10, 20, 30, 40, 0, 0.
		LassoTypeRef		self = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int[]				xy_bounds = new int[6];
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	graphics = null;
		
		if( call.getTagSelf(self) == 0 )
			graphics = getPdfGraphics(call,self);
		if( graphics != null )
			if( call.getTagParam2(0,field_param) == 0 )
				if( call.typeGetName(field_param,lasso_string ) == 0 ) {
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( call.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue() && t<xy_bounds.length;t++) {
								call.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								call.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
						}
					}
					if( (errCode = graphics.grDrawCurveTo(xy_bounds[0], xy_bounds[1], xy_bounds[2], xy_bounds[3], xy_bounds[4], xy_bounds[5])) != 0)
						return setError(call,"PDF_Graphic:(CurveTo) Error drawing Curve",errCode);
					return 0;
				}
		return setError(call,"PDF_Graphic:(CurveTo) Unknown Error ",errCode);
	}	

	/**
	 * Draws a Curve from previous point to the given point
	 */
	public int	myGrCurveFromToFunc(LassoCall call, int notUsed) throws Exception {
		// Same array reading with four slots, passed to grDrawCurveFromTo in order.
		LassoTypeRef		self = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int[]				xy_bounds = new int[4];
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	graphics = null;
		
		if( call.getTagSelf(self) == 0 )
			graphics = getPdfGraphics(call,self);
		if( graphics != null ) 
			if( call.getTagParam2(0,field_param) == 0 )
				if( call.typeGetName(field_param,lasso_string ) == 0 ) {
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( call.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue() && t<xy_bounds.length;t++) {
								call.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								call.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
						}
					}
					if( (errCode = graphics.grDrawCurveFromTo(xy_bounds[0], xy_bounds[1], xy_bounds[2], xy_bounds[3])) != 0)
						return setError(call,"PDF_Graphic:(CurveFromTo)Error drawing a Curve. ",errCode);
					return 0;
				}
		return setError(call,"PDF_Graphic:(CurveFromTo) Unknown Error ",errCode);
	}

	/**
	 * Draw a Line to a specified point. Place in array: left,top
	 */
	public int	myGrLineToFunc(LassoCall call, int notUsed) throws Exception {
		// LineTo needs a non-empty array. array(100) draws to (100, 0), and an empty array ends at
		// the Unknown Error with code 0.
		LassoTypeRef		self = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int[]				xy_bounds = new int[2];
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	graphics = null;
		
		if( call.getTagSelf(self) == 0 )
			graphics = getPdfGraphics(call,self);
		if( graphics != null ) 
			if( call.getTagParam2(0,field_param) == 0 )
				if( call.typeGetName(field_param,lasso_string ) == 0 )
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( call.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue() && t<xy_bounds.length;t++) {
								call.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								call.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
							// An empty array skips the draw and falls to the error at the end.
							if( field_count.intValue() > 0 ) {
								if( (errCode = graphics.grDrawLineTo(xy_bounds[0], xy_bounds[1])) != 0)
									return setError(call,"PDF_Graphic:(LineTo) Error drawing Line ",errCode);
									
								return 0;
							}
						}
					}
		return setError(call,"PDF_Graphic:(LineTo) Unknown Error",errCode);
	}

	/**
	 * Move the current point path to the specified point
	 */
	public int	myGrMoveToFunc(LassoCall call, int notUsed) {
		// MoveTo reads its array like LineTo: one element sets only x, and an empty array is an
		// error.
		LassoTypeRef		self = new LassoTypeRef();
		LassoTypeRef		field_param, sub_field;
		LassoValue   		lasso_string = new LassoValue();
		IntValue			field_count = new IntValue();
		int[]				xy_bounds = new int[2];
		field_param = new LassoTypeRef();
		sub_field = new LassoTypeRef();
		int 				errCode;
		errCode = 0;
		PDFGraphics 	graphics = null;
		
		if( call.getTagSelf(self) == 0 )
			graphics = getPdfGraphics(call,self);
		if( graphics != null ) 
			if( call.getTagParam2(0,field_param) == 0 )
				if( call.typeGetName(field_param,lasso_string ) == 0 )
					if( lasso_string.name().equalsIgnoreCase("array") ) {
						if( call.arrayGetSize(field_param, field_count) == 0 ) {
							for(int t=0;t<field_count.intValue() && t<xy_bounds.length;t++) {
								call.arrayGetElement(field_param,t,sub_field);
								IntValue v = new IntValue();
								call.typeGetInteger(sub_field,v);
								xy_bounds[t] = v.intValue();
							}
							if( field_count.intValue() > 0 ) {
								if( (errCode = graphics.grDrawMoveTo(xy_bounds[0], xy_bounds[1])) != 0)
									return setError(call,"PDF_Graphic:(MoveTo) Error in MoveTo",errCode);
									
								return 0;
							}
						}
					}
		return setError(call,"PDF_Graphic:(MoveTo) Unknown error ",errCode);
	}

	/**
	 * Stores the message and code on the call and hands the code back, so callers can write return
	 * setError(...). A code of 0 still records the message.
	 */
	int setError(LassoCall i, String errMsg, int errCode) {
		i.setResultMessage(errMsg);
		i.setResultCode(errCode);
		return errCode;
	}

	// Returns the PDFBarCode object from the typeRef
	public PDFBarCode getPdfBarCode(LassoCall call, LassoTypeRef typeRef) {
		// A null typeRef gives null. The cast throws ClassCastException when the bound object is
		// of another class.
		if( typeRef != null )
			return (PDFBarCode)call.typeGetCustomJavaObject(typeRef);
		return null;
	}
	// Returns the PDFFont object from the typeRef
	public PDFFont getPdfFont(LassoCall call, LassoTypeRef typeRef) {
		// Same cast lookup for PDF_Font values.
		if( typeRef != null )
			return (PDFFont)call.typeGetCustomJavaObject(typeRef);
		return null;
	}
	// Returns the PDFTable object from the typeRef
	public PDFTable getPdfTable(LassoCall call, LassoTypeRef typeRef) {
		// Same cast lookup for PDF_Table values.
		if( typeRef != null )
			return (PDFTable)call.typeGetCustomJavaObject(typeRef);
		return null;
	}
	
	/**
	 * Constructor for PDF_Font. It reads -face, -file (resolved to a platform path), -size,
	 * -color, -encoding and -embed, then calls createFont; a createFont exception returns -9953
	 * with its message. -size goes through Integer.parseInt outside the try, so 12.5 throws out of
	 * this method. The default size is -1.
	 */
	public int tagPDFFontFunc(LassoCall call, int notUsed) {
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
		int size = -1;
		boolean embed = false;

		fontFace = getParamValue(call,"-face");
		fontFile = getParamValue(call,"-file");
		
		if( fontFile != null )
			fontFile = internalToFullPath(call,fontFile);
			
		fontSize = getParamValue(call,"-size");
		fontColor = getParamValue(call,"-color");
		encoding = getParamValue(call,"-encoding");
		
		if( fontSize != null )
			size = Integer.parseInt(fontSize);
		IntValue	bv = getBooleanValue(call,"-embed");
		// -embed counts only when getBooleanValue gives 1, that is a bare -embed or -embed=true.
		if( bv.intValue() == 1 )
			embed = true;
		try {
			pdfFont.createFont(fontFace,fontFile,size, fontColor, encoding, embed);
		} catch(Exception e) {
			return setError(call,"PDF_Font: " + e.getMessage(),-9953);
		}
		
		objType = new LassoTypeRef();
		// A failed typeAllocCustom returns 0 with no value. Inside, typeAddMember results are
		// ignored and a failed typeAllocTag skips its member, so errCode holds only the last
		// allocation's code until the binding step.
		if( (errCode = call.typeAllocCustom(objType,"PDF_Font")) == 0 ) {
			// MEMBER FUNCTIONS
			LassoTypeRef 		fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "mySetFaceFunc")) == 0 )
				call.typeAddMember(objType,"SetFace",fnParam);
			
			fnParam = new LassoTypeRef();
			// SetColor and GetColor on a font bind to mySetFontColorFunc and myGetColorFunc, not
			// to the PDF_Doc color handlers.
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "mySetFontColorFunc")) == 0 )
				call.typeAddMember(objType,"SetColor",fnParam);
				
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "mySetSizeFunc")) == 0 )
				call.typeAddMember(objType,"SetSize",fnParam);

			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "mySetEncodingFunc")) == 0 )
				call.typeAddMember(objType,"SetEncoding",fnParam);
				
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "mySetStyleFunc")) == 0 )
				call.typeAddMember(objType,"SetStyle",fnParam);
								
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "mySetUnderLineFunc")) == 0 )
				call.typeAddMember(objType,"SetUnderline",fnParam);
			
			// get functions
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "myGetFaceFunc")) == 0 )
				call.typeAddMember(objType,"GetFace",fnParam);
			
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "myGetColorFunc")) == 0 )
				call.typeAddMember(objType,"GetColor",fnParam);
				
			fnParam = new LassoTypeRef();
			// GetSize binds to myGetFontSizeFunc, distinct from PDF_Doc's myGetSizeFunc.
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "myGetFontSizeFunc")) == 0 )
				call.typeAddMember(objType,"GetSize",fnParam);

			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "myGetEncodingFunc")) == 0 )
				call.typeAddMember(objType,"GetEncoding",fnParam);
				
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "myGetStyleFunc")) == 0 )
				call.typeAddMember(objType,"GetStyle",fnParam);
				
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "myGetPSFontNameFunc")) == 0 )
				call.typeAddMember(objType,"GetPSFontName",fnParam);
			
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "myIsTrueTypeFunc")) == 0 )
				call.typeAddMember(objType,"IsTrueType",fnParam);
								
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "myGetSupportedEncodingFunc")) == 0 )
				call.typeAddMember(objType,"GetSupportedEncodings",fnParam);
			
			fnParam = new LassoTypeRef();
			if( (errCode = call.typeAllocTag(fnParam,"PDFTag", "myGetFullFontNameFunc")) == 0 )
				call.typeAddMember(objType,"GetFullFontName",fnParam);

			// Binding happens after the members, and a failure here is the only registration error
			// this tag reports.
			if( (errCode = call.typeSetCustomJavaObject(objType,pdfFont)) != 0)
				return setError(call,"PDF_Font: Error setting pdf_font object",errCode);
				
			call.returnTagValue(objType);
		}
		return 0;
	}
	
	/**
	 * PDFFont SetFace function. Redefines the font that is currently being used by the font object
	 */
	public int mySetFaceFunc(LassoCall call, int notUsed) {
		// SetFace member. The first unnamed parameter replaces the face; without one it returns
		// -9956 without a message. An unbound object returns 0 and changes nothing.
		LassoTypeRef self;
		int errCode = 0;
		self = new LassoTypeRef();
		String fontFace = null;

		if( call.getTagSelf(self) != 0 )
			return setError(call,"PDF_Font: Error while calling SetFace",errCode);

		PDFFont pdfFont = null;
		
		pdfFont = getPdfFont(call,self);
		
		if( pdfFont != null ) {
			fontFace = getString(call);
			if( fontFace == null )
				return -9956;
				
			pdfFont.setFontFace(fontFace);
		}
		return 0;
	}
		
	/**
	 * PDFFont SetColor. Sets the color of the font
	 */
	public int mySetFontColorFunc(LassoCall call, int notUsed) {
		// A missing color parameter is not an error: errCode stays 0 and nothing changes. A
		// nonzero setFontColor code is reported with a message.
		int errCode = 0;
		LassoTypeRef self;
		
		self = new LassoTypeRef();
		if( call.getTagSelf(self) != 0 )
			return setError(call,"PDF_Font: Error while calling SetColor",errCode);

		PDFFont pdfFont = getPdfFont(call,self);
		
		if( pdfFont != null ) {			
			String fontColor = getString(call);
			if( fontColor != null )
				errCode = pdfFont.setFontColor(fontColor);
				
			if( errCode != 0 )
				return setError(call,"PDF_Font: Error while setting the color of the font",errCode);
		}
		else
			return setError(call,"PDF_Font: Error while setting the color of the font",errCode);
			
		return 0;
	}
		
		/**
		 * Set the point size of the font based on the points given
		 */
		public int mySetSizeFunc(LassoCall call, int notUsed) {
			// The size text must be an integer. Integer.parseInt throws on 10.5, and the exception
			// is not caught here.
			String fontSize = null;
			LassoTypeRef self;
			
					int errCode = 0;
					self = new LassoTypeRef();
					if( call.getTagSelf(self) != 0 )
						return setError(call,"PDF_Font: Error while calling SetSize",errCode);
		
					PDFFont pdfFont = null;
					pdfFont = getPdfFont(call,self);
		
					if( pdfFont != null ) {
						fontSize = getString(call);
						if( fontSize == null )
							return -9956;
						int size = Integer.parseInt(fontSize);
						
						pdfFont.setFontSize(size);
					}
					
					return 0;			
		}

		/** 
		 * Sets the encoding of the font
		 */
		public int mySetEncodingFunc(LassoCall call, int notUsed) {
			// The encoding text is passed unchanged to setFontEncoding; a missing parameter
			// returns -9956.
			LassoTypeRef self;
			self = new LassoTypeRef();
			int errCode = 0;
			String encoding = null;
	
			if( call.getTagSelf(self) != 0 )
				return setError(call,"PDF_Font: Error while calling SetEncoding",errCode);
	
			PDFFont pdfFont = null;
			pdfFont = getPdfFont(call,self);
			if( pdfFont != null ) {
				encoding = getString(call);
				if( encoding == null )
					return -9956;
	
				pdfFont.setFontEncoding(encoding);
			}
	
			return 0;
		}			

		/**
		 * Sets the Style of the font
		 */
		public int mySetStyleFunc(LassoCall call, int notUsed) {
			// SetStyle resets with setFontNormal, then sets each flag true only when
			// getBooleanValue gives 1, so absent flags become false. Example: SetStyle(-bold) ends
			// with italic false, bold true and underline false.
			LassoTypeRef self;
			int errCode = 0;
			self = new LassoTypeRef();

			if( call.getTagSelf(self) != 0 )
				return setError(call,"PDF_Font: Error while calling SetStyle",errCode);
	
			PDFFont pdfFont = null;
			
			pdfFont = getPdfFont(call,self);
			
			if( pdfFont != null ) {
				pdfFont.setFontNormal();
				IntValue iv = getBooleanValue(call,"-italic");
				
				if( iv.intValue() == 1)
					pdfFont.setFontItalic(true);
				else
					pdfFont.setFontItalic(false);
					
				iv =  getBooleanValue(call,"-bold");
				if( iv.intValue() == 1)
					pdfFont.setFontBold(true);
				else
					pdfFont.setFontBold(false);
					
				iv = getBooleanValue(call,"-underline");
				if( iv.intValue() == 1)
					pdfFont.setFontUnderLine(true);
				else
					pdfFont.setFontUnderLine(false);
			}
			
			return 0;
		}

	/*********************************************************************************************
	 * Font Method Tags
	 ********************************************************************************************/
	
	public int mySetUnderLineFunc(LassoCall inCall, int inFlags)
	{
		// SetUnderline: no parameter turns underline on, true in any case turns it on, and any
		// other text turns it off.
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling SetUnderLine", errorCode);

		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) { 
			String underline = getString(inCall);
			if (underline != null) {
				if (underline.equalsIgnoreCase("true"))
					pdfFont.setFontUnderLine(true);
				else 
					pdfFont.setFontUnderLine(false);
			}
			else
				pdfFont.setFontUnderLine(true);
		}
		return 0;
	}
	
	/**
	 * GetFace returns getFontFace, or a fallback text when it is null.
	 */
	public int myGetFaceFunc(LassoCall inCall, int inFlags)
	{
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFFont pdfFont = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Font: Error while calling GetFace", errorCode);
		
		pdfFont = getPdfFont(inCall, selfRef);
		if (pdfFont != null) {
			LassoTypeRef returnRef = new LassoTypeRef();
			String fontFace = pdfFont.getFontFace();
			if (fontFace == null)
				fontFace = "No font face specified";
			errorCode = inCall.typeAllocString(returnRef, fontFace);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;		
	}

	/**
	 * GetColor of a font returns getFontColor, or a fallback text when it is null.
	 */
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
	
	/**
	 * GetSize of a font returns getFontSize as an integer.
	 */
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
			errorCode = inCall.typeAllocInteger(returnRef, pdfFont.getFontSize());
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	/**
	 * The encoding string is passed to typeAllocString as returned, with no fallback for null.
	 */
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
			String fontEncoding = pdfFont.getFontEncoding();
			errorCode = inCall.typeAllocString(returnRef, fontEncoding);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	/**
	 * GetStyle member. It returns an array of three pairs in the order -italic, -bold, -underline,
	 * each paired with a boolean. Example: a bold-only font gives (-italic=false, -bold=true,
	 * -underline=false).
	 */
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
			boolean italic = pdfFont.getItalic();
			boolean bold = pdfFont.getBold();
			boolean underLine = pdfFont.getUnderScore();
			// nameRef and booleanRef are refilled for each pair, and each typeAllocPair is called
			// right after its two allocations.
			inCall.typeAllocString(nameRef, "-italic");
			inCall.typeAllocBoolean(booleanRef, italic);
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
			errorCode = inCall.typeAllocArray(returnRef, elementsRef);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}		
		return 0;
	}
	
	/**
	 * GetPSFontName returns getPSFontName, or a fallback text when it is null.
	 */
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
	
	/**
	 * IsTrueType returns isTrueType as a boolean value.
	 */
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
	
	/**
	 * GetSupportedEncodings starts an empty array and sets one string per encoding at increasing
	 * positions, refilling indvElement each time.
	 */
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
				// Array positions start at 0, as everywhere in the module: x is increased after
				// each set. Three encodings land at positions 0, 1 and 2.
				errorCode = inCall.arraySetElement(returnRef, x, indvElement);
				x++;
			}
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	/**
	 * GetFullFontName returns getFontFace, the same value as GetFace but with no fallback for
	 * null.
	 */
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
		// Constructor for PDF_Table. It reads five integer options, each -1 when absent, and
		// builds the table with CreateTable. It then allocates the PDF_Table type, attaches
		// fifteen members and binds the table. Member registration codes are overwritten in turn
		// and not returned, so a member that fails to attach does not stop the tag.
		int errorCode = 0;
		PDFTable newTable = new PDFTable();
		int cols = -1, rows = -1, border = -1, padding = -1, spacing = -1;
		String value;
		LassoTypeRef returnCustomRef = new LassoTypeRef();
	
		// A non-numeric option value makes Integer.parseInt throw NumberFormatException, which
		// the catch below turns into -9953.
		try {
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
		// -width fills the border argument. CreateTable's argument order is cols, rows, spacing,
		// padding, border.
		value = getParamValue(inCall, "-width");
		if (value != null)
			border = Integer.parseInt(value);
		
			newTable.CreateTable(cols, rows, spacing, padding, border);
		} 
		catch (Exception e) { 
			e.printStackTrace();
			// Any exception from the options or CreateTable is printed and turned into -9953.
			return -9953; 
		}
	
		// tempRef serves the first member; a fresh ref is made for each member after it.
		LassoTypeRef tempRef = new LassoTypeRef();
		errorCode = inCall.typeAllocCustom(returnCustomRef, "PDF_Table");
		// If the custom type cannot be allocated, the tag returns that code with no value.
		if (errorCode != 0)
			return errorCode;
		
//	Member Tags
	
		errorCode = inCall.typeAllocTag(tempRef, "PDFTag", "mySetBorderWidthFunc");
		if (errorCode == 0) {
			errorCode = inCall.typeAddMember(returnCustomRef, "SetBorderWidth", tempRef);
		}
	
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
		// GetColumnCount binds to myGetColoumnCountFunc, spelled as the method is named.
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
		if (errorCode != 0)
			return setError(inCall, "PDF_Table: Error removing a cell", errorCode);
	
		inCall.returnTagValue(returnCustomRef);
		return 0;
	}
	
	public int mySetBorderWidthFunc(LassoCall inCall, int inFlags)
	{
		// SetBorderWidth parses the first unnamed parameter as a float. A missing one gives -9956
		// without a message, and non-numeric text throws, uncaught here. Nonzero
		// setTableBorderWidth codes are reported with a message.
		float borderWidth = 0;
		String newSize;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		int errorCode = 0;
	
		if (inCall.getTagSelf(selfRef) == 0)
			pdfTable = getPdfTable(inCall, selfRef);
		
		if (pdfTable != null) {
			newSize = getString(inCall);
			if (newSize != null) {
				borderWidth = Float.parseFloat(newSize);
				errorCode = pdfTable.setTableBorderWidth(borderWidth);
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
		// The color text is passed as given, and the result of setTableBorderColor is not used, so
		// this returns 0 once a color is given.
		int errorCode = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		
		if (inCall.getTagSelf(selfRef) != 0)
			return setError(inCall, "PDF_Table: Error while calling SetBorderColor", errorCode);
		
		pdfTable = getPdfTable(inCall, selfRef);
		if (pdfTable != null) {
			String color = getString(inCall);
			if(color != null)
				pdfTable.setTableBorderColor(color);
			else
				return -9956;
		}
		return 0;
	}
	
	public int mySetPaddingFunc(LassoCall inCall, int inFlags)
	{
		// Same reading as SetBorderWidth, passed to setTablePadding.
		float padding = 0;
		String newSize;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		int errorCode = 0;
	
		if (inCall.getTagSelf(selfRef) == 0)
			pdfTable = getPdfTable(inCall, selfRef);
		
		if (pdfTable != null) {
			newSize = getString(inCall);
			if (newSize != null) {
				padding = Float.parseFloat(newSize);
				errorCode = pdfTable.setTablePadding(padding);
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
		// Same reading as SetBorderWidth, passed to setTableSpacing.
		float spacing = 0;
		String newSize;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		int errorCode = 0;
	
		if (inCall.getTagSelf(selfRef) == 0)
			pdfTable = getPdfTable(inCall, selfRef);
		
		if (pdfTable != null) {
			newSize = getString(inCall);
			if (newSize != null) {
				spacing = Float.parseFloat(newSize);
				errorCode = pdfTable.setTableSpacing(spacing);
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
		// SetAlignment maps left to 0, center to 1 and right to 2, ignoring case; any other word
		// keeps 0, the same as left. Example: Center passes 1 to setTableAlignment.
		String alignLiteral;
		int algnValue = 0;
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFTable pdfTable = null;
		int errorCode = 0;
	
		if (inCall.getTagSelf(selfRef) == 0)
			pdfTable = getPdfTable(inCall, selfRef);
		
		if (pdfTable != null) {
			alignLiteral = getString(inCall);
			if (alignLiteral != null) {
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
	
	/**
	 * GetBorderWidth returns getTableBorderWidth as a decimal.
	 */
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
	
	/**
	 * GetBorderColor returns getTableBorderColor, or a fallback text when it is null.
	 */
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
	
	/**
	 * GetPadding returns getTablePadding as a decimal.
	 */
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
	
	/**
	 * GetSpacing returns getTableSpacing as a decimal.
	 */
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
			errorCode = inCall.typeAllocDecimal(returnRef, pdfTable.getTableSpacing());
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}
	
	/**
	 * GetAlignment returns getTableAlignment as an integer.
	 */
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
			int alignmentValue = pdfTable.getTableAlignment();
			errorCode = inCall.typeAllocInteger(returnRef, alignmentValue);
			if (errorCode != 0)
				return errorCode;
			inCall.returnTagValue(returnRef);
		}
		return 0;
	}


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
		// Used only as the message for a failed self lookup.
		final String funcName = "PDF_Table: Error while calling GetColoumnCount";
		/* referencing lasso temporary for pdfTable */
		LassoTypeRef typeRefTemp = new LassoTypeRef();
		int errCode = lc.getTagSelf(typeRefTemp);
		if (errCode != 0)
			return (setError(lc, funcName, 0));
		/* getting the pdfTable */
		PDFTable pdfTable = getPdfTable(lc, typeRefTemp);

		if (pdfTable != null) {
			LassoTypeRef returnTag = new LassoTypeRef();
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
			int i=0;
			// getTableAbsWidth returns text that is parsed as an int: 250 gives 250 and null gives
			// 0. 250.5 makes Integer.parseInt throw NumberFormatException, which is not caught
			// here.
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

		// The member name is checked again, without case, so a call through any other name fails
		// here.
		lc.getTagName(nameOfTag);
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

		// -header and -nowrap are true only when getBooleanValue gives 1. Concatenation turns them
		// into the strings true or false for the table methods.
		boolean header = false;
		boolean nowrap = false;

		if (getBooleanValue(lc, "-header").intValue() == 1)
			header = true;
		if (getBooleanValue(lc, "-nowrap").intValue() == 1)
			nowrap = true;

		String x = getParamValue(lc, "-x");
		String y = getParamValue(lc, "-y");

		// Looked up without a check here; a missing table falls through to the final Unknown Error
		// with code 0.
		PDFTable pdfTable = getPdfTable(lc, typeRefTemp);

		/* Get the element that is to be inserted. */

		LassoTypeRef insertTag = new LassoTypeRef();
		errCode = lc.getTagParam2(0, insertTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Table:(Insert)Unknown Error", errCode));
		} 

		LassoValue valObject = new LassoValue();
		errCode = lc.typeGetName(insertTag, valObject);

		if (errCode != 0) {
			return (setError(lc, "PDF_Table:(Insert)Unknown Error", 0));
		} 

		String insertType = valObject.name();

		// A PDF_Table argument is inserted as a nested table through insertTbl with getTable().
		// Any other type is read as text with getString and inserted through insert. The remaining
		// options pass as raw strings, null when absent.
		if (insertType.equalsIgnoreCase("PDF_Table")) {
			PDFTable pdfTable_insert = getPdfTable(lc, insertTag);

			if (pdfTable != null && pdfTable_insert != null) {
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
		// Integer.parseInt throws on non-integer -col or -row text, and this method does not catch
		// it.
		if (col != null)
			iCol = Integer.parseInt(col);
		if (row != null)
			iRow = Integer.parseInt(row);
		PDFTable pdfTable = getPdfTable(lc, typeRefTemp);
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
		// Remove takes out either a row or a column. With -row absent or 0 it calls remove(-1,
		// iCol), else with -col absent or 0 it calls remove(iRow, -1), and with both nonzero it
		// removes nothing and returns 0. Example: -row=3 calls remove(3, -1), and no options at
		// all calls remove(-1, 0).
		int iRow = 0;// Row or column number.
		int iCol = 0;// Row or Column number.
		int errCode = 0;
		LassoTypeRef typeRefTemp = new LassoTypeRef();
		LassoValue nameOfTag = new LassoValue();

		errCode = lc.getTagSelf(typeRefTemp);
		if (errCode != 0)
			return (setError(lc, "PDF_Table: Error while calling Remove", 0));

		lc.getTagName(nameOfTag);

		if (!nameOfTag.data().equalsIgnoreCase("Remove")) {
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
		// Constructor for PDF_Barcode. It reads the options, builds the bar code with
		// createBarCode, then allocates the PDF_Barcode type, attaches twenty-four members and
		// binds the PDFBarCode.
		int errCode = 0;
		final String type = "PDF_Barcode";
		PDFBarCode pdfBarCode = new PDFBarCode();
		String filename = null;
		// Gets the file name to be opened
		filename = getParamValue(lc, "-file");
		if (filename != null) {
			filename = internalToFullPath(lc, filename);
		}
		String barCodeType = getParamValue(lc, "-type");
		String color = getParamValue(lc, "-color");
		String code = getParamValue(lc, "-code");
		String supplementalString = null;
		supplementalString = getParamValue(lc, "-supplemental");
		// -1 when -supplemental is absent. parseFloat throws on non-numeric text, which is not
		// caught here.
		float supplemental = -1;
		if (supplementalString != null)
			supplemental = Float.parseFloat(supplementalString);
		IntValue checksumParam = getBooleanValue(lc, "-generateChecksum");
		boolean generateChecksum = false;
		if (checksumParam.intValue() == 1)
			generateChecksum = true;

		IntValue code39StartStopParam = getBooleanValue(lc,
				"-showCode39StartStop");
		// Defaults to true. Only a -showCode39StartStop given with a value other than true, where
		// getBooleanValue gives 0, turns it off; an absent option (-1) keeps true. Example:
		// -showCode39StartStop=false gives false.
		boolean showCode39StartStop = true;
		if (code39StartStopParam.intValue() == 0)
			showCode39StartStop = false;

		IntValue EANGuardBarsParam = getBooleanValue(lc, "-showEANGuardBars");
		// Same rule for -showEANGuardBars: absent or true keeps the bars, and any other value
		// turns them off.
		boolean showEANGuardBars = true;
		if (EANGuardBarsParam.intValue() == 0)
			showEANGuardBars = false;

		/* Build the bar code from the parameters. */

		pdfBarCode.createBarCode(filename, barCodeType, color, code,
				supplemental, generateChecksum, showCode39StartStop,
				showEANGuardBars);

		/* Custom Lasso type that carries the bar code and its member tags */

		LassoTypeRef typeRefString = new LassoTypeRef();
		errCode = lc.typeAllocCustom(typeRefString, type);
		// A failed typeAllocCustom returns 0 with no value, even though the bar code was built.
		if (errCode != 0) {
			return (0);
		}

		// Member tags whose allocation fails are skipped.

		// Set bar Height
		LassoTypeRef typeRefString1 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString1, "PDFTag",
				"mySetBarHeightFunc");
		// A typeAddMember failure returns -9953 at once, leaving the later members unattached.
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
		// SetFont binds to mySetBCFontFunc, which reads a PDF_Font from the first unnamed
		// parameter.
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
		// GetSize binds to myGetBCSizeFunc, which returns four decimals.
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetSize", typeRefString11) != 0)
			return -9953;

		// Get Bar Height
		LassoTypeRef typeRefString12 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString12, "PDFTag", "myGetBarHeightFunc");
		if (errCode == 0 && lc.typeAddMember(typeRefString, "GetBarHeight", typeRefString12) != 0)
			return -9953;

		// Get Bar Width
		LassoTypeRef typeRefString13 = new LassoTypeRef();
		errCode = lc.typeAllocTag(typeRefString13, "PDFTag", "myGetBarWidthFunc");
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
		// SetBarHeight parses the first unnamed parameter as a float; a missing one returns -9956
		// without a message, and an unbound object returns 0.
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling SetBarHeight", 0));
		}
		/* getting the instance of pdfBarCode */
		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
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
		// Same reading as SetBarHeight, passed to setBarWidth.
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling SetBarWidth", 0));
		}
		/* getting the instance of pdfBarCode */
		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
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

		// Same reading as SetBarHeight, passed to setBaseline.
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling SetBaseLine", 0));
		}

		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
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
		// Only True or False, in any case, change the flag; other text leaves it unchanged and
		// returns 0.
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling setShowChecksum", 0));
		}
		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
			String show = getString(lc);
			if (show != null) {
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
		// The code text is passed unchanged to setCode; a missing parameter returns -9956.
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling setCode", 0));
		}

		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);

		if (pdfBarCode != null) {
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
		// Passes getFontParam2's result, which is null when the first parameter is not a PDF_Font,
		// so setFont runs whenever the barcode is found.
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling set BarCodeFont", 0));
		}

		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);

		if (pdfBarCode != null) {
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
		// Same True or False rule as SetShowChecksum, applied to setGenerateChecksum.
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling setGenerateChecksum", 0));
		}

		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);

		if (pdfBarCode != null) {
			String gen = getString(lc);
			if (gen != null) {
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
		// The multiplier text is parsed as a float, uncaught on bad text, and passed to
		// setBarMultiplier.
		LassoTypeRef parentTag = new LassoTypeRef();
		int errCode = lc.getTagSelf(parentTag);
		if (errCode != 0) {
			return (setError(lc, "PDF_Barcode: Error while calling setBarMultiplier", 0));
		}
		PDFBarCode pdfBarCode = getPdfBarCode(lc, parentTag);
		if (pdfBarCode != null) {
			String str = getString(lc);
			if (str != null) {
				pdfBarCode.setBarMultiplier(Float.parseFloat(str));
			} else {
				return (-9956);
			}
		}
		return (0);
	}




	// Set the text size of the barcode
	public int mySetTextSizeFunc( LassoCall lassoCall, int notUsed )
	{
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFBarCode pdfBarCode;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Barcode: Error while calling setTextSize", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfBarCode = getPdfBarCode(lassoCall, selfRef)) != null) {
			// The size arrives as a string and goes through Float.parseFloat, so "12.5" works and
			// non-numeric text returns -9956.
			String sizeStr;
			// Get the method arguments
			if ((sizeStr = getString(lassoCall)) == null) {
				return -9956;
			}
			// Call the class result function
			try {
				pdfBarCode.setTextSize(Float.parseFloat(sizeStr));
			} catch (NumberFormatException e) {
				return -9956;
			}
		}

		return 0;
	}

	public int mySetTextAlignmentFunc( LassoCall lassoCall, int notUsed )
	{
		// The alignment text goes to setTextAlignment unchanged; a missing parameter returns
		// -9956.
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
				return -9956;
			}
			// Call the class result function
			pdfBarCode.setTextAlignment(align);
		}

		return 0;
	}

	/**
	 * GetSize returns getSize's rectangle as four decimals in the order left, top, width, height.
	 * The result parameter is reused as a local for the allocation code.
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
		
			lassoCall.typeAllocDecimal(leftRef, r.left());
			lassoCall.typeAllocDecimal(topRef, r.top());
			lassoCall.typeAllocDecimal(widthRef, r.width());
			lassoCall.typeAllocDecimal(heightRef, r.height());
		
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
	 * Returns the bar height as a decimal.
	 */
	public int myGetBarHeightFunc( LassoCall lassoCall, int result )
	{
		// GetBarHeight returns getBarHeight as a decimal; a nonzero allocation code is returned
		// without a message.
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
			result = lassoCall.typeAllocDecimal( biggerRef, pdfBarCode.getBarHeight() );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}	

	/**
	 * Returns the bar width as a decimal.
	 */
	public int myGetBarWidthFunc( LassoCall lassoCall, int result )
	{
		// GetBarWidth returns getBarWidth as a decimal.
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
			result = lassoCall.typeAllocDecimal( biggerRef, pdfBarCode.getBarWidth() );

			if ( result != 0 ) {
				return result;
			}

			// Set the return value for the tag
			lassoCall.returnTagValue( biggerRef );
		}

		return 0;
	}	

	
	/**
	 * GetBaseline returns getBaseline, held as a double, as a decimal.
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
	 * GetCode returns getCode, or a fallback text when it is null.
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
	 * GetType returns getType as an integer.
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
	 * GetFont allocates a new PDF_Font value by name with typeAlloc and checks that it is a
	 * PDF_Font with a bound PDFFont. It then overwrites that font with the barcode's BaseFont,
	 * text color and text size through resetFont. Returns the returnTagValue code on success; an
	 * earlier failure returns 0 with no value.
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

			if ( result == 0 ) {

				LassoValue fontName = new LassoValue();
				if (lassoCall.typeGetName( fontRef, fontName ) == 0 && fontName.name().equalsIgnoreCase("PDF_Font"))
				{
			 		PDFFont pdf = getPdfFont(lassoCall, fontRef);

					if ( pdf != null ) {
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
	 * GetBarMultiplier returns getBarMultiplier as a decimal.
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
	 * GetTextSize returns getTextSize as a decimal.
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
	 * GetTextAlignment returns getTextAlignment as an integer.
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
	 * ShowChecksum returns showChecksum() as a boolean. A failed self lookup and an unbound object
	 * both return 0 with no value and no message.
	 */
	public int myShowChecksumFunc( LassoCall lassoCall, int notUsed )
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
			lassoCall.typeAllocBoolean(ref, flag);

			// Set the return value for the tag
			lassoCall.returnTagValue( ref );
		}

		return result;
	}

	/**
	 * GenerateChecksum returns generateChecksum() as a boolean, with the same silent 0 on failure.
	 */
	public int myGenerateChecksumFunc( LassoCall lassoCall, int notUsed )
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

		return result;
	}

	/**
	 * ShowEANGuardBars returns showEANGuardBars() as a boolean, with the same silent 0 on failure.
	 */
	public int myShowEANGuardBarsFunc( LassoCall lassoCall, int notUsed )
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

		return result;
	}

	/**
	 * ShowCode39StartStop returns showCode39StartStop() as a boolean, with the same silent 0 on
	 * failure.
	 */
	public int myShowCode39StartStopFunc( LassoCall lassoCall, int notUsed )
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
	public int myAddTextFieldFunc( LassoCall lassoCall, int notUsed )
	{
		// AddTextField reads -left, -top, -width and -height as decimals, stopping at the first
		// missing one with gerr. -name is required (-9956) and -value is empty when absent. The
		// field rectangle is left, top minus height, left plus width, top. Example: left 50, top
		// 700, width 200, height 20 gives (50, 680, 250, 700). The outcome of addTextField is not
		// used; the tag returns 0.
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFDoc pdfDoc;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Doc: Error while calling AddTextField", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfDoc = getPdfDoc(lassoCall, selfRef)) != null) {
			String text = null;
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
				// getFloatValue left the code of the failing lookup in gerr, so a missing
				// coordinate returns that nonzero code.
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
				right = left + width;
			}

			floatParam = getFloatValue(lassoCall, "-height");
			if (floatParam == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextField: -height parameter missing/invalid");
				lassoCall.setResultCode(gerr);
				return gerr;
			} else {
				height = floatParam.floatValue();
				// height now holds the bottom edge of the field rather than its height.
				height = top - height;
			}

			// get the name
			String name = getParamValue(lassoCall, "-name");
			if (name == null) {
				lassoCall.setResultMessage("PDF_Doc->AddTextField: -name parameter missing/invalid");
				lassoCall.setResultCode(-9956);
				return -9956;
			}

			// get the text
			text = getParamValue(lassoCall, "-value");
			if (text == null) {
				text = "";
			}

			// Field rectangle as left, bottom, right, top
			pdfDoc.addTextField(name, text, getFontParam(lassoCall), left, height, right, top);
		}

		return 0;
	}

	/************************************************************************
	 * PDF_Doc/AddPasswordField
	 * @param value -- text for the new password field
	 * @param name -- name of the form field
	 * @param left, top, width, height
	 * @param font
	 ************************************************************************/
	public int myAddPasswordFieldFunc( LassoCall lassoCall, int notUsed )
	{
		// Same reading and rectangle as AddTextField, passed to addPasswordField; -value is empty
		// when absent.
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFDoc pdfDoc;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Doc: Error while calling AddPasswordField", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfDoc = getPdfDoc(lassoCall, selfRef)) != null) {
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
				// gerr holds the nonzero code of the failing lookup.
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
	public int myAddTextAreaFunc( LassoCall lassoCall, int notUsed )
	{
		// Same reading and rectangle as AddTextField, passed to addTextAreaField.
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFDoc pdfDoc;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Doc: Error while calling AddTextArea", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfDoc = getPdfDoc(lassoCall, selfRef)) != null) {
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
	public int myAddCheckBoxFunc( LassoCall lassoCall, int notUsed )
	{
		// Same coordinates as AddTextField, but -value is required and -checked counts only when
		// getBooleanValue gives 1.
		LassoTypeRef selfRef = new LassoTypeRef();
		PDFDoc pdfDoc;

		// Make sure that there is a self (non-static)
	 	if ( lassoCall.getTagSelf( selfRef) != 0 ) {
			return setError( lassoCall, "PDF_Doc: Error while calling AddCheckBox", 0);
	 	}

		// Check for errors while getting the current instance variable 
		if ((pdfDoc = getPdfDoc(lassoCall, selfRef)) != null) {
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
			if (text == null) {
				lassoCall.setResultMessage("PDF_Doc->AddCheckBox: -value parameter missing/invalid");
				lassoCall.setResultCode(-9956);
				return -9956;

			}

			IntValue intParam = getBooleanValue(lassoCall, "-checked");
			boolean checked = false;
			if (intParam.intValue() == 1) {
				checked = true;
			}

			// Field rectangle as left, bottom, right, top
			pdfDoc.addCheckBoxField(name, text, checked, left, height, right, top);
		}

		return 0;
	}




    //Custom Tag Implementations

    public int myAddRadioButtonFunc(LassoCall theCall, int notUsed) {
        // Here each coordinate falls back to 0 and the check is on gerr, which getFloatValue
        // rewrites on every call and sets to 0 on success. Example: left 100, top 500, width 12,
        // height 12 gives the box (100, 488, 112, 500).
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddRadioButton", 0);
        }
        PDFDoc thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            FloatValue dblVal;
            // getFloatValue() sets gerr when the parameter is missing or not a decimal.
            left = (dblVal = getFloatValue(theCall, "-left")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddRadioButton: -left parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            top = (dblVal = getFloatValue(theCall, "-top")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddRadioButton: -top parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            width = (dblVal = getFloatValue(theCall, "-width")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddRadioButton: -width parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txX1 = left;
            txX2 = left + width;

            height = (dblVal = getFloatValue(theCall, "-height")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddRadioButton: -height parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txY1 = top - height;
            txY2 = top;

            String sGroup = getParamValue(theCall, "-group");
            if (sGroup == null) {
                theCall.setResultMessage("PDF_Doc->AddRadioButton: -group parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            String sValue = getParamValue(theCall, "-value");
            if (sValue == null) {
                theCall.setResultMessage("PDF_Doc->AddRadioButton: -value parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            // Arguments are the group, the value, then the box as x1, y1, x2, y2.
            thePDFDoc.addRadButton(sGroup, sValue, txX1, txY1, txX2, txY2);
            return 0;
        }
        return 0;
    }

    /**
     * AddRadioGroup requires -name and passes it to addRadGroup; an unbound object returns 0.
     */
    public int myAddRadioGroupFunc(LassoCall theCall, int notUsed) {
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddRadioGroup", 0);
        }
        PDFDoc thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            String sGroup = getParamValue(theCall, "-name");
            if (sGroup == null) {
                theCall.setResultMessage("PDF_Doc->AddRadioGroup: -name parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            thePDFDoc.addRadGroup(sGroup);
            return 0;
        }
        return 0;
    }

    /**
     * Same coordinate reading as AddRadioButton. -name is required, -default is optional raw text,
     * and -values must be a non-empty array.
     */
    public int myAddComboBoxFunc(LassoCall theCall, int notUsed) {
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddComboBox", 0);
        }
        PDFDoc thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            FloatValue dblVal;
            // getFloatValue() sets gerr when the parameter is missing or not a decimal.
            left = (dblVal = getFloatValue(theCall, "-left")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddComboBox: -left parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            top = (dblVal = getFloatValue(theCall, "-top")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddComboBox: -top parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            width = (dblVal = getFloatValue(theCall, "-width")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddComboBox: -width parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txX1 = left;
            txX2 = left + width;

            height = (dblVal = getFloatValue(theCall, "-height")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddComboBox: -height parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txY1 = top - height;
            txY2 = top;

            String sName = getParamValue(theCall, "-name");
            if (sName == null) {
                theCall.setResultMessage("PDF_Doc->AddComboBox: -name parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            String sDefault = getParamValue(theCall, "-default");

            // getBooleanValue yields 1, 0 or -1. Only 1 sets editable, so an absent -editable (-1) or a
            // value other than true (0) leaves editable false.
            IntValue editableParam = getBooleanValue(theCall, "-editable");
            boolean editable = false;
            if (editableParam.intValue() == 1) {
                editable = true;
            }

            LassoTypeRef dataRef = new LassoTypeRef();
            LassoValue typeValue = new LassoValue();
            int count = 0;
            String exports[] = null;
            String texts[] = null;
            String[][] items = null;
            if (0 == theCall.findTagParam2("-values", dataRef)) {
                if (0 == theCall.typeGetName(dataRef, typeValue)) {
                    if (typeValue.name().equalsIgnoreCase("array")) {
                        IntValue arraySize = new IntValue();
                        int errorCode = theCall.arrayGetSize(dataRef, arraySize);
                        // If the size cannot be read, count stays 0 and the call is rejected below.
                        if (0 == errorCode) {
                            count = arraySize.intValue();
                            exports = new String[count];
                            texts = new String[count];
                            for (int i = 0; i < count; i++) {
                                LassoTypeRef elementRef = new LassoTypeRef();
                                errorCode = theCall.arrayGetElement(dataRef, i, elementRef);
                                LassoValue arrayElementType = new LassoValue();
                                errorCode = theCall.typeGetName(elementRef, arrayElementType);
                                // A string element serves as both export value and display text. A
                                // pair gives the export from its first part and the text from its
                                // second, and any other element type leaves both null.
                                if (arrayElementType.name().equalsIgnoreCase("string")) {
                                    LassoValue curElement = new LassoValue();
                                    errorCode = theCall.typeGetString(elementRef, curElement);
                                    exports[i] = curElement.name();
                                    texts[i] = curElement.name();
                                } else if (arrayElementType.name().equalsIgnoreCase("pair")) {
                                    LassoTypeRef firstRef = new LassoTypeRef();
                                    LassoTypeRef secondRef = new LassoTypeRef();
                                    LassoValue firstVal = new LassoValue();
                                    LassoValue secondVal = new LassoValue();
                                    errorCode = theCall.pairGetFirst(elementRef, firstRef);
                                    errorCode = theCall.typeGetString(firstRef, firstVal);
                                    errorCode = theCall.pairGetSecond(elementRef, secondRef);
                                    errorCode = theCall.typeGetString(secondRef, secondVal);
                                    exports[i] = firstVal.name();
                                    texts[i] = secondVal.name();
                                }
                            }
                        }
                        // Each row of items holds [0] from exports and [1] from texts, in array order; an
                        // element pair of "a" and "Apple" gives the row {"a", "Apple"}.
                        if (count > 0) {
                            items = new String[count][2];
                            for (int i = 0; i < count; i++) {
                                items[i][0] = exports[i];
                                items[i][1] = texts[i];
                            }
                        }
                    }
                }
            }
            // Reached with count 0 when -values is absent, is not an array, is empty, or its size
            // could not be read.
            if (count < 1) {
                theCall.setResultMessage("PDF_Doc->AddComboBox: -values parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            // The field box is txX1, txY1, txX2, txY2, that is left, bottom, right, top.
            thePDFDoc.addComboBoxField(sName, items, sDefault, editable, getFontParam(theCall), txX1, txY1, txX2, txY2);
        }
        return 0;
    }

    /**
     * Same as AddComboBox without -editable; the items are built from -values the same way and
     * passed to addSelectListField.
     */
    public int myAddSelectListFunc(LassoCall theCall, int notUsed) {
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddSelectList", 0);
        }
        PDFDoc thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            FloatValue dblVal;
            // getFloatValue() sets gerr when the parameter is missing or not a decimal.
            left = (dblVal = getFloatValue(theCall, "-left")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddSelectList: -left parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            top = (dblVal = getFloatValue(theCall, "-top")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddSelectList: -top parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            width = (dblVal = getFloatValue(theCall, "-width")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddSelectList: -width parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txX1 = left;
            txX2 = left + width;

            height = (dblVal = getFloatValue(theCall, "-height")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddSelectList: -height parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txY1 = top - height;
            txY2 = top;

            String sName = getParamValue(theCall, "-name");
            if (sName == null) {
                theCall.setResultMessage("PDF_Doc->AddSelectList: -name parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            String sDefault = getParamValue(theCall, "-default");

            LassoTypeRef dataRef = new LassoTypeRef();
            LassoValue typeValue = new LassoValue();
            int count = 0;
            String exports[] = null;
            String texts[] = null;
            String[][] items = null;
            if (0 == theCall.findTagParam2("-values", dataRef)) {
                if (0 == theCall.typeGetName(dataRef, typeValue)) {
                    if (typeValue.name().equalsIgnoreCase("array")) {
                        IntValue arraySize = new IntValue();
                        int errorCode = theCall.arrayGetSize(dataRef, arraySize);
                        if (0 == errorCode) {
                            count = arraySize.intValue();
                            exports = new String[count];
                            texts = new String[count];
                            for (int i = 0; i < count; i++) {
                                LassoTypeRef elementRef = new LassoTypeRef();
                                errorCode = theCall.arrayGetElement(dataRef, i, elementRef);
                                LassoValue arrayElementType = new LassoValue();
                                errorCode = theCall.typeGetName(elementRef, arrayElementType);
                                if (arrayElementType.name().equalsIgnoreCase("string")) {
                                    LassoValue curElement = new LassoValue();
                                    errorCode = theCall.typeGetString(elementRef, curElement);
                                    exports[i] = curElement.name();
                                    texts[i] = curElement.name();
                                } else if (arrayElementType.name().equalsIgnoreCase("pair")) {
                                    LassoTypeRef firstRef = new LassoTypeRef();
                                    LassoTypeRef secondRef = new LassoTypeRef();
                                    LassoValue firstVal = new LassoValue();
                                    LassoValue secondVal = new LassoValue();
                                    errorCode = theCall.pairGetFirst(elementRef, firstRef);
                                    errorCode = theCall.typeGetString(firstRef, firstVal);
                                    errorCode = theCall.pairGetSecond(elementRef, secondRef);
                                    errorCode = theCall.typeGetString(secondRef, secondVal);
                                    exports[i] = firstVal.name();
                                    texts[i] = secondVal.name();
                                }
                            }
                        }
                        if (count > 0) {
                            items = new String[count][2];
                            for (int i = 0; i < count; i++) {
                                items[i][0] = exports[i];
                                items[i][1] = texts[i];
                            }
                        }
                    }
                }
            }
            if (count < 1) {
                theCall.setResultMessage("PDF_Doc->AddSelectList: -values parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            thePDFDoc.addSelectListField(sName, items, sDefault, getFontParam(theCall), txX1, txY1, txX2, txY2);
            return 0;
        }
        return 0;
    }

    /**
     * AddHiddenField requires -name and a non-empty -value, and passes both to addHidenField.
     */
    public int myAddHiddenFieldFunc(LassoCall theCall, int notUsed) {
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddHiddenField", 0);
        }
        PDFDoc thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            String sName = getParamValue(theCall, "-name");
            if (sName == null) {
                theCall.setResultMessage("PDF_Doc->AddHiddenField: -name parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            String sVal = getParamValue(theCall, "-value");
            if ((sVal == null) || (sVal.length() < 1)) {
                theCall.setResultMessage("PDF_Doc->AddHiddenField: -value parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            thePDFDoc.addHidenField(sName, sVal);
            return 0;
        }
        return 0;
    }

    /**
     * AddSubmitButton requires -name, -value and -url; -caption falls back to -value. Example:
     * -value='Send' without -caption shows Send.
     */
    public int myAddSubmitButtonFunc(LassoCall theCall, int notUsed) {
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddSubmitButton", 0);
        }
        PDFDoc thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            FloatValue dblVal;
            // getFloatValue() sets gerr when the parameter is missing or not a decimal.
            left = (dblVal = getFloatValue(theCall, "-left")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddSubmitButton: -left parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            top = (dblVal = getFloatValue(theCall, "-top")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddSubmitButton: -top parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            width = (dblVal = getFloatValue(theCall, "-width")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddSubmitButton: -width parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txX1 = left;
            txX2 = left + width;

            height = (dblVal = getFloatValue(theCall, "-height")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddSubmitButton: -height parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txY1 = top - height;
            txY2 = top;

            String sName = getParamValue(theCall, "-name");
            if (sName == null) {
                theCall.setResultMessage("PDF_Doc->AddSubmitButton: -name parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            String sVal = getParamValue(theCall, "-value");
            if (sVal == null) {
                theCall.setResultMessage("PDF_Doc->AddSubmitButton: -value parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }

            String sUrl = getParamValue(theCall, "-url");
            if (sUrl == null) {
                theCall.setResultMessage("PDF_Doc->AddSubmitButton: -url parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }

            String sCaption = getParamValue(theCall, "-caption");
            if (sCaption == null) {
                sCaption = sVal;
            }
            thePDFDoc.addSubmitButton(sName, sCaption, sVal, sUrl, getFontParam(theCall), txX1, txY1, txX2, txY2);
        }
        return 0;
    }

    /**
     * Same as AddSubmitButton without -url, passed to addRstButton.
     */
    public int myAddResetButtonFunc(LassoCall theCall, int notUsed) {
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddResetButton", 0);
        }
        PDFDoc thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            FloatValue dblVal;
            // getFloatValue() sets gerr when the parameter is missing or not a decimal.
            left = (dblVal = getFloatValue(theCall, "-left")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddResetButton: -left parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            top = (dblVal = getFloatValue(theCall, "-top")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddResetButton: -top parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            width = (dblVal = getFloatValue(theCall, "-width")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddResetButton: -width parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txX1 = left;
            txX2 = left + width;

            height = (dblVal = getFloatValue(theCall, "-height")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddResetButton: -height parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            txY1 = top - height;
            txY2 = top;

            String sName = getParamValue(theCall, "-name");
            if (sName == null) {
                theCall.setResultMessage("PDF_Doc->AddResetButton: -name parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            String sVal = getParamValue(theCall, "-value");
            if (sVal == null) {
                theCall.setResultMessage("PDF_Doc->AddResetButton: -value parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            String sCaption = getParamValue(theCall, "-caption");
            if (sCaption == null) {
                sCaption = sVal;
            }
            thePDFDoc.addRstButton(sName, sCaption, sVal, getFontParam(theCall), txX1, txY1, txX2, txY2);
        }
        return 0;
    }

    /*********************** 
    ***********************
     *
     * Support functions
    ***********************
    ***********************/
    public FloatValue getFloatValue(LassoCall theCall, String param) {
        // Finds a named parameter and reads it as a decimal. gerr takes the findTagParam2 code,
        // then the typeGetDecimal code, so a null return leaves the failing code in gerr and a
        // non-null return leaves gerr at 0.
        LassoTypeRef ref = new LassoTypeRef();
        FloatValue val = new FloatValue();

        if (0 != (gerr = theCall.findTagParam2(param, ref))) {
            return null;
        } else {
            if (0 != (gerr = theCall.typeGetDecimal(ref, val))) {
                return null;
            } else {
                return val;
            }
        }
    }

    // Returns 1 for true or a bare parameter, 0 for any other value, -1 when the parameter is absent.
    public IntValue getBooleanValue(LassoCall theCall, String param) {
        // The value's data() decides: TRUE gives 1 since case is ignored, no gives 0, and a found
        // parameter with null data gives 1.
        LassoValue value = new LassoValue();
        String data;

        int errorCode = theCall.findTagParam(param, value);
        if (0 == errorCode) {
            data = value.data();
            if (data != null) {
                if (data.equalsIgnoreCase("true")) {
                    return new IntValue(1);
                } else {
                    return new IntValue(0);
                }
            }
            return new IntValue(1);
        } else if (0 == theCall.tagParamIsDefined(param)) {
            return new IntValue(1);
        } else {
            return new IntValue(-1);
        }
    }

    /**
     * Applies fullyQualifyPath, then resolvePath, then getPlatformSpecificPath, each feeding the
     * next. It is used for the -file of PDF_Doc, PDF_Font and PDF_Barcode, the watermark image and
     * the AddImage path.
     */
    String internalToFullPath(LassoCall theCall, String filePath) {
        String fullPath = null;
        fullPath = theCall.fullyQualifyPath(filePath);
        fullPath = theCall.resolvePath(fullPath);
        fullPath = LassoCall.getPlatformSpecificPath(fullPath);
        return fullPath;
    }

    /**
     * Registers the five constructor tags, each with its handler method in this class and the same
     * numeric argument 3. Member tags are attached to each value when its constructor runs, not
     * here.
     */
    public void registerLassoModule() {
        registerTagModule(
            "PDFTag", //The Class name for where the tagdefinitions can be found.
            "PDF_Doc", //The tagName for the Custom Tag.
            "tagPDFDocFunc", //The function name where the tag will be handled.
            3, "To Implement PDF_Doc tag");
        registerTagModule(
            "PDFTag", //The Class name for where the tagdefinitions can be found.
            "PDF_Font", //The tagName for the Custom Tag.
            "tagPDFFontFunc", //The function name where the tag will be handled.
            3, "To Test PDF_Font tag");
        registerTagModule(
            "PDFTag", //The Class name for where the tagdefinitions can be found.
            "PDF_Table", //The tagName for the Custom Tag.
            "tagPDFTableFunc", //The function name where the tag will be handled.
            3, "To Test PDF_Table tag");
        registerTagModule(
            "PDFTag", //The Class name for where the tagdefinitions can be found.
            "PDF_Barcode", //The tagName for the Custom Tag.
            "tagPDFBarcodeFunc", //The function name where the tag will be handled.
            3, "To Test PDF_Barcode tag");
        registerTagModule(
            "PDFTag", //The Class name for where the tagdefinitions can be found.
            "PDF_Graphic", //The tagName for the Custom Tag.
            "tagPDFGraphicFunc", //The function name where the tag will be handled.
            3, "To Implement PDF_Graphic tag");

    } /* registerLassoModule() */

} /* Class PDFTag */

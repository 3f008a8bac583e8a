import com.blueworld.lassopro.FloatValue;
import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;
import com.lowagie.text.Rectangle;

/**
 * Lasso tag module. tagPDFDocFunc builds a PDFDoc from the tag parameters and returns it wrapped
 * in a custom PDF_Doc type. Each PDF_Doc member is bound by method name to a public method of this
 * class, so renaming a method here breaks that member.
 */
public class PDFTag extends LassoTagModule{
	

	private int gerr=0;

	
	public void finalize(){
		
	}

	
	/**
	 * Builds, configures and opens a PDFDoc, then registers the PDF_Doc members. Any exception
	 * thrown on the way is reported as -9953.
	 */
	public int tagPDFDocFunc(LassoCall call, int privData){

		int err=1;

        try{
        	
	        PDFDoc pdf_doc=new PDFDoc();
	        LassoValue myvalue=new LassoValue();
	
	        // count the params
	        IntValue numParams = new IntValue();
	        call.getTagParamCount(numParams);
	
	        // get the filename if present
	       	String filename=getParamValue(call, "-file");
	
	        //get the watermark if present
	        LassoTypeRef watermark_ref = new LassoTypeRef();
	        LassoTypeRef watermark_value = new LassoTypeRef();
	        LassoValue watermarkValue = new LassoValue();
	        String watermark=null;
	        float left=0;
	        float top=0;
	
	
	    	//get the watermark parameter
	    	if(0==call.findTagParam2("-watermark",watermark_ref)){
	    			//if there is a value
	    			if(0 == call.typeGetName(watermark_ref,watermarkValue) && watermarkValue.name().equalsIgnoreCase("map")){
	    		    	//find the image element
	    	        	LassoTypeRef key = new LassoTypeRef();
	    	        	// One key ref is reallocated for each lookup: "image", then "left", then
	    	        	// "top". watermark_value is overwritten by each lookup.
	    	        	call.typeAllocString(key,"image");
	
	    	        	//get the image parameter from the map
	    				int ret=call.mapFindElement(watermark_ref,key,watermark_value);
	
	    				if(0==ret){
	    					LassoValue LV = new LassoValue();
	
	    					//make sure that it is valid
	    					if(0==call.typeGetString(watermark_value,LV)){
	
		    					//set the watermark param to the file path string
	    						watermark=(String)LV.name();	
		    					
		    		    		// left and top are read only when the image entry is a string.
		    		    		// Otherwise both stay 0.
		    		    		call.typeAllocString(key,"left");
		    				
		    					// One FloatValue serves both positions. left is copied out before
		    					// the "top" read overwrites it.
		    					FloatValue posval= new FloatValue();
		    					
		    					// If either the lookup or the decimal read fails, the position
		    					// keeps its default of 0.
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
				// A missing -file is passed to createDoc as null, without path conversion.
				filename=internalToFullPath(call, filename);
			}
			
	
			if(watermark != null){
					watermark=internalToFullPath(call,watermark);
			}
	
			// Watermark, position and format must be known when the document is created. All later
			// settings are applied to it before openDoc.
			pdf_doc.createDoc(filename, watermark, left, top, getParamValue(call, "-format"));

			// -1 means the dimension was not given.
			Long tmpwidth = new Long(-1);
			Long height =  new Long(-1);
			String width = getParamValue(call, "-width");
	
			if( width != null){
				//there are values already
				tmpwidth=new Long(width);
			}
	
			String tmpheight = getParamValue(call, "-height");	
			// The page size is set only when both -width and -height are present. For example,
			// -width=612 and -height=792 give Rectangle(612, 792). A height given without a width
			// is ignored.
			if( tmpheight != null && width!=null){
				//there are values already
				height=new Long(tmpheight);
	
				// set the page size
				pdf_doc.setPageSize(new Rectangle(tmpwidth, height));
	
			}
	
			// -size is read only when neither explicit dimension was given.
			if(height < 0 &&  tmpwidth < 0){
				width=getParamValue(call, "-size");
			}
	
			LassoTypeRef margin_ref = new LassoTypeRef();
			LassoTypeRef margin_value = new LassoTypeRef();
	
	
			// All four margins default to 0 and are passed to setMargins by position, 0 through 3.
			float[] margins = new float [4];
	
			margins[0] = 0;
			margins[1] = 0 ;
			margins[2] = 0;
			margins[3] = 0;

	
	    	//there was a margins parameter passed
			if(0==call.findTagParam2("-margins",margin_ref) && 0 == call.typeGetName(margin_ref,myvalue)){
	
					//if a valid array was passed in
					if(myvalue.name().equalsIgnoreCase("array")){
						
						IntValue size = new IntValue();
					
						// setMargins still runs when the array size cannot be read or -margins is
						// not an array. In that case all four values are 0.
						if(0 == call.arrayGetSize(margin_ref, size)){

							//process each of the margins array elements
							for (int x = 0; x < size.intValue(); x++){
								//define margin position  value
								margins[x]=0;

								//get the element
								call.arrayGetElement(margin_ref, x, margin_value);

								//define the type fo value
								LassoValue margin_strval = new LassoValue();

								call.typeGetName(margin_value, margin_strval);
							
								FloatValue dou = new FloatValue();

								// Only decimal and integer elements are read. An element of any
								// other type leaves its slot at 0.
								if(margin_strval.name().equalsIgnoreCase("decimal")){
									call.typeGetDecimal(margin_value, dou);
									margins[x]=dou.floatValue();

								}else if(margin_strval.name().equalsIgnoreCase("integer")){
									IntValue il = new IntValue();
									call.typeGetInteger(margin_value, il);
									margins[x]=il.intValue();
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
			String fontcolor = getParamValue(call, "-color");	
			if( fontcolor != null){		
	
				//set the color
				pdf_doc.setDocColor(fontcolor);
	
			}
	
	
			//set whether or not to use the date
			if(getBooleanValue(call,"-usedate").intValue() != 0 ){
				//set the use date option
				pdf_doc.setUseDate();
			}
	
	
			// fontcolor is reused as a scratch holder for each string option. It is reset to null
			// between lookups.
			fontcolor=null;
	
			//
			//set the document details from the tag options
			//
	
			fontcolor=getParamValue(call, "author");
			// author, title, subject, keywords and creator are looked up without the leading
			// hyphen used by the other options.
			if(fontcolor != null ){
				pdf_doc.setDocAuthor(fontcolor);
			}
			fontcolor=null;
	
			fontcolor=getParamValue(call, "title");	
			if(fontcolor != null ){	
				pdf_doc.setDocTitle(fontcolor);
			}
			fontcolor=null;
	
			fontcolor=getParamValue(call, "subject");
	
			if(fontcolor != null ){	
				pdf_doc.setDocSubject(fontcolor);
			}
			fontcolor=null;
	
	
	
			fontcolor=getParamValue(call, "keywords");	
			if(fontcolor != null ){
				pdf_doc.setDocKeywords(fontcolor);
			}
			fontcolor=null;
	
			fontcolor=getParamValue(call, "creator");	
			if(fontcolor != null ){
				pdf_doc.setDocCreator(fontcolor);
			}
			fontcolor=null;
	
			//process -nocompress option... default is to compress
			if(1==getBooleanValue(call,"-nocompress").intValue()){
				//set the compression flag to false
				pdf_doc.setCompress(false);
			}else{
				//default or did not have -nocompress set
				pdf_doc.setCompress(true);
			}
	
			//process -pageheader option
			fontcolor=getParamValue(call, "-pageheader");	
			if(fontcolor != null ){
				pdf_doc.setHeader(fontcolor);
			}
			fontcolor=null;
	
	
			int pageNumber=0;
	
	
			//process -pageno option
			fontcolor=getParamValue(call, "-pageno");	
			if(fontcolor != null ){
				// A non-numeric -pageno throws NumberFormatException, which the catch below
				// handles.
				Integer pno= new Integer(fontcolor);
		        pdf_doc.setDocPageNumber(pno);
			}
			fontcolor=null;
	
	
			//open the pdf doc for writing
			pdf_doc.openDoc();
	
			// Custom Lasso type that carries pdf_doc and exposes the members registered below.
			LassoTypeRef PDF_Doc = new LassoTypeRef();
	
			LassoTypeRef funcTag;
		
			//register the member tags of the PDF_Doc type
			callReturn:{
	
				// If the type cannot be allocated, the labelled block is left. Registration and
				// returnTagValue are both skipped.
				if( (err = call.typeAllocCustom(PDF_Doc,"PDF_Doc")) != 0) break callReturn;
	
				funcTag = new LassoTypeRef();
		        // A member whose tag allocation fails is skipped without error. A failed
		        // typeAddMember ends the call: the first eight return -9953, the rest return the
		        // Lasso error code.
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
		        // The same method is registered under both AddPage and NewPage, so the two members
		        // behave the same.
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
		        // myAddTextFunc is bound to several member names: AddText, DrawText, AddPhrase,
		        // AddParagraph, AddSection, AddChapter and AddList.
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
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddImageFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddImage",funcTag)) != 0) return err;
				}			        
	
		       
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myAddTextFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"AddList",funcTag)) != 0) return err;
				}			        
	
	
		        funcTag = new LassoTypeRef();
		        if(call.typeAllocTag(funcTag,"PDFTag","myCloseDocFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"Close",funcTag)) != 0) return err;
				}			        
			
		        funcTag = new LassoTypeRef();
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
		        if(call.typeAllocTag(funcTag,"PDFTag","myOnConvertFunc") == 0){
					if((err = call.typeAddMember(PDF_Doc,"onconvert",funcTag)) != 0) return err;
				}			        	        
	
	
		        funcTag = new LassoTypeRef();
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
	
				// The Java object is attached only after every member is registered. Member
				// methods get it back through getPdfDoc on self.
				if ((err = call.typeSetCustomJavaObject(PDF_Doc,pdf_doc)) != 0) return setError(call, "PDF_Doc:Error setting pdf_doc object", err);
	
				if ((err = call.returnTagValue(PDF_Doc)) != 0) break callReturn;     
				
			}
			
			return(0);
			
		}catch(Exception e){
			// Parse failures such as a non-numeric -width, -height or -pageno land here and are
			// returned as -9953 with the exception text.
			e.printStackTrace();
			call.setResultMessage( e.toString());
			call.setResultCode(-9953);
			return(-9953);
		}
	
	} // end of tagPDFDocFunc()
	
	
	/**
	 * Returns the four document margins as a Lasso array of decimals, in the order given by
	 * getDocMargins.
	 */
	public int myGetMarginsFunc(LassoCall call, int privData)
	{	
		
		PDFDoc pdf_doc=null;
		LassoTypeRef self=new LassoTypeRef();
		int err=0;
	
		// With no self, or with no PDFDoc attached to it, the Unknown Error branch is taken.
		if( call.getTagSelf( self) == 0){
			pdf_doc=getPdfDoc(call, self);
		}
		
		if( pdf_doc != null ){
	
			// This array is replaced by the result of getDocMargins.
			float[] margins = new float[4];
	
			//Get the margin array
			margins=pdf_doc.getDocMargins(); 
	
	
			LassoTypeRef thisPDF = new LassoTypeRef();
			LassoTypeRef margin_array =new LassoTypeRef();
	
			//create a new Lasso array for the margins that are to be returned
			LassoTypeRef[] holder = new LassoTypeRef[4];
	
			//create a variable to hold the margin data
			LassoTypeRef bert = new LassoTypeRef();					
			LassoTypeRef ernie = new LassoTypeRef();					
			LassoTypeRef elmo = new LassoTypeRef();					
			LassoTypeRef bigbird = new LassoTypeRef();					
			
			
			//put the the margins into the variables
			call.typeAllocDecimal(bert,margins[0]);
	   		
	   		call.typeAllocDecimal(ernie,margins[1]);
	   		call.typeAllocDecimal(elmo,margins[2]);
	   		call.typeAllocDecimal(bigbird,margins[3]);
	
			//put the margins int he array to be returned
			holder[0]=bert;
			// The positions in holder follow the margins order, so the Lasso array indexes match
			// getDocMargins.
			holder[1]=ernie;
			holder[2]=elmo;
			holder[3]=bigbird;
			
			//allocate the array filled with the margin info to be returned
			call.typeAllocArray(margin_array,holder);
	
	
			call.returnTagValue(margin_array);
			// err is never changed from 0 in this method, so setError receives 0 here.
			return setError(call, "PDF_Doc:(GetMargin) Error getting the margins", err);
	
		}else{
			return setError(call, "PDF_Doc:(GetMargin) Unknown Error", err);
		}
	
	}
}

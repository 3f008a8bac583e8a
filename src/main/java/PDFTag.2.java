import com.blueworld.lassopro.FloatValue;
import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;

/**
 * Tag handlers for PDF_Doc. Each one takes the LassoCall and returns 0 on success or a nonzero
 * code, and each finds its PDFDoc through the tag's self reference.
 */
public class PDFTag extends LassoTagModule 
    {
    /**
     * This is the result code set when AddBarcode's -left or -top is missing. Only AddBarcode
     * reads it, and nothing shown assigns it after this line.
     */
    private int gerr=0;


public int myGetSizeFunc(LassoCall call,int caller)
{
	LassoTypeRef self= new LassoTypeRef();
	int err=0;
	int[] coord;
	PDFDoc MyDoc=null;

	// getTagSelf returns 0 on success. Only then is the document looked up; otherwise MyDoc stays
	// null and the Unknown Error branch runs.
	if(call.getTagSelf(self)==0)
		MyDoc=getPdfDoc(call,self);
		
	if(MyDoc!=null)
	{
		coord=MyDoc.getDocSize();

	LassoTypeRef r = new LassoTypeRef();
	// The result is a two-element array holding coord[0] and coord[1], in the order getDocSize
	// returns them.
	LassoTypeRef[] elems = new LassoTypeRef[2];
	LassoTypeRef type1 = new LassoTypeRef();
	LassoTypeRef type2 = new LassoTypeRef();

	call.typeAllocInteger(type1, coord[0]);
	call.typeAllocInteger(type2, coord[1]);

	elems[0] = type1;
	elems[1] = type2;

	call.typeAllocArray(r, elems);

					call.returnTagValue(r);


		return (setError(call,"PDF_Doc:(GetSize) Error getting the size",err));
	}
	else
		return (setError(call,"PDF_Doc:(GetSize) Unknown Error",err));
}

//-------------------------------------------------------------------------------------------------------
	public int myGetDocColorFunc(LassoCall call,int caller)
	{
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

			// A null color becomes fallback text, so the caller always receives a string.
			if(str==null)
				str="Unable to get color";

			// A failed string allocation returns its own code directly, without setting a message.
			if((errc=call.typeAllocString(strlr,str))!=0)
				return errc;
			else
				call.returnTagValue(strlr);

				return 0;
		}
	}

		// This is reached only when self resolved but no document was found. It returns 0 with no
		// value set.
		return 0;
	}

//--------------------------------------------------------------------------------------------------------
	public int myGetDocFormatFunc(LassoCall call,int caller)
	{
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

	 public int myGetDocHeaderFunc(LassoCall call,int caller)
		{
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
					// The string passed to getDocHeader comes from getString(call).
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

	public int myOnConvertFunc(LassoCall call,int caller)
	{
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

				// Unlike the other getters, this one has no null fallback; str goes to
				// typeAllocString as returned.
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

	 public int myGetDocHeadersFunc(LassoCall call,int caller)
		{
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

					// key and value are reused for every entry. Each one is refilled by
					// typeAllocString before its mapSetElement call.
					LassoTypeRef key = new LassoTypeRef();
					LassoTypeRef value = new LassoTypeRef();
					// Any field whose getter returns null is left out, so the map can be empty.
					// Entries are tried in the order Title, Subject, Author, Creator, Keywords.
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
	public int myGetPageNumFunc(LassoCall call,int caller)
	{
		LassoTypeRef self= new LassoTypeRef();
		int err=0;
		int errc;
		PDFDoc MyDoc=null;

		if(call.getTagSelf(self)==0)
			MyDoc=getPdfDoc(call,self);

		if(MyDoc!=null)
		{

				LassoTypeRef intval= new LassoTypeRef();

				// Here errc holds the page number, not an error code.
				errc=MyDoc.getDocPageNumber();
				call.typeAllocInteger(intval,errc);
				call.returnTagValue(intval);



			return (setError(call,"PDF_Doc:(GetPageNumber) Error getting the Page Number",err));
		}
		else
			return (setError(call,"PDF_Doc:(GetPageNumber) Unknown Error ",err));
	}
	//-----------------------------------------------------------------------------------------------------------
	public int mySetPageNumFunc(LassoCall call,int caller)
	{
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
				// -9956 is returned without calling setError, so no message is attached.
				if(val==null)
					return(-9956);

				// A non-numeric string makes Integer.parseInt throw NumberFormatException, which
				// this method does not catch.
				if((errc=MyDoc.setDocPageNumber(Integer.parseInt(val)))!=0)
					return (setError(call,"PDF_Doc:(SetPageNumber) Error setting the Page Number",errc));
				else
					return errc;
		}
		else
			return (setError(call,"PDF_Doc:(SetPageNumber) Unknown Error",err));
	}
	//-----------------------------------------------------------------------------------------------------------------
public int myAddPageFunc(LassoCall call,int caller)
{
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

	public int myAddGraphicsFunc(LassoCall call,int caller)
	{
		int errc=0;

		// Any exception in the lookup or the add, including one from lval.name(), is reported as
		// Unknown Error with whatever errc last held.
		try{
			PDFDoc MyDoc=null;
			PDFGraphics MyGfx=null;
			LassoTypeRef self= new LassoTypeRef();
			LassoTypeRef obj2= new LassoTypeRef();
			LassoValue lval = new LassoValue();

			if(call.getTagSelf(self)==0)
				MyDoc=getPdfDoc(call,self);

				// Only a first parameter whose type name equals "PDF_Graphic", ignoring case, is
				// unwrapped. If the parameter was fetched but has another type, MyGfx stays null
				// and the error path reports errc 0.
				if((errc=call.getTagParam2(0,obj2))==0)
				{
					if(call.typeGetName(obj2,lval)==0){
						if((lval.name()).equalsIgnoreCase("PDF_Graphic"))
						{
							MyGfx=getPdfGraphics(call,obj2);
						}
					}
				}

				if(MyDoc!=null && MyGfx!=null)
				{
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

	public int myAddTableFunc(LassoCall call,int caller)
	{
		int errc=0;
	  	try{
			PDFDoc MyDoc=null;
			PDFTable MyTab=null;
			LassoTypeRef self= new LassoTypeRef();
			LassoTypeRef para= new LassoTypeRef();
			LassoValue lval = new LassoValue();


			if(call.getTagSelf(self)==0)
				MyDoc=getPdfDoc(call,self);

			// This is the same pattern as AddGraphics: only a "PDF_Table" parameter is accepted,
			// and a mismatch leaves errc at 0 in the error result.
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
	public int myAddBarcodeFunc(LassoCall call,int caller)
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
			FloatValue lval3;

			if(call.getTagSelf(self)==0)
				MyDoc=getPdfDoc(call,self);


			// -left and -top are validated before the barcode parameter is fetched. A missing one
			// returns without touching the barcode.
			lval3 = getFloatValue(call, "-left");

			if (lval3 == null) {
				call.setResultMessage( "PDF_Doc->AddBarcode: -left parameter missing/invalid" ) ;
				call.setResultCode( gerr ) ;
				return gerr;
				}

			left = lval3.floatValue();
			lval3 = getFloatValue(call, "-top");

			if (lval3 == null) {
				call.setResultMessage( "PDF_Doc->AddBarcode: -top parameter missing/invalid" ) ;
				call.setResultCode( gerr ) ;
				return gerr;
				}

			top = lval3.floatValue();


			// Only a "PDF_Barcode" parameter is unwrapped. Otherwise MyBarCode stays null and the
			// shared error message is used.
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
				if((errc=MyDoc.addBarcode(MyBarCode,left,top))!=0)
					return (setError(call,"PDF_Doc:(AddBarcode)Error adding the Barcode object to Document",errc));
				else
					return errc;
			}
			else
				return (setError(call,"PDF_Doc:(AddBarcode)Error adding the Barcode object to Document",errc));

		}

		catch(Exception e){

			return (setError(call,"PDF_Doc:(AddBarcode)Unknown Error",errc));}


		}
	//---------------------------------------------------------------------------------------
	public int mySetFontFunc(LassoCall call,int caller)
	{
		int errc=0;
	  	try{
			PDFDoc MyDoc=null;
			PDFFont MyFont=null;
			LassoTypeRef self= new LassoTypeRef();
			LassoTypeRef para= new LassoTypeRef();
			LassoValue lval = new LassoValue();


			if(call.getTagSelf(self)==0)
				MyDoc=getPdfDoc(call,self);

			// Only a "PDF_Font" parameter is accepted. setFont receives the unwrapped value from
			// getFont.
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

public int mySetLineWidthFunc(LassoCall call,int caller)
{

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

				// A non-numeric string makes Float.parseFloat throw. "NaN" parses and is rejected
				// by the check below.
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

	public int myLineFunc(LassoCall call,int caller)
	{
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
		// The parameter count is read before the document is checked, so a wrong count is reported
		// even when no document was found.
		call.getTagParamCount(ecnt);

		// four parameters draw a full line, two continue the line to a point
		cnt = ecnt.intValue();
		if(cnt == 4)
			pcnt = 0;
		else if(cnt == 2)
			pcnt = 1;
		else
			return (setError(call,"PDF_Doc:(Line)Parameters not sufficient",err));

		if(MyDoc!=null)
		{
				lval=new LassoValue();
				// Each coordinate is read through its string form. If a parameter fetch fails,
				// that coordinate stays 0.
				if(0==call.getTagParam(0,lval))
					val=lval.name();


				lval=new LassoValue();
				if(0==(call.getTagParam(1,lval)))
					val1=lval.name();

				// With four parameters, positions 2 and 3 give the end point x2, y2.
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
				// x1, y1 always come from positions 0 and 1. For example, Line(10,20,30,40) calls
				// docLine(10,20,30,40), and Line(30,40) calls docLineTo(30,40).
				if(val!=null)
					x1=Float.parseFloat(val);

				if(val1!=null)
					y1=Float.parseFloat(val1);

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

   }

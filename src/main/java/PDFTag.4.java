import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;

// Tag functions that add text, phrases, paragraphs, sections, chapters, lists and images to a
// PDF document, that read elements of a document, and that create and draw with PDF graphics
// objects.
// Members used here and declared elsewhere in the class:
//   public Font getFontParam(LassoCall call)
//   int setError(LassoCall call, String s, int i)
//   String internalToFullPath(LassoCall call, String s)
public class PDFTag extends LassoTagModule {

	public int myAddTextFunc(LassoCall call, int notused) {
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
		
		// The same function serves seven tags, told apart by tag name with case ignored. The
		// -anchor, -name, -goto and -file values below are read once and shared by every branch
		// that takes them.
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

		String anchor = getParamValue(call, "-anchor");
		String name = getParamValue(call, "-name");
		String goToName = getParamValue(call, "-goto");
		String link = getParamValue(call, "-file");

		if (isAddText) {
			String chunk = null;
			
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
			LassoValue tagResult = new LassoValue();
			float leading = 0;

			phrase = getString(call);
			
			String leadingstr = getParamValue(call, "-leading");

			// -leading must be text that Float.parseFloat accepts. When it is absent, the leading
			// stays 0.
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

				// docAddParagraph takes the right margin before the left one, so the two margin
				// arguments go in the opposite order from how they are read above.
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
			LassoValue tagResult = new LassoValue();

			int num = 0;
			String snum = null;
			
			chapter = getString(call);
			
			snum = getParamValue(call, "-number");
			
			// -number must be an integer string. When it is absent, 0 is passed as the chapter
			// number.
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
				
				// docDrawText takes y before x: -top goes third and -left fourth. Any of -left,
				// -top, -width, -height or -leading that is not given is passed as 0.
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
			
			format = getParamValue(call, "-format");
			
			// Only an array as the first unnamed parameter fills paramArray. Any other value
			// leaves it null, and docAddList is still called with null.
			if (call.getTagParam2(0, param) == 0 && call.typeGetName(param, tparam) == 0 && tparam.name().equalsIgnoreCase("array")) {
				IntValue isize = new IntValue();

				if (call.arrayGetSize(param, isize) == 0) {
					paramsize = isize.intValue();
					paramArray = new String[paramsize];
					for (int i = 0; i < paramsize; i++) {
						LassoTypeRef element = new LassoTypeRef();
						LassoValue tElement = new LassoValue();

						call.arrayGetElement(param, i, element);
						call.typeGetString(element, tElement);
						// Each element is taken as its string form, so numbers in the array become
						// their text.
						paramArray[i] = tElement.name();
					}
				}
			}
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

		// Reached when the tag name matches none of the seven names, and also when addlist has no
		// document. Both cases report the AddList message with errcode 0.
		return setError(call, "PDF_DOC:(AddList) Error adding a List", errcode);
	}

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
				// Lasso-internal paths are resolved to full file paths before the document reads
				// the image. -left and -top default to 0.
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
			 	return setError(call, "PDF_Doc:(AddImage)Unable to add Image to the document", errcode);
			
		} else
			return setError(call, "PDF_Doc:(AddImage)Unknown Error", errcode);
	}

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
				// If there is no PDFDoc on self, errcode is still 0 from getTagSelf, so the tag
				// succeeds with no return value.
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
				// The null count is replaced with a message, so the caller always receives a
				// string.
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

	public int myCloseDocFunc(LassoCall call, int notUsed) throws Exception {
		LassoTypeRef self_ref = new LassoTypeRef();
		
		// The getTagSelf result is not checked. Closing happens only when a PDFDoc is found, and
		// the tag always returns 0.
		call.getTagSelf(self_ref);
		PDFDoc pdfdoc = getPdfDoc(call, self_ref);
		
		if (pdfdoc != null)
			pdfdoc.closeDoc();

		return 0;
	}

	public PDFDoc getPdfDoc(LassoCall call, LassoTypeRef self) {
		Object pdfref = null;
		
		if (self != null)
			pdfref = call.typeGetCustomJavaObject(self);
		// The custom Java object on self must be a PDFDoc. Any other type throws
		// ClassCastException here.
		if (pdfref != null)
			return ((PDFDoc) pdfref);
		else
			return null;
	}

	public PDFGraphics getPdfGraphics(LassoCall call, LassoTypeRef self) {
		Object pdfref = null; 
		
		if (self != null)
			pdfref = call.typeGetCustomJavaObject(self);
		// The custom Java object on self must be a PDFGraphics. Any other type throws
		// ClassCastException here.
		if (pdfref != null)
			return ((PDFGraphics) pdfref);
		else
			return null;
	}

	public String getString(LassoCall call) {
		LassoValue tparam = new LassoValue();
		
		// Reads the first unnamed parameter and returns null when there is none. Callers treat
		// null as missing content.
		if (0 == call.getTagParam(0, tparam))
			return tparam.name();
		return null;
	}
	
	public String getParamValue(LassoCall call, String paramname) {
		LassoValue tempValue = new LassoValue();
		
		// Returns null for an absent parameter. Callers then keep their default of 0 or pass null
		// on.
		if (0 == call.findTagParam(paramname, tempValue))
			return tempValue.data();
		
		return null;
	}
	
	public int tagPDFGraphicFunc(LassoCall call, int notUsed) {
		PDFGraphics graphics = new PDFGraphics();
		int errcode;
		LassoValue tValue = new LassoValue();
		LassoTypeRef ref = new LassoTypeRef();

		// If the custom type cannot be allocated, the tag returns 0 with no value.
		errcode = call.typeAllocCustom(ref, "PDF_Graphic");

		if (errcode == 0) {
			LassoTypeRef drawMethod = new LassoTypeRef();

			// The third argument names a method of PDFTag by its string, so renaming a tag method
			// means changing the matching string here. When typeAllocTag fails, that member is
			// skipped and setup goes on; when typeAddMember fails, the tag returns that code with
			// no value.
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
			
			// The PDFGraphics object is attached only after all members are added. getPdfGraphics
			// reads it back from self in each member call.
			errcode = call.typeSetCustomJavaObject(ref, graphics);
			if (errcode != 0) {
				return setError(call, "PDF_Graphics:Error setting pdf_graphics object", errcode);
			}
			else
				call.returnTagValue(ref);
		}
		return 0;
	}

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
			
		// A failed getTagSelf returns -1 directly, without setError.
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
						for (int j = 0; j < size; j++) {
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
						for (int j = 0; j < size; j++) {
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
			
			errcode = call.findTagParam("-width", iValue);
			if (errcode == 0) {
				String number = iValue.data();
				// The width is parsed as a float and then truncated toward zero: "2.7" gives 2 and
				// "-1.5" gives -1.
				if (number != null)
					width = (int)(Float.parseFloat(number));
			}
			
			errcode = call.findTagParam("-color", iValue);
			if (errcode == 0) {
			 	color = iValue.data();
			}
			
			// Missing or non-array -from or -to leave their points at (0, 0). Only the first two
			// integers of each array are used, as x then y.
			errcode = graphics.grDrawLine(from[0], from[1], to[0], to[1], width, color);

			if (errcode == 0)
				return errcode;
			else
				return setError(call, "PDF_Graphic:(DrawLine) Error drawing a Line", errcode);
				
		} else
			return setError(call, "PDF_Graphic:(DrawLine) Unknown Error", errcode);	
	}
			
	public int myDrawRectangleFunc(LassoCall call, int notused) {
		int errcode = 0;
		LassoTypeRef self = new LassoTypeRef();
		LassoTypeRef boundsElement = new LassoTypeRef();
		LassoValue ltValue = new LassoValue();
		PDFGraphics graphics = null;
		String color = null;
		int bounds[] = new int[4];
		
		// -bounds is checked before self, so a missing or unnamed -bounds fails with code 0 even
		// when self is not a graphics object.
		if (call.findTagParam2("-bounds", boundsElement) != 0 || call.typeGetName(boundsElement, ltValue) != 0) {
			return setError(call, "PDF_Graphic:(DrawRectangle) Unknown Error", 0);		
		}
		
		errcode = call.getTagSelf(self);

		if (errcode == 0)
			graphics = getPdfGraphics(call, self);
		else 
			return -1;
		
		if (graphics != null) {	
			// A -bounds that is not an array leaves all four bounds at 0. The rectangle is then
			// drawn with zeros.
			if (ltValue.name().equalsIgnoreCase("array")) {
				IntValue ival = new IntValue();
				if (call.arrayGetSize(boundsElement, ival) == 0) {
					for (int i = 0; i < ival.intValue(); i++) {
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
			
			// The four bounds go to grDrawRectangle in array order. A shorter array leaves the
			// rest at 0.
			errcode = graphics.grDrawRectangle(bounds[0], bounds[1], bounds[2], bounds[3], color);
			
			if (errcode == 0)
				return errcode;
			else
				return setError(call, "PDF_Graphic:(DrawRectangle) Error drawing a Rectangle", errcode);
			
		} else 
			return setError(call, "PDF_Graphic:(DrawRectangle) Unknown Error", errcode);
	}

}

import com.blueworld.lassopro.FloatValue;
import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;

/***********************************************************************
Lasso custom tag module for the PDF_Doc, PDF_Font, PDF_Table and PDF_Barcode
tags. The registerLassoModule function (at end of this file) registers the
tags with the Lasso Pro runtime engine. */
public class PDFTag extends LassoTagModule {

    /**
     * Result code of the most recent getFloatValue call. Every call overwrites it, so it must be
     * checked right after each call and before the next one. As an instance field it is shared by
     * all calls made on the same module object.
     */
    private int gerr = 0;

    //Custom Tag Implementations

    public int myAddRadioButtonFunc(LassoCall theCall, int minMax) {
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        // Without a self reference there is no document to look up, so the call stops before any
        // parameter is read.
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddRadioButton", 0);
        }
        PDFDoc thePDFDoc = (PDFDoc) null;
        thePDFDoc = getPdfDoc(theCall, selfRef);
        // When no document is bound to the tag instance, nothing is added and 0 is returned with
        // no result message.
        if (thePDFDoc != null) {
            FloatValue dblVal = (FloatValue) null;
            // getFloatValue() sets gerr when the parameter is missing or not a decimal.
            left = (dblVal = getFloatValue(theCall, "-left")) != null ? dblVal.floatValue() : 0.0f;
            // A null from getFloatValue always comes with a nonzero gerr, so this return fires
            // before the 0.0f fallback above can be used.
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

            // The box spans left to left + width horizontally; for left 50 and width 100 the x
            // range is 50 to 150.
            txX1 = left;
            txX2 = left + width;

            height = (dblVal = getFloatValue(theCall, "-height")) != null ? dblVal.floatValue() : 0.0f;
            if (gerr != 0) {
                theCall.setResultMessage("PDF_Doc->AddRadioButton: -height parameter missing/invalid");
                theCall.setResultCode(gerr);
                return gerr;
            }

            // Vertically the box runs from top - height up to top; for top 700 and height 20 the y
            // range is 680 to 700.
            txY1 = top - height;
            txY2 = top;

            // -group and -value are required. -9956 is the code this file uses for every missing
            // or invalid string or list parameter.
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
            thePDFDoc.addRadButton(sGroup, sValue, txX1, txY1, txX2, txY2);
            return 0;
        }
        return 0;
    }

    /**
     * Adds a named radio group; only -name is read.
     */
    public int myAddRadioGroupFunc(LassoCall theCall, int minMax) {
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddRadioGroup", 0);
        }
        PDFDoc thePDFDoc = (PDFDoc) null;
        thePDFDoc = getPdfDoc(theCall, selfRef);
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
     * Adds a combo box from a rectangle, a required name, a non-empty -values array, an optional
     * default and the -editable flag.
     */
    public int myAddComboBoxFunc(LassoCall theCall, int minMax) {
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddComboBox", 0);
        }
        PDFDoc thePDFDoc = (PDFDoc) null;
        thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            FloatValue dblVal = (FloatValue) null;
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
            // -default is optional; when it is absent, null is passed on.
            String srvalt = getParamValue(theCall, "-default");

            // getBooleanValue yields 1, 0 or -1. Only 1 sets sec, so an absent -editable (-1) or a
            // value other than true (0) leaves sec false.
            IntValue arg_boolval = getBooleanValue(theCall, "-editable");
            boolean sec = false;
            if (arg_boolval.intValue() == 1) {
                sec = true;
            }

            LassoTypeRef dataRef = new LassoTypeRef();
            LassoValue typeValue = new LassoValue();
            int lva = 0;
            String lbk[] = (String[]) null;
            String lba[] = (String[]) null;
            String[][] tms = (String[][]) null;
            // -values must be an array. A string element supplies the same text for both columns,
            // and a pair supplies its first and second items. Elements of any other type leave
            // both entries null for that row.
            if (0 == theCall.findTagParam2("-values", dataRef)) {
                if (0 == theCall.typeGetName(dataRef, typeValue)) {
                    if (typeValue.name().equalsIgnoreCase("array")) {
                        IntValue arraySize = new IntValue();
                        int errorCode = theCall.arrayGetSize(dataRef, arraySize);
                        // If the size cannot be read, lva stays 0 and the call is rejected below.
                        if (0 == errorCode) {
                            lva = arraySize.intValue();
                            lbk = new String[lva];
                            lba = new String[lva];
                            for (int i = 0; i < lva; i++) {
                                LassoTypeRef elementRef = new LassoTypeRef();
                                errorCode = theCall.arrayGetElement(dataRef, i, elementRef);
                                LassoValue arrayElementType = new LassoValue();
                                errorCode = theCall.typeGetName(elementRef, arrayElementType);
                                if (arrayElementType.name().equalsIgnoreCase("string")) {
                                    LassoValue curElement = new LassoValue();
                                    errorCode = theCall.typeGetString(elementRef, curElement);
                                    lbk[i] = curElement.name();
                                    lba[i] = curElement.name();
                                } else if (arrayElementType.name().equalsIgnoreCase("pair")) {
                                    LassoTypeRef firstRef = new LassoTypeRef();
                                    LassoTypeRef secondRef = new LassoTypeRef();
                                    LassoValue firstVal = new LassoValue();
                                    LassoValue secondVal = new LassoValue();
                                    errorCode = theCall.pairGetFirst(elementRef, firstRef);
                                    errorCode = theCall.typeGetString(firstRef, firstVal);
                                    errorCode = theCall.pairGetSecond(elementRef, secondRef);
                                    errorCode = theCall.typeGetString(secondRef, secondVal);
                                    lbk[i] = firstVal.name();
                                    lba[i] = secondVal.name();
                                }
                            }
                        }
                        // Each row of tms holds [0] from lbk and [1] from lba, in array order; an
                        // element pair of "a" and "Apple" gives the row {"a", "Apple"}.
                        if (lva > 0) {
                            tms = new String[lva][2];
                            for (int i = 0; i < lva; i++) {
                                tms[i][0] = lbk[i];
                                tms[i][1] = lba[i];
                            }
                        }
                    }
                }
            }
            // Reached with lva 0 when -values is absent, is not an array, is empty, or its size
            // could not be read.
            if (lva < 1) {
                theCall.setResultMessage("PDF_Doc->AddComboBox: -values parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            // The font is read from the call only after every required parameter has passed.
            thePDFDoc.addComboBoxField(sName, tms, srvalt, sec, getFontParam(theCall), txX1, txY1, txX2, txY2);
        }
        return 0;
    }

    /**
     * Adds a select list from a rectangle, a required name, a non-empty -values array and an
     * optional default; it has no -editable flag.
     */
    public int myAddSelectListFunc(LassoCall theCall, int minMax) {
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddSelectList", 0);
        }
        PDFDoc thePDFDoc = (PDFDoc) null;
        thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            FloatValue dblVal = (FloatValue) null;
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
            // -default is optional; when it is absent, null is passed on.
            String srvalt = getParamValue(theCall, "-default");

            LassoTypeRef dataRef = new LassoTypeRef();
            LassoValue typeValue = new LassoValue();
            int lva = 0;
            String lbk[] = (String[]) null;
            String lba[] = (String[]) null;
            String[][] tms = (String[][]) null;
            if (0 == theCall.findTagParam2("-values", dataRef)) {
                if (0 == theCall.typeGetName(dataRef, typeValue)) {
                    if (typeValue.name().equalsIgnoreCase("array")) {
                        IntValue arraySize = new IntValue();
                        int errorCode = theCall.arrayGetSize(dataRef, arraySize);
                        if (0 == errorCode) {
                            lva = arraySize.intValue();
                            lbk = new String[lva];
                            lba = new String[lva];
                            for (int i = 0; i < lva; i++) {
                                LassoTypeRef elementRef = new LassoTypeRef();
                                errorCode = theCall.arrayGetElement(dataRef, i, elementRef);
                                LassoValue arrayElementType = new LassoValue();
                                errorCode = theCall.typeGetName(elementRef, arrayElementType);
                                if (arrayElementType.name().equalsIgnoreCase("string")) {
                                    LassoValue curElement = new LassoValue();
                                    errorCode = theCall.typeGetString(elementRef, curElement);
                                    lbk[i] = curElement.name();
                                    lba[i] = curElement.name();
                                } else if (arrayElementType.name().equalsIgnoreCase("pair")) {
                                    LassoTypeRef firstRef = new LassoTypeRef();
                                    LassoTypeRef secondRef = new LassoTypeRef();
                                    LassoValue firstVal = new LassoValue();
                                    LassoValue secondVal = new LassoValue();
                                    errorCode = theCall.pairGetFirst(elementRef, firstRef);
                                    errorCode = theCall.typeGetString(firstRef, firstVal);
                                    errorCode = theCall.pairGetSecond(elementRef, secondRef);
                                    errorCode = theCall.typeGetString(secondRef, secondVal);
                                    lbk[i] = firstVal.name();
                                    lba[i] = secondVal.name();
                                }
                            }
                        }
                        if (lva > 0) {
                            tms = new String[lva][2];
                            for (int i = 0; i < lva; i++) {
                                tms[i][0] = lbk[i];
                                tms[i][1] = lba[i];
                            }
                        }
                    }
                }
            }
            if (lva < 1) {
                theCall.setResultMessage("PDF_Doc->AddSelectList: -values parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            thePDFDoc.addSelectListField(sName, tms, srvalt, getFontParam(theCall), txX1, txY1, txX2, txY2);
            return 0;
        }
        return 0;
    }

    /**
     * Adds a hidden field from -name and a non-empty -value; no rectangle is read.
     */
    public int myAddHiddenFieldFunc(LassoCall theCall, int minMax) {
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddHiddenField", 0);
        }
        PDFDoc thePDFDoc = (PDFDoc) null;
        thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            String sName = getParamValue(theCall, "-name");
            if (sName == null) {
                theCall.setResultMessage("PDF_Doc->AddHiddenField: -name parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }
            String sVal = getParamValue(theCall, "-value");
            // Unlike the other add functions, an empty -value is rejected here as well as a
            // missing one.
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
     * Adds a submit button. The rectangle, -name, -value and -url are required; -caption is
     * optional.
     */
    public int myAddSubmitButtonFunc(LassoCall theCall, int minMax) {
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddSubmitButton", 0);
        }
        PDFDoc thePDFDoc = (PDFDoc) null;
        thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            FloatValue dblVal = (FloatValue) null;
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

            // -url is required; the button is not added without it.
            String sUrl = getParamValue(theCall, "-url");
            if (sUrl == null) {
                theCall.setResultMessage("PDF_Doc->AddSubmitButton: -url parameter missing/invalid");
                theCall.setResultCode(-9956);
                return -9956;
            }

            // Without -caption the caption falls back to the -value text.
            String sCaption = getParamValue(theCall, "-caption");
            if (sCaption == null) {
                sCaption = sVal;
            }
            thePDFDoc.addSubmitButton(sName, sCaption, sVal, sUrl, getFontParam(theCall), txX1, txY1, txX2, txY2);
        }
        return 0;
    }

    /**
     * Adds a reset button. The rectangle, -name and -value are required; -caption is optional.
     */
    public int myAddResetButtonFunc(LassoCall theCall, int minMax) {
        float left, top, width, height, txX1, txY1, txX2, txY2;
        LassoTypeRef selfRef = new LassoTypeRef();
        if (0 != theCall.getTagSelf(selfRef)) {
            return setError(theCall, "PDF_Doc: Error while calling AddResetButton", 0);
        }
        PDFDoc thePDFDoc = (PDFDoc) null;
        thePDFDoc = getPdfDoc(theCall, selfRef);
        if (thePDFDoc != null) {
            FloatValue dblVal = (FloatValue) null;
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
            // Without -caption the caption falls back to the -value text.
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
        // Returns the decimal value of param, or null with gerr set to the failing call's code
        // when the parameter is missing or not a decimal.
        LassoTypeRef ref = new LassoTypeRef();
        FloatValue val = new FloatValue();

        // The first failing step sets gerr and ends the lookup. On success gerr holds the zero
        // from typeGetDecimal, so a later check never sees an older error.
        if (0 != (gerr = theCall.findTagParam2(param, ref))) {
            return (FloatValue) null;
        } else {
            if (0 != (gerr = theCall.typeGetDecimal(ref, val))) {
                return (FloatValue) null;
            } else {
                return val;
            }
        }
    }

    // Returns 1 for true or a bare parameter, 0 for any other value, -1 when the parameter is absent.
    public IntValue getBooleanValue(LassoCall theCall, String param) {
        LassoValue value = new LassoValue();
        String data;

        int errorCode = theCall.findTagParam(param, value);
        if (0 == errorCode) {
            data = value.data();
            // A parameter found with no data counts as true, so a bare -editable reads as 1.
            if (data != null) {
                // Only "true", in any letter case, counts as true; "yes" or "1" read as 0.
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
     * Turns a path argument into a full platform path in three steps: qualify, resolve, then
     * convert to the platform's form. Each step works on the previous step's output, so the order
     * is fixed.
     */
    String internalToFullPath(LassoCall theCall, String filePath) {
        String fullPath = null;
        fullPath = theCall.fullyQualifyPath(filePath);
        fullPath = theCall.resolvePath(fullPath);
        fullPath = LassoCall.getPlatformSpecificPath(fullPath);
        return fullPath;
    }

    /**
     * Registers each tag with its handler by name. The class and method names are plain strings,
     * so renaming PDFTag or a handler method means changing the matching string here too.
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

    } /* registerLassoModule() */

} /* Class PDFTag */

/*
 * Provides two Lasso tags, both registered in registerLassoModule: xml_transform applies XSL text
 * to XML text and returns the output as a string, and xml_extract evaluates an XPath expression
 * against XML text or a file and returns a decimal, a boolean or an array of strings. Each tag
 * method reads named tag parameters through the LassoCall and reports failure with
 * setResultMessage and setResultCode, using -9956 for usage errors and -9953 for processing
 * failures. Parsing never loads external entities or DTDs, and the transform factory refuses every
 * href through its resolver. xml_extract passes a -file path through internalToFullPath and the
 * call's security check before reading it, then hands matched nodes to getXPath for serializing.
 */
import com.blueworld.lassopro.IntValue;
import com.blueworld.lassopro.LassoCall;
import com.blueworld.lassopro.LassoTagModule;
import com.blueworld.lassopro.LassoTypeRef;
import com.blueworld.lassopro.LassoValue;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Vector;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xpath.CachedXPathAPI;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.InputSource;


public class XmlTransformTag extends LassoTagModule 
{

   /**
    * The module keeps no fields; every call builds its own factories and buffers, so calls share
    * no state.
    */
   public XmlTransformTag() {}


    /**
     * Returns 0 once the transformed text has been handed back as the tag value, otherwise a
     * nonzero code with the message already set.
     */
    public int myTransformFunc(LassoCall call, int errorCode) {
       
       final String SyntaxError = "Syntax error: USAGE: [xml_transform: -XML='data', -XSL='xsl']";

       // A nonzero code from the count query is passed straight back without setting a message.
       IntValue paramCount = new IntValue();
       if( (errorCode = call.getTagParamCount(paramCount)) != 0)
          return errorCode;

       // Both -xml and -xsl must be present, so for example [xml_transform: -xml='a'] with one
       // parameter fails here.
       if (paramCount.intValue() != 2) 
       {
          call.setResultMessage(SyntaxError );
          errorCode = -9956;
          call.setResultCode(errorCode);
          return (errorCode);
       }

       try {

          String xml = "", xsl="";
          
          // A single LassoValue is reused for both lookups, so xml must be copied out with data()
          // before the -xsl lookup overwrites it.
          LassoValue param = new LassoValue();

          if((errorCode = call.findTagParam("-xml", param) ) != 0)
          {
             call.setResultMessage(SyntaxError );
             call.setResultCode(-9956);
             return (errorCode);
          }
          xml = param.data();

          if( null == xml || "".equals(xml) )
          {
             call.setResultMessage( "-XML cannont be blank" );
             call.setResultCode(-9956);
             return (errorCode);
          }

          if( (errorCode = call.findTagParam("-xsl", param) ) != 0)
          {
             call.setResultMessage(SyntaxError );
             call.setResultCode(-9956);
             return (errorCode);
          }
          
          xsl  = param.data();

          if( null == xsl || "".equals(xsl) )
          {
             call.setResultMessage( "-XSL cannont be blank" );
             call.setResultCode(-9956);
             return (errorCode);
          }

          // The platform's own processor: xalan, which xml_extract needs on the class path, would
          // otherwise be found first, and it only warns when the resolver below refuses an href.
          TransformerFactory factory = TransformerFactory.newDefaultInstance();
          // Secure processing lets the factory impose its processing limits on the stylesheet.
          factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
          // An empty string allows no protocol at all; an implementation that does not know the
          // attribute is skipped instead of failing the tag.
          setAttributeIfSupported(factory, XMLConstants.ACCESS_EXTERNAL_DTD, "");
          setAttributeIfSupported(factory, XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");

          // Refusing every href makes xsl:include, xsl:import and document() fail with a
          // TransformerException, which the catches below turn into -9953.
          URIResolver resolver = new URIResolver() {
             public Source resolve(String href, String base) throws TransformerException {
                throw new TransformerException("External resource not allowed: " + href);
             }
          };
          // Set on the factory for imports resolved while compiling, and again on the transformer
          // for documents loaded while transforming.
          factory.setURIResolver(resolver);

          StreamSource xslSource = new StreamSource( new StringReader(xsl) );

          // A malformed stylesheet throws TransformerConfigurationException here.
          Transformer transformer   = factory.newTransformer ( xslSource );
          transformer.setURIResolver(resolver);

          
	       // The output is collected in memory so it can be returned as one Lasso string.
	       StringWriter sw = new StringWriter();
          
          StreamResult streamResult = new StreamResult(sw);

          DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
          // Namespace awareness is needed so elements in the input match the namespaced patterns
          // of the stylesheet.
          docBuilderFactory.setNamespaceAware(true);
          // external entities and DTDs are not loaded while parsing
          docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

          StringReader reader = new StringReader (xml);
          
          // Malformed XML throws a parse exception that reaches the general Exception catch.
          Document xmlDoc = docBuilderFactory.newDocumentBuilder().parse( new InputSource( reader ) );

          transformer.transform(new DOMSource(xmlDoc), streamResult);

          String transformed = sw.toString();

          // If either allocating the string or returning it fails, control falls through to the
          // final return with that nonzero code.
          LassoTypeRef resultString = new LassoTypeRef();
          if ( (errorCode = call.typeAllocString(resultString, transformed) ) == 0)
          {
             if( (errorCode = call.returnTagValue(resultString) ) == 0)
                return ( errorCode );
          }


       } catch (javax.xml.transform.TransformerConfigurationException e) {
        	       // TransformerConfigurationException extends TransformerException, so its catch
        	       // has to come first; the Throwable catch also turns errors such as a missing
        	       // class into -9953 instead of letting them escape into Lasso.
        	       call.setResultMessage(e.toString());
                 errorCode = -9953;
                 call.setResultCode(errorCode);
                 return (errorCode);
		 } catch ( javax.xml.transform.TransformerException e ) {
        	       call.setResultMessage(e.toString());
                 errorCode = -9953;
                 call.setResultCode(errorCode);
                 return (errorCode);
		 } catch (Exception e) {
        	       call.setResultMessage(e.toString());
                 errorCode = -9953;
                 call.setResultCode(errorCode);
                 return (errorCode);
		 } catch (Throwable t) {
        	       call.setResultMessage(t.toString());
                 errorCode = -9953;
                 call.setResultCode(errorCode);
                 return (errorCode);
		 }

       // Reached only when allocating or returning the result string gave a nonzero code.
       return ( errorCode );
    }
    

    /**
     * Returns 0 once the XPath result has been handed back as the tag value; the source is either
     * -file or -xml, never both.
     */
    public int myExtractFunc(LassoCall call, int errorCode) {

       IntValue paramCount = new IntValue();

       final String SyntaxError = "Syntax error: USAGE: [xml_extract: -xml=\'data\' or -file=\'filepath\', -XPath=\'path\']";

       if( (errorCode = call.getTagParamCount(paramCount)) != 0)
          return errorCode;


       // Exactly one source parameter plus -xpath, for example -xml='<a/>' and -xpath='/a'.
       if (paramCount.intValue() != 2) {
          call.setResultMessage(SyntaxError );
          errorCode = -9956;
          call.setResultCode(errorCode);
          return (errorCode);
       }

       try {

          String xml = null, filename=null;
          
          LassoValue param = new LassoValue();

          // -file is tried first, so when it is present -xml is never looked at.
          if( (errorCode = call.findTagParam("-file", param) ) != 0)
          {
             // Without -file the call needs -xml; missing both is a usage error.
             if( (errorCode = call.findTagParam("-xml", param) ) != 0)
             {
                call.setResultMessage(SyntaxError );
                call.setResultCode(-9956);
                return (errorCode);
             }
             
             // Get the [xml_extract: -xml='data'
             xml = param.data();
             
             if( null == xml || "".equals(xml) )
             {
                call.setResultMessage( "-XML cannont be blank" );
                call.setResultCode(-9956);
                return (errorCode);
             }
          }
          else
          {
             // Get the [xml_extract: -file='filename'
             filename = param.data();  // This will be an internal path
             
             // An empty -file value is rejected before any path resolution is attempted.
             if( null == filename || "".equals(filename) )
             {
                call.setResultMessage( "-file cannont be blank" );
                call.setResultCode(-9956);
                return (errorCode);
             }
          }


          // With two parameters, -file plus -xml leaves -xpath missing, so that combination ends
          // here as a syntax error.
          if( (errorCode = call.findTagParam("-xpath", param) ) != 0)
          {
             call.setResultMessage(SyntaxError );
             call.setResultCode(errorCode);
             return (errorCode);
          }
          
          String xPathExpression = param.data(); // This is an xPath expression

          if( null == xPathExpression || "".equals(xPathExpression) )
          {
             call.setResultMessage( "xPath cannont be blank" );
             call.setResultCode(-9956);
             return (errorCode);
          }

          

          // Exactly one of the two branches below sets these, because the checks above guarantee
          // filename or xml is non-null.
          DocumentBuilder parser = null;
          
          Document xmlDoc = null;
          
          DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();

          // set properties for the factory
          docBuilderFactory.setNamespaceAware(true);
          // external entities and DTDs are not loaded while parsing
          docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

          if( filename != null )
          {
          	 // Turns the internal path into a native one; a null result means the path could not
          	 // be mapped.
          	 String fullName = internalToFullPath( call, filename );
          	 
       	    if( fullName == null ) {
       	         // Couldn't resolve the path 
       	         call.setResultMessage( "-file could not be resolved: " + filename );
       	         errorCode = -9956;
       	         call.setResultCode(errorCode);
             	   return ( errorCode );
       	    } 
				
				// The check runs on the resolved path, so the security policy judges the file
				// actually opened.
				if( call.operationAllowed(5, fullName) != 0 ) {
                // Call Security Policy Disallows this operation
                call.setResultMessage( "Reading " + filename + " is not allowed" );
                errorCode = -9953;
                call.setResultCode(errorCode);
                return ( errorCode );
            }
          	 
          	 parser = docBuilderFactory.newDocumentBuilder();
          	 // Reading from a File lets the parser take the encoding from the file's bytes and
          	 // declaration.
          	 xmlDoc = parser.parse(new File(fullName) );
          }
          else if( xml != null )
          {
    	       // Parsing from a StringReader keeps the text as characters, so no byte encoding step
    	       // is involved and an encoding declaration in the text is not used.
    	       StringReader stream = new StringReader( xml );
    	       
    	       InputSource is = new InputSource(stream);
    	       parser = docBuilderFactory.newDocumentBuilder();
    		    xmlDoc = parser.parse(is);
          }

          // Here's where we perform the actual xPath extraction
          XObject xObj = new CachedXPathAPI().eval(xmlDoc, xPathExpression);

          // Numbers come back as a Lasso decimal and booleans as a Lasso boolean; any other result
          // type, strings included, goes to the node-set branch.
          if( xObj.getType() == XObject.CLASS_NUMBER )
          {
                double resultNum = xObj.num(); 
                
                LassoTypeRef lassoResultNum = new LassoTypeRef();

                errorCode = call.typeAllocDecimal(lassoResultNum, resultNum);
                
                // If allocation fails the code falls out of the branches to the final return.
                if( errorCode == 0) 
                {
                   errorCode = call.returnTagValue(lassoResultNum);
                      return errorCode;
                }
          }
          else if( xObj.getType() == XObject.CLASS_BOOLEAN ) 
          {
                boolean resultBool = xObj.bool(); 
                
                LassoTypeRef lassoResultBool = new LassoTypeRef();

                errorCode = call.typeAllocBoolean(lassoResultBool, resultBool);
                
                if( errorCode == 0) {
                   errorCode = call.returnTagValue(lassoResultBool);
                      return errorCode;
                }
                   return errorCode;
          }
          else
          {
               // Nodes come from the iterator in the order the XPath evaluation yields them.
               NodeIterator sel = xObj.nodeset();

               // Each entry is a string: text content for text and CDATA nodes, serialized markup
               // for other nodes.
               Vector resultArray = this.getXPath(sel);

             // One reference is reused for every element, with a fresh string allocated into it on
             // each pass.
             LassoTypeRef theString = new LassoTypeRef();
          
              LassoTypeRef arrayRef[] = new LassoTypeRef[1];

              LassoTypeRef resultArrayRef = new LassoTypeRef();

              // An empty node set gives an empty array rather than an error.
              errorCode = call.typeAllocArray(resultArrayRef, arrayRef);

             int itemCount = resultArray.size();

             // Item i of the vector becomes element i of the Lasso array.
             for( int itemNum = 0; itemNum < itemCount; itemNum++)
             {
                String lassoXPathResult = (String) resultArray.elementAt(itemNum); 
                errorCode = call.typeAllocString(theString, lassoXPathResult);
                errorCode = call.arraySetElement(resultArrayRef, itemNum, theString);
             }

              if( (errorCode = call.returnTagValue(resultArrayRef) ) == 0)
                    return ( errorCode );

             return ( errorCode );
          }

       } catch (IOException e) {
        	       // File read failures arrive here as IOException; all catches end with the same
        	       // -9953 code and the exception text as message.
        	       call.setResultMessage(e.toString());
                 errorCode = -9953;
                 call.setResultCode(errorCode);
                 return (errorCode);
		 } catch (javax.xml.transform.TransformerConfigurationException e) {
        	       call.setResultMessage(e.toString());
                 errorCode = -9953;
                 call.setResultCode(errorCode);
                 return (errorCode);
		 } catch ( javax.xml.transform.TransformerException e ) {
        	       call.setResultMessage(e.toString());
                 errorCode = -9953;
                 call.setResultCode(errorCode);
                 return (errorCode);
		 } catch (Exception e) {
        	       call.setResultMessage(e.toString());
                 errorCode = -9953;
                 call.setResultCode(errorCode);
                 return (errorCode);
		 } catch (Throwable t) {
        	       call.setResultMessage(t.toString());
                 errorCode = -9953;
                 call.setResultCode(errorCode);
                 return (errorCode);
		 }

       // Reached only when allocating or returning the decimal result gave a nonzero code.
       return ( errorCode );
    }

    /**
     * Lets the factory setup work on transformer implementations that reject the JAXP access
     * attributes with IllegalArgumentException.
     */
    private static void setAttributeIfSupported(TransformerFactory factory, String name, Object value)
    {
       try {
          factory.setAttribute(name, value);
       } catch (IllegalArgumentException e) {
          // attribute not recognised by this implementation
       }
    }

    /**
     * Chains three LassoCall conversions; the caller treats a null result as an unresolvable path.
     */
    String internalToFullPath(LassoCall call, String internalPath)  
    {
       String platformPath = null;
       String fullPath = null;
       String resolvedPath = null;
        
        // Get the fully qualified internal path. resolvePath only takes care
        // of the platform-specific part, so we need to be sure we have all the
        // /'s in the path before we call it.
        fullPath = call.fullyQualifyPath(internalPath);
        
        // convert the path to a native path type.
        resolvedPath = call.resolvePath(fullPath);
        
        // Converts the resolved path into the host platform's own path syntax for java.io.File.
        platformPath = LassoCall.getPlatformSpecificPath(resolvedPath);
                
        return(platformPath);
    }

    /**
     * Tags are bound to methods by name, so renaming myTransformFunc or myExtractFunc requires
     * changing these strings too.
     */
    public void registerLassoModule() {
		// Lasso Tag-specific code
		registerTagModule("XmlTransformTag", "xml_transform", "myTransformFunc", 3, "To Transform XML");
		registerTagModule("XmlTransformTag", "xml_extract", "myExtractFunc", 3, "To Extract XPath info");
    }


    /**
     * Converts matched nodes to strings, serializing element-like nodes with one identity
     * transformer whose output buffer keeps growing across nodes.
     */
    public Vector getXPath(NodeIterator nl)
       throws Exception
      {
      TransformerFactory tfactory = TransformerFactory.newInstance();
      // A transformer built without a stylesheet copies its input unchanged, which serializes each
      // node as markup.
      Transformer serializer = tfactory.newTransformer();

      // Without this every serialized node would start with its own XML declaration.
      serializer.setOutputProperty("omit-xml-declaration", "yes");

      StringWriter buffer = new StringWriter();

      StreamResult resultXML = new StreamResult(buffer);

      // Holds the whole buffer as it stood after the previous serialized node, so only the new
      // tail is kept for each node.
      String parentStr = null;
     Vector theVec = new Vector();

      Node n;
      while ((n = nl.nextNode()) != null)
        {
        if (isTextNode(n))
          {
          // Text values can be spread over multiple adjacent Text nodes.
          // Each adjacent text node is added as its own entry.
          theVec.add( n.getNodeValue() );
          
          Node next = n.getNextSibling();
          while (isTextNode(next))
            {
            theVec.add( next.getNodeValue() );
            next = next.getNextSibling();
            }
          }
        else
          {
          // The output is appended to the shared buffer, so for nodes <a>1</a> then <b/> the
          // buffer reads <a>1</a><b/>.
          serializer.transform(new DOMSource(n),resultXML);

          String temp = buffer.toString();
          if (parentStr != null)
            {
            // Stripping the previous buffer content leaves just this node's output; in the example
            // above, temp becomes <b/> and parentStr becomes <a>1</a><b/>.
            if (temp.startsWith(parentStr))
              {
              temp = temp.substring(parentStr.length());
              parentStr = buffer.toString(); // for next iteration
              }
            }
          else
            {
            // The first serialized node is added whole, since the buffer held nothing before it.
            parentStr = buffer.toString(); // for this and next iteration
            }

          theVec.add(temp);
          }
        }
      
      return ( theVec );
      }

    /**
     * Returning false for null lets the sibling loop stop at the last child; CDATA sections count
     * as text.
     */
    boolean isTextNode(Node n)
      {
      if (n == null)
        return false;
      short nodeType = n.getNodeType();
      return nodeType == org.w3c.dom.Node.CDATA_SECTION_NODE ||
             nodeType == org.w3c.dom.Node.TEXT_NODE;
      }


}

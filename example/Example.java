import static com.blueworld.lassopro.LassoCall.kw;

import com.blueworld.lassopro.LassoCall;

/**
 * Plays the host's part: loads the three modules as the host does and runs their tags as a page
 * would, through the host's API stand-in in stubs/. The PDF goes to the internal path given on the
 * command line, under the working directory (or the folder the lasso.root property names).
 */
public class Example {
	public static void main(String[] args) {
		String pdf = args.length > 0 ? args[0] : "example.pdf";
		new NSLookup().registerLassoModule();
		new XmlTransformTag().registerLassoModule();
		new PDFTag().registerLassoModule();

		show("nslookup: 'localhost'", LassoCall.run("nslookup", "localhost"));
		show("nslookup: '127.0.0.1'", LassoCall.run("nslookup", "127.0.0.1"));
		show("xml_transform", LassoCall.run("xml_transform", kw("-xml", "<greeting>Hello</greeting>"),
				kw("-xsl", "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
						+ "<xsl:output method='text'/><xsl:template match='/'><xsl:value-of select='greeting'/>, world</xsl:template></xsl:stylesheet>")));
		show("xml_extract", LassoCall.run("xml_extract", kw("-xml", "<a><b>1</b><b>2</b></a>"), kw("-xpath", "//b/text()")));

		LassoCall doc = LassoCall.run("PDF_Doc", kw("-file", pdf), kw("-format", "A4"), kw("title", "Example"));
		show("PDF_Doc", doc);
		show("->AddParagraph", LassoCall.runMember(doc.value(), "AddParagraph", "A paragraph written through the PDF_Doc tag."));
		show("->Close", LassoCall.runMember(doc.value(), "Close"));
	}

	static void show(String what, LassoCall c) {
		System.out.println(what + " -> error " + c.error() + ", value " + c.value() + ", output '" + c.output() + "'"
				+ (c.message() != null ? ", message " + c.message() : ""));
	}
}

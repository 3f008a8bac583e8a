/*
 * Tests the xml_transform and xml_extract tags against LassoCall's in-memory host. A static setup
 * points lasso.root at a temporary folder and registers the module once. Each test then runs a tag
 * with keyword parameters and checks the returned value, error code, result code or message.
 */
import static com.blueworld.lassopro.LassoCall.kw;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.blueworld.lassopro.LassoCall;

class XmlTransformTagTest {
	static final String XML = "<list><item n='2'>a</item><item n='3'>b</item></list>";
	// a DTD that is not there: it is never loaded
	static final String DOCTYPE = "<!DOCTYPE list SYSTEM 'no-such.dtd'>";
	static final String XSL_HEAD = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>";

	@TempDir
	static Path root;

	@BeforeAll
	static void load() {
		// resolvePath reads lasso.root on every call, so a -file path such as /list.xml is looked
		// up under this temporary folder.
		System.setProperty("lasso.root", root.toString());
		// Registration fills the static tag table that run looks up; without it every call fails
		// with "No such tag".
		new XmlTransformTag().registerLassoModule();
	}

	@Test
	void transformsWithAStylesheet() {
		LassoCall c = LassoCall.run("xml_transform", kw("-xml", XML), kw("-xsl", XSL_HEAD
				+ "<xsl:output method='text'/><xsl:template match='/'><xsl:for-each select='//item'>[<xsl:value-of select='.'/>]</xsl:for-each></xsl:template></xsl:stylesheet>"));
		assertEquals(0, c.error());
		assertEquals("[a][b]", c.value());
		// The DOCTYPE names a DTD that does not exist, so this transform succeeds only if the DTD
		// is never loaded.
		LassoCall dtd = LassoCall.run("xml_transform", kw("-xml", DOCTYPE + XML), kw("-xsl", XSL_HEAD
				+ "<xsl:output method='text'/><xsl:template match='/'><xsl:value-of select='count(//item)'/></xsl:template></xsl:stylesheet>"));
		assertEquals("2", dtd.value(), dtd.message());
	}

	@Test
	void transformRefusesBadCallsAndIncludes() {
		LassoCall blank = LassoCall.run("xml_transform", kw("-xml", XML), kw("-xsl", ""));
		// The blank stylesheet is checked through the result code, and the missing -xsl through
		// the method's returned int; both expect -9956.
		assertEquals(-9956, blank.resultCode());
		LassoCall count = LassoCall.run("xml_transform", kw("-xml", XML));
		assertEquals(-9956, count.error());
		LassoCall include = LassoCall.run("xml_transform", kw("-xml", XML), kw("-xsl", XSL_HEAD + "<xsl:include href='other.xsl'/></xsl:stylesheet>"));
		assertEquals(-9953, include.error());
		assertTrue(include.message().contains("other.xsl"), include.message());
	}

	@Test
	void extractsANumberABooleanAndNodes() throws Exception {
		// The n attributes are 2 and 3, so the sum comes back as the Double 5.0.
		assertEquals(5.0, LassoCall.run("xml_extract", kw("-xml", XML), kw("-xpath", "sum(//item/@n)")).value());
		assertEquals(Boolean.TRUE, LassoCall.run("xml_extract", kw("-xml", XML), kw("-xpath", "count(//item) = 2")).value());
		assertEquals(Arrays.asList("a", "b"), LassoCall.run("xml_extract", kw("-xml", XML), kw("-xpath", "//item/text()")).value());
		assertEquals(Arrays.asList("a", "b"), LassoCall.run("xml_extract", kw("-xml", DOCTYPE + XML), kw("-xpath", "//item/text()")).value());
		assertEquals(Arrays.asList("\u00e9"), LassoCall.run("xml_extract", kw("-xml", "<?xml version='1.0' encoding='ISO-8859-1'?><a>\u00e9</a>"), kw("-xpath", "//text()")).value());

		Files.writeString(root.resolve("list.xml"), XML);
		// The node result comes back as markup with double-quoted attributes, and item[2] selects
		// the second item.
		assertEquals(Arrays.asList("<item n=\"3\">b</item>"), LassoCall.run("xml_extract", kw("-file", "/list.xml"), kw("-xpath", "//item[2]")).value());
	}

	@Test
	void extractNeedsAnXPath() {
		// Uses -path instead of -xpath, which must fail with a message beginning "Syntax error".
		LassoCall c = LassoCall.run("xml_extract", kw("-xml", XML), kw("-path", "//item"));
		assertTrue(c.error() != 0);
		assertTrue(c.message().startsWith("Syntax error"), c.message());
	}
}

// Stand-in for the host's Java API (com.blueworld.lassopro), for building and running the modules
// without the web server. The real host brings its own classes.
package com.blueworld.lassopro;

/** A name and its data as text: a keyword and its value, a type name, or a value's text. */
public class LassoValue {
	String name;
	String data;

	public String name() { return name; }

	public String data() { return data; }
}

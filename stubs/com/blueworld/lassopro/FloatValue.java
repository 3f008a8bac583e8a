// Stand-in for the host's Java API (com.blueworld.lassopro), for building and running the modules
// without the web server. The real host brings its own classes.
package com.blueworld.lassopro;

/** A decimal filled in by the host. */
public class FloatValue {
	double value;

	public float floatValue() { return (float) value; }
}

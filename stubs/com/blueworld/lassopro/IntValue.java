// Stand-in for the host's Java API (com.blueworld.lassopro), for building and running the modules
// without the web server. The real host brings its own classes.
package com.blueworld.lassopro;

/** An int filled in by the host. */
public class IntValue {
	int value;

	public IntValue() {}

	public IntValue(int value) { this.value = value; }

	public int intValue() { return value; }
}

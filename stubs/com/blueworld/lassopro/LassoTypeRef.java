// Stand-in for the host's Java API (com.blueworld.lassopro), for building and running the modules
// without the web server. The real host brings its own classes.
package com.blueworld.lassopro;

/** Refers to a host value; refilling it makes it refer to another one. */
public class LassoTypeRef {
	Object value;
}

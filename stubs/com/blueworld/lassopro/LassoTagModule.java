// Stand-in for the host's Java API (com.blueworld.lassopro), for building and running the modules
// without the web server. The real host brings its own classes.
package com.blueworld.lassopro;

import java.util.HashMap;
import java.util.Map;

/** A module of tags; registerLassoModule registers them with the host. */
public abstract class LassoTagModule {
	/** tag name in lower case: { class name, method name } */
	static final Map<String, String[]> tags = new HashMap<String, String[]>();
	/** the module object that registered each class, which runs its tags */
	static final Map<String, LassoTagModule> modules = new HashMap<String, LassoTagModule>();

	public abstract void registerLassoModule();

	public void registerTagModule(String className, String tagName, String methodName, int flags, String description) {
		tags.put(tagName.toLowerCase(), new String[] { className, methodName });
		modules.put(className, this);
	}
}

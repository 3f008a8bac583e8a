// Stand-in for the host's Java API (com.blueworld.lassopro), for building and running the modules
// without the web server. The real host brings its own classes. It keeps every value in memory:
// strings, integers (Long), decimals (Double), booleans, arrays (List), maps (Map), pairs
// (Map.Entry), tags and custom types. A page's part is played from Java through run, runMember
// and kw; the call they return holds what the tag returned, its result code, message and output.
package com.blueworld.lassopro;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One call of a tag: its parameters, its self for a member call, and what it hands back. */
public class LassoCall {
	static final int FAILED = -1;

	/** A tag bound to a module's method, as typeAllocTag makes it. */
	static class Tag {
		String className, methodName;
	}

	/** A value of a custom type: its members and its Java object. */
	static class Custom {
		String type;
		Map<String, Tag> members = new HashMap<String, Tag>();
		Object javaObject;

		public String toString() { return type; }
	}

	/** A keyword parameter, -name=value or a bare -name. */
	static class Keyword {
		String name;
		Object value;
		boolean bare;
	}

	private final List<Object> params = new ArrayList<Object>();
	private Custom self;
	private String tagName;
	private Object returned;
	private int error, resultCode;
	private String message;
	private final StringBuilder output = new StringBuilder();

	// ---- the host's part: calling tags as a page does ----

	/** A keyword parameter given bare, as -usedate. */
	public static Object kw(String name) {
		Keyword k = new Keyword();
		k.name = name;
		k.bare = true;
		return k;
	}

	/** A keyword parameter with a value, as -file='/out.pdf'. */
	public static Object kw(String name, Object value) {
		Keyword k = new Keyword();
		k.name = name;
		k.value = in(value);
		return k;
	}

	/** Runs a registered tag with unnamed parameters and keywords (kw) in call order. */
	public static LassoCall run(String tag, Object... params) {
		String[] bound = LassoTagModule.tags.get(tag.toLowerCase());
		if (bound == null)
			return failed("No such tag: " + tag);
		return invoke(bound[0], bound[1], null, tag, params);
	}

	/** Calls a member of a custom value that an earlier call returned. */
	public static LassoCall runMember(Object self, String member, Object... params) {
		Tag t = self instanceof Custom ? ((Custom) self).members.get(member.toLowerCase()) : null;
		if (t == null)
			return failed("No such member: " + member);
		return invoke(t.className, t.methodName, (Custom) self, member, params);
	}

	/** What the tag returned: String, Long, Double, Boolean, List, Map, Map.Entry or a custom value. */
	public Object value() { return returned; }

	/** The int the tag method returned. */
	public int error() { return error; }

	public int resultCode() { return resultCode; }

	public String message() { return message; }

	public String output() { return output.toString(); }

	private static LassoCall failed(String why) {
		LassoCall c = new LassoCall();
		c.error = c.resultCode = FAILED;
		c.message = why;
		return c;
	}

	private static LassoCall invoke(String className, String methodName, Custom self, String name, Object[] params) {
		LassoCall c = new LassoCall();
		c.self = self;
		c.tagName = name;
		for (Object p : params)
			c.params.add(p instanceof Keyword ? p : in(p));
		try {
			LassoTagModule module = LassoTagModule.modules.get(className);
			if (module == null) {
				module = (LassoTagModule) Class.forName(className).getDeclaredConstructor().newInstance();
				LassoTagModule.modules.put(className, module);
			}
			c.error = (Integer) module.getClass().getMethod(methodName, LassoCall.class, int.class).invoke(module, c, 0);
		} catch (InvocationTargetException e) {
			c.error = c.resultCode = FAILED;
			c.message = e.getCause().toString();
		} catch (ReflectiveOperationException e) {
			c.error = c.resultCode = FAILED;
			c.message = e.toString();
		}
		return c;
	}

	/** Java values as the host keeps them. */
	private static Object in(Object v) {
		if (v instanceof Integer || v instanceof Short || v instanceof Byte)
			return Long.valueOf(((Number) v).longValue());
		if (v instanceof Float)
			return Double.valueOf(((Float) v).doubleValue());
		if (v instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object o : (List<?>) v)
				list.add(in(o));
			return list;
		}
		if (v instanceof Map) {
			Map<Object, Object> map = new LinkedHashMap<Object, Object>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
				map.put(in(e.getKey()), in(e.getValue()));
			return map;
		}
		if (v instanceof Map.Entry)
			return new AbstractMap.SimpleEntry<Object, Object>(in(((Map.Entry<?, ?>) v).getKey()), in(((Map.Entry<?, ?>) v).getValue()));
		return v;
	}

	private static String text(Object v) {
		if (v instanceof Custom)
			return ((Custom) v).type;
		return v == null ? null : v.toString();
	}

	private static Double number(Object v) {
		if (v instanceof Number)
			return ((Number) v).doubleValue();
		if (v instanceof String) {
			try {
				return Double.valueOf(((String) v).trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	// ---- the module's part: the host's Java API ----

	public int getTagParamCount(IntValue count) {
		count.value = params.size();
		return 0;
	}

	public int getTagParam(int index, LassoValue param) {
		if (index < 0 || index >= params.size())
			return FAILED;
		Object p = params.get(index);
		if (p instanceof Keyword) {
			param.name = ((Keyword) p).name;
			param.data = text(((Keyword) p).value);
		} else {
			param.name = text(p);
			param.data = null;
		}
		return 0;
	}

	public int getTagParam2(int index, LassoTypeRef ref) {
		if (index < 0 || index >= params.size())
			return FAILED;
		Object p = params.get(index);
		ref.value = p instanceof Keyword ? ((Keyword) p).value : p;
		return 0;
	}

	private Keyword keyword(String name) {
		for (Object p : params)
			if (p instanceof Keyword && ((Keyword) p).name.equalsIgnoreCase(name))
				return (Keyword) p;
		return null;
	}

	public int findTagParam(String name, LassoValue param) {
		Keyword k = keyword(name);
		if (k == null)
			return FAILED;
		param.name = k.name;
		param.data = text(k.value);
		return 0;
	}

	public int findTagParam2(String name, LassoTypeRef ref) {
		Keyword k = keyword(name);
		if (k == null)
			return FAILED;
		ref.value = k.value;
		return 0;
	}

	public int tagParamIsDefined(String name) {
		return keyword(name) != null ? 0 : FAILED;
	}

	public int getTagSelf(LassoTypeRef ref) {
		if (self == null)
			return FAILED;
		ref.value = self;
		return 0;
	}

	public int getTagName(LassoValue name) {
		name.name = name.data = tagName;
		return 0;
	}

	public int returnTagValue(LassoTypeRef ref) {
		returned = ref.value;
		return 0;
	}

	public int outputTagData(String data) {
		output.append(data);
		return 0;
	}

	public void setResultCode(int code) {
		resultCode = code;
	}

	public void setResultMessage(String text) {
		message = text;
	}

	public int operationAllowed(int operation, String path) {
		return 0;
	}

	/** An internal path relative to the page's folder, the root here, made absolute. */
	public String fullyQualifyPath(String path) {
		return path.startsWith("/") ? path : "/" + path;
	}

	/** An internal path under the root folder: the lasso.root property, else the working directory. */
	public String resolvePath(String path) {
		String root = System.getProperty("lasso.root", System.getProperty("user.dir"));
		return root.replaceAll("/+$", "") + path;
	}

	public static String getPlatformSpecificPath(String path) {
		return path == null ? null : new File(path).getPath();
	}

	// ---- values ----

	public int typeGetName(LassoTypeRef ref, LassoValue name) {
		Object v = ref.value;
		if (v instanceof String) name.name = "string";
		else if (v instanceof Long) name.name = "integer";
		else if (v instanceof Double) name.name = "decimal";
		else if (v instanceof Boolean) name.name = "boolean";
		else if (v instanceof List) name.name = "array";
		else if (v instanceof Map) name.name = "map";
		else if (v instanceof Map.Entry) name.name = "pair";
		else if (v instanceof Custom) name.name = ((Custom) v).type;
		else if (v instanceof Tag) name.name = "tag";
		else name.name = "null";
		return 0;
	}

	public int typeGetString(LassoTypeRef ref, LassoValue value) {
		if (!(ref.value instanceof String || ref.value instanceof Number))
			return FAILED;
		value.name = text(ref.value);
		return 0;
	}

	public int typeGetInteger(LassoTypeRef ref, IntValue value) {
		Double d = number(ref.value);
		if (d == null)
			return FAILED;
		value.value = d.intValue();
		return 0;
	}

	public int typeGetDecimal(LassoTypeRef ref, FloatValue value) {
		Double d = number(ref.value);
		if (d == null)
			return FAILED;
		value.value = d;
		return 0;
	}

	public int typeAllocString(LassoTypeRef ref, String value) {
		ref.value = value;
		return 0;
	}

	public int typeAllocInteger(LassoTypeRef ref, long value) {
		ref.value = value;
		return 0;
	}

	public int typeAllocDecimal(LassoTypeRef ref, double value) {
		ref.value = value;
		return 0;
	}

	public int typeAllocBoolean(LassoTypeRef ref, boolean value) {
		ref.value = value;
		return 0;
	}

	public int typeAllocArray(LassoTypeRef ref, LassoTypeRef[] elements) {
		List<Object> list = new ArrayList<Object>();
		if (elements != null)
			for (LassoTypeRef e : elements)
				if (e != null)
					list.add(e.value);
		ref.value = list;
		return 0;
	}

	@SuppressWarnings("unchecked")
	public int arrayGetSize(LassoTypeRef ref, IntValue size) {
		if (!(ref.value instanceof List))
			return FAILED;
		size.value = ((List<Object>) ref.value).size();
		return 0;
	}

	@SuppressWarnings("unchecked")
	public int arrayGetElement(LassoTypeRef ref, int index, LassoTypeRef element) {
		if (!(ref.value instanceof List) || index < 0 || index >= ((List<Object>) ref.value).size())
			return FAILED;
		element.value = ((List<Object>) ref.value).get(index);
		return 0;
	}

	@SuppressWarnings("unchecked")
	public int arraySetElement(LassoTypeRef ref, int index, LassoTypeRef element) {
		if (!(ref.value instanceof List))
			return FAILED;
		List<Object> list = (List<Object>) ref.value;
		if (index == list.size())
			list.add(element.value);
		else if (index >= 0 && index < list.size())
			list.set(index, element.value);
		else
			return FAILED;
		return 0;
	}

	public int typeAllocMap(LassoTypeRef ref, LassoTypeRef[] pairs) {
		Map<Object, Object> map = new LinkedHashMap<Object, Object>();
		if (pairs != null)
			for (LassoTypeRef p : pairs)
				if (p != null && p.value instanceof Map.Entry)
					map.put(((Map.Entry<?, ?>) p.value).getKey(), ((Map.Entry<?, ?>) p.value).getValue());
		ref.value = map;
		return 0;
	}

	@SuppressWarnings("unchecked")
	public int mapSetElement(LassoTypeRef map, LassoTypeRef key, LassoTypeRef value) {
		if (!(map.value instanceof Map))
			return FAILED;
		((Map<Object, Object>) map.value).put(key.value, value.value);
		return 0;
	}

	public int mapFindElement(LassoTypeRef map, LassoTypeRef key, LassoTypeRef value) {
		if (!(map.value instanceof Map) || !((Map<?, ?>) map.value).containsKey(key.value))
			return FAILED;
		value.value = ((Map<?, ?>) map.value).get(key.value);
		return 0;
	}

	public int typeAllocPair(LassoTypeRef ref, LassoTypeRef first, LassoTypeRef second) {
		ref.value = new AbstractMap.SimpleEntry<Object, Object>(first.value, second.value);
		return 0;
	}

	public int pairGetFirst(LassoTypeRef pair, LassoTypeRef first) {
		if (!(pair.value instanceof Map.Entry))
			return FAILED;
		first.value = ((Map.Entry<?, ?>) pair.value).getKey();
		return 0;
	}

	public int pairGetSecond(LassoTypeRef pair, LassoTypeRef second) {
		if (!(pair.value instanceof Map.Entry))
			return FAILED;
		second.value = ((Map.Entry<?, ?>) pair.value).getValue();
		return 0;
	}

	public int typeAllocTag(LassoTypeRef ref, String className, String methodName) {
		Tag t = new Tag();
		t.className = className;
		t.methodName = methodName;
		ref.value = t;
		return 0;
	}

	public int typeAllocCustom(LassoTypeRef ref, String type) {
		Custom c = new Custom();
		c.type = type;
		ref.value = c;
		return 0;
	}

	public int typeAddMember(LassoTypeRef ref, String name, LassoTypeRef tag) {
		if (!(ref.value instanceof Custom) || !(tag.value instanceof Tag))
			return FAILED;
		((Custom) ref.value).members.put(name.toLowerCase(), (Tag) tag.value);
		return 0;
	}

	public int typeSetCustomJavaObject(LassoTypeRef ref, Object object) {
		if (!(ref.value instanceof Custom))
			return FAILED;
		((Custom) ref.value).javaObject = object;
		return 0;
	}

	public Object typeGetCustomJavaObject(LassoTypeRef ref) {
		return ref.value instanceof Custom ? ((Custom) ref.value).javaObject : null;
	}

	/** A new value of a registered type: runs its tag with these unnamed parameters. */
	public int typeAlloc(String type, LassoTypeRef[] params, LassoTypeRef ref) {
		List<Object> values = new ArrayList<Object>();
		if (params != null)
			for (LassoTypeRef p : params)
				values.add(p.value);
		LassoCall c = run(type, values.toArray());
		if (c.error != 0)
			return c.error;
		ref.value = c.returned;
		return 0;
	}
}

package inria.bism.dsl.helpers;

import java.util.Map;

/**
 * Turns a "type owner.field" pattern into a regular expression over the field signature
 * "owner.field : descriptor" that PrinterTransformer builds from a FieldAccess.
 */
public class GetSetAsmDescriptor {

	private static final Map<String, String> PRIMITIVES = Map.of("boolean", "Z", "byte", "B", "char", "C",
			"short", "S", "int", "I", "long", "J", "float", "F", "double", "D");

	/**
	 * Expects exactly two whitespace-separated parts; with fewer, parts[1] throws. E.g. "int
	 * count" becomes field "*.count" with descriptor "I", giving "[^,() ]*[./]count\s*:\s*I".
	 */
	public static String getRegex(String typeAndField) {
		String[] parts = typeAndField.trim().split("\\s+");
		String field = parts[1].contains(".") ? parts[1] : "*." + parts[1];
		return StrToRegex.strToRegex(field) + "\\s*:\\s*" + StrToRegex.strToRegex(descriptor(parts[0]));
	}

	private static String descriptor(String type) {
		if (type.equals("*"))
			return type;
		if (type.endsWith("[]"))
			return "[" + descriptor(type.substring(0, type.length() - 2));
		// Any non-primitive is taken as a class: "java.lang.String" gives "Ljava/lang/String;".
		return PRIMITIVES.getOrDefault(type, "L" + type.replace('.', '/') + ";");
	}
}

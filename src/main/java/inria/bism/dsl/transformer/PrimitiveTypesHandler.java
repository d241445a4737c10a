package inria.bism.dsl.transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class PrimitiveTypesHandler {

    private static final Pattern INTEGER_PATTERN = Pattern.compile("^[-+]?\\d+$");
    /**
     * A dot with at least one digit after it is required, so "3." and "1e5" fall through to the
     * String branch.
     */
    private static final Pattern FLOAT_PATTERN = Pattern.compile("^[-+]?\\d*\\.\\d+([eE][-+]?\\d+)?$");
    private static final Pattern BOOLEAN_PATTERN = Pattern.compile("^(?i)(true|false)$");

    // Cache for converted Object values and Java code strings
    private final Map<String, Object> objectCache = new HashMap<>();
    private final Map<String, String> stringCache = new HashMap<>();

    // Method to convert the input string to an Object and cache the result
    public Object convertToObject(String text) {
        return objectCache.computeIfAbsent(text, this::convertToObjectInternal);
    }

    // Method to convert the input string to a Java code string and cache the result
    public Object convertToString(String text) {
        return stringCache.computeIfAbsent(text, this::convertToStringInternal);
    }

    // Internal method to perform the actual conversion to Object
    private Object convertToObjectInternal(String text) {
        if (INTEGER_PATTERN.matcher(text).matches()) {
            // Digits beyond int range still match, so parseInt throws NumberFormatException and
            // computeIfAbsent caches nothing for that text.
            return Integer.parseInt(text);
        } else if (FLOAT_PATTERN.matcher(text).matches()) {
            return Double.parseDouble(text);
        } else if (BOOLEAN_PATTERN.matcher(text).matches()) {
            // Matching is case-insensitive, and so is parseBoolean, so "TRUE" yields true.
            return Boolean.parseBoolean(text);
        } else {
            // Remove quotes if present, assuming the input string might include them for String values
            return text.replace("\"", "");
        }
    }

    // Internal method to perform the actual conversion to a Java code string
    private String convertToStringInternal(String value) {
        if (INTEGER_PATTERN.matcher(value).matches()) {
            return "Integer.parseInt(\"" + value + "\")";
        } else if (FLOAT_PATTERN.matcher(value).matches()) {
            return "Double.parseDouble(\"" + value + "\")";
        } else if (BOOLEAN_PATTERN.matcher(value).matches()) {
            return "Boolean.parseBoolean(\"" + value + "\")";
        }
		// Text containing a quote anywhere is emitted unchanged; otherwise it is wrapped, so hello
		// becomes "hello".
		return value.contains("\"") ? value : "\"" + value + "\"";		
			}

	public static void main(String[] args) {
        String[] inputs = {"hello", "3.5", "50", "true"};
        List<Object> objects = new ArrayList<>();

        var converter = new PrimitiveTypesHandler();

        for (String input : inputs) {
            objects.add(converter.convertToObject(input));
        }

        for (Object object : objects) {
            System.out.println(object + " (" + object.getClass().getSimpleName() + ")");
        }

        // Demonstrating caching
        Object cachedObject = converter.convertToObject("50");
        System.out.println("Cached: " + cachedObject + " (" + cachedObject.getClass().getSimpleName() + ")");
	}

}

/*
 * Caches the declared methods and fields of each class in two per-instance HashMaps, so each
 * reflective lookup runs once per class; main prints both arrays for String.
 */
package inria.bism.dsl.transformer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectionCache {

	private final Map<Class<?>, Method[]> declaredMethodsCache = new HashMap<>();
	private final Map<Class<?>, Field[]> declaredFieldsCache = new HashMap<>();

	public Method[] getDeclaredMethods(Class<?> clazz) {
		// computeIfAbsent hands back the stored array itself, so changes to its elements show up
		// in later calls for that class.
		return declaredMethodsCache.computeIfAbsent(clazz, k -> k.getDeclaredMethods());
	}

	public Field[] getDeclaredFields(Class<?> clazz) {
		return declaredFieldsCache.computeIfAbsent(clazz, k -> k.getDeclaredFields());
	}

	public static void main(String[] args) {
		ReflectionCache classReflectionCache = new ReflectionCache();
		Method[] methods = classReflectionCache.getDeclaredMethods(String.class);
		for (Method method : methods) {
			System.out.println(method);
		}

		Field[] fields = classReflectionCache.getDeclaredFields(String.class);
		for (Field field : fields) {
			System.out.println(field);
		}
	}

}

package inria.bism.transformers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a context field or method that a specification may name, under name()
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface DSLEnabled {
	// The name a spec uses. RUNTIME retention keeps it readable by reflection.
	String name();
}

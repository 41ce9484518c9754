package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

/**
 * Stand-in for Forge's reflection helper. The game here runs with the names it is given, so the
 * field name is used as it is.
 */
public class ObfuscationReflectionHelper {

    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String fieldName) {
        try {
            Field field = classToAccess.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
        } catch (ReflectiveOperationException e) {
            // Throws IllegalStateException here; Forge throws UnableToFindFieldException or
            // UnableToAccessFieldException.
            throw new IllegalStateException("Unable to set field " + fieldName + " of " + classToAccess.getName(), e);
        }
    }
}

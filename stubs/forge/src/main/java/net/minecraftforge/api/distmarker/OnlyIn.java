package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Forge's side marker. Nothing is stripped on the other side here. */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    /**
     * Forge's marker also has an _interface element; this one has only value.
     */
    Dist value();
}

package net.minecraftforge.fml.common;

/** Stand-in for the 1.16.5 place of Forge's reflection helper: the same as the later one. */
public class ObfuscationReflectionHelper extends net.minecraftforge.fml.util.ObfuscationReflectionHelper {
}

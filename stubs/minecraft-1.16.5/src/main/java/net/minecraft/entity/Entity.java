package net.minecraft.entity;

/** Stand-in for Minecraft 1.16.5's entity: a position and the flags its renderer reads. */
public class Entity {
    /**
     * Public fields here; the game reads these through methods.
     */
    public double x, y, z;
    public boolean invisible, invisibleToPlayer, glowing;
}

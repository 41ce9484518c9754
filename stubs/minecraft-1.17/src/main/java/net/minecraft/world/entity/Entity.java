package net.minecraft.world.entity;

/** Stand-in for Minecraft 1.17's entity: the flags its renderer reads. */
public class Entity {
    /**
     * The game reads these through methods, not public fields.
     */
    public boolean invisible, invisibleToPlayer, glowing;
}

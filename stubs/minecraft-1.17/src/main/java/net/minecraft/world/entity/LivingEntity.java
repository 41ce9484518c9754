package net.minecraft.world.entity;

/** Stand-in for Minecraft 1.17's living entity. */
public class LivingEntity extends Entity {
}

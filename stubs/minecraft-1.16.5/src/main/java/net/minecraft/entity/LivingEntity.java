package net.minecraft.entity;

/** Stand-in for Minecraft 1.16.5's living entity. */
public class LivingEntity extends Entity {
}

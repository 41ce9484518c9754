package net.minecraft.client.entity.player;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft 1.16.5's client-side player. */
public class AbstractClientPlayerEntity extends Entity {
}

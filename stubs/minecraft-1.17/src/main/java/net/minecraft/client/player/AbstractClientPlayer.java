package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft 1.17's client-side player. */
public class AbstractClientPlayer extends LivingEntity {
}

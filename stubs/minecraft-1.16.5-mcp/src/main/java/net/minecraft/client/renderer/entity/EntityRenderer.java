package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.16.5's entity renderer under dev names. */
public abstract class EntityRenderer<T extends Entity> {

    public abstract ResourceLocation getEntityTexture(T entity);
}

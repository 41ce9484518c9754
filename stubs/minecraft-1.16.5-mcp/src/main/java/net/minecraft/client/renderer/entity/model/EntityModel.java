package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.16.5's entity model under dev names. */
public abstract class EntityModel<T extends Entity> {

    /** Draws this model into the buffer with the given texture. */
    public void render(MatrixStack matrixStack, IRenderTypeBuffer buffer, ResourceLocation texture) {
        // In the game, render is abstract and takes a vertex builder.
        buffer.draw(this, texture);
    }
}

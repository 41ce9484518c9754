package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.Entity;

/** Stand-in for Minecraft 1.16.5's entity model. */
public abstract class EntityModel<T extends Entity> {

    /** Draws this model into the buffer with the given render type. */
    public void renderToBuffer(MatrixStack matrixStack, IRenderTypeBuffer buffer, RenderType type) {
        // The game's one is abstract and writes to a vertex builder.
        buffer.draw(type, this);
    }
}

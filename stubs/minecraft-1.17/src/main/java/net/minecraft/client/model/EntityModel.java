package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft 1.17's entity model. */
public abstract class EntityModel<T extends Entity> {

    /** Draws this model into the buffer with the given render type. */
    public void renderToBuffer(PoseStack poseStack, MultiBufferSource buffer, RenderType type) {
        // The game's renderToBuffer is abstract and writes to a vertex consumer.
        buffer.draw(type, this);
    }
}

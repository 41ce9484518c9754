package org.figuramc.figura.avatar;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;
import org.figuramc.figura.math.matrix.FiguraMat4;
import org.figuramc.figura.model.rendering.PartFilterScheme;

/**
 * Stand-in for Figura's avatar (MC 1.17 descriptors): it runs no script and draws no part, it counts
 * the calls that reach it.
 */
public class Avatar {
    public int renderEvents, renders, postRenderEvents;

    public void renderEvent(float delta, FiguraMat4 poseMatrix) {
        renderEvents++;
    }

    public void render(Entity entity, float yaw, float delta, float alpha, PoseStack poseStack,
            MultiBufferSource buffer, int light, int overlay, LivingEntityRenderer<?, ?> entityRenderer,
            PartFilterScheme filter, boolean translucent, boolean glowing) {
        renders++;
    }

    public void postRenderEvent(float delta, FiguraMat4 poseMatrix) {
        postRenderEvents++;
    }
}

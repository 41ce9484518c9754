package org.figuramc.figura.avatar;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.Entity;
import org.figuramc.figura.math.matrix.FiguraMat4;
import org.figuramc.figura.model.rendering.PartFilterScheme;

/**
 * Stand-in for Figura's avatar (MC 1.16.5 descriptors): it runs no script and draws no part, it counts
 * the calls that reach it.
 */
public class Avatar {
    public int renderEvents, renders, postRenderEvents;

    public void renderEvent(float delta, FiguraMat4 poseMatrix) {
        renderEvents++;
    }

    public void render(Entity entity, float yaw, float delta, float alpha, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int light, int overlay, LivingRenderer<?, ?> entityRenderer,
            PartFilterScheme filter, boolean translucent, boolean glowing) {
        renders++;
    }

    public void postRenderEvent(float delta, FiguraMat4 poseMatrix) {
        postRenderEvents++;
    }
}

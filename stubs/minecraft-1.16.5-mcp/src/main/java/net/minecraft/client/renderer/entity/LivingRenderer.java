package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

/** Stand-in for Minecraft 1.16.5's living-entity renderer under dev names: draws its model field with the entity's texture. */
public abstract class LivingRenderer<T extends Entity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M field_77045_g;

    /**
     * renderManager and shadowSize are ignored; the game hands both to EntityRenderer.
     */
    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        field_77045_g = model;
    }

    public void render(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.push();
        field_77045_g.render(matrixStack, buffer, getEntityTexture(entity));
        matrixStack.pop();
    }
}

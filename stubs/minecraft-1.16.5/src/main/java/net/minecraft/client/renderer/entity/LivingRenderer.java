package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

/** Stand-in for Minecraft 1.16.5's living-entity renderer: draws its model field with its render type. */
public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M field_77045_g;

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        field_77045_g = model;
    }

    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        // The game asks the entity and the client; here these are plain fields.
        boolean visible = !entity.invisible;
        boolean translucent = !visible && !entity.invisibleToPlayer;
        RenderType type = func_230496_a_(entity, visible, translucent, entity.glowing);
        if (type != null) {
            field_77045_g.renderToBuffer(matrixStack, buffer, type);
        }
        matrixStack.func_227865_b_();
    }

    /** The render type; this stand-in draws visible entities only, subclasses choose for themselves. */
    protected RenderType func_230496_a_(T entity, boolean visible, boolean translucent, boolean glowing) {
        // The game also picks translucent and outline types for invisible and glowing entities.
        return visible ? RenderType.func_228642_d_(func_110775_a(entity)) : null;
    }
}

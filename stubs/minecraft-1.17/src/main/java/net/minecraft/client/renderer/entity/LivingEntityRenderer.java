package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft 1.17's living-entity renderer: draws its model field with its render type. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> {
    protected M f_115290_;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        f_115290_ = model;
    }

    /** The entity's texture; declared on the entity renderer in the game. */
    public abstract ResourceLocation m_5478_(Entity entity);

    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer,
            int packedLight) {
        poseStack.m_85836_();
        boolean visible = !entity.invisible;
        boolean translucent = !visible && !entity.invisibleToPlayer;
        RenderType type = m_7225_(entity, visible, translucent, entity.glowing);
        if (type != null) {
            f_115290_.renderToBuffer(poseStack, buffer, type);
        }
        poseStack.m_85849_();
    }

    /** The render type; this stand-in draws visible entities only, subclasses choose for themselves. */
    protected RenderType m_7225_(T entity, boolean visible, boolean translucent, boolean glowing) {
        // The game also picks translucent and outline types for invisible and glowing entities.
        return visible ? RenderType.m_110470_(m_5478_(entity)) : null;
    }
}

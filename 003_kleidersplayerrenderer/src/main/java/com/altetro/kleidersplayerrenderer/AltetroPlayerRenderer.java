/*
 * Renders a living entity with one fixed skin texture and a model chosen by the caller, keeping
 * the rest of the drawing in LivingEntityRenderer. The three-argument constructor builds the base
 * renderer first, then writes the given model into the superclass's private model field, so the
 * base class draws that model. The render entry point guards the pose stack against exceptions
 * thrown during drawing.
 */
package com.altetro.kleidersplayerrenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PigModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@OnlyIn(Dist.CLIENT)
public class AltetroPlayerRenderer extends LivingEntityRenderer {
    /**
     * Fixed at construction and returned for every entity, so all entities drawn by one instance
     * share this texture.
     */
    private final ResourceLocation PLAYER_SKIN;
    public EntityModel<AbstractClientPlayer> MODEL;
    /**
     * The delegated constructor must run first because the superclass needs some model; the
     * caller's model then overwrites it, and MODEL keeps a second reference to it.
     */
    public AltetroPlayerRenderer(EntityRendererProvider.Context context, ResourceLocation skin, EntityModel model) {
        this(context, false, skin);
        this.MODEL = model;
        setModel(model);
    }

    @Nullable
    @Override
    protected RenderType m_7225_(LivingEntity entity, boolean isVisible, boolean isTranslucent, boolean glowing) {
        // The flags are checked in order: translucent wins over visible, and visible wins over
        // glowing.
        ResourceLocation resourcelocation = this.m_5478_(entity);
        if (isTranslucent) {
            return RenderType.m_110467_(resourcelocation);
        } else if (isVisible) {
            return RenderType.m_110470_(resourcelocation);
        } else {
            // Null is returned only when none of the three flags is set.
            return glowing ? RenderType.m_110491_(resourcelocation) : null;
        }
    }

    // Replaces the private model field of LivingEntityRenderer via reflection
    public void setModel(EntityModel model) {
        // The lookup uses this exact field name string, so it must match the field declared in
        // LivingEntityRenderer.
        ObfuscationReflectionHelper.setPrivateValue(LivingEntityRenderer.class, this, model, "f_115290_");
    }

    public AltetroPlayerRenderer(EntityRendererProvider.Context context, boolean useSmallArms, ResourceLocation skin) {
        // This model built from the context's layers is only the initial value of the field that
        // setModel overwrites.
        super(context, new PigModel(context.m_174023_(ModelLayers.f_171205_)), 0.5F);
        PLAYER_SKIN = skin;
    }

    @Override
    public ResourceLocation m_5478_(Entity entity) {
        return PLAYER_SKIN;
    }

    public void render(AbstractClientPlayer entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn){
        // The top pose is compared by reference below, so later pushes produce different objects
        // and popping stops exactly at this entry.
        PoseStack.Pose last = matrixStackIn.m_85850_();
        try {
            // Exceptions are swallowed after the pops below, so callers never see them.
            super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
        } catch(Exception e) {
            // Restore the pose stack if rendering failed midway
            while (matrixStackIn.m_85850_() != last) {
                // Each pop removes one pose pushed by the failed render until the captured pose is
                // back on top.
                matrixStackIn.m_85849_();
            }
        }
    }

    public ResourceLocation getTextureLocation(AbstractClientPlayer entity) {
        return PLAYER_SKIN;
    }
}

/*
 * Client-side living-entity renderer that draws every entity with one fixed texture and a model
 * supplied at construction. The superclass is built with a PigModel, and the given model then
 * replaces it through reflection. render wraps the superclass render and, if it throws, unwinds
 * the matrix stack to the entry captured beforehand.
 */
package com.altetro.kleidersplayerrenderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PigModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@OnlyIn(Dist.CLIENT)
public class AltetroPlayerRenderer extends LivingRenderer {
    /**
     * Returned by both getEntityTexture overloads, so every entity drawn here gets this texture
     * whatever its own skin is.
     */
    private final ResourceLocation PLAYER_SKIN;

    public EntityModel<AbstractClientPlayerEntity> MODEL;

    /**
     * Chains to the three-argument constructor first, then installs the given model, so the
     * PigModel from super is replaced before any render call.
     */
    public AltetroPlayerRenderer(EntityRendererManager renderManager, ResourceLocation skin, EntityModel model) {
        this(renderManager, false, skin);
        MODEL = model;
        setModel(model);
    }

    /**
     * Sets a new model by replacing the renderer's private model field
     */
    public void setModel(EntityModel model)
    {
        ObfuscationReflectionHelper.setPrivateValue(LivingRenderer.class, this, model, "field_77045_g");
    }

    /**
     * 0.5F is the shadow size passed to LivingRenderer.
     */
    public AltetroPlayerRenderer(EntityRendererManager renderManager, boolean useSmallArms, ResourceLocation skin) {
        super(renderManager, new PigModel(0), 0.5F);
        PLAYER_SKIN = skin;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return PLAYER_SKIN;
    }

    public void render(AbstractClientPlayerEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Captured before rendering so the catch block knows which entry to pop back to.
        MatrixStack.Entry last = matrixStackIn.getLast();
        try {
            super.render(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
        } catch (Exception e) {
            // Pops the matrix entries that super.render left pushed, so the shared stack stays
            // balanced when rendering throws.
            while (matrixStackIn.getLast() != last) {
                matrixStackIn.pop();
            }
        }
    }

    /**
     * Player-typed overload that returns the same texture as the Entity version.
     */
    public ResourceLocation getEntityTexture(AbstractClientPlayerEntity entity) {
        return PLAYER_SKIN;
    }
}

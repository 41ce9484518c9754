/*
 * A client-only mob renderer that draws any mob with one fixed skin and a model that can be
 * swapped after construction. The two-argument constructor builds the superclass with a PigModel
 * placeholder. The three-argument constructor then writes the given model into LivingRenderer's
 * private model field by reflection, so later superclass rendering draws that model.
 * func_225623_a_ wraps the superclass render; if it throws, it pops the matrix stack back to the
 * entry it saw on entry and does not rethrow.
 */
package com.altetro.kleidersplayerrenderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PigModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@OnlyIn(Dist.CLIENT)
public class AltetroEntityRenderer
    extends MobRenderer
{
    /**
     * Returned by both texture getters whatever the entity, so every mob drawn here uses this one
     * texture.
     */
    private final ResourceLocation PLAYER_SKIN;
    /**
     * Stays null when only the two-argument constructor runs; the superclass draws from its own
     * reflectively written field, not from this one.
     */
    public EntityModel MODEL;

    public AltetroEntityRenderer(EntityRendererManager renderManager, ResourceLocation skin, EntityModel model) {
        this(renderManager, skin);
        MODEL = model;

        // Must come after the delegating constructor, because the superclass constructor stored
        // the PigModel placeholder and this call replaces it.
        setModel(model);
    }

    public void setModel(EntityModel model) {
        // The field is declared on LivingRenderer, so that class, not this one, is passed as the
        // owner.
        ObfuscationReflectionHelper.setPrivateValue(LivingRenderer.class, this, model, "field_77045_g" /* entityModel */);
    }

    
    @Nullable
    protected RenderType func_230496_a_(LivingEntity entity, boolean isVisible, boolean isTranslucent, boolean glowing) {
        ResourceLocation resourcelocation = this.func_110775_a(entity);
        // Translucent is checked first and wins even when visible is also true; (false, false,
        // false) falls through to null.
        if (isTranslucent) {
           return RenderType.func_239268_f_(resourcelocation);
        } else if (isVisible) {
           return RenderType.func_228642_d_(resourcelocation);
        } else {
        return glowing ? RenderType.func_228654_j_(resourcelocation) : null;
        }
     }

    @Override
    public boolean func_225626_a_(MobEntity livingEntityIn, ClippingHelper camera, double camX, double camY, double camZ) {
        if (super.func_225626_a_(livingEntityIn, camera, camX, camY, camZ)) {
            return true;
        }

        // Reached only when the superclass check rejects the entity; the method still returns
        // false.
        livingEntityIn.func_110166_bE();
        return false;
    }

    public AltetroEntityRenderer(EntityRendererManager renderManager, ResourceLocation skin) {
        super(renderManager, new PigModel(0.0F), 0.5F);
        PLAYER_SKIN = skin;

       
    }

   
        public ResourceLocation func_110775_a(Entity entity) {
            return PLAYER_SKIN;
        }

        @Override
        public void func_225623_a_(MobEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
                IRenderTypeBuffer bufferIn, int packedLightIn) {

            // Compared by reference below: poses are popped until this exact entry is on top
            // again.
            MatrixStack.Entry last = matrixStackIn.func_227866_c_();
            try {
                super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);

            } catch (Exception e) {

                // Pop the poses the failed render left pushed, back to the caller's
                while (matrixStackIn.func_227866_c_() != last) {
                    matrixStackIn.func_227865_b_();
                }
            }
        }

    public ResourceLocation getEntityTexture(MobEntity entity) {
            return PLAYER_SKIN;
    
        }

   
}

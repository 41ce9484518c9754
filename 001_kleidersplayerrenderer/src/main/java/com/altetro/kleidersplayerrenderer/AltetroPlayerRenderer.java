/*
 * A client-only living renderer for players that draws with one fixed skin and a model swapped in
 * after construction, like AltetroEntityRenderer. The constructor chain is the same: a PigModel
 * placeholder from the superclass, then a reflective write of the given model. The public entry
 * point is the method named "render", taking an AbstractClientPlayerEntity.
 * Names.KCR_PLAYER_RENDER and PlayerRendererCatchMixin refer to it by that name. It calls
 * super.func_225623_a_ and, on an exception, unwinds the matrix stack to the caller's entry.
 */
package com.altetro.kleidersplayerrenderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PigModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@OnlyIn(Dist.CLIENT)
public class AltetroPlayerRenderer
    extends LivingRenderer
{
    private final ResourceLocation PLAYER_SKIN;
    /**
     * Null unless the three-argument constructor ran; only the reflectively written superclass
     * field is used for drawing.
     */
    public EntityModel<AbstractClientPlayerEntity> MODEL;

    public AltetroPlayerRenderer(EntityRendererManager renderManager, ResourceLocation skin,
            EntityModel model) {
        this(renderManager, false, skin);
        MODEL = model;

       
        // Overwrites the PigModel placeholder that the superclass constructor stored.
        setModel(model);
    }

    /**
     * Same reflective write as in AltetroEntityRenderer. The model given here is what the
     * superclass draws from then on.
     */
    public void setModel(EntityModel model) {
        ObfuscationReflectionHelper.setPrivateValue(LivingRenderer.class, this, model, "field_77045_g" /* entityModel */);
    }

    public AltetroPlayerRenderer(EntityRendererManager renderManager, boolean useSmallArms, ResourceLocation skin) {
        // PigModel(0.0F) is a placeholder model that the reflective setModel replaces.
        super(renderManager, new PigModel(0.0F), 0.5F);
        PLAYER_SKIN = skin;

       
    }

   
        @Nullable
        protected RenderType func_230496_a_(LivingEntity entity, boolean isVisible, boolean isTranslucent, boolean glowing) {
            ResourceLocation resourcelocation = this.func_110775_a(entity);
            // The same order as in the entity renderer: translucent beats visible, and an
            // invisible, non-glowing entity gets null.
            if (isTranslucent) {
               return RenderType.func_239268_f_(resourcelocation);
            } else if (isVisible) {
               return RenderType.func_228642_d_(resourcelocation);
            } else {
            return glowing ? RenderType.func_228654_j_(resourcelocation) : null;
            }
         }
        
        public ResourceLocation func_110775_a(Entity entity) {
            return PLAYER_SKIN;
        }

        /**
         * The name must stay "render", because the catch mixin injects at the head and return of a
         * method with that name.
         */
        public void render(AbstractClientPlayerEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
                IRenderTypeBuffer bufferIn, int packedLightIn) {

            // Saved so the catch block can pop back to exactly this entry.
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

    public ResourceLocation getEntityTexture(AbstractClientPlayerEntity entity) {
            return PLAYER_SKIN;
    
        }

   
}

/*
 * Memoizes model-layer baking: a head hook answers bakeLayer from a stored part, a return hook
 * stores each freshly baked part, and a reload hook empties the store. Lookups and stores pass
 * both this model set and the layer location.
 */
package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrModelCache;

import net.minecraft.client.model.geom.ModelLayerLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Cache model-layer baking per {@code EntityModelSet} instance by {@link ModelLayerLocation} key.
 * A cached part short-circuits {@code bakeLayer}; freshly baked parts are stored, and the cache is
 * cleared on resource reload.
 */
@Mixin(targets = "net.minecraft.client.model.geom.EntityModelSet", remap = false)
public abstract class EntityModelSetMixin {

    @Inject(
            method = "bakeLayer(Lnet/minecraft/client/model/geom/ModelLayerLocation;)Lnet/minecraft/client/model/geom/ModelPart;",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private void kcr$cachedBake(ModelLayerLocation location, CallbackInfoReturnable<Object> cir) {
        // On a hit, setting the return value cancels bakeLayer, so the original bake and the store
        // hook below are both skipped.
        Object cached = KcrModelCache.lookup(this, location);
        // A null lookup counts as a miss and lets the normal bake run.
        if (cached != null) {
            cir.setReturnValue(cached);
        }
    }

    @Inject(
            method = "bakeLayer(Lnet/minecraft/client/model/geom/ModelLayerLocation;)Lnet/minecraft/client/model/geom/ModelPart;",
            at = @At("RETURN"),
            remap = false)
    private void kcr$storeBake(ModelLayerLocation location, CallbackInfoReturnable<Object> cir) {
        // Reached only on a miss, after the real bake, so a later call with the same set and
        // location is served from the cache.
        KcrModelCache.store(this, location, cir.getReturnValue());
    }

    @Inject(
            method = "onResourceManagerReload",
            at = @At("RETURN"),
            remap = false)
    private void kcr$clearOnReload(CallbackInfo ci) {
        // Clearing after the reload finishes keeps parts baked from the old resources from being
        // returned later.
        KcrModelCache.clear();
    }
}

/*
 * Wraps the model set's layer bake with KcrModelCache. The entry hook returns a memoized part
 * whenever lookup yields one. The exit hook offers the freshly baked result back to the cache. The
 * reload hook empties the cache so that parts baked from an earlier set are not served.
 */
package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrModelCache;
import com.altetro.kleidersplayerrenderer.fix.Names;

import net.minecraft.client.model.geom.ModelLayerLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Memoizes {@code m_171103_(layer)} for KCR-internal reads (see
 * {@link KcrModelCache}). Clears on reload.
 */
@Mixin(targets = Names.MODEL_SET, remap = false)
public abstract class EntityModelSetMixin {

    @Inject(method = Names.BAKE_LAYER, at = @At("HEAD"),
            cancellable = true, remap = false)
    private void kcr$cachedBake(ModelLayerLocation layer, CallbackInfoReturnable<Object> cir) {
        Object cached = KcrModelCache.lookup(this, layer);
        if (cached != null) {
            // setReturnValue cancels the bake at its head, so the RETURN hook never sees a cache
            // hit.
            cir.setReturnValue(cached);
        }
    }

    @Inject(method = Names.BAKE_LAYER, at = @At("RETURN"), remap = false)
    private void kcr$storeBake(ModelLayerLocation layer, CallbackInfoReturnable<Object> cir) {
        KcrModelCache.store(this, layer, cir.getReturnValue());
    }

    @Inject(method = Names.MODEL_SET_RELOAD, at = @At("RETURN"), remap = false)
    private void kcr$clearOnReload(CallbackInfo ci) {
        KcrModelCache.clear();
    }
}

/*
 * Wraps each living-renderer render with a KcrRenderGuard pass, but only when
 * KcrRenderGuard.isKcrRenderer accepts the renderer instance; any other living renderer leaves the
 * pass depth alone. Because enter and exit are paired per call, passes nest: a KCR render started
 * inside another KCR model's draw sees the outer depth plus one.
 */
package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;
import com.altetro.kleidersplayerrenderer.fix.Names;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = Names.LIVING_RENDERER, remap = false)
public abstract class LivingRendererPassMixin {

    // A living-renderer render made by a KCR renderer is a KCR pass.
    @Inject(remap = false, method = Names.LIVING_RENDER, at = @At("HEAD"))
    private void kcr$enterPass(CallbackInfo ci) {
        // The check is on this, the instance the target method runs on, so one injected method
        // serves both KCR and ordinary living renderers.
        if (KcrRenderGuard.isKcrRenderer(this)) {
            KcrRenderGuard.enterPass();
        }
    }

    // A failed render never gets here; the catch mixins close its pass.
    @Inject(remap = false, method = Names.LIVING_RENDER, at = @At("RETURN"))
    private void kcr$exitPass(CallbackInfo ci) {
        // Using the same predicate as at HEAD keeps enter and exit balanced for any one renderer.
        if (KcrRenderGuard.isKcrRenderer(this)) {
            KcrRenderGuard.exitPass();
        }
    }
}

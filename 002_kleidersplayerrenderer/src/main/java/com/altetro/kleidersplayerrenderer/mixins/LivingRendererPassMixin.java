/*
 * HEAD and RETURN injections on the living renderer's render, both gated by
 * KcrRenderGuard.isKcrRenderer(this), keep pass depth paired for KCR renderers and leave others
 * alone. FixTest shows a failing player render ran inside a pass and left none open afterwards.
 */
package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;
import com.altetro.kleidersplayerrenderer.fix.Names;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Opens a {@link KcrRenderGuard} pass around each {@code m_7392_} made by a KCR renderer. The
 * player renderer is bracketed by 001's PlayerRendererCatchMixin, listed in this part's config.
 */
@Mixin(targets = Names.LIVING_RENDERER, remap = false)
public abstract class LivingRendererPassMixin {

    @Inject(method = Names.LIVING_RENDER, at = @At("HEAD"), remap = false)
    private void kcr$enterPass(CallbackInfo ci) {
        // The check uses the target instance, so ordinary living renderers never change the pass
        // depth.
        if (KcrRenderGuard.isKcrRenderer(this)) {
            KcrRenderGuard.enterPass();
        }
    }

    /**
     * Not reached when the render throws; the catch mixins close that pass.
     */
    @Inject(method = Names.LIVING_RENDER, at = @At("RETURN"), remap = false)
    private void kcr$exitPass(CallbackInfo ci) {
        // The same check as at HEAD, so every enter made for a renderer has a matching exit on
        // normal return.
        if (KcrRenderGuard.isKcrRenderer(this)) {
            KcrRenderGuard.exitPass();
        }
    }
}

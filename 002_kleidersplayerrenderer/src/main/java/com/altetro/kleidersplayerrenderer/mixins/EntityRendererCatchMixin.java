/*
 * Brackets each run of AltetroEntityRenderer's render method with KcrRenderGuard.enterWrapper and
 * exitWrapper, so code reached during that render knows it is inside the wrapper. @Pseudo lets the
 * mixin name its target by string alone.
 */
package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;
import com.altetro.kleidersplayerrenderer.fix.Names;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drives the {@link KcrRenderGuard} pass state: marks entry into and exit from
 * {@code AltetroEntityRenderer.m_7392_}.
 */
@Pseudo
@Mixin(targets = "com.altetro.kleidersplayerrenderer.AltetroEntityRenderer",
        remap = false)
public abstract class EntityRendererCatchMixin {

    @Inject(method = Names.KCR_ENTITY_RENDER, at = @At("HEAD"), remap = false)
    private void kcr$enterWrapper(CallbackInfo ci) {
        KcrRenderGuard.enterWrapper();
    }

    /**
     * RETURN fires only at normal returns, so an exception thrown from the render skips
     * exitWrapper.
     */
    @Inject(method = Names.KCR_ENTITY_RENDER, at = @At("RETURN"), remap = false)
    private void kcr$exitWrapper(CallbackInfo ci) {
        KcrRenderGuard.exitWrapper();
    }
}

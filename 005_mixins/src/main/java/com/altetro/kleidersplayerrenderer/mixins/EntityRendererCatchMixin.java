package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Bracket {@code AltetroEntityRenderer.render} with the render guard. See {@link CatchingRendererMixin}. */
@Pseudo
@Mixin(targets = "com.altetro.kleidersplayerrenderer.AltetroEntityRenderer", remap = false)
public abstract class EntityRendererCatchMixin {

    /**
     * Marks entry before AltetroEntityRenderer draws anything, matching the player renderers'
     * bracket.
     */
    @Inject(method = "render", at = @At("HEAD"), remap = false)
    private void kcr$enterWrapper(CallbackInfo ci) {
        KcrRenderGuard.enterWrapper();
    }

    /**
     * Runs before each normal return of render so every entry has a matching exit.
     */
    @Inject(method = "render", at = @At("RETURN"), remap = false)
    private void kcr$exitWrapper(CallbackInfo ci) {
        KcrRenderGuard.exitWrapper();
    }
}

package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Same pairing as EntityRendererCatchMixin, on render. A throw out of render leaves its save point
 * open until newFrame.
 */
@Pseudo
@Mixin(targets = "com.altetro.kleidersplayerrenderer.AltetroPlayerRenderer", remap = false)
public abstract class PlayerRendererCatchMixin {

    // Saves the pass depth around each player render so passes left open by a failed render are closed.
    @Inject(method = "render", at = @At("HEAD"), remap = false)
    private void kcr$enterWrapper(CallbackInfo ci) {
        KcrRenderGuard.enterWrapper();
    }

    @Inject(method = "render", at = @At("RETURN"), remap = false)
    private void kcr$exitWrapper(CallbackInfo ci) {
        KcrRenderGuard.exitWrapper();
    }
}

package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.altetro.kleidersplayerrenderer.AltetroEntityRenderer", remap = false)
public abstract class EntityRendererCatchMixin {

    // Saves the pass depth around each entity render so passes left open by a failed render are closed.
    @Inject(remap = false, method = "func_225623_a_", at = @At("HEAD"))
    private void kcr$enterWrapper(CallbackInfo ci) {
        KcrRenderGuard.enterWrapper();
    }

    @Inject(remap = false, method = "func_225623_a_", at = @At("RETURN"))
    private void kcr$exitWrapper(CallbackInfo ci) {
        KcrRenderGuard.exitWrapper();
    }
}

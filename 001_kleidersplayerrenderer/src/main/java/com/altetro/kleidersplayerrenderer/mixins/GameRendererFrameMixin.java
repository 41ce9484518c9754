/*
 * Hooks the start of the game renderer's frame method so KcrRenderGuard begins a new frame before
 * anything in that frame is rendered. The tests advance frames by calling func_195458_a, and they
 * expect it to bump KcrRenderGuard.frame() by one.
 */
package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;
import com.altetro.kleidersplayerrenderer.fix.Names;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = Names.GAME_RENDERER, remap = false)
public abstract class GameRendererFrameMixin {

    // Each frame the game renderer draws starts a new frame for the guard.
    @Inject(remap = false, method = Names.GAME_RENDER, at = @At("HEAD"))
    private void kcr$newFrame(CallbackInfo ci) {
        // Injecting at HEAD keeps every render of this frame after the reset. The tests also show
        // this call closing a pass that an escaped Error left open.
        KcrRenderGuard.newFrame();
    }
}

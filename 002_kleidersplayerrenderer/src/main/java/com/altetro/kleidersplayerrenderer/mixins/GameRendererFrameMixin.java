/*
 * Resets the guard frame at the head of the game renderer's frame method; FixTest moves frames on
 * through m_109093_.
 */
package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;
import com.altetro.kleidersplayerrenderer.fix.Names;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Starts a new {@link KcrRenderGuard} frame with each frame the game renderer draws. */
@Mixin(targets = Names.GAME_RENDERER, remap = false)
public abstract class GameRendererFrameMixin {

    @Inject(method = Names.GAME_RENDER, at = @At("HEAD"), remap = false)
    private void kcr$newFrame(CallbackInfo ci) {
        // Must run before any render in the frame, or a pass could see the previous frame's
        // number.
        KcrRenderGuard.newFrame();
    }
}

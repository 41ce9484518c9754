package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Bracket KCR's player/animation renderers' {@code render} wrappers with the render guard, marking
 * where the wrapper is entered and left.
 *
 * <p>{@code @Pseudo} + string {@code targets}: the real classes only exist when KCR is installed.
 */
@Pseudo
@Mixin(
        targets = {
            "com.altetro.kleidersplayerrenderer.AltetroPlayerRenderer",
            "com.altetro.kleidersplayerrenderer.AltetroPlayerAnimatedRenderer"
        },
        remap = false)
public abstract class CatchingRendererMixin {

    // Runs at the start of every render call on either KCR renderer, so the guard sees the wrapper
    // entered before any nested rendering happens.
    @Inject(method = "render", at = @At("HEAD"), remap = false)
    private void kcr$enterWrapper(CallbackInfo ci) {
        KcrRenderGuard.enterWrapper();
    }

    // Injected before each return of render, pairing each enter with an exit on normal completion.
    @Inject(method = "render", at = @At("RETURN"), remap = false)
    private void kcr$exitWrapper(CallbackInfo ci) {
        KcrRenderGuard.exitWrapper();
    }
}

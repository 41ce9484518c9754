package com.altetro.kleidersplayerrenderer.mixins;

import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;
import com.altetro.kleidersplayerrenderer.fix.Names;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Limits Figura avatar rendering inside KCR render passes.
 */
@Pseudo
@Mixin(targets = "org.figuramc.figura.avatar.Avatar", remap = false)
public abstract class FiguraAvatarMixin {

    /**
     * Per-avatar state: the last frame with a regular render event, the last frame a KCR event was
     * let through, and that pass's id.
     */
    @Unique
    private long kcr$realFrame;
    @Unique
    private long kcr$kcrFrame;
    @Unique
    private int kcr$kcrPass;

    @Inject(remap = false, method = Names.FIGURA_RENDER_EVENT, cancellable = true, at = @At("HEAD"))
    private void kcr$renderEvent(CallbackInfo callback) {

        long frame = KcrRenderGuard.frame();

        if (!KcrRenderGuard.inKcrPass()) {
            // Remember the last frame with a render event outside a KCR pass.
            kcr$realFrame = frame;
            return;
        }
        // Inside a KCR pass, allow one event per frame, and only when no regular event ran in the
        // previous frame; cancel the rest.
        if (kcr$realFrame >= frame - 1 || kcr$kcrFrame == frame) {
            callback.cancel();
            return;
        }

        kcr$kcrFrame = frame;
        // Render and post-render are let through only in this recorded pass.
        kcr$kcrPass = KcrRenderGuard.currentPass();
    }

    @Inject(remap = false, method = Names.FIGURA_RENDER, cancellable = true, at = @At("HEAD"))
    private void kcr$render(CallbackInfo callback) {
        if (kcr$skipInKcrPass()) {
            callback.cancel();
        }
    }

    @Inject(remap = false, method = Names.FIGURA_POST_RENDER_EVENT, cancellable = true, at = @At("HEAD"))
    private void kcr$postRenderEvent(CallbackInfo callback) {
        if (kcr$skipInKcrPass()) {
            callback.cancel();
        }
    }

    // True inside a KCR pass other than the one whose render event was let through.
    @Unique
    private boolean kcr$skipInKcrPass() {
        // Outside a KCR pass nothing is skipped. A cancelled render event records no pass, so the
        // rest of that pass is skipped too.
        return KcrRenderGuard.inKcrPass()
                && (kcr$kcrFrame != KcrRenderGuard.frame() || kcr$kcrPass != KcrRenderGuard.currentPass());
    }
}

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
 * Gates the Avatar render entry points during KCR passes. Outside a KCR pass
 * nothing is cancelled. Inside one, an avatar that did not render normally in
 * the last frame may render in one KCR pass per frame; every other
 * {@code renderEvent}, {@code render} and {@code postRenderEvent} call during a
 * KCR pass is cancelled.
 */
@Pseudo
@Mixin(targets = "org.figuramc.figura.avatar.Avatar", remap = false)
public abstract class FiguraAvatarMixin {

    /** Last frame in which {@code renderEvent} ran outside a KCR pass. */
    @Unique private long kcr$realFrame;
    /** Frame and pass of the KCR pass this avatar is allowed to render in. */
    @Unique private long kcr$kcrFrame;
    @Unique private int kcr$kcrPass;

    @Inject(method = Names.FIGURA_RENDER_EVENT,
            at = @At("HEAD"), cancellable = true, remap = false)
    private void kcr$renderEvent(CallbackInfo ci) {
        long frame = KcrRenderGuard.frame();
        if (!KcrRenderGuard.inKcrPass()) {
            // Normal render: record the frame and never cancel.
            kcr$realFrame = frame;
            return;
        }
        // Allowed only if no normal renderEvent ran this frame or the one before, and no KCR pass
        // has claimed this frame yet. At frame 10, realFrame 8 passes and 9 does not.
        if (kcr$realFrame < frame - 1 && kcr$kcrFrame != frame) {
            kcr$kcrFrame = frame;
            // The claiming pass is recorded; render and postRenderEvent compare against it.
            kcr$kcrPass = KcrRenderGuard.currentPass();
            return;
        }
        ci.cancel();
    }

    @Inject(method = Names.FIGURA_RENDER,
            at = @At("HEAD"), cancellable = true, remap = false)
    private void kcr$render(CallbackInfo ci) {
        if (kcr$skipInKcrPass()) {
            ci.cancel();
        }
    }

    @Inject(method = Names.FIGURA_POST_RENDER_EVENT,
            at = @At("HEAD"), cancellable = true, remap = false)
    private void kcr$postRenderEvent(CallbackInfo ci) {
        if (kcr$skipInKcrPass()) {
            ci.cancel();
        }
    }

    @Unique
    private boolean kcr$skipInKcrPass() {
        // Outside a KCR pass nothing is skipped. Inside one, only the frame and pass recorded by
        // renderEvent go through.
        return KcrRenderGuard.inKcrPass() && (kcr$kcrFrame != KcrRenderGuard.frame()
                || kcr$kcrPass != KcrRenderGuard.currentPass());
    }
}

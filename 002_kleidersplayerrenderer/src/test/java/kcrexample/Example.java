/*
 * Builds two player renderers from one context; bakes() then reads 1, because bakes made during
 * KCR construction are shared per model set. It runs three frames: frame 1 renders the avatar
 * regularly, so both KCR passes print cancelled in frames 1 and 2, and in frame 3 only the world
 * pass prints through. Frame 3 also makes the other model throw, which the renderer swallows.
 * After m_6213_ on the model set, one more construction bakes again, so the final count reads 2.
 */
package kcrexample;

import com.altetro.kleidersplayerrenderer.AltetroPlayerRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import kcrtest.FiguraModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import org.figuramc.figura.avatar.Avatar;

/**
 * MC 1.17+ runtime names, run under the loader with 002's mixin config: two of 003's
 * player renderers built from one context share one pig bake, draw over three frames with a Figura
 * avatar, and a reload makes the next construction bake afresh.
 */
public class Example {
    /**
     * Static because the frame lambda must change it.
     */
    static int frame;

    public static void main(String[] args) {
        EntityModelSet modelSet = new EntityModelSet();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(modelSet);
        Avatar avatar = new Avatar();
        FiguraModel playerModel = new FiguraModel("player model", avatar);
        FiguraModel otherModel = new FiguraModel("other model", null);
        AltetroPlayerRenderer playerRenderer =
                new AltetroPlayerRenderer(context, new ResourceLocation("kcr:textures/player.png"), playerModel);
        AltetroPlayerRenderer otherRenderer =
                new AltetroPlayerRenderer(context, new ResourceLocation("kcr:textures/other.png"), otherModel);
        // Expected to read 1 even though two renderers were constructed.
        System.out.println("two renderers built from one context; pig layer bakes: " + modelSet.bakes());
        AbstractClientPlayer player = new AbstractClientPlayer();
        PoseStack pose = new PoseStack();
        MultiBufferSource buffer = (type, model) -> System.out.println("  drew " + model + " as " + type);

        GameRenderer game = new GameRenderer(() -> {
            frame++;
            System.out.println("frame " + frame + (frame == 1 ? ", the avatar renders regularly:" : ":"));
            if (frame == 1) {
                System.out.println("  regular avatar render: " + FiguraModel.runAvatar(avatar, pose, buffer));
            }
            for (String pass : new String[] {"world", "preview"}) {
                playerRenderer.render(player, 0F, 1F, pose, buffer, 0);
                System.out.println("  avatar in the KCR " + pass + " pass: " + playerModel.avatarCalls);
            }
            // Set after the player passes and reset each frame, so only frame 3 fails and the
            // avatar lines are unaffected.
            otherModel.failure = frame == 3 ? new IllegalStateException("other model failed") : null;
            otherRenderer.render(player, 0F, 1F, pose, buffer, 0);
            if (otherModel.failure != null) {
                System.out.println("  other model threw, the renderer swallowed it");
            }
            // The failing model throws without touching the stack, so the depth should stay 1
            // every frame.
            System.out.println("  pose stack depth after the frame: " + pose.depth());
        });
        for (int i = 0; i < 3; i++) {
            game.m_109093_(1F, System.nanoTime(), true);
        }
        // After m_6213_ the shared bake is dropped, so the next constructor bakes afresh.
        modelSet.m_6213_();
        new AltetroPlayerRenderer(context, new ResourceLocation("kcr:textures/player.png"), playerModel);
        System.out.println("model set reloaded, one more renderer built; pig layer bakes: " + modelSet.bakes());
    }
}

/*
 * JUnit tests that run with the mixins applied. They check what the KCR player and entity
 * renderers draw, how entity flags pick the render type, that failures are swallowed with the pose
 * stack left at depth 1, when the leash holder is asked for, how passes nest, and how Figura
 * avatar calls are gated per frame. KcrRenderGuard is used only through static calls, so its state
 * outlives each test instance. That is why every test first advances a frame and many end by
 * asserting no pass is open.
 */
package kcrtest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.altetro.kleidersplayerrenderer.AltetroEntityRenderer;
import com.altetro.kleidersplayerrenderer.AltetroPlayerRenderer;
import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;
import org.figuramc.figura.avatar.Avatar;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** 001 under the loader with its mixin config. */
class RenderersAndFixTest {
    /**
     * Expected runAvatar results when all three avatar calls reach the avatar, or none do.
     */
    static final String THROUGH = "renderEvent through, render through, postRenderEvent through";
    static final String CANCELLED = "renderEvent cancelled, render cancelled, postRenderEvent cancelled";

    final EntityRendererManager manager = new EntityRendererManager();
    final ResourceLocation skin = new ResourceLocation("kcr:textures/skin.png");
    final MatrixStack pose = new MatrixStack();
    final List<String> drawn = new ArrayList<>();
    /**
     * Records "model type" for each draw, so assertions compare the whole ordered list of draws.
     */
    final IRenderTypeBuffer buffer = (type, model) -> drawn.add(model + " " + type);
    final AbstractClientPlayerEntity player = new AbstractClientPlayerEntity();
    /**
     * An empty body makes func_195458_a do nothing here except start a guard frame.
     */
    final GameRenderer game = new GameRenderer(() -> { });

    @BeforeEach
    void newFrame() {
        // Starts each test in a frame of its own, so avatar gating from an earlier test cannot
        // carry over.
        game.func_195458_a(1F, 0L, true);
    }

    void render(AltetroPlayerRenderer renderer) {
        renderer.render(player, 0F, 1F, pose, buffer, 0);
    }

    @Test
    void playerRendererDrawsGivenModelWithSkinAndSwallowsFailure() {
        FiguraModel model = new FiguraModel("model", null);
        AltetroPlayerRenderer renderer = new AltetroPlayerRenderer(manager, skin, model);
        // First render draws once. The second throws an IllegalStateException, which the renderer
        // swallows, leaving one entry in drawn, depth 1 and no open pass.
        render(renderer);
        model.failure = new IllegalStateException("broken model");
        render(renderer);
        assertEquals(List.of("model entity_cutout_no_cull[kcr:textures/skin.png]"), drawn);
        assertEquals(1, pose.depth());
        assertFalse(KcrRenderGuard.inKcrPass());
    }

    @Test
    void renderTypeByFlags() {
        AltetroPlayerRenderer renderer = new AltetroPlayerRenderer(manager, skin, new FiguraModel("model", null));
        player.glowing = true;
        render(renderer);
        player.invisible = true;
        render(renderer);
        player.invisibleToPlayer = true;
        render(renderer);
        player.glowing = false;
        render(renderer);
        assertEquals(List.of("model entity_cutout_no_cull[kcr:textures/skin.png]",
                "model item_entity_translucent_cull[kcr:textures/skin.png]",
                "model outline[kcr:textures/skin.png]"), drawn);
    }

    @Test
    void entityRendererDrawsGivenModelWithSkinAndSwallowsFailure() {
        FiguraModel model = new FiguraModel("mob model", null);
        AltetroEntityRenderer renderer = new AltetroEntityRenderer(manager, skin, model);
        renderer.func_225623_a_(new MobEntity(), 0F, 1F, pose, buffer, 0);
        model.failure = new IllegalStateException("broken model");
        renderer.func_225623_a_(new MobEntity(), 0F, 1F, pose, buffer, 0);
        assertEquals(List.of("mob model entity_cutout_no_cull[kcr:textures/skin.png]"), drawn);
        assertEquals(1, pose.depth());
        assertFalse(KcrRenderGuard.inKcrPass());
    }

    @Test
    void entityRendererAsksForLeashHolderOnlyWhenOutOfView() {
        int[] asked = new int[1];
        MobEntity mob = new MobEntity() {
            @Override
            public Entity func_110166_bE() {
                asked[0]++;
                return super.func_110166_bE();
            }
        };
        AltetroEntityRenderer renderer = new AltetroEntityRenderer(manager, skin, new FiguraModel("mob model", null));
        mob.x = 10;
        assertTrue(renderer.func_225626_a_(mob, new ClippingHelper(16), 0, 0, 0));
        assertEquals(0, asked[0]);
        mob.x = 20;
        assertFalse(renderer.func_225626_a_(mob, new ClippingHelper(16), 0, 0, 0));
        assertEquals(1, asked[0]);
    }

    /** Records the pass each draw happens in; may render another renderer inside. */
    class PassModel extends EntityModel {
        final List<Integer> passes = new ArrayList<>();
        AltetroPlayerRenderer inner;

        @Override
        public void renderToBuffer(MatrixStack matrixStack, IRenderTypeBuffer buffer, RenderType type) {
            passes.add(KcrRenderGuard.currentPass());
            if (inner != null) {
                render(inner);
                passes.add(KcrRenderGuard.currentPass());
            }
        }
    }

    @Test
    void onlyKcrRenderersOpenPassesAndTheyNest() {
        PassModel innerModel = new PassModel();
        PassModel outerModel = new PassModel();
        outerModel.inner = new AltetroPlayerRenderer(manager, skin, innerModel);
        render(new AltetroPlayerRenderer(manager, skin, outerModel));
        // An ordinary living renderer that supplies only a texture, used to show that non-KCR
        // renders open no pass.
        new LivingRenderer(manager, innerModel, 0.5F) {
            @Override
            public ResourceLocation func_110775_a(Entity entity) {
                return skin;
            }
        }.func_225623_a_(player, 0F, 1F, pose, buffer, 0);

        int outer = outerModel.passes.get(0);
        assertTrue(outer > 0);
        assertEquals(List.of(outer, outer), outerModel.passes);
        assertEquals(List.of(outer + 1, 0), innerModel.passes);
        assertFalse(KcrRenderGuard.inKcrPass());
    }

    @Test
    void newFrameDropsPassLeftOpenByAnError() {
        FiguraModel model = new FiguraModel("model", null);
        model.failure = new AssertionError("escapes the renderer");
        long frame = KcrRenderGuard.frame();
        assertThrows(AssertionError.class, () -> render(new AltetroPlayerRenderer(manager, skin, model)));
        assertTrue(KcrRenderGuard.inKcrPass());
        game.func_195458_a(1F, 0L, true);
        assertFalse(KcrRenderGuard.inKcrPass());
        assertEquals(frame + 1, KcrRenderGuard.frame());
    }

    @Test
    void figuraAvatarRendersInOneKcrPassPerFrameOutsideRegularRenders() {
        Avatar avatar = new Avatar();
        FiguraModel model = new FiguraModel("model", avatar);
        AltetroPlayerRenderer renderer = new AltetroPlayerRenderer(manager, skin, model);
        render(renderer);
        assertEquals(THROUGH, model.avatarCalls);
        render(renderer);
        assertEquals(CANCELLED, model.avatarCalls);
        newFrame();
        render(renderer);
        assertEquals(THROUGH, model.avatarCalls);
        assertEquals(THROUGH, FiguraModel.runAvatar(avatar, pose, buffer));
    }

    @Test
    void figuraRegularRenderInThisOrLastFrameCancelsKcrPass() {
        Avatar avatar = new Avatar();
        FiguraModel model = new FiguraModel("model", avatar);
        AltetroPlayerRenderer renderer = new AltetroPlayerRenderer(manager, skin, model);
        FiguraModel.runAvatar(avatar, pose, buffer);
        render(renderer);
        assertEquals(CANCELLED, model.avatarCalls);
        newFrame();
        render(renderer);
        assertEquals(CANCELLED, model.avatarCalls);
        newFrame();
        render(renderer);
        assertEquals(THROUGH, model.avatarCalls);
    }
}

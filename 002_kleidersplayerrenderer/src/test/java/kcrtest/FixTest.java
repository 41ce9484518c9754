/*
 * Tests run with the mixins applied, through AltetroPlayerRenderer. They check that bakes made
 * while constructing KCR renderers are shared per model set and dropped on another set or on
 * m_6213_, that a failed render ran inside a pass and leaves none open, and how avatar calls are
 * gated across frames. Each test gets its own model set, so bakes() counts only that test's bakes.
 */
package kcrtest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.ArrayList;
import java.util.List;

import com.altetro.kleidersplayerrenderer.AltetroPlayerRenderer;
import com.altetro.kleidersplayerrenderer.fix.KcrRenderGuard;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import org.figuramc.figura.avatar.Avatar;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** 002 under the loader with its mixin config, through 003's player renderer. */
class FixTest {
    static final String THROUGH = "renderEvent through, render through, postRenderEvent through";
    static final String CANCELLED = "renderEvent cancelled, render cancelled, postRenderEvent cancelled";

    final EntityModelSet modelSet = new EntityModelSet();
    final EntityRendererProvider.Context context = new EntityRendererProvider.Context(modelSet);
    final ResourceLocation skin = new ResourceLocation("kcr:textures/skin.png");
    final PoseStack pose = new PoseStack();
    final MultiBufferSource buffer = (type, model) -> { };
    final GameRenderer game = new GameRenderer(() -> { });

    @BeforeEach
    void newFrame() {
        // Starts each test in a fresh guard frame so avatar gating from an earlier test cannot
        // leak in.
        game.m_109093_(1F, 0L, true);
    }

    AltetroPlayerRenderer renderer(EntityModel model) {
        return new AltetroPlayerRenderer(context, skin, model);
    }

    @Test
    void kcrConstructorBakesAreSharedOtherBakesFresh() {
        renderer(new FiguraModel("model", null));
        renderer(new FiguraModel("model", null));
        assertEquals(1, modelSet.bakes());
        assertNotSame(context.m_174023_(ModelLayers.f_171205_), context.m_174023_(ModelLayers.f_171205_));
        assertEquals(3, modelSet.bakes());
    }

    @Test
    void anotherModelSetOrReloadDropsCachedBakes() {
        renderer(new FiguraModel("model", null));
        // Only constructed, never rendered, so a null model is enough for its role of baking on
        // another set.
        new AltetroPlayerRenderer(new EntityRendererProvider.Context(new EntityModelSet()), skin, null);
        renderer(new FiguraModel("model", null));
        renderer(new FiguraModel("model", null));
        assertEquals(2, modelSet.bakes());
        modelSet.m_6213_();
        renderer(new FiguraModel("model", null));
        assertEquals(3, modelSet.bakes());
    }

    @Test
    void failedPlayerRenderRanInPassAndLeavesNoneOpen() {
        List<Boolean> inPass = new ArrayList<>();
        renderer(new EntityModel() {
            @Override
            public void renderToBuffer(PoseStack poseStack, MultiBufferSource buffer, RenderType type) {
                inPass.add(KcrRenderGuard.inKcrPass());
                throw new IllegalStateException("broken model");
            }
        }).render(new AbstractClientPlayer(), 0F, 1F, pose, buffer, 0);
        assertEquals(List.of(true), inPass);
        assertFalse(KcrRenderGuard.inKcrPass());
        assertEquals(1, pose.depth());
    }

    @Test
    void figuraAvatarRendersInOneKcrPassPerFrameUnlessItRenderedRegularly() {
        Avatar avatar = new Avatar();
        FiguraModel model = new FiguraModel("model", avatar);
        AltetroPlayerRenderer renderer = renderer(model);
        assertEquals(THROUGH, FiguraModel.runAvatar(avatar, pose, buffer));
        renderer.render(new AbstractClientPlayer(), 0F, 1F, pose, buffer, 0);
        assertEquals(CANCELLED, model.avatarCalls);
        newFrame();
        renderer.render(new AbstractClientPlayer(), 0F, 1F, pose, buffer, 0);
        assertEquals(CANCELLED, model.avatarCalls);
        newFrame();
        renderer.render(new AbstractClientPlayer(), 0F, 1F, pose, buffer, 0);
        assertEquals(THROUGH, model.avatarCalls);
        renderer.render(new AbstractClientPlayer(), 0F, 1F, pose, buffer, 0);
        assertEquals(CANCELLED, model.avatarCalls);
    }
}

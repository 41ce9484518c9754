/*
 * Holds the string constants that the mixins use as @Mixin targets and @Inject method selectors,
 * so each target is spelled in one place. Class entries are dotted binary names. Method entries
 * are either a bare name or a name followed by a JVM descriptor, and the descriptor picks out one
 * exact overload. Every value is a compile-time constant because annotation attributes require
 * one, and literals joined with + still count as constants.
 */
package com.altetro.kleidersplayerrenderer.fix;

/**
 * Class names and method targets the mixins resolve at runtime.
 */
public final class Names {
    private Names() {}

    /* ── renderer ──────────────────────────────────────────── */
    public static final String LIVING_RENDERER =
            "net.minecraft.client.renderer.entity.LivingEntityRenderer";
    public static final String LIVING_RENDER =
            "m_7392_(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;"
            + "Lnet/minecraft/client/renderer/MultiBufferSource;I)V";
    public static final String GAME_RENDERER =
            "net.minecraft.client.renderer.GameRenderer";
    public static final String GAME_RENDER = "m_109093_";

    /* ── Figura render entry points ────────────────────────── */
    public static final String FIGURA_RENDER_EVENT =
            "renderEvent(FLorg/figuramc/figura/math/matrix/FiguraMat4;)V";
    public static final String FIGURA_POST_RENDER_EVENT =
            "postRenderEvent(FLorg/figuramc/figura/math/matrix/FiguraMat4;)V";
    public static final String FIGURA_RENDER =
            "render(Lnet/minecraft/world/entity/Entity;FFFLcom/mojang/blaze3d/vertex/PoseStack;"
            + "Lnet/minecraft/client/renderer/MultiBufferSource;IILnet/minecraft/client/renderer/"
            + "entity/LivingEntityRenderer;Lorg/figuramc/figura/model/rendering/PartFilterScheme;"
            + "ZZ)V";

    /* ── baked ModelPart memoization ────────────────────────── */
    public static final String MODEL_SET = "net.minecraft.client.model.geom.EntityModelSet";
    /**
     * The ModelLayerLocation parameter and ModelPart return type have to match the two bake hooks
     * in EntityModelSetMixin, which take a ModelLayerLocation and a CallbackInfoReturnable.
     */
    public static final String BAKE_LAYER =
            "m_171103_(Lnet/minecraft/client/model/geom/ModelLayerLocation;)"
            + "Lnet/minecraft/client/model/geom/ModelPart;";
    public static final String MODEL_SET_RELOAD = "m_6213_";

    /* ── KCR-internal members ────────────────────────────────────────── */
    public static final String KCR_PLAYER_RENDER = "render";
    /**
     * EntityRendererCatchMixin's enter and exit hooks match on this name to bracket
     * KcrRenderGuard's pass state.
     */
    public static final String KCR_ENTITY_RENDER =
            // AltetroEntityRenderer.m_7392_
            "m_7392_";
}

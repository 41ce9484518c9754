/*
 * String constants that name target classes and methods for mixin annotations. Most carry a JVM
 * descriptor, so they match one overload. FiguraAvatarMixin uses the three FIGURA_ constants as
 * injection targets.
 */
package com.altetro.kleidersplayerrenderer.fix;

/**
 * Raw target class and method name strings.
 */
public final class Names {

    public static final String LIVING_RENDERER = "net.minecraft.client.renderer.entity.LivingRenderer";
    /**
     * The descriptor takes a LivingEntity, two floats, a MatrixStack, an IRenderTypeBuffer and an
     * int, and returns void; this is the same signature the two renderers call through super.
     */
    public static final String LIVING_RENDER = "func_225623_a_(Lnet/minecraft/entity/LivingEntity;FFLcom/mojang/blaze3d/matrix/MatrixStack;Lnet/minecraft/client/renderer/IRenderTypeBuffer;I)V";

    public static final String GAME_RENDERER = "net.minecraft.client.renderer.GameRenderer";
    /**
     * A bare name with no descriptor, unlike the others.
     */
    public static final String GAME_RENDER = "func_195458_a";

    public static final String MODEL_SET = "net.minecraft.client.model.geom.EntityModelSet";
    public static final String BAKE_LAYER =
        "m_171103_(Lnet/minecraft/client/model/geom/ModelLayerLocation;)Lnet/minecraft/client/model/geom/ModelPart;";
    public static final String MODEL_SET_RELOAD = "m_6213_";

    /**
     * Must match the method names in AltetroPlayerRenderer and AltetroEntityRenderer. The catch
     * mixins repeat these as literals, so change both.
     */
    public static final String KCR_PLAYER_RENDER = "render";
    public static final String KCR_ENTITY_RENDER = "func_225623_a_";

    /**
     * Takes a float and a FiguraMat4 and returns void; FiguraAvatarMixin cancels this at its head.
     */
    public static final String FIGURA_RENDER_EVENT = "renderEvent(FLorg/figuramc/figura/math/matrix/FiguraMat4;)V";
    public static final String FIGURA_POST_RENDER_EVENT = "postRenderEvent(FLorg/figuramc/figura/math/matrix/FiguraMat4;)V";
    /**
     * The full descriptor must match the Figura method exactly, or the injection in
     * FiguraAvatarMixin finds no target.
     */
    public static final String FIGURA_RENDER =
        "render(Lnet/minecraft/entity/Entity;FFFLcom/mojang/blaze3d/matrix/MatrixStack;Lnet/minecraft/client/renderer/IRenderTypeBuffer;IILnet/minecraft/client/renderer/entity/LivingRenderer;Lorg/figuramc/figura/model/rendering/PartFilterScheme;ZZ)V";

    private Names() {}
}

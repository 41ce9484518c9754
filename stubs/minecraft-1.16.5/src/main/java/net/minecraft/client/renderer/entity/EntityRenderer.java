package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.16.5's entity renderer. */
public abstract class EntityRenderer<T extends Entity> {

    protected EntityRenderer(EntityRendererManager renderManager) {
    }

    /** The entity's texture. */
    public abstract ResourceLocation func_110775_a(T entity);

    /** Whether the entity is in view of the camera. */
    public boolean func_225626_a_(T entity, ClippingHelper camera, double camX, double camY, double camZ) {
        // Tests the position only; the game checks range, then the grown bounding box against the
        // frustum.
        return camera.isInView(entity.x - camX, entity.y - camY, entity.z - camZ);
    }
}

package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft 1.16.5's pig model. */
public class PigModel<T extends Entity> extends EntityModel<T> {

    /**
     * The scale is ignored.
     */
    public PigModel(float scale) {
    }

    @Override
    public String toString() {
        return "PigModel";
    }
}

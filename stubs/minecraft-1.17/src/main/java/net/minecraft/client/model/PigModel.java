package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft 1.17's pig model, built on a baked root part. */
public class PigModel<T extends Entity> extends EntityModel<T> {
    public final ModelPart root;

    /**
     * The game splits root into the pig's parts.
     */
    public PigModel(ModelPart root) {
        this.root = root;
    }
}

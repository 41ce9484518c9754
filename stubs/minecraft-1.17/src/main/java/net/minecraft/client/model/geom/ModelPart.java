package net.minecraft.client.model.geom;

/** Stand-in for Minecraft 1.17's baked model part. */
public class ModelPart {
    private final ModelLayerLocation layer;

    /**
     * The game builds parts from cubes and children, not a layer.
     */
    public ModelPart(ModelLayerLocation layer) {
        this.layer = layer;
    }

    @Override
    public String toString() {
        return "part of " + layer;
    }
}

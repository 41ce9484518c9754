package net.minecraft.client.model.geom;

/** Stand-in for Minecraft 1.17's model layer names. */
public class ModelLayers {
    /** The pig. */
    public static final ModelLayerLocation f_171205_ = new ModelLayerLocation("minecraft:pig#main");
}

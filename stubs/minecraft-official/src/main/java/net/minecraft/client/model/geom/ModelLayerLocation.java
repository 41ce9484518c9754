package net.minecraft.client.model.geom;

/** Stand-in for the name of a model layer (official names). */
public class ModelLayerLocation {
}

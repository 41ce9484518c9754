package net.minecraft.client.model.geom;

/** Stand-in for a baked model part (official names). */
public class ModelPart {
}

package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.16.5's buffer source under dev names: takes what is drawn, with its texture. */
public interface IRenderTypeBuffer {
    /**
     * The game's interface has getBuffer(RenderType) instead.
     */
    void draw(Object model, ResourceLocation texture);
}

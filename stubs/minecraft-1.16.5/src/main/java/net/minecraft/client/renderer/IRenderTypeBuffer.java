package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.16.5's buffer source: takes what is drawn, by render type. */
public interface IRenderTypeBuffer {
    /**
     * The game has getBuffer(RenderType) instead.
     */
    void draw(RenderType type, Object model);
}

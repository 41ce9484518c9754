package net.minecraft.client.renderer.entity;

/** Stand-in for Minecraft 1.16.5's entity render dispatcher, handed to every renderer. */
public class EntityRendererManager {
}

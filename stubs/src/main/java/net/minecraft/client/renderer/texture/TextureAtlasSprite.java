// Stand-in for Minecraft 1.20.1: TextureAtlasSprite, one named image on a texture atlas.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(String name) {
}

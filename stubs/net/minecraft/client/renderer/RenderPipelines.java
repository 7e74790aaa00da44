// Stand-in for Minecraft's RenderPipelines: names of the render pipelines; the stand-in draws nothing with them.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    public static final String GUI_TEXTURED = "pipeline/gui_textured";
}

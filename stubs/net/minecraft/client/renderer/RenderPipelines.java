// Stand-in for Minecraft's RenderPipelines.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    /**
     * A plain string here; Minecraft's value is a RenderPipeline object.
     */
    public static final String GUI_TEXTURED = "pipeline/gui_textured";
}

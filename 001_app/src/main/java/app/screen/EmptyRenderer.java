package app.screen;

import net.minecraft.client.k.A;

/** A vanilla GUI screen that gets no mod screen (RenderHelper.createRenderer gives null for it). */
public class EmptyRenderer extends A {
}

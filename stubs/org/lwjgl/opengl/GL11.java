// Stand-in for the LWJGL class org.lwjgl.opengl.GL11 (the renderer): not OpenGL; every call does nothing.
package org.lwjgl.opengl;

public final class GL11
{
    public static final int GL_LIGHTING = 2896;

    /**
     * No matrix stack is kept, so unbalanced push and pop raise no error.
     */
    public static void glPushMatrix() {}
    public static void glPopMatrix() {}
    public static void glTranslatef(float x, float y, float z) {}
    public static void glTranslated(double x, double y, double z) {}
    public static void glRotatef(float angle, float x, float y, float z) {}
    public static void glScalef(float x, float y, float z) {}
    public static void glScaled(double x, double y, double z) {}
    public static void glEnable(int cap) {}
    public static void glDepthMask(boolean flag) {}
    public static void glNormal3f(float x, float y, float z) {}
    public static void glColor3f(float r, float g, float b) {}
}

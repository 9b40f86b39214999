/*
 * Adds five public mutable float fields to an edge shape, with no behavior of its own.
 */
package app.bottombar;

public class BottomAppBarState extends shape.EdgeShape implements Cloneable {
    public float fabCradleOffset;
    public float topEdge;
    public float startCornerRadius;
    public float endCornerRadius;
    public float fabMargin;
}

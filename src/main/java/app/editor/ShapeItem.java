package app.editor;

/** A part of a shape that a ShapePainter draws. */
public interface ShapeItem
{
}

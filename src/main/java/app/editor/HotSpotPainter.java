package app.editor;

/** A strategy of a realizer configuration. */
public interface HotSpotPainter
{
}

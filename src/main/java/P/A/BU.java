package P.A;

/** The handler a mode calls when an editor switches to it. */
public interface BU
{
	void activate(app.editor.Editor editor);
}

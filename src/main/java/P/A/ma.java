package P.A;

/** An editor mode handler. */
public interface ma
{
}

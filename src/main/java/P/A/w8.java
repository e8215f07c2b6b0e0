package P.A;

/** An editor mode handler. */
public interface w8
{
}

package f.v.a.a.b.callbacks;

/**
 * Marker interface with no methods.
 */
public interface VerificationCallback
{
}

// Stand-in for javax.baja.license.FeatureNotLicensedException of the Niagara framework.
package javax.baja.license;

public class FeatureNotLicensedException extends Exception
{
  public FeatureNotLicensedException(String msg) { super(msg); }
}

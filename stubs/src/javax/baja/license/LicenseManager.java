// Stand-in for the Niagara licence manager. This host holds no licence file, so every feature
// check is refused.
package javax.baja.license;

public class LicenseManager
{
  public Feature getFeature(String vendor, String feature) { return new Feature(vendor, feature); }

  public void checkFeature(Feature feature) throws FeatureNotLicensedException
  {
    throw new FeatureNotLicensedException(feature.getVendorName() + "." + feature.getFeatureName() + " not licensed");
  }
}

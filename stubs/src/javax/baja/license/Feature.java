// Stand-in for javax.baja.license.Feature of the Niagara framework: a licensed feature of a vendor.
package javax.baja.license;

public class Feature
{
  private final String vendor;
  private final String name;

  public Feature(String vendor, String name)
  {
    this.vendor = vendor;
    this.name = name;
  }

  public String getVendorName() { return vendor; }
  public String getFeatureName() { return name; }
}

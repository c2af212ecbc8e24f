// Stand-in for com.tridium.ndriver.discover.BNDiscoveryGroup of the Niagara framework: a
// described group of discovered leaves.
package com.tridium.ndriver.discover;

import java.util.ArrayList;
import java.util.List;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNDiscoveryGroup extends BComponent implements BINDiscoveryObject
{
  public static final Property description = newProperty(0, "", null);

  public String getDescription() { return getString(description); }
  public void setDescription(String v) { setString(description, v, null); }

  /** The leaves of this group. */
  public BINDiscoveryObject[] getChildren()
  {
    List<BINDiscoveryObject> l = new ArrayList<>();
    for (Property p : getPropertiesArray())
      if (get(p) instanceof BINDiscoveryObject) l.add((BINDiscoveryObject)get(p));
    return l.toArray(new BINDiscoveryObject[0]);
  }

  public TypeInfo[] getValidDatabaseTypes() { return new TypeInfo[0]; }
  public void updateTarget(BComponent target) { }
  public boolean isExisting(BComponent target) { return false; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNDiscoveryGroup.class);
}

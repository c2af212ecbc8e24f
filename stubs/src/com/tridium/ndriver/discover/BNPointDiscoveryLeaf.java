// Stand-in for com.tridium.ndriver.discover.BNPointDiscoveryLeaf of the Niagara framework: a
// discovered point.
package com.tridium.ndriver.discover;

import javax.baja.sys.BComponent;

public abstract class BNPointDiscoveryLeaf extends BComponent implements BINDiscoveryObject
{
}

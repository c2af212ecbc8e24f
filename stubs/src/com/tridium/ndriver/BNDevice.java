// Stand-in for com.tridium.ndriver.BNDevice of the Niagara framework.
package com.tridium.ndriver;

import javax.baja.driver.BDevice;

public abstract class BNDevice extends BDevice
{
}

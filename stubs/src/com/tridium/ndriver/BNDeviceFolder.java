// Stand-in for com.tridium.ndriver.BNDeviceFolder of the Niagara framework.
package com.tridium.ndriver;

import javax.baja.driver.BDeviceFolder;

public abstract class BNDeviceFolder extends BDeviceFolder
{
}

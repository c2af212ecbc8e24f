/*
 * Sets up the driver's serial link. The constructor sets a receive timeout of 100 and flags that
 * slot. Incoming bytes are framed by ValletoEnOceanEvcLinkMessage instances, and the framed
 * messages are decoded by ValletoEnOceanEvcMessageFactory.
 */
package com.valleto.valletoEnOceanEvc.comm;

import com.valleto.valletoEnOceanEvc.message.ValletoEnOceanEvcMessageFactory;
import com.tridium.ndriver.comm.IMessageFactory;
import com.tridium.ndriver.comm.LinkMessage;
import com.tridium.ndriver.comm.NLinkMessageFactory;
import com.tridium.ndriver.datatypes.BSerialCommConfig;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BValletoEnOceanEvcSerialCommConfig
    extends BSerialCommConfig
{

  @Override
public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcSerialCommConfig.class);           

    public BValletoEnOceanEvcSerialCommConfig()
    {
      setReceiveTimeout(100);
      setFlags(receiveTimeout, 4);
    }

    @Override
    protected NLinkMessageFactory makeLinkMessageFactory()
    {
      // The factory and each link message it creates both get 256, the most bytes one frame buffer
      // is built to hold.
      return new NLinkMessageFactory(256) {
        @Override
        protected LinkMessage createLinkMessage()
        {
          return new ValletoEnOceanEvcLinkMessage(256);
        }
      };
    }

    @Override
    protected IMessageFactory makeMessageFactory()
    {
      return new ValletoEnOceanEvcMessageFactory();
    }

}

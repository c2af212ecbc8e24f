// Stand-in for com.tridium.ndriver.comm.IMessageFactory of the Niagara framework.
package com.tridium.ndriver.comm;

public interface IMessageFactory
{
  NMessage makeMessage(LinkMessage lm) throws Exception;
}

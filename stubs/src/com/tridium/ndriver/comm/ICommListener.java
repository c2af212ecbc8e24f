// Stand-in for com.tridium.ndriver.comm.ICommListener of the Niagara framework.
package com.tridium.ndriver.comm;

public interface ICommListener
{
  void receiveMessage(NMessage msg);
}

// Stand-in for com.tridium.ndriver.comm.NLinkMessageFactory of the Niagara framework: gives the
// comm a fresh link message for each frame.
package com.tridium.ndriver.comm;

public abstract class NLinkMessageFactory
{
  public NLinkMessageFactory(int maxLen) { }

  protected abstract LinkMessage createLinkMessage();

  public LinkMessage getLinkMessage() { return createLinkMessage(); }
}
